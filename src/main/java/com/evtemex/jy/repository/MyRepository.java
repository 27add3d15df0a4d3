/*
 * Repository for the logged-in user's own profile data, joining a local cache reached through
 * UserDao with remote calls on ServiceApi and handing callers LiveData of Resource values. Cached
 * reads (profile, stats, video authentication) subclass NetworkBoundResource. Their loadFromDb,
 * shouldFetch, createCall and saveCallResult hooks choose between the stored row and a fresh
 * request, and store the reply. One-shot actions such as uploads, check-in, logout and password
 * change subclass NetworkResource, whose saveCallResult either patches a cached row or does
 * nothing. Every cache lookup is keyed by the user id LoginHelper returns at that moment, so the
 * rows read and written follow whoever is logged in.
 */
package com.evtemex.jy.repository;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.MyStatEntity;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.db.entity.VideoAuthDetailEntity;
import com.evtemex.jy.dto.BackgroundResult;
import com.evtemex.jy.dto.CheckInDetail;
import com.evtemex.jy.dto.CheckInResult;
import com.evtemex.jy.dto.DTOAvatarFileUploadResult;
import com.evtemex.jy.dto.ErrorResult;
import com.evtemex.jy.dto.MyInfo;
import com.evtemex.jy.dto.UpdateSignResult;
import com.evtemex.jy.dto.UploadAuthVideoResult;
import com.evtemex.jy.dto.UploadVerificationFileResult;
import com.evtemex.jy.dto.VideoAuthDetail;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ThumbUtils;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.utils.VideoUtils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.xlog.XLog;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Single shared instance under the injector, so every caller works through the same DAO, executors
 * and API objects.
 */
@Singleton
public class MyRepository {

    /**
     * Tag passed to XLog for the debug lines written while preparing the auth video upload.
     */
    private static final String TAG = "MyRepository";

    /**
     * Used as a context: to look up the logged-in user id and to locate local file directories for
     * sign audio and video thumbnails.
     */
    private final Application application;
    /**
     * Local cache for profile, stats, status and video-auth rows; its get methods return plain
     * entities for the save hooks, and its load methods return LiveData for the loadFromDb hooks.
     */
    private final UserDao userDao;
    /**
     * Handed to every resource object built here; how work is scheduled is decided inside those
     * classes, not in this repository.
     */
    private final AppExecutors appExecutors;

    /**
     * Remote endpoints; each createCall below returns one of its LiveData<ApiResponse<...>> calls.
     */
    private final ServiceApi serviceApi;

    /**
     * Injected constructor; the four collaborators are stored as given and no work starts here.
     */
    @Inject
    public MyRepository(final Application application,
                        final UserDao userDao,
                        final AppExecutors appExecutors,
                        final ServiceApi serviceApi) {
        this.application = application;
        this.userDao = userDao;
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
    }

    /**
     * The uid is read once, when this is called, so the returned LiveData stays tied to that user
     * even if the login changes later.
     */
    public LiveData<MyStatusEntity> loadMyStatusEntity() {
        final String uid = LoginHelper.getLoginUserId(application);
        return userDao.loadMyStatusEntity(uid);
    }

    /**
     * The write is wrapped in ExecuteResource built on the shared executors and started by
     * execute(); nothing is returned, so callers that need the new value observe
     * loadMyStatusEntity instead.
     */
    public void updateMyStatus(final MyStatusEntity entity) {
        new ExecuteResource(appExecutors) {
            @Override
            protected void process() {
                userDao.update(entity);
            }
        }.execute();
    }

