/*
 * Performs per-message chat work in the background: it marks messages read, updates audio and
 * red-packet state, and downloads a message's media file. Each static start method puts an action
 * and its parameters into an Intent, and onHandleIntent maps the action back to a private handler
 * that delegates to ChatMsgHandler. The audio, red-packet and download handlers first load the
 * message from ChatDao, using the login user, the peer user id and the message id. Intents are
 * processed one at a time in arrival order on the IntentService worker thread, after onCreate has
 * injected the DAO and the handler.
 */
package com.evtemex.jy.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.evtemex.jy.content.ChatMsgHandler;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.di.DaggerChatWorkerIntentServiceComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.xlog.XLog;

import javax.inject.Inject;

/**
 * 聊天消息后台工作：更新消息状态、下载消息文件等
 */
public class ChatWorkerIntentService extends IntentService {
    private static final String tag = "ChatWorkerIntentService";
    @Inject
    public ChatDao chatDao;

    @Inject
    public ChatMsgHandler chatMsgHandler;

    /**
     * 消息阅读状态
     */
    private static final String ACTION_UPDATE_CHAT_MSG_READ_STATE = "com.evtemex.jy.services.action.ACTION_UPDATE_CHAT_MSG_READ_STATE";

    /**
     * 音频状态
     */
    private static final String ACTION_UPDATE_CHAT_MSG_AUDIO_STATE = "com.evtemex.jy.services.action.ACTION_UPDATE_CHAT_MSG_AUDIO_STATE";

    /**
     * 更新红包消息状态
     */
    private static final String ACTION_UPDATE_CHAT_MSG_RED_PACKET_STATE = "com.evtemex.jy.services.action.ACTION_UPDATE_CHAT_MSG_RED_PACKET_STATE";

    /**
     * 下载媒体文件
     */
    private static final String ACTION_DOWNLOAD_MSG_FILE = "com.evtemex.jy.services.action.ACTION_DOWNLOAD_MSG_FILE";

    /**
     * EXTRA_PARAM1 carries a String array for the read-state action but a user id string for the
     * other three actions. This works because each intent carries exactly one action, and
     * onHandleIntent reads the extra with the matching type.
     */
    private static final String EXTRA_PARAM1 = "com.evtemex.jy.services.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.evtemex.jy.services.extra.PARAM2";


    public ChatWorkerIntentService() {
        super("ChatWorkerIntentService");
    }

    /**
     * chatDao and chatMsgHandler are null until this injection runs, and every handler uses at
     * least one of them.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // 添加用户模块依赖
        DaggerChatWorkerIntentServiceComponent
                .builder()
                .appModule(new AppModule(this.getApplication()))
                .build()
                .inject(this);
    }

    /**
     * Starts this service to mark the given messages as read. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionUpdateMsgReadState(Context context, String... msgIds) {
        Intent intent = new Intent(context, ChatWorkerIntentService.class);
        intent.setAction(ACTION_UPDATE_CHAT_MSG_READ_STATE);
        // The varargs arrive as a String[], so the extra must be read back with
        // getStringArrayExtra. For example, startActionUpdateMsgReadState(ctx, "a", "b") stores
        // {"a", "b"}, and a call with no ids stores an empty array.
        intent.putExtra(EXTRA_PARAM1, msgIds);
        context.startService(intent);
    }

    /**
     * 更新音频的状态
     *
     * @param context
     * @param userId  用户
     * @param msgId   消息ID标识
     */
    public static void startActionUpdateMsgAudioState(Context context, String userId, String msgId) {
        Intent intent = new Intent(context, ChatWorkerIntentService.class);
        intent.setAction(ACTION_UPDATE_CHAT_MSG_AUDIO_STATE);
        // The peer user id goes into EXTRA_PARAM1 and the message id into EXTRA_PARAM2. The audio
        // handler reads them back in the same order.
        intent.putExtra(EXTRA_PARAM1, userId);
        intent.putExtra(EXTRA_PARAM2, msgId);
        context.startService(intent);
    }

    /**
     * 更新红包消息状态
     *
     * @param context
     * @param userId
     * @param msgId
     */
    public static void startActionUpdateMsgRedPacketState(Context context, String userId, String msgId) {
        Intent intent = new Intent(context, ChatWorkerIntentService.class);
        intent.setAction(ACTION_UPDATE_CHAT_MSG_RED_PACKET_STATE);
        intent.putExtra(EXTRA_PARAM1, userId);
        intent.putExtra(EXTRA_PARAM2, msgId);
        context.startService(intent);
    }

