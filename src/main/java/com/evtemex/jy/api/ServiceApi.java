/*
 * Declares the backend HTTP endpoints the app calls, in the form Retrofit needs to generate an
 * implementation at runtime. Each method maps to one relative path with GET or POST. Its
 * parameters become query-string entries, url-encoded form fields, multipart parts, or a body
 * serialized by the configured converter. Methods return either a Retrofit Call, which the caller
 * runs with execute or enqueue, or a LiveData of ApiResponse, which Retrofit can only build when a
 * matching call adapter factory is registered. A few paths are declared in both styles, and the
 * interface itself holds no state.
 */
package com.evtemex.jy.api;

import androidx.lifecycle.LiveData;

import com.evtemex.jy.db.entity.BlackListItemEntity;
import com.evtemex.jy.db.entity.ClientParamItemEntity;
import com.evtemex.jy.db.entity.LwArticleDetailEntity;
import com.evtemex.jy.db.entity.LwArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwSubCategoryEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.MyStatEntity;
import com.evtemex.jy.db.entity.RankCharmEntity;
import com.evtemex.jy.db.entity.RankRichEntity;
import com.evtemex.jy.db.entity.VipEntity;
import com.evtemex.jy.db.entity.VisitorItemEntity;
import com.evtemex.jy.db.entity.WalletEntity;
import com.evtemex.jy.dto.ActiveCommentItem;
import com.evtemex.jy.dto.BackgroundResult;
import com.evtemex.jy.dto.BroadcastItem;
import com.evtemex.jy.dto.ChatAttributes;
import com.evtemex.jy.dto.ChatItem;
import com.evtemex.jy.dto.CheckInDetail;
import com.evtemex.jy.dto.CheckInResult;
import com.evtemex.jy.dto.DTOADControl;
import com.evtemex.jy.dto.DTOAppUpgradeInfo;
import com.evtemex.jy.dto.DTOAvatarFileUploadResult;
import com.evtemex.jy.dto.DTOUserDetail;
import com.evtemex.jy.dto.DTOUserSimple;
import com.evtemex.jy.dto.DeviceInfo;
import com.evtemex.jy.dto.ErrorResult;
import com.evtemex.jy.dto.FeaturedUserItem;
import com.evtemex.jy.dto.FollowerItem;
import com.evtemex.jy.dto.FollowingActiveItem;
import com.evtemex.jy.dto.FollowingItem;
import com.evtemex.jy.dto.GiftItem;
import com.evtemex.jy.dto.HiGroupItem;
import com.evtemex.jy.dto.KFUser;
import com.evtemex.jy.dto.LocationObject;
import com.evtemex.jy.dto.LoginInfo;
import com.evtemex.jy.dto.MobileBindResult;
import com.evtemex.jy.dto.MobileRegisterResult;
import com.evtemex.jy.dto.MsgAudioUploadResult;
import com.evtemex.jy.dto.MsgImgUploadResult;
import com.evtemex.jy.dto.MsgShortVideoUploadResult;
import com.evtemex.jy.dto.MyActiveItem;
import com.evtemex.jy.dto.MyGiftItem;
import com.evtemex.jy.dto.MyInfo;
import com.evtemex.jy.dto.MyPhotoItem;
import com.evtemex.jy.dto.NearbyUserItem;
import com.evtemex.jy.dto.NewUserItem;
import com.evtemex.jy.dto.PhotoCommentItem;
import com.evtemex.jy.dto.PhotoUser;
import com.evtemex.jy.dto.QBPriceList;
import com.evtemex.jy.dto.QbOrderResult;
import com.evtemex.jy.dto.RecommendUserItem;
import com.evtemex.jy.dto.RedPacketInfo;
import com.evtemex.jy.dto.RedPacketItem;
import com.evtemex.jy.dto.SameCityUserItem;
import com.evtemex.jy.dto.SearchResultItem;
import com.evtemex.jy.dto.SentMsgResult;
import com.evtemex.jy.dto.ShakeItem;
import com.evtemex.jy.dto.ShareAppReward;
import com.evtemex.jy.dto.ShareInfo;
import com.evtemex.jy.dto.ShellOrderResult;
import com.evtemex.jy.dto.ShellShelfItem;
import com.evtemex.jy.dto.TaActiveItem;
import com.evtemex.jy.dto.TagItem;
import com.evtemex.jy.dto.UpdateSignResult;
import com.evtemex.jy.dto.UploadAuthVideoResult;
import com.evtemex.jy.dto.UploadVerificationFileResult;
import com.evtemex.jy.dto.UserActive;
import com.evtemex.jy.dto.UserPhoto;
import com.evtemex.jy.dto.VideoAuthDetail;
import com.evtemex.jy.dto.VipOrderResult;
import com.evtemex.jy.dto.VipPriceList;
import com.evtemex.jy.dto.WalletLogItem;
import com.evtemex.jy.dto.WxPayParams;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit resolves each relative path here, none of which starts with a slash, against the base
 * URL given to the builder. That base URL must end with a slash, or Retrofit rejects it.
 * Annotation errors surface when a method is first invoked unless the builder validates eagerly.
 */
