/*
 * Holds a video folder's name, path and album path as public fields; the two-argument constructor
 * sets only name and path.
 */
package com.evtemex.jy.beans;

public class LocalVideoFolder {
    public String name;
    public String path;
    public String albumPath;

    public LocalVideoFolder(){}

    public LocalVideoFolder(String n, String p) {
        this.name = n;
        this.path = p;
    }
}
