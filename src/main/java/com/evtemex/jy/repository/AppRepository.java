/*
 * Serves app-level data as LiveData by pairing Room DAOs with ServiceApi calls through the
 * NetworkBoundResource, NetworkResource and BackgroundResource helpers, all running on the shared
 * AppExecutors. The cached reads (client params, upgrade info, picked images) give the helper a
 * loadFromDb query, a source of fresh data and a saveCallResult that replaces the stored rows.
 * Feedback, report, share reward and share info only wrap an API call and store nothing. The
 * location update and the upgrade check also write UserDao rows for the logged-in user, keyed by
 * LoginHelper's user id.
 */
package com.evtemex.jy.repository;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.beans.ImageItem;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.content.SettingHelper;
import com.evtemex.jy.db.dao.AppDao;
import com.evtemex.jy.db.dao.BroadcastDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.entity.AppUpgradeInfoEntity;
import com.evtemex.jy.db.entity.BroadcastItemEntity;
import com.evtemex.jy.db.entity.ClientParamItemEntity;
import com.evtemex.jy.db.entity.LocationInfoEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.db.entity.PickerImageItemEntity;
import com.evtemex.jy.dto.DTOAppUpgradeInfo;
import com.evtemex.jy.dto.LocationObject;
import com.evtemex.jy.dto.ShareAppReward;
import com.evtemex.jy.dto.ShareInfo;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.xlog.XLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.time.DateUtils;

@Singleton
public class AppRepository {

    /**
     * Supplies the package name, device token and publish channel, is passed to SettingHelper, and
     * is handed to LoginHelper in updateDeviceLocation.
     */
    private final Application application;

    /**
     * Passed to LoginHelper in the upgrade flow and to Utils for the installed version code, and
     * supplies the content resolver for the MediaStore scan.
     */
    private final Context context;
    // Thread Pool
    private final AppExecutors appExecutors;

    // Database
    private final UserDao userDao;
    private final AppDao appDao;
    private final BroadcastDao broadcastDao;

    // Api
    private final ServiceApi serviceApi;

    @Inject
    public AppRepository(Application application,
                         Context context,
                         AppExecutors appExecutors,
                         UserDao userDao,
                         AppDao appDao,
                         BroadcastDao broadcastDao,
                         ServiceApi serviceApi) {
        this.application = application;
        this.context = context;
        this.appExecutors = appExecutors;
        this.appDao = appDao;
        this.serviceApi = serviceApi;
        this.userDao = userDao;
        this.broadcastDao = broadcastDao;
    }

    /**
     * Reads one parameter by key straight from the database with no network call, so it returns
     * whatever is currently stored.
     */
    public LiveData<ClientParamItemEntity> loadClientParam(String paramKey) {
        return appDao.loadClientParamItemEntity(paramKey);
    }

    /**
     * 加载终端参数列表
     *
     * @return 返回处理状态及结果
     */
    public LiveData<Resource<List<ClientParamItemEntity>>> loadClientParams() {
        return (new NetworkBoundResource<List<ClientParamItemEntity>, List<ClientParamItemEntity>>(appExecutors) {

            @Override
            protected void saveCallResult(List<ClientParamItemEntity> items) {
                // 先删除此前加载的数据
                List<ClientParamItemEntity> entities = appDao.getClientParamItemEntityList();
                // Wipes every previously stored parameter first so keys the server no longer
                // returns do not linger; this happens even when the new list is empty.
                if (entities != null && !entities.isEmpty()) {
                    appDao.delete(entities.toArray(new ClientParamItemEntity[0]));
                }
                // 保存新数据
                if (!items.isEmpty()) {
                    // Saving is skipped for an empty response; items must be non-null because
                    // isEmpty is called on it.
                    appDao.save(items.toArray(new ClientParamItemEntity[0]));
                }
                // The count is set to 1 after every save, not to the number of items, so three
                // items or zero both store 1.
                SettingHelper.setClientParamsCount(application.getApplicationContext(), 1);
            }

            @Override
            protected boolean shouldFetch(List<ClientParamItemEntity> items) {
                // Returns true whatever the cached list holds, so the decision to call the server
                // never depends on stored data.
                return true;
            }

            @Override
            protected LiveData<List<ClientParamItemEntity>> loadFromDb() {
                return appDao.loadClientParamItemEntityList();
            }

            @Override
            protected LiveData<ApiResponse<List<ClientParamItemEntity>>> createCall() {
                return serviceApi.loadClientParams();
            }
        }).asLiveData();
    }