public interface ServiceApi {
    /**
     * The mobile number travels as a form field in the POST body rather than in the URL, and the
     * Boolean outcome arrives wrapped in ApiResponse.
     */
    @FormUrlEncoded
    @POST("sms/register/verification/code")
    LiveData<ApiResponse<Boolean>> getRegisterSmsCode(@Field("mobile") String mobile);

    /**
     * This is the Call form of the same path that loadUserSimple uses. Calling execute blocks the
     * current thread, so on Android it belongs off the main thread, while enqueue delivers the
     * result on a callback.
     */
    @GET("user/info/simple")
    Call<DTOUserSimple> getUserSimple(@Query("userId") String userId);

    @GET("hi/group/items")
    Call<List<HiGroupItem>> getHiGroupItems();

    /**
     * This shares its path with loadClientParams, but the Call form lets code that is not
     * observing LiveData fetch the same list.
     */
    @GET("app/client/params")
    Call<List<ClientParamItemEntity>> getClientParams();

    @GET("app/upgrade/info")
    Call<DTOAppUpgradeInfo> getAppUpgradeInfo(@Query("publishChannel") String channel);

    /**
     * This path is declared twice, here as a Call and just below as LiveData, so the same lookup
     * serves both calling styles.
     */
    @GET("kf/first/kf")
    Call<KFUser> getFirstKfUser();

    @GET("kf/first/kf")
    LiveData<ApiResponse<KFUser>> loadFirstKfUser();

    @GET("broadcast/items")
    Call<List<BroadcastItem>> getBroadcastItemList();

    /**
     * Because clientVersion is a primitive int it is always sent; a value of 12 produces
     * clientVersion=12 next to publishChannel.
     */
    @GET("app/ad/control")
    Call<DTOADControl> getAdControl(@Query("publishChannel") String channel
            , @Query("clientVersion") int clientVersion);

    /**
     * The long is written in decimal, so 0 is sent as lt=0; unlike a boxed value, it can never be
     * dropped.
     */
    @GET("chat/msg/list")
    Call<List<ChatItem>> getChatItemList(@Query("lt") long time);

    /**
     * All four values go as form fields, and any that is null is left out of the body rather than
     * sent as an empty string.
     */
    @FormUrlEncoded
    @POST("chat/msg/send")
    Call<SentMsgResult> sendMsg(@Field("msgType") String type, @Field("userId") String userId
            , @Field("msgId") String msgId, @Field("msgContent") String msgContent);

    @Multipart
    @POST("chat/image/upload")
    Call<MsgImgUploadResult> uploadMsgImageFile(@Part MultipartBody.Part imgFile
            , @Part MultipartBody.Part thumbFile);

    /**
     * This follows the same pattern as the image upload, with one video part plus an optional
     * thumbnail part built by the caller.
     */
    @Multipart
    @POST("chat/short/video/upload")
    Call<MsgShortVideoUploadResult> uploadMsgShortVideoFile(@Part MultipartBody.Part videoFile
            , @Part MultipartBody.Part thumbFile);

    @Multipart
    @POST("chat/audio/upload")
    Call<MsgAudioUploadResult> uploadMsgAudioFile(@Part MultipartBody.Part audioFile);

    /**
     * Each delete here posts a single id field and reports success only as a Boolean inside
     * ApiResponse.
     */
    @FormUrlEncoded
    @POST("chat/msg/delete")
    LiveData<ApiResponse<Boolean>> deleteMsg(@Field("msgId") String msgId);

