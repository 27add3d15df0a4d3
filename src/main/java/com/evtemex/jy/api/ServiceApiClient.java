/*
 * Offers blocking wrappers around ServiceApi calls for user info, device and push state, chat
 * messages and media uploads, app upgrade checks, client parameters, ad control and broadcast
 * lists. Each method builds a Retrofit Call, runs it with execute() on the calling thread and
 * returns the parsed body. Any exception is printed and swallowed, and Retrofit gives a null body
 * for non-2xx responses, so callers get null both on a network failure and on a server error and
 * cannot tell the two apart. Calls must therefore be made off the main thread, and every result
 * must be null-checked.
 */
package com.evtemex.jy.api;

import com.evtemex.jy.db.entity.ClientParamItemEntity;
import com.evtemex.jy.dto.BroadcastItem;
import com.evtemex.jy.dto.ChatItem;
import com.evtemex.jy.dto.DTOADControl;
import com.evtemex.jy.dto.DTOAppUpgradeInfo;
import com.evtemex.jy.dto.DTOUserSimple;
import com.evtemex.jy.dto.DeviceInfo;
import com.evtemex.jy.dto.HiGroupItem;
import com.evtemex.jy.dto.KFUser;
import com.evtemex.jy.dto.MsgAudioUploadResult;
import com.evtemex.jy.dto.MsgImgUploadResult;
import com.evtemex.jy.dto.MsgShortVideoUploadResult;
import com.evtemex.jy.dto.SentMsgResult;
import com.evtemex.jy.utils.Utils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * One shared instance per Dagger component, created through ServiceApiClient_Factory with the
 * injected ServiceApi.
 */
@Singleton
public class ServiceApiClient {

    private final ServiceApi serviceApi;

    @Inject
    public ServiceApiClient(ServiceApi serviceApi) {
        this.serviceApi = serviceApi;
    }

