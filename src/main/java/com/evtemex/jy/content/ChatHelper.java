/*
 * Static helpers for the chat screens: they read a message's "msgtype" from its JSON and turn it
 * into one line of preview text, build message ids, scale image and video bubbles to a maximum
 * width, keep per-conversation input state in the activity's preferences, and format message times
 * relative to today. Several methods key their data by the logged-in user id from LoginHelper, so
 * results differ per signed-in account. The class keeps no state of its own.
 */
package com.evtemex.jy.content;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Size;

import com.evtemex.jy.R;
import com.evtemex.jy.beans.RedPacketMsgContent;
import com.evtemex.jy.beans.TextMsgContent;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.utils.Utils;

import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONObject;

public class ChatHelper {

    public static boolean isDirectionIn(ChatItemEntity item) {
        // Only the exact, case-sensitive string "In" counts as incoming; null or any other value
        // returns false, and item itself must be non-null.
        return "In".equals(item.direction);
    }

    public static String newMessageId(Application application) {
        final String jyUserId = LoginHelper.getLoginUserId(application);

        return newMessageId(jyUserId);
    }

    public static String newMessageId(String cid) {
        // Ids have the form cid, a hyphen, then a random 36-character UUID; a null cid gives the
        // prefix "null-", and uniqueness rests on the UUID alone.
        return String.format(Locale.CHINA, "%s-%s", cid, UUID.randomUUID().toString());
    }

    public static String toDisplay(Context context, String chatMessage) {

        // Blank input returns null. A message whose JSON cannot be parsed also returns null,
        // because getChatMsgType gives null and that counts as blank; valid JSON without a msgtype
        // reaches the switch as "unknown".
        if (StringUtils.isBlank(chatMessage))
            return null;

        String msgType = getChatMsgType(chatMessage);
        if (StringUtils.isBlank(msgType))
            return null;

        return toDisplay(context, msgType, chatMessage);
    }

    private static String toDisplay(Context context, final String msgType, final String msgContent) {
        // Starts empty so a text or red-packet message whose text cannot be found still produces a
        // value rather than null.
        String display = "";
        switch (msgType) {
            case "unknown":
                display = context.getString(R.string.message_unknown);
                break;
            case "image":
                display = context.getString(R.string.message_image);
                break;
            case "audio":
                display = context.getString(R.string.message_audio);
                break;
            case "text": {
                // A parse failure or missing text leaves display as "", so a text message with bad
                // JSON shows as an empty preview.
                TextMsgContent textMsgContent = TextMsgContent.fromJson(msgContent);
                if (textMsgContent == null)
                    break;
                String text = textMsgContent.getText();
                if (text == null)
                    break;
                display = text;
            }
            break;
            case "red_packet": {
                RedPacketMsgContent redPacketMsgContent = RedPacketMsgContent.fromJson(msgContent);
                if (redPacketMsgContent != null) {
                    String text = redPacketMsgContent.getText();
                    if (text != null)
                        display = text;
                }
            }
            // This sits outside the braces with no break before it, so it runs for every red
            // packet and puts the found text, or "" when none was found, into the
            // message_red_packet format string.
            display = context.getString(R.string.message_red_packet, display);
            break;
            case "webpage":
                display = context.getString(R.string.message_web_page);
                break;
            case "short_video":
                display = context.getString(R.string.message_short_video);
                break;
            case "refuse_text":
                display = context.getString(R.string.chat_item_msg_refuse);
                break;
            case "qua_refuse_text":
                display = context.getString(R.string.chat_item_qua_msg_refuse);
                break;
            default:
                // Any msgtype not listed above gets the same label as "unknown".
                display = context.getString(R.string.message_unknown);
                break;
        }
        return display;
    }

    /**
     *
     * @param context context
     * @param dur - duration
     * @return View Width in px
     */
    public static int getAudioDurationViewWidth(Context context, int dur) {
        // The width starts at 20 and grows by 2 per unit of dur before the dp2px conversion, so
        // dur 10 gives 40. Any converted value above 320 is replaced by 220: a result of exactly
        // 320 is kept, while 321 falls to 220.
        int base = 20;
        int vw = base + dur * 2;
        vw = Utils.dp2px(context, vw);
        return vw > 320 ? 220 : vw;
    }

