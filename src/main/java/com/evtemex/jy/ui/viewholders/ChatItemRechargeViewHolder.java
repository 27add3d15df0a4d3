/*
 * Renders a fixed refusal notice from a string resource and turns two key phrases inside it into
 * coloured, tappable spans. It reads neither the item nor the callback, so every bind rebuilds the
 * same text.
 */
package com.evtemex.jy.ui.viewholders;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;
import com.evtemex.jy.ui.widget.ClickBuyQBTextSpan;
import com.evtemex.jy.ui.widget.ClickVipTextSpan;

public class ChatItemRechargeViewHolder extends BaseChatItemViewHolder {
    private static final String TAG = "ChatItemRechargeViewHolder";

    private TextView tv_refuse_msg;

    public ChatItemRechargeViewHolder(View itemView) {
        super(itemView);

        tv_refuse_msg = itemView.findViewById(R.id.tv_refuse_msg);
    }

    @Override
    public void setup(ChatItemEntity item, ChatCallback callback) {
        final Resources resources = itemView.getResources();
        String qua_msg_refuse_str = resources.getString(R.string.chat_item_qua_msg_refuse);
        final int linkColor = resources.getColor(R.color.link_text_color);

        String keyStrVip = resources.getString(R.string.chat_item_key_str_vip);
        String keyStrBK = resources.getString(R.string.chat_item_key_str_bk);
        // indexOf finds only the first occurrence. Both key strings must occur in the refusal
        // string, because a start of -1 makes setSpan throw.
        int keyStrVipIndex = qua_msg_refuse_str.indexOf(keyStrVip);
        int keyStrBKIndex = qua_msg_refuse_str.indexOf(keyStrBK);

        SpannableString spText = new SpannableString(qua_msg_refuse_str);
        // Each key range gets a colour span and a separate click span over the same start and end;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spText.setSpan(new ForegroundColorSpan(linkColor), keyStrVipIndex, keyStrVipIndex + keyStrVip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spText.setSpan(new ForegroundColorSpan(linkColor), keyStrBKIndex, keyStrBKIndex + keyStrBK.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spText.setSpan(new ClickVipTextSpan(linkColor), keyStrVipIndex, keyStrVipIndex + keyStrVip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spText.setSpan(new ClickBuyQBTextSpan(linkColor), keyStrBKIndex, keyStrBKIndex + keyStrBK.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_refuse_msg.setText(spText);
        // LinkMovementMethod makes the TextView route touches to clickable spans; without it, taps
        // on the key phrases reach no span.
        tv_refuse_msg.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
