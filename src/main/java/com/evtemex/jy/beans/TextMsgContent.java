/*
 * Holds the text of a text chat message and converts it to and from JSON. toString writes msgtype
 * and text, and fromJson reads only text. Both return null when JSON handling fails, and a missing
 * or null text reads back as null.
 */
package com.evtemex.jy.beans;

import com.evtemex.jy.db.entity.ChatItemEntity;

import org.json.JSONObject;

/**
 * Payload of a text chat message, serialized with "msgtype" "text".
 */
public class TextMsgContent {

    /**
     * 文本内容
     */
    private String text;

    public TextMsgContent() {
    }

    /**
     * Takes the text field of the chat item entity.
     */
    public TextMsgContent(ChatItemEntity item) {
        // Copies the entity's text field directly, so a null item throws NullPointerException.
        this.text = item.text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("msgtype", "text");
            // A null text removes the key, so the output then holds only the msgtype entry.
            json.put("text", text);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static TextMsgContent fromJson(String jsonStr) {
        try {
            TextMsgContent textMsgContent = new TextMsgContent();
            JSONObject jsonObject = new JSONObject(jsonStr);
            textMsgContent.text = jsonObject.isNull("text") ? null : jsonObject.getString("text");
            return textMsgContent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse failure yields null.
        return null;
    }
}
