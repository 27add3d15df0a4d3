/*
 * Carries the real name, ID card number and three card photo addresses submitted for identity
 * verification.
 */
package com.evtemex.jy.dto;

public class VerificationArgs {
    /**
     * 真实姓名
     */
    public String username;
    /**
     * 身份证号
     */
    public String cardId;

    /**
     * 身份证正面照片地址
     */
    public String card1;
    /**
     * 身份证反面照片地址
     */
    public String card2;
    /**
     * 手持身份证图片地址
     */
    public String card3;
}
