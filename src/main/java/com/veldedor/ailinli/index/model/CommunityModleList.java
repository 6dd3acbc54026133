/*
 * Serializable holder for a list of communityInfo, exposed through a plain getter and setter.
 * Serializing it succeeds only if the list and its elements are serializable at runtime.
 */
package com.veldedor.ailinli.index.model;

import com.veldedor.ailinli.add_community.model.communityInfo;

import java.io.Serializable;
import java.util.List;

public class CommunityModleList implements Serializable {
    private List<communityInfo> communityModleList;

    public List<communityInfo> getCommunityModleList() {
        return communityModleList;
    }

    public void setCommunityModleList(List<communityInfo> communityModleList) {
        this.communityModleList = communityModleList;
    }
}
