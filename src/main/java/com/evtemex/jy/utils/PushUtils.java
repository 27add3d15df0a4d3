/*
 * Parses push payload JSON with Gson into one of three types, PushCustom, Message or Notification.
 * Each method builds its own Gson, prints the stack trace and returns null when the text cannot be
 * parsed, and Gson itself returns null for null input.
 */
package com.evtemex.jy.utils;

import com.evtemex.jy.beans.PushCustom;
import com.evtemex.jy.push.Message;
import com.evtemex.jy.push.Notification;
import com.google.gson.Gson;

public class PushUtils {
    public static PushCustom toPushCustom(String json) {
        PushCustom pushCustom = null;
        try {
            Gson gson = new Gson();
            // Fields absent from the JSON keep Java defaults, and JSON fields with no matching
            // Java field are ignored.
            pushCustom = gson.fromJson(json, PushCustom.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushCustom;
    }

    public static Message toPushMessage(String json) {
        Message message = null;
        try {
            Gson gson = new Gson();
            message = gson.fromJson(json, Message.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    public static Notification toPushNotification(String json) {
        Notification notification = null;
        try {
            Gson gson = new Gson();
            notification = gson.fromJson(json, Notification.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notification;
    }
}
