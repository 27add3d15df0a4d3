/*
 * Callback for a publish-type picker, with int codes for post, photo and video.
 */
package com.evtemex.jy.ui.listeners;

public interface PublishPickerListener {
    int PUBLISH_ACTIVE = 0;  // 发布动态
    int PUBLISH_PHOTO = 1;   // 发布图片
    int PUBLISH_VIDEO = 2;   // 发布视频

    void onClickPublishPickerItem(int publishType);
}