    /**
     * Cache-first profile load: shouldFetch is true only when loadFromDb yields no row for the
     * logged-in uid. Once a row exists, later calls serve it unchanged until loadMyInfo(true) or
     * updateMyInfo writes new values.
     */
    public LiveData<Resource<MyInfoDetailEntity>> loadMyInfo() {
        return new NetworkBoundResource<MyInfoDetailEntity, MyInfo>(appExecutors) {

            @Override
            protected void saveCallResult(final MyInfo myInfo) {
                // The row is looked up by the login uid, not by myInfo.uid; an existing row is
                // updated field by field, so its key never changes in this branch.
                final String uid = LoginHelper.getLoginUserId(application);
                MyInfoDetailEntity existEntity = userDao.getMyInfoEntity(uid);
                if (existEntity != null) {
                    existEntity.mobile = myInfo.mobile;
                    existEntity.nickname = myInfo.nickname;
                    existEntity.avatar = myInfo.avatar;
                    existEntity.avatarThumb = myInfo.avatarThumb;
                    existEntity.background = myInfo.background;
                    existEntity.approve = myInfo.approve;
                    existEntity.gender = myInfo.gender;
                    existEntity.birthday = myInfo.birthday;
                    existEntity.bodyHeight = myInfo.bodyHeight;
                    existEntity.wx = myInfo.wx;
                    existEntity.qq = myInfo.qq;
                    existEntity.tags = myInfo.tags;
                    existEntity.signText = myInfo.signText;
                    existEntity.signAudioUrl = myInfo.signAudioUrl;
                    existEntity.signAudioDur = myInfo.signAudioDur;
                    existEntity.location = myInfo.location;
                    existEntity.vipLevel = myInfo.vipLevel;
                    existEntity.vip = myInfo.vip;
                    existEntity.verification = myInfo.verification;
                    existEntity.giftCount = myInfo.giftCount;
                    existEntity.followingCount = myInfo.followingCount;
                    existEntity.followerCount = myInfo.followerCount;
                    existEntity.visitorCount = myInfo.visitorCount;
                    existEntity.authVideoUrl = myInfo.authVideoUrl;
                    existEntity.authVideoThumbUrl = myInfo.authVideoThumbUrl;
                    existEntity.authVideoDur = myInfo.authVideoDur;
                    existEntity.roleCode = myInfo.roleCode;

                    // Writes the merged row back; uid is the only profile column this branch
                    // leaves alone.
                    userDao.update(existEntity);
                } else {
                    // No cached row yet: a fresh entity takes its key from the server payload and
                    // the same field list as the update branch. A field added to MyInfo has to be
                    // copied in both branches here and in the matching copies in
                    // loadMyInfo(boolean) and updateMyInfo.
                    MyInfoDetailEntity myInfoDetailEntity = new MyInfoDetailEntity();
                    myInfoDetailEntity.uid = myInfo.uid;
                    myInfoDetailEntity.mobile = myInfo.mobile;
                    myInfoDetailEntity.nickname = myInfo.nickname;
                    myInfoDetailEntity.avatar = myInfo.avatar;
                    myInfoDetailEntity.avatarThumb = myInfo.avatarThumb;
                    myInfoDetailEntity.background = myInfo.background;
                    myInfoDetailEntity.approve = myInfo.approve;
                    myInfoDetailEntity.gender = myInfo.gender;
                    myInfoDetailEntity.birthday = myInfo.birthday;
                    myInfoDetailEntity.bodyHeight = myInfo.bodyHeight;
                    myInfoDetailEntity.wx = myInfo.wx;
                    myInfoDetailEntity.qq = myInfo.qq;
                    myInfoDetailEntity.tags = myInfo.tags;
                    myInfoDetailEntity.signText = myInfo.signText;
                    myInfoDetailEntity.signAudioUrl = myInfo.signAudioUrl;
                    myInfoDetailEntity.signAudioDur = myInfo.signAudioDur;
                    myInfoDetailEntity.location = myInfo.location;
                    myInfoDetailEntity.vipLevel = myInfo.vipLevel;
                    myInfoDetailEntity.vip = myInfo.vip;
                    myInfoDetailEntity.verification = myInfo.verification;
                    myInfoDetailEntity.giftCount = myInfo.giftCount;
                    myInfoDetailEntity.followingCount = myInfo.followingCount;
                    myInfoDetailEntity.followerCount = myInfo.followerCount;
                    myInfoDetailEntity.visitorCount = myInfo.visitorCount;
                    myInfoDetailEntity.authVideoUrl = myInfo.authVideoUrl;
                    myInfoDetailEntity.authVideoThumbUrl = myInfo.authVideoThumbUrl;
                    myInfoDetailEntity.authVideoDur = myInfo.authVideoDur;
                    myInfoDetailEntity.roleCode = myInfo.roleCode;

                    userDao.save(myInfoDetailEntity);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable final MyInfoDetailEntity data) {
                // shouldFetch 为 true 时，查询网络
                // shouldFetch 为 false 时，返回数据库中的数据
                return data == null;
            }

            @NonNull
            @Override
            protected LiveData<MyInfoDetailEntity> loadFromDb() {
                // The uid is read on each loadFromDb call, so the query targets the user logged in
                // at that point.
                String uid = LoginHelper.getLoginUserId(application);
                return userDao.loadMyInfoEntity(uid);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<MyInfo>> createCall() {
                return serviceApi.loadMyInfo();
            }
        }.asLiveData();
    }

    /**
     * Same flow as loadMyInfo() with one extra switch. loadMyInfo(true) requests the profile even
     * when a stored row exists, while loadMyInfo(false) behaves exactly like loadMyInfo().
     */
    public LiveData<Resource<MyInfoDetailEntity>> loadMyInfo(final boolean forceRefresh) {
        return new NetworkBoundResource<MyInfoDetailEntity, MyInfo>(appExecutors) {

            @Override
            protected void saveCallResult(final MyInfo myInfo) {
                // Merges the reply exactly as the no-argument overload does; keeping the two
                // copies identical means the cached row looks the same whichever overload filled
                // it.
                final String uid = LoginHelper.getLoginUserId(application);
                MyInfoDetailEntity existEntity = userDao.getMyInfoEntity(uid);
                if (existEntity != null) {
                    existEntity.mobile = myInfo.mobile;
                    existEntity.nickname = myInfo.nickname;
                    existEntity.avatar = myInfo.avatar;
                    existEntity.avatarThumb = myInfo.avatarThumb;
                    existEntity.background = myInfo.background;
                    existEntity.approve = myInfo.approve;
                    existEntity.gender = myInfo.gender;
                    existEntity.birthday = myInfo.birthday;
                    existEntity.bodyHeight = myInfo.bodyHeight;
                    existEntity.wx = myInfo.wx;
                    existEntity.qq = myInfo.qq;
                    existEntity.tags = myInfo.tags;
                    existEntity.signText = myInfo.signText;
                    existEntity.signAudioUrl = myInfo.signAudioUrl;
                    existEntity.signAudioDur = myInfo.signAudioDur;
                    existEntity.location = myInfo.location;
                    existEntity.vipLevel = myInfo.vipLevel;
                    existEntity.vip = myInfo.vip;
                    existEntity.verification = myInfo.verification;
                    existEntity.giftCount = myInfo.giftCount;
                    existEntity.followingCount = myInfo.followingCount;
                    existEntity.followerCount = myInfo.followerCount;
                    existEntity.visitorCount = myInfo.visitorCount;
                    existEntity.authVideoUrl = myInfo.authVideoUrl;
                    existEntity.authVideoThumbUrl = myInfo.authVideoThumbUrl;
                    existEntity.authVideoDur = myInfo.authVideoDur;
                    existEntity.roleCode = myInfo.roleCode;

                    userDao.update(existEntity);
                } else {
                    MyInfoDetailEntity myInfoDetailEntity = new MyInfoDetailEntity();
                    myInfoDetailEntity.uid = myInfo.uid;
                    myInfoDetailEntity.mobile = myInfo.mobile;
                    myInfoDetailEntity.nickname = myInfo.nickname;
                    myInfoDetailEntity.avatar = myInfo.avatar;
                    myInfoDetailEntity.avatarThumb = myInfo.avatarThumb;
                    myInfoDetailEntity.background = myInfo.background;
                    myInfoDetailEntity.approve = myInfo.approve;
                    myInfoDetailEntity.gender = myInfo.gender;
                    myInfoDetailEntity.birthday = myInfo.birthday;
                    myInfoDetailEntity.bodyHeight = myInfo.bodyHeight;
                    myInfoDetailEntity.wx = myInfo.wx;
                    myInfoDetailEntity.qq = myInfo.qq;
                    myInfoDetailEntity.tags = myInfo.tags;
                    myInfoDetailEntity.signText = myInfo.signText;
                    myInfoDetailEntity.signAudioUrl = myInfo.signAudioUrl;
                    myInfoDetailEntity.signAudioDur = myInfo.signAudioDur;
                    myInfoDetailEntity.location = myInfo.location;
                    myInfoDetailEntity.vipLevel = myInfo.vipLevel;
                    myInfoDetailEntity.vip = myInfo.vip;
                    myInfoDetailEntity.verification = myInfo.verification;
                    myInfoDetailEntity.giftCount = myInfo.giftCount;
                    myInfoDetailEntity.followingCount = myInfo.followingCount;
                    myInfoDetailEntity.followerCount = myInfo.followerCount;
                    myInfoDetailEntity.visitorCount = myInfo.visitorCount;
                    myInfoDetailEntity.authVideoUrl = myInfo.authVideoUrl;
                    myInfoDetailEntity.authVideoThumbUrl = myInfo.authVideoThumbUrl;
                    myInfoDetailEntity.authVideoDur = myInfo.authVideoDur;
                    myInfoDetailEntity.roleCode = myInfo.roleCode;

                    userDao.save(myInfoDetailEntity);
                }
            }

            // Example: forceRefresh false with a non-null cached row gives false and the stored
            // row is served; forceRefresh true gives true whatever the cache holds.
            @Override
            protected boolean shouldFetch(@Nullable final MyInfoDetailEntity data) {
                // shouldFetch 为 true 时，查询网络
                // shouldFetch 为 false 时，返回数据库中的数据
                return forceRefresh || data == null;
            }

            @NonNull
            @Override
            protected LiveData<MyInfoDetailEntity> loadFromDb() {
                // As in the other overload, the uid is resolved per loadFromDb call.
                String uid = LoginHelper.getLoginUserId(application);
                return userDao.loadMyInfoEntity(uid);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<MyInfo>> createCall() {
                return serviceApi.loadMyInfo();
            }
        }.asLiveData();
    }

    /**
     * Stats load that asks the server on every call, because shouldFetch returns true. The DTO and
     * entity types are the same class, so the reply arrives as a MyStatEntity whose counters are
     * copied into the stored row.
     */
    public LiveData<Resource<MyStatEntity>> loadMyStat() {
        return new NetworkBoundResource<MyStatEntity, MyStatEntity>(appExecutors) {

            @Override
            protected void saveCallResult(final MyStatEntity item) {
                final String uid = LoginHelper.getLoginUserId(application);

                // Only the four counters are copied; any other columns of an existing row keep
                // their values.
                MyStatEntity existEntity = userDao.getMyStatEntity(uid);
                if (existEntity != null) {
                    existEntity.giftCount = item.giftCount;
                    existEntity.visitorCount = item.visitorCount;
                    existEntity.followingCount = item.followingCount;
                    existEntity.followerCount = item.followerCount;
                    userDao.update(existEntity);
                } else {
                    MyStatEntity myStatEntity = new MyStatEntity();
                    // The new row's key is the login uid, whereas the profile insert above takes
                    // its key from the payload.
                    myStatEntity.uid = uid;
                    myStatEntity.giftCount = item.giftCount;
                    myStatEntity.visitorCount = item.visitorCount;
                    myStatEntity.followingCount = item.followingCount;
                    myStatEntity.followerCount = item.followerCount;
                    userDao.save(myStatEntity);
                }
            }

            @NonNull
            @Override
            protected LiveData<MyStatEntity> loadFromDb() {
                String uid = LoginHelper.getLoginUserId(application);
                return userDao.loadMyStatEntity(uid);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<MyStatEntity>> createCall() {
                // The reply type is the entity class itself, so no DTO-to-entity mapping is needed
                // beyond the counter copy in saveCallResult.
                return serviceApi.loadMyStat();
            }

            // Hard-wired to true, so each loadMyStat call issues a request regardless of what the
            // cache holds.
            @Override
            protected boolean shouldFetch(@Nullable final MyStatEntity data) {
                // shouldFetch 为 true 时，查询网络
                // shouldFetch 为 false 时，返回数据库中的数据
                return true;
            }
        }.asLiveData();
    }

    /**
     * Uploads one image file as a multipart part and caches nothing; the
     * UploadVerificationFileResult goes straight to the caller.
     */
    public LiveData<Resource<UploadVerificationFileResult>> uploadVerificationFile(final File file) {
        return new NetworkResource<UploadVerificationFileResult>(appExecutors) {

            @Override
            protected void saveCallResult(final UploadVerificationFileResult item) {
                // ignore
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<UploadVerificationFileResult>> createCall() {
                // The lowercased absolute path is what Utils.getContentType receives, so a file
                // named ID.JPG is passed as id.jpg. MediaType.parse returns null for a string it
                // cannot parse, and OkHttp then builds the part without a content type.
                MediaType mediaType = MediaType.parse(Utils.getContentType(file.getAbsolutePath().toLowerCase()));
                // OkHttp reads the file when the body is written, not here, so the file must still
                // be on disk when the request is sent.
                RequestBody requestFile = RequestBody.create(file, mediaType);
                // The part's form field is named file and its filename is the local file's name
                // without directories.
                MultipartBody.Part fileMultipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                return serviceApi.uploadVerificationFile(fileMultipartBody);
            }
        }.asLiveData();
    }

    /**
     * Sends the five verification strings as they are; nothing is stored locally, so the Boolean
     * in the Resource is the only record of the outcome.
     */
    public LiveData<Resource<Boolean>> addVerification(final String name,
                                                       final String idNumber,
                                                       final String photoFront,
                                                       final String photoBack,
                                                       final String photoHand) {
        return new NetworkResource<Boolean>(appExecutors) {

            @Override
            protected void saveCallResult(final Boolean item) {
                // ignore
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.addVerification(name, idNumber, photoFront, photoBack, photoHand);
            }
        }.asLiveData();
    }

    /**
     * Check-in details are requested on every call and never cached, so each observer gets the
     * server's current answer.
     */
    public LiveData<Resource<CheckInDetail>> loadMyCheckInInfo() {
        return new NetworkResource<CheckInDetail>(appExecutors) {

            @Override
            protected void saveCallResult(final CheckInDetail item) {
                // ignore
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<CheckInDetail>> createCall() {
                return serviceApi.loadCheckInInfo();
            }
        }.asLiveData();
    }

    /**
     * Performs the check-in and passes the result through without touching the database; stored
     * check-in state, if any is wanted, has to come from loadMyCheckInInfo.
     */
    public LiveData<Resource<CheckInResult>> addCheckIn() {
        return new NetworkResource<CheckInResult>(appExecutors) {

            @Override
            protected void saveCallResult(final CheckInResult item) {
                // ignore
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<CheckInResult>> createCall() {
                return serviceApi.addCheckIn();
            }
        }.asLiveData();
    }

    /**
     * Sends the given entity to the server, then caches the profile the server replies with rather
     * than the entity sent, so the cache holds whatever values the server returns.
     */
    public LiveData<Resource<MyInfo>> updateMyInfo(MyInfoDetailEntity myInfoDetailEntity) {
        return new NetworkResource<MyInfo>(appExecutors) {

            @Override
            protected void saveCallResult(final MyInfo myInfo) {
                // Same merge as in the loads: update the row found by login uid, or insert one
                // keyed by the payload uid.
                final String uid = LoginHelper.getLoginUserId(application);
                MyInfoDetailEntity existEntity = userDao.getMyInfoEntity(uid);
                if (existEntity != null) {
                    existEntity.mobile = myInfo.mobile;
                    existEntity.nickname = myInfo.nickname;
                    existEntity.avatar = myInfo.avatar;
                    existEntity.avatarThumb = myInfo.avatarThumb;
                    existEntity.background = myInfo.background;
                    existEntity.approve = myInfo.approve;
                    existEntity.gender = myInfo.gender;
                    existEntity.birthday = myInfo.birthday;
                    existEntity.bodyHeight = myInfo.bodyHeight;
                    existEntity.wx = myInfo.wx;
                    existEntity.qq = myInfo.qq;
                    existEntity.tags = myInfo.tags;
                    existEntity.signText = myInfo.signText;
                    existEntity.signAudioUrl = myInfo.signAudioUrl;
                    existEntity.signAudioDur = myInfo.signAudioDur;
                    existEntity.location = myInfo.location;
                    existEntity.vipLevel = myInfo.vipLevel;
                    existEntity.vip = myInfo.vip;
                    existEntity.verification = myInfo.verification;
                    existEntity.giftCount = myInfo.giftCount;
                    existEntity.followingCount = myInfo.followingCount;
                    existEntity.followerCount = myInfo.followerCount;
                    existEntity.visitorCount = myInfo.visitorCount;
                    existEntity.authVideoUrl = myInfo.authVideoUrl;
                    existEntity.authVideoThumbUrl = myInfo.authVideoThumbUrl;
                    existEntity.authVideoDur = myInfo.authVideoDur;
                    existEntity.roleCode = myInfo.roleCode;

                    userDao.update(existEntity);
                } else {
                    // This local shadows the method parameter of the same name only inside this
                    // branch; createCall still sees the parameter.
                    MyInfoDetailEntity myInfoDetailEntity = new MyInfoDetailEntity();
                    myInfoDetailEntity.uid = myInfo.uid;
                    myInfoDetailEntity.mobile = myInfo.mobile;
                    myInfoDetailEntity.nickname = myInfo.nickname;
                    myInfoDetailEntity.avatar = myInfo.avatar;
                    myInfoDetailEntity.avatarThumb = myInfo.avatarThumb;
                    myInfoDetailEntity.background = myInfo.background;
                    myInfoDetailEntity.approve = myInfo.approve;
                    myInfoDetailEntity.gender = myInfo.gender;
                    myInfoDetailEntity.birthday = myInfo.birthday;
                    myInfoDetailEntity.bodyHeight = myInfo.bodyHeight;
                    myInfoDetailEntity.wx = myInfo.wx;
                    myInfoDetailEntity.qq = myInfo.qq;
                    myInfoDetailEntity.tags = myInfo.tags;
                    myInfoDetailEntity.signText = myInfo.signText;
                    myInfoDetailEntity.signAudioUrl = myInfo.signAudioUrl;
                    myInfoDetailEntity.signAudioDur = myInfo.signAudioDur;
                    myInfoDetailEntity.location = myInfo.location;
                    myInfoDetailEntity.vipLevel = myInfo.vipLevel;
                    myInfoDetailEntity.vip = myInfo.vip;
                    myInfoDetailEntity.verification = myInfo.verification;
                    myInfoDetailEntity.giftCount = myInfo.giftCount;
                    myInfoDetailEntity.followingCount = myInfo.followingCount;
                    myInfoDetailEntity.followerCount = myInfo.followerCount;
                    myInfoDetailEntity.visitorCount = myInfo.visitorCount;
                    myInfoDetailEntity.authVideoUrl = myInfo.authVideoUrl;
                    myInfoDetailEntity.authVideoThumbUrl = myInfo.authVideoThumbUrl;
                    myInfoDetailEntity.authVideoDur = myInfo.authVideoDur;
                    myInfoDetailEntity.roleCode = myInfo.roleCode;

                    userDao.save(myInfoDetailEntity);
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<MyInfo>> createCall() {
                // Refers to updateMyInfo's parameter, captured by the anonymous class.
                return serviceApi.updateMyInfo(myInfoDetailEntity);
            }
        }.asLiveData();
    }

    /**
     * Uploads a new profile background and, on success, stores the returned image URL in the
     * cached profile.
     */
    public LiveData<Resource<BackgroundResult>> uploadBackgroundFile(final File file) {
        return new NetworkResource<BackgroundResult>(appExecutors) {
            @Override
            protected void saveCallResult(BackgroundResult backgroundResult) {
                final String uid = LoginHelper.getLoginUserId(application);
                MyInfoDetailEntity myInfoDetailEntity = userDao.getMyInfoEntity(uid);
                // With no cached profile row nothing is inserted and the returned URL is not kept
                // in the cache.
                if (myInfoDetailEntity != null) {
                    myInfoDetailEntity.background = backgroundResult.imgUrl;
                    userDao.update(myInfoDetailEntity);
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BackgroundResult>> createCall() {
                MediaType mediaType = MediaType.parse(Utils.getContentType(file.getAbsolutePath().toLowerCase()));
                RequestBody requestFile = RequestBody.create(file, mediaType);
                // Same multipart construction as the verification upload: lowercased path for the
                // content type and form field file.
                MultipartBody.Part fileMultipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                return serviceApi.uploadBackgroundFile(fileMultipartBody);
            }
        }.asLiveData();
    }

    /**
     * Uploads a new avatar. The reply carries a full image URL and a thumbnail URL, and both
     * replace the cached pair in one update.
     */
    public LiveData<Resource<DTOAvatarFileUploadResult>> updateAvatar(final File file) {
        return new NetworkResource<DTOAvatarFileUploadResult>(appExecutors) {
            @Override
            protected void saveCallResult(DTOAvatarFileUploadResult item) {
                final String uid = LoginHelper.getLoginUserId(application);
                MyInfoDetailEntity myInfoDetailEntity = userDao.getMyInfoEntity(uid);
                // Skipped when no profile row is cached; the Resource still reaches the caller
                // either way.
                if (myInfoDetailEntity != null) {
                    myInfoDetailEntity.avatar = item.imgUrl;
                    myInfoDetailEntity.avatarThumb = item.thumbUrl;
                    userDao.update(myInfoDetailEntity);
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<DTOAvatarFileUploadResult>> createCall() {
                MediaType mediaType = MediaType.parse(Utils.getContentType(file.getAbsolutePath().toLowerCase()));
                RequestBody requestFile = RequestBody.create(file, mediaType);
                // The part is built exactly as in the other single-file uploads, only the endpoint
                // differs.
                MultipartBody.Part fileMultipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                return serviceApi.updateAvatarFile(fileMultipartBody);
            }
        }.asLiveData();
    }

    /**
     * Asks the server to end the session; this method leaves the local cache as it is.
     */
    public LiveData<Resource<Boolean>> logout() {
        return new NetworkResource<Boolean>(appExecutors) {

            @Override
            protected void saveCallResult(final Boolean item) {
                // ignore
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.logout();
            }
        }.asLiveData();
    }

    /**
     * Changes the password on the server; the reply is typed as ErrorResult and nothing is cached.
     */
    public LiveData<Resource<ErrorResult>> changePassword(final String oldPassword, final String password) {
        return new NetworkResource<ErrorResult>(appExecutors) {
            @Override
            protected void saveCallResult(final ErrorResult item) {
                // ignore
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ErrorResult>> createCall() {
                return serviceApi.updatePassword(oldPassword, password);
            }
        }.asLiveData();
    }

    /**
     * Sets or clears the signature text and optional voice clip. The audio part is attached only
     * when remove is false and a non-blank path is given. audioDur is sent as passed.
     */
    public LiveData<Resource<UpdateSignResult>> updateSign(final String signText,
                                                           final boolean remove,
                                                           final String signAudioFile,
                                                           final int audioDur) {
        return new NetworkResource<UpdateSignResult>(appExecutors) {
            @Override
            protected void saveCallResult(final UpdateSignResult item) {
                // The cache gets the server's values, so the stored audio URL and duration are
                // those in the reply, not the local file path.
                final String uid = LoginHelper.getLoginUserId(application);
                MyInfoDetailEntity myInfoDetailEntity = userDao.getMyInfoEntity(uid);
                if (myInfoDetailEntity != null) {
                    myInfoDetailEntity.signText = item.signText;
                    myInfoDetailEntity.signAudioUrl = item.signAudioUrl;
                    myInfoDetailEntity.signAudioDur = item.signAudioDur;
                    userDao.update(myInfoDetailEntity);
                }

                // Any non-blank signAudioFile is kept locally under the name taken from the reply
                // URL. For example, a URL ending in /sign/abc.aac gives target abc.aac in the sign
                // directory, after which the original recording is deleted.
                if (StringUtils.isNotBlank(signAudioFile)) {
                    String fileName = FilenameUtils.getName(item.signAudioUrl);
                    try {
                        File source = new File(signAudioFile);
                        File target = new File(LocalFileUtils.getSignFileDirectory(application), fileName);
                        // copyFile replaces an existing target of the same name; the source is
                        // deleted only if the copy did not throw, so a failed copy leaves the
                        // recording where it was.
                        FileUtils.copyFile(source, target);
                        FileUtils.deleteQuietly(new File(signAudioFile));
                    } catch (Exception ex) {
                        // Copy errors are only printed; the cache update above has already
                        // happened and is not rolled back.
                        ex.printStackTrace();
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<UpdateSignResult>> createCall() {
                // Stays null when removing or when no clip path is given, and is passed to
                // updateSign as null in that case.
                MultipartBody.Part fileMultipartBody = null;
                if (!remove && StringUtils.isNotBlank(signAudioFile)) {
                    File file = new File(signAudioFile);
                    MediaType mediaType = MediaType.parse(Utils.getContentType(file.getAbsolutePath().toLowerCase()));
                    RequestBody requestFile = RequestBody.create(file, mediaType);
                    fileMultipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                }
                // remove ? 1 : 0 turns the flag into the integer the endpoint takes: 1 when
                // clearing, 0 when setting.
                return serviceApi.updateSign(signText,
                        remove ? 1 : 0,
                        audioDur,
                        fileMultipartBody);
            }
        }.asLiveData();
    }

    /**
     * Uploads a video with a generated cover image, then stores the returned URLs, duration and
     * approval state in the second video slot of the cached auth record.
     */
    public LiveData<Resource<UploadAuthVideoResult>> uploadAuthVideo(final String videoFilePath,
                                                                     final String videoThumbFilePath,
                                                                     final int videoDuration) {
        return new NetworkResource<UploadAuthVideoResult>(appExecutors) {

            @Override
            protected void saveCallResult(final UploadAuthVideoResult item) {
                final String uid = LoginHelper.getLoginUserId(application);
                // Only the slot-2 columns and approveState are written; the first slot's values in
                // an existing row stay as they were.
                VideoAuthDetailEntity videoAuthDetailEntity = userDao.getVideoAuthDetailEntity(uid);
                if (videoAuthDetailEntity != null) {
                    videoAuthDetailEntity.videoUrl2 = item.videoUrl;
                    videoAuthDetailEntity.videoThumbUrl2 = item.videoThumbUrl;
                    videoAuthDetailEntity.videoDur2 = item.videoDur;
                    videoAuthDetailEntity.approveState = item.approveState;
                    userDao.update(videoAuthDetailEntity);
                } else {
                    VideoAuthDetailEntity entity = new VideoAuthDetailEntity();
                    entity.uid = uid;
                    entity.videoUrl2 = item.videoUrl;
                    entity.videoThumbUrl2 = item.videoThumbUrl;
                    entity.videoDur2 = item.videoDur;
                    entity.approveState = item.approveState;
                    userDao.save(entity);
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<UploadAuthVideoResult>> createCall() {
                XLog.d(TAG, "videoFile - {}, videoThumbFile - {}, duration - {}", videoFilePath, videoThumbFilePath, videoDuration);

                // createVideoPart
                File video = new File(videoFilePath);
                // Form fields videoFile and videoThumbFile carry the two files; here the content
                // type comes from the File overload of Utils.getContentType, without lowercasing.
                MultipartBody.Part videoPart = MultipartBody.Part.createFormData("videoFile", video.getName(), RequestBody.create(video, MediaType.parse(Utils.getContentType(video))));

                // The duration sent to the server is the one VideoUtils measures from the video
                // file.
                int duration = VideoUtils.getVideoDuration(videoFilePath);

                // createVideoCover
                Bitmap bitmap = ThumbUtils.createChatVideoThumb(application.getApplicationContext(), videoFilePath);
                // The cover is a bitmap taken from the video by ThumbUtils and written to a file
                // by LocalFileUtils, and that file is what the cover part uploads.
                File videoThumb = LocalFileUtils.saveMsgVideoThumbFile(application.getApplicationContext(), bitmap);

                XLog.d(TAG, "video file - " + videoFilePath);
                XLog.d(TAG, "video duration - " + duration);
                XLog.d(TAG, "video thumb file - " + videoThumb.getAbsolutePath());

                // createVideoCoverPart
                MultipartBody.Part coverPart = MultipartBody.Part.createFormData("videoThumbFile", videoThumb.getName(), RequestBody.create(videoThumb, MediaType.parse(Utils.getContentType(videoThumb))));

                // Video, cover and measured duration go out in one call.
                return serviceApi.uploadAuthVideo(videoPart, coverPart, duration);
            }
        }.asLiveData();
    }

    /**
     * Video-auth status that asks the server on every call, since shouldFetch returns true; each
     * reply replaces the cached row as a whole.
     */
    public LiveData<Resource<VideoAuthDetailEntity>> loadVideoAuthDetail() {
        return new NetworkBoundResource<VideoAuthDetailEntity, VideoAuthDetail>(appExecutors) {
            @Override
            protected void saveCallResult(VideoAuthDetail item) {
                final String uid = LoginHelper.getLoginUserId(application);

                VideoAuthDetailEntity existEntity = userDao.getVideoAuthDetailEntity(uid);
                if (existEntity != null) {
                    // Deleting and saving a new entity, instead of updating, means any column not
                    // copied below is reset to the new entity's default rather than kept from the
                    // old row.
                    userDao.delete(existEntity);
                }

                // The key is the login uid; both video slots and approveState come straight from
                // the reply.
                VideoAuthDetailEntity videoAuthDetailEntity = new VideoAuthDetailEntity();
                videoAuthDetailEntity.uid = uid;
                videoAuthDetailEntity.videoUrl1 = item.videoUrl1;
                videoAuthDetailEntity.videoThumbUrl1 = item.videoThumbUrl1;
                videoAuthDetailEntity.videoDur1 = item.videoDur1;
                videoAuthDetailEntity.videoUrl2 = item.videoUrl2;
                videoAuthDetailEntity.videoThumbUrl2 = item.videoThumbUrl2;
                videoAuthDetailEntity.videoDur2 = item.videoDur2;
                videoAuthDetailEntity.approveState = item.approveState;
                userDao.save(videoAuthDetailEntity);
            }

            @NonNull
            @Override
            protected LiveData<VideoAuthDetailEntity> loadFromDb() {
                final String uid = LoginHelper.getLoginUserId(application);
                // Observes the row keyed by the uid resolved when loadFromDb runs.
                return userDao.loadVideoAuthDetailEntity(uid);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<VideoAuthDetail>> createCall() {
                return serviceApi.loadVideoAuthDetail();
            }

            @Override
            protected boolean shouldFetch(@Nullable VideoAuthDetailEntity data) {
                // Always true, so each call goes to the network and then overwrites the cached
                // record.
                return true;
            }
        }.asLiveData();
    }
}
