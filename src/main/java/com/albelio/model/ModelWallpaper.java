/*
 * A serializable wallpaper record, passed to the details screen under "extra_model". It holds an
 * id, three image URLs, a list position and a view type that the constructor sets. toString prints
 * every field.
 */
package com.albelio.model;

import java.io.Serializable;

public final class ModelWallpaper implements Serializable {
    public int position, viewType;
    public String id, thumb, thumbMedium, thumbOriginal;

    public ModelWallpaper(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final String toString() {
        return "ModelWallpaper{" +
                "id='" + id + '\'' +
                ", thumb='" + thumb + '\'' +
                ", thumbMedium='" + thumbMedium + '\'' +
                ", thumbOriginal='" + thumbOriginal + '\'' +
                ", position=" + position +
                ", viewType=" + viewType +
                '}';
    }
}
