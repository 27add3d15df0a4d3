package com.evtemex.jy.beans;

/**
 * Holder for one local image folder chosen in the photo picker.
 */
public class ImageFolder {
    public String name;
    public String path;

    public ImageFolder() {
    }

    public ImageFolder(String n, String p) {
        this.name = n;
        this.path = p;
    }
}
