package com.evtemex.jy.dto;

/**
 * Holds two verification videos, each with URL, thumbnail and duration, plus one shared approval
 * state.
 */
public class VideoAuthDetail {
    public String videoUrl1;
    public String videoUrl2;
    public String videoThumbUrl1;
    public String videoThumbUrl2;
    public int videoDur1;
    public int videoDur2;
    public String approveState;

}
