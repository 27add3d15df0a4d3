/*
 * Serves two leaderboards, rich and charm, as LiveData of Resource. Each is built from an
 * anonymous NetworkBoundResource whose hooks read the local table through RankDao, request the
 * list from ServiceApi, and replace the stored rows with the server's answer. Both methods have
 * the same shape and differ only in the entity type and in which DAO and API calls they use.
 */
package com.evtemex.jy.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.RankDao;
import com.evtemex.jy.db.entity.RankCharmEntity;
import com.evtemex.jy.db.entity.RankRichEntity;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RankRepository {
    /**
     * Holds both the rich and the charm rank tables; the two methods share it.
     */
    private final RankDao rankDao;

    private final AppExecutors appExecutors;
    private final ServiceApi serviceApi;

    @Inject
    public RankRepository(RankDao rankDao, AppExecutors appExecutors, ServiceApi serviceApi) {
        this.rankDao = rankDao;
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
    }

    /**
     * A new NetworkBoundResource is built on each call, so each caller gets its own LiveData and
     * its own fetch.
     */
    public LiveData<Resource<List<RankRichEntity>>> loadRichRankList() {
        return new NetworkBoundResource<List<RankRichEntity>, List<RankRichEntity>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<RankRichEntity> list) {
                // The new list replaces the cached one rather than being merged into it: every
                // cached row is read and deleted before the new list is saved, so rows the server
                // dropped do not remain. Example: 3 cached rows and a 5-row reply leave exactly
                // those 5 rows.
                List<RankRichEntity> rankRichEntityList = rankDao.getRankRichEntityList();
                if(rankRichEntityList != null && !rankRichEntityList.isEmpty()) {
                    rankDao.delete(rankRichEntityList.toArray(new RankRichEntity[0]));
                }

                // An empty reply stops here, which leaves the table empty rather than holding the
                // old rows.
                if(list.isEmpty()) {
                    return;
                }

                // toArray with a zero-length array returns a typed RankRichEntity[] of the list's
                // size, which the DAO's array parameter needs.
                rankDao.save(list.toArray(new RankRichEntity[0]));
            }

            @Override
            protected boolean shouldFetch(@Nullable List<RankRichEntity> data) {
                // Ignores the cached data and always asks for a network call, so the list is
                // refreshed on every load.
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<RankRichEntity>> loadFromDb() {
                // Observable source of the cached list, unlike the one-shot getRankRichEntityList
                // used in saveCallResult.
                return rankDao.loadRankRichEntityList();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<RankRichEntity>>> createCall() {
                return serviceApi.loadRichRank();
            }
        }.asLiveData();
    }

    /**
     * Same flow as loadRichRankList, but it uses the charm table and loadCharmRank.
     */
    public LiveData<Resource<List<RankCharmEntity>>> loadCharmRankList() {
        return new NetworkBoundResource<List<RankCharmEntity>, List<RankCharmEntity>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<RankCharmEntity> list) {
                List<RankCharmEntity> rankCharmEntityList = rankDao.getRankCharmEntityList();
                if(rankCharmEntityList != null && !rankCharmEntityList.isEmpty()) {
                    rankDao.delete(rankCharmEntityList.toArray(new RankCharmEntity[0]));
                }

                // As with the rich list, an empty reply leaves the charm table cleared.
                if(list.isEmpty()) {
                    return;
                }

                rankDao.save(list.toArray(new RankCharmEntity[0]));
            }

            @Override
            protected boolean shouldFetch(@Nullable List<RankCharmEntity> data) {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<RankCharmEntity>> loadFromDb() {
                return rankDao.loadRankCharmEntityList();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<RankCharmEntity>>> createCall() {
                return serviceApi.loadCharmRank();
            }
        }.asLiveData();
    }
}
