/*
 * Shows an outgoing short-video bubble the same way as the image bubble. Base setup runs first,
 * then the image view is sized from the video thumbnail dimensions and a thumbnail is loaded into
 * it.
 */
package com.evtemex.jy.ui.viewholders;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.beans.ShortVideoMsgContent;
import com.evtemex.jy.content.ChatHelper;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;
import com.evtemex.xlog.XLog;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class ChatItemBubblesRightShortVideoViewHolder extends ChatItemBubblesRightBaseViewHolder {
    private static final String TAG = "ChatItemViewHolder";

    private ImageView iv_image;

    public ChatItemBubblesRightShortVideoViewHolder(View itemView) {
        super(itemView);

        iv_image = itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void setup(ChatItemEntity item, ChatCallback callback) {
        super.setup(item, callback);

        ShortVideoMsgContent msgContent = ShortVideoMsgContent.fromJson(item.msgContent);
        if (msgContent != null) {
            Size size = new Size(msgContent.getThumbWidth(), msgContent.getThumbHeight());
            // This uses the video-specific ChatHelper sizing rather than the image one, so video
            // and image bubbles with equal thumbnail sizes can come out at different sizes.
            Size bestSize = ChatHelper.findBestChatItemViewSizeForVideo(itemView.getResources(), size);
            ViewGroup.LayoutParams lp = iv_image.getLayoutParams();
            lp.width = bestSize.getWidth();
            lp.height = bestSize.getHeight();
            iv_image.setLayoutParams(lp);

            // The local videoThumbFile is preferred when its path is non-blank and exists, then
            // the thumb from the JSON; with neither, an error-level log naming msgId is written
            // and nothing is loaded.
            if (StringUtils.isNotBlank(item.videoThumbFile) && new File(item.videoThumbFile).exists()) {
                Glide.with(itemView).load(item.videoThumbFile).into(iv_image);
            } else if (StringUtils.isNotBlank(msgContent.getThumb())) {
                Glide.with(itemView).load(msgContent.getThumb()).into(iv_image);
            } else {
                XLog.e(TAG, "video thumb error - " + item.msgId);
            }
        }
    }

}
