package com.albelio.model;

/**
 * One entry of the category screen's sort spinner: id 1 Latest or 2 Popular, the sort name shown
 * in the drop-down, and the category title shown on the closed spinner.
 */
public final class CategoryModel {
    public int id;
    public String name;
    public String title;

    public CategoryModel(int id, String name, String title) {
        this.id = id;
        this.name = name;
        this.title = title;
    }
}
