package com.veldedor.ailinli.global.Model;

import java.util.List;

/**
 * One page of a list answer: the rows in entities and the total in entityCount.
 */
public class ResponsePage<T> {
    private List<T> entities;
    private int entityCount;

    public List<T> getEntities() {
        return entities;
    }

    public void setEntities(List<T> entities) {
        this.entities = entities;
    }

    public int getEntityCount() {
        return entityCount;
    }
}
