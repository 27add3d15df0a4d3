/*
 * Holds the text of a refusal message and converts it to and from a JSON string tagged
 * "msgtype":"refuse_text"; fromJson does not check the tag.
 */
package com.evtemex.jy.beans;

import org.json.JSONObject;

public class RefuseMsgContent {

    private String text;

    public RefuseMsgContent() {
    }

    public RefuseMsgContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("msgtype", "refuse_text");
            json.put("text", text);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure this returns an empty string, not null as ImageMsgContent and
        // RedPacketMsgContent do.
        return "";
    }

    public static RefuseMsgContent fromJson(String jsonStr) {
        try {
            RefuseMsgContent refuseMsgContent = new RefuseMsgContent();
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing or JSON-null "text" leaves text null; unparsable input makes fromJson
            // return null.
            refuseMsgContent.text = jsonObject.isNull("text") ? null : jsonObject.getString("text");
            return refuseMsgContent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
