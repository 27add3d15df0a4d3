package com.evtemex.jy.db;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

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
import java.util.HashMap;
import java.util.Set;

/**
 * Room database implementation holding one lazily created DAO per field. Each DAO field is
 * volatile so the unsynchronized null check in its getter sees a fully constructed instance
 * published by another thread.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile UserDao _userDao;

  private volatile ChatDao _chatDao;

  private volatile FollowingDao _followingDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile ArticleDao _articleDao;

  private volatile PhotoDao _photoDao;

  private volatile AppDao _appDao;

  private volatile ActiveDao _activeDao;

  private volatile BlackListDao _blackListDao;

  private volatile WalletDao _walletDao;

  private volatile SearchDao _searchDao;

  private volatile VipDao _vipDao;

  private volatile GiftDao _giftDao;

  private volatile RankDao _rankDao;

  private volatile VideoDao _videoDao;

  private volatile BroadcastDao _broadcastDao;

  private volatile LwArticleDao _lwArticleDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Every table named here is watched for changes so observable queries rerun after writes. The
    // list must match the DELETE statements in clearAllTables and the entity set; a table left out
    // here never notifies its observers. There are no shadow tables or views, so both maps start
    // empty.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "t_conversation","t_chat_items","t_chat_attrs","t_my_info_detail","t_my_status","t_user_visitors","t_user_info_detail","t_user_simple_info","t_user_item","t_user_list","t_black_items","t_my_photo_profile","t_user_photo_profile","t_photo_comment","t_fav_list","t_last_version","t_articles","t_location","t_following_list","t_search_items","t_user_photos","t_article_favorite","t_my_photos","t_my_videos","t_photo_picker_folders","t_photo_picker_images","t_picker_video_items","t_active","t_following_actives","t_active_comments","t_vip","t_wallet","t_nearby_user_item","t_active_list","t_client_params","t_gift_list","t_my_gift_list","t_user_gift_list","t_follower_list","t_kf_user_item","t_topic_active","t_recommend_users","t_new_users","t_hi_group_users","t_same_city_users","t_my_stat","RankCharmEntity","RankRichEntity","t_user_videos","t_user_video_detail","t_featured_users","t_app_upgrade_info","t_video_auth_detail","t_broadcast_list","lw_sub_category","lw_choice_article_summary","lw_hot_article_summary","lw_article_summary","lw_article_detail","t_photo_user");
  }

  @Override
  public void clearAllTables() {
    // Clearing every table is blocking disk work, so calling this on the main thread fails before
    // anything is deleted.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: either every table is emptied or, if any statement
      // throws, none of the deletions are kept because setTransactionSuccessful is never reached.
      super.beginTransaction();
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
      // Marking success here means endTransaction commits; reaching finally without this line
      // rolls every DELETE back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction so the deletions already committed to the
      // write-ahead log are copied into the main database file before VACUUM rebuilds it. It runs
      // even if a DELETE threw, because it sits in the finally block.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had already
      // opened an outer transaction that is still active after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    // Fast path without locking once the DAO exists; after the first creation every later call
    // returns the same instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Checked again under the lock because two threads can both pass the first null check; only
      // the first to enter creates the DAO, so one instance is ever stored.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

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

  /**
   * The getter name differs from the DAO type, but it returns the FollowingDao and follows the
   * same double-checked creation as the other getters.
   */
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
