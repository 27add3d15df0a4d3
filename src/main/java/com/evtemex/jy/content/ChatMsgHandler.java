/*
 * Handles chat messages between the logged-in user and a peer, both in the local database and on
 * the server. Outgoing messages start in an add method, which passes them to addChatMsg and then
 * saveChatMsg. saveChatMsg builds the type-specific content JSON and local thumbnails, saves the
 * row, refreshes the conversation row and queues the send service by msgId; push then uploads any
 * media, writes the URLs into the content and sends it. Received batches go through
 * updateChatItemList, which saves each row, updates the conversation and queues download and
 * read-state jobs. All shared state is the chat item and conversation rows read and written
 * through chatDao.
 */
package com.evtemex.jy.content;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Size;

import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.beans.AudioMsgContent;
import com.evtemex.jy.beans.ImageMsgContent;
import com.evtemex.jy.beans.RedPacketMsgContent;
import com.evtemex.jy.beans.ShortVideoMsgContent;
import com.evtemex.jy.beans.TextMsgContent;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.db.entity.ConversationItemEntity;
import com.evtemex.jy.db.entity.UserSimpleInfoEntity;
import com.evtemex.jy.dto.ChatItem;
import com.evtemex.jy.dto.DTOUserSimple;
import com.evtemex.jy.dto.MsgAudioUploadResult;
import com.evtemex.jy.dto.MsgImgUploadResult;
import com.evtemex.jy.dto.MsgShortVideoUploadResult;
import com.evtemex.jy.dto.SentMsgResult;
import com.evtemex.jy.services.ChatSendIntentService;
import com.evtemex.jy.services.ChatWorkerIntentService;
import com.evtemex.jy.utils.AudioUtils;
import com.evtemex.jy.utils.ImageUtils;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ThumbUtils;
import com.evtemex.jy.utils.VideoUtils;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

/**
 * A single shared instance whose only fields are its final injected collaborators, so all message
 * state lives in the rows chatDao reads and writes.
 */
@Singleton
public class ChatMsgHandler {

    // 日志标记对象
    private static final String TAG = "ChatMsgHandler";

    /**
     * Application context used to create thumbnails, store files, read the login user and start
     * the background intent services.
     */
    private final Application application;
    /**
     * Stores chat item rows and per-peer conversation rows; changes made here are written back
     * right away rather than batched.
     */
    private final ChatDao chatDao;
    /**
     * Local cache of peer profile info, filled from the server on a miss by
     * getUserSimpleInfoEntity.
     */
    private final UserDao userDao;
    /**
     * Remote calls for uploads, sending and syncing state; a null or false return is treated as
     * failure everywhere it is checked.
     */
    private final ServiceApiClient serviceApiClient;

    @Inject
    public ChatMsgHandler(Application application, ChatDao chatDao, UserDao userDao, ServiceApiClient serviceApiClient) {
        this.application = application;
        this.chatDao = chatDao;
        this.userDao = userDao;
        this.serviceApiClient = serviceApiClient;
    }

    /**
     * Reads the local user row first and calls the server only when there is none. It copies
     * userId, nickname, portrait (stored as avatarThumb) and gender, and saves the row so the next
     * call stays local. Returns null when both lookups fail, and nothing is cached in that case.
     */
    private UserSimpleInfoEntity getUserSimpleInfoEntity(String userId) {
        UserSimpleInfoEntity userSimpleInfoEntity = userDao.getUserSimpleInfoEntity(userId);
        if (userSimpleInfoEntity == null) {
            DTOUserSimple user = serviceApiClient.getUserSimpleInfo(userId);
            if (user != null) {
                userSimpleInfoEntity = new UserSimpleInfoEntity();
                userSimpleInfoEntity.userId = user.userId;
                userSimpleInfoEntity.nickname = user.nickname;
                userSimpleInfoEntity.avatarThumb = user.portrait;
                userSimpleInfoEntity.gender = user.gender;

                userDao.save(userSimpleInfoEntity);
            }
        }

        return userSimpleInfoEntity;
    }

