/*
 * Payload of one list request: carousels feeds the banner and contentes the article list in
 * GroupBuildActivity.showGroupBuilds, which treats either list as possibly null and skips it then.
 */
package com.veldedor.ailinli.gruop_build.model;

import java.io.Serializable;
import java.util.List;

public class group_build_model implements Serializable {

    private List<group_build_info> carousels;
    private List<group_build_info> contentes;

    public List<group_build_info> getCarousels() {
        return carousels;
    }

    public void setCarousels(List<group_build_info> carousels) {
        this.carousels = carousels;
    }

    public List<group_build_info> getContentes() {
        return contentes;
    }

    public void setContentes(List<group_build_info> contentes) {
        this.contentes = contentes;
    }
}
