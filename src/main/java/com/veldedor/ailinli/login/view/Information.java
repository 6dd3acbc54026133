/*
 * Holds a title, text and image URL for a list row with a single fixed view type.
 */
package com.veldedor.ailinli.login.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Information implements MultiItemEntity {

    /**
     * The only view type, which MainFragmentAdapter maps to its row layout.
     */
    public static final int ty = 0;
    public String title;
    public String info;
    public String url;
    @Override
    public int getItemType() {
        return ty;
    }

}
