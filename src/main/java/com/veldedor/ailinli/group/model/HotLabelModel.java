package com.veldedor.ailinli.group.model;

/**
 * A hot label offered when publishing.
 */
public class HotLabelModel {
    private String label;

    public String getLabel() {
        return label;
    }
}
