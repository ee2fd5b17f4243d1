/*
 * A plain record of a titled count at an index; the constructor sets every field.
 */
package com.albelio.model;

public final class ModelItem {
    public String title;
    public int count, index;

    public ModelItem(int index, String title, int count) {
        this.index = index;
        this.title = title;
        this.count = count;
    }
}