    public static String getChatMsgType(String chatMessage) {
        try {
            JSONObject jsonObject = new JSONObject(chatMessage);
            // Returns "unknown" when the key is missing or JSON null, but null when the string is
            // not a JSON object; toDisplay depends on that difference to tell the two apart.
            return jsonObject.isNull("msgtype") ? "unknown" : jsonObject.getString("msgtype");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Size findBestChatItemViewSizeForImage(Resources res, Size s) {
        if (s == null) {
            // With no size known, a fixed 120 by 210 dp placeholder is returned.
            return new Size((int) Utils.dipToPx(res, 120f), (int) Utils.dipToPx(res, 210f));
        }

        int maxWith = (int) Utils.dipToPx(res, 120f);
        int maxLandscape = (int) Utils.dipToPx(res, 140f);

        // Landscape and square images may be up to 140 dp wide, portrait ones only 120 dp.
        maxWith = s.getWidth() >= s.getHeight() ? maxLandscape : maxWith;

        if (s.getWidth() > maxWith) {
            // The height scales by the same factor with integer division, which rounds down: a
            // 1000 by 500 image against a limit of 420 px becomes 420 by 210.
            return new Size(maxWith, maxWith * s.getHeight() / s.getWidth());
        }
        // Images within the limit come back unchanged, so they are never enlarged; only the width
        // is capped, so a 100 by 5000 portrait keeps its full height.
        return s;
    }

    public static Size findBestChatItemViewSizeForVideo(Resources res, Size s) {
        if (s != null) {
            // Videos share a single 96 dp width limit whatever their orientation, and the height
            // follows the same rounded-down scaling as images.
            int maxWith = (int) Utils.dipToPx(res, 96f);

            if (s.getWidth() > maxWith) {
                return new Size(maxWith, maxWith * s.getHeight() / s.getWidth());
            }
            return s;
        }
        // With no size known, a 96 by 128 dp placeholder is returned.
        return new Size((int) Utils.dipToPx(res, 96f), (int) Utils.dipToPx(res, 128f));
    }

    public static void saveChatBottomState(Activity activity, String peerUserId,
                                           String switcherSelected,
                                           String textInputValue) {
        final String jyUserId = LoginHelper.getLoginUserId(activity.getApplicationContext());

        // Both keys combine the logged-in user id with the peer id, so each account keeps separate
        // state per conversation; getChatBottomSwitcherState and getChatBottomTextInputValue
        // rebuild the same formats and must match them exactly.
        String prefKey = String.format(Locale.CHINA, "chat_bottom_input_which_%s_%s", jyUserId, peerUserId);
        String textKey = String.format(Locale.CHINA, "chat_bottom_input_text_value_%s_%s", jyUserId, peerUserId);
        // getPreferences stores into a file named after the activity's class, so the values can
        // only be read back through an activity of the same class.
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(prefKey, switcherSelected);
        editor.putString(textKey, textInputValue);
        // apply writes to disk in the background, but reads through the same preferences see the
        // new values at once.
        editor.apply();
    }

    public static String getChatBottomSwitcherState(Activity activity, String peerUserId) {
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);

        final String jyUserId = LoginHelper.getLoginUserId(activity.getApplicationContext());

        // Defaults to "text" when nothing has been saved for this user and peer.
        return prefs.getString(String.format(Locale.CHINA, "chat_bottom_input_which_%s_%s", jyUserId, peerUserId), "text");
    }

    public static String getChatBottomTextInputValue(Activity activity, String peerUserId) {
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);

        final String jyUserId = LoginHelper.getLoginUserId(activity.getApplicationContext());

        // Returns null when no draft has been saved.
        return prefs.getString(String.format(Locale.CHINA, "chat_bottom_input_text_value_%s_%s", jyUserId, peerUserId), null);
    }

    public static String toChatMsgTimeString(long timestamp) {
        // A zero timestamp yields null instead of a time.
        if (0 == timestamp) {
            return null;
        }

        String str;
        Date date = new Date(timestamp);
        Date dateNow = new Date();

        // Day boundaries and formatting follow the device's default time zone. Today shows only
        // the time, such as 14:05, while yesterday and the day before get the Chinese words for
        // those days in front of it. Anything else, future times included, shows month and day
        // with no year, so a date from an earlier year looks like one from this year.
        if (DateUtils.isSameDay(dateNow, date)) {
            str = DateFormatUtils.format(date, "HH:mm");
        } else {
            if (DateUtils.isSameDay(DateUtils.addDays(dateNow, -1), date)) {
                str = DateFormatUtils.format(date, "昨天 HH:mm");
            } else {
                if (DateUtils.isSameDay(DateUtils.addDays(dateNow, -2), date)) {
                    str = DateFormatUtils.format(date, "前天 HH:mm");
                } else {
                    str = DateFormatUtils.format(date, "MM月dd日 HH:mm");
                }
            }
        }
        return str;
    }
}