    /**
     * 下载文件
     *
     * @param context
     * @param userId
     * @param msgId
     */
    public static void startActionDownloadMsgFile(Context context, String userId, String msgId) {
        Intent intent = new Intent(context, ChatWorkerIntentService.class);
        intent.setAction(ACTION_DOWNLOAD_MSG_FILE);
        intent.putExtra(EXTRA_PARAM1, userId);
        intent.putExtra(EXTRA_PARAM2, msgId);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or an action that matches none of the four branches, does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPDATE_CHAT_MSG_READ_STATE.equals(action)) {

                // 更新消息已读状态
                final String[] msgIds = intent.getStringArrayExtra(EXTRA_PARAM1);
                handleActionUpdateMsgReadState(msgIds);
            } else if (ACTION_UPDATE_CHAT_MSG_AUDIO_STATE.equals(action)) {
                final String userId = intent.getStringExtra(EXTRA_PARAM1);
                final String msgId = intent.getStringExtra(EXTRA_PARAM2);
                handleActionUpdateMsgAudioState(userId, msgId);
            } else if (ACTION_UPDATE_CHAT_MSG_RED_PACKET_STATE.equals(action)) {

                final String userId = intent.getStringExtra(EXTRA_PARAM1);
                final String msgId = intent.getStringExtra(EXTRA_PARAM2);
                handleActionUpdateMsgRedPacketState(userId, msgId);
            } else if (ACTION_DOWNLOAD_MSG_FILE.equals(action)) {


                final String userId = intent.getStringExtra(EXTRA_PARAM1);
                final String msgId = intent.getStringExtra(EXTRA_PARAM2);
                handleActionDownloadMsgFile(userId, msgId);
            }
        }
    }

    /**
     * 更新消息的阅读状态
     *
     * @param msgIds
     */
    private void handleActionUpdateMsgReadState(String... msgIds) {
        XLog.d(tag, "更新消息已读状态");
        // The ids pass straight through. If the extra was absent, getStringArrayExtra returns
        // null, and that null is what the handler receives.
        chatMsgHandler.updateChatMsgReadState(msgIds);
    }

    /**
     * 更新消息的音频状态
     *
     * @param userId
     * @param msgId
     */
    private void handleActionUpdateMsgAudioState(String userId, String msgId) {
        XLog.d(tag, "更新消息Audio状态");

        // The login id scopes the lookup together with the peer and message ids. When no row
        // matches, the audio update is skipped.
        String loginUserId = LoginHelper.getLoginUserId(getApplicationContext());
        ChatItemEntity chatItemEntity = chatDao.getChatItemEntity(loginUserId, userId, msgId);
        if (chatItemEntity != null) {
            chatMsgHandler.updateChatMsgAudioState(chatItemEntity);
        }
    }

    /**
     * 更新消息的红包状态
     *
     * @param userId
     * @param msgId
     */
    private void handleActionUpdateMsgRedPacketState(String userId, String msgId) {
        XLog.d(tag, "更新红包消息状态");
        XLog.d(tag, "userId - " + userId);
        XLog.d(tag, "msgId - " + msgId);

        String loginUserId = LoginHelper.getLoginUserId(getApplicationContext());
        // This uses the same three-part lookup as the audio path. When no row matches,
        // updateMsgRedPacketState is not called.
        ChatItemEntity chatItemEntity = chatDao.getChatItemEntity(loginUserId, userId, msgId);
        if (chatItemEntity != null) {
            chatMsgHandler.updateMsgRedPacketState(chatItemEntity);
        }
    }

    /**
     * 下载文件
     *
     * @param userId
     * @param msgId
     */
    private void handleActionDownloadMsgFile(String userId, String msgId) {
        XLog.d(tag, "下载消息文件");
        String loginUserId = LoginHelper.getLoginUserId(getApplicationContext());
        // The looked-up entity is passed to downloadChatMsgFile as returned, whether or not a row
        // matched.
        ChatItemEntity chatItemEntity = chatDao.getChatItemEntity(loginUserId, userId, msgId);
        chatMsgHandler.downloadChatMsgFile(chatItemEntity);
    }

}
