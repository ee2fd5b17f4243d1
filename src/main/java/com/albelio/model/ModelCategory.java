/*
 * A serializable category record with an id, a name and a thumbnail. The field starts at 1, but
 * the only constructor always overwrites the view type.
 */
package com.albelio.model;

import java.io.Serializable;

public final class ModelCategory implements Serializable {
    public int viewType = 1;
    public String id;
    public String name;
    public String thumb;

    public ModelCategory(int viewType) {
        this.viewType = viewType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
