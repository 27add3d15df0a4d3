/*
 * Runs under Robolectric so ChatHelper gets a real application Context for its strings. The first
 * test feeds message bodies to toDisplay and pins each preview. The second builds times relative
 * to now and compares them with the same patterns formatted by DateFormatUtils.
 */
package com.evtemex.jy.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.evtemex.jy.beans.RedPacketMsgContent;
import com.evtemex.jy.beans.TextMsgContent;
import com.evtemex.jy.db.entity.ChatItemEntity;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the conversation list's last-message preview and time, which the chat jobs show. */
@RunWith(RobolectricTestRunner.class)
public class ChatHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void previewFollowsTheMessageType() {
        ChatItemEntity item = new ChatItemEntity();
        item.text = "你好";
        // The text and red-packet bodies come from the app's own message classes, so the preview
        // is checked against the text those classes actually produce.
        assertEquals("你好", ChatHelper.toDisplay(context, new TextMsgContent(item).toString()));
        assertEquals("[红包]恭喜发财", ChatHelper.toDisplay(context, new RedPacketMsgContent("p1", "恭喜发财").toString()));
        assertEquals("[图片]", ChatHelper.toDisplay(context, "{\"msgtype\":\"image\"}"));
        // An unknown msgtype and a missing one both fall back to the same label, while text that
        // is not JSON, or is blank, yields null instead.
        assertEquals("[未知消息]", ChatHelper.toDisplay(context, "{\"msgtype\":\"sticker\"}"));
        assertEquals("[未知消息]", ChatHelper.toDisplay(context, "{\"text\":\"no type\"}"));
        assertNull(ChatHelper.toDisplay(context, "not json"));
        assertNull(ChatHelper.toDisplay(context, " "));
    }

    @Test
    public void timeIsRelativeForTheLastTwoDays() {
        long now = System.currentTimeMillis();
        long day = 24L * 3600 * 1000;
        // Expected and actual values come from the same clock reading and the same default time
        // zone; a timestamp of 0 yields null.
        assertEquals(DateFormatUtils.format(now, "HH:mm"), ChatHelper.toChatMsgTimeString(now));
        assertEquals(DateFormatUtils.format(now - day, "昨天 HH:mm"), ChatHelper.toChatMsgTimeString(now - day));
        assertEquals(DateFormatUtils.format(now - 2 * day, "前天 HH:mm"), ChatHelper.toChatMsgTimeString(now - 2 * day));
        assertEquals(DateFormatUtils.format(now - 9 * day, "MM月dd日 HH:mm"), ChatHelper.toChatMsgTimeString(now - 9 * day));
        assertNull(ChatHelper.toChatMsgTimeString(0));
    }
}
