/*
 * Shows an outgoing image bubble. After the shared base setup, it parses the item's image JSON and
 * sizes the image view from the thumbnail dimensions through ChatHelper. It then loads a
 * thumbnail, preferring a local file over the thumbnail named in the message content.
 */
package com.evtemex.jy.ui.viewholders;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.beans.ImageMsgContent;
import com.evtemex.jy.content.ChatHelper;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;
import com.evtemex.xlog.XLog;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class ChatItemBubblesRightImageViewHolder extends ChatItemBubblesRightBaseViewHolder {
    private static final String TAG = "ChatItemViewHolder";

    private ImageView iv_image;

    public ChatItemBubblesRightImageViewHolder(View itemView) {
        super(itemView);

        iv_image = itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void setup(ChatItemEntity item, ChatCallback callback) {
        super.setup(item, callback);
        setupImage(item);
    }

    private void setupImage(ChatItemEntity item) {
        ImageMsgContent msgContent = ImageMsgContent.fromJson(item.msgContent);
        if (msgContent != null) {
            // The layout params are set before loading, so the view already has its final bubble
            // size when Glide fills it.
            Size size = new Size(msgContent.getThumbWidth(), msgContent.getThumbHeight());
            Size bestSize = ChatHelper.findBestChatItemViewSizeForImage(itemView.getResources(), size);
            ViewGroup.LayoutParams lp = iv_image.getLayoutParams();
            lp.width = bestSize.getWidth();
            lp.height = bestSize.getHeight();
            iv_image.setLayoutParams(lp);

            // The local path wins only when it is non-blank and the file exists on disk; otherwise
            // the thumb from the JSON is used. With neither, only a debug log naming msgId is
            // written and nothing is loaded.
            if (StringUtils.isNotBlank(item.imgThumbFile) && new File(item.imgThumbFile).exists()) {
                Glide.with(itemView).load(item.imgThumbFile).into(iv_image);
            } else if (StringUtils.isNotBlank(msgContent.getThumb())) {
                Glide.with(itemView).load(msgContent.getThumb()).into(iv_image);
            } else {
                XLog.d(TAG, "image thumb error - " + item.msgId);
            }
        }
    }
}
