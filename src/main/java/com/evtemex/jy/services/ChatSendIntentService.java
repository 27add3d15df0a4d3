/*
 * Sends a stored chat message to the server in the background. startActionSendChatMsg queues an
 * intent carrying the message id, and onHandleIntent checks the action and passes the id on. The
 * handler then loads the matching ChatItemEntity and gives it to ChatMsgHandler.push. Dependencies
 * are injected in onCreate before any intent is handled. Sends are processed one at a time,
 * because IntentService runs them in sequence on one worker thread.
 */
package com.evtemex.jy.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.content.ChatMsgHandler;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.di.DaggerChatSendIntentServiceComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.xlog.XLog;

import javax.inject.Inject;

/**
 * 消息发送
 */
public class ChatSendIntentService extends IntentService {

    private static final String TAG = "ChatSendIntentService";

    @Inject
    public ChatDao chatDao;

    @Inject
    public UserDao userDao;

    @Inject
    public ServiceApiClient serviceApiClient;

    @Inject
    public ChatMsgHandler chatMsgHandler;

    private static final String ACTION_CHAT_MSG_SEND = "com.evtemex.jy.services.action.CHAT_MSG_SEND";
    private static final String EXTRA_PARAM1 = "com.evtemex.jy.services.extra.PARAM1";

    public ChatSendIntentService() {
        super("ChatSendIntentService");
    }


    /**
     * The send handler uses chatDao and chatMsgHandler, which stay null until this injection runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // 添加用户模块依赖
        DaggerChatSendIntentServiceComponent
                .builder()
                .appModule(new AppModule(this.getApplication()))
                .build()
                .inject(this);
    }

    /**
     * Starts this service to send the chat message with the given id. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionSendChatMsg(Context context, String msgId) {
        Intent intent = new Intent(context, ChatSendIntentService.class);
        intent.setAction(ACTION_CHAT_MSG_SEND);
        intent.putExtra(EXTRA_PARAM1, msgId);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action is ignored, so nothing is sent.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_CHAT_MSG_SEND.equals(action)) {
                final String msgId = intent.getStringExtra(EXTRA_PARAM1);
                handleActionSendChatMsg(msgId);
            }
        }
    }

    /**
     * 消息推送
     *
     * @param msgId
     */
    private void handleActionSendChatMsg(String msgId) {
        XLog.d(TAG, "远程发送消息");
        // The message is looked up by its id alone, without the login user or the peer. The result
        // is handed to push as returned.
        ChatItemEntity chatItemEntity = chatDao.getChatItemEntity(msgId);
        chatMsgHandler.push(chatItemEntity);
    }

}