    /**
     * 发送聊天消息
     *
     * @param chatItemEntity 聊天信息
     */
    public void push(ChatItemEntity chatItemEntity) {
        // Status 1 is saved before any upload so the row shows as in flight. Each early return
        // below writes 3, and the final send result writes 2 on success or 3 on failure.
        XLog.d(TAG, "远程发送消息");
        chatItemEntity.status = 1;
        chatDao.update(chatItemEntity);
        // Only these three media types upload files first; text, red packet and any other type go
        // straight to the send call with their content unchanged.
        if (StringUtils.equals(chatItemEntity.msgType, "image")) {
            ImageMsgContent msgContent = ImageMsgContent.fromJson(chatItemEntity.msgContent);
            if (msgContent == null) {
                chatItemEntity.status = 3;
                chatDao.update(chatItemEntity);
                return;
            }
            // The original and the thumbnail must both still be on disk; if either is missing the
            // message fails without contacting the server.
            File imgFile = new File(chatItemEntity.imgFile);
            File imgThumbFile = new File(chatItemEntity.imgThumbFile);
            if (!imgFile.exists() || !imgThumbFile.exists()) {
                chatItemEntity.status = 3;
                chatDao.update(chatItemEntity);
                return;
            }

            XLog.d(TAG, "上传消息文件");
            MsgImgUploadResult msgImgUploadResult = serviceApiClient.uploadMsgImgFile(imgThumbFile, imgFile);
            if (msgImgUploadResult == null) {
                chatItemEntity.status = 3;
                chatDao.update(chatItemEntity);
                return;
            }

            // The content is saved with the uploaded URLs before sending, so the row keeps them
            // even if the send call below fails.
            msgContent.setUrl(msgImgUploadResult.imgUrl, msgImgUploadResult.thumbUrl);
            chatItemEntity.msgContent = msgContent.toString();
            chatDao.update(chatItemEntity);
        } else if (StringUtils.equals(chatItemEntity.msgType, "audio")) {
            AudioMsgContent msgContent = AudioMsgContent.fromJson(chatItemEntity.msgContent);
            if (msgContent == null) {
                chatItemEntity.status = 3;
                chatDao.update(chatItemEntity);
                return;
            }
            File audioFile = new File(chatItemEntity.audioFile);
            if (!audioFile.exists()) {
                chatItemEntity.status = 3;
                chatDao.update(chatItemEntity);
                return;
            }

            XLog.d(TAG, "上传消息文件");
            MsgAudioUploadResult msgAudioUploadResult = serviceApiClient.uploadMsgAudioFile(audioFile);
            if (msgAudioUploadResult == null) {
                chatItemEntity.status = 3;
                chatDao.update(chatItemEntity);
                return;
            }

            msgContent.setUrl(msgAudioUploadResult.audioUrl);
            chatItemEntity.msgContent = msgContent.toString();
            chatDao.update(chatItemEntity);
        } else if (StringUtils.equals(chatItemEntity.msgType, "short_video")) {
            ShortVideoMsgContent msgContent = ShortVideoMsgContent.fromJson(chatItemEntity.msgContent);
            if (msgContent == null) {
                chatItemEntity.status = 3;
                chatDao.update(chatItemEntity);
                return;
            }
            File videoFile = new File(chatItemEntity.videoFile);
            File videoThumbFile = new File(chatItemEntity.videoThumbFile);
            if (!videoFile.exists() || !videoThumbFile.exists()) {
                chatItemEntity.status = 3;
                chatDao.update(chatItemEntity);
                return;
            }

            XLog.d(TAG, "上传消息文件");
            // The thumbnail is passed before the video file, the same order as the image upload
            // above.
            MsgShortVideoUploadResult shortVideoUploadResult = serviceApiClient.uploadMsgShortVideoFile(videoThumbFile, videoFile);
            if (shortVideoUploadResult == null) {
                chatItemEntity.status = 3;
                chatDao.update(chatItemEntity);
                return;
            }

            XLog.d(TAG, "short video url - {}", shortVideoUploadResult.shortVideoUrl);
            XLog.d(TAG, "short video thumb url - {}", shortVideoUploadResult.shortVideoThumbUrl);

            // Both server URLs go into the content: the video through setUrl and the server-side
            // thumbnail through setThumb.
            msgContent.setUrl(shortVideoUploadResult.shortVideoUrl);
            msgContent.setThumb(shortVideoUploadResult.shortVideoThumbUrl);
            chatItemEntity.msgContent = msgContent.toString();
            chatDao.update(chatItemEntity);
        }

        XLog.d(TAG, "调用远程发送接口");
        XLog.d(TAG, "msgId - {}, msgContent - {}", chatItemEntity.msgId, chatItemEntity.msgContent);
        // Sends the type, recipient, client-made msgId and content JSON. On success the server's
        // logTime replaces the locally stamped send time.
        SentMsgResult result = serviceApiClient.sentChatMsg(chatItemEntity.msgType, chatItemEntity.userId,
                chatItemEntity.msgId, chatItemEntity.msgContent);
        if (result != null && result.result) {
            chatItemEntity.status = 2;
            chatItemEntity.logTime = result.logTime;
        } else {
            chatItemEntity.status = 3;
        }

        chatDao.update(chatItemEntity);
    }

