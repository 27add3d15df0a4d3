/*
 * Serves article data through NetworkBoundResource objects: sub-categories, choice and hot summary
 * lists, summaries for one sub-category, and single article details. The server returns the
 * database entity types directly, so each saveCallResult stores the received objects without
 * conversion, after deleting the rows they replace. For sub-category, choice and hot lists, every
 * row the DAO returns with no filter is deleted. For summaries, only rows for one subCategoryCode
 * are deleted, and for details only the row for one articleId. Only the sub-category load can skip
 * the network, when forceRefresh is false and the cache is non-empty; every other load always asks
 * for a fetch.
 */
package com.evtemex.jy.repository;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.LwArticleDao;
import com.evtemex.jy.db.entity.LwArticleDetailEntity;
import com.evtemex.jy.db.entity.LwArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwSubCategoryEntity;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 文章仓库
 */
@Singleton
public class LwArticlesRepository {
    private final AppExecutors appExecutors;
    private final ServiceApi serviceApi;
    private final LwArticleDao lwArticleDao;

    /**
     * The executors parameter is stored as appExecutors and handed to every resource object built
     * below.
     */
    @Inject
    public LwArticlesRepository(AppExecutors executors,
                                ServiceApi serviceApi,
                                LwArticleDao lwArticleDao) {
        this.appExecutors = executors;
        this.serviceApi = serviceApi;
        this.lwArticleDao = lwArticleDao;
    }