    /**
     * Fetches upgrade info, keeps one row for this app's package and, for a logged-in user,
     * records whether a newer build exists.
     */
    public LiveData<Resource<AppUpgradeInfoEntity>> loadAppUpdateInfo() {
        return (new NetworkBoundResource<AppUpgradeInfoEntity, DTOAppUpgradeInfo>(appExecutors) {
            @Override
            protected void saveCallResult(DTOAppUpgradeInfo item) {
                String appPackageName = application.getPackageName();
                // The old row is looked up by the running app's package name, the same key
                // loadFromDb reads with, while the new row takes packageName from the server
                // response.
                AppUpgradeInfoEntity un = appDao.getAppUpdateInfoEntity(appPackageName);
                if (un != null) {
                    appDao.delete(un);
                }

                // 插入新数据
                AppUpgradeInfoEntity updateEntity = new AppUpgradeInfoEntity();
                updateEntity.packageName = item.packageName;
                updateEntity.versionCode = item.versionCode;
                updateEntity.versionName = item.versionName;
                updateEntity.versionDesc = item.versionDesc;
                updateEntity.downloadUrl = item.downloadUrl;
                updateEntity.apkUrl = item.apkUrl;
                updateEntity.fileLength = item.fileLength;
                updateEntity.minVersionCode = item.minVersionCode;
                updateEntity.forceUpdate = item.forceUpdate;
                updateEntity.logTime = item.logTime;
                appDao.save(updateEntity);

                // The status update needs a user id, so when no user is logged in the method stops
                // after caching the upgrade info.
                if (!LoginHelper.isLogin(context)) {
                    return;
                }
                String uid = LoginHelper.getLoginUserId(context);
                MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(uid);
                int currentVersionCode = Utils.getAppVersionCode(context);
                // A version code of zero or below is treated as unknown and leaves the user's
                // status untouched.
                if (currentVersionCode > 0) {
                    // 不能初始值，有效性检查
                    if (myStatusEntity == null) {
                        myStatusEntity = new MyStatusEntity();
                        myStatusEntity.uid = uid;
                        // versionStatus is 1 only when the server offers a higher code: a server
                        // code of 12 against an installed 10 gives 1, while 10 against 10 gives 0.
                        myStatusEntity.versionStatus = (updateEntity.versionCode <= currentVersionCode) ? 0 : 1;
                        userDao.save(myStatusEntity);
                    } else {
                        // Existing rows are updated in place, so only versionStatus changes on an
                        // existing status row.
                        myStatusEntity.versionStatus = (updateEntity.versionCode <= currentVersionCode) ? 0 : 1;
                        userDao.update(myStatusEntity);
                    }
                }
            }

            @Override
            protected boolean shouldFetch(AppUpgradeInfoEntity entity) {
                return true;
            }

            @Override
            protected LiveData<AppUpgradeInfoEntity> loadFromDb() {
                return appDao.loadAppUpdateInfoEntity(application.getPackageName());
            }

            @Override
            protected LiveData<ApiResponse<DTOAppUpgradeInfo>> createCall() {
                // The server is asked for the build that matches this install's publish channel.
                return serviceApi.loadAppUpgradeInfo(Utils.getPublishChannel(application));
            }
        }).asLiveData();
    }