    /**
     * Handles a red packet message at most once. Only a row with redPacketState 0 calls the
     * server, and the state moves to 1 only after the server confirms, so a failed call leaves 0
     * for a later retry.
     */
    public void updateMsgRedPacketState(ChatItemEntity chatItem) {
        XLog.d(TAG, "更新红包消息状态");
        XLog.d(TAG, "chat item entity red packet state - {}", chatItem.redPacketState);

        if (chatItem.redPacketState == 0) {
            Boolean result = serviceApiClient.updateMsgRedPacketState(chatItem.msgId);
            if (result != null && result) {
                chatItem.redPacketState = 1;
                chatDao.update(chatItem);
                XLog.d(TAG, "更新红包状态成功");
            } else {
                XLog.d(TAG, "更新红包状态失败");
            }
        } else {
            XLog.d(TAG, "红包消息已经更新过，不需要再处理");
        }
    }

    /**
     * Fetches missing local media for a message: images and short videos get only their thumbnail,
     * audio gets the full file. After a successful download the local path is saved to the row;
     * for thumbnails the measured width and height are also written into the content JSON.
     */
    public void downloadChatMsgFile(ChatItemEntity chatItem) {
        XLog.d(TAG, "下载消息文件");
        if (chatItem == null) {
            return;
        }
        if ("image".equals(chatItem.msgType)) {
            // Downloads only when no path is recorded or the recorded file is gone, so repeated
            // calls do no network work.
            if (TextUtils.isEmpty(chatItem.imgThumbFile) || !new File(chatItem.imgThumbFile).exists()) {
                if (!TextUtils.isEmpty(chatItem.msgContent)) {
                    ImageMsgContent imageMsgContent = ImageMsgContent.fromJson(chatItem.msgContent);
                    if (imageMsgContent != null) {
                        String imgThumbUrl = imageMsgContent.getThumb();
                        XLog.d(TAG, "chat msg img thumb url - {}", imgThumbUrl);
                        File imgThumbFile = LocalFileUtils.downloadMsgImgThumbFile(application, imgThumbUrl);
                        if (imgThumbFile.exists()) {
                            // The size is read from the downloaded file; for example, a 200x150
                            // thumbnail stores width 200 and height 150 in the content.
                            Size size = ImageUtils.getImageSize(imgThumbFile.getAbsolutePath());
                            imageMsgContent.setThumbSize(size.getWidth(), size.getHeight());
                            chatItem.msgContent = imageMsgContent.toString();
                            chatItem.imgThumbFile = imgThumbFile.getAbsolutePath();
                            XLog.d(TAG, "图片文件下载完毕：{}", imgThumbFile.getAbsolutePath());
                            chatDao.update(chatItem);
                        } else {
                            XLog.e(TAG, "图片文件下载失败");
                        }
                    }
                }
            }
        } else if ("audio".equals(chatItem.msgType)) {
            if (TextUtils.isEmpty(chatItem.audioFile) || !new File(chatItem.audioFile).exists()) {
                if (!TextUtils.isEmpty(chatItem.msgContent)) {
                    AudioMsgContent msgContent = AudioMsgContent.fromJson(chatItem.msgContent);
                    if (msgContent != null) {
                        String url = msgContent.getUrl();
                        XLog.d(TAG, "chat msg audio url - {}", url);
                        File audioFile = LocalFileUtils.downloadMsgAudioFile(application, url);
                        if (audioFile != null && audioFile.exists()) {
                            chatItem.audioFile = audioFile.getAbsolutePath();
                            XLog.d(TAG, "语音文件下载完毕");
                            chatDao.update(chatItem);
                        } else {
                            XLog.e(TAG, "语音文件下载失败");
                        }
                    }
                }
            }
        } else if ("short_video".equals(chatItem.msgType)) {
            if (TextUtils.isEmpty(chatItem.videoThumbFile) || !new File(chatItem.videoThumbFile).exists()) {
                if (!TextUtils.isEmpty(chatItem.msgContent)) {
                    ShortVideoMsgContent shortVideoMsgContent = ShortVideoMsgContent.fromJson(chatItem.msgContent);
                    if (shortVideoMsgContent != null) {
                        String imgThumbUrl = shortVideoMsgContent.getThumb();
                        XLog.d(TAG, "chat msg img thumb url - " + imgThumbUrl);
                        // Short video thumbnails use the same image-thumbnail download helper as
                        // images; the video file itself is not fetched here.
                        File imgThumbFile = LocalFileUtils.downloadMsgImgThumbFile(application, imgThumbUrl);
                        if (imgThumbFile.exists()) {
                            Size size = ImageUtils.getImageSize(imgThumbFile.getAbsolutePath());
                            shortVideoMsgContent.setThumbSize(size.getWidth(), size.getHeight());
                            chatItem.msgContent = shortVideoMsgContent.toString();
                            chatItem.videoThumbFile = imgThumbFile.getAbsolutePath();
                            XLog.d(TAG, "视频略图文件下载完毕：{}", imgThumbFile.getAbsolutePath());
                            chatDao.update(chatItem);
                        } else {
                            XLog.e(TAG, "视频略图文件下载失败");
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks an audio message as played and saves it, then tells the server. The local state stays
     * 1 whatever the server returns; a failed call is only logged.
     */
    public void updateChatMsgAudioState(ChatItemEntity chatItemEntity) {
        chatItemEntity.audioState = 1;

        chatDao.update(chatItemEntity);

        ConversationItemEntity conversationItem = chatDao.getConversationItemEntity(chatItemEntity.uid, chatItemEntity.userId);
        if (conversationItem != null) {
            // The conversation row copies the flag only when this message is its latest, matched
            // by msgId.
            if (TextUtils.equals(chatItemEntity.msgId, conversationItem.msgId)) {
                conversationItem.audioState = chatItemEntity.audioState;

                chatDao.update(conversationItem);
            }
        }

        Boolean result = serviceApiClient.updateMsgAudioState(chatItemEntity.msgId);
        if (result != null && result) {
            XLog.d(TAG, "更新Audio状态成功");
        } else {
            XLog.d(TAG, "更新Audio状态失败");
        }
    }

    /**
     * Marks the given messages read locally and reports to the server only those that were unread
     * before. Example: for ids A and B where only B had readState 0, both rows are saved as 1 and
     * only B is sent. The local change is not undone if the server call fails.
     */
    public void updateChatMsgReadState(String... msgIdArr) {
        List<ChatItemEntity> list = chatDao.getChatItemEntities(msgIdArr);
        List<String> needUpdateIdList = new ArrayList<>();
        for (ChatItemEntity chatItemEntity : list) {
            if (chatItemEntity.readState == 0) {
                needUpdateIdList.add(chatItemEntity.msgId);
            }
            chatItemEntity.readState = 1;
        }
        // Every fetched row is written back, including ones that were already read.
        chatDao.update(list.toArray(new ChatItemEntity[0]));

        if (!needUpdateIdList.isEmpty()) {
            Boolean result = serviceApiClient.updateMsgReadState(needUpdateIdList.toArray(new String[0]));
            if (result != null && result) {
                XLog.d(TAG, "消息已读状态更新成功");
            } else {
                XLog.d(TAG, "消息已读状态更新失败");
            }
        }
    }

    /**
     * Stores a batch of received messages. Sorting by logTime ascending first means the
     * conversation row, which updateConversationItem overwrites for each message, ends up holding
     * the newest one.
     */
    public void updateChatItemList(final List<ChatItem> chatItems) {
        if (chatItems != null && !chatItems.isEmpty()) {
            // Sorts the caller's list in place.
            Collections.sort(chatItems, (o1, o2) -> Long.compare(o1.logTime, o2.logTime));
            List<String> needUpdateReadStateMsgIdList = new ArrayList<>();
            for (ChatItem item : chatItems) {
                XLog.d(TAG, "消息: messageId - {}, readFlag - {}", item.msgId, item.readState);
                XLog.d(TAG, "msg content - {}", item.msgContent);
                ChatItemEntity chatItemEntity = new ChatItemEntity();
                chatItemEntity.itemType = 0;
                chatItemEntity.msgId = item.msgId;
                chatItemEntity.msgContent = item.msgContent;
                // The type is derived from the content JSON rather than copied from the item.
                chatItemEntity.msgType = ChatHelper.getChatMsgType(item.msgContent);
                chatItemEntity.uid = item.uid;
                chatItemEntity.userId = item.userId;
                chatItemEntity.direction = item.direction;
                chatItemEntity.readState = item.readState;
                chatItemEntity.audioState = item.audioState;
                chatItemEntity.logTime = item.logTime;
                chatItemEntity.showTime = item.showTime;
                // Received rows are stored with status 2, the same value push writes after a
                // successful send.
                chatItemEntity.status = 2;

                chatDao.save(chatItemEntity);

                updateConversationItem(chatItemEntity);

                if (chatItemEntity.readState == 0) {
                    needUpdateReadStateMsgIdList.add(chatItemEntity.msgId);
                }
                // A download job is queued for each message, text included; downloadChatMsgFile
                // matches no branch for text and does nothing.
                ChatWorkerIntentService.startActionDownloadMsgFile(application.getApplicationContext(), chatItemEntity.userId, chatItemEntity.msgId);
            }
            // One read-state job covers the whole batch and is queued even when the id list is
            // empty.
            ChatWorkerIntentService.startActionUpdateMsgReadState(application.getApplicationContext(),
                    needUpdateReadStateMsgIdList.toArray(new String[0]));
        }
    }

    /**
     * Builds the outgoing content JSON for each type, creating and saving local thumbnails for
     * images and videos. It then stamps the outgoing defaults and saves the row. An unknown type
     * is only logged and is still saved with whatever content it had.
     */
    private void saveChatMsg(ChatItemEntity entity) {
        XLog.d(TAG, "msgType - {}, msgContent - {}", entity.msgType, entity.msgContent);
        if ("text".equals(entity.msgType)) {
            TextMsgContent textMsgContent = new TextMsgContent(entity);
            entity.msgContent = textMsgContent.toString();
        } else if ("red_packet".equals(entity.msgType)) {
            RedPacketMsgContent redPacketMsgContent = new RedPacketMsgContent(entity);
            entity.msgContent = redPacketMsgContent.toString();
        } else if ("image".equals(entity.msgType)) {
            // The same thumbnail bitmap is written to a file, kept as imgThumbFile for push to
            // upload, and passed into the content together with the original image size.
            Bitmap imgThumbBitmap = ThumbUtils.createChatImageThumb(application.getApplicationContext(), entity.imgFile);
            File imgThumbFile = LocalFileUtils.saveMsgImgThumbFile(application.getApplicationContext(), imgThumbBitmap);
            Size imgSize = ImageUtils.getImageSize(entity.imgFile);

            ImageMsgContent msgContent = new ImageMsgContent(imgSize, imgThumbBitmap);

            entity.imgThumbFile = imgThumbFile.getAbsolutePath();
            entity.msgContent = msgContent.toString();
        } else if ("audio".equals(entity.msgType)) {
            int audioDuration = AudioUtils.getAudioDuration(new File(entity.audioFile));

            AudioMsgContent msgContent = new AudioMsgContent(audioDuration);

            entity.msgContent = msgContent.toString();
        } else if ("short_video".equals(entity.msgType)) {
            int videoDuration = VideoUtils.getVideoDuration(entity.videoFile);
            Bitmap videoThumbBitmap = ThumbUtils.createChatVideoThumb(application.getApplicationContext(), entity.videoFile);
            File videoThumbFile = LocalFileUtils.saveMsgVideoThumbFile(application.getApplicationContext(), videoThumbBitmap);

            XLog.d(TAG, "video file - {}", entity.videoFile);
            XLog.d(TAG, "video duration - {}", videoDuration);
            XLog.d(TAG, "video thumb file - {}", videoThumbFile.getAbsolutePath());

            ShortVideoMsgContent msgContent = new ShortVideoMsgContent(videoDuration, videoThumbBitmap);

            entity.videoThumbFile = videoThumbFile.getAbsolutePath();
            entity.msgContent = msgContent.toString();
        } else {
            XLog.e(TAG, "错误的消息类型");
        }
        XLog.d(TAG, "msgContent - {}", entity.msgContent);
        entity.itemType = 0;
        entity.direction = "Out";
        entity.status = 0;
        // Overwrites the time set in addChatMsg with the time after the thumbnail work.
        entity.logTime = System.currentTimeMillis();
        // Outgoing rows count as read and played, so they never add to unReadCount in
        // updateConversationItem.
        entity.readState = 1;
        entity.audioState = 1;

        XLog.d(TAG, "消息: messageId - {}, id - {}", entity.msgId, entity.id);

        // 与上一条消息间隔超过10分钟时显示时间
        ChatItemEntity chatItemEntity = chatDao.getLatestChatItemEntity(entity.uid, entity.userId);
        // The latest row is read before this one is saved, so it is the previous message. Example:
        // previous logTime T and this one T+600000 ms is not more than 10 minutes, so showTime is
        // 0; one millisecond later gives 1. A first message with the peer always gets 1.
        if (chatItemEntity != null) {
            long time = entity.logTime - chatItemEntity.logTime;
            entity.showTime = time > TimeUnit.MINUTES.toMillis(10) ? 1 : 0;
        } else {
            entity.showTime = 1;
        }

        // The status 0 set above is replaced before the first save, so the row is stored as 1, the
        // same in-flight value push sets.
        entity.status = 1;

        chatDao.save(entity);
        XLog.d(TAG, "本次发送内容保存完毕");

        updateConversationItem(entity);
        // The send job is queued only after the row and the conversation are saved, and it carries
        // just the msgId.
        ChatSendIntentService.startActionSendChatMsg(application.getApplicationContext(), entity.msgId);
    }

    /**
     * Upserts the conversation row keyed by uid and userId, with this message as its latest,
     * adding 1 to unReadCount only when readState is 0. It then fills nickname and avatar from the
     * user cache, which may call the server on a miss. If that lookup returns null, the name
     * fields stay as they were.
     */
    private void updateConversationItem(ChatItemEntity chatItemEntity) {
        ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(chatItemEntity.uid, chatItemEntity.userId);
        if (conversationItemEntity != null) {
            conversationItemEntity.msgId = chatItemEntity.msgId;
            conversationItemEntity.msgContent = chatItemEntity.msgContent;
            conversationItemEntity.audioState = chatItemEntity.audioState;
            conversationItemEntity.logTime = chatItemEntity.logTime;
            conversationItemEntity.unReadCount += chatItemEntity.readState == 0 ? 1 : 0;
            conversationItemEntity.updateTime = new Date();

            chatDao.update(conversationItemEntity);
        } else {
            conversationItemEntity = new ConversationItemEntity();
            conversationItemEntity.uid = chatItemEntity.uid;
            conversationItemEntity.userId = chatItemEntity.userId;
            conversationItemEntity.msgId = chatItemEntity.msgId;
            conversationItemEntity.msgContent = chatItemEntity.msgContent;
            conversationItemEntity.audioState = chatItemEntity.audioState;
            conversationItemEntity.logTime = chatItemEntity.logTime;
            conversationItemEntity.unReadCount += chatItemEntity.readState == 0 ? 1 : 0;
            conversationItemEntity.updateTime = new Date();

            chatDao.save(conversationItemEntity);
        }

        UserSimpleInfoEntity userSimpleInfoEntity = getUserSimpleInfoEntity(conversationItemEntity.userId);
        if (userSimpleInfoEntity != null) {
            conversationItemEntity.nickname = userSimpleInfoEntity.nickname;
            conversationItemEntity.avatarThumb = userSimpleInfoEntity.avatarThumb;
            // A second write: the conversation is already stored above, so a failed user lookup
            // still leaves it saved.
            chatDao.update(conversationItemEntity);
        }
    }

    /**
     * 添加文本聊天消息
     *
     * @param userId 好友id
     * @param text   消息文本内容
     */
    public void addTextMsg(String userId, String text) {
        ChatItemEntity chatItemEntity = new ChatItemEntity();
        chatItemEntity.msgType = "text";
        chatItemEntity.text = text;

        addChatMsg(userId, chatItemEntity);
    }

    /**
     * 添加图片聊天消息
     *
     * @param userId 好友id
     * @param file   图片文件对象
     */
    public void addImageMsg(String userId, File file) {
        ChatItemEntity chatItemEntity = new ChatItemEntity();
        chatItemEntity.msgType = "image";
        // Only the path is kept; the file must stay there until push uploads it, or the send fails
        // with status 3.
        chatItemEntity.imgFile = file.getAbsolutePath();

        addChatMsg(userId, chatItemEntity);
    }

    /**
     * 添加语音聊天消息
     *
     * @param userId 好友id
     * @param file   语音文件对象
     */
    public void addAudioMsg(String userId, File file) {
        ChatItemEntity chatItemEntity = new ChatItemEntity();
        chatItemEntity.msgType = "audio";
        chatItemEntity.audioFile = file.getAbsolutePath();

        addChatMsg(userId, chatItemEntity);
    }

    /**
     * 添加短视频聊天消息
     *
     * @param userId 好友id
     * @param file   视频文件对象
     */
    public void addShortVideoMsg(String userId, File file) {
        ChatItemEntity chatItemEntity = new ChatItemEntity();
        chatItemEntity.msgType = "short_video";
        chatItemEntity.videoFile = file.getAbsolutePath();

        addChatMsg(userId, chatItemEntity);
    }

    /**
     * @param userId  好友id
     * @param redPacketId 红包id
     * @param text 发送红包，输入的内容
     */
    public void addRedPacketMsg(String userId, String redPacketId, String text) {
        ChatItemEntity chatItemEntity = new ChatItemEntity();
        chatItemEntity.msgType = "red_packet";
        chatItemEntity.redPacketId = redPacketId;
        chatItemEntity.text = text;
        addChatMsg(userId, chatItemEntity);
    }

    /**
     * Rebuilds the message through the add methods from its stored text, file paths or red packet
     * id, so it gets a new msgId and send time and goes through save and send again. For an
     * unknown type the old row is removed and nothing is added.
     */
    public void resendMsg(ChatItemEntity chatItem) {
        // 先将原始消息删除
        chatDao.delete(chatItem);
        // 检查消息类型
        if (StringUtils.equals("text", chatItem.msgType)) {
            addTextMsg(chatItem.userId, chatItem.text);
        } else if (StringUtils.equals("image", chatItem.msgType)) {
            addImageMsg(chatItem.userId, new File(chatItem.imgFile));
        } else if (StringUtils.equals("audio", chatItem.msgType)) {
            addAudioMsg(chatItem.userId, new File(chatItem.audioFile));
        } else if (StringUtils.equals("short_video", chatItem.msgType)) {
            addShortVideoMsg(chatItem.userId, new File(chatItem.videoFile));
        } else if (StringUtils.equals("red_packet", chatItem.msgType)) {
            addRedPacketMsg(chatItem.userId, chatItem.redPacketId, chatItem.text);
        } else {
            XLog.e(TAG, "未知的聊天消息类型");
        }
    }

    /**
     * Shared fill-in for every outgoing message: the sender uid is the logged-in user, ChatHelper
     * makes a fresh msgId, and direction and time are set before saveChatMsg builds the content.
     */
    private void addChatMsg(String userId, ChatItemEntity item) {
        item.uid = LoginHelper.getLoginUserId(application.getApplicationContext());
        item.userId = userId;
        item.msgId = ChatHelper.newMessageId(application);
        item.direction = "Out";
        item.logTime = System.currentTimeMillis();

        saveChatMsg(item);
    }
}