    /**
     * 加载文章子分类
     *
     * @param forceRefresh 是否强制刷新
     * @return LiveData<Resource < List < LwSubCategoryEntity>>>
     */
    public LiveData<Resource<List<LwSubCategoryEntity>>> loadLwSubCategoryEntityList(boolean forceRefresh) {
        // The same entity type serves as both the server payload and the cached row, so
        // saveCallResult needs no field copying.
        return new NetworkBoundResource<List<LwSubCategoryEntity>, List<LwSubCategoryEntity>>(appExecutors) {
            @SuppressLint("RestrictedApi")
            @WorkerThread
            @Override
            protected void saveCallResult(@NonNull List<LwSubCategoryEntity> item) {
                // 1、先删除所有子类目记录
                List<LwSubCategoryEntity> entities = lwArticleDao.getLwSubCategoryEntities();
                // The null and empty check skips the delete call when nothing is cached.
                if (entities != null && !entities.isEmpty()) {
                    lwArticleDao.delete(entities.toArray(new LwSubCategoryEntity[0]));
                }
                // 2、添加所有子类目记录
                lwArticleDao.save(item.toArray(new LwSubCategoryEntity[0]));
            }

            // With forceRefresh false, 5 cached rows mean no network call and the cache is shown
            // as is, while 0 rows start a fetch.
            @Override
            protected boolean shouldFetch(@Nullable List<LwSubCategoryEntity> data) {
                // Fetches on a forced refresh or when the database emits null or an empty
                // list.
                return forceRefresh || (data == null) || data.isEmpty();
            }

            @NonNull
            @Override
            protected LiveData<List<LwSubCategoryEntity>> loadFromDb() {
                // Reads all sub-categories with no filter, the same set that saveCallResult
                // deletes before inserting.
                return lwArticleDao.loadLwSubCategoryEntities();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<LwSubCategoryEntity>>> createCall() {
                return serviceApi.loadLwSubCategoryList();
            }
        }.asLiveData();
    }

    /**
     * 加载精选文章列表
     *
     * @return LiveData<Resource < List < LwChoiceArticleSummaryEntity>>>
     */
    public LiveData<Resource<List<LwChoiceArticleSummaryEntity>>> loadLwChoiceArticleSummaryList() {
        // Cached choice summaries are global and not tied to a logged-in user.
        return new NetworkBoundResource<List<LwChoiceArticleSummaryEntity>, List<LwChoiceArticleSummaryEntity>>(appExecutors) {

            @WorkerThread
            @Override
            protected void saveCallResult(@NonNull List<LwChoiceArticleSummaryEntity> item) {
                // 1、先删除所有的精选文章
                List<LwChoiceArticleSummaryEntity> entities =
                        lwArticleDao.getLwChoiceArticleSummaryEntities();
                // Deletes every cached choice summary the DAO returns, then inserts the received
                // list, so the cache matches the last server reply. An empty reply leaves no rows.
                if (!entities.isEmpty()) {
                    lwArticleDao.delete(entities.toArray(new LwChoiceArticleSummaryEntity[0]));
                }
                // 2、添加所有的精选文章
                lwArticleDao.save(item.toArray(new LwChoiceArticleSummaryEntity[0]));
            }

            @NonNull
            @Override
            protected LiveData<List<LwChoiceArticleSummaryEntity>> loadFromDb() {
                return lwArticleDao.loadLwChoiceArticleSummaryEntities();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<LwChoiceArticleSummaryEntity>>> createCall() {
                return serviceApi.loadLwChoiceArticleSummaryList();
            }

            @Override
            protected boolean shouldFetch(@Nullable List<LwChoiceArticleSummaryEntity> data) {
                // Always asks for a fetch, whatever the cache holds.
                return true;
            }
        }.asLiveData();
    }

    /**
     * 加载热门文章列表
     *
     * @return LiveData<Resource < List < LwHotArticleSummaryEntity>>>
     */
    public LiveData<Resource<List<LwHotArticleSummaryEntity>>> loadLwHotArticleSummaryList() {
        // Uses the same replace-all pattern as the choice list, for hot summaries.
        return new NetworkBoundResource<List<LwHotArticleSummaryEntity>, List<LwHotArticleSummaryEntity>>(appExecutors) {

            @WorkerThread
            @Override
            protected void saveCallResult(@NonNull List<LwHotArticleSummaryEntity> item) {
                // 1、先删除所有的热门文章
                List<LwHotArticleSummaryEntity> entities =
                        lwArticleDao.getLwHotArticleSummaryEntities();
                // Every cached hot summary is deleted before the received list is inserted, so the
                // cache matches the last server reply.
                if (!entities.isEmpty()) {
                    lwArticleDao.delete(entities.toArray(new LwHotArticleSummaryEntity[0]));
                }
                // 2、添加所有的热门文章
                lwArticleDao.save(item.toArray(new LwHotArticleSummaryEntity[0]));
            }

            @NonNull
            @Override
            protected LiveData<List<LwHotArticleSummaryEntity>> loadFromDb() {
                return lwArticleDao.loadLwHotArticleSummaryEntities();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<LwHotArticleSummaryEntity>>> createCall() {
                return serviceApi.loadLwHotArticleSummaryList();
            }

            @Override
            protected boolean shouldFetch(@Nullable List<LwHotArticleSummaryEntity> data) {
                // Always asks for a fetch, whatever the cache holds.
                return true;
            }
        }.asLiveData();
    }

    /**
     * 加载文章摘要列表
     *
     * @param subCategoryCode 子分类编码
     * @return LiveData<Resource < List < LwArticleSummaryEntity>>>
     */
    public LiveData<Resource<List<LwArticleSummaryEntity>>> loadLwArticleSummaryList(String subCategoryCode) {
        // Both the delete and the read use subCategoryCode, so refreshing one sub-category leaves
        // the others cached. For example, with 10 rows cached for code A and 8 for code B,
        // reloading A deletes only A's 10 and leaves B's 8.
        return new NetworkBoundResource<List<LwArticleSummaryEntity>, List<LwArticleSummaryEntity>>(appExecutors) {

            @WorkerThread
            @Override
            protected void saveCallResult(@NonNull List<LwArticleSummaryEntity> item) {
                // 1、先删除该子分类下的文章摘要
                List<LwArticleSummaryEntity> entities =
                        lwArticleDao.getLwArticleSummaryEntities(subCategoryCode);
                // The delete call is skipped when this code has no cached rows.
                if (!entities.isEmpty()) {
                    lwArticleDao.delete(entities.toArray(new LwArticleSummaryEntity[0]));
                }
                // 2、添加所有的文章摘要
                lwArticleDao.save(item.toArray(new LwArticleSummaryEntity[0]));
            }

            @NonNull
            @Override
            protected LiveData<List<LwArticleSummaryEntity>> loadFromDb() {
                return lwArticleDao.loadLwArticleSummaryEntities(subCategoryCode);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<LwArticleSummaryEntity>>> createCall() {
                // Uses the same subCategoryCode as loadFromDb and saveCallResult, so fetch, read
                // and replace all cover one sub-category.
                return serviceApi.loadLwArticleSummaryList(subCategoryCode);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<LwArticleSummaryEntity> data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * 加载文章详情
     *
     * @param articleId 文章ID
     * @return LiveData<Resource < LwArticleDetailEntity>>
     */
    public LiveData<Resource<LwArticleDetailEntity>> loadArticleDetail(String articleId) {
        // Holds a single entity, not a list, keyed by the articleId captured from the argument.
        return new NetworkBoundResource<LwArticleDetailEntity, LwArticleDetailEntity>(appExecutors) {

            @WorkerThread
            @Override
            protected void saveCallResult(@NonNull LwArticleDetailEntity item) {
                // 1、先删除文章
                LwArticleDetailEntity entity =
                        lwArticleDao.getLwArticleDetailEntity(articleId);
                // Deletes the old row for articleId when one is present, then saves the received
                // entity as it came from the server.
                if (entity != null) {
                    lwArticleDao.delete(entity);
                }
                // 2、添加文章
                lwArticleDao.save(item);
            }

            @NonNull
            @Override
            protected LiveData<LwArticleDetailEntity> loadFromDb() {
                return lwArticleDao.loadLwArticleDetailEntity(articleId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<LwArticleDetailEntity>> createCall() {
                return serviceApi.loadLwArticleDetail(articleId);
            }

            @Override
            protected boolean shouldFetch(@Nullable LwArticleDetailEntity data) {
                // Always asks for a fetch, even when the article is already cached.
                return true;
            }
        }.asLiveData();
    }
}
