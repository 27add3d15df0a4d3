/*
 * Renders a received voice-message bubble on top of the shared left-bubble setup. It adds an
 * unread dot, a duration label, a spacer whose width depends on the duration, and a switcher that
 * shows whether this message is the one now playing. The duration and width come from the
 * message's JSON content; if that doesn't parse, only the base setup and the unread dot are
 * applied.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import com.evtemex.jy.R;
import com.evtemex.jy.beans.AudioMsgContent;
import com.evtemex.jy.content.ChatHelper;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;
import com.evtemex.jy.utils.AudioUtils;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ChatItemBubblesLeftAudioViewHolder extends ChatItemBubblesLeftBaseViewHolder {
    private ViewSwitcher vsAudioPlaying;
    private TextView tv_play_duration;
    private View sp_duration;
    private ImageView iv_new_msg;

    public ChatItemBubblesLeftAudioViewHolder(@NonNull View itemView) {
        super(itemView);

        this.vsAudioPlaying = itemView.findViewById(R.id.vsAudioProgressBar);
        this.tv_play_duration = itemView.findViewById(R.id.tv_play_duration);
        this.sp_duration = itemView.findViewById(R.id.sp_duration);
        this.iv_new_msg = itemView.findViewById(R.id.iv_new_msg);
    }

    @Override
    public void setup(ChatItemEntity chatItemEntity, ChatCallback callback) {
        // Base setup runs first, so the avatar, listeners, progress bar and time are set before
        // the audio parts.
        super.setup(chatItemEntity, callback);

        // An audioState of 0 shows the dot; INVISIBLE rather than GONE keeps its space, so the
        // bubble layout doesn't shift.
        iv_new_msg.setVisibility(0 == chatItemEntity.audioState ? View.VISIBLE : View.INVISIBLE);

        AudioMsgContent audioContent = AudioMsgContent.fromJson(chatItemEntity.msgContent);
        if (audioContent != null) {
            // AudioUtils converts the duration to whole seconds, then ChatHelper maps the seconds
            // to the spacer's pixel width.
            int duration = AudioUtils.audioDuration2Second(audioContent.getDuration());
            int durationWidth = ChatHelper.getAudioDurationViewWidth(itemView.getContext(), duration);

            ViewGroup.LayoutParams params = sp_duration.getLayoutParams();
            params.width = durationWidth;
            sp_duration.setLayoutParams(params);

            // Seconds are formatted with a fixed locale, so the digits don't depend on the device;
            // for example, 5 becomes 5''.
            tv_play_duration.setText(String.format(Locale.CANADA, "%d''", duration));

            // Child 1 shows when this message's id equals the callback's playing id; otherwise
            // child 0 shows.
            vsAudioPlaying.setDisplayedChild(StringUtils.equals(chatItemEntity.msgId, callback.getPlayingItemId()) ? 1 : 0);
        }
    }
}
