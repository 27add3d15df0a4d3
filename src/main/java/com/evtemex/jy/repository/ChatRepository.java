/*
 * Manages per-conversation chat attributes (a background image and a buy-reminder value) for the
 * logged-in user and a given userId. Upload and delete each wrap one server call in a
 * NetworkResource and patch the cached ChatAttrEntity on success. loadChatAttr uses a
 * NetworkBoundResource that serves the cached row. It fetches from the server when forced or when
 * nothing is cached. Rows are looked up by the pair of login uid and userId.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.entity.ChatAttrEntity;
import com.evtemex.jy.dto.ChatAttributes;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Singleton
public class ChatRepository {
    private final Application application;
    private final ChatDao chatDao;
    private final ServiceApi serviceApi;
    private final AppExecutors appExecutors;

    @Inject
    public ChatRepository(Application application, ChatDao chatDao, ServiceApi serviceApi, AppExecutors appExecutors) {
        this.application = application;
        this.chatDao = chatDao;
        this.serviceApi = serviceApi;
        this.appExecutors = appExecutors;
    }

    /**
     * Uploads file as the chat background for userId and stores the background and logTime that
     * the server returns.
     */
    public LiveData<Resource<ChatAttributes>> uploadChatBackgroundFile(String userId, File file) {
        return new NetworkResource<ChatAttributes>(appExecutors) {
            @Override
            protected void saveCallResult(ChatAttributes item) {
                String uid = LoginHelper.getLoginUserId(application);
                ChatAttrEntity chatAttrEntity = chatDao.getChatAttrEntity(uid, userId);
                // An existing row keeps its other fields, such as buyReminder, and only gets the
                // new background and logTime; a new row takes uid and userId from the server
                // response, not from the login lookup used for the query above.
                if (chatAttrEntity != null) {
                    chatAttrEntity.background = item.background;
                    chatAttrEntity.logTime = item.logTime;
                    chatDao.update(chatAttrEntity);
                } else {
                    chatAttrEntity = new ChatAttrEntity();
                    chatAttrEntity.uid = item.uid;
                    chatAttrEntity.userId = item.userId;
                    chatAttrEntity.background = item.background;
                    chatAttrEntity.logTime = item.logTime;
                    chatDao.save(chatAttrEntity);
                }
            }

            @Override
            protected LiveData<ApiResponse<ChatAttributes>> createCall() {
                // Lower-casing the path means PHOTO.JPG and photo.jpg give Utils.getContentType
                // the same input; OkHttp's MediaType.parse yields null for a string it cannot
                // parse, and the body then carries no content type.
                MediaType mediaType = MediaType.parse(Utils.getContentType(file.getAbsolutePath().toLowerCase()));
                RequestBody fileBody = RequestBody.create(file, mediaType);
                // The server receives the part under the form field name "file", with the file's
                // own name as its filename.
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                return serviceApi.uploadChatBackgroundFile(userId, filePart);
            }
        }.asLiveData();
    }

    /**
     * On a true reply this clears only the cached background, keeping the row and its other
     * fields; nothing is inserted when no row exists.
     */
    public LiveData<Resource<Boolean>> deleteChatBackground(String userId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(Boolean item) {
                if (item) {
                    String uid = LoginHelper.getLoginUserId(application);
                    ChatAttrEntity chatAttrEntity = chatDao.getChatAttrEntity(uid, userId);
                    if (chatAttrEntity != null) {
                        chatAttrEntity.background = null;
                        chatDao.update(chatAttrEntity);
                    }
                }
            }

            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deleteChatBackground(userId);
            }
        }.asLiveData();
    }

    /**
     * With force set to true the server is called even when a row is cached; otherwise it is
     * called only when the cached row is null.
     */
    public LiveData<Resource<ChatAttrEntity>> loadChatAttr(String userId, boolean force) {
        return new NetworkBoundResource<ChatAttrEntity, ChatAttributes>(appExecutors) {
            @Override
            protected void saveCallResult(ChatAttributes item) {
                // Unlike the upload path, this save also copies buyReminder, along with background
                // and logTime.
                String uid = LoginHelper.getLoginUserId(application);
                ChatAttrEntity chatAttrEntity = chatDao.getChatAttrEntity(uid, userId);
                if (chatAttrEntity != null) {
                    chatAttrEntity.background = item.background;
                    chatAttrEntity.buyReminder = item.buyReminder;
                    chatAttrEntity.logTime = item.logTime;
                    chatDao.update(chatAttrEntity);
                } else {
                    chatAttrEntity = new ChatAttrEntity();
                    chatAttrEntity.uid = item.uid;
                    chatAttrEntity.userId = item.userId;
                    chatAttrEntity.background = item.background;
                    chatAttrEntity.buyReminder = item.buyReminder;
                    chatAttrEntity.logTime = item.logTime;
                    chatDao.save(chatAttrEntity);
                }
            }

            @Override
            protected boolean shouldFetch(ChatAttrEntity data) {
                return force || (data == null);
            }

            @Override
            protected LiveData<ChatAttrEntity> loadFromDb() {
                String uid = LoginHelper.getLoginUserId(application);
                return chatDao.loadChatAttrEntity(uid, userId);
            }

            @Override
            protected LiveData<ApiResponse<ChatAttributes>> createCall() {
                return serviceApi.loadChatAttrItem(userId);
            }
        }.asLiveData();
    }
}
