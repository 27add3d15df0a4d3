/*
 * Plain mutable record for one video entry: Uri and path, folder, thumbnail path and Uri,
 * selection flag, date, size and duration.
 */
package com.evtemex.jy.beans;

import android.net.Uri;

public class LocalVideoItem {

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

    public Uri thumbUri;

    public int size;

    public long duration;
}
