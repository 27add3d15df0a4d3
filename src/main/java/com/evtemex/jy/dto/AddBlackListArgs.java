package com.evtemex.jy.dto;

/**
 * Arguments for putting a user on the black list.
 */
public class AddBlackListArgs {
    public String userId;
    public String nickname;
    public String avatar;

    public AddBlackListArgs(String userId, String nickname, String avatar) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
