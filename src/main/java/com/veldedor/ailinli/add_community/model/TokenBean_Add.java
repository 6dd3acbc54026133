package com.veldedor.ailinli.add_community.model;

/**
 * Answer to submitting the user's community: the new token in jwtTokenDTO.
 */
public class TokenBean_Add {
    private JwtTokenDTOBean jwtTokenDTO;

    public JwtTokenDTOBean getJwtTokenDTO() {
        return jwtTokenDTO;
    }

    public static class JwtTokenDTOBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
