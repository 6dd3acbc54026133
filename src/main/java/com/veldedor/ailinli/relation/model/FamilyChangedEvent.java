/*
 * Carries no data; AddFamilyActivity finishes itself whenever one arrives through EventBus.
 */
package com.veldedor.ailinli.relation.model;

public class FamilyChangedEvent {
    public FamilyChangedEvent() {

    }
}
