/*
 * Holds an integer id and a title, set only through the constructor; no setter changes them
 * afterwards.
 */
package com.peltalor.model;

public class Item{
    private int Id;
    private String mTitle;
    public  Item(int Id,String title) {
        this.Id = Id;
        mTitle = title;

    }
    public int getId() {
        return Id;
    }
    public String getTitle() {
        return mTitle;
    }
}
