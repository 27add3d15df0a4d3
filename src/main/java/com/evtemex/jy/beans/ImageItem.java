/*
 * Plain mutable record for one image entry: its content Uri, file path, folder, a selection flag
 * and a date, with no behaviour.
 */
package com.evtemex.jy.beans;

import android.net.Uri;

public class ImageItem {
    public int id;
    public Uri uri;
    public String name;
    public String path;
    public String mineType;
    public String folderName;
    public String folderPath;
    public boolean isSelect;
    public long date;
    public String thumbPath;
}
