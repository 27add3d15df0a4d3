/*
 * Runs the app's background sync jobs on the IntentService worker thread, one queued Intent at a
 * time. Static startAction methods put an action string, plus up to two string extras, into an
 * Intent for this service. onHandleIntent matches the action and calls the matching private
 * handler. Most handlers call serviceApiClient and then replace rows in a local table through the
 * injected DAOs, or record a value through SettingHelper. The Dagger component sets the DAO and
 * client fields in onCreate, before any handler runs. The main-start handler only queues more
 * work, including two more intents to this same service.
 */
package com.evtemex.jy.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.content.SettingHelper;
import com.evtemex.jy.db.dao.ActiveDao;
import com.evtemex.jy.db.dao.AppDao;
import com.evtemex.jy.db.dao.BroadcastDao;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.entity.AppUpgradeInfoEntity;
import com.evtemex.jy.db.entity.BroadcastItemEntity;
import com.evtemex.jy.db.entity.ClientParamItemEntity;
import com.evtemex.jy.db.entity.HiGroupItemEntity;
import com.evtemex.jy.db.entity.KFUserItemEntity;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.di.DaggerMyIntentServiceComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.BroadcastItem;
import com.evtemex.jy.dto.DTOADControl;
import com.evtemex.jy.dto.DTOAppUpgradeInfo;
import com.evtemex.jy.dto.DeviceInfo;
import com.evtemex.jy.dto.HiGroupItem;
import com.evtemex.jy.dto.KFUser;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.Utils;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * handle workers in a service on a separate handler thread.
 */
public class MyIntentService extends IntentService {
  /**
   * Log tag passed to every XLog call in this class.
   */
  private static final String tag = "MyIntentService";

  // ----------------------------------------------------------------------------------------- //
  // action
  // 更新设备信息
  private static final String ACTION_UPDATE_DEVICE_INFO = "com.evtemex.jy.service.action.ACTION_UPDATE_DEVICE_INFO";
  // 获取最新版本信息
  private static final String ACTION_GET_LAST_VERSION_INFO = "com.evtemex.jy.service.action.ACTION_GET_LAST_VERSION_INFO";
  // app主窗口开启时
  private static final String ACTION_ON_APP_MAIN_START = "com.evtemex.jy.service.action.ACTION_ON_APP_MAIN_START";
  // 读取客户端参数信息
  private static final String ACTION_GET_CLIENT_PARAMS = "com.evtemex.jy.service.action.ACTION_GET_CLIENT_PARAMS";
  // 读取广告控制参数
  private static final String ACTION_GET_AD_CONTROL = "com.evtemex.jy.service.action.ACTION_GET_AD_CONTROL";
  // 下载签名文件
  private static final String ACTION_DOWNLOAD_USER_SIGN_FILE = "com.evtemex.jy.service.action.ACTION_DOWNLOAD_USER_SIGN_FILE";
  // 下载动态文件
  private static final String ACTION_DOWNLOAD_ACTIVE_FILE = "com.evtemex.jy.service.action.ACTION_DOWNLOAD_ACTIVE_FILE";
  // 获取客服信息
  private static final String ACTION_GET_KF_USER = "com.evtemex.jy.service.action.ACTION_GET_KF_USER";
  // 获取hi群打招呼信息
  private static final String ACTION_GET_HI_GROUP_ITEMS = "com.evtemex.jy.service.action.ACTION_GET_HI_GROUP_ITEMS";
  // 取消hi群打招呼信息
  private static final String ACTION_CANCEL_HI_GROUP = "com.evtemex.jy.service.action.ACTION_CANCEL_HI_GROUP";
  // 获取广播消息列表
  private static final String ACTION_GET_BROADCAST_ITEM_LIST = "com.evtemex.jy.service.action.ACTION_GET_BROADCAST_ITEM_LIST";
  // 添加分享日志
  private static final String ACTION_SHARE_APP_ADD_LOG = "com.evtemex.jy.service.action.ACTION_SHARE_APP_ADD_LOG";
  // ----------------------------------------------------------------------------------------- //
  // ----------------------------------------------------------------------------------------- //
  // parameters
  private static final String EXTRA_PARAM1 = "com.evtemex.jy.services.extra.PARAM1";
  /**
   * PARAM1 carries a different value per action: the sign file URL, the active id, or the share
   * log text. PARAM2 is read only by the active file download, where it holds the file URL.
   */
  private static final String EXTRA_PARAM2 = "com.evtemex.jy.services.extra.PARAM2";
  // ----------------------------------------------------------------------------------------- //
  @Inject
  public ServiceApiClient serviceApiClient;
  @Inject
  public AppDao appDao;
  @Inject
  public UserDao userDao;
  @Inject
  public ActiveDao activeDao;
  @Inject
  public ChatDao chatDao;
  @Inject
  public BroadcastDao broadcastDao;