    /**
     * Sends the feedback text and passes the Boolean result back to the caller; nothing is written
     * locally.
     */
    public LiveData<Resource<Boolean>> submitFeedback(String content) {
        return (new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.addFeedback(content);
            }

            @Override
            protected void saveCallResult(Boolean item) {
                // 无需处理
            }
        }).asLiveData();
    }

    /**
     * Reports the user identified by byUserId with the given text; as with feedback, nothing is
     * cached.
     */
    public LiveData<Resource<Boolean>> report(String byUserId, String content) {
        return (new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.addReport(byUserId, content);
            }

            @Override
            protected void saveCallResult(Boolean item) {
                // 无需处理
            }
        }).asLiveData();
    }

    public LiveData<LocationInfoEntity> locationInfo() {
        String device = Utils.getDeviceToken(application);
        // The cutoff is two calendar days before now, normally 172,800,000 ms earlier, and the DAO
        // query receives it in epoch milliseconds together with this device's token.
        Date before2Date = DateUtils.addDays(new Date(), -2);
        return appDao.loadLocationInfoEntity(device, before2Date.getTime());
    }

    /**
     * Pushes the device location to the server, then mirrors it into the local location row and
     * the user's profile.
     */
    public LiveData<Resource<Boolean>> updateDeviceLocation(LocationObject location) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.updateDeviceLocation(location);
            }

            @Override
            protected void saveCallResult(Boolean item) {
                // item is unboxed here, so a null Boolean response would throw; a false response
                // skips the local location row.
                if (item) {
                    String deviceToken = Utils.getDeviceToken(application);
                    LocationInfoEntity entity = new LocationInfoEntity();
                    entity.deviceToken = deviceToken;
                    entity.provider = location.provider;
                    entity.countryCode = location.countryCode;
                    entity.country = location.country;
                    entity.province = location.province;
                    entity.cityCode = location.cityCode;
                    entity.city = location.city;
                    entity.district = location.district;
                    entity.street = location.street;
                    entity.streetNo = location.streetNumber;
                    entity.addrStr = location.addrStr;
                    entity.latitude = location.latitude;
                    entity.longitude = location.longitude;
                    entity.altitude = location.altitude;
                    entity.locType = location.locType;
                    entity.locWhere = location.locWhere;
                    entity.locDescribe = location.locDescribe;
                    entity.logTime = location.logTime;

                    // There is one row per device token: an existing row is overwritten through
                    // update, otherwise a new row is inserted.
                    LocationInfoEntity e = appDao.getLocationInfoEntity(deviceToken);
                    if (e != null) {
                        appDao.update(entity);
                    } else {
                        appDao.save(entity);
                    }
                }

                // This runs whether or not the server accepted the location, copying only the city
                // into the logged-in user's profile row when that row exists.
                if (LoginHelper.isLogin(application)) {
                    String userId = LoginHelper.getLoginUserId(application);
                    MyInfoDetailEntity infoDetailEntity = userDao.getMyInfoEntity(userId);
                    if (infoDetailEntity != null) {
                        infoDetailEntity.location = location.city;
                        userDao.update(infoDetailEntity);
                    }
                }
            }
        }.asLiveData();
    }

    /**
     * Scans MediaStore for images and replaces the stored picker list with the result of the scan.
     */
    public LiveData<Resource<List<PickerImageItemEntity>>> loadImages() {
        return new BackgroundResource<List<PickerImageItemEntity>, List<ImageItem>>(appExecutors) {
            @Override
            protected List<ImageItem> process() {
                ArrayList<ImageItem> imageItems = new ArrayList<>();
                Cursor cursor = null;
                try {
                    final String[] queryProjection = {
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.DISPLAY_NAME,
                            MediaStore.Images.Media.DATE_ADDED,
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.MINI_THUMB_MAGIC,
                            MediaStore.Images.Media.MIME_TYPE
                    };
                    // Only JPEG and PNG rows match, and DATE_ADDED DESC returns the newest first.
                    final String selection = MediaStore.Images.Media.MIME_TYPE + " in(?, ?)";
                    final String[] selectionArgs = {"image/jpeg", "image/png"};
                    cursor = context.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            queryProjection,
                            selection,
                            selectionArgs,
                            MediaStore.Images.Media.DATE_ADDED + " DESC");
                    // The base content URI to which each image id is appended below.
                    final Uri imagesUri = Uri.parse("content://media/external/images/media");
                    String path;
                    String name;
                    long date;
                    int id;
                    String miniThumbMagic;
                    String mineType;
                    // The count check guards the do-while, whose body runs once before moveToNext
                    // is tested; a null or empty cursor yields an empty list.
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            // Columns are looked up by name through queryProjection, so reordering
                            // the projection does not change which value lands in which field.
                            path = cursor.getString(cursor.getColumnIndexOrThrow(queryProjection[0]));
                            name = cursor.getString(cursor.getColumnIndexOrThrow(queryProjection[1]));
                            date = cursor.getLong(cursor.getColumnIndexOrThrow(queryProjection[2]));
                            id = cursor.getInt(cursor.getColumnIndexOrThrow(queryProjection[3]));
                            miniThumbMagic = cursor.getString(cursor.getColumnIndexOrThrow(queryProjection[4]));
                            mineType = cursor.getString(cursor.getColumnIndexOrThrow(queryProjection[5]));
                            XLog.d("11111111", "path - {}, mineType - {}", path, mineType);
                            ImageItem item = new ImageItem();
                            item.path = path;
                            item.name = name;
                            item.date = date;
                            item.id = id;
                            item.thumbPath = miniThumbMagic;
                            item.mineType = mineType;
                            // folderPath holds only the parent directory's name:
                            // /storage/emulated/0/DCIM/Camera/a.jpg gives Camera.
                            item.folderPath = FilenameUtils.getName(FilenameUtils.getFullPathNoEndSeparator(path));
                            item.uri = Uri.withAppendedPath(imagesUri, id + "");

                            XLog.d("111111", "folder path - {}", item.folderPath);

                            imageItems.add(item);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // Any failure while querying or reading is printed, and the items collected
                    // before it are still returned.
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including after an exception, so the cursor is always
                    // released.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return imageItems;
            }

            @Override
            protected void saveCallResult(List<ImageItem> item) {
                // Every stored picker row is deleted before the new scan is saved, so images no
                // longer found by the scan disappear from the table.
                List<PickerImageItemEntity> entities = appDao.getPickerImageItemEntities();
                if (!entities.isEmpty()) {
                    appDao.delete(entities.toArray(new PickerImageItemEntity[0]));
                }
                List<PickerImageItemEntity> tmpList = new ArrayList<>();
                for (ImageItem image : item) {
                    PickerImageItemEntity entity = new PickerImageItemEntity();
                    entity.id = image.id;
                    entity.path = image.path;
                    entity.thumbPath = image.thumbPath;
                    entity.isSelect = image.isSelect;
                    entity.folderName = image.folderName;
                    entity.folderPath = image.folderPath;
                    entity.name = image.name;
                    entity.date = image.date;
                    entity.uri = image.uri.toString();
                    tmpList.add(entity);
                }
                // The whole converted list is saved in one call, so an empty scan leaves the table
                // empty.
                appDao.save(tmpList.toArray(new PickerImageItemEntity[0]));
            }

            @Override
            protected boolean shouldFetch(List<PickerImageItemEntity> data) {
                return true;
            }

            @Override
            protected LiveData<List<PickerImageItemEntity>> loadFromDb() {
                return appDao.loadPickerImageItemEntities();
            }
        }.asLiveData();
    }

    /**
     * Returns the server's share reward to the caller without caching it.
     */
    public LiveData<Resource<ShareAppReward>> loadShareReward() {
        return (new NetworkResource<ShareAppReward>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<ShareAppReward>> createCall() {
                return serviceApi.loadShareReward();
            }

            @Override
            protected void saveCallResult(ShareAppReward item) {
                // 无需处理
            }
        }).asLiveData();
    }

    /**
     * Share info is fetched for the given channel and passed through without being stored.
     */
    public LiveData<Resource<ShareInfo>> loadShareInfo(String channel) {
        return (new NetworkResource<ShareInfo>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<ShareInfo>> createCall() {
                return serviceApi.loadShareInfo(channel);
            }

            @Override
            protected void saveCallResult(ShareInfo item) {
                // 无需处理

            }
        }).asLiveData();
    }

    /**
     * Reads broadcast items straight from the local table with no network call.
     */
    public LiveData<List<BroadcastItemEntity>> loadBroadcastList() {
        return broadcastDao.loadBroadcastItemEntityList();
    }
}
