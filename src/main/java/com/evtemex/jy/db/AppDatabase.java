/*
 * Declares the single Room database behind the app's local cache. The entity list fixes which
 * tables exist, and the type converter lets Date fields be stored in them. Each abstract getter
 * hands out the DAO that Room generates for a group of those tables. DatabaseCreator builds the
 * one instance from DATABASE_NAME, and callers reach tables only through these getters, so a new
 * entity or DAO must be registered here before it can be queried.
 */
package com.evtemex.jy.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.evtemex.jy.db.dao.ActiveDao;
import com.evtemex.jy.db.dao.AppDao;
import com.evtemex.jy.db.dao.ArticleDao;
import com.evtemex.jy.db.dao.BlackListDao;
import com.evtemex.jy.db.dao.BroadcastDao;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.FavoriteDao;
import com.evtemex.jy.db.dao.FollowingDao;
import com.evtemex.jy.db.dao.GiftDao;
import com.evtemex.jy.db.dao.LwArticleDao;
import com.evtemex.jy.db.dao.PhotoDao;
import com.evtemex.jy.db.dao.RankDao;
import com.evtemex.jy.db.dao.SearchDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.dao.VideoDao;
import com.evtemex.jy.db.dao.VipDao;
import com.evtemex.jy.db.dao.WalletDao;
import com.evtemex.jy.db.entity.*;

/**
 * Every entity named in a DAO query must appear in this list, or Room rejects the SQL at compile
 * time. Raise the version after any entity change. Because the builder uses destructive fallback,
 * going from 6 to 7 without a migration drops and recreates all these tables and wipes the cached
 * rows. With exportSchema set to false, no schema JSON is written for migration testing.
 */
@Database(entities = {
        ConversationItemEntity.class,
        ChatItemEntity.class,
        ChatAttrEntity.class,
        MyInfoDetailEntity.class,
        MyStatusEntity.class,
        VisitorItemEntity.class,
        UserInfoDetailEntity.class,
        UserSimpleInfoEntity.class,
        UserItemEntity.class,
        UserListItemEntity.class,
        BlackListItemEntity.class,
        MyPhotoProfileEntity.class,
        UserPhotoProfileEntity.class,
        PhotoCommentEntity.class,
        FavItemEntity.class,
        LastVersionEntity.class,
        ArticleItemEntity.class,
        LocationInfoEntity.class,
        FollowingItemEntity.class,
        SearchItemEntity.class,
        UserPhotoItemEntity.class,
        ArticleFavItemEntity.class,
        MyPhotoItemEntity.class,
        MyVideoItemEntity.class,
        PickerFolderItemEntity.class,
        PickerImageItemEntity.class,
        PickerVideoItemEntity.class,
        UserActiveItemEntity.class,
        FollowingActiveItemEntity.class,
        ActiveCommentItemEntity.class,
        VipEntity.class,
        WalletEntity.class,
        NearbyUserItemEntity.class,
        ActiveItemEntity.class,
        ClientParamItemEntity.class,
        GiftItemEntity.class,
        MyGiftItemEntity.class,
        UserGiftItemEntity.class,
        FollowerItemEntity.class,
        KFUserItemEntity.class,
        TopicActiveItemEntity.class,
        RecommendUserItemEntity.class,
        NewUserItemEntity.class,
        HiGroupItemEntity.class,
        SameCityUserItemEntity.class,
        MyStatEntity.class,
        RankCharmEntity.class,
        RankRichEntity.class,
        RecommendVideoItemEntity.class,
        UserVideoDetailEntity.class,
        FeaturedUserItemEntity.class,
        AppUpgradeInfoEntity.class,
        VideoAuthDetailEntity.class,
        BroadcastItemEntity.class,
        LwSubCategoryEntity.class,
        LwChoiceArticleSummaryEntity.class,
        LwHotArticleSummaryEntity.class,
        LwArticleSummaryEntity.class,
        LwArticleDetailEntity.class,
        PhotoUserEntity.class
}, version = 6, exportSchema = false)
@TypeConverters({DateConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    // File name of the SQLite database on the device; changing it makes Room open a fresh, empty
    // file instead of migrating the old one.
    static final String DATABASE_NAME = "jy-db";

    public abstract AppDao getAppDao();

    public abstract UserDao getUserDao();

    // Despite the getter's name, this returns the DAO typed FollowingDao, so look there for its
    // queries.
    public abstract FollowingDao getContactsDao();

    public abstract WalletDao getWalletDao();

    public abstract RankDao getRankDao();

    public abstract ChatDao getChatDao();

    public abstract VideoDao getVideoDao();

    public abstract PhotoDao getPhotoDao();

    public abstract ArticleDao getArticleDao();

    public abstract FavoriteDao getFavoriteDao();

    public abstract SearchDao getSearchDao();

    public abstract ActiveDao getActiveDao();

    public abstract VipDao getVipDao();

    public abstract GiftDao getGiftDao();

    public abstract BroadcastDao getBroadcastDao();

    public abstract BlackListDao getBlackListDao();

    public abstract LwArticleDao getLwArticleDao();

}
