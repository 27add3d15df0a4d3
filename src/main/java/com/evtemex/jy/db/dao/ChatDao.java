/*
 * Declares Room operations for conversations, chat messages and chat settings. Writes
 * insert-or-replace, delete or update single entities, with batch forms for messages. Reads come
 * either as LiveData that refreshes on table changes, or as blocking calls that return null when
 * no row matches. Most queries filter by both uid and userId.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.jy.db.entity.ChatAttrEntity;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.db.entity.ConversationItemEntity;

import java.util.List;

/**
 * Room DAO for the chat tables: conversations (t_conversation), messages (t_chat_items) and
 * per-conversation settings (t_chat_attrs), each kept per logged-in uid.
 */
@Dao
public interface ChatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ConversationItemEntity data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ChatItemEntity data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ChatAttrEntity data);

    @Delete
    void delete(ConversationItemEntity data);

    @Delete
    void delete(ChatItemEntity data);

    @Delete
    void delete(ChatItemEntity... data);

    @Delete
    void delete(ChatAttrEntity data);

    /**
     * REPLACE on an update means that if the changed row collides with another row's unique key,
     * that other row is replaced instead of the statement aborting.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ConversationItemEntity data);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ChatItemEntity... data);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ChatItemEntity data);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ChatAttrEntity data);

    @Query("select * from t_conversation where uid = :uid order by updateTime desc")
    LiveData<List<ConversationItemEntity>> loadConversationItemEntities(String uid);

    /**
     * Emits null while no conversation exists for this uid and userId.
     */
    @Query("select * from t_conversation where uid = :uid and userId = :userId")
    LiveData<ConversationItemEntity> loadConversationItemEntity(String uid, String userId);

    /**
     * sum over no rows is NULL in SQL, so with no conversations the LiveData holds null rather
     * than 0.
     */
    @Query("select sum(unReadCount) from t_conversation where uid = :uid")
    LiveData<Integer> loadMsgUnReadCount(String uid);

    @Query("select * from t_conversation where uid = :uid and userId = :userId")
    ConversationItemEntity getConversationItemEntity(String uid, String userId);

    @Query("select * from t_chat_items where uid = :uid and userId = :userId order by id asc")
    LiveData<List<ChatItemEntity>> loadChatItemEntities(String uid, String userId);

    @Query("select * from t_chat_items where uid = :uid and userId = :userId order by id asc")
    List<ChatItemEntity> getChatItemEntities(String uid, String userId);

    /**
     * Room expands :msgIds into one placeholder per element. The match is on msgId alone, across
     * every uid and userId.
     */
    @Query("select * from t_chat_items where msgId in(:msgIds) order by id asc")
    List<ChatItemEntity> getChatItemEntities(String[] msgIds);

    @Query("select * from t_chat_items where uid = :uid and userId = :userId and msgId = :msgId")
    ChatItemEntity getChatItemEntity(String uid, String userId, String msgId);

    /**
     * Matches msgId alone across all conversations. If several rows share it, only the first
     * returned row is used.
     */
    @Query("select * from t_chat_items where msgId = :msgId")
    ChatItemEntity getChatItemEntity(String msgId);

    /**
     * Sorting by id descending with limit 1 gives the single row with the highest id, or null for
     * a conversation with no messages.
     */
    @Query("select * from t_chat_items where uid = :uid and userId = :userId order by id desc limit 1")
    ChatItemEntity getLatestChatItemEntity(String uid, String userId);

    /**
     * Emits null until settings have been saved for this uid and userId.
     */
    @Query("select * from t_chat_attrs where uid = :uid and userId = :userId")
    LiveData<ChatAttrEntity> loadChatAttrEntity(String uid, String userId);

    @Query("select * from t_chat_attrs where uid = :uid and userId = :userId")
    ChatAttrEntity getChatAttrEntity(String uid, String userId);
}
