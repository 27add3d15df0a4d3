/*
 * Holds a red-packet message's id and text and converts them to and from a JSON string tagged
 * "msgtype":"red_packet". An instance can also be filled from a ChatItemEntity's redPacketId and
 * text fields; fromJson ignores the msgtype value.
 */
package com.evtemex.jy.beans;

import com.evtemex.jy.db.entity.ChatItemEntity;

import org.json.JSONObject;

public class RedPacketMsgContent {

    private String redPacketId;
    /**
     * 红包文本
     */
    private String text;

    public RedPacketMsgContent() {
    }

    public RedPacketMsgContent(String id, String text) {
        this.redPacketId = id;
        this.text = text;
    }

    /**
     * item must be non-null; its two fields are copied as they are, nulls included.
     */
    public RedPacketMsgContent(ChatItemEntity item) {
        this.redPacketId = item.redPacketId;
        this.text = item.text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("msgtype", "red_packet");
            json.put("text", text);
            // A null text or redPacketId drops that key from the JSON, because JSONObject.put
            // removes a key given null.
            json.put("redPacketId", redPacketId);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static RedPacketMsgContent fromJson(String jsonStr) {
        try {
            RedPacketMsgContent redPacketMsgContent = new RedPacketMsgContent();
            // Unparsable input is caught below and yields null; missing or JSON-null keys give
            // null fields.
            JSONObject jsonObject = new JSONObject(jsonStr);
            redPacketMsgContent.text = jsonObject.isNull("text") ? null : jsonObject.getString("text");
            redPacketMsgContent.redPacketId = jsonObject.isNull("redPacketId") ? null : jsonObject.getString("redPacketId");
            return redPacketMsgContent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
}
