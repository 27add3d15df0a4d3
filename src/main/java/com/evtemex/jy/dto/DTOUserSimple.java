package com.evtemex.jy.dto;

/**
 * Minimal user reference: id, nickname, gender and portrait.
 */
public class DTOUserSimple {
    public String userId;
    public String nickname;
    public String gender;
    public String portrait;
}
