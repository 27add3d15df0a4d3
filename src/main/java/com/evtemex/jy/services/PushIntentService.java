/*
 * Turns push events and push-registration updates into local state changes, a server call or
 * follow-up service work. Each static start method packs its arguments into an explicit Intent
 * under one of three actions and shared PARAM extras. onHandleIntent runs on the IntentService
 * worker thread, one Intent at a time, and unpacks the extras by action before calling a handler.
 * Notifications pass parse, login and alias checks, then either set a per-user flag in
 * MyStatusEntity through userDao or start ChatIntentService or MyIntentService. userDao and
 * serviceApiClient are injected in onCreate, which runs before any Intent is handled.
 */
package com.evtemex.jy.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.content.PushHelper;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.di.DaggerPushIntentServiceComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.push.Message;
import com.evtemex.jy.push.Notification;
import com.evtemex.jy.utils.PushUtils;
import com.evtemex.jy.utils.Utils;
import com.evtemex.xlog.XLog;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class PushIntentService extends IntentService {
    /**
     * The three actions share the PARAM keys below, so a key's meaning depends on the action.
     * PARAM1 is the push action, the custom message or the platform. PARAM2 is the alias or the
     * channel id. PARAM3 is used only for the notification payload.
     */
    private static final String ACTION_NEW_PUSH = "com.evtemex.jy.services.action.ACTION_NEW_PUSH";
    private static final String ACTION_NEW_PUSH_CUSTOM = "com.evtemex.jy.services.action.ACTION_NEW_PUSH_CUSTOM";
    private static final String ACTION_UPDATE_PUSH_INFO = "com.evtemex.jy.services.action.ACTION_UPDATE_PUSH_INFO";

    private static final String EXTRA_PARAM1 = "com.evtemex.jy.services.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.evtemex.jy.services.extra.PARAM2";
    private static final String EXTRA_PARAM3 = "com.evtemex.jy.services.extra.PARAM3";

    private static final String TAG = "PushIntentService";

    /**
     * Public so the injector in this package can assign it; it is null until onCreate has run
     * injection.
     */
    @Inject
    public UserDao userDao;
    @Inject
    public ServiceApiClient serviceApiClient;

    public PushIntentService() {
        super("PushIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A new component is built for each service instance. Injection has to finish here because
        // the handlers use userDao and serviceApiClient without null checks.
        DaggerPushIntentServiceComponent.builder()
                .appModule(new AppModule(getApplication()))
                .build()
                .inject(this);
    }

    /**
     * All arguments travel as string extras and nothing is checked here. A null or malformed
     * pushMsg only shows up later, as a parse failure in handleActionNewPushNotification.
     */
    public static void startActionNewPushNotification(Context context, String action, String alias, String pushMsg) {
        Intent intent = new Intent(context, PushIntentService.class);
        intent.setAction(ACTION_NEW_PUSH);
        intent.putExtra(EXTRA_PARAM1, action);
        intent.putExtra(EXTRA_PARAM2, alias);
        intent.putExtra(EXTRA_PARAM3, pushMsg);
        context.startService(intent);
    }

    /**
     * The raw message is passed on unchanged; parsing and the user check happen on the worker
     * thread.
     */
    public static void startActionNewPushCustom(Context context, String msg) {
        Intent intent = new Intent(context, PushIntentService.class);
        intent.setAction(ACTION_NEW_PUSH_CUSTOM);
        intent.putExtra(EXTRA_PARAM1, msg);
        context.startService(intent);
    }

    public static void startActionUpdatePushInfo(Context context, String platform, String channelId) {
        Intent intent = new Intent(context, PushIntentService.class);
        intent.setAction(ACTION_UPDATE_PUSH_INFO);
        intent.putExtra(EXTRA_PARAM1, platform);
        intent.putExtra(EXTRA_PARAM2, channelId);
        context.startService(intent);
    }

    /**
     * Reads the channel id and channel name on the caller's thread and sends them as platform and
     * channelId. If either is empty, the handler drops the request.
     */
    public static void startActionUpdatePushInfo(Context context) {
        String channelId = PushHelper.getPushChannelID(context);
        String channelName = PushHelper.getPushChannel();

        Intent intent = new Intent(context, PushIntentService.class);
        intent.setAction(ACTION_UPDATE_PUSH_INFO);
        intent.putExtra(EXTRA_PARAM1, channelName);
        intent.putExtra(EXTRA_PARAM2, channelId);
        context.startService(intent);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null Intent and an unknown action are both ignored without logging. Any extra may be
        // null, and each handler does its own checks.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_NEW_PUSH.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                final String param3 = intent.getStringExtra(EXTRA_PARAM3);
                handleActionNewPushNotification(param1, param2, param3);
            } else if (ACTION_NEW_PUSH_CUSTOM.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                handleActionNewPushCustom(param1);
            } else if (ACTION_UPDATE_PUSH_INFO.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionUpdatePushInfo(param1, param2);
            }
        }
    }

    private void handleActionUpdatePushInfo(String platform, String channelId) {
        XLog.d(TAG, "更新设备推送信息");
        XLog.d(TAG, "channel - " + platform + ", channelId - " + channelId);

        // A null or empty platform or channelId ends the update before any network call.
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(channelId)) {
            return;
        }

        // The installed version code is sent with the platform and channel id in the same call.
        int versionCode = Utils.getAppVersionCode(this.getApplicationContext());

        Boolean result = serviceApiClient.updatePushState(platform, channelId, versionCode);
        // The client returns a boxed Boolean, and null counts as failure just like false. Unboxing
        // happens only after the null check. A failure is only logged and nothing retries.
        if (result != null && result) {
            XLog.d(TAG, "设备推送信息更新成功");
        } else {
            XLog.d(TAG, "设备推送信息更新失败");
        }
    }

    private void handleActionNewPushCustom(String msg) {
        // A null parse result or a blank user id means the payload is dropped with an error log.
        Message message = PushUtils.toPushMessage(msg);
        if (message == null || StringUtils.isBlank(message.getUserId())) {
            XLog.e(TAG, "推送自定义消息无法解析");
            return;
        }

        // The message's own user id must equal the current user's alias. Unlike the notification
        // path there is no separate login check, and a matching message is only logged with its
        // action.
        if (!StringUtils.equals(message.getUserId(), Utils.getUserAlias(this.getApplicationContext()))) {
            XLog.i(TAG, "非当前登录用户，不做处理。");
            return;
        }

        XLog.d(TAG, "ACTION - {}", message.getAction());
    }

    private void handleActionNewPushNotification(String action, String alias, String pushMsg) {
        XLog.d(TAG, "handleActionNewPushNotification");
        XLog.d(TAG, "action - {}, alias - {}", action, alias);
        XLog.d(TAG, "notification - {}", pushMsg);

        // Parsing comes first, so a bad payload is logged as an error even when no one is logged
        // in. The parsed user id is only tested for blankness; the ownership test below compares
        // the separate alias argument.
        Notification notification = PushUtils.toPushNotification(pushMsg);
        if (notification == null || StringUtils.isBlank(notification.getUserId())) {
            XLog.e(TAG, "推送消息无法解析");
            return;
        }

        // 判断用户没有登录，不做处理
        if (!LoginHelper.isLogin(this.getApplicationContext())) {
            XLog.i(TAG, "用户未登录，不做处理。");
            return;
        }

        // 判断alias不正确时，不做处理
        if (!StringUtils.equals(alias, Utils.getUserAlias(this.getApplicationContext()))) {
            XLog.i(TAG, "非当前登录用户，不做处理。");
            return;
        }

        // 聊天消息
        if ("com.evtemex.jy.action.ACTION_NOTIFICATION_CHAT_MESSAGE".equals(action)) {
            XLog.d(TAG, "接收到聊天消息推送");
            ChatIntentService.startActionGetChatMsgList(this.getApplicationContext());
        }
        // 访客通知
        else if ("com.evtemex.jy.action.ACTION_NOTIFICATION_USER_VISITOR".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_USER_VISITOR");
            // Each status branch repeats the login check and then upserts the row for the
            // logged-in uid: with no row, it saves a new entity with one flag set to 1; otherwise
            // it sets that flag and updates the row. For uid u1 with no row, a visitor push saves
            // {uid u1, visitorStatus 1}, and a second push updates visitorStatus to 1 again. Flags
            // are only ever set to 1 here, never cleared.
            if (LoginHelper.isLogin(this.getApplicationContext())) {
                String uid = LoginHelper.getLoginUserId(this.getApplicationContext());
                // Lookup and write are separate DAO calls. Because this IntentService handles one
                // Intent at a time, two pushes sent to it never interleave here.
                MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(uid);
                if (myStatusEntity == null) {
                    MyStatusEntity entity = new MyStatusEntity();
                    entity.uid = uid;
                    entity.visitorStatus = 1;
                    userDao.save(entity);
                } else {
                    myStatusEntity.visitorStatus = 1;
                    userDao.update(myStatusEntity);
                }
            }
        }
        // 用户相册访客通知
        else if ("com.evtemex.jy.action.ACTION_NOTIFICATION_USER_PHOTO_VISITOR".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_USER_PHOTO_VISITOR");
            // Photo visitors set the same visitorStatus flag as profile visitors, so the two
            // notifications leave identical state.
            if (LoginHelper.isLogin(this.getApplicationContext())) {
                String uid = LoginHelper.getLoginUserId(this.getApplicationContext());
                MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(uid);
                if (myStatusEntity == null) {
                    MyStatusEntity entity = new MyStatusEntity();
                    entity.uid = uid;
                    entity.visitorStatus = 1;
                    userDao.save(entity);
                } else {
                    myStatusEntity.visitorStatus = 1;
                    userDao.update(myStatusEntity);
                }
            }
        }
        // 用户相册 新评论 通知
        else if ("com.evtemex.jy.action.ACTION_NOTIFICATION_USER_PHOTO_NEW_COMMENT".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_USER_PHOTO_NEW_COMMENT");
            if (LoginHelper.isLogin(this.getApplicationContext())) {
                String uid = LoginHelper.getLoginUserId(this.getApplicationContext());
                MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(uid);
                if (myStatusEntity == null) {
                    MyStatusEntity entity = new MyStatusEntity();
                    entity.uid = uid;
                    // Public and private photo comments use separate flags: photoCommentStatus
                    // here and privatePhotoCommentStatus in the next branch.
                    entity.photoCommentStatus = 1;
                    userDao.save(entity);
                } else {
                    myStatusEntity.photoCommentStatus = 1;
                    userDao.update(myStatusEntity);
                }
            }
        }
        // 用户私密相册 新评论 通知
        else if ("com.evtemex.jy.action.ACTION_NOTIFICATION_USER_PRIVATE_PHOTO_NEW_COMMENT".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_USER_PRIVATE_PHOTO_NEW_COMMENT");
            if (LoginHelper.isLogin(this.getApplicationContext())) {
                String uid = LoginHelper.getLoginUserId(this.getApplicationContext());
                MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(uid);
                if (myStatusEntity == null) {
                    MyStatusEntity entity = new MyStatusEntity();
                    entity.uid = uid;
                    entity.privatePhotoCommentStatus = 1;
                    userDao.save(entity);
                } else {
                    myStatusEntity.privatePhotoCommentStatus = 1;
                    userDao.update(myStatusEntity);
                }
            }
        }
        // 新版本提示
        else if ("com.evtemex.jy.action.ACTION_CUSTOM_MESSAGE_NEW_APP_VERSION".equals(action)) {
            XLog.d(TAG, "ACTION_CUSTOM_MESSAGE_NEW_APP_VERSION");
            // Needs no uid and writes no status; the version lookup is left to MyIntentService.
            MyIntentService.startActionGetLastVersionInfo(this.getApplicationContext());
        }
        // 新资讯通知
        else if ("com.evtemex.jy.action.ACTION_NOTIFICATION_ARTICLE_UPDATED".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_ARTICLE_UPDATED");
            if (LoginHelper.isLogin(this.getApplicationContext())) {
                String uid = LoginHelper.getLoginUserId(this.getApplicationContext());
                MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(uid);
                if (myStatusEntity == null) {
                    MyStatusEntity entity = new MyStatusEntity();
                    entity.uid = uid;
                    entity.articleStatus = 1;
                    userDao.save(entity);
                } else {
                    myStatusEntity.articleStatus = 1;
                    userDao.update(myStatusEntity);
                }
            }
        }
        // 新动态通知
        else if ("com.evtemex.jy.action.ACTION_NOTIFICATION_USER_ACTIVE_UPDATED".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_USER_ACTIVE_UPDATED");
            XLog.d(TAG, "新动态通知");
            if (LoginHelper.isLogin(this.getApplicationContext())) {
                String uid = LoginHelper.getLoginUserId(this.getApplicationContext());
                MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(uid);
                if (myStatusEntity == null) {
                    MyStatusEntity entity = new MyStatusEntity();
                    entity.uid = uid;
                    // This branch sets userActiveStatus, while the like branch below sets
                    // myActiveStatus; the two flags are kept apart.
                    entity.userActiveStatus = 1;
                    userDao.save(entity);
                } else {
                    myStatusEntity.userActiveStatus = 1;
                    userDao.update(myStatusEntity);
                }
            }
        }
        // 动态被点赞 通知
        else if ("com.evtemex.jy.action.ACTION_NOTIFICATION_MY_ACTIVE_LIKE_UPDATED".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_MY_ACTIVE_LIKE_UPDATED");
            if (LoginHelper.isLogin(this.getApplicationContext())) {
                String uid = LoginHelper.getLoginUserId(this.getApplicationContext());
                MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(uid);
                if (myStatusEntity == null) {
                    MyStatusEntity entity = new MyStatusEntity();
                    entity.uid = uid;
                    entity.myActiveStatus = 1;
                    userDao.save(entity);
                } else {
                    myStatusEntity.myActiveStatus = 1;
                    userDao.update(myStatusEntity);
                }
            }
        }
        // 活动 相关 通知
        else if ("com.evtemex.jy.action.ACTION_NOTIFICATION_ACTIVITY_UPDATED".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_ACTIVITY_UPDATED");
            if (LoginHelper.isLogin(this.getApplicationContext())) {
                String uid = LoginHelper.getLoginUserId(this.getApplicationContext());
                MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(uid);
                if (myStatusEntity == null) {
                    MyStatusEntity entity = new MyStatusEntity();
                    entity.uid = uid;
                    // activityStatus is its own flag, separate from userActiveStatus and
                    // myActiveStatus.
                    entity.activityStatus = 1;
                    userDao.save(entity);
                } else {
                    myStatusEntity.activityStatus = 1;
                    userDao.update(myStatusEntity);
                }
            }
        }
        // 有新Say Hi
        else if ("com.evtemex.jy.action.ACTION_NOTIFICATION_SAY_HI_UPDATED".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_SAY_HI_UPDATED");
            if (LoginHelper.isLogin(this.getApplicationContext())) {
                String uid = LoginHelper.getLoginUserId(this.getApplicationContext());
                MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(uid);
                if (myStatusEntity == null) {
                    MyStatusEntity entity = new MyStatusEntity();
                    entity.uid = uid;
                    entity.hiStatus = 1;
                    userDao.save(entity);
                } else {
                    myStatusEntity.hiStatus = 1;
                    userDao.update(myStatusEntity);
                }
            }
        }
        // 有人送礼物
        else if ("com.evtemex.jy.action.ACTION_NOTIFICATION_SENT_GIFT".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_SENT_GIFT");
            if (LoginHelper.isLogin(this.getApplicationContext())) {
                String uid = LoginHelper.getLoginUserId(this.getApplicationContext());
                MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(uid);
                if (myStatusEntity == null) {
                    MyStatusEntity entity = new MyStatusEntity();
                    entity.uid = uid;
                    // Last branch: an action string not listed above leaves no trace beyond the
                    // three log lines at the start of the method.
                    entity.giftStatus = 1;
                    userDao.save(entity);
                } else {
                    myStatusEntity.giftStatus = 1;
                    userDao.update(myStatusEntity);
                }
            }
        }
    }
}
