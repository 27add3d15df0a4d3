/*
 * Serves four article queries to the UI as LiveData. Each query pairs an argument holder with a
 * result stream built by Transformations.switchMap. A screen observes a result stream and then
 * calls the matching setter; each new argument re-runs the switch function, which calls
 * LwArticlesRepository and switches to the LiveData it returns, dropping the previous source. A
 * null argument yields AbsentLiveData.create() and makes no repository call. Sub-category loading
 * does not use this pattern and goes straight to the repository.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.db.entity.LwArticleDetailEntity;
import com.evtemex.jy.db.entity.LwArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwSubCategoryEntity;
import com.evtemex.jy.di.DaggerLwArticlesViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.repository.LwArticlesRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class LwArticlesViewModel extends AndroidViewModel {

    /**
     * Set by the Dagger component built in the constructor. Every switch function reads this field
     * when it runs, so it must be set before any argument is posted.
     */
    @Inject
    public LwArticlesRepository lwArticlesRepository;

    /**
     * 查询精选文章推荐
     */
    private final MutableLiveData<String> loadChoiceArticleListArgs = new MutableLiveData<>();
    /**
     * Only the presence of an argument matters here and in the hot stream below. Any non-null
     * string, such as "42" from setLoadChoiceArticleListArgs(42), leads to a repository call with
     * no parameters.
     */
    private final LiveData<Resource<List<LwChoiceArticleSummaryEntity>>> loadChoiceArticleListCallback;

    /**
     * 查询热点文章推荐
     */
    private final MutableLiveData<String> loadHotArticleListArgs = new MutableLiveData<>();
    private final LiveData<Resource<List<LwHotArticleSummaryEntity>>> loadHotArticleListCallback;

    /**
     * 查询专刊文章推荐
     */
    private final MutableLiveData<String> loadArticleListArgs = new MutableLiveData<>();
    private final LiveData<Resource<List<LwArticleSummaryEntity>>> loadArticleListCallback;

    /**
     * 查询专刊文章明细
     */
    private final MutableLiveData<String> loadArticleDetailArgs = new MutableLiveData<>();
    private final LiveData<Resource<LwArticleDetailEntity>> loadArticleDetailCallback;

    public LwArticlesViewModel(@NonNull Application application) {
        super(application);

        // Injection runs before the streams are built. Their lambdas read lwArticlesRepository
        // only when an argument arrives, and injecting here makes sure it is already set by then.
        DaggerLwArticlesViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // switchMap watches the argument only while the result stream has an active observer. An
        // argument set while nothing is observing starts no load until observation begins.
        loadChoiceArticleListCallback = Transformations.switchMap(loadChoiceArticleListArgs, id -> {
            if (null == id) {
                return AbsentLiveData.create();
            } else {
                return lwArticlesRepository.loadLwChoiceArticleSummaryList();
            }
        });

        loadHotArticleListCallback = Transformations.switchMap(loadHotArticleListArgs, id -> {
            if (null == id) {
                return AbsentLiveData.create();
            } else {
                return lwArticlesRepository.loadLwHotArticleSummaryList();
            }
        });

        loadArticleListCallback = Transformations.switchMap(loadArticleListArgs, id -> {
            if (null == id) {
                return AbsentLiveData.create();
            } else {
                // The category id is forwarded, so setLoadArticleListArgs("7") ends here as
                // loadLwArticleSummaryList("7").
                return lwArticlesRepository.loadLwArticleSummaryList(id);
            }
        });

        loadArticleDetailCallback = Transformations.switchMap(loadArticleDetailArgs, token -> {
            if (null == token) {
                return AbsentLiveData.create();
            } else {
                // Setting the same token twice still re-runs this function and calls
                // loadArticleDetail again, because setValue dispatches every assignment.
                return lwArticlesRepository.loadArticleDetail(token);
            }
        });
    }

    /**
     * 查询文章摘要
     * @return LiveData
     */
    public LiveData<Resource<List<LwArticleSummaryEntity>>> loadArticlesSummaryList() {
        return this.loadArticleListCallback;
    }

    /**
     * 加载文章摘要参数
     * @param cat 分类ID
     */
    public void setLoadArticleListArgs(String cat) {
        // setValue must run on the main thread. Passing null switches the stream to
        // AbsentLiveData.create() with no repository call.
        this.loadArticleListArgs.setValue(cat);
    }

    /**
     * 加载文章分类
     * @param onlyLocal 是否仅本地缓存
     * @return 加载结果
     */
    public LiveData<Resource<List<LwSubCategoryEntity>>> loadSubCategoryList(boolean onlyLocal) {
        // This call does not go through a switchMap, so the view model keeps nothing. Each call
        // returns whatever the repository gives for that onlyLocal flag, and the caller must
        // observe that instance.
        return this.lwArticlesRepository.loadLwSubCategoryEntityList(onlyLocal);
    }

    /**
     * 加载精选文章摘要列表
     * @return 加载结果
     */
    public LiveData<Resource<List<LwChoiceArticleSummaryEntity>>> loadChoiceArticlesSummaryList() {
        return this.loadChoiceArticleListCallback;
    }

    /**
     * 加载精选文章摘要列表参数
     * @param subCid 子分类ID
     */
    public void setLoadChoiceArticleListArgs(long subCid) {
        this.loadChoiceArticleListArgs.setValue(String.valueOf(subCid));
    }

    /**
     * 加载热点文章摘要列表
     * @return 加载结果
     */
    public LiveData<Resource<List<LwHotArticleSummaryEntity>>> loadHotArticlesSummaryList() {
        return this.loadHotArticleListCallback;
    }

    /**
     * 加载热点文章摘要列表参数
     * @param subCid 子分类ID
     */
    public void setLoadHotArticleListArgs(long subCid) {
        this.loadHotArticleListArgs.setValue(String.valueOf(subCid));
    }

    /**
     * 获取文章详情
     * @return 文章详情
     */
    public LiveData<Resource<LwArticleDetailEntity>> loadArticleDetail() {
        return this.loadArticleDetailCallback;
    }

    /**
     * 获取文章详情参数
     * @param articleId 文章ID
     */
    public void setLoadArticleDetailArgs(String articleId) {
        this.loadArticleDetailArgs.setValue(articleId);
    }
}
