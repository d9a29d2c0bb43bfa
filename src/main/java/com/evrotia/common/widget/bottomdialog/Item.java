/*
 * Holds one dialog entry: an id, a title, an optional icon, a sort value and a selected flag.
 * Equality and hash code use only the id, so lists and sets treat entries with equal ids as the
 * same entry whatever their title or selection.
 */
package com.evrotia.common.widget.bottomdialog;

import android.graphics.drawable.Drawable;

public class Item{
    private int id;
    private String title;
    private Drawable icon;
    private int sort;
    private boolean selected;

    public Item() {
    }

    /**
     * For rows without an icon; icon stays null, which TopHolder renders as a cell with no
     * drawable.
     */
    public Item(int id, String title, int sort, boolean selected) {
        this.id = id;
        this.title = title;
        this.sort = sort;
        this.selected = selected;
    }

    /**
     * For icon cells; sort stays 0 and selected stays false.
     */
    public Item(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a plain Item, even
        // with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        Item item = (Item) o;

        return id == item.id;

    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, consistent with equals comparing only ids.
        return id;
    }

    @Override
    public String toString() {
        return "Item{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", sort=" + sort +
                ", isSelected=" + selected +
                ", icon=" + icon +
                '}';
    }
}
