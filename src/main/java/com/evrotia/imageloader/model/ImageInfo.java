package com.evrotia.imageloader.model;

/**
 * Size of a loaded image in px.
 */
public class ImageInfo {
    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