    /**
     * Returns null when the request throws or the server answers with a non-2xx status.
     */
    public DTOUserSimple getUserSimpleInfo(String uid) {
        try {
            Call<DTOUserSimple> call = serviceApi.getUserSimple(uid);
            Response<DTOUserSimple> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The return type is Boolean, not boolean, so that null can signal failure; callers should not
     * unbox the result directly.
     */
    public Boolean updateDeviceInfo(DeviceInfo deviceInfo) {
        try {
            Call<Boolean> call = serviceApi.updateDeviceInfo(deviceInfo);
            Response<Boolean> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Boolean updatePushState(String uid, String channel, int available) {
        try {
            Call<Boolean> call = serviceApi.updatePushState(uid, channel, available);
            Response<Boolean> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * versionKey is forwarded as the only input, and a null result covers both a failure and a
     * missing body.
     */
    public DTOAppUpgradeInfo getAppUpdateInfo(String versionKey) {
        try {
            Call<DTOAppUpgradeInfo> call = serviceApi.getAppUpgradeInfo(versionKey);
            Response<DTOAppUpgradeInfo> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The content type is looked up from the main file's lowercased path and applied to both
     * parts, so the thumbnail is sent with the main file's type; a path such as /x/Photo.JPG is
     * passed to the lookup as /x/photo.jpg.
     */
    public MsgImgUploadResult uploadMsgImgFile(File thumbFile, File file) {
        try {
            String mediaType = Utils.getContentType(file.getAbsolutePath().toLowerCase());
            MediaType MEDIA_TYPE = MediaType.parse(mediaType);
            MultipartBody.Part _thumbFile = MultipartBody.Part
                    .createFormData("thumbFile", file.getName(), RequestBody.create(thumbFile, MEDIA_TYPE));
            MultipartBody.Part _file = MultipartBody.Part
                    .createFormData("file", file.getName(), RequestBody.create(file, MEDIA_TYPE));

            Call<MsgImgUploadResult> call = serviceApi.uploadMsgImageFile(_thumbFile, _file);
            Response<MsgImgUploadResult> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends a single multipart part named file, with its type looked up from the lowercased path.
     */
    public MsgAudioUploadResult uploadMsgAudioFile(File file) {
        try {
            String mediaType = Utils.getContentType(file.getAbsolutePath().toLowerCase());
            RequestBody requestBody = RequestBody.create(file, MediaType.parse(mediaType));
            MultipartBody.Part _file = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

            Call<MsgAudioUploadResult> call = serviceApi.uploadMsgAudioFile(_file);
            Response<MsgAudioUploadResult> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both parts use the main file's content type, and each part is named after its own file.
     */
    public MsgShortVideoUploadResult uploadMsgShortVideoFile(File thumbFile, File file) {
        try {
            String mediaType = Utils.getContentType(file.getAbsolutePath().toLowerCase());
            MediaType MEDIA_TYPE = MediaType.parse(mediaType);
            MultipartBody.Part _thumbFile = MultipartBody.Part
                    .createFormData("thumbFile", thumbFile.getName(), RequestBody.create(thumbFile, MEDIA_TYPE));
            MultipartBody.Part _file = MultipartBody.Part
                    .createFormData("file", file.getName(), RequestBody.create(file, MEDIA_TYPE));

            Call<MsgShortVideoUploadResult> call = serviceApi.uploadMsgShortVideoFile(_thumbFile, _file);
            Response<MsgShortVideoUploadResult> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts one chat message; msgType and sentMsgInfo are passed through as given, with no checks
     * here.
     */
    public SentMsgResult sentChatMsg(String toUserId, String msgContent, String msgType, String sentMsgInfo) {
        try {
            Call<SentMsgResult> call = serviceApi.sendMsg(toUserId, msgContent, msgType, sentMsgInfo);
            Response<SentMsgResult> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike most methods here, it returns false rather than null when the call throws, but a
     * non-2xx response still yields a null body.
     */
    public Boolean updateMsgReadState(String... msgIds) {
        try {
            Call<Boolean> call = serviceApi.updateMsgReadState(msgIds);
            Response<Boolean> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same failure rule as updateMsgReadState: false when an exception is thrown, and null for a
     * non-2xx body.
     */
    public Boolean updateMsgAudioState(String msgId) {
        try {
            Call<Boolean> call = serviceApi.updateMsgAudioState(msgId);
            Response<Boolean> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Also returns false on an exception and null for a non-2xx body.
     */
    public Boolean updateMsgRedPacketState(String msgId) {
        try {
            Call<Boolean> call = serviceApi.updateMsgRedPacketState(msgId);
            Response<Boolean> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * endTime is passed straight through as a long, and the list is null on failure rather than
     * empty.
     */
    public List<ChatItem> getChatItemList(long endTime) {
        try {
            Call<List<ChatItem>> call = serviceApi.getChatItemList(endTime);
            Response<List<ChatItem>> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The response is deserialized directly into ClientParamItemEntity, the database entity type.
     */
    public List<ClientParamItemEntity> getClientParams() {
        try {
            Call<List<ClientParamItemEntity>> call = serviceApi.getClientParams();
            Response<List<ClientParamItemEntity>> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the body of getFirstKfUser, which is null when the call fails or the body is absent.
     */
    public KFUser getKfUser() {
        try {
            Call<KFUser> call = serviceApi.getFirstKfUser();
            Response<KFUser> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards slotType and the numeric appOs unchanged; a null result means no control data was
     * obtained.
     */
    public DTOADControl getAdControl(String slotType, int appOs) {
        try {
            Call<DTOADControl> call = serviceApi.getAdControl(slotType, appOs);
            Response<DTOADControl> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null on failure, which callers must tell apart from an empty list.
     */
    public List<HiGroupItem> getHiGroupItems() {
        try {
            Call<List<HiGroupItem>> call = serviceApi.getHiGroupItems();
            Response<List<HiGroupItem>> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<BroadcastItem> getBroadcastItemList() {
        try {
            Call<List<BroadcastItem>> call = serviceApi.getBroadcastItemList();
            Response<List<BroadcastItem>> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Records a share event, and returns null rather than false when the call throws.
     */
    public Boolean addShareLog(String shareType) {
        try {
            Call<Boolean> call = serviceApi.addShareLog(shareType);
            Response<Boolean> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