  /**
   * The name passed to super is used by IntentService to name its worker thread.
   */
  public MyIntentService() {
    super("MyIntentService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Fills the @Inject fields from a new component built on the Application. onCreate finishes
    // before any intent is delivered, so the handlers use the fields without null checks.
    DaggerMyIntentServiceComponent.builder().appModule(new AppModule(this.getApplication())).build().inject(this);
  }

  /**
   * Starts this service to update the device info. If
   * the service is already performing a task this action will be queued.
   */
  public static void startActionUpdateDeviceInfo(Context context) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_UPDATE_DEVICE_INFO);
    context.startService(intent);
  }

  public static void startActionGetLastVersionInfo(Context context) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_GET_LAST_VERSION_INFO);
    context.startService(intent);
  }

  public static void startActionOnAppMainStart(Context context) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_ON_APP_MAIN_START);
    context.startService(intent);
  }

  public static void startActionGetClientParams(Context context) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_GET_CLIENT_PARAMS);
    context.startService(intent);
  }

  public static void startActionGetAdControl(Context context) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_GET_AD_CONTROL);
    context.startService(intent);
  }

  /**
   * A null or blank URL is accepted here; the handler skips it when the intent is processed.
   */
  public static void startActionDownloadUserSignFile(Context context, String userSignFileUrl) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_DOWNLOAD_USER_SIGN_FILE);
    intent.putExtra(EXTRA_PARAM1, userSignFileUrl);
    context.startService(intent);
  }

  /**
   * activeId is only logged by the handler. The local file name comes from the URL alone.
   */
  public static void startActionDownloadActiveFile(Context context, String activeId,
                                                   String activeFileUrl) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_DOWNLOAD_ACTIVE_FILE);
    intent.putExtra(EXTRA_PARAM1, activeId);
    intent.putExtra(EXTRA_PARAM2, activeFileUrl);
    context.startService(intent);
  }

  public static void startActionGetKfUser(Context context) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_GET_KF_USER);
    context.startService(intent);
  }

  public static void startActionGetHiGroupItems(Context context) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_GET_HI_GROUP_ITEMS);
    context.startService(intent);
  }

  public static void startActionCancelHiGroup(Context context) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_CANCEL_HI_GROUP);
    context.startService(intent);
  }

  public static void startActionGetBroadcastItemList(Context context) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_GET_BROADCAST_ITEM_LIST);
    context.startService(intent);
  }

  /**
   * The login check happens in the handler, so what counts is the login state when the intent is
   * processed, not when this method is called.
   */
  public static void startActionAddShareAppLog(Context context, String log) {
    Intent intent = new Intent(context, MyIntentService.class);
    intent.setAction(ACTION_SHARE_APP_ADD_LOG);
    intent.putExtra(EXTRA_PARAM1, log);
    context.startService(intent);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // A null intent, or an action that matches none of the constants, does nothing.
    if (intent != null) {
      final String action = intent.getAction();
      if (ACTION_UPDATE_DEVICE_INFO.equals(action)) {
        handleActionUpdateDeviceInfo();
      } else if (ACTION_GET_LAST_VERSION_INFO.equals(action)) {
        handleActionGetLastVersionInfo();
      } else if (ACTION_ON_APP_MAIN_START.equals(action)) {
        handleActionOnAppMainStart();
      } else if (ACTION_GET_CLIENT_PARAMS.equals(action)) {
        handleActionGetClientParams();
      } else if (ACTION_GET_AD_CONTROL.equals(action)) {
        handleActionGetAdControl();
      } else if (ACTION_DOWNLOAD_USER_SIGN_FILE.equals(action)) {
        // Missing extras come back as null from getStringExtra and reach the handlers, which check
        // for blank values.
        final String param1 = intent.getStringExtra(EXTRA_PARAM1);
        handleActionDownloadUserSignFile(param1);
      } else if (ACTION_DOWNLOAD_ACTIVE_FILE.equals(action)) {
        final String param1 = intent.getStringExtra(EXTRA_PARAM1);
        final String param2 = intent.getStringExtra(EXTRA_PARAM2);
        handleActionDownloadActiveFile(param1, param2);
      } else if (ACTION_GET_KF_USER.equals(action)) {
        handleActionGetKfUser();
      } else if (ACTION_GET_HI_GROUP_ITEMS.equals(action)) {
        handleActionGetHiGroupItems();
      } else if (ACTION_CANCEL_HI_GROUP.equals(action)) {
        handleActionCancelHiGroup();
      } else if (ACTION_GET_BROADCAST_ITEM_LIST.equals(action)) {
        handleActionGetBroadcastItemList();
      } else if (ACTION_SHARE_APP_ADD_LOG.equals(action)) {
        final String param1 = intent.getStringExtra(EXTRA_PARAM1);
        handleActionShareAppResult(param1);
      }
    }
  }

  //------------------------------------------------------------------------------------------------
  /**
   * 登录用户分享app日志
   *
   * @param log 日志
   */
  private void handleActionShareAppResult(String log) {
    // Both checks run before the network call, so nothing is sent for a logged-out user or a blank
    // log. A null result from addShareLog is treated as a failure and is not logged.
    if (StringUtils.isBlank(LoginHelper.getLoginUserId(getApplicationContext()))) return;
    if (StringUtils.isBlank(log)) return;
    Boolean result = serviceApiClient.addShareLog(log);
    if (result == null) return;
    XLog.d(tag, "add share log result - {}", result);
  }

  /**
   * 获取最新的广播消息
   */
  private void handleActionGetBroadcastItemList() {
    // 先删除本地已有的广播消息
    List<BroadcastItemEntity> broadcastItemEntityList = broadcastDao.getBroadcastItemEntityList();
    // Local rows are removed before the fetch, so a null or empty server list leaves the table
    // empty rather than keeping the old messages.
    if (broadcastItemEntityList != null && !broadcastItemEntityList.isEmpty()) {
      broadcastDao.delete(broadcastItemEntityList.toArray(new BroadcastItemEntity[0]));
    }
    List<BroadcastItem> broadcastItemList = serviceApiClient.getBroadcastItemList();
    if (broadcastItemList == null || broadcastItemList.isEmpty()) return;
    List<BroadcastItemEntity> entities = new ArrayList<>();
    for (BroadcastItem item : broadcastItemList) {
      BroadcastItemEntity entity = new BroadcastItemEntity();
      // Fields are copied one for one, keeping the server's id and its validate, update and log
      // times.
      entity.id = item.id;
      entity.text = item.text;
      entity.validateTime = item.validateTime;
      entity.updateTime = item.updateTime;
      entity.logTime = item.logTime;
      entities.add(entity);
    }
    // entities holds one entry per server item, so after the early return above it is never empty
    // here.
    if (!entities.isEmpty())
      broadcastDao.save(entities.toArray(new BroadcastItemEntity[0]));
  }

  /**
   * (登录用户)取消hi群打招呼
   */
  private void handleActionCancelHiGroup() {
    // Only the local rows for the logged-in user are removed; no server call is made.
    String loginUserId = LoginHelper.getLoginUserId(getApplicationContext());
    if (StringUtils.isBlank(loginUserId)) return;
    // 删除本地数据
    List<HiGroupItemEntity> entityList = userDao.getHiGroupItemEntityList(loginUserId);
    if (entityList != null && !entityList.isEmpty()) {
      userDao.delete(entityList.toArray(new HiGroupItemEntity[0]));
    }
  }

  /**
   * (登录用户)获取hi群打招呼信息
   */
  private void handleActionGetHiGroupItems() {
    String loginUserId = LoginHelper.getLoginUserId(getApplicationContext());
    if (StringUtils.isBlank(loginUserId)) return;
    // 删除本地数据
    List<HiGroupItemEntity> hiGroupItemEntityList = userDao.getHiGroupItemEntityList(loginUserId);
    // As with broadcasts, the old rows go first, so a failed or empty fetch leaves this user with
    // no rows.
    if (hiGroupItemEntityList != null && !hiGroupItemEntityList.isEmpty()) {
      userDao.delete(hiGroupItemEntityList.toArray(new HiGroupItemEntity[0]));
    }
    List<HiGroupItem> hiGroupItems = serviceApiClient.getHiGroupItems();
    if (hiGroupItems == null || hiGroupItems.isEmpty()) return;
    List<HiGroupItemEntity> entities = new ArrayList<>();
    for (HiGroupItem item : hiGroupItems) {
      HiGroupItemEntity entity = new HiGroupItemEntity();
      // uid, the key used by the lookup above, ties each row to the logged-in user, while userId
      // is the user named in the server item. avatar is stored as headImg, and logTime is the
      // local save time, not a server value.
      entity.uid = loginUserId;
      entity.userId = item.userId;
      entity.nickname = item.nickname;
      entity.gender = item.gender;
      entity.birthday = item.birthday;
      entity.bodyHeight = item.bodyHeight;
      entity.headImg = item.avatar;
      entity.sort = item.sort;
      entity.type = item.type;
      entity.logTime = System.currentTimeMillis();
      entities.add(entity);
    }
    if (!entities.isEmpty())
      userDao.save(entities.toArray(new HiGroupItemEntity[0]));
  }

  /**
   * 获取客服信息
   */
  private void handleActionGetKfUser() {
    // The fetch comes first, so on failure the stored entry stays untouched.
    KFUser kfUser = serviceApiClient.getKfUser();
    if (kfUser == null) {
      XLog.e(tag, "获取客服信息失败");
      return;
    }
    // 删除本地客服信息
    KFUserItemEntity entity = userDao.getFirstKFUserItemEntity();
    // Only the first stored entry is removed. If the table held more than one row, the others
    // remain alongside the new one.
    if (entity != null) userDao.delete(entity);
    // 保存客服信息
    entity = new KFUserItemEntity();
    entity.userId = kfUser.userId;
    entity.nickname = kfUser.nickname;
    entity.gender = kfUser.gender;
    entity.imgUrl = kfUser.imgUrl;
    entity.logTime = kfUser.logTime;
    userDao.save(entity);
  }

  /**
   * 下载动态文件
   *
   * @param activeId      动态id
   * @param activeFileUrl 动态文件url
   */
  private void handleActionDownloadActiveFile(String activeId, String activeFileUrl) {
    XLog.d(tag, "activeId - {}, url - {}", activeId, activeFileUrl);
    if (StringUtils.isNotBlank(activeFileUrl)) {
      try {
        // The local name is the last path segment of the URL, so a URL ending in /files/abc.mp4 is
        // stored as abc.mp4 in the active file directory. If a file with that name already exists,
        // the download is skipped. Two URLs with the same last segment therefore share one file.
        String fileName = FilenameUtils.getName(activeFileUrl);
        File activeFileDirectory = LocalFileUtils.getActiveFileDirectory(getApplicationContext());
        File localFile = new File(activeFileDirectory, fileName);
        if (!localFile.exists()) {
          XLog.d(tag, "下载动态文件");
          URL url = new URL(activeFileUrl);
          try {
            // Uses 5000 ms connect and read timeouts. If the copy fails, the partial file is
            // deleted and the exception is rethrown to the outer catch. A later request then finds
            // no file and downloads again.
            FileUtils.copyURLToFile(url, localFile, 5000, 5000);
          } catch (Exception e) {
            localFile.delete();
            throw e;
          }
        }
      } catch (Exception e) {
        // Failures, including a malformed URL, are only printed, and the caller is not told.
        e.printStackTrace();
      }
    }
  }

  /**
   * 下载签名文件
   *
   * @param userSignFileUrl 签名文件
   */
  private void handleActionDownloadUserSignFile(String userSignFileUrl) {
    if (StringUtils.isNotBlank(userSignFileUrl)) {
      try {
        // Works the same way as the active file download, with the same naming, skip and cleanup
        // rules, but writes into the sign file directory and does not log the URL.
        String fileName = FilenameUtils.getName(userSignFileUrl);
        File signFileDirectory = LocalFileUtils.getSignFileDirectory(getApplicationContext());
        File localFile = new File(signFileDirectory, fileName);
        if (!localFile.exists()) {
          XLog.d(tag, "下载签名文件");
          URL url = new URL(userSignFileUrl);
          try {
            FileUtils.copyURLToFile(url, localFile, 5000, 5000);
          } catch (Exception e) {
            localFile.delete();
            throw e;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 当app首界面被打开后
   */
  private void handleActionOnAppMainStart() {
    // 更新推送信息
    PushIntentService.startActionUpdatePushInfo(getApplicationContext());
    // 获取最新版本信息
    startActionGetLastVersionInfo(getApplicationContext());
    // 读取客服信息
    startActionGetKfUser(getApplicationContext());
  }

  /**
   * 读取广告控制参数
   */
  private void handleActionGetAdControl() {
    XLog.d(tag, "读取广告控制参数");
    String code = Utils.getPublishChannel(getApplicationContext());
    int versionCode = Utils.getAppVersionCode(getApplicationContext());
    // The channel code and the installed version code are the only inputs sent with the request.
    XLog.d(tag, "publish channel - {}, app version - {}", code, versionCode);
    DTOADControl adControl = serviceApiClient.getAdControl(code, versionCode);
    // A null response leaves the stored splash flag unchanged.
    if (adControl != null)
      SettingHelper.setSplashAdShowFlag(getApplicationContext(), adControl.showSplashAd);
  }

  /**
   * 读取客户端参数
   */
  private void handleActionGetClientParams() {
    XLog.d(tag, "读取客户端参数");
    // A null list keeps the stored params. An empty list clears them and saves nothing.
    List<ClientParamItemEntity> entities = serviceApiClient.getClientParams();
    if (entities != null) {
      List<ClientParamItemEntity> clientParamItemEntities = appDao.getClientParamItemEntityList();
      if (clientParamItemEntities != null && !clientParamItemEntities.isEmpty()) {
        appDao.delete(clientParamItemEntities.toArray(new ClientParamItemEntity[0]));
      }
      if (!entities.isEmpty()) {
        appDao.save(entities.toArray(new ClientParamItemEntity[0]));
        XLog.d(tag, "客户端参数个数：{}", entities.size());
      }
      // Both non-null cases set the count to 1, not to the list size, so 7 params still store 1.
      SettingHelper.setClientParamsCount(getApplicationContext(), 1);
    }
  }

  /**
   * 上传设备信息.
   */
  private void handleActionUpdateDeviceInfo() {
    // Device info is uploaded once for each pair of app version code and OS API level.
    // SettingHelper reports whether this exact pair was already recorded, so an app update or an
    // OS upgrade triggers a new upload.
    int versionCode = Utils.getAppVersionCode(getApplicationContext());
    int apiLevel = Build.VERSION.SDK_INT;
    boolean updated = SettingHelper.hasUpdateDeviceInfo(getApplicationContext(), versionCode, apiLevel);
    // 当前版本和系统版本已上传过设备信息时不需要更新.
    if (updated) return;
    DeviceInfo deviceInfo = Utils.getDeviceInfo(getApplicationContext());
    Boolean result = serviceApiClient.updateDeviceInfo(deviceInfo);
    XLog.d(tag, "更新设备信息：result - " + result);
    // The null check avoids unboxing a null Boolean. Only an explicit true records the pair, so a
    // null or false result leaves it unrecorded and the next request uploads again.
    if (result != null && result) SettingHelper.setUpdateDeviceInfo(getApplicationContext(), versionCode, apiLevel);
  }

  /**
   * 获取最新版本信息
   */
  private void handleActionGetLastVersionInfo() {
    // 调用接口获取最新版本信息
    String channelCode = Utils.getPublishChannel(getApplicationContext());
    // A null response returns before the cache is touched, keeping the previous entry.
    DTOAppUpgradeInfo appUpdateInfo = serviceApiClient.getAppUpdateInfo(channelCode);
    if (appUpdateInfo == null) {
      XLog.e(tag, "获取最新版本信息失败");
      return;
    }
    // 获取最新版本信息成功后,更新app版本信息缓存到本地
    AppUpgradeInfoEntity entity = appDao.getAppUpdateInfoEntity(getPackageName());
    // The old row is looked up by the installed app's package name, while the new row below takes
    // its packageName from the response.
    if (entity != null) appDao.delete(entity);
    entity = new AppUpgradeInfoEntity();
    entity.packageName = appUpdateInfo.packageName;
    entity.versionCode = appUpdateInfo.versionCode;
    entity.versionName = appUpdateInfo.versionName;
    entity.versionDesc = appUpdateInfo.versionDesc;
    entity.downloadUrl = appUpdateInfo.downloadUrl;
    entity.apkUrl = appUpdateInfo.apkUrl;
    entity.fileLength = appUpdateInfo.fileLength;
    entity.minVersionCode = appUpdateInfo.minVersionCode;
    entity.forceUpdate = appUpdateInfo.forceUpdate;
    entity.logTime =  appUpdateInfo.logTime;
    appDao.save(entity);
    // 判断是否登录:如果没有登录,则直接退出.
    if (!(LoginHelper.isLogin(getApplicationContext()))) return;
    String loginUserId = LoginHelper.getLoginUserId(getApplicationContext());
    MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(loginUserId);
    int versionCode = Utils.getAppVersionCode(getApplicationContext());
    // A non-positive installed version code stops here, before any status row is written.
    if (versionCode <= 0) return;
    if (myStatusEntity == null) {
      myStatusEntity = new MyStatusEntity();
      myStatusEntity.uid = loginUserId;
      // versionStatus is 1 when the server's version code is higher than the installed one, and 0
      // otherwise. For example, server 12 with installed 10 gives 1, and server 10 with installed
      // 10 gives 0. A user without a status row gets a new one.
      myStatusEntity.versionStatus = entity.versionCode > versionCode ? 1 : 0;
      userDao.save(myStatusEntity);
    } else {
      // For an existing row, only versionStatus is changed on the loaded object before it is
      // written back with update.
      myStatusEntity.versionStatus = entity.versionCode > versionCode ? 1 : 0;
      userDao.update(myStatusEntity);
    }
  }
}
