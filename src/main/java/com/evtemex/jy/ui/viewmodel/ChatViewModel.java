/*
 * Exposes chat screen operations to the UI by pairing each one-shot action with a MutableLiveData
 * argument holder and a result LiveData built with Transformations.switchMap over it. A caller
 * observes the result getter (for example deleteChatMessage) and then calls the matching setter.
 * Each set value makes switchMap call the repository once and forward that call's Resource to
 * observers. Reads such as loadChatItemEntities and sends such as sendTextMsg go straight to
 * MessageRepository or ChatRepository without keeping any state here. Dagger fills the repository
 * fields inside the constructor.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.db.entity.ChatAttrEntity;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.db.entity.ConversationItemEntity;
import com.evtemex.jy.di.DaggerChatViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.ChatAttributes;
import com.evtemex.jy.dto.LoadChatAttrsArgs;
import com.evtemex.jy.dto.UploadChatBackgroundArgs;
import com.evtemex.jy.repository.ChatRepository;
import com.evtemex.jy.repository.MessageRepository;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ChatViewModel extends AndroidViewModel {

    /**
     * Dagger field injection needs a non-private field; ChatViewModel_MembersInjector assigns
     * these fields directly.
     */
    @Inject
    public UserRepository userRepository;

    @Inject
    public MessageRepository messageRepository;
    @Inject
    public ChatRepository chatRepository;

    /**
     * Argument holders like this one start with no value, so their switchMap lambda does not run
     * until a setter is called; only an explicit setValue(null) reaches the null branch.
     */
    private final MutableLiveData<ChatItemEntity> deleteChatItemArgs = new MutableLiveData<>();
    /**
     * When a new argument arrives, switchMap drops the repository LiveData from the previous
     * delete and forwards only the newest one's values.
     */
    private final LiveData<Resource<Boolean>> deleteCallback;

    private final MutableLiveData<String> cleanChatArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> cleanChatCallback;

    private final MutableLiveData<UploadChatBackgroundArgs> updateChatBackground = new MutableLiveData<>();
    private final LiveData<Resource<ChatAttributes>> updateChatBackgroundCallback;

    private final MutableLiveData<String> deleteChatBackgroundArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> deleteChatBackgroundCallback;

    private final MutableLiveData<ConversationItemEntity> deleteConversationArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> deleteConversationCallback;

    private final MutableLiveData<LoadChatAttrsArgs> loadChatAttrsArgs = new MutableLiveData<>();
    private final LiveData<Resource<ChatAttrEntity>> loadChatAttrsCallback;

    public ChatViewModel(@NonNull Application application) {
        super(application);
        // Builds a new Dagger component for this instance only and fills the @Inject fields; the
        // switchMap lambdas below read those fields only when they run, which is after
        // construction.
        DaggerChatViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // switchMap calls the function only while the result has an active observer; arguments set
        // before observing are applied once observation starts, and if several are set first, only
        // the latest reaches the repository.
        loadChatAttrsCallback = Transformations.switchMap(loadChatAttrsArgs, loadChatAttrsArgs -> {
            if (loadChatAttrsArgs == null) return AbsentLiveData.create();
            // Every set value triggers a call, even with the same userId and force, because
            // switchMap does not compare inputs.
            return chatRepository.loadChatAttr(loadChatAttrsArgs.getUserId(), loadChatAttrsArgs.isForce());
        });

        deleteCallback = Transformations.switchMap(deleteChatItemArgs, chatItem -> {
            if (chatItem == null) return AbsentLiveData.create();
            return messageRepository.deleteChatMessageItem(chatItem);
        });

        cleanChatCallback = Transformations.switchMap(cleanChatArgs, userId -> {
            if (userId == null) return AbsentLiveData.create();
            return messageRepository.cleanChat(userId);
        });

        updateChatBackgroundCallback = Transformations.switchMap(updateChatBackground, args -> {
            if (args == null) return AbsentLiveData.create();
            return chatRepository.uploadChatBackgroundFile(args.userId, args.background);
        });

        deleteChatBackgroundCallback = Transformations.switchMap(deleteChatBackgroundArgs, userId -> {
            if (userId == null) return AbsentLiveData.create();
            return chatRepository.deleteChatBackground(userId);
        });

        deleteConversationCallback = Transformations.switchMap(deleteConversationArgs, chatItem -> {
            if (chatItem == null) return AbsentLiveData.create();
            return messageRepository.deleteConversationItem(chatItem);
        });
    }

    /**
     * Returns the same switchMap LiveData on every call; pair it with setLoadChatAttrsArgs to
     * start a load.
     */
    public LiveData<Resource<ChatAttrEntity>> loadChatAttrs() {
        return loadChatAttrsCallback;
    }

    /**
     * Must run on the main thread, since MutableLiveData.setValue throws when called from another
     * thread.
     */
    public void setLoadChatAttrsArgs(String userId, long time, boolean force) {
        loadChatAttrsArgs.setValue(new LoadChatAttrsArgs(userId, time, force));
    }

    /**
     * Nothing is cached in this view model, so each call asks the repository again and may give a
     * separate LiveData to observe.
     */
    public LiveData<List<ChatItemEntity>> loadChatItemEntities(String userId) {
        return messageRepository.loadChatItemEntities(userId);
    }

    public LiveData<ConversationItemEntity> loadConversationItem(String userId) {
        return messageRepository.loadConversationItem(userId);
    }

    public LiveData<Resource<Boolean>> deleteChatMessage() {
        return deleteCallback;
    }

    public void setDeleteChatItemArgs(ChatItemEntity chatItemEntity) {
        deleteChatItemArgs.setValue(chatItemEntity);
    }

    /**
     * Returns nothing; this view model exposes no result for the send methods or reSend.
     */
    public void sendTextMsg(String userId, String msg) {
        messageRepository.sendTextMsg(userId, msg);
    }

    public void sendImageMsg(String userId, File file) {
        messageRepository.sendImageMsg(userId, file);
    }

    public void sendAudioMsg(String userId, File file) {
        messageRepository.sendAudioMsg(userId, file);
    }

    public void sendShortVideoMsg(String userId, File file) {
        messageRepository.sendShortVideoMsg(userId, file);
    }

    public void sendRedPacketMsg(String userId, String money, String text) {
        messageRepository.sendRedPacketMsg(userId, money, text);
    }

    public void reSend(ChatItemEntity chatItemEntity) {
        messageRepository.resend(chatItemEntity);
    }

    public LiveData<Resource<Boolean>> clearChat() {
        return cleanChatCallback;
    }

    public void setClearChatItemsArgs(String userId) {
        cleanChatArgs.setValue(userId);
    }

    /**
     * Unlike loadChatAttrs, this returns the repository's LiveData for this one call directly,
     * bypassing loadChatAttrsArgs, so it is not switched when new arguments are set.
     */
    public LiveData<Resource<ChatAttrEntity>> loadChatAttr(String userId, boolean force) {
        return chatRepository.loadChatAttr(userId, force);
    }

    public LiveData<Resource<ChatAttributes>> updateChatBackgroundFile() {
        return updateChatBackgroundCallback;
    }

    /**
     * Wraps userId and file into one UploadChatBackgroundArgs because a MutableLiveData holds a
     * single value; the upload starts once updateChatBackgroundFile is observed.
     */
    public void setChatBackgroundFile(String userId, File file) {
        updateChatBackground.setValue(new UploadChatBackgroundArgs(userId, file));
    }

    public LiveData<Resource<Boolean>> deleteChatBackground() {
        return deleteChatBackgroundCallback;
    }

    public void setDeleteChatBackground(String userId) {
        deleteChatBackgroundArgs.setValue(userId);
    }

    public LiveData<Resource<Boolean>> deleteConversationItem() {
        return deleteConversationCallback;
    }

    public void setDeleteConversationItemArgs(ConversationItemEntity conversationItemEntity) {
        deleteConversationArgs.setValue(conversationItemEntity);
    }

    public LiveData<List<ConversationItemEntity>> loadConversationItems() {
        return messageRepository.loadConversationItems();
    }

    public LiveData<Integer> loadMsgUnReadCount() {
        return messageRepository.loadMsgUnReadCount();
    }
}
