/*
 * Holds one video with the author's nickname, gender and avatar, liked and followed flags, like
 * and play counts, description, URLs and duration.
 */
package com.evtemex.jy.dto;

public class UserVideoDetail {

    public String userId;
    public String videoId;
    public String nickname;
    public String gender;
    public String headImg;
    public boolean liked;
    public boolean followed;
    public int likeCount;
    public int playCount;
    public String videoDesc;
    public String videoUrl;
    public String videoThumbUrl;
    public int videoDur;
    public long logTime;
}
