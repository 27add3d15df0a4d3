/*
 * Holds an uploaded video's URL, thumbnail URL, duration and approval state string.
 */
package com.evtemex.jy.dto;

public class UploadAuthVideoResult {
    public String videoUrl;
    public String videoThumbUrl;
    public int videoDur;
    public String approveState;
}
