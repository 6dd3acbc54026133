package com.veldedor.ailinli.add_community.model;

import java.io.Serializable;

/**
 * A community in the old list screens; kept in the cache inside CommunityModleList, so it is
 * Serializable. selected marks the chosen row.
 */
public class communityInfo implements Serializable {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
