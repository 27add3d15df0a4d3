/*
 * Runs chat background jobs on the IntentService worker thread: it pulls new chat messages from
 * the server and clears a conversation's unread count. Callers use the static start methods, which
 * tag an Intent with an action string. onHandleIntent then dispatches on that action to a private
 * handler. Dependencies are injected in onCreate, before any intent is handled. The message pull
 * keeps a per-user time cursor in SettingHelper; it reads the cursor before the request and writes
 * it after the results are handed to ChatMsgHandler.
 */
package com.evtemex.jy.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.content.ChatMsgHandler;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.content.SettingHelper;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.entity.ConversationItemEntity;
import com.evtemex.jy.di.DaggerChatIntentServiceComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.ChatItem;
import com.evtemex.xlog.XLog;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * 聊天数据后台工作：获取消息、更新未读数等
 */
public class ChatIntentService extends IntentService {
    private static final String tag = "ChatIntentService";
    @Inject
    public ChatDao chatDao;

    @Inject
    public UserDao userDao;

    @Inject
    public ServiceApiClient serviceApiClient;

    @Inject
    public ChatMsgHandler chatMsgHandler;


    /**
     * 更新聊天的未读消息数
     */
    private static final String ACTION_UPDATE_CONVERSATION_UNREAD_COUNT = "com.evtemex.jy.services.action.ACTION_UPDATE_CONVERSATION_UNREAD_COUNT";

    /**
     * 获取聊天信息
     */
    private static final String ACTION_GET_CHAT_MSG_LIST = "com.evtemex.jy.services.action.ACTION_GET_CHAT_MSG_LIST";


    private static final String EXTRA_PARAM1 = "com.evtemex.jy.services.extra.PARAM1";


    public ChatIntentService() {
        super("ChatIntentService");
    }


    /**
     * The handlers read chatDao, serviceApiClient and chatMsgHandler directly, and those fields
     * stay null until this injection runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // 添加用户模块依赖
        DaggerChatIntentServiceComponent
                .builder()
                .appModule(new AppModule(this.getApplication()))
                .build()
                .inject(this);
    }

    /**
     * Starts this service to reset the unread count of the conversation with the given user.
     * If the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionUpdateConversationUnReadCount(Context context, String userId) {
        // The user id travels as EXTRA_PARAM1. Because intents are queued, resets for several
        // users run one after another rather than at the same time.
        Intent intent = new Intent(context, ChatIntentService.class);
        intent.setAction(ACTION_UPDATE_CONVERSATION_UNREAD_COUNT);
        intent.putExtra(EXTRA_PARAM1, userId);
        context.startService(intent);
    }

    /**
     * 获取聊天消息
     *
     * @param context
     */
    public static void startActionGetChatMsgList(Context context) {
        Intent intent = new Intent(context, ChatIntentService.class);
        intent.setAction(ACTION_GET_CHAT_MSG_LIST);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or an intent with any other action, is dropped without doing anything.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPDATE_CONVERSATION_UNREAD_COUNT.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                handleActionUpdateConversationUnReadCount(param1);
            } else if (ACTION_GET_CHAT_MSG_LIST.equals(action)) {
                handleActionGetChatMsgList();
            }
        }
    }

    /**
     * 获取服务端消息
     */
    private void handleActionGetChatMsgList() {

        String loginUserId = LoginHelper.getLoginUserId(getApplicationContext());
        // Without a logged-in user there is no key for the cursor, so the method returns before
        // any request or write.
        if (StringUtils.isBlank(loginUserId)) {
            return;
        }

        long lastMsgTime = SettingHelper.getLastChatMsgTime(getApplicationContext(), loginUserId);

        // 获取
        List<ChatItem> chatItemList = serviceApiClient.getChatItemList(lastMsgTime);

        // Example: with a stored cursor of 1000 and a response whose first item has logTime 1500,
        // 1500 is saved. With a null or empty response the cursor stays at 1000. Only the first
        // element's time is used.
        long nextMsgTime = lastMsgTime;
        if (chatItemList != null && !chatItemList.isEmpty()) {
            nextMsgTime = chatItemList.get(0).logTime;
        }

        // The list goes to the handler before the cursor is stored, and it is passed even when it
        // is null or empty.
        chatMsgHandler.updateChatItemList(chatItemList);

        SettingHelper.setLastChatMsgTime(getApplicationContext(), loginUserId, nextMsgTime);

    }


    /**
     * 将与该用户会话的未读消息数清零
     */
    private void handleActionUpdateConversationUnReadCount(String userId) {
        XLog.d(tag, "更新 ConversationItem UnRead Count");

        // There is no blank check on the login id here, unlike the message pull. A lookup that
        // finds no conversation leaves the database untouched.
        String loginUserId = LoginHelper.getLoginUserId(getApplicationContext());

        // 获取
        ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(loginUserId, userId);
        if (conversationItemEntity != null) {
            conversationItemEntity.unReadCount = 0;
            chatDao.update(conversationItemEntity);
        }

    }


}
