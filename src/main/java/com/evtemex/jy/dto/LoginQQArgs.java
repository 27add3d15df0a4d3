package com.evtemex.jy.dto;

/**
 * Arguments for logging in with a QQ account and its profile.
 */
public class LoginQQArgs {
    private final String openId;
    private final String nickname;
    private final String gender;
    private final String img;
    private final String thumb;

    public LoginQQArgs(String openId, String nickname, String gender, String img, String thumb) {
        this.openId = openId;
        this.nickname = nickname;
        this.gender = gender;
        this.img = img;
        this.thumb = thumb;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getImg() {
        return img;
    }

    public String getThumb() {
        return thumb;
    }
}
