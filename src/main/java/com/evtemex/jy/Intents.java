/*
 * Defines the intent action strings and extra keys that components use to signal notifications,
 * custom messages and results to each other. Every action shares the com.evtemex.jy.action prefix
 * and the numbered extras share com.evtemex.jy.extra, so senders and receivers must use these
 * constants rather than literals to match.
 */
package com.evtemex.jy;

public class Intents {

    public static final String ACTION_NOTIFICATION_CHAT_MESSAGE = "com.evtemex.jy.action.ACTION_NOTIFICATION_CHAT_MESSAGE";

    /**
     * Unlike the numbered extras below, these three keys are bare names equal to their constant
     * names, with no package prefix.
     */
    public static final String EXTRA_RESULT = "EXTRA_RESULT";

    public static final String EXTRA_PARAM_PAY_UI_CALLBACK = "EXTRA_PARAM_PAY_UI_CALLBACK";

    public static final String EXTRA_PARAM_WX_AUTH_CODE = "EXTRA_PARAM_WX_AUTH_CODE";

    public static final String ACTION_NOTIFICATION_USER_PHOTO_VISITOR = "com.evtemex.jy.action.ACTION_NOTIFICATION_USER_PHOTO_VISITOR";

    public static final String ACTION_NOTIFICATION_USER_PHOTO_NEW_COMMENT = "com.evtemex.jy.action.ACTION_NOTIFICATION_USER_PHOTO_NEW_COMMENT";
    public static final String ACTION_NOTIFICATION_USER_PRIVATE_PHOTO_NEW_COMMENT = "com.evtemex.jy.action.ACTION_NOTIFICATION_USER_PRIVATE_PHOTO_NEW_COMMENT";
    public static final String ACTION_NOTIFICATION_USER_ACTIVE_UPDATED = "com.evtemex.jy.action.ACTION_NOTIFICATION_USER_ACTIVE_UPDATED";
    public static final String ACTION_NOTIFICATION_ACTIVITY_UPDATED = "com.evtemex.jy.action.ACTION_NOTIFICATION_ACTIVITY_UPDATED";
    public static final String ACTION_NOTIFICATION_ARTICLE_UPDATED = "com.evtemex.jy.action.ACTION_NOTIFICATION_ARTICLE_UPDATED";
    public static final String ACTION_NOTIFICATION_SAY_HI_UPDATED = "com.evtemex.jy.action.ACTION_NOTIFICATION_SAY_HI_UPDATED";
    public static final String ACTION_NOTIFICATION_MY_ACTIVE_LIKE_UPDATED = "com.evtemex.jy.action.ACTION_NOTIFICATION_MY_ACTIVE_LIKE_UPDATED";
    public static final String ACTION_NOTIFICATION_USER_VISITOR = "com.evtemex.jy.action.ACTION_NOTIFICATION_USER_VISITOR";
    public static final String ACTION_NOTIFICATION_SENT_GIFT = "com.evtemex.jy.action.ACTION_NOTIFICATION_SENT_GIFT";

    public static final String ACTION_NOTIFICATION_DYNAMIC_UPDATED = "com.evtemex.jy.action.ACTION_NOTIFICATION_DYNAMIC_UPDATED";

    /**
     * Custom-message actions use the ACTION_CUSTOM_MESSAGE prefix instead of ACTION_NOTIFICATION,
     * which keeps them apart from the notification group above.
     */
    public static final String ACTION_CUSTOM_MESSAGE_ONLINE_ITEMS_UPDATE = "com.evtemex.jy.action.ACTION_CUSTOM_MESSAGE_ONLINE_ITEMS_UPDATE";

    public static final String ACTION_CUSTOM_MESSAGE_NEW_APP_VERSION = "com.evtemex.jy.action.ACTION_CUSTOM_MESSAGE_NEW_APP_VERSION";

    /**
     * These numbered keys carry no meaning of their own here; the sender and receiver of a given
     * action must agree on which index holds which value.
     */
    public static final String EXTRA_PARAM1 = "com.evtemex.jy.extra.PARAM1";
    public static final String EXTRA_PARAM2 = "com.evtemex.jy.extra.PARAM2";
    public static final String EXTRA_PARAM3 = "com.evtemex.jy.extra.PARAM3";
    public static final String EXTRA_PARAM4 = "com.evtemex.jy.extra.PARAM4";
    public static final String EXTRA_PARAM5 = "com.evtemex.jy.extra.PARAM5";
    public static final String EXTRA_PARAM6 = "com.evtemex.jy.extra.PARAM6";

}
