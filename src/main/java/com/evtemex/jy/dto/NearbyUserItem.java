package com.evtemex.jy.dto;

/**
 * Nearby user summary with profile basics and a double dist value.
 */
public class NearbyUserItem {
    public String userId;
    public String nickname;
    public String gender;
    public String signText;
    public String tags;
    public String headImg;
    public double dist;
}
