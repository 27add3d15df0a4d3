/*
 * Holds one user entry for a shake result, with two id fields, nickname, gender, tags and a
 * portrait thumbnail.
 */
package com.evtemex.jy.dto;

public class ShakeItem {
    public String userId;
    public String uid;
    public String nickname;
    public String gender;
    public String tags;
    public String portraitThumb;
}
