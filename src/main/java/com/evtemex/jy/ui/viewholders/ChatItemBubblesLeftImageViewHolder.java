/*
 * Shows a received image bubble: after base setup, it parses the image JSON, sizes the image view
 * from the thumbnail dimensions through ChatHelper, and loads the thumbnail. A local thumb file is
 * used when its path is non-blank and the file exists; otherwise the remote thumb URL is used; if
 * neither is available, only a debug log is written.
 */
package com.evtemex.jy.ui.viewholders;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.beans.ImageMsgContent;
import com.evtemex.jy.content.ChatHelper;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;
import com.evtemex.xlog.XLog;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class ChatItemBubblesLeftImageViewHolder extends ChatItemBubblesLeftBaseViewHolder {
    final private static String TAG = "ChatItemViewHolder";
    private ImageView iv_image;

    public ChatItemBubblesLeftImageViewHolder(@NonNull View itemView) {
        super(itemView);

        this.iv_image = itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void setup(ChatItemEntity chatItemEntity, ChatCallback callback) {
        super.setup(chatItemEntity, callback);

        setupImage(chatItemEntity);
    }

    private void setupImage(ChatItemEntity chatItemEntity) {
        ImageMsgContent imageContent = ImageMsgContent.fromJson(chatItemEntity.msgContent);
        if (null != imageContent) {
            // The size is taken from the thumbnail dimensions, not the full image, and ChatHelper
            // turns it into the displayed size using the resources.
            Size originSize = new Size(imageContent.getThumbWidth(), imageContent.getThumbHeight());
            Size bestSize = ChatHelper.findBestChatItemViewSizeForImage(itemView.getResources(), originSize);

            // The layout params are set before loading, so the view has its final size whichever
            // source is loaded.
            ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
            layoutParams.width = bestSize.getWidth();
            layoutParams.height = bestSize.getHeight();
            iv_image.setLayoutParams(layoutParams);

            // Because of the existence check, a deleted local thumb file falls back to the remote
            // URL.
            if (StringUtils.isNotBlank(chatItemEntity.imgThumbFile) && new File(chatItemEntity.imgThumbFile).exists()) {
                Glide.with(itemView).load(chatItemEntity.imgThumbFile).into(iv_image);
            } else if (StringUtils.isNotBlank(imageContent.getThumb())) {
                Glide.with(itemView).load(imageContent.getThumb()).into(iv_image);
            } else {
                XLog.d(TAG, "image thumb error - " + chatItemEntity.msgId);
            }
        }
    }
}
