/*
 * Sorts contact items by their index letter and puts "#" after all the others.
 */
package com.veldedor.ailinli.utils;

import com.veldedor.ailinli.propertyChecker.model.ContactItem;

import java.util.Comparator;

/**
 * Orders contacts by their index letter, A to Z, with "#" last.
 */
public class LetterComparator implements Comparator<ContactItem> {
    @Override
    public int compare(ContactItem lhs, ContactItem rhs) {
        // Equal letters return 0 first, so two "#" entries tie instead of both counting as last.
        // Otherwise "#" sorts after everything, and other letters use String order, for example
        // "B" before "Z".
        if (lhs.getLetters().equals(rhs.getLetters())) {
            return 0;
        } else if (lhs.getLetters().equals("#")) {
            return 1;
        } else if (rhs.getLetters().equals("#")) {
            return -1;
        }
        return lhs.getLetters().compareTo(rhs.getLetters());
    }
}
