package com.torlanix.event;

import java.util.Map;

/**
 * A category picked in the category tree, under the key com.torlanix.categorytree.category_id.
 */
public class CategoryTreeEvent {
    private final Map<String, Integer> map;

    public CategoryTreeEvent(Map<String, Integer> map) {
        this.map = map;
    }

    public Map<String, Integer> getMap() {
        return map;
    }
}
