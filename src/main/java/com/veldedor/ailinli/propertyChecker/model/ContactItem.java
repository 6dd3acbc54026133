/*
 * Holds the id, name and phone of one staff entry, plus view state that a picker sets and reads
 * back. Serializable lets an item, with its tick, be passed between screens.
 */
package com.veldedor.ailinli.propertyChecker.model;

import java.io.Serializable;

/**
 * A staff member to pick as handler; letters and showLetters drive the index header, select
 * the tick.
 */
public class ContactItem implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String letters;
    private boolean showLetters;
    /**
     * A primitive, so an item starts unticked; its getter is getSelect, not isSelect.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * phone has no setter, so it keeps the value it was filled with.
     */
    public String getPhone() {
        return phone;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isShowLetters() {
        return showLetters;
    }

    public void setShowLetters(boolean showLetters) {
        this.showLetters = showLetters;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
