/*
 * The request body of an owner registration. The caller sets the community, house and user ids,
 * the purpose text, a numeric status and the persons, and the object is then serialized whole; it
 * offers no getters.
 */
package com.veldedor.ailinli.registration.model;

import java.util.List;

/**
 * Owner registration sent as the request body: house, purpose, status and the persons.
 */
public class OwnerInfoModel {
    private String communityId;
    private String houseId;
    private String userId;
    private String purpose;
    private int status;
    /**
     * The persons to register, one OwnerInfoBatchModel each. The list reference is stored as given
     * and not copied, so later changes the caller makes to the list show up in the body.
     */
    private List<OwnerInfoBatchModel> batchAddDTO;

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBatchAddDTO(List<OwnerInfoBatchModel> batchAddDTO) {
        this.batchAddDTO = batchAddDTO;
    }
}
