/*
 * Receives the mobile number with country and captcha, and profile details including avatar URI,
 * gender and birthday.
 */
package com.evtemex.jy.ui.viewcallback;

import java.util.Date;

public interface RegistrationCallback {

    void onMobileCompleted(String mobile, String countryNo, String captcha);

    void onUserInfoCompleted(String avatarUri, String nickname, String theOther, int gender, Date birthday);

}
