/*
 * Groups a category's id and display name with the list of radio stations in it, as a plain
 * mutable holder with no validation.
 */
package com.example.item;

import java.util.ArrayList;

public class ItemCity {
    private String CategoryId;
    private String CategoryName;
    /**
     * The list is stored and returned by reference, so changes made through getRadioArrayList show
     * up in this object.
     */
    private ArrayList<RadioItemModel> arrayList;

    public ItemCity(String categoryId, String categoryName, ArrayList<RadioItemModel> arrayList) {
        CategoryId = categoryId;
        CategoryName = categoryName;
        this.arrayList = arrayList;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public ArrayList<RadioItemModel> getRadioArrayList() {
        return arrayList;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setRadioArrayList(ArrayList<RadioItemModel> arrayList) {
        this.arrayList = arrayList;
    }
}
