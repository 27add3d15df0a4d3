/*
 * Parses a web page message's title, URL, description and image URL from a JSON string; there is
 * no serializer, and the public fields can be set directly.
 */
package com.evtemex.jy.beans;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageMsgContent {

    public String title;
    public String url;
    public String description;
    public String imgUrl;

    public WebPageMsgContent() {
    }

    public static WebPageMsgContent fromJson(String jsonStr) {
        try {
            WebPageMsgContent pageMsgContent = new WebPageMsgContent();
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each key is read only when it is present and not JSON null, so any absent field
            // stays null on the returned object.
            if (!jsonObject.isNull("title")) {
                pageMsgContent.title = jsonObject.getString("title");
            }
            if (!jsonObject.isNull("url")) {
                pageMsgContent.url = jsonObject.getString("url");
            }
            if (!jsonObject.isNull("description")) {
                pageMsgContent.description = jsonObject.getString("description");
            }
            if (!jsonObject.isNull("imgUrl")) {
                pageMsgContent.imgUrl = jsonObject.getString("imgUrl");
            }
            return pageMsgContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