    @FormUrlEncoded
    @POST("chat/delete")
    LiveData<ApiResponse<Boolean>> deleteChat(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("chat/background/delete")
    LiveData<ApiResponse<Boolean>> deleteChatBackground(@Field("userId") String userId);

    @GET("myActive/list")
    LiveData<ApiResponse<List<MyActiveItem>>> loadMyActiveItems();

    @FormUrlEncoded
    @POST("myActive/delete")
    LiveData<ApiResponse<Boolean>> deleteActive(@Field("activeId") String activeId);

    @GET("userActive/all")
    LiveData<ApiResponse<List<UserActive>>> loadUserActiveItems();

    @GET("userActive/following/active/list")
    LiveData<ApiResponse<List<FollowingActiveItem>>> loadFollowingActiveItems();

    @GET("userActive/list")
    LiveData<ApiResponse<List<TaActiveItem>>> loadTaActiveList(@Query("userId") String userId);

    @GET("userActive/detail")
    LiveData<ApiResponse<UserActive>> loadUserActiveItem(@Query("activeId") String activeId);

    /**
     * Both ids are query parameters, and when commentId is null Retrofit drops it, so the request
     * carries only activeId.
     */
    @GET("activeComment/list")
    LiveData<ApiResponse<List<ActiveCommentItem>>> loadActiveCommentList(
            @Query("activeId") String activeId, @Query("commentId") String commentId);

    /**
     * A null atUserId is omitted from the form body, so a comment can be posted without the
     * at-user field.
     */
    @FormUrlEncoded
    @POST("activeComment/add")
    LiveData<ApiResponse<ActiveCommentItem>> addActiveComment(
            @Field("activeId") String activeId, @Field("text") String text
            , @Field("atUserId") String atUserId);

    /**
     * This and deleteActiveLike form a pair on the same activeId field, differing only in the path
     * suffix.
     */
    @FormUrlEncoded
    @POST("userActive/like/add")
    LiveData<ApiResponse<Boolean>> addActiveLike(@Field("activeId") String activeId);

    @FormUrlEncoded
    @POST("userActive/like/cancel")
    LiveData<ApiResponse<Boolean>> deleteActiveLike(@Field("activeId") String activeId);

    @FormUrlEncoded
    @POST("activeComment/delete")
    LiveData<ApiResponse<Boolean>> deleteActiveComment(@Field("commentId") String commentId);

    @GET("userActive/last")
    LiveData<ApiResponse<UserActive>> loadUserLastActiveItem(@Query("userId") String userId);

    /**
     * Retrofit percent-escapes kw when it builds the URL, so the caller passes raw search text.
     */
    @GET("search/items")
    LiveData<ApiResponse<List<SearchResultItem>>> search(@Query("kw") String kw);

    @GET("userPhoto/list")
    LiveData<ApiResponse<List<UserPhoto>>> getUserPhotoList(@Query("userId") String userId);

    @GET("userPhoto/detail")
    LiveData<ApiResponse<UserPhoto>> loadUserPhotoDetail(@Query("fileId") String fileId);

    @GET("myPhoto/list")
    LiveData<ApiResponse<List<MyPhotoItem>>> loadMyPhotoList();

    /**
     * The list is read from a myPhoto path, while adding a comment and liking use userPhoto paths,
     * so the two families are not interchangeable.
     */
    @GET("myPhoto/comment/list")
    LiveData<ApiResponse<List<PhotoCommentItem>>> loadPhotoCommentList(@Query("fileId") String fileId);
    @FormUrlEncoded
    @POST("userPhoto/comment/add")
    LiveData<ApiResponse<Boolean>> addPhotoComment(@Field("fileId") String fileId
            , @Field("comment") String comment);

    @FormUrlEncoded
    @POST("userPhoto/like/add")
    LiveData<ApiResponse<Boolean>> addPhotoLike(@Field("fileId") String fileId);

    @FormUrlEncoded
    @POST("userPhoto/like/cancel")
    LiveData<ApiResponse<Boolean>> deletePhotoLike(@Field("fileId") String fileId);

    /**
     * This posts only the fileId, and the response is a Boolean wrapped like the other writes.
     */
    @FormUrlEncoded
    @POST("userPhoto/play/count/add")
    LiveData<ApiResponse<Boolean>> addVideoPlayCount(@Field("fileId") String fileId);

    @FormUrlEncoded
    @POST("myPhoto/comment/delete")
    LiveData<ApiResponse<Boolean>> deletePhotoComment(@Field("commentId") String commentId);
    @FormUrlEncoded
    @POST("myPhoto/delete")
    LiveData<ApiResponse<Boolean>> deletePhoto(@Field("fileId") String fileId);
    /**
     * Each array element becomes its own part. If the array is empty or null there are no parts at
     * all, and OkHttp refuses to build a multipart body with none, so the call fails before
     * sending.
     */
    @Multipart
    @POST("myPhoto/images/upload")
    LiveData<ApiResponse<MyPhotoItem[]>> uploadPhotoFiles(@Part MultipartBody.Part[] imgFiles);

    /**
     * videoDur is a named part whose content comes from the registered request-body converter;
     * because it is a primitive it is always present, even when both file parts are null.
     */
    @Multipart
    @POST("myPhoto/video/upload")
    LiveData<ApiResponse<MyPhotoItem>> uploadVideoFile(@Part MultipartBody.Part videoFile
            , @Part MultipartBody.Part videoThumbFile, @Part("videoDur") int videoDur);

    @GET("rank/charm/items")
    LiveData<ApiResponse<List<RankCharmEntity>>> loadCharmRank();

    @GET("rank/rich/items")
    LiveData<ApiResponse<List<RankRichEntity>>> loadRichRank();

    /**
     * Follow and unfollow both post the target userId as a form field and differ only in path.
     */
    @FormUrlEncoded
    @POST("following/add")
    LiveData<ApiResponse<Boolean>> addFollowingUser(@Field("userId") String userId);
    @FormUrlEncoded
    @POST("following/delete")
    LiveData<ApiResponse<Boolean>> deleteFollowingUser(@Field("userId") String userId);

    @GET("following/list")
    LiveData<ApiResponse<List<FollowingItem>>> loadFollowingItem();

    @GET("follower/list")
    LiveData<ApiResponse<List<FollowerItem>>> loadFollowers();

    @GET("lwArticle/choice/article/list")
    LiveData<ApiResponse<List<LwChoiceArticleSummaryEntity>>> loadLwChoiceArticleSummaryList();

    @GET("lwArticle/hot/article/list")
    LiveData<ApiResponse<List<LwHotArticleSummaryEntity>>> loadLwHotArticleSummaryList();

    @GET("lwArticle/sub/category/all")
    LiveData<ApiResponse<List<LwSubCategoryEntity>>> loadLwSubCategoryList();

    /**
     * A null subCategoryCode drops the query parameter, which sends the request without any
     * category filter.
     */
    @GET("lwArticle/article/list")
    LiveData<ApiResponse<List<LwArticleSummaryEntity>>> loadLwArticleSummaryList(
            @Query("subCategoryCode") String subCategoryCode);

    @GET("lwArticle/article/detail")
    LiveData<ApiResponse<LwArticleDetailEntity>> loadLwArticleDetail(@Query("articleId") String articleId);

    @GET("vip/price/list")
    LiveData<ApiResponse<VipPriceList>> loadVipPriceList();

    /**
     * index is a boxed Integer, so null leaves the field out of the form entirely, while 2 sends
     * index=2.
     */
    @FormUrlEncoded
    @POST("order/add/vip")
    LiveData<ApiResponse<VipOrderResult>> addVipOrder(@Field("index") Integer index);

    @GET("featuredUsers/list")
    LiveData<ApiResponse<List<FeaturedUserItem>>> loadFeaturedUserList();

    @GET("newUsers/list")
    LiveData<ApiResponse<List<NewUserItem>>> loadNewUserList();

    @GET("photoUsers/list")
    LiveData<ApiResponse<List<PhotoUser>>> loadPhotoUserList();

    /**
     * The ChatAttributes type returned here is also what uploadChatBackgroundFile returns.
     */
    @GET("chat/attributes")
    LiveData<ApiResponse<ChatAttributes>> loadChatAttrItem(@Query("userId") String userId);

    @GET("my/info/detail")
    LiveData<ApiResponse<MyInfo>> loadMyInfo();

    @GET("gift/my/list")
    LiveData<ApiResponse<List<MyGiftItem>>> loadMyGiftList();

    @GET("gift/list")
    LiveData<ApiResponse<List<GiftItem>>> loadGiftList();

    @GET("shake/user")
    LiveData<ApiResponse<ShakeItem>> loadShakeUserItem();

    @GET("vip/my/vip")
    LiveData<ApiResponse<VipEntity>> loadMyVip();

    @GET("wallet/info")
    LiveData<ApiResponse<WalletEntity>> loadMyWallet();

    @GET("wallet/qb/price")
    LiveData<ApiResponse<QBPriceList>> loadQBPriceList();

    /**
     * This matches addVipOrder in shape: a boxed index, omitted when null, and a typed order
     * result.
     */
    @FormUrlEncoded
    @POST("order/add/qb")
    LiveData<ApiResponse<QbOrderResult>> addQbOrder(@Field("index") Integer index);

    @GET("wallet/log/list")
    LiveData<ApiResponse<List<WalletLogItem>>> loadWalletLogList();

    @GET("visitor/recent/list")
    LiveData<ApiResponse<List<VisitorItemEntity>>> loadVisitorItems();

    @GET("blackList/items")
    LiveData<ApiResponse<List<BlackListItemEntity>>> loadBlackList();

    @FormUrlEncoded
    @POST("blackList/add/item")
    LiveData<ApiResponse<Boolean>> addBlack(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("blackList/delete/item")
    LiveData<ApiResponse<Boolean>> deleteBlack(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("feedback/add")
    LiveData<ApiResponse<Boolean>> addFeedback(@Field("feedbackContent") String feedbackContent);

    @GET("recommendUsers/list")
    LiveData<ApiResponse<List<RecommendUserItem>>> loadRecommendUserList();

    /**
     * All three fields are form-encoded, and count is boxed, so a null count omits that field
     * while userId and giftId are still sent.
     */
    @FormUrlEncoded
    @POST("gift/sent/gift")
    LiveData<ApiResponse<Boolean>> sentGift(@Field("userId") String userId
            , @Field("giftId") String giftId, @Field("count") Integer count);

    /**
     * Unlike most writes, this wraps an ErrorResult rather than a Boolean, so callers read the
     * outcome from that object.
     */
    @FormUrlEncoded
    @POST("hi/single/add")
    LiveData<ApiResponse<ErrorResult>> sayHiText(@Field("userId") String userId
            , @Field("text") String text);

    /**
     * The ids travel in one string field, and whatever joining the caller applies is passed
     * through unchanged.
     */
    @FormUrlEncoded
    @POST("hi/group/submit")
    LiveData<ApiResponse<Boolean>> addHiGroup(@Field("userIds") String userIds);

    /**
     * The doubles are formatted with their toString form, so 1.5 becomes longitude=1.5; being
     * primitives, both are always present.
     */
    @GET("nearby/list")
    LiveData<ApiResponse<List<NearbyUserItem>>> loadNearbyUserItems(@Query("longitude") double longitude,
                                                                    @Query("latitude") double latitude);
    @POST("location/update")
    LiveData<ApiResponse<Boolean>> updateDeviceLocation(@Body LocationObject location);

    /**
     * A POST with no parameters still needs a body, so Retrofit sends an empty one here.
     */
    @POST("logout")
    LiveData<ApiResponse<Boolean>> logout();

    @GET("sameCityUsers/list")
    LiveData<ApiResponse<List<SameCityUserItem>>> loadSameCityUserList();

    @GET("redpacket/list")
    LiveData<ApiResponse<List<RedPacketItem>>> loadRedPacketList();

    @GET("redpacket/info")
    LiveData<ApiResponse<RedPacketInfo>> loadRedPacketInfo(@Query("packetId") String packetId);

    /**
     * The amount goes out under the field name val, and a null Integer drops that field.
     */
    @FormUrlEncoded
    @POST("redpacket/sent")
    LiveData<ApiResponse<RedPacketInfo>> sentRedPacket(@Field("userId") String userId, @Field("val") Integer amount);

    @FormUrlEncoded
    @POST("redpacket/recv")
    LiveData<ApiResponse<RedPacketInfo>> recvRedPacket(@Field("packetId") String packetId);

    /**
     * This uses the same three-part layout as uploadVideoFile but a different path and result
     * type.
     */
    @Multipart
    @POST("my/auth/video/upload")
    LiveData<ApiResponse<UploadAuthVideoResult>> uploadAuthVideo(@Part MultipartBody.Part videoFile
            , @Part MultipartBody.Part thumbFile, @Part("videoDur") int videoDur);

    @GET("my/auth/video/detail")
    LiveData<ApiResponse<VideoAuthDetail>> loadVideoAuthDetail();

    @FormUrlEncoded
    @POST("pay/wx/params")
    LiveData<ApiResponse<WxPayParams>> getWxPayParams(@Field("orderId") String orderId);

    /**
     * This is a Call, so nothing is sent until the caller executes or enqueues it. DeviceInfo
     * becomes the converter-serialized body.
     */
    @POST("device/info/update")
    Call<Boolean> updateDeviceInfo(@Body DeviceInfo info);

    /**
     * Three form fields are sent, and clientVersion, as a primitive, is always included.
     */
    @FormUrlEncoded
    @POST("push/device/update")
    Call<Boolean> updatePushState(@Field("channel") String channel, @Field("channelId") String channelId
            , @Field("clientVersion") int clientVersion);

    @GET("my/status")
    LiveData<ApiResponse<MyStatEntity>> loadMyStat();

    /**
     * This is the LiveData twin of getClientParams and hits the same path.
     */
    @GET("app/client/params")
    LiveData<ApiResponse<List<ClientParamItemEntity>>> loadClientParams();

    @FormUrlEncoded
    @POST("sms/bind/mobile/verification/code")
    LiveData<ApiResponse<Boolean>> getBindMobileSmsCode(@Field("mobile") String mobile);

    /**
     * The password and SMS code are sent as form fields in the POST body, never as URL query
     * parameters.
     */
    @FormUrlEncoded
    @POST("mobile/bind/mobile")
    LiveData<ApiResponse<MobileBindResult>> bindMobile(@Field("mobile") String mobile
            , @Field("password") String password, @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("login/via/mobile")
    LiveData<ApiResponse<LoginInfo>> loginViaMobile(@Field("mobile") String mobile
            , @Field("password") String password);

    @GET("share/reward")
    LiveData<ApiResponse<ShareAppReward>> loadShareReward();

    @GET("share/info")
    LiveData<ApiResponse<ShareInfo>> loadShareInfo(@Query("shareType") String shareType);

    /**
     * This is a Call returning Boolean, so a caller that never runs it sends no log entry.
     */
    @FormUrlEncoded
    @POST("share/add/log")
    Call<Boolean> addShareLog(@Field("shareChannel") String channel);

    @FormUrlEncoded
    @POST("register/sms/code")
    LiveData<ApiResponse<Boolean>> registerSendSms(@Field("mobile") String mobile);

    /**
     * The strings and int are named parts converted by the registered converter, while avatarFile
     * is an unnamed part that is skipped when null.
     */
    @Multipart
    @POST("register/phone/number")
    LiveData<ApiResponse<MobileRegisterResult>> registration(@Part("mobile") String mobile
            , @Part("password") String password, @Part("smsCode") String smsCode
            , @Part("nickname") String nickname, @Part("gender") String gender
            , @Part("birthday") String birthday, @Part("height") int age, @Part MultipartBody.Part avatarFile);

    /**
     * A null invCode is left out of the form, so the same call covers registration with or without
     * that field.
     */
    @FormUrlEncoded
    @POST("register/add/mobile")
    LiveData<ApiResponse<MobileRegisterResult>> addMobileUser(@Field("mobile") String mobile
            , @Field("password") String password, @Field("gender") String gender
            , @Field("smsCode") String smsCode, @Field("invCode") String invCode);

    @FormUrlEncoded
    @POST("sms/reset/pwd/verification/code")
    LiveData<ApiResponse<Boolean>> getResetPasswordSmsCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("register/reset/password")
    LiveData<ApiResponse<Boolean>> resetPwd(@Field("mobile") String mobile
            , @Field("password") String password, @Field("smsCode") String smsCode);

    @GET("tag/list")
    LiveData<ApiResponse<List<TagItem>>> loadTagList();

    /**
     * Null file parts, whether the images array, videoFile or videoThumbFile, are skipped, so one
     * method can send images, a video, both or neither. videoDur, being a primitive, is always
     * included, so the multipart body is never empty.
     */
    @Multipart
    @POST("myActive/add")
    LiveData<ApiResponse<MyActiveItem>> addTIVActive(@Part("text") String text, @Part("location") String location
            , @Part MultipartBody.Part[] imgFiles, @Part MultipartBody.Part videoFile, @Part MultipartBody.Part videoThumbFile
            , @Part("videoDur") int videoDur);

    @GET("wallet/shell/shelf")
    LiveData<ApiResponse<List<ShellShelfItem>>> loadShellShelfList();

    /**
     * Unlike the VIP and qb orders, this one is keyed by a String id rather than a boxed index.
     */
    @FormUrlEncoded
    @POST("order/add/shell")
    LiveData<ApiResponse<ShellOrderResult>> addShellOrder(@Field("id") String id);

    @GET("user/info/detail")
    LiveData<ApiResponse<DTOUserDetail>> loadUserDetail(@Query("userId") String userId);

    @GET("user/info/simple")
    LiveData<ApiResponse<DTOUserSimple>> loadUserSimple(@Query("userId") String userId);

    /**
     * userId is a converted named part sent alongside the unnamed file part, and the updated
     * ChatAttributes comes back.
     */
    @Multipart
    @POST("chat/background/file/upload")
    LiveData<ApiResponse<ChatAttributes>> uploadChatBackgroundFile(@Part("userId") String userId
            , @Part MultipartBody.Part file);

    @GET("app/upgrade/info")
    LiveData<ApiResponse<DTOAppUpgradeInfo>> loadAppUpgradeInfo(@Query("publishChannel") String channel);

    @POST("my/avatar/file/upload")
    @Multipart
    LiveData<ApiResponse<DTOAvatarFileUploadResult>> updateAvatarFile(
            @Part MultipartBody.Part avatarFile);

    /**
     * The whole MyInfoDetailEntity is serialized by the converter as the body, and the result
     * comes back as MyInfo rather than the entity type.
     */
    @POST("my/info/update")
    LiveData<ApiResponse<MyInfo>> updateMyInfo(@Body MyInfoDetailEntity myInfo);

    @FormUrlEncoded
    @POST("login/via/wx")
    LiveData<ApiResponse<LoginInfo>> loginViaWX(@Field("code") String code);

    /**
     * Five form fields are posted, and any null one is omitted, while the parameter image is sent
     * under the field name img.
     */
    @FormUrlEncoded
    @POST("login/via/qq")
    LiveData<ApiResponse<LoginInfo>> loginViaQQ(@Field("openId") String openId
            , @Field("nickname") String nickname, @Field("gender") String gender
            , @Field("img") String image, @Field("thumb") String thumb);

    @FormUrlEncoded
    @POST("report/add")
    LiveData<ApiResponse<Boolean>> addReport(@Field("userId") String userId
            , @Field("reason") String reason);

    /**
     * The result wraps an ErrorResult, like sayHiText, instead of a plain Boolean.
     */
    @FormUrlEncoded
    @POST("password/update")
    LiveData<ApiResponse<ErrorResult>> updatePassword(@Field("password") String password
            , @Field("newPassword") String newPassword);

    @GET("checkIn/info")
    LiveData<ApiResponse<CheckInDetail>> loadCheckInInfo();

    /**
     * There are no parameters, so like logout this POST goes out with an empty body.
     */
    @POST("checkIn/add")
    LiveData<ApiResponse<CheckInResult>> addCheckIn();

    @FormUrlEncoded
    @POST("chat/audio/state/update")
    Call<Boolean> updateMsgAudioState(@Field("msgId") String msgId);

    @FormUrlEncoded
    @POST("chat/read/state/update")
    Call<Boolean> updateMsgReadState(@Field("msgIds") String[] msgIds);

    @FormUrlEncoded
    @POST("chat/redpacket/state/update")
    Call<Boolean > updateMsgRedPacketState(@Field("msgId") String id);

    @Multipart
    @POST("my/background/file/upload")
    LiveData<ApiResponse<BackgroundResult>> uploadBackgroundFile(@Part MultipartBody.Part backgroundFile);

    /**
     * del and dur are primitives and always sent, while a null signFile is skipped and leaves only
     * the text and number parts.
     */
    @Multipart
    @POST("my/sign/update")
    LiveData<ApiResponse<UpdateSignResult>> updateSign(@Part("signText") String signText
            , @Part("del") int del, @Part("dur") int dur, @Part MultipartBody.Part signFile);

    @Multipart
    @POST("my/verification/file/upload")
    LiveData<ApiResponse<UploadVerificationFileResult>> uploadVerificationFile(
            @Part MultipartBody.Part verificationFile);

    /**
     * Five form fields are posted, with parameters id1, id2 and id3 mapped to the fields card1,
     * card2 and card3.
     */
    @FormUrlEncoded
    @POST("my/verification/add")
    LiveData<ApiResponse<Boolean>> addVerification(@Field("username") String username
            , @Field("cardId") String cardId, @Field("card1") String id1
            , @Field("card2") String id2, @Field("card3") String id3);
}
