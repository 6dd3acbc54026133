/*
 * Login answer holder: user, tokens and account flags, read only through getters.
 */
package com.veldedor.ailinli.login.model;

/**
 * Answer to a login: the user, the tokens and the account flags.
 */
public class LoginModel {
    private UserVOBean userVO;
    private JwtTokenDTOBean jwtTokenDTO;
    /**
     * Union id sent with the login answer, kept as text.
     */
    private String unionId;
    /**
     * Both flags read false when the answer leaves them out.
     */
    private boolean verified;
    private boolean dimission;

    public UserVOBean getUserVO() {
        return userVO;
    }

    public JwtTokenDTOBean getJwtTokenDTO() {
        return jwtTokenDTO;
    }

    public String getUnionId() {
        return unionId;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isDimission() {
        return dimission;
    }

    /**
     * The logged-in user.
     */
    public static class UserVOBean {
        private String id;
        private String name;
        private String phone;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * Access token and refresh token.
     */
    public static class JwtTokenDTOBean {
        /**
         * Access token sent with later requests.
         */
        private String token;
        /**
         * Token kept for obtaining a new access token.
         */
        private String refreshToken;

        public String getToken() {
            return token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }

}
