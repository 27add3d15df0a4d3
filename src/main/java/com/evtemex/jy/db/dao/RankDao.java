/*
 * Reads and writes the cached charm and rich rankings in the rank_charm and rank_rich tables. Each
 * table has a one-shot list query and a LiveData version that Room re-emits after the table
 * changes. Saves replace on a primary key clash, while updates and deletes act on rows found by
 * primary key.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.jy.db.entity.RankCharmEntity;
import com.evtemex.jy.db.entity.RankRichEntity;

import java.util.List;

@Dao
public interface RankDao {
    /**
     * There is no order by clause, so SQLite guarantees no row order; callers that need ranking
     * order must sort the list themselves.
     */
    @Query("select * from rank_charm")
    List<RankCharmEntity> getRankCharmEntityList();

    @Query("select * from rank_charm")
    LiveData<List<RankCharmEntity>> loadRankCharmEntityList();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(RankCharmEntity entity);

    @Update
    void update(RankCharmEntity entity);

    @Query("select * from rank_rich")
    List<RankRichEntity> getRankRichEntityList();

    @Query("select * from rank_rich")
    LiveData<List<RankRichEntity>> loadRankRichEntityList();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(RankRichEntity entity);

    @Update
    void update(RankRichEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(RankCharmEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(RankRichEntity... entities);

    @Delete
    void delete(RankCharmEntity... entities);

    @Delete
    void delete(RankRichEntity... entities);

    @Delete
    void delete(RankCharmEntity entity);

    @Delete
    void delete(RankRichEntity entity);
}
