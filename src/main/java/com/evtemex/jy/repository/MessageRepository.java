/*
 * Gives the chat screens their message and conversation data for the logged-in user, whose id
 * LoginHelper reads from the Application on each call. Read methods return LiveData straight from
 * ChatDao, so callers see database changes as they happen. Send and resend calls wrap one
 * ChatMsgHandler method in a BackgroundWorker and return nothing, so the new message reaches
 * callers only through those same queries. Deletes build a NetworkResource whose createCall asks
 * the server first and whose saveCallResult then edits the local chat rows and the matching
 * conversation row.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.content.ChatMsgHandler;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.db.entity.ConversationItemEntity;
import com.evtemex.jy.vo.Resource;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessageRepository {
    private final AppExecutors appExecutors;
    private final Application application;
    private final ServiceApi serviceApi;
    private final ChatMsgHandler chatMsgHandler;
    private final ChatDao chatDao;

    @Inject
    public MessageRepository(Application application, ChatDao chatDao, ChatMsgHandler chatMsgHandler, ServiceApi serviceApi, AppExecutors appExecutors) {
        this.application = application;
        this.chatDao = chatDao;
        this.chatMsgHandler = chatMsgHandler;
        this.serviceApi = serviceApi;
        this.appExecutors = appExecutors;
    }

    /**
     * The user id is read when this is called, so a LiveData returned here keeps the user who was
     * logged in at that moment, even after an account switch.
     */
    public LiveData<List<ConversationItemEntity>> loadConversationItems() {
        String loginUserId = LoginHelper.getLoginUserId(application);
        return chatDao.loadConversationItemEntities(loginUserId);
    }

    /**
     * Watches the single conversation between the logged-in user and userId; what is emitted when
     * no such row exists is up to the DAO.
     */
    public LiveData<ConversationItemEntity> loadConversationItem(String userId) {
        String loginUserId = LoginHelper.getLoginUserId(application);
        return chatDao.loadConversationItemEntity(loginUserId, userId);
    }

    public LiveData<Integer> loadMsgUnReadCount() {
        String loginUserId = LoginHelper.getLoginUserId(application);
        return chatDao.loadMsgUnReadCount(loginUserId);
    }

    /**
     * Each send builds a fresh BackgroundWorker around one ChatMsgHandler call and starts it right
     * away; the method returns before the message is stored or sent, so no result or error comes
     * back to the caller here.
     */
    public void sendTextMsg(String toUserId, String text) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.addTextMsg(toUserId, text))
                .execute();
    }

    public void sendImageMsg(String toUserId, File imageFile) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.addImageMsg(toUserId, imageFile))
                .execute();
    }

    public void sendAudioMsg(String toUserId, File audioFile) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.addAudioMsg(toUserId, audioFile))
                .execute();
    }

    public void sendShortVideoMsg(String toUserId, File videoFile) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.addShortVideoMsg(toUserId, videoFile))
                .execute();
    }

    public void sendRedPacketMsg(String toUserId, String greetings, String amount) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.addRedPacketMsg(toUserId, greetings, amount))
                .execute();
    }

    /**
     * Passes the existing message entity back to the handler instead of building a new message.
     */
    public void resend(ChatItemEntity msgEntity) {
        new BackgroundWorker(appExecutors, () -> chatMsgHandler.resendMsg(msgEntity))
                .execute();
    }

    /**
     * Clears the history with userId but keeps the conversation row: every local chat item for the
     * pair is deleted, and the preview and unread count are reset. Unlike the two delete methods
     * below, this saveCallResult does not test the success flag before changing local data.
     */
    public LiveData<Resource<Boolean>> cleanChat(String userId) {
        //1.调用网络接口
        //2.删除userId的聊天消息
        //3.更新ContactItem
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(Boolean success) {
                String loginUserId = LoginHelper.getLoginUserId(application);
                //1.删除userId的聊天消息
                List<ChatItemEntity> chatItemEntities = chatDao.getChatItemEntities(loginUserId, userId);
                // Null and empty lists are skipped, so the DAO is never asked to delete zero rows.
                if (chatItemEntities != null && !chatItemEntities.isEmpty()) {
                    ChatItemEntity[] array = chatItemEntities.toArray(new ChatItemEntity[0]);
                    chatDao.delete(array);
                }
                //2.更新ContactItem
                ConversationItemEntity entity = chatDao.getConversationItemEntity(loginUserId, userId);
                if (null != entity) {
                    // Nulling msgId and msgContent empties the preview; audioState and logTime
                    // keep their old values.
                    entity.msgId = null;
                    entity.msgContent = null;
                    entity.unReadCount = 0;
                    entity.updateTime = new Date();
                    chatDao.update(entity);
                }
            }

            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deleteChat(userId);
            }
        }.asLiveData();
    }

    /**
     * Removes a conversation entirely. Only when the server's deleteChat returns true are the
     * other user's local chat items deleted, then the conversation row itself; on false nothing
     * local changes.
     */
    public LiveData<Resource<Boolean>> deleteConversationItem(ConversationItemEntity itemEntity) {
        //1.调用网络接口，成功的话
        //2.删除userId的聊天消息
        //3.删除ContactItem
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(Boolean success) {
                if (success) {
                    String loginUserId = LoginHelper.getLoginUserId(application);
                    //1.删除userId的聊天消息
                    List<ChatItemEntity> chatItemEntities = chatDao.getChatItemEntities(loginUserId, itemEntity.userId);
                    if (chatItemEntities != null && !chatItemEntities.isEmpty()) {
                        ChatItemEntity[] array = chatItemEntities.toArray(new ChatItemEntity[0]);
                        chatDao.delete(array);
                    }
                    //2.删除ContactItem
                    chatDao.delete(itemEntity);
                }
            }

            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deleteChat(itemEntity.userId);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Boolean>> deleteChatMessageItem(ChatItemEntity itemEntity) {
        //1.调用网络接口
        //2.删除对应的聊天消息
        //3.更新ContactItem对应的信息
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(Boolean success) {
                if (success) {
                    // The owner id comes from the message's own uid rather than from LoginHelper,
                    // so the lookups use the account the message was stored under.
                    String loginUserId = itemEntity.uid;
                    //1.删除对应的聊天消息
                    ChatItemEntity entity = chatDao.getChatItemEntity(loginUserId, itemEntity.userId, itemEntity.msgId);
                    if (entity != null) {
                        chatDao.delete(entity);
                    }
                    //2.更新ContactItem对应的信息
                    ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(loginUserId, itemEntity.userId);
                    if (conversationItemEntity != null) {
                        // The newest message is read after the delete. For example, deleting the
                        // last of three messages makes the second one the preview, while deleting
                        // the only message returns null and takes the else branch.
                        entity = chatDao.getLatestChatItemEntity(loginUserId, itemEntity.userId);
                        if (entity != null) {
                            conversationItemEntity.msgId = entity.msgId;
                            conversationItemEntity.msgContent = entity.msgContent;
                            conversationItemEntity.audioState = entity.audioState;
                            conversationItemEntity.logTime = entity.logTime;
                        } else {
                            // With no messages left, the preview fields are cleared, but logTime
                            // keeps its old value and unReadCount is left alone.
                            conversationItemEntity.msgId = null;
                            conversationItemEntity.msgContent = null;
                            conversationItemEntity.audioState = 0;
                        }
                        conversationItemEntity.updateTime = new Date();
                        chatDao.update(conversationItemEntity);
                    }
                }
            }

            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deleteMsg(itemEntity.msgId);
            }
        }.asLiveData();
    }

    public LiveData<List<ChatItemEntity>> loadChatItemEntities(String userId) {
        String loginUserId = LoginHelper.getLoginUserId(application);
        return chatDao.loadChatItemEntities(loginUserId, userId);
    }
}
