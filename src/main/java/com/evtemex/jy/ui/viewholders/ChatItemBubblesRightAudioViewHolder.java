/*
 * Shows an outgoing audio chat bubble on top of the shared right-side bubble setup. The base setup
 * runs first, so the avatar, status icons and time are bound before the audio parts. It then
 * parses the item's audio JSON, widens a spacer view to match the clip length, prints that length,
 * and switches the playing indicator.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evtemex.jy.R;
import com.evtemex.jy.beans.AudioMsgContent;
import com.evtemex.jy.content.ChatHelper;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;
import com.evtemex.jy.utils.AudioUtils;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ChatItemBubblesRightAudioViewHolder extends ChatItemBubblesRightBaseViewHolder {

    private ViewSwitcher vsAudioPlaying;
    private TextView tv_play_duration;
    private View sp_duration;

    public ChatItemBubblesRightAudioViewHolder(View itemView) {
        super(itemView);

        vsAudioPlaying = itemView.findViewById(R.id.vsAudioProgressBar);

        tv_play_duration = itemView.findViewById(R.id.tv_play_duration);
        sp_duration = itemView.findViewById(R.id.sp_duration);
    }

    @Override
    public void setup(ChatItemEntity item, ChatCallback callback) {
        super.setup(item, callback);

        AudioMsgContent msgContent = AudioMsgContent.fromJson(item.msgContent);
        if (msgContent != null) {
            // The same int drives both the spacer width and the label, so the two always agree; a
            // duration of 12, for example, becomes the label "12''" and the width ChatHelper
            // returns for 12.
            int duration = AudioUtils.audioDuration2Second(msgContent.getDuration());

            int width = ChatHelper.getAudioDurationViewWidth(itemView.getContext(), duration);
            ViewGroup.LayoutParams layoutParams = sp_duration.getLayoutParams();
            layoutParams.width = width;
            sp_duration.setLayoutParams(layoutParams);

            tv_play_duration.setText(String.format(Locale.CANADA, "%d''", duration));

            // StringUtils.equals is null-safe: child 1 shows when this msgId matches the id the
            // callback reports as playing, including when both are null, and child 0 shows
            // otherwise.
            vsAudioPlaying.setDisplayedChild(StringUtils.equals(item.msgId, callback.getPlayingItemId()) ? 1 : 0);
        }
    }
}
