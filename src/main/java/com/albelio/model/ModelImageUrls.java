/*
 * A serializable record of an item's id, name and three thumbnail URLs.
 */
package com.albelio.model;

import java.io.Serializable;

public final class ModelImageUrls implements Serializable {
    public String id;
    public String name;
    public String thumb;
    public String thumbMedium;
    public String thumbOriginal;
}
