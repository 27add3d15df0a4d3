// Part of the stand-in for Umeng push (com.umeng.message), which no registry serves: one push
// message, a notification (title/text) or a custom (pass-through) message, with its extra fields.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";

    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String custom;
    public Map<String, String> extra;
}
