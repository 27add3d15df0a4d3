/*
 * Shows a received short-video bubble the same way the image bubble works: base setup, then it
 * parses the video JSON, sizes the image view from the thumbnail dimensions with ChatHelper's
 * video sizing, and loads a preview. The local video thumb file is used when its path is non-blank
 * and the file exists; the remote thumb URL comes next; otherwise an error is logged with the
 * message id.
 */
package com.evtemex.jy.ui.viewholders;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.beans.ShortVideoMsgContent;
import com.evtemex.jy.content.ChatHelper;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;
import com.evtemex.xlog.XLog;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class ChatItemBubblesLeftShortVideoViewHolder extends ChatItemBubblesLeftBaseViewHolder {
    final private static String TAG = "ChatItemViewHolder";
    private ImageView iv_image;

    public ChatItemBubblesLeftShortVideoViewHolder(@NonNull View itemView) {
        super(itemView);

        this.iv_image = itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void setup(ChatItemEntity chatItemEntity, ChatCallback callback) {
        super.setup(chatItemEntity, callback);

        setupVideo(chatItemEntity);
    }

    private void setupVideo(ChatItemEntity chatItemEntity) {
        ShortVideoMsgContent videoContent = ShortVideoMsgContent.fromJson(chatItemEntity.msgContent);
        if (null != videoContent) {
            Size originSize = new Size(videoContent.getThumbWidth(), videoContent.getThumbHeight());
            // Video sizing uses its own ChatHelper method, separate from the one image bubbles
            // use.
            Size bestSize = ChatHelper.findBestChatItemViewSizeForVideo(itemView.getResources(), originSize);

            // The view is resized before loading, so the preview is laid out at its final size.
            ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
            layoutParams.width = bestSize.getWidth();
            layoutParams.height = bestSize.getHeight();
            iv_image.setLayoutParams(layoutParams);

            if (StringUtils.isNotBlank(chatItemEntity.videoThumbFile) && new File(chatItemEntity.videoThumbFile).exists()) {
                Glide.with(itemView).load(chatItemEntity.videoThumbFile).into(iv_image);
            } else if (StringUtils.isNotBlank(videoContent.getThumb())) {
                Glide.with(itemView).load(videoContent.getThumb()).into(iv_image);
            } else {
                // This case is logged at error level, unlike the debug log in the image bubble.
                XLog.e(TAG, "video thumb error - " + chatItemEntity.msgId);
            }
        }
    }
}
