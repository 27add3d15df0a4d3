/*
 * Defines the Room database for this app's local store: sixty SQLite tables, the open helper that
 * creates, drops, validates and opens them, and one lazily built accessor per DAO.
 * createOpenHelper wraps an anonymous RoomOpenHelper.Delegate. RoomOpenHelper compares the stored
 * version and identity hash with the ones given here, then runs createAllTables on a new file,
 * dropAllTables and createAllTables on a destructive migration, and onValidateSchema to check the
 * layout. onOpen keeps the handle and starts invalidation tracking. The table names recur in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * and a schema change must update every one of these lists.
 */
package com.evtemex.jy.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evtemex.jy.db.dao.ActiveDao;
import com.evtemex.jy.db.dao.ActiveDao_Impl;
import com.evtemex.jy.db.dao.AppDao;
import com.evtemex.jy.db.dao.AppDao_Impl;
import com.evtemex.jy.db.dao.ArticleDao;
import com.evtemex.jy.db.dao.ArticleDao_Impl;
import com.evtemex.jy.db.dao.BlackListDao;
import com.evtemex.jy.db.dao.BlackListDao_Impl;
import com.evtemex.jy.db.dao.BroadcastDao;
import com.evtemex.jy.db.dao.BroadcastDao_Impl;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.ChatDao_Impl;
import com.evtemex.jy.db.dao.FavoriteDao;
import com.evtemex.jy.db.dao.FavoriteDao_Impl;
import com.evtemex.jy.db.dao.FollowingDao;
import com.evtemex.jy.db.dao.FollowingDao_Impl;
import com.evtemex.jy.db.dao.GiftDao;
import com.evtemex.jy.db.dao.GiftDao_Impl;
import com.evtemex.jy.db.dao.LwArticleDao;
import com.evtemex.jy.db.dao.LwArticleDao_Impl;
import com.evtemex.jy.db.dao.PhotoDao;
import com.evtemex.jy.db.dao.PhotoDao_Impl;
import com.evtemex.jy.db.dao.RankDao;
import com.evtemex.jy.db.dao.RankDao_Impl;
import com.evtemex.jy.db.dao.SearchDao;
import com.evtemex.jy.db.dao.SearchDao_Impl;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.dao.UserDao_Impl;
import com.evtemex.jy.db.dao.VideoDao;
import com.evtemex.jy.db.dao.VideoDao_Impl;
import com.evtemex.jy.db.dao.VipDao;
import com.evtemex.jy.db.dao.VipDao_Impl;
import com.evtemex.jy.db.dao.WalletDao;
import com.evtemex.jy.db.dao.WalletDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation: holds the cached DAO instances and builds the
 * helper that creates, drops, opens and validates the SQLite schema.
 *
 * Room database implementation holding one lazily created DAO per field. Each DAO field is
 * volatile so the unsynchronized null check in its getter sees a fully constructed instance
 * published by another thread.
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    // Filled on the first call to getChatDao and reused afterwards. It stays null until that call,
    // and every later caller receives the same ChatDao_Impl bound to this database.
    private volatile ChatDao _chatDao;

    // Holds the UserDao that getUserDao creates on first use. After that the field is never
    // reassigned, so every caller shares one instance.
    private volatile UserDao _userDao;

    // The BlackListDao instance, created on first use by getBlackListDao. It is null before that
    // call.
    private volatile BlackListDao _blackListDao;

    // The PhotoDao instance, created on first use by getPhotoDao. It is null before that call.
    private volatile PhotoDao _photoDao;

    // The FavoriteDao instance, created on first use by getFavoriteDao. It is null before that
    // call.
    private volatile FavoriteDao _favoriteDao;

    // The AppDao instance, created on first use by getAppDao. It is null before that call.
    private volatile AppDao _appDao;

    // The ArticleDao instance, created on first use by getArticleDao. It is null before that call.
    private volatile ArticleDao _articleDao;

    // Holds the FollowingDao. It is filled by getContactsDao, not by a getter named after
    // FollowingDao, so search for that accessor when tracing uses.
    private volatile FollowingDao _followingDao;

    // The SearchDao instance, created on first use by getSearchDao. It is null before that call.
    private volatile SearchDao _searchDao;

    // The VideoDao instance, created on first use by getVideoDao. It is null before that call.
    private volatile VideoDao _videoDao;

    // The ActiveDao instance, created on first use by getActiveDao. It is null before that call.
    private volatile ActiveDao _activeDao;

    // The VipDao instance, created on first use by getVipDao. It is null before that call.
    private volatile VipDao _vipDao;

    // The WalletDao instance, created on first use by getWalletDao. It is null before that call.
    private volatile WalletDao _walletDao;

    // The GiftDao instance, created on first use by getGiftDao. It is null before that call.
    private volatile GiftDao _giftDao;

    // The RankDao instance, created on first use by getRankDao. It is null before that call.
    private volatile RankDao _rankDao;

    // The BroadcastDao instance, created on first use by getBroadcastDao. It is null before that
    // call.
    private volatile BroadcastDao _broadcastDao;

    // The LwArticleDao instance, created on first use by getLwArticleDao. It is null before that
    // call.
    private volatile LwArticleDao _lwArticleDao;

    // Builds the SupportSQLiteOpenHelper behind every connection. The configuration's factory
    // receives the context, the database file name and a RoomOpenHelper callback that wraps the
    // delegate below. The delegate supplies the schema-specific steps: create, drop, validate and
    // the open hooks. RoomOpenHelper decides which of them to run from the version and identity
    // hash it finds in the file. Nothing here opens the database; the file is touched only when a
    // readable or writable database is first requested from the returned helper.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {

        // The 471 passed to the Delegate is the schema version. RoomOpenHelper compares it with
        // the version stored in the file. On a difference it applies the configured migrations. If
        // none covers the step and destructive fallback is allowed, it calls dropAllTables and
        // then createAllTables; otherwise it throws. Raising this number without a matching
        // migration therefore either fails the open or wipes every table listed below.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(471) {
                    // Runs when RoomOpenHelper creates a new file, and again after dropAllTables
                    // on a destructive migration. It issues one CREATE TABLE per entity plus the
                    // single index, then writes the identity row. Every statement uses IF NOT
                    // EXISTS, so a table that is already present is skipped rather than raising an
                    // error. That also means an existing table with an outdated layout is left as
                    // it is, and only onValidateSchema will report it.
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        // The composite key (uid, userId) allows one row per pair, so writing the
                        // same pair twice addresses one row instead of adding a second.
                        // unReadCount, audioState and logTime are NOT NULL integers, while
                        // updateTime carries no NOT NULL and may hold null. The validator declares
                        // the same nullability for each column, so changing one side without the
                        // other fails validation on the next open.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_conversation` (`uid` TEXT NOT NULL, `userId` TEXT NOT" +
                                " NULL, `nickname` TEXT, `avatarThumb` TEXT, `msgId` TEXT, `msgContent` TEXT, `unReadCount`" +
                                " INTEGER NOT NULL, `audioState` INTEGER NOT NULL, `logTime` INTEGER NOT NULL, `updateTime`" +
                                " INTEGER, PRIMARY KEY(`uid`, `userId`))");
                        // The only tables with AUTOINCREMENT are this one and t_search_items.
                        // SQLite gives each new row an id larger than any it has handed out
                        // before, tracked in sqlite_sequence, so ids of deleted rows are never
                        // reused. Besides id, rows are reachable by (uid, msgId) through the
                        // unique index created next. The state, progress, showTime and logTime
                        // columns are NOT NULL and must be supplied on insert, while the media
                        // path and text columns may be null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_chat_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                                "NOT NULL, `msgId` TEXT, `uid` TEXT, `userId` TEXT, `itemType` INTEGER NOT NULL, " +
                                "`direction` TEXT, `msgType` TEXT, `msgContent` TEXT, `status` INTEGER NOT NULL, " +
                                "`readState` INTEGER NOT NULL, `audioState` INTEGER NOT NULL, `redPacketState` " +
                                "INTEGER NOT NULL, `text` TEXT, `imgFile` TEXT, `imgThumbFile` TEXT, `audioFile` TEXT, " +
                                "`videoThumbFile` TEXT, `videoFile` TEXT, `redPacketId` TEXT, `progress` INTEGER NOT " +
                                "NULL, `showTime` INTEGER NOT NULL, `logTime` INTEGER NOT NULL)");
                        // The unique index on (uid, msgId) rejects a second row with the same uid
                        // and msgId, or replaces the first if the writing DAO uses a REPLACE
                        // conflict strategy. SQLite treats NULLs as distinct in unique indexes, so
                        // several rows with the same uid and a null msgId do not collide. The
                        // index name and column order must equal the TableInfo.Index expected in
                        // onValidateSchema, or validation fails.
                        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_chat_items_uid_msgId` ON `t_chat_items` " +
                                "(`uid`, `msgId`)");
                        // Keyed by (uid, userId) like t_conversation, but the two tables are
                        // independent: no foreign key ties a row here to one there, and deleting
                        // from one leaves the other untouched. buyReminder and logTime are NOT
                        // NULL, and background may be null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_chat_attrs` (`uid` TEXT NOT NULL, `userId` TEXT NOT " +
                                "NULL, `background` TEXT, `buyReminder` INTEGER NOT NULL, `logTime` INTEGER NOT NULL, " +
                                "PRIMARY KEY(`uid`, `userId`))");
                        // One profile row per uid, with 28 columns. approve, bodyHeight, vipLevel
                        // and giftCount have no NOT NULL and may hold null. birthday,
                        // signAudioDur, vip, followingCount, followerCount, visitorCount and
                        // authVideoDur are NOT NULL. The validator lists exactly this split, so
                        // making any of these nullable, or the reverse, needs a matching change
                        // there.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_my_info_detail` (`uid` TEXT NOT NULL, `mobile` TEXT," +
                                " `nickname` TEXT, `avatar` TEXT, `avatarThumb` TEXT, `background` TEXT, `approve` " +
                                "INTEGER, `gender` TEXT, `birthday` INTEGER NOT NULL, `bodyHeight` INTEGER, `wx` TEXT," +
                                " `qq` TEXT, `tags` TEXT, `signText` TEXT, `signAudioUrl` TEXT, `signAudioDur` INTEGER " +
                                "NOT NULL, `location` TEXT, `vipLevel` INTEGER, `vip` INTEGER NOT NULL, `verification`" +
                                " TEXT, `giftCount` INTEGER, `followingCount` INTEGER NOT NULL, `followerCount` INTEGER" +
                                " NOT NULL, `visitorCount` INTEGER NOT NULL, `authVideoUrl` TEXT, `authVideoThumbUrl` " +
                                "TEXT, `authVideoDur` INTEGER NOT NULL, `roleCode` TEXT, PRIMARY KEY(`uid`))");
                        // One row per uid, holding ten integer status columns. Every column is NOT
                        // NULL with no DEFAULT clause, so an insert that omits any of the ten
                        // fails with a constraint error instead of storing zero.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_my_status` (`uid` TEXT NOT NULL, `visitorStatus` " +
                                "INTEGER NOT NULL, `photoCommentStatus` INTEGER NOT NULL, `privatePhotoCommentStatus`" +
                                " INTEGER NOT NULL, `articleStatus` INTEGER NOT NULL, `versionStatus` INTEGER NOT NULL" +
                                ", `userActiveStatus` INTEGER NOT NULL, `myActiveStatus` INTEGER NOT NULL, " +
                                "`activityStatus` INTEGER NOT NULL, `hiStatus` INTEGER NOT NULL, `giftStatus` " +
                                "INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                        // Keyed by (uid, userId). type is a NOT NULL integer but is not part of
                        // the key, so a pair keeps only one row whatever its type. A later write
                        // for the same pair with another type meets the existing row rather than
                        // sitting beside it.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_visitors` (`uid` TEXT NOT NULL, `userId` " +
                                "TEXT NOT NULL, `type` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `logTime` " +
                                "INTEGER NOT NULL, PRIMARY KEY(`uid`, `userId`))");
                        // Keyed by userId alone, unlike the pair-keyed list tables, so there is
                        // one detail row per userId whichever uid stored it. photoListJson,
                        // lastActiveJson and giftListJson are plain nullable TEXT; SQLite does not
                        // check their content. dist is a NOT NULL REAL. There are 27 columns, the
                        // same count the validator gives as its column-map capacity.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_info_detail` (`userId` TEXT NOT NULL, " +
                                "`nickname` TEXT, `gender` TEXT, `age` INTEGER NOT NULL, `bodyHeight` INTEGER NOT " +
                                "NULL, `avatar` TEXT, `avatarThumb` TEXT, `tags` TEXT, `location` TEXT, `role` TEXT," +
                                " `photoCount` INTEGER NOT NULL, `photoListJson` TEXT, `isFollowing` INTEGER NOT NULL" +
                                ", `signText` TEXT, `signAudioUrl` TEXT, `signAudioDur` INTEGER NOT NULL, `wx` TEXT," +
                                " `qq` TEXT, `isVip` INTEGER NOT NULL, `activeCount` INTEGER NOT NULL, " +
                                "`lastActiveJson` TEXT, `giftListJson` TEXT, `lastLoginTime` INTEGER NOT NULL, " +
                                "`dist` REAL NOT NULL, `hiCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL" +
                                ", `likedCount` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                        // The smallest user table: a userId key plus three nullable TEXT columns.
                        // Unlike most tables here it has no logTime, so nothing in the row records
                        // when it was written.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_simple_info` (`userId` TEXT NOT NULL, " +
                                "`nickname` TEXT, `gender` TEXT, `avatarThumb` TEXT, PRIMARY KEY(`userId`))");
                        // Keyed by userId, with nullable display columns and a NOT NULL logTime.
                        // t_kf_user_item is declared with the same five columns, but the two are
                        // separate tables and rows are never shared between them.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_item` (`userId` TEXT NOT NULL, `nickname` TEXT," +
                                " `imgUrl` TEXT, `gender` TEXT, `logTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                        // The only three-part key is (uid, userId, tag). The same userId may
                        // appear once for each (uid, tag) combination. For example, ('a','u1','x')
                        // and ('a','u1','y') can coexist, while a second ('a','u1','x') meets the
                        // first. tag is NOT NULL like the other key columns, and sortValue,
                        // vipLevel and vip are NOT NULL integers.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_list` (`uid` TEXT NOT NULL, `userId` TEXT NOT" +
                                " NULL, `tag` TEXT NOT NULL, `nickname` TEXT, `vipLevel` INTEGER NOT NULL, `gender` " +
                                "TEXT, `bodyHeight` INTEGER NOT NULL, `headImg` TEXT, `tags` TEXT, `signText` TEXT, " +
                                "`audioSign` INTEGER NOT NULL, `location` TEXT, `blackList` INTEGER NOT NULL, " +
                                "`birthday` INTEGER NOT NULL, `sortValue` INTEGER NOT NULL, `vip` INTEGER NOT NULL, " +
                                "`verification` TEXT, `logTime` INTEGER NOT NULL, PRIMARY KEY(`uid`, `userId`, `tag`))");
                        // Keyed by (uid, userId), so a pair appears at most once. A repeated
                        // insert for a listed pair meets the existing row according to the DAO's
                        // conflict strategy. logTime is required, while nickname and avatar may be
                        // null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_black_items` (`uid` TEXT NOT NULL, `userId` TEXT " +
                                "NOT NULL, `nickname` TEXT, `avatar` TEXT, `logTime` INTEGER NOT NULL, PRIMARY KEY" +
                                "(`uid`, `userId`))");
                        // Just two columns: a uid key and a NOT NULL commentCount. A row therefore
                        // always has a count; zero must be stored explicitly, because no DEFAULT
                        // is declared.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_my_photo_profile` (`uid` TEXT NOT NULL, " +
                                "`commentCount` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                        // Keyed by userId alone; uid is an ordinary nullable column. Two different
                        // uid values storing the same userId therefore share one row, and the
                        // later write decides the uid it carries.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_photo_profile` (`userId` TEXT NOT NULL, " +
                                "`uid` TEXT, `commentCount` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                        // Keyed by commentId. uid, userId and photoId are nullable and have no
                        // index, so selecting comments by photoId or userId scans the whole table.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_photo_comment` (`commentId` TEXT NOT NULL, `uid` " +
                                "TEXT, `userId` TEXT, `nickname` TEXT, `portrait` TEXT, `photoId` TEXT, `photoType` " +
                                "TEXT, `imgUrl` TEXT, `comment` TEXT, `logTime` INTEGER NOT NULL, PRIMARY KEY(`commentId`))");
                        // Composite key (userId, favoriteId). favoriteId is an INTEGER while most
                        // ids here are TEXT, so values bound to it must be numbers to match
                        // existing rows. content and contentType may be null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_fav_list` (`userId` TEXT NOT NULL, `favoriteId` " +
                                "INTEGER NOT NULL, `contentType` TEXT, `content` TEXT, `logTime` INTEGER NOT NULL," +
                                " PRIMARY KEY(`userId`, `favoriteId`))");
                        // One row per packageName. versionCode and minVerCode are nullable
                        // INTEGER, so a row may exist with no version numbers at all; apart from
                        // the key, only logTime is required.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_last_version` (`packageName` TEXT NOT NULL, `versionCode` " +
                                "INTEGER, `versionName` TEXT, `versionDesc` TEXT, `updateDesc` TEXT, `downloadUrl`" +
                                " TEXT, `minVerCode` INTEGER, `logTime` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                        // Keyed by (userId, articleId), both TEXT. accessUrl exists only in this
                        // table; t_article_favorite uses the same key but has no such column.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_articles` (`userId` TEXT NOT NULL, `articleId` TEXT" +
                                " NOT NULL, `title` TEXT, `summary` TEXT, `imgUrl` TEXT, `accessUrl` TEXT, `logTime`" +
                                " INTEGER NOT NULL, PRIMARY KEY(`userId`, `articleId`))");
                        // Keyed by deviceToken, with 18 columns. latitude, longitude and altitude
                        // are nullable REAL, and locType and locWhere are nullable INTEGER, so a
                        // row may be stored with coordinates or codes missing. Only the key and
                        // logTime are required.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_location` (`deviceToken` TEXT NOT NULL, `provider` " +
                                "TEXT, `countryCode` TEXT, `country` TEXT, `province` TEXT, `cityCode` TEXT, `city` " +
                                "TEXT, `district` TEXT, `street` TEXT, `streetNo` TEXT, `addrStr` TEXT, `latitude` " +
                                "REAL, `longitude` REAL, `altitude` REAL, `locType` INTEGER, `locWhere` INTEGER, " +
                                "`locDescribe` TEXT, `logTime` INTEGER NOT NULL, PRIMARY KEY(`deviceToken`))");
                        // Keyed by (uid, userId). bodyHeight is nullable while birthday and
                        // logTime are NOT NULL. t_follower_list is declared with the same eleven
                        // columns and key, and any change to one layout has to be mirrored by hand
                        // if they are to stay alike.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_following_list` (`uid` TEXT NOT NULL, `userId` " +
                                "TEXT NOT NULL, `nickname` TEXT, `gender` TEXT, `birthday` INTEGER NOT NULL, " +
                                "`bodyHeight` INTEGER, `headImg` TEXT, `tags` TEXT, `signText` TEXT, `location` " +
                                "TEXT, `logTime` INTEGER NOT NULL, PRIMARY KEY(`uid`, `userId`))");
                        // The second AUTOINCREMENT table. Every insert receives a new id, and
                        // nothing here is unique besides id. The same type and userId can
                        // therefore be stored any number of times unless the writer removes
                        // earlier rows first. There is no logTime column.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                                "NOT NULL, `type` TEXT, `userId` TEXT, `nickname` TEXT, `gender` TEXT, `headImg` " +
                                "TEXT, `signText` TEXT, `tags` TEXT)");
                        // Keyed by fileId, with 13 columns. It has a NOT NULL liked flag and a
                        // nullable userId. t_my_photos has no liked and has uid instead of userId,
                        // which explains the column counts of 13 and 12 in the two validators.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_photos` (`fileId` TEXT NOT NULL, `fileType` " +
                                "TEXT, `userId` TEXT, `displayName` TEXT, `fileLength` INTEGER NOT NULL, `url` TEXT," +
                                " `thumbUrl` TEXT, `duration` INTEGER NOT NULL, `description` TEXT, `likeCount` " +
                                "INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `logTime`" +
                                " INTEGER NOT NULL, PRIMARY KEY(`fileId`))");
                        // Keyed by (userId, articleId) like t_articles, but without accessUrl. The
                        // two tables are separate, so an article may be in one, both or neither.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_article_favorite` (`userId` TEXT NOT NULL, " +
                                "`articleId` TEXT NOT NULL, `title` TEXT, `summary` TEXT, `imgUrl` TEXT, `logTime` " +
                                "INTEGER NOT NULL, PRIMARY KEY(`userId`, `articleId`))");
                        // Keyed by fileId, with a nullable uid. fileLength, duration, likeCount,
                        // playCount and logTime are NOT NULL integers, so every insert has to
                        // supply numeric values for them.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_my_photos` (`fileId` TEXT NOT NULL, `uid` TEXT, " +
                                "`fileType` TEXT, `displayName` TEXT, `fileLength` INTEGER NOT NULL, `url` TEXT, " +
                                "`thumbUrl` TEXT, `duration` INTEGER NOT NULL, `description` TEXT, `likeCount` " +
                                "INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `logTime` INTEGER NOT NULL, PRIMARY" +
                                " KEY(`fileId`))");
                        // Keyed by videoId. Both updateTime and logTime are NOT NULL, and
                        // approvalState is nullable TEXT. videoDuration, videoFileSize, playCount
                        // and likeCount are also required.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_my_videos` (`videoId` TEXT NOT NULL, `uid` TEXT, " +
                                "`videoUrl` TEXT, `videoThumbUrl` TEXT, `filename` TEXT, `videoDuration` INTEGER " +
                                "NOT NULL, `videoFileSize` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, " +
                                "`likeCount` INTEGER NOT NULL, `approvalState` TEXT, `updateTime` INTEGER NOT NULL," +
                                " `logTime` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
                        // Keyed by the TEXT path, so two folders that share a name but not a path
                        // are two rows. name and albumPath may be null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_photo_picker_folders` (`path` TEXT NOT NULL, " +
                                "`name` TEXT, `albumPath` TEXT, PRIMARY KEY(`path`))");
                        // The key is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, which
                        // SQLite uses as the rowid. Writers normally supply id; when SQLite
                        // assigns one itself, ids freed by deletes can come back. isSelect and
                        // date are NOT NULL integers.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_photo_picker_images` (`id` INTEGER NOT NULL, " +
                                "`path` TEXT, `thumbPath` TEXT, `isSelect` INTEGER NOT NULL, `folderName` TEXT, " +
                                "`folderPath` TEXT, `name` TEXT, `uri` TEXT, `date` INTEGER NOT NULL, PRIMARY KEY" +
                                "(`id`))");
                        // Same key form as t_photo_picker_images, plus thumbUri and a NOT NULL
                        // duration. The two picker tables are unrelated at the SQL level: no
                        // foreign key joins them.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_picker_video_items` (`id` INTEGER NOT NULL, " +
                                "`path` TEXT, `thumbPath` TEXT, `thumbUri` TEXT, `duration` INTEGER NOT NULL, " +
                                "`isSelect` INTEGER NOT NULL, `folderName` TEXT, `folderPath` TEXT, `name` TEXT, " +
                                "`uri` TEXT, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        // Keyed by activeId, with 26 columns. t_following_actives and
                        // t_topic_active are declared with exactly the same columns, types and
                        // key. A column change must therefore be repeated in each of the three
                        // CREATE statements and each of the three validators.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_active` (`activeId` TEXT NOT NULL, `uid` TEXT, " +
                                "`userId` TEXT, `nickname` TEXT, `gender` TEXT, `avatar` TEXT, `bodyHeight` INTEGER" +
                                " NOT NULL, `birthday` INTEGER NOT NULL, `type` TEXT, `text` TEXT, `urls` TEXT, " +
                                "`thumbUrls` TEXT, `imgUrls` TEXT, `imgThumbUrls` TEXT, `videoUrl` TEXT, " +
                                "`videoThumbUrl` TEXT, `videoDuration` INTEGER NOT NULL, `audioUrl` TEXT, " +
                                "`audioDuration` INTEGER NOT NULL, `location` TEXT, `liked` INTEGER NOT NULL, " +
                                "`likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `scanCount` " +
                                "INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `logTime` INTEGER NOT NULL, " +
                                "PRIMARY KEY(`activeId`))");
                        // The same 26 columns as t_active, keyed by activeId. An activeId stored
                        // in both tables has two independent rows, and updating one leaves the
                        // other unchanged.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_following_actives` (`activeId` TEXT NOT NULL, " +
                                "`uid` TEXT, `userId` TEXT, `nickname` TEXT, `gender` TEXT, `avatar` TEXT, " +
                                "`bodyHeight` INTEGER NOT NULL, `birthday` INTEGER NOT NULL, `type` TEXT, `text` " +
                                "TEXT, `urls` TEXT, `thumbUrls` TEXT, `imgUrls` TEXT, `imgThumbUrls` TEXT, " +
                                "`videoUrl` TEXT, `videoThumbUrl` TEXT, `videoDuration` INTEGER NOT NULL, " +
                                "`audioUrl` TEXT, `audioDuration` INTEGER NOT NULL, `location` TEXT, `liked` " +
                                "INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, " +
                                "`scanCount` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `logTime` INTEGER NOT " +
                                "NULL, PRIMARY KEY(`activeId`))");
                        // Keyed by commentId. activeId is nullable and has no index, so listing
                        // the comments of one activeId is a full scan. Deleting rows from t_active
                        // does not remove comments here, because no foreign key is declared.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_active_comments` (`commentId` TEXT NOT NULL, " +
                                "`activeId` TEXT, `userId` TEXT, `nickname` TEXT, `imgUrl` TEXT, `text` TEXT, " +
                                "`logTime` INTEGER NOT NULL, PRIMARY KEY(`commentId`))");
                        // One row per userId. startTime, endTime, updateTime, vip and logTime are
                        // all NOT NULL integers, so an insert cannot leave any of the time bounds
                        // empty.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_vip` (`userId` TEXT NOT NULL, `startTime` INTEGER " +
                                "NOT NULL, `endTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `vip` INTEGER " +
                                "NOT NULL, `logTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                        // One row per userId. sysVal, val and withdrawVal are NOT NULL INTEGER
                        // columns, and SQLite stores such values as signed integers of up to eight
                        // bytes. updateTime and logTime are also required.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_wallet` (`userId` TEXT NOT NULL, `sysVal` INTEGER " +
                                "NOT NULL, `val` INTEGER NOT NULL, `withdrawVal` INTEGER NOT NULL, `updateTime` " +
                                "INTEGER NOT NULL, `logTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                        // Keyed by (uid, userId), with dist a NOT NULL REAL. It has no logTime, so
                        // nothing in the table records when a row was written.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_nearby_user_item` (`uid` TEXT NOT NULL, " +
                                "`userId` TEXT NOT NULL, `nickname` TEXT, `headImg` TEXT, `tags` TEXT, `signText` " +
                                "TEXT, `dist` REAL NOT NULL, PRIMARY KEY(`uid`, `userId`))");
                        // Has 20 columns: the t_active layout without uid, nickname, avatar,
                        // bodyHeight, birthday and liked. Keyed by activeId, independently of
                        // t_active.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_active_list` (`activeId` TEXT NOT NULL, `userId` " +
                                "TEXT, `gender` TEXT, `type` TEXT, `text` TEXT, `urls` TEXT, `thumbUrls` TEXT, " +
                                "`imgUrls` TEXT, `imgThumbUrls` TEXT, `videoUrl` TEXT, `videoThumbUrl` TEXT, " +
                                "`videoDuration` INTEGER NOT NULL, `audioUrl` TEXT, `audioDuration` INTEGER NOT " +
                                "NULL, `location` TEXT, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT " +
                                "NULL, `scanCount` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `logTime` " +
                                "INTEGER NOT NULL, PRIMARY KEY(`activeId`))");
                        // A name/value table: varName is the key and varValue is nullable TEXT.
                        // Each name holds at most one value, and a row whose value is null is
                        // different from having no row.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_client_params` (`varName` TEXT NOT NULL, " +
                                "`varValue` TEXT, PRIMARY KEY(`varName`))");
                        // Keyed by giftId alone, even though uid is NOT NULL. The same giftId
                        // therefore cannot be stored for two uid values at once; a second write
                        // meets the first row.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_gift_list` (`giftId` TEXT NOT NULL, `uid` TEXT " +
                                "NOT NULL, `name` TEXT, `imgUrl` TEXT, `discount` INTEGER NOT NULL, `price` " +
                                "INTEGER NOT NULL, `logTime` INTEGER NOT NULL, PRIMARY KEY(`giftId`))");
                        // Keyed by itemId. uid and userId are NOT NULL but are not part of the
                        // key, so many rows may share a uid/userId pair as long as their itemIds
                        // differ. count, discount and price are required integers.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_my_gift_list` (`itemId` TEXT NOT NULL, " +
                                "`uid` TEXT NOT NULL, `userId` TEXT NOT NULL, `nickname` TEXT, `avatar` TEXT, " +
                                "`giftId` TEXT, `name` TEXT, `imgUrl` TEXT, `count` INTEGER NOT NULL, `discount` " +
                                "INTEGER NOT NULL, `price` INTEGER NOT NULL, `logTime` INTEGER NOT NULL, " +
                                "PRIMARY KEY(`itemId`))");
                        // Keyed by giftId alone, with userId NOT NULL but outside the key. One
                        // giftId therefore maps to a single row across all userIds.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_gift_list` (`giftId` TEXT NOT NULL, " +
                                "`userId` TEXT NOT NULL, `name` TEXT, `imgUrl` TEXT, `count` INTEGER NOT NULL, " +
                                "`logTime` INTEGER NOT NULL, PRIMARY KEY(`giftId`))");
                        // Declared with the same columns, types and (uid, userId) key as
                        // t_following_list. The two layouts must be changed together if they are
                        // to stay alike, and so must their validators.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_follower_list` (`uid` TEXT NOT NULL, `userId` " +
                                "TEXT NOT NULL, `nickname` TEXT, `gender` TEXT, `birthday` INTEGER NOT NULL, " +
                                "`bodyHeight` INTEGER, `headImg` TEXT, `tags` TEXT, `signText` TEXT, `location` " +
                                "TEXT, `logTime` INTEGER NOT NULL, PRIMARY KEY(`uid`, `userId`))");
                        // Same five columns and userId key as t_user_item, but held in a separate
                        // table with no shared rows.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_kf_user_item` (`userId` TEXT NOT NULL, " +
                                "`nickname` TEXT, `imgUrl` TEXT, `gender` TEXT, `logTime` INTEGER NOT NULL, PRIMARY" +
                                " KEY(`userId`))");
                        // The third copy of the 26-column layout of t_active, keyed by activeId.
                        // Rows here are independent of both t_active and t_following_actives.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_topic_active` (`activeId` TEXT NOT NULL, `uid` " +
                                "TEXT, `userId` TEXT, `nickname` TEXT, `gender` TEXT, `avatar` TEXT, `bodyHeight` " +
                                "INTEGER NOT NULL, `birthday` INTEGER NOT NULL, `type` TEXT, `text` TEXT, `urls` " +
                                "TEXT, `thumbUrls` TEXT, `imgUrls` TEXT, `imgThumbUrls` TEXT, `videoUrl` TEXT, " +
                                "`videoThumbUrl` TEXT, `videoDuration` INTEGER NOT NULL, `audioUrl` TEXT, " +
                                "`audioDuration` INTEGER NOT NULL, `location` TEXT, `liked` INTEGER NOT NULL, " +
                                "`likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `scanCount` " +
                                "INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `logTime` INTEGER NOT NULL, " +
                                "PRIMARY KEY(`activeId`))");
                        // Keyed by (uid, userId), with 17 columns. value and onlineTime are NOT
                        // NULL integers that t_new_users lacks or shares: t_new_users has
                        // onlineTime but no value.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_recommend_users` (`uid` TEXT NOT NULL, " +
                                "`userId` TEXT NOT NULL, `nickname` TEXT, `gender` TEXT, `bodyHeight` INTEGER NOT " +
                                "NULL, `headImg` TEXT, `tags` TEXT, `signText` TEXT, `audioSign` INTEGER NOT NULL, " +
                                "`location` TEXT, `blackList` INTEGER NOT NULL, `birthday` INTEGER NOT NULL, " +
                                "`vip` INTEGER NOT NULL, `verification` TEXT, `value` INTEGER NOT NULL, `logTime` " +
                                "INTEGER NOT NULL, `onlineTime` INTEGER NOT NULL, PRIMARY KEY(`uid`, `userId`))");
                        // Keyed by (uid, userId), with 16 columns: the t_recommend_users layout
                        // without value. onlineTime and logTime are required.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_new_users` (`uid` TEXT NOT NULL, `userId` TEXT" +
                                " NOT NULL, `nickname` TEXT, `gender` TEXT, `bodyHeight` INTEGER NOT NULL, " +
                                "`headImg` TEXT, `tags` TEXT, `signText` TEXT, `audioSign` INTEGER NOT NULL, " +
                                "`location` TEXT, `blackList` INTEGER NOT NULL, `birthday` INTEGER NOT NULL, " +
                                "`vip` INTEGER NOT NULL, `verification` TEXT, `logTime` INTEGER NOT NULL, " +
                                "`onlineTime` INTEGER NOT NULL, PRIMARY KEY(`uid`, `userId`))");
                        // Keyed by (uid, userId), with 10 columns. sort is a NOT NULL integer and
                        // bodyHeight is nullable, which differs from t_recommend_users where
                        // bodyHeight is NOT NULL.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_hi_group_users` (`uid` TEXT NOT NULL, " +
                                "`userId` TEXT NOT NULL, `nickname` TEXT, `gender` TEXT, `birthday` INTEGER NOT NULL, " +
                                "`bodyHeight` INTEGER, `headImg` TEXT, `sort` INTEGER NOT NULL, `type` TEXT, `logTime`" +
                                " INTEGER NOT NULL, PRIMARY KEY(`uid`, `userId`))");
                        // Keyed by (uid, userId), with 20 columns. It adds nullable province,
                        // cityCode and cityName and a NOT NULL REAL dist to the user-card fields.
                        // onlineTime and logTime are required.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_same_city_users` (`uid` TEXT NOT NULL, `userId`" +
                                " TEXT NOT NULL, `nickname` TEXT, `gender` TEXT, `bodyHeight` INTEGER NOT NULL, " +
                                "`headImg` TEXT, `tags` TEXT, `signText` TEXT, `audioSign` INTEGER NOT NULL, " +
                                "`location` TEXT, `blackList` INTEGER NOT NULL, `birthday` INTEGER NOT NULL, `vip`" +
                                " INTEGER NOT NULL, `verification` TEXT, `province` TEXT, `cityCode` TEXT, `cityName`" +
                                " TEXT, `dist` REAL NOT NULL, `logTime` INTEGER NOT NULL, `onlineTime` INTEGER NOT" +
                                " NULL, PRIMARY KEY(`uid`, `userId`))");
                        // One row per uid, holding four counters. giftCount is nullable while
                        // followingCount, followerCount and visitorCount are NOT NULL, the same
                        // split as the matching columns of t_my_info_detail.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_my_stat` (`uid` TEXT NOT NULL, `giftCount` INTEGER, " +
                                "`followingCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `visitorCount`" +
                                " INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                        // The table name equals the entity class name shown in the validator
                        // message, not a t_ prefixed name. It is keyed by userId; rankIndex is NOT
                        // NULL but has no unique constraint, so two rows may share a rankIndex.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `RankCharmEntity` (`userId` TEXT NOT NULL, " +
                                "`rankIndex` INTEGER NOT NULL, `nickname` TEXT, `gender` TEXT, `avatar` TEXT, " +
                                "`bodyHeight` INTEGER NOT NULL, `birthday` INTEGER NOT NULL, `vip` INTEGER NOT NULL" +
                                ", `upOrDown` TEXT, `logTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                        // Declared with exactly the same columns and key as RankCharmEntity, but
                        // as a separate table. A userId may therefore hold one row in each.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `RankRichEntity` (`userId` TEXT NOT NULL, " +
                                "`rankIndex` INTEGER NOT NULL, `nickname` TEXT, `gender` TEXT, `avatar` TEXT, " +
                                "`bodyHeight` INTEGER NOT NULL, `birthday` INTEGER NOT NULL, `vip` INTEGER NOT NULL" +
                                ", `upOrDown` TEXT, `logTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                        // Keyed by videoId, with 13 columns. The validator names
                        // RecommendVideoItemEntity as the class for this table, which is the one
                        // to edit when its layout changes.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_videos` (`videoId` TEXT NOT NULL, `uid` TEXT," +
                                " `userId` TEXT, `gender` TEXT, `nickname` TEXT, `headImg` TEXT, `videoUrl` TEXT," +
                                " `videoThumbUrl` TEXT, `videoDesc` TEXT, `videoDuration` INTEGER NOT NULL, " +
                                "`playCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `logTime` INTEGER NOT" +
                                " NULL, PRIMARY KEY(`videoId`))");
                        // Keyed by videoId, with 15 columns. followed and liked are NOT NULL
                        // integers, and videoDesc is nullable TEXT.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_video_detail` (`videoId` TEXT NOT NULL, " +
                                "`uid` TEXT, `userId` TEXT, `gender` TEXT, `nickname` TEXT, `headImg` TEXT, " +
                                "`followed` INTEGER NOT NULL, `videoUrl` TEXT, `videoThumbUrl` TEXT, `videoDesc` TEXT, " +
                                "`videoDuration` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `likeCount` INTEGER" +
                                " NOT NULL, `liked` INTEGER NOT NULL, `logTime` INTEGER NOT NULL, PRIMARY KEY" +
                                "(`videoId`))");
                        // Keyed by (uid, userId), with 18 columns. This table uses height rather
                        // than bodyHeight and an INTEGER verified rather than the TEXT
                        // verification found elsewhere, so queries copied from other user tables
                        // need those names changed.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_featured_users` (`uid` TEXT NOT NULL, `userId` " +
                                "TEXT NOT NULL, `nickname` TEXT, `gender` TEXT, `birthday` INTEGER NOT NULL, `height`" +
                                " INTEGER NOT NULL, `headImg` TEXT, `headThumbImg` TEXT, `tags` TEXT, `signText` TEXT" +
                                ", `location` TEXT, `blackList` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `verified` " +
                                "INTEGER NOT NULL, `value` INTEGER NOT NULL, `onlineTime` INTEGER NOT NULL, " +
                                "`videoAuth` INTEGER NOT NULL, `logTime` INTEGER NOT NULL, PRIMARY KEY(`uid`, " +
                                "`userId`))");
                        // Keyed by packageName. fileLength and forceUpdate are TEXT here, not
                        // INTEGER, so comparisons on them follow text rules: '9' sorts after '10'.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_app_upgrade_info` (`packageName` TEXT NOT NULL, " +
                                "`versionCode` INTEGER, `versionName` TEXT, `versionDesc` TEXT, `downloadUrl` TEXT," +
                                " `apkUrl` TEXT, `fileLength` TEXT, `minVersionCode` INTEGER, `forceUpdate` TEXT, " +
                                "`logTime` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                        // One row per uid, with two numbered sets of video URL, thumbnail URL and
                        // duration. Both durations are NOT NULL, and approveState is nullable
                        // TEXT.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_video_auth_detail` (`uid` TEXT NOT NULL, `videoUrl1` " +
                                "TEXT, `videoThumbUrl1` TEXT, `videoDur1` INTEGER NOT NULL, `videoUrl2` TEXT, " +
                                "`videoThumbUrl2` TEXT, `videoDur2` INTEGER NOT NULL, `approveState` TEXT, PRIMARY " +
                                "KEY(`uid`))");
                        // Keyed by an INTEGER id, the rowid, without AUTOINCREMENT. validateTime,
                        // updateTime and logTime are NOT NULL.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_broadcast_list` (`id` INTEGER NOT NULL, `text` " +
                                "TEXT, `validateTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `logTime` " +
                                "INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        // Keyed by an INTEGER id. sort is NOT NULL, while code, name and
                        // categoryCode may be null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `lw_sub_category` (`id` INTEGER NOT NULL, `code` " +
                                "TEXT, `name` TEXT, `categoryCode` TEXT, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        // Keyed by articleId, with 11 columns including a NOT NULL sort.
                        // articleTime, requiredVip and charge are required integers.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `lw_choice_article_summary` (`articleId` TEXT NOT " +
                                "NULL, `title` TEXT, `summary` TEXT, `imgUrl` TEXT, `articleTime` INTEGER NOT NULL, " +
                                "`tags` TEXT, `categoryCode` TEXT, `subCategoryCode` TEXT, `requiredVip` INTEGER NOT" +
                                " NULL, `charge` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`articleId`))");
                        // The same 11 columns as lw_choice_article_summary, in a separate table,
                        // so one articleId may appear in both.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `lw_hot_article_summary` (`articleId` TEXT NOT NULL," +
                                " `title` TEXT, `summary` TEXT, `imgUrl` TEXT, `articleTime` INTEGER NOT NULL, " +
                                "`tags` TEXT, `categoryCode` TEXT, `subCategoryCode` TEXT, `requiredVip` INTEGER " +
                                "NOT NULL, `charge` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(" +
                                "`articleId`))");
                        // Ten columns: the summary layout without sort. Keyed by articleId.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `lw_article_summary` (`articleId` TEXT NOT NULL, `title` " +
                                "TEXT, `summary` TEXT, `imgUrl` TEXT, `articleTime` INTEGER NOT NULL, `tags` TEXT, " +
                                "`categoryCode` TEXT, `subCategoryCode` TEXT, `requiredVip` INTEGER NOT NULL, " +
                                "`charge` INTEGER NOT NULL, PRIMARY KEY(`articleId`))");
                        // Keyed by articleId, with 12 columns. It adds content, url, source and
                        // editUser and lacks summary and imgUrl. articleTime, requiredVip and
                        // charge are NOT NULL.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `lw_article_detail` (`articleId` TEXT NOT NULL, " +
                                "`title` TEXT, `content` TEXT, `url` TEXT, `source` TEXT, `editUser` TEXT, " +
                                "`articleTime` INTEGER NOT NULL, `tags` TEXT, `categoryCode` TEXT, `subCategoryCode`" +
                                " TEXT, `requiredVip` INTEGER NOT NULL, `charge` INTEGER NOT NULL, PRIMARY KEY" +
                                "(`articleId`))");
                        // Keyed by userId, with uid a nullable plain column. vip, photoCount,
                        // accessCount, blackList and logTime are required integers.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_photo_user` (`userId` TEXT NOT NULL, `uid` TEXT, " +
                                "`gender` TEXT, `nickname` TEXT, `headImgThumb` TEXT, `vip` INTEGER NOT NULL, " +
                                "`photoUrl` TEXT, `photoThumbUrl` TEXT, `photoCount` INTEGER NOT NULL, `accessCount`" +
                                " INTEGER NOT NULL, `blackList` INTEGER NOT NULL, `logTime` INTEGER NOT NULL, " +
                                "PRIMARY KEY(`userId`))");
                        // RoomOpenHelper's bookkeeping table, not an entity. It is therefore left
                        // out of dropAllTables, clearAllTables and the invalidation tracker list.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                                "identity_hash TEXT)");
                        // The fixed id keeps INSERT OR REPLACE overwriting one row instead of
                        // adding more. The hash string must equal the first hash given to
                        // RoomOpenHelper further down; RoomOpenHelper compares the two on open to
                        // detect a schema change made without a version bump.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, " +
                                "'1d7b4dd119173ceff68099e0205a6754')");
                    }

                    // Called by RoomOpenHelper during a destructive migration, just before
                    // createAllTables rebuilds the schema. IF EXISTS lets the drops pass even when
                    // an older file lacks some tables. The unique index on t_chat_items disappears
                    // together with its table. room_master_table is not dropped; createAllTables
                    // overwrites its single row afterwards.
                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `t_conversation`");
                        db.execSQL("DROP TABLE IF EXISTS `t_chat_items`");
                        db.execSQL("DROP TABLE IF EXISTS `t_chat_attrs`");
                        db.execSQL("DROP TABLE IF EXISTS `t_my_info_detail`");
                        db.execSQL("DROP TABLE IF EXISTS `t_my_status`");
                        db.execSQL("DROP TABLE IF EXISTS `t_user_visitors`");
                        db.execSQL("DROP TABLE IF EXISTS `t_user_info_detail`");
                        db.execSQL("DROP TABLE IF EXISTS `t_user_simple_info`");
                        db.execSQL("DROP TABLE IF EXISTS `t_user_item`");
                        db.execSQL("DROP TABLE IF EXISTS `t_user_list`");
                        db.execSQL("DROP TABLE IF EXISTS `t_black_items`");
                        db.execSQL("DROP TABLE IF EXISTS `t_my_photo_profile`");
                        db.execSQL("DROP TABLE IF EXISTS `t_user_photo_profile`");
                        db.execSQL("DROP TABLE IF EXISTS `t_photo_comment`");
                        db.execSQL("DROP TABLE IF EXISTS `t_fav_list`");
                        db.execSQL("DROP TABLE IF EXISTS `t_last_version`");
                        db.execSQL("DROP TABLE IF EXISTS `t_articles`");
                        db.execSQL("DROP TABLE IF EXISTS `t_location`");
                        db.execSQL("DROP TABLE IF EXISTS `t_following_list`");
                        db.execSQL("DROP TABLE IF EXISTS `t_search_items`");
                        db.execSQL("DROP TABLE IF EXISTS `t_user_photos`");
                        db.execSQL("DROP TABLE IF EXISTS `t_article_favorite`");
                        db.execSQL("DROP TABLE IF EXISTS `t_my_photos`");
                        db.execSQL("DROP TABLE IF EXISTS `t_my_videos`");
                        db.execSQL("DROP TABLE IF EXISTS `t_photo_picker_folders`");
                        db.execSQL("DROP TABLE IF EXISTS `t_photo_picker_images`");
                        db.execSQL("DROP TABLE IF EXISTS `t_picker_video_items`");
                        db.execSQL("DROP TABLE IF EXISTS `t_active`");
                        db.execSQL("DROP TABLE IF EXISTS `t_following_actives`");
                        db.execSQL("DROP TABLE IF EXISTS `t_active_comments`");
                        db.execSQL("DROP TABLE IF EXISTS `t_vip`");
                        db.execSQL("DROP TABLE IF EXISTS `t_wallet`");
                        db.execSQL("DROP TABLE IF EXISTS `t_nearby_user_item`");
                        db.execSQL("DROP TABLE IF EXISTS `t_active_list`");
                        db.execSQL("DROP TABLE IF EXISTS `t_client_params`");
                        db.execSQL("DROP TABLE IF EXISTS `t_gift_list`");
                        db.execSQL("DROP TABLE IF EXISTS `t_my_gift_list`");
                        db.execSQL("DROP TABLE IF EXISTS `t_user_gift_list`");
                        db.execSQL("DROP TABLE IF EXISTS `t_follower_list`");
                        db.execSQL("DROP TABLE IF EXISTS `t_kf_user_item`");
                        db.execSQL("DROP TABLE IF EXISTS `t_topic_active`");
                        db.execSQL("DROP TABLE IF EXISTS `t_recommend_users`");
                        db.execSQL("DROP TABLE IF EXISTS `t_new_users`");
                        db.execSQL("DROP TABLE IF EXISTS `t_hi_group_users`");
                        db.execSQL("DROP TABLE IF EXISTS `t_same_city_users`");
                        db.execSQL("DROP TABLE IF EXISTS `t_my_stat`");
                        db.execSQL("DROP TABLE IF EXISTS `RankCharmEntity`");
                        db.execSQL("DROP TABLE IF EXISTS `RankRichEntity`");
                        db.execSQL("DROP TABLE IF EXISTS `t_user_videos`");
                        db.execSQL("DROP TABLE IF EXISTS `t_user_video_detail`");
                        db.execSQL("DROP TABLE IF EXISTS `t_featured_users`");
                        db.execSQL("DROP TABLE IF EXISTS `t_app_upgrade_info`");
                        db.execSQL("DROP TABLE IF EXISTS `t_video_auth_detail`");
                        db.execSQL("DROP TABLE IF EXISTS `t_broadcast_list`");
                        db.execSQL("DROP TABLE IF EXISTS `lw_sub_category`");
                        db.execSQL("DROP TABLE IF EXISTS `lw_choice_article_summary`");
                        db.execSQL("DROP TABLE IF EXISTS `lw_hot_article_summary`");
                        db.execSQL("DROP TABLE IF EXISTS `lw_article_summary`");
                        db.execSQL("DROP TABLE IF EXISTS `lw_article_detail`");
                        db.execSQL("DROP TABLE IF EXISTS `t_photo_user`");
                        // mCallbacks is null when no RoomDatabase.Callback was registered.
                        // Otherwise each callback receives onDestructiveMigration with this handle
                        // after every table is gone, in registration order.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onDestructiveMigration(db);
                            }
                        }
                    }

                    // Runs after createAllTables on a newly created file, with every table already
                    // present. It only forwards to the registered callbacks, for example so they
                    // can insert seed rows.
                    @Override
                    protected void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(db);
                            }
                        }
                    }

                    // Runs on every open, after any create, migration and validation have
                    // finished. mDatabase must be set before internalInitInvalidationTracker,
                    // which prepares change tracking on this same handle. Callbacks run last, so
                    // writes they make are already seen by the tracker.
                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(db);
                            }
                        }
                    }

                    // Before migrations run, DBUtil.dropFtsSyncTriggers removes Room's full-text
                    // content sync triggers, so they do not fire on tables that migrations change.
                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    // Left empty: every table here is an ordinary CREATE TABLE with no virtual
                    // full-text table, so no sync triggers need rebuilding after a migration.
                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // The TableInfo.Column arguments are, in order: name, declared type, NOT
                        // NULL flag, position in the primary key (0 for columns outside it),
                        // default value and origin. uid is key column 1 and userId key column 2,
                        // the order of PRIMARY KEY(uid, userId). The map capacity of 10 equals the
                        // number of columns.
                        final HashMap<String, TableInfo.Column> _columnsTConversation = new HashMap<String, TableInfo.Column>(10);
                        _columnsTConversation.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConversation.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConversation.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConversation.put("avatarThumb", new TableInfo.Column("avatarThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConversation.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConversation.put("msgContent", new TableInfo.Column("msgContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConversation.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConversation.put("audioState", new TableInfo.Column("audioState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConversation.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // updateTime is given false for NOT NULL because its DDL has no NOT NULL.
                        // Flipping this flag alone makes the comparison fail on every existing
                        // file.
                        _columnsTConversation.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // Both sets are empty. An expected set must list every foreign key and
                        // every index the file actually has, so an extra index added by hand to
                        // t_conversation would make this table fail the check.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTConversation = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTConversation = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTConversation = new TableInfo("t_conversation", _columnsTConversation, _foreignKeysTConversation, _indicesTConversation);
                        // If t_conversation is missing, read yields an info with no columns, so a
                        // missing table is reported as a mismatch here rather than as a separate
                        // error.
                        final TableInfo _existingTConversation = TableInfo.read(db, "t_conversation");
                        if (! _infoTConversation.equals(_existingTConversation)) {
                            // The message names the table, the entity class in parentheses, then
                            // the expected and found layouts. Keep this format so that a failure
                            // log points directly to the entity that has to change.
                            return new RoomOpenHelper.ValidationResult(false, "t_conversation(com.evtemex.jy.db.entity.ConversationItemEntity).\n"
                                    + " Expected:\n" + _infoTConversation + "\n"
                                    + " Found:\n" + _existingTConversation);
                        }
                        // Capacity 22 equals the column count. id is the only key column, at
                        // position 1. Column comparison does not record AUTOINCREMENT, so removing
                        // that keyword from the DDL would not by itself make validation fail.
                        final HashMap<String, TableInfo.Column> _columnsTChatItems = new HashMap<String, TableInfo.Column>(22);
                        _columnsTChatItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("msgContent", new TableInfo.Column("msgContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("readState", new TableInfo.Column("readState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("audioState", new TableInfo.Column("audioState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("redPacketState", new TableInfo.Column("redPacketState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("imgFile", new TableInfo.Column("imgFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("imgThumbFile", new TableInfo.Column("imgThumbFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("audioFile", new TableInfo.Column("audioFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("videoThumbFile", new TableInfo.Column("videoThumbFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("videoFile", new TableInfo.Column("videoFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("redPacketId", new TableInfo.Column("redPacketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatItems.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTChatItems = new HashSet<TableInfo.ForeignKey>(0);
                        // Capacity 1 for the one index expected on this table.
                        final HashSet<TableInfo.Index> _indicesTChatItems = new HashSet<TableInfo.Index>(1);
                        // TableInfo.Index arguments are the name, the unique flag and the ordered
                        // column list. They must equal the CREATE UNIQUE INDEX statement exactly.
                        // A list of ("msgId", "uid") would describe a different index and fail the
                        // check.
                        _indicesTChatItems.add(new TableInfo.Index("index_t_chat_items_uid_msgId", true, Arrays.asList("uid", "msgId")));
                        final TableInfo _infoTChatItems = new TableInfo("t_chat_items", _columnsTChatItems, _foreignKeysTChatItems, _indicesTChatItems);
                        final TableInfo _existingTChatItems = TableInfo.read(db, "t_chat_items");
                        if (! _infoTChatItems.equals(_existingTChatItems)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_chat_items(com.evtemex.jy.db.entity.ChatItemEntity).\n"
                                    + " Expected:\n" + _infoTChatItems + "\n"
                                    + " Found:\n" + _existingTChatItems);
                        }
                        // Composite key again: uid at position 1 and userId at position 2.
                        // buyReminder and logTime are NOT NULL, and background is the only
                        // nullable column.
                        final HashMap<String, TableInfo.Column> _columnsTChatAttrs = new HashMap<String, TableInfo.Column>(5);
                        _columnsTChatAttrs.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatAttrs.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatAttrs.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatAttrs.put("buyReminder", new TableInfo.Column("buyReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTChatAttrs.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTChatAttrs = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTChatAttrs = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTChatAttrs = new TableInfo("t_chat_attrs", _columnsTChatAttrs, _foreignKeysTChatAttrs, _indicesTChatAttrs);
                        final TableInfo _existingTChatAttrs = TableInfo.read(db, "t_chat_attrs");
                        if (! _infoTChatAttrs.equals(_existingTChatAttrs)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_chat_attrs(com.evtemex.jy.db.entity.ChatAttrEntity).\n"
                                    + " Expected:\n" + _infoTChatAttrs + "\n"
                                    + " Found:\n" + _existingTChatAttrs);
                        }
                        // There are 28 columns, with the key uid at position 1. The NOT NULL flags
                        // here are the contract for inserts: false for approve, bodyHeight,
                        // vipLevel and giftCount, and true for birthday, vip, the counters and
                        // both duration columns.
                        final HashMap<String, TableInfo.Column> _columnsTMyInfoDetail = new HashMap<String, TableInfo.Column>(28);
                        _columnsTMyInfoDetail.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("avatarThumb", new TableInfo.Column("avatarThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("approve", new TableInfo.Column("approve", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("wx", new TableInfo.Column("wx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("qq", new TableInfo.Column("qq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("signText", new TableInfo.Column("signText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("signAudioUrl", new TableInfo.Column("signAudioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("signAudioDur", new TableInfo.Column("signAudioDur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("verification", new TableInfo.Column("verification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("giftCount", new TableInfo.Column("giftCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("visitorCount", new TableInfo.Column("visitorCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("authVideoUrl", new TableInfo.Column("authVideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("authVideoThumbUrl", new TableInfo.Column("authVideoThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("authVideoDur", new TableInfo.Column("authVideoDur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyInfoDetail.put("roleCode", new TableInfo.Column("roleCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // No foreign keys and no indexes are declared for t_my_info_detail, so
                        // both expected sets are empty.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTMyInfoDetail = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTMyInfoDetail = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTMyInfoDetail = new TableInfo("t_my_info_detail", _columnsTMyInfoDetail, _foreignKeysTMyInfoDetail, _indicesTMyInfoDetail);
                        final TableInfo _existingTMyInfoDetail = TableInfo.read(db, "t_my_info_detail");
                        if (! _infoTMyInfoDetail.equals(_existingTMyInfoDetail)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_my_info_detail(com.evtemex.jy.db.entity.MyInfoDetailEntity).\n"
                                    + " Expected:\n" + _infoTMyInfoDetail + "\n"
                                    + " Found:\n" + _existingTMyInfoDetail);
                        }
                        // There are 11 columns, all NOT NULL. Only uid, at position 1, is in the
                        // key. The ten status columns carry true and no default value, so a null
                        // reaching any of them on insert breaks the table's constraint.
                        final HashMap<String, TableInfo.Column> _columnsTMyStatus = new HashMap<String, TableInfo.Column>(11);
                        _columnsTMyStatus.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStatus.put("visitorStatus", new TableInfo.Column("visitorStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStatus.put("photoCommentStatus", new TableInfo.Column("photoCommentStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStatus.put("privatePhotoCommentStatus", new TableInfo.Column("privatePhotoCommentStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStatus.put("articleStatus", new TableInfo.Column("articleStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStatus.put("versionStatus", new TableInfo.Column("versionStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStatus.put("userActiveStatus", new TableInfo.Column("userActiveStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStatus.put("myActiveStatus", new TableInfo.Column("myActiveStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStatus.put("activityStatus", new TableInfo.Column("activityStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStatus.put("hiStatus", new TableInfo.Column("hiStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStatus.put("giftStatus", new TableInfo.Column("giftStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTMyStatus = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTMyStatus = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTMyStatus = new TableInfo("t_my_status", _columnsTMyStatus, _foreignKeysTMyStatus, _indicesTMyStatus);
                        final TableInfo _existingTMyStatus = TableInfo.read(db, "t_my_status");
                        if (! _infoTMyStatus.equals(_existingTMyStatus)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_my_status(com.evtemex.jy.db.entity.MyStatusEntity).\n"
                                    + " Expected:\n" + _infoTMyStatus + "\n"
                                    + " Found:\n" + _existingTMyStatus);
                        }
                        // uid and userId form the key at positions 1 and 2. type is NOT NULL with
                        // key position 0, confirming it is not part of the key, so each pair holds
                        // a single row whatever its type.
                        final HashMap<String, TableInfo.Column> _columnsTUserVisitors = new HashMap<String, TableInfo.Column>(6);
                        _columnsTUserVisitors.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVisitors.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVisitors.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVisitors.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVisitors.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVisitors.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserVisitors = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTUserVisitors = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTUserVisitors = new TableInfo("t_user_visitors", _columnsTUserVisitors, _foreignKeysTUserVisitors, _indicesTUserVisitors);
                        final TableInfo _existingTUserVisitors = TableInfo.read(db, "t_user_visitors");
                        if (! _infoTUserVisitors.equals(_existingTUserVisitors)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_user_visitors(com.evtemex.jy.db.entity.VisitorItemEntity).\n"
                                    + " Expected:\n" + _infoTUserVisitors + "\n"
                                    + " Found:\n" + _existingTUserVisitors);
                        }
                        // There are 27 columns, with the single key userId. bodyHeight is NOT NULL
                        // here, unlike in t_my_info_detail, and dist is the one REAL column.
                        final HashMap<String, TableInfo.Column> _columnsTUserInfoDetail = new HashMap<String, TableInfo.Column>(27);
                        _columnsTUserInfoDetail.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("avatarThumb", new TableInfo.Column("avatarThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("photoCount", new TableInfo.Column("photoCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("photoListJson", new TableInfo.Column("photoListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("signText", new TableInfo.Column("signText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("signAudioUrl", new TableInfo.Column("signAudioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("signAudioDur", new TableInfo.Column("signAudioDur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("wx", new TableInfo.Column("wx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("qq", new TableInfo.Column("qq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("activeCount", new TableInfo.Column("activeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("lastActiveJson", new TableInfo.Column("lastActiveJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("giftListJson", new TableInfo.Column("giftListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // REAL must match the DDL's REAL exactly. Declaring dist as INTEGER in
                        // either place changes its affinity, and the comparison fails.
                        _columnsTUserInfoDetail.put("dist", new TableInfo.Column("dist", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("hiCount", new TableInfo.Column("hiCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserInfoDetail.put("likedCount", new TableInfo.Column("likedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserInfoDetail = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTUserInfoDetail = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTUserInfoDetail = new TableInfo("t_user_info_detail", _columnsTUserInfoDetail, _foreignKeysTUserInfoDetail, _indicesTUserInfoDetail);
                        final TableInfo _existingTUserInfoDetail = TableInfo.read(db, "t_user_info_detail");
                        if (! _infoTUserInfoDetail.equals(_existingTUserInfoDetail)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_user_info_detail(com.evtemex.jy.db.entity.UserInfoDetailEntity).\n"
                                    + " Expected:\n" + _infoTUserInfoDetail + "\n"
                                    + " Found:\n" + _existingTUserInfoDetail);
                        }
                        // Four columns, with userId as key position 1 and the three others
                        // nullable TEXT. It is the smallest column map in this method apart from
                        // the two-column tables.
                        final HashMap<String, TableInfo.Column> _columnsTUserSimpleInfo = new HashMap<String, TableInfo.Column>(4);
                        _columnsTUserSimpleInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserSimpleInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserSimpleInfo.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserSimpleInfo.put("avatarThumb", new TableInfo.Column("avatarThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserSimpleInfo = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTUserSimpleInfo = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTUserSimpleInfo = new TableInfo("t_user_simple_info", _columnsTUserSimpleInfo, _foreignKeysTUserSimpleInfo, _indicesTUserSimpleInfo);
                        final TableInfo _existingTUserSimpleInfo = TableInfo.read(db, "t_user_simple_info");
                        if (! _infoTUserSimpleInfo.equals(_existingTUserSimpleInfo)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_user_simple_info(com.evtemex.jy.db.entity.UserSimpleInfoEntity).\n"
                                    + " Expected:\n" + _infoTUserSimpleInfo + "\n"
                                    + " Found:\n" + _existingTUserSimpleInfo);
                        }
                        // Five columns with userId at position 1. This map has the same entries as
                        // the one built for t_kf_user_item, which is checked under its own table
                        // name.
                        final HashMap<String, TableInfo.Column> _columnsTUserItem = new HashMap<String, TableInfo.Column>(5);
                        _columnsTUserItem.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserItem.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserItem.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserItem.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserItem.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserItem = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTUserItem = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTUserItem = new TableInfo("t_user_item", _columnsTUserItem, _foreignKeysTUserItem, _indicesTUserItem);
                        final TableInfo _existingTUserItem = TableInfo.read(db, "t_user_item");
                        if (! _infoTUserItem.equals(_existingTUserItem)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_user_item(com.evtemex.jy.db.entity.UserItemEntity).\n"
                                    + " Expected:\n" + _infoTUserItem + "\n"
                                    + " Found:\n" + _existingTUserItem);
                        }
                        // The three-part key shows up as key positions 1, 2 and 3 for uid, userId
                        // and tag. Those numbers must follow the PRIMARY KEY(uid, userId, tag)
                        // order.
                        final HashMap<String, TableInfo.Column> _columnsTUserList = new HashMap<String, TableInfo.Column>(18);
                        _columnsTUserList.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        // tag is NOT NULL and at key position 3. A layout with tag outside the
                        // key, or nullable, would not match this entry.
                        _columnsTUserList.put("tag", new TableInfo.Column("tag", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("signText", new TableInfo.Column("signText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("audioSign", new TableInfo.Column("audioSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("blackList", new TableInfo.Column("blackList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("sortValue", new TableInfo.Column("sortValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("verification", new TableInfo.Column("verification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserList.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserList = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTUserList = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTUserList = new TableInfo("t_user_list", _columnsTUserList, _foreignKeysTUserList, _indicesTUserList);
                        final TableInfo _existingTUserList = TableInfo.read(db, "t_user_list");
                        if (! _infoTUserList.equals(_existingTUserList)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_user_list(com.evtemex.jy.db.entity.UserListItemEntity).\n"
                                    + " Expected:\n" + _infoTUserList + "\n"
                                    + " Found:\n" + _existingTUserList);
                        }
                        // Five columns with key positions 1 and 2 for uid and userId. logTime is
                        // the only NOT NULL column outside the key.
                        final HashMap<String, TableInfo.Column> _columnsTBlackItems = new HashMap<String, TableInfo.Column>(5);
                        _columnsTBlackItems.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTBlackItems.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTBlackItems.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTBlackItems.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTBlackItems.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTBlackItems = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTBlackItems = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTBlackItems = new TableInfo("t_black_items", _columnsTBlackItems, _foreignKeysTBlackItems, _indicesTBlackItems);
                        final TableInfo _existingTBlackItems = TableInfo.read(db, "t_black_items");
                        if (! _infoTBlackItems.equals(_existingTBlackItems)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_black_items(com.evtemex.jy.db.entity.BlackListItemEntity).\n"
                                    + " Expected:\n" + _infoTBlackItems + "\n"
                                    + " Found:\n" + _existingTBlackItems);
                        }
                        // Two columns: uid at key position 1 and commentCount NOT NULL. Capacity
                        // 2.
                        final HashMap<String, TableInfo.Column> _columnsTMyPhotoProfile = new HashMap<String, TableInfo.Column>(2);
                        _columnsTMyPhotoProfile.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotoProfile.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTMyPhotoProfile = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTMyPhotoProfile = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTMyPhotoProfile = new TableInfo("t_my_photo_profile", _columnsTMyPhotoProfile, _foreignKeysTMyPhotoProfile, _indicesTMyPhotoProfile);
                        final TableInfo _existingTMyPhotoProfile = TableInfo.read(db, "t_my_photo_profile");
                        if (! _infoTMyPhotoProfile.equals(_existingTMyPhotoProfile)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_my_photo_profile(com.evtemex.jy.db.entity.MyPhotoProfileEntity).\n"
                                    + " Expected:\n" + _infoTMyPhotoProfile + "\n"
                                    + " Found:\n" + _existingTMyPhotoProfile);
                        }
                        // userId is key position 1, while uid has position 0 and is nullable,
                        // matching a table keyed by userId alone.
                        final HashMap<String, TableInfo.Column> _columnsTUserPhotoProfile = new HashMap<String, TableInfo.Column>(3);
                        _columnsTUserPhotoProfile.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotoProfile.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotoProfile.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserPhotoProfile = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTUserPhotoProfile = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTUserPhotoProfile = new TableInfo("t_user_photo_profile", _columnsTUserPhotoProfile, _foreignKeysTUserPhotoProfile, _indicesTUserPhotoProfile);
                        final TableInfo _existingTUserPhotoProfile = TableInfo.read(db, "t_user_photo_profile");
                        if (! _infoTUserPhotoProfile.equals(_existingTUserPhotoProfile)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_user_photo_profile(com.evtemex.jy.db.entity.UserPhotoProfileEntity).\n"
                                    + " Expected:\n" + _infoTUserPhotoProfile + "\n"
                                    + " Found:\n" + _existingTUserPhotoProfile);
                        }
                        // Ten columns with commentId as the only key. Only commentId and logTime
                        // are NOT NULL, and the empty index set confirms that photoId is not
                        // indexed.
                        final HashMap<String, TableInfo.Column> _columnsTPhotoComment = new HashMap<String, TableInfo.Column>(10);
                        _columnsTPhotoComment.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoComment.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoComment.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoComment.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoComment.put("portrait", new TableInfo.Column("portrait", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoComment.put("photoId", new TableInfo.Column("photoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoComment.put("photoType", new TableInfo.Column("photoType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoComment.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoComment.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoComment.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTPhotoComment = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTPhotoComment = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTPhotoComment = new TableInfo("t_photo_comment", _columnsTPhotoComment, _foreignKeysTPhotoComment, _indicesTPhotoComment);
                        final TableInfo _existingTPhotoComment = TableInfo.read(db, "t_photo_comment");
                        if (! _infoTPhotoComment.equals(_existingTPhotoComment)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_photo_comment(com.evtemex.jy.db.entity.PhotoCommentEntity).\n"
                                    + " Expected:\n" + _infoTPhotoComment + "\n"
                                    + " Found:\n" + _existingTPhotoComment);
                        }
                        // favoriteId is INTEGER at key position 2, after userId at position 1. The
                        // validator therefore also pins that key column's numeric type.
                        final HashMap<String, TableInfo.Column> _columnsTFavList = new HashMap<String, TableInfo.Column>(5);
                        _columnsTFavList.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFavList.put("favoriteId", new TableInfo.Column("favoriteId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFavList.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFavList.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFavList.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTFavList = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTFavList = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTFavList = new TableInfo("t_fav_list", _columnsTFavList, _foreignKeysTFavList, _indicesTFavList);
                        final TableInfo _existingTFavList = TableInfo.read(db, "t_fav_list");
                        if (! _infoTFavList.equals(_existingTFavList)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_fav_list(com.evtemex.jy.db.entity.FavItemEntity).\n"
                                    + " Expected:\n" + _infoTFavList + "\n"
                                    + " Found:\n" + _existingTFavList);
                        }
                        // Eight columns keyed by packageName. versionCode and minVerCode are
                        // nullable INTEGER entries, and logTime is the only required column
                        // outside the key.
                        final HashMap<String, TableInfo.Column> _columnsTLastVersion = new HashMap<String, TableInfo.Column>(8);
                        _columnsTLastVersion.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLastVersion.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLastVersion.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLastVersion.put("versionDesc", new TableInfo.Column("versionDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLastVersion.put("updateDesc", new TableInfo.Column("updateDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLastVersion.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLastVersion.put("minVerCode", new TableInfo.Column("minVerCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLastVersion.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTLastVersion = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTLastVersion = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTLastVersion = new TableInfo("t_last_version", _columnsTLastVersion, _foreignKeysTLastVersion, _indicesTLastVersion);
                        final TableInfo _existingTLastVersion = TableInfo.read(db, "t_last_version");
                        if (! _infoTLastVersion.equals(_existingTLastVersion)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_last_version(com.evtemex.jy.db.entity.LastVersionEntity).\n"
                                    + " Expected:\n" + _infoTLastVersion + "\n"
                                    + " Found:\n" + _existingTLastVersion);
                        }
                        // Seven columns keyed by userId (position 1) and articleId (position 2).
                        // accessUrl is nullable TEXT.
                        final HashMap<String, TableInfo.Column> _columnsTArticles = new HashMap<String, TableInfo.Column>(7);
                        _columnsTArticles.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTArticles.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTArticles.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTArticles.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTArticles.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTArticles.put("accessUrl", new TableInfo.Column("accessUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTArticles.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTArticles = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTArticles = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTArticles = new TableInfo("t_articles", _columnsTArticles, _foreignKeysTArticles, _indicesTArticles);
                        final TableInfo _existingTArticles = TableInfo.read(db, "t_articles");
                        if (! _infoTArticles.equals(_existingTArticles)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_articles(com.evtemex.jy.db.entity.ArticleItemEntity).\n"
                                    + " Expected:\n" + _infoTArticles + "\n"
                                    + " Found:\n" + _existingTArticles);
                        }
                        // There are 18 columns, with deviceToken as the only key. Every location
                        // field is nullable, including the three REAL coordinates and the two
                        // INTEGER codes; only the key and logTime are NOT NULL.
                        final HashMap<String, TableInfo.Column> _columnsTLocation = new HashMap<String, TableInfo.Column>(18);
                        _columnsTLocation.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("streetNo", new TableInfo.Column("streetNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("addrStr", new TableInfo.Column("addrStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("locType", new TableInfo.Column("locType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("locWhere", new TableInfo.Column("locWhere", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("locDescribe", new TableInfo.Column("locDescribe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTLocation.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTLocation = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTLocation = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTLocation = new TableInfo("t_location", _columnsTLocation, _foreignKeysTLocation, _indicesTLocation);
                        final TableInfo _existingTLocation = TableInfo.read(db, "t_location");
                        if (! _infoTLocation.equals(_existingTLocation)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_location(com.evtemex.jy.db.entity.LocationInfoEntity).\n"
                                    + " Expected:\n" + _infoTLocation + "\n"
                                    + " Found:\n" + _existingTLocation);
                        }
                        // Eleven columns keyed by (uid, userId). bodyHeight is nullable and
                        // birthday is NOT NULL; the map for t_follower_list holds the same
                        // entries.
                        final HashMap<String, TableInfo.Column> _columnsTFollowingList = new HashMap<String, TableInfo.Column>(11);
                        _columnsTFollowingList.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingList.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingList.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingList.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingList.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingList.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingList.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingList.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingList.put("signText", new TableInfo.Column("signText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingList.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingList.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTFollowingList = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTFollowingList = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTFollowingList = new TableInfo("t_following_list", _columnsTFollowingList, _foreignKeysTFollowingList, _indicesTFollowingList);
                        final TableInfo _existingTFollowingList = TableInfo.read(db, "t_following_list");
                        if (! _infoTFollowingList.equals(_existingTFollowingList)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_following_list(com.evtemex.jy.db.entity.FollowingItemEntity).\n"
                                    + " Expected:\n" + _infoTFollowingList + "\n"
                                    + " Found:\n" + _existingTFollowingList);
                        }
                        // Eight columns. id is NOT NULL at key position 1 and every other column
                        // is nullable TEXT, so rows may be inserted with nothing but a type or a
                        // userId.
                        final HashMap<String, TableInfo.Column> _columnsTSearchItems = new HashMap<String, TableInfo.Column>(8);
                        _columnsTSearchItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSearchItems.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSearchItems.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSearchItems.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSearchItems.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSearchItems.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSearchItems.put("signText", new TableInfo.Column("signText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSearchItems.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTSearchItems = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTSearchItems = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTSearchItems = new TableInfo("t_search_items", _columnsTSearchItems, _foreignKeysTSearchItems, _indicesTSearchItems);
                        final TableInfo _existingTSearchItems = TableInfo.read(db, "t_search_items");
                        if (! _infoTSearchItems.equals(_existingTSearchItems)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_search_items(com.evtemex.jy.db.entity.SearchItemEntity).\n"
                                    + " Expected:\n" + _infoTSearchItems + "\n"
                                    + " Found:\n" + _existingTSearchItems);
                        }
                        // There are 13 columns keyed by fileId. liked is a NOT NULL integer that
                        // appears here and not in the t_my_photos map.
                        final HashMap<String, TableInfo.Column> _columnsTUserPhotos = new HashMap<String, TableInfo.Column>(13);
                        _columnsTUserPhotos.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("fileLength", new TableInfo.Column("fileLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserPhotos.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserPhotos = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTUserPhotos = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTUserPhotos = new TableInfo("t_user_photos", _columnsTUserPhotos, _foreignKeysTUserPhotos, _indicesTUserPhotos);
                        final TableInfo _existingTUserPhotos = TableInfo.read(db, "t_user_photos");
                        if (! _infoTUserPhotos.equals(_existingTUserPhotos)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_user_photos(com.evtemex.jy.db.entity.UserPhotoItemEntity).\n"
                                    + " Expected:\n" + _infoTUserPhotos + "\n"
                                    + " Found:\n" + _existingTUserPhotos);
                        }
                        // Six columns keyed by userId and articleId at positions 1 and 2. It has
                        // no accessUrl, which is how it differs from the t_articles map.
                        final HashMap<String, TableInfo.Column> _columnsTArticleFavorite = new HashMap<String, TableInfo.Column>(6);
                        _columnsTArticleFavorite.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTArticleFavorite.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTArticleFavorite.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTArticleFavorite.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTArticleFavorite.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTArticleFavorite.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTArticleFavorite = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTArticleFavorite = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTArticleFavorite = new TableInfo("t_article_favorite", _columnsTArticleFavorite, _foreignKeysTArticleFavorite, _indicesTArticleFavorite);
                        final TableInfo _existingTArticleFavorite = TableInfo.read(db, "t_article_favorite");
                        if (! _infoTArticleFavorite.equals(_existingTArticleFavorite)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_article_favorite(com.evtemex.jy.db.entity.ArticleFavItemEntity).\n"
                                    + " Expected:\n" + _infoTArticleFavorite + "\n"
                                    + " Found:\n" + _existingTArticleFavorite);
                        }
                        // Twelve columns keyed by fileId. uid is nullable TEXT, and fileLength,
                        // duration, likeCount, playCount and logTime are NOT NULL.
                        final HashMap<String, TableInfo.Column> _columnsTMyPhotos = new HashMap<String, TableInfo.Column>(12);
                        _columnsTMyPhotos.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotos.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotos.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotos.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotos.put("fileLength", new TableInfo.Column("fileLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotos.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotos.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotos.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotos.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotos.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotos.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyPhotos.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTMyPhotos = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTMyPhotos = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTMyPhotos = new TableInfo("t_my_photos", _columnsTMyPhotos, _foreignKeysTMyPhotos, _indicesTMyPhotos);
                        final TableInfo _existingTMyPhotos = TableInfo.read(db, "t_my_photos");
                        if (! _infoTMyPhotos.equals(_existingTMyPhotos)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_my_photos(com.evtemex.jy.db.entity.MyPhotoItemEntity).\n"
                                    + " Expected:\n" + _infoTMyPhotos + "\n"
                                    + " Found:\n" + _existingTMyPhotos);
                        }
                        // Twelve columns keyed by videoId. approvalState is nullable TEXT, and
                        // both updateTime and logTime are NOT NULL.
                        final HashMap<String, TableInfo.Column> _columnsTMyVideos = new HashMap<String, TableInfo.Column>(12);
                        _columnsTMyVideos.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyVideos.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyVideos.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyVideos.put("videoThumbUrl", new TableInfo.Column("videoThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyVideos.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyVideos.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyVideos.put("videoFileSize", new TableInfo.Column("videoFileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyVideos.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyVideos.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyVideos.put("approvalState", new TableInfo.Column("approvalState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyVideos.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyVideos.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTMyVideos = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTMyVideos = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTMyVideos = new TableInfo("t_my_videos", _columnsTMyVideos, _foreignKeysTMyVideos, _indicesTMyVideos);
                        final TableInfo _existingTMyVideos = TableInfo.read(db, "t_my_videos");
                        if (! _infoTMyVideos.equals(_existingTMyVideos)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_my_videos(com.evtemex.jy.db.entity.MyVideoItemEntity).\n"
                                    + " Expected:\n" + _infoTMyVideos + "\n"
                                    + " Found:\n" + _existingTMyVideos);
                        }
                        // Three columns. path is the TEXT key at position 1, and name and
                        // albumPath are nullable.
                        final HashMap<String, TableInfo.Column> _columnsTPhotoPickerFolders = new HashMap<String, TableInfo.Column>(3);
                        _columnsTPhotoPickerFolders.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoPickerFolders.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoPickerFolders.put("albumPath", new TableInfo.Column("albumPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTPhotoPickerFolders = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTPhotoPickerFolders = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTPhotoPickerFolders = new TableInfo("t_photo_picker_folders", _columnsTPhotoPickerFolders, _foreignKeysTPhotoPickerFolders, _indicesTPhotoPickerFolders);
                        final TableInfo _existingTPhotoPickerFolders = TableInfo.read(db, "t_photo_picker_folders");
                        if (! _infoTPhotoPickerFolders.equals(_existingTPhotoPickerFolders)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_photo_picker_folders(com.evtemex.jy.db.entity.PickerFolderItemEntity).\n"
                                    + " Expected:\n" + _infoTPhotoPickerFolders + "\n"
                                    + " Found:\n" + _existingTPhotoPickerFolders);
                        }
                        // Nine columns. id is the INTEGER key, and isSelect and date are NOT NULL,
                        // so the selection flag always has a stored value.
                        final HashMap<String, TableInfo.Column> _columnsTPhotoPickerImages = new HashMap<String, TableInfo.Column>(9);
                        _columnsTPhotoPickerImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoPickerImages.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoPickerImages.put("thumbPath", new TableInfo.Column("thumbPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoPickerImages.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoPickerImages.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoPickerImages.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoPickerImages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoPickerImages.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoPickerImages.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTPhotoPickerImages = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTPhotoPickerImages = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTPhotoPickerImages = new TableInfo("t_photo_picker_images", _columnsTPhotoPickerImages, _foreignKeysTPhotoPickerImages, _indicesTPhotoPickerImages);
                        final TableInfo _existingTPhotoPickerImages = TableInfo.read(db, "t_photo_picker_images");
                        if (! _infoTPhotoPickerImages.equals(_existingTPhotoPickerImages)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_photo_picker_images(com.evtemex.jy.db.entity.PickerImageItemEntity).\n"
                                    + " Expected:\n" + _infoTPhotoPickerImages + "\n"
                                    + " Found:\n" + _existingTPhotoPickerImages);
                        }
                        // Eleven columns: the picker-image set plus thumbUri and a NOT NULL
                        // duration.
                        final HashMap<String, TableInfo.Column> _columnsTPickerVideoItems = new HashMap<String, TableInfo.Column>(11);
                        _columnsTPickerVideoItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPickerVideoItems.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPickerVideoItems.put("thumbPath", new TableInfo.Column("thumbPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPickerVideoItems.put("thumbUri", new TableInfo.Column("thumbUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPickerVideoItems.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPickerVideoItems.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPickerVideoItems.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPickerVideoItems.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPickerVideoItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPickerVideoItems.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPickerVideoItems.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTPickerVideoItems = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTPickerVideoItems = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTPickerVideoItems = new TableInfo("t_picker_video_items", _columnsTPickerVideoItems, _foreignKeysTPickerVideoItems, _indicesTPickerVideoItems);
                        final TableInfo _existingTPickerVideoItems = TableInfo.read(db, "t_picker_video_items");
                        if (! _infoTPickerVideoItems.equals(_existingTPickerVideoItems)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_picker_video_items(com.evtemex.jy.db.entity.PickerVideoItemEntity).\n"
                                    + " Expected:\n" + _infoTPickerVideoItems + "\n"
                                    + " Found:\n" + _existingTPickerVideoItems);
                        }
                        // There are 26 columns keyed by activeId. The same 26 entries are built
                        // again for t_following_actives and t_topic_active, so a column change
                        // means editing three maps here as well as three CREATE statements.
                        final HashMap<String, TableInfo.Column> _columnsTActive = new HashMap<String, TableInfo.Column>(26);
                        _columnsTActive.put("activeId", new TableInfo.Column("activeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("thumbUrls", new TableInfo.Column("thumbUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("imgUrls", new TableInfo.Column("imgUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("imgThumbUrls", new TableInfo.Column("imgThumbUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("videoThumbUrl", new TableInfo.Column("videoThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("audioDuration", new TableInfo.Column("audioDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("scanCount", new TableInfo.Column("scanCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActive.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTActive = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTActive = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTActive = new TableInfo("t_active", _columnsTActive, _foreignKeysTActive, _indicesTActive);
                        final TableInfo _existingTActive = TableInfo.read(db, "t_active");
                        if (! _infoTActive.equals(_existingTActive)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_active(com.evtemex.jy.db.entity.UserActiveItemEntity).\n"
                                    + " Expected:\n" + _infoTActive + "\n"
                                    + " Found:\n" + _existingTActive);
                        }
                        // The second copy of the 26-column active layout, compared against
                        // t_following_actives.
                        final HashMap<String, TableInfo.Column> _columnsTFollowingActives = new HashMap<String, TableInfo.Column>(26);
                        _columnsTFollowingActives.put("activeId", new TableInfo.Column("activeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("thumbUrls", new TableInfo.Column("thumbUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("imgUrls", new TableInfo.Column("imgUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("imgThumbUrls", new TableInfo.Column("imgThumbUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("videoThumbUrl", new TableInfo.Column("videoThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("audioDuration", new TableInfo.Column("audioDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("scanCount", new TableInfo.Column("scanCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowingActives.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTFollowingActives = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTFollowingActives = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTFollowingActives = new TableInfo("t_following_actives", _columnsTFollowingActives, _foreignKeysTFollowingActives, _indicesTFollowingActives);
                        final TableInfo _existingTFollowingActives = TableInfo.read(db, "t_following_actives");
                        if (! _infoTFollowingActives.equals(_existingTFollowingActives)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_following_actives(com.evtemex.jy.db.entity.FollowingActiveItemEntity).\n"
                                    + " Expected:\n" + _infoTFollowingActives + "\n"
                                    + " Found:\n" + _existingTFollowingActives);
                        }
                        // Seven columns keyed by commentId. activeId is nullable and has no
                        // expected index, matching a table with no index on it.
                        final HashMap<String, TableInfo.Column> _columnsTActiveComments = new HashMap<String, TableInfo.Column>(7);
                        _columnsTActiveComments.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveComments.put("activeId", new TableInfo.Column("activeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveComments.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveComments.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveComments.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveComments.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveComments.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTActiveComments = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTActiveComments = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTActiveComments = new TableInfo("t_active_comments", _columnsTActiveComments, _foreignKeysTActiveComments, _indicesTActiveComments);
                        final TableInfo _existingTActiveComments = TableInfo.read(db, "t_active_comments");
                        if (! _infoTActiveComments.equals(_existingTActiveComments)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_active_comments(com.evtemex.jy.db.entity.ActiveCommentItemEntity).\n"
                                    + " Expected:\n" + _infoTActiveComments + "\n"
                                    + " Found:\n" + _existingTActiveComments);
                        }
                        // Six columns keyed by userId. The other five are NOT NULL integers,
                        // including startTime and endTime.
                        final HashMap<String, TableInfo.Column> _columnsTVip = new HashMap<String, TableInfo.Column>(6);
                        _columnsTVip.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVip.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVip.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVip.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVip.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVip.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTVip = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTVip = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTVip = new TableInfo("t_vip", _columnsTVip, _foreignKeysTVip, _indicesTVip);
                        final TableInfo _existingTVip = TableInfo.read(db, "t_vip");
                        if (! _infoTVip.equals(_existingTVip)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_vip(com.evtemex.jy.db.entity.VipEntity).\n"
                                    + " Expected:\n" + _infoTVip + "\n"
                                    + " Found:\n" + _existingTVip);
                        }
                        // Six columns keyed by userId. sysVal, val and withdrawVal are NOT NULL
                        // INTEGER, as are both time columns.
                        final HashMap<String, TableInfo.Column> _columnsTWallet = new HashMap<String, TableInfo.Column>(6);
                        _columnsTWallet.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTWallet.put("sysVal", new TableInfo.Column("sysVal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTWallet.put("val", new TableInfo.Column("val", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTWallet.put("withdrawVal", new TableInfo.Column("withdrawVal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTWallet.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTWallet.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTWallet = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTWallet = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTWallet = new TableInfo("t_wallet", _columnsTWallet, _foreignKeysTWallet, _indicesTWallet);
                        final TableInfo _existingTWallet = TableInfo.read(db, "t_wallet");
                        if (! _infoTWallet.equals(_existingTWallet)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_wallet(com.evtemex.jy.db.entity.WalletEntity).\n"
                                    + " Expected:\n" + _infoTWallet + "\n"
                                    + " Found:\n" + _existingTWallet);
                        }
                        // Seven columns keyed by (uid, userId), with dist a NOT NULL REAL. There
                        // is no logTime entry, because the table has none.
                        final HashMap<String, TableInfo.Column> _columnsTNearbyUserItem = new HashMap<String, TableInfo.Column>(7);
                        _columnsTNearbyUserItem.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNearbyUserItem.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNearbyUserItem.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNearbyUserItem.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNearbyUserItem.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNearbyUserItem.put("signText", new TableInfo.Column("signText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNearbyUserItem.put("dist", new TableInfo.Column("dist", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTNearbyUserItem = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTNearbyUserItem = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTNearbyUserItem = new TableInfo("t_nearby_user_item", _columnsTNearbyUserItem, _foreignKeysTNearbyUserItem, _indicesTNearbyUserItem);
                        final TableInfo _existingTNearbyUserItem = TableInfo.read(db, "t_nearby_user_item");
                        if (! _infoTNearbyUserItem.equals(_existingTNearbyUserItem)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_nearby_user_item(com.evtemex.jy.db.entity.NearbyUserItemEntity).\n"
                                    + " Expected:\n" + _infoTNearbyUserItem + "\n"
                                    + " Found:\n" + _existingTNearbyUserItem);
                        }
                        // There are 20 columns keyed by activeId. uid, nickname, avatar,
                        // bodyHeight, birthday and liked are absent, which gives the lower
                        // capacity compared with the 26-column maps.
                        final HashMap<String, TableInfo.Column> _columnsTActiveList = new HashMap<String, TableInfo.Column>(20);
                        _columnsTActiveList.put("activeId", new TableInfo.Column("activeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("thumbUrls", new TableInfo.Column("thumbUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("imgUrls", new TableInfo.Column("imgUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("imgThumbUrls", new TableInfo.Column("imgThumbUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("videoThumbUrl", new TableInfo.Column("videoThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("audioDuration", new TableInfo.Column("audioDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("scanCount", new TableInfo.Column("scanCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTActiveList.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTActiveList = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTActiveList = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTActiveList = new TableInfo("t_active_list", _columnsTActiveList, _foreignKeysTActiveList, _indicesTActiveList);
                        final TableInfo _existingTActiveList = TableInfo.read(db, "t_active_list");
                        if (! _infoTActiveList.equals(_existingTActiveList)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_active_list(com.evtemex.jy.db.entity.ActiveItemEntity).\n"
                                    + " Expected:\n" + _infoTActiveList + "\n"
                                    + " Found:\n" + _existingTActiveList);
                        }
                        // Two columns: varName is the key and varValue the nullable value.
                        final HashMap<String, TableInfo.Column> _columnsTClientParams = new HashMap<String, TableInfo.Column>(2);
                        _columnsTClientParams.put("varName", new TableInfo.Column("varName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTClientParams.put("varValue", new TableInfo.Column("varValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTClientParams = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTClientParams = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTClientParams = new TableInfo("t_client_params", _columnsTClientParams, _foreignKeysTClientParams, _indicesTClientParams);
                        final TableInfo _existingTClientParams = TableInfo.read(db, "t_client_params");
                        if (! _infoTClientParams.equals(_existingTClientParams)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_client_params(com.evtemex.jy.db.entity.ClientParamItemEntity).\n"
                                    + " Expected:\n" + _infoTClientParams + "\n"
                                    + " Found:\n" + _existingTClientParams);
                        }
                        // Seven columns keyed by giftId. uid has NOT NULL true and key position 0,
                        // a required column that stays outside the key.
                        final HashMap<String, TableInfo.Column> _columnsTGiftList = new HashMap<String, TableInfo.Column>(7);
                        _columnsTGiftList.put("giftId", new TableInfo.Column("giftId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTGiftList.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTGiftList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTGiftList.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTGiftList.put("discount", new TableInfo.Column("discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTGiftList.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTGiftList.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTGiftList = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTGiftList = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTGiftList = new TableInfo("t_gift_list", _columnsTGiftList, _foreignKeysTGiftList, _indicesTGiftList);
                        final TableInfo _existingTGiftList = TableInfo.read(db, "t_gift_list");
                        if (! _infoTGiftList.equals(_existingTGiftList)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_gift_list(com.evtemex.jy.db.entity.GiftItemEntity).\n"
                                    + " Expected:\n" + _infoTGiftList + "\n"
                                    + " Found:\n" + _existingTGiftList);
                        }
                        // Twelve columns keyed by itemId. uid and userId are NOT NULL with key
                        // position 0, and count, discount and price are NOT NULL integers.
                        final HashMap<String, TableInfo.Column> _columnsTMyGiftList = new HashMap<String, TableInfo.Column>(12);
                        _columnsTMyGiftList.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyGiftList.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyGiftList.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyGiftList.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyGiftList.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyGiftList.put("giftId", new TableInfo.Column("giftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyGiftList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyGiftList.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyGiftList.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyGiftList.put("discount", new TableInfo.Column("discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyGiftList.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyGiftList.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTMyGiftList = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTMyGiftList = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTMyGiftList = new TableInfo("t_my_gift_list", _columnsTMyGiftList, _foreignKeysTMyGiftList, _indicesTMyGiftList);
                        final TableInfo _existingTMyGiftList = TableInfo.read(db, "t_my_gift_list");
                        if (! _infoTMyGiftList.equals(_existingTMyGiftList)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_my_gift_list(com.evtemex.jy.db.entity.MyGiftItemEntity).\n"
                                    + " Expected:\n" + _infoTMyGiftList + "\n"
                                    + " Found:\n" + _existingTMyGiftList);
                        }
                        // Six columns keyed by giftId, with userId NOT NULL outside the key.
                        final HashMap<String, TableInfo.Column> _columnsTUserGiftList = new HashMap<String, TableInfo.Column>(6);
                        _columnsTUserGiftList.put("giftId", new TableInfo.Column("giftId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserGiftList.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserGiftList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserGiftList.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserGiftList.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserGiftList.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserGiftList = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTUserGiftList = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTUserGiftList = new TableInfo("t_user_gift_list", _columnsTUserGiftList, _foreignKeysTUserGiftList, _indicesTUserGiftList);
                        final TableInfo _existingTUserGiftList = TableInfo.read(db, "t_user_gift_list");
                        if (! _infoTUserGiftList.equals(_existingTUserGiftList)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_user_gift_list(com.evtemex.jy.db.entity.UserGiftItemEntity).\n"
                                    + " Expected:\n" + _infoTUserGiftList + "\n"
                                    + " Found:\n" + _existingTUserGiftList);
                        }
                        // Eleven columns, with the same entries as the t_following_list map,
                        // checked against t_follower_list.
                        final HashMap<String, TableInfo.Column> _columnsTFollowerList = new HashMap<String, TableInfo.Column>(11);
                        _columnsTFollowerList.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowerList.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowerList.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowerList.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowerList.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowerList.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowerList.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowerList.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowerList.put("signText", new TableInfo.Column("signText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowerList.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFollowerList.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTFollowerList = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTFollowerList = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTFollowerList = new TableInfo("t_follower_list", _columnsTFollowerList, _foreignKeysTFollowerList, _indicesTFollowerList);
                        final TableInfo _existingTFollowerList = TableInfo.read(db, "t_follower_list");
                        if (! _infoTFollowerList.equals(_existingTFollowerList)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_follower_list(com.evtemex.jy.db.entity.FollowerItemEntity).\n"
                                    + " Expected:\n" + _infoTFollowerList + "\n"
                                    + " Found:\n" + _existingTFollowerList);
                        }
                        // Five columns keyed by userId, with the same entries as the t_user_item
                        // map.
                        final HashMap<String, TableInfo.Column> _columnsTKfUserItem = new HashMap<String, TableInfo.Column>(5);
                        _columnsTKfUserItem.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTKfUserItem.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTKfUserItem.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTKfUserItem.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTKfUserItem.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTKfUserItem = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTKfUserItem = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTKfUserItem = new TableInfo("t_kf_user_item", _columnsTKfUserItem, _foreignKeysTKfUserItem, _indicesTKfUserItem);
                        final TableInfo _existingTKfUserItem = TableInfo.read(db, "t_kf_user_item");
                        if (! _infoTKfUserItem.equals(_existingTKfUserItem)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_kf_user_item(com.evtemex.jy.db.entity.KFUserItemEntity).\n"
                                    + " Expected:\n" + _infoTKfUserItem + "\n"
                                    + " Found:\n" + _existingTKfUserItem);
                        }
                        // The third copy of the 26-column active layout, checked against
                        // t_topic_active.
                        final HashMap<String, TableInfo.Column> _columnsTTopicActive = new HashMap<String, TableInfo.Column>(26);
                        _columnsTTopicActive.put("activeId", new TableInfo.Column("activeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("thumbUrls", new TableInfo.Column("thumbUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("imgUrls", new TableInfo.Column("imgUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("imgThumbUrls", new TableInfo.Column("imgThumbUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("videoThumbUrl", new TableInfo.Column("videoThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("audioDuration", new TableInfo.Column("audioDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("scanCount", new TableInfo.Column("scanCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTTopicActive.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTTopicActive = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTTopicActive = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTTopicActive = new TableInfo("t_topic_active", _columnsTTopicActive, _foreignKeysTTopicActive, _indicesTTopicActive);
                        final TableInfo _existingTTopicActive = TableInfo.read(db, "t_topic_active");
                        if (! _infoTTopicActive.equals(_existingTTopicActive)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_topic_active(com.evtemex.jy.db.entity.TopicActiveItemEntity).\n"
                                    + " Expected:\n" + _infoTTopicActive + "\n"
                                    + " Found:\n" + _existingTTopicActive);
                        }
                        // There are 17 columns keyed by (uid, userId). value and onlineTime are
                        // NOT NULL integers, and bodyHeight is NOT NULL in this table.
                        final HashMap<String, TableInfo.Column> _columnsTRecommendUsers = new HashMap<String, TableInfo.Column>(17);
                        _columnsTRecommendUsers.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("signText", new TableInfo.Column("signText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("audioSign", new TableInfo.Column("audioSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("blackList", new TableInfo.Column("blackList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("verification", new TableInfo.Column("verification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTRecommendUsers.put("onlineTime", new TableInfo.Column("onlineTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTRecommendUsers = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTRecommendUsers = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTRecommendUsers = new TableInfo("t_recommend_users", _columnsTRecommendUsers, _foreignKeysTRecommendUsers, _indicesTRecommendUsers);
                        final TableInfo _existingTRecommendUsers = TableInfo.read(db, "t_recommend_users");
                        if (! _infoTRecommendUsers.equals(_existingTRecommendUsers)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_recommend_users(com.evtemex.jy.db.entity.RecommendUserItemEntity).\n"
                                    + " Expected:\n" + _infoTRecommendUsers + "\n"
                                    + " Found:\n" + _existingTRecommendUsers);
                        }
                        // There are 16 columns: the t_recommend_users entries without value.
                        final HashMap<String, TableInfo.Column> _columnsTNewUsers = new HashMap<String, TableInfo.Column>(16);
                        _columnsTNewUsers.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("signText", new TableInfo.Column("signText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("audioSign", new TableInfo.Column("audioSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("blackList", new TableInfo.Column("blackList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("verification", new TableInfo.Column("verification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTNewUsers.put("onlineTime", new TableInfo.Column("onlineTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTNewUsers = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTNewUsers = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTNewUsers = new TableInfo("t_new_users", _columnsTNewUsers, _foreignKeysTNewUsers, _indicesTNewUsers);
                        final TableInfo _existingTNewUsers = TableInfo.read(db, "t_new_users");
                        if (! _infoTNewUsers.equals(_existingTNewUsers)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_new_users(com.evtemex.jy.db.entity.NewUserItemEntity).\n"
                                    + " Expected:\n" + _infoTNewUsers + "\n"
                                    + " Found:\n" + _existingTNewUsers);
                        }
                        // Ten columns keyed by (uid, userId). sort is NOT NULL, while bodyHeight
                        // is nullable here.
                        final HashMap<String, TableInfo.Column> _columnsTHiGroupUsers = new HashMap<String, TableInfo.Column>(10);
                        _columnsTHiGroupUsers.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTHiGroupUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTHiGroupUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTHiGroupUsers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTHiGroupUsers.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTHiGroupUsers.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTHiGroupUsers.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTHiGroupUsers.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTHiGroupUsers.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTHiGroupUsers.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTHiGroupUsers = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTHiGroupUsers = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTHiGroupUsers = new TableInfo("t_hi_group_users", _columnsTHiGroupUsers, _foreignKeysTHiGroupUsers, _indicesTHiGroupUsers);
                        final TableInfo _existingTHiGroupUsers = TableInfo.read(db, "t_hi_group_users");
                        if (! _infoTHiGroupUsers.equals(_existingTHiGroupUsers)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_hi_group_users(com.evtemex.jy.db.entity.HiGroupItemEntity).\n"
                                    + " Expected:\n" + _infoTHiGroupUsers + "\n"
                                    + " Found:\n" + _existingTHiGroupUsers);
                        }
                        // There are 20 columns. province, cityCode and cityName are nullable TEXT
                        // and dist is a NOT NULL REAL, on top of the user-card fields.
                        final HashMap<String, TableInfo.Column> _columnsTSameCityUsers = new HashMap<String, TableInfo.Column>(20);
                        _columnsTSameCityUsers.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("signText", new TableInfo.Column("signText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("audioSign", new TableInfo.Column("audioSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("blackList", new TableInfo.Column("blackList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("verification", new TableInfo.Column("verification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("dist", new TableInfo.Column("dist", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTSameCityUsers.put("onlineTime", new TableInfo.Column("onlineTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTSameCityUsers = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTSameCityUsers = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTSameCityUsers = new TableInfo("t_same_city_users", _columnsTSameCityUsers, _foreignKeysTSameCityUsers, _indicesTSameCityUsers);
                        final TableInfo _existingTSameCityUsers = TableInfo.read(db, "t_same_city_users");
                        if (! _infoTSameCityUsers.equals(_existingTSameCityUsers)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_same_city_users(com.evtemex.jy.db.entity.SameCityUserItemEntity).\n"
                                    + " Expected:\n" + _infoTSameCityUsers + "\n"
                                    + " Found:\n" + _existingTSameCityUsers);
                        }
                        // Five columns keyed by uid. giftCount is nullable, and the other three
                        // counters are NOT NULL.
                        final HashMap<String, TableInfo.Column> _columnsTMyStat = new HashMap<String, TableInfo.Column>(5);
                        _columnsTMyStat.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStat.put("giftCount", new TableInfo.Column("giftCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStat.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStat.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTMyStat.put("visitorCount", new TableInfo.Column("visitorCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTMyStat = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTMyStat = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTMyStat = new TableInfo("t_my_stat", _columnsTMyStat, _foreignKeysTMyStat, _indicesTMyStat);
                        final TableInfo _existingTMyStat = TableInfo.read(db, "t_my_stat");
                        if (! _infoTMyStat.equals(_existingTMyStat)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_my_stat(com.evtemex.jy.db.entity.MyStatEntity).\n"
                                    + " Expected:\n" + _infoTMyStat + "\n"
                                    + " Found:\n" + _existingTMyStat);
                        }
                        // Ten columns keyed by userId. rankIndex is NOT NULL and has no expected
                        // index, so nothing forces rank positions to be unique.
                        final HashMap<String, TableInfo.Column> _columnsRankCharmEntity = new HashMap<String, TableInfo.Column>(10);
                        _columnsRankCharmEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankCharmEntity.put("rankIndex", new TableInfo.Column("rankIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankCharmEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankCharmEntity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankCharmEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankCharmEntity.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankCharmEntity.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankCharmEntity.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankCharmEntity.put("upOrDown", new TableInfo.Column("upOrDown", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankCharmEntity.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysRankCharmEntity = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesRankCharmEntity = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoRankCharmEntity = new TableInfo("RankCharmEntity", _columnsRankCharmEntity, _foreignKeysRankCharmEntity, _indicesRankCharmEntity);
                        final TableInfo _existingRankCharmEntity = TableInfo.read(db, "RankCharmEntity");
                        if (! _infoRankCharmEntity.equals(_existingRankCharmEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "RankCharmEntity(com.evtemex.jy.db.entity.RankCharmEntity).\n"
                                    + " Expected:\n" + _infoRankCharmEntity + "\n"
                                    + " Found:\n" + _existingRankCharmEntity);
                        }
                        // Ten columns, with the same entries as the RankCharmEntity map, checked
                        // under the name RankRichEntity.
                        final HashMap<String, TableInfo.Column> _columnsRankRichEntity = new HashMap<String, TableInfo.Column>(10);
                        _columnsRankRichEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankRichEntity.put("rankIndex", new TableInfo.Column("rankIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankRichEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankRichEntity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankRichEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankRichEntity.put("bodyHeight", new TableInfo.Column("bodyHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankRichEntity.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankRichEntity.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankRichEntity.put("upOrDown", new TableInfo.Column("upOrDown", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRankRichEntity.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysRankRichEntity = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesRankRichEntity = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoRankRichEntity = new TableInfo("RankRichEntity", _columnsRankRichEntity, _foreignKeysRankRichEntity, _indicesRankRichEntity);
                        final TableInfo _existingRankRichEntity = TableInfo.read(db, "RankRichEntity");
                        if (! _infoRankRichEntity.equals(_existingRankRichEntity)) {
                            return new RoomOpenHelper.ValidationResult(false, "RankRichEntity(com.evtemex.jy.db.entity.RankRichEntity).\n"
                                    + " Expected:\n" + _infoRankRichEntity + "\n"
                                    + " Found:\n" + _existingRankRichEntity);
                        }
                        // There are 13 columns keyed by videoId. playCount, likeCount,
                        // videoDuration and logTime are NOT NULL.
                        final HashMap<String, TableInfo.Column> _columnsTUserVideos = new HashMap<String, TableInfo.Column>(13);
                        _columnsTUserVideos.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("videoThumbUrl", new TableInfo.Column("videoThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("videoDesc", new TableInfo.Column("videoDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideos.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserVideos = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTUserVideos = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTUserVideos = new TableInfo("t_user_videos", _columnsTUserVideos, _foreignKeysTUserVideos, _indicesTUserVideos);
                        final TableInfo _existingTUserVideos = TableInfo.read(db, "t_user_videos");
                        if (! _infoTUserVideos.equals(_existingTUserVideos)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_user_videos(com.evtemex.jy.db.entity.RecommendVideoItemEntity).\n"
                                    + " Expected:\n" + _infoTUserVideos + "\n"
                                    + " Found:\n" + _existingTUserVideos);
                        }
                        // There are 15 columns keyed by videoId. followed and liked are NOT NULL
                        // integers alongside the counters.
                        final HashMap<String, TableInfo.Column> _columnsTUserVideoDetail = new HashMap<String, TableInfo.Column>(15);
                        _columnsTUserVideoDetail.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("videoThumbUrl", new TableInfo.Column("videoThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("videoDesc", new TableInfo.Column("videoDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTUserVideoDetail.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserVideoDetail = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTUserVideoDetail = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTUserVideoDetail = new TableInfo("t_user_video_detail", _columnsTUserVideoDetail, _foreignKeysTUserVideoDetail, _indicesTUserVideoDetail);
                        final TableInfo _existingTUserVideoDetail = TableInfo.read(db, "t_user_video_detail");
                        if (! _infoTUserVideoDetail.equals(_existingTUserVideoDetail)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_user_video_detail(com.evtemex.jy.db.entity.UserVideoDetailEntity).\n"
                                    + " Expected:\n" + _infoTUserVideoDetail + "\n"
                                    + " Found:\n" + _existingTUserVideoDetail);
                        }
                        // There are 18 columns keyed by (uid, userId). height, verified and
                        // videoAuth are NOT NULL integers whose names differ from the bodyHeight
                        // and verification columns of other user tables.
                        final HashMap<String, TableInfo.Column> _columnsTFeaturedUsers = new HashMap<String, TableInfo.Column>(18);
                        _columnsTFeaturedUsers.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("headThumbImg", new TableInfo.Column("headThumbImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("signText", new TableInfo.Column("signText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("blackList", new TableInfo.Column("blackList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("onlineTime", new TableInfo.Column("onlineTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("videoAuth", new TableInfo.Column("videoAuth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTFeaturedUsers.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTFeaturedUsers = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTFeaturedUsers = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTFeaturedUsers = new TableInfo("t_featured_users", _columnsTFeaturedUsers, _foreignKeysTFeaturedUsers, _indicesTFeaturedUsers);
                        final TableInfo _existingTFeaturedUsers = TableInfo.read(db, "t_featured_users");
                        if (! _infoTFeaturedUsers.equals(_existingTFeaturedUsers)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_featured_users(com.evtemex.jy.db.entity.FeaturedUserItemEntity).\n"
                                    + " Expected:\n" + _infoTFeaturedUsers + "\n"
                                    + " Found:\n" + _existingTFeaturedUsers);
                        }
                        // Ten columns keyed by packageName. fileLength and forceUpdate are
                        // declared TEXT, so storing them as INTEGER in the DDL would fail this
                        // check.
                        final HashMap<String, TableInfo.Column> _columnsTAppUpgradeInfo = new HashMap<String, TableInfo.Column>(10);
                        _columnsTAppUpgradeInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTAppUpgradeInfo.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTAppUpgradeInfo.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTAppUpgradeInfo.put("versionDesc", new TableInfo.Column("versionDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTAppUpgradeInfo.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTAppUpgradeInfo.put("apkUrl", new TableInfo.Column("apkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTAppUpgradeInfo.put("fileLength", new TableInfo.Column("fileLength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTAppUpgradeInfo.put("minVersionCode", new TableInfo.Column("minVersionCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTAppUpgradeInfo.put("forceUpdate", new TableInfo.Column("forceUpdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTAppUpgradeInfo.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTAppUpgradeInfo = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTAppUpgradeInfo = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTAppUpgradeInfo = new TableInfo("t_app_upgrade_info", _columnsTAppUpgradeInfo, _foreignKeysTAppUpgradeInfo, _indicesTAppUpgradeInfo);
                        final TableInfo _existingTAppUpgradeInfo = TableInfo.read(db, "t_app_upgrade_info");
                        if (! _infoTAppUpgradeInfo.equals(_existingTAppUpgradeInfo)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_app_upgrade_info(com.evtemex.jy.db.entity.AppUpgradeInfoEntity).\n"
                                    + " Expected:\n" + _infoTAppUpgradeInfo + "\n"
                                    + " Found:\n" + _existingTAppUpgradeInfo);
                        }
                        // Eight columns keyed by uid. videoDur1 and videoDur2 are NOT NULL, and
                        // every URL column is nullable.
                        final HashMap<String, TableInfo.Column> _columnsTVideoAuthDetail = new HashMap<String, TableInfo.Column>(8);
                        _columnsTVideoAuthDetail.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVideoAuthDetail.put("videoUrl1", new TableInfo.Column("videoUrl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVideoAuthDetail.put("videoThumbUrl1", new TableInfo.Column("videoThumbUrl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVideoAuthDetail.put("videoDur1", new TableInfo.Column("videoDur1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVideoAuthDetail.put("videoUrl2", new TableInfo.Column("videoUrl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVideoAuthDetail.put("videoThumbUrl2", new TableInfo.Column("videoThumbUrl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVideoAuthDetail.put("videoDur2", new TableInfo.Column("videoDur2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTVideoAuthDetail.put("approveState", new TableInfo.Column("approveState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTVideoAuthDetail = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTVideoAuthDetail = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTVideoAuthDetail = new TableInfo("t_video_auth_detail", _columnsTVideoAuthDetail, _foreignKeysTVideoAuthDetail, _indicesTVideoAuthDetail);
                        final TableInfo _existingTVideoAuthDetail = TableInfo.read(db, "t_video_auth_detail");
                        if (! _infoTVideoAuthDetail.equals(_existingTVideoAuthDetail)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_video_auth_detail(com.evtemex.jy.db.entity.VideoAuthDetailEntity).\n"
                                    + " Expected:\n" + _infoTVideoAuthDetail + "\n"
                                    + " Found:\n" + _existingTVideoAuthDetail);
                        }
                        // Five columns. The INTEGER id is the key, and validateTime, updateTime
                        // and logTime are NOT NULL.
                        final HashMap<String, TableInfo.Column> _columnsTBroadcastList = new HashMap<String, TableInfo.Column>(5);
                        _columnsTBroadcastList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTBroadcastList.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTBroadcastList.put("validateTime", new TableInfo.Column("validateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTBroadcastList.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTBroadcastList.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTBroadcastList = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTBroadcastList = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTBroadcastList = new TableInfo("t_broadcast_list", _columnsTBroadcastList, _foreignKeysTBroadcastList, _indicesTBroadcastList);
                        final TableInfo _existingTBroadcastList = TableInfo.read(db, "t_broadcast_list");
                        if (! _infoTBroadcastList.equals(_existingTBroadcastList)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_broadcast_list(com.evtemex.jy.db.entity.BroadcastItemEntity).\n"
                                    + " Expected:\n" + _infoTBroadcastList + "\n"
                                    + " Found:\n" + _existingTBroadcastList);
                        }
                        // Five columns with the INTEGER id key. sort is NOT NULL, while code, name
                        // and categoryCode are nullable.
                        final HashMap<String, TableInfo.Column> _columnsLwSubCategory = new HashMap<String, TableInfo.Column>(5);
                        _columnsLwSubCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwSubCategory.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwSubCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwSubCategory.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwSubCategory.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysLwSubCategory = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesLwSubCategory = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoLwSubCategory = new TableInfo("lw_sub_category", _columnsLwSubCategory, _foreignKeysLwSubCategory, _indicesLwSubCategory);
                        final TableInfo _existingLwSubCategory = TableInfo.read(db, "lw_sub_category");
                        if (! _infoLwSubCategory.equals(_existingLwSubCategory)) {
                            return new RoomOpenHelper.ValidationResult(false, "lw_sub_category(com.evtemex.jy.db.entity.LwSubCategoryEntity).\n"
                                    + " Expected:\n" + _infoLwSubCategory + "\n"
                                    + " Found:\n" + _existingLwSubCategory);
                        }
                        // Eleven columns keyed by articleId. sort, articleTime, requiredVip and
                        // charge are NOT NULL. This is the last table checked in this method
                        // before the work is handed to onValidateSchema2.
                        final HashMap<String, TableInfo.Column> _columnsLwChoiceArticleSummary = new HashMap<String, TableInfo.Column>(11);
                        _columnsLwChoiceArticleSummary.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwChoiceArticleSummary.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwChoiceArticleSummary.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwChoiceArticleSummary.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwChoiceArticleSummary.put("articleTime", new TableInfo.Column("articleTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwChoiceArticleSummary.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwChoiceArticleSummary.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwChoiceArticleSummary.put("subCategoryCode", new TableInfo.Column("subCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwChoiceArticleSummary.put("requiredVip", new TableInfo.Column("requiredVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwChoiceArticleSummary.put("charge", new TableInfo.Column("charge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwChoiceArticleSummary.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysLwChoiceArticleSummary = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesLwChoiceArticleSummary = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoLwChoiceArticleSummary = new TableInfo("lw_choice_article_summary", _columnsLwChoiceArticleSummary, _foreignKeysLwChoiceArticleSummary, _indicesLwChoiceArticleSummary);
                        final TableInfo _existingLwChoiceArticleSummary = TableInfo.read(db, "lw_choice_article_summary");
                        if (! _infoLwChoiceArticleSummary.equals(_existingLwChoiceArticleSummary)) {
                            return new RoomOpenHelper.ValidationResult(false, "lw_choice_article_summary(com.evtemex.jy.db.entity.LwChoiceArticleSummaryEntity).\n"
                                    + " Expected:\n" + _infoLwChoiceArticleSummary + "\n"
                                    + " Found:\n" + _existingLwChoiceArticleSummary);
                        }
                        // An invalid result from onValidateSchema2 is returned unchanged, so its
                        // message still names the table that failed.
                        final RoomOpenHelper.ValidationResult _result = onValidateSchema2(db);
                        if (!_result.isValid) {
                            return _result;
                        }
                        // Reached only when all fifty-six tables checked here and the four checked
                        // in onValidateSchema2 match.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }

                    // Validates the remaining tables; split off to keep onValidateSchema within method size limits.
                    private RoomOpenHelper.ValidationResult onValidateSchema2(SupportSQLiteDatabase db) {
                        // Eleven columns: the same entries as the lw_choice_article_summary map,
                        // checked against lw_hot_article_summary.
                        final HashMap<String, TableInfo.Column> _columnsLwHotArticleSummary = new HashMap<String, TableInfo.Column>(11);
                        _columnsLwHotArticleSummary.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwHotArticleSummary.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwHotArticleSummary.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwHotArticleSummary.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwHotArticleSummary.put("articleTime", new TableInfo.Column("articleTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwHotArticleSummary.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwHotArticleSummary.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwHotArticleSummary.put("subCategoryCode", new TableInfo.Column("subCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwHotArticleSummary.put("requiredVip", new TableInfo.Column("requiredVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwHotArticleSummary.put("charge", new TableInfo.Column("charge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwHotArticleSummary.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysLwHotArticleSummary = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesLwHotArticleSummary = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoLwHotArticleSummary = new TableInfo("lw_hot_article_summary", _columnsLwHotArticleSummary, _foreignKeysLwHotArticleSummary, _indicesLwHotArticleSummary);
                        final TableInfo _existingLwHotArticleSummary = TableInfo.read(db, "lw_hot_article_summary");
                        if (! _infoLwHotArticleSummary.equals(_existingLwHotArticleSummary)) {
                            return new RoomOpenHelper.ValidationResult(false, "lw_hot_article_summary(com.evtemex.jy.db.entity.LwHotArticleSummaryEntity).\n"
                                    + " Expected:\n" + _infoLwHotArticleSummary + "\n"
                                    + " Found:\n" + _existingLwHotArticleSummary);
                        }
                        // Ten columns: the summary entries without sort.
                        final HashMap<String, TableInfo.Column> _columnsLwArticleSummary = new HashMap<String, TableInfo.Column>(10);
                        _columnsLwArticleSummary.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleSummary.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleSummary.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleSummary.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleSummary.put("articleTime", new TableInfo.Column("articleTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleSummary.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleSummary.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleSummary.put("subCategoryCode", new TableInfo.Column("subCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleSummary.put("requiredVip", new TableInfo.Column("requiredVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleSummary.put("charge", new TableInfo.Column("charge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysLwArticleSummary = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesLwArticleSummary = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoLwArticleSummary = new TableInfo("lw_article_summary", _columnsLwArticleSummary, _foreignKeysLwArticleSummary, _indicesLwArticleSummary);
                        final TableInfo _existingLwArticleSummary = TableInfo.read(db, "lw_article_summary");
                        if (! _infoLwArticleSummary.equals(_existingLwArticleSummary)) {
                            return new RoomOpenHelper.ValidationResult(false, "lw_article_summary(com.evtemex.jy.db.entity.LwArticleSummaryEntity).\n"
                                    + " Expected:\n" + _infoLwArticleSummary + "\n"
                                    + " Found:\n" + _existingLwArticleSummary);
                        }
                        // Twelve columns keyed by articleId. content, url, source and editUser are
                        // nullable TEXT, and articleTime, requiredVip and charge are NOT NULL.
                        final HashMap<String, TableInfo.Column> _columnsLwArticleDetail = new HashMap<String, TableInfo.Column>(12);
                        _columnsLwArticleDetail.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleDetail.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleDetail.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleDetail.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleDetail.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleDetail.put("editUser", new TableInfo.Column("editUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleDetail.put("articleTime", new TableInfo.Column("articleTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleDetail.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleDetail.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleDetail.put("subCategoryCode", new TableInfo.Column("subCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleDetail.put("requiredVip", new TableInfo.Column("requiredVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLwArticleDetail.put("charge", new TableInfo.Column("charge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysLwArticleDetail = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesLwArticleDetail = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoLwArticleDetail = new TableInfo("lw_article_detail", _columnsLwArticleDetail, _foreignKeysLwArticleDetail, _indicesLwArticleDetail);
                        final TableInfo _existingLwArticleDetail = TableInfo.read(db, "lw_article_detail");
                        if (! _infoLwArticleDetail.equals(_existingLwArticleDetail)) {
                            return new RoomOpenHelper.ValidationResult(false, "lw_article_detail(com.evtemex.jy.db.entity.LwArticleDetailEntity).\n"
                                    + " Expected:\n" + _infoLwArticleDetail + "\n"
                                    + " Found:\n" + _existingLwArticleDetail);
                        }
                        // Twelve columns keyed by userId. uid is nullable with position 0, and
                        // vip, photoCount, accessCount, blackList and logTime are NOT NULL.
                        final HashMap<String, TableInfo.Column> _columnsTPhotoUser = new HashMap<String, TableInfo.Column>(12);
                        _columnsTPhotoUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoUser.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoUser.put("headImgThumb", new TableInfo.Column("headImgThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoUser.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoUser.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoUser.put("photoThumbUrl", new TableInfo.Column("photoThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoUser.put("photoCount", new TableInfo.Column("photoCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoUser.put("accessCount", new TableInfo.Column("accessCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoUser.put("blackList", new TableInfo.Column("blackList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTPhotoUser.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTPhotoUser = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTPhotoUser = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTPhotoUser = new TableInfo("t_photo_user", _columnsTPhotoUser, _foreignKeysTPhotoUser, _indicesTPhotoUser);
                        final TableInfo _existingTPhotoUser = TableInfo.read(db, "t_photo_user");
                        if (! _infoTPhotoUser.equals(_existingTPhotoUser)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_photo_user(com.evtemex.jy.db.entity.PhotoUserEntity).\n"
                                    + " Expected:\n" + _infoTPhotoUser + "\n"
                                    + " Found:\n" + _existingTPhotoUser);
                        }
                        // All four remaining tables matched. The caller passes this valid result
                        // on to RoomOpenHelper.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "1d7b4dd119173ceff68099e0205a6754", "9656843ec7a63d39058e6d1f1934f20a"))
                .build());
    }

  // Registers the sixty entity tables, the same names and order as in createAllTables, with the
  // InvalidationTracker. After a write, the tracker tells observers of the changed tables, so
  // observable queries run again. The empty maps mean there are no full-text shadow tables and no
  // views. The tracker rejects an observer that names a table missing from this list.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "t_conversation","t_chat_items","t_chat_attrs","t_my_info_detail","t_my_status","t_user_visitors","t_user_info_detail","t_user_simple_info","t_user_item","t_user_list","t_black_items","t_my_photo_profile","t_user_photo_profile","t_photo_comment","t_fav_list","t_last_version","t_articles","t_location","t_following_list","t_search_items","t_user_photos","t_article_favorite","t_my_photos","t_my_videos","t_photo_picker_folders","t_photo_picker_images","t_picker_video_items","t_active","t_following_actives","t_active_comments","t_vip","t_wallet","t_nearby_user_item","t_active_list","t_client_params","t_gift_list","t_my_gift_list","t_user_gift_list","t_follower_list","t_kf_user_item","t_topic_active","t_recommend_users","t_new_users","t_hi_group_users","t_same_city_users","t_my_stat","RankCharmEntity","RankRichEntity","t_user_videos","t_user_video_detail","t_featured_users","t_app_upgrade_info","t_video_auth_detail","t_broadcast_list","lw_sub_category","lw_choice_article_summary","lw_hot_article_summary","lw_article_summary","lw_article_detail","t_photo_user");
  }

  // Empties all sixty entity tables while keeping the schema, the index and the identity row. The
  // DELETEs share one transaction on the writable connection, so either all of them take effect or
  // none do. Afterwards it checkpoints the write-ahead log and, when possible, runs VACUUM.
  @Override
  public void clearAllTables() {
    // RoomDatabase's own check rejects this call on the main thread unless main-thread queries
    // were allowed when the database was built.
    super.assertNotMainThread();
    // Obtaining the writable database opens the file on first use. That runs the create, migrate,
    // validate and onOpen steps before any DELETE is issued.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's beginTransaction is used rather than calling _db directly, so the transaction also
      // goes through the database's own handling, including change tracking for observers.
      super.beginTransaction();
      // DELETE FROM without a WHERE clause removes every row. It does not reset sqlite_sequence,
      // so new t_chat_items and t_search_items ids keep rising after a clear.
      _db.execSQL("DELETE FROM `t_conversation`");
      _db.execSQL("DELETE FROM `t_chat_items`");
      _db.execSQL("DELETE FROM `t_chat_attrs`");
      _db.execSQL("DELETE FROM `t_my_info_detail`");
      _db.execSQL("DELETE FROM `t_my_status`");
      _db.execSQL("DELETE FROM `t_user_visitors`");
      _db.execSQL("DELETE FROM `t_user_info_detail`");
      _db.execSQL("DELETE FROM `t_user_simple_info`");
      _db.execSQL("DELETE FROM `t_user_item`");
      _db.execSQL("DELETE FROM `t_user_list`");
      _db.execSQL("DELETE FROM `t_black_items`");
      _db.execSQL("DELETE FROM `t_my_photo_profile`");
      _db.execSQL("DELETE FROM `t_user_photo_profile`");
      _db.execSQL("DELETE FROM `t_photo_comment`");
      _db.execSQL("DELETE FROM `t_fav_list`");
      _db.execSQL("DELETE FROM `t_last_version`");
      _db.execSQL("DELETE FROM `t_articles`");
      _db.execSQL("DELETE FROM `t_location`");
      _db.execSQL("DELETE FROM `t_following_list`");
      _db.execSQL("DELETE FROM `t_search_items`");
      _db.execSQL("DELETE FROM `t_user_photos`");
      _db.execSQL("DELETE FROM `t_article_favorite`");
      _db.execSQL("DELETE FROM `t_my_photos`");
      _db.execSQL("DELETE FROM `t_my_videos`");
      _db.execSQL("DELETE FROM `t_photo_picker_folders`");
      _db.execSQL("DELETE FROM `t_photo_picker_images`");
      _db.execSQL("DELETE FROM `t_picker_video_items`");
      _db.execSQL("DELETE FROM `t_active`");
      _db.execSQL("DELETE FROM `t_following_actives`");
      _db.execSQL("DELETE FROM `t_active_comments`");
      _db.execSQL("DELETE FROM `t_vip`");
      _db.execSQL("DELETE FROM `t_wallet`");
      _db.execSQL("DELETE FROM `t_nearby_user_item`");
      _db.execSQL("DELETE FROM `t_active_list`");
      _db.execSQL("DELETE FROM `t_client_params`");
      _db.execSQL("DELETE FROM `t_gift_list`");
      _db.execSQL("DELETE FROM `t_my_gift_list`");
      _db.execSQL("DELETE FROM `t_user_gift_list`");
      _db.execSQL("DELETE FROM `t_follower_list`");
      _db.execSQL("DELETE FROM `t_kf_user_item`");
      _db.execSQL("DELETE FROM `t_topic_active`");
      _db.execSQL("DELETE FROM `t_recommend_users`");
      _db.execSQL("DELETE FROM `t_new_users`");
      _db.execSQL("DELETE FROM `t_hi_group_users`");
      _db.execSQL("DELETE FROM `t_same_city_users`");
      _db.execSQL("DELETE FROM `t_my_stat`");
      _db.execSQL("DELETE FROM `RankCharmEntity`");
      _db.execSQL("DELETE FROM `RankRichEntity`");
      _db.execSQL("DELETE FROM `t_user_videos`");
      _db.execSQL("DELETE FROM `t_user_video_detail`");
      _db.execSQL("DELETE FROM `t_featured_users`");
      _db.execSQL("DELETE FROM `t_app_upgrade_info`");
      _db.execSQL("DELETE FROM `t_video_auth_detail`");
      _db.execSQL("DELETE FROM `t_broadcast_list`");
      _db.execSQL("DELETE FROM `lw_sub_category`");
      _db.execSQL("DELETE FROM `lw_choice_article_summary`");
      _db.execSQL("DELETE FROM `lw_hot_article_summary`");
      _db.execSQL("DELETE FROM `lw_article_summary`");
      _db.execSQL("DELETE FROM `lw_article_detail`");
      _db.execSQL("DELETE FROM `t_photo_user`");
      // Marked successful only after the last DELETE. An exception in any earlier statement skips
      // this line, and the work is rolled back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not a DELETE threw. Without the success mark this rolls
      // back every deletion made so far.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, the endTransaction above closed only the inner level, the connection is still
      // in a transaction, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The first read skips locking once the DAO exists. When it is
  // still null, the block locks on this database and checks again, so two threads arriving
  // together cannot both construct one. The new UserDao_Impl is given this database, through which
  // it runs its queries. The return inside the lock gives back the instance just stored or the one
  // another thread stored first.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // The same lazy pattern for BlackListDao. Locking on this database means all DAO getters share
  // one lock, so a first call to one getter briefly holds up first calls to the others.
  @Override
  public BlackListDao getBlackListDao() {
    if (_blackListDao != null) {
      return _blackListDao;
    } else {
      synchronized(this) {
        if(_blackListDao == null) {
          _blackListDao = new BlackListDao_Impl(this);
        }
        return _blackListDao;
      }
    }
  }

  // Creates PhotoDao_Impl on first use and afterwards returns the cached instance without taking
  // the lock.
  @Override
  public PhotoDao getPhotoDao() {
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao_Impl(this);
        }
        return _photoDao;
      }
    }
  }

  // Lazily builds FavoriteDao_Impl around this database. The inner null check stops a second
  // construction when two threads race past the outer one.
  @Override
  public FavoriteDao getFavoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  // Returns the cached AppDao. The lock is taken only on the first call or calls that race with
  // it.
  @Override
  public AppDao getAppDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDao_Impl(this);
        }
        return _appDao;
      }
    }
  }

  // The same lazy, locked first creation, for ArticleDao_Impl.
  @Override
  public ArticleDao getArticleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }

  // The accessor is named getContactsDao but creates and returns the FollowingDao stored in
  // _followingDao, using the same double-checked locking as the others.
  @Override
  public FollowingDao getContactsDao() {
    if (_followingDao != null) {
      return _followingDao;
    } else {
      synchronized(this) {
        if(_followingDao == null) {
          _followingDao = new FollowingDao_Impl(this);
        }
        return _followingDao;
      }
    }
  }

  // Builds SearchDao_Impl once; later calls return it straight from the field.
  @Override
  public SearchDao getSearchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }

  // Lazily creates ActiveDao_Impl under the shared lock and caches it for the life of this
  // database object.
  @Override
  public ActiveDao getActiveDao() {
    if (_activeDao != null) {
      return _activeDao;
    } else {
      synchronized(this) {
        if(_activeDao == null) {
          _activeDao = new ActiveDao_Impl(this);
        }
        return _activeDao;
      }
    }
  }

  // The same double-checked creation, for VipDao_Impl.
  @Override
  public VipDao getVipDao() {
    if (_vipDao != null) {
      return _vipDao;
    } else {
      synchronized(this) {
        if(_vipDao == null) {
          _vipDao = new VipDao_Impl(this);
        }
        return _vipDao;
      }
    }
  }

  // Returns the single WalletDao instance, creating it under the lock on first use.
  @Override
  public WalletDao getWalletDao() {
    if (_walletDao != null) {
      return _walletDao;
    } else {
      synchronized(this) {
        if(_walletDao == null) {
          _walletDao = new WalletDao_Impl(this);
        }
        return _walletDao;
      }
    }
  }

  // Lazily creates ChatDao_Impl. Its field is the first one declared, but the getter works exactly
  // like the others.
  @Override
  public ChatDao getChatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  // Creates GiftDao_Impl once and reuses it afterwards.
  @Override
  public GiftDao getGiftDao() {
    if (_giftDao != null) {
      return _giftDao;
    } else {
      synchronized(this) {
        if(_giftDao == null) {
          _giftDao = new GiftDao_Impl(this);
        }
        return _giftDao;
      }
    }
  }

  // Creates RankDao_Impl once under the shared lock and reuses it afterwards.
  @Override
  public RankDao getRankDao() {
    if (_rankDao != null) {
      return _rankDao;
    } else {
      synchronized(this) {
        if(_rankDao == null) {
          _rankDao = new RankDao_Impl(this);
        }
        return _rankDao;
      }
    }
  }

  // The same lazy, locked creation, for VideoDao_Impl.
  @Override
  public VideoDao getVideoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  // Builds BroadcastDao_Impl once; every later call reads the cached field without locking.
  @Override
  public BroadcastDao getBroadcastDao() {
    if (_broadcastDao != null) {
      return _broadcastDao;
    } else {
      synchronized(this) {
        if(_broadcastDao == null) {
          _broadcastDao = new BroadcastDao_Impl(this);
        }
        return _broadcastDao;
      }
    }
  }

  // The last DAO accessor: it lazily creates LwArticleDao_Impl with the same double-checked
  // locking, and every caller gets the same instance.
  @Override
  public LwArticleDao getLwArticleDao() {
    if (_lwArticleDao != null) {
      return _lwArticleDao;
    } else {
      synchronized(this) {
        if(_lwArticleDao == null) {
          _lwArticleDao = new LwArticleDao_Impl(this);
        }
        return _lwArticleDao;
      }
    }
  }
}
