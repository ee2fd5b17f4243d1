/*
 * Holds a page of images with its page number, list total and source position. toString prints the
 * list size, so listImages must be set first.
 */
package com.albelio.model;

import java.util.ArrayList;

public final class ModelDataPassing {
    public int page, totalCountInList, from;
    public ArrayList listImages;
 @Override
    public final String toString() {
        return "ModelDataPassing{" +
                "page=" + page +
                ", listImages=" + listImages.size() +
                ", totalCountInList=" + totalCountInList +
                ", from=" + from +
                '}';
    }
}
