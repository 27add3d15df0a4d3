/*
 * Exposes the feed (动态) operations to the UI as pairs of trigger and result. Each setter or reload
 * method writes a value into a private MutableLiveData. A Transformations.switchMap built in the
 * constructor turns that value into an activeRepository call, and the matching getter returns that
 * call's LiveData<Resource<...>>. A null trigger yields AbsentLiveData.create() instead of a
 * repository call. switchMap only runs while its output has an active observer, so a screen must
 * observe the getter's LiveData before a setter has any visible effect.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.db.entity.ActiveCommentItemEntity;
import com.evtemex.jy.db.entity.ActiveItemEntity;
import com.evtemex.jy.db.entity.FollowingActiveItemEntity;
import com.evtemex.jy.db.entity.TopicActiveItemEntity;
import com.evtemex.jy.db.entity.UserActiveItemEntity;
import com.evtemex.jy.di.DaggerActiveViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.ActiveCommentItem;
import com.evtemex.jy.dto.ActiveSubmitArgs;
import com.evtemex.jy.dto.AddActiveCommentArgs;
import com.evtemex.jy.dto.MyActiveItem;
import com.evtemex.jy.repository.ActiveRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

/**
 * 动态viewModel
 */
public class ActiveViewModel extends AndroidViewModel {

    /**
     * Assigned by ActiveViewModel_MembersInjector when the constructor calls inject(this); Dagger
     * field injection needs it to stay non-private and non-final.
     */
    @Inject
    public ActiveRepository activeRepository;

    /**
     * 加载我的的动态列表的输入参数
     */
    private final MutableLiveData<Long> loadMyActiveListArgs = new MutableLiveData<>();
    /**
     * 删除我的动态的输入参数
     */
    private final MutableLiveData<String> deleteMyActiveArgs = new MutableLiveData<>();
    /**
     * 添加活动的输入参数
     */
    private final MutableLiveData<ActiveSubmitArgs> addTIVActiveArgs = new MutableLiveData<>();
    /**
     * 加载用户动态列表
     */
    private final MutableLiveData<Long> loadUserActiveListArgs = new MutableLiveData<>();
    /**
     * 添加点赞的输入参数
     */
    private final MutableLiveData<String> addLikeArgs = new MutableLiveData<>();
    /**
     * 取消点赞的输入参数
     */
    private final MutableLiveData<String> cancelLikeArgs = new MutableLiveData<>();
    /**
     * 添加评论的输入参数
     */
    private final MutableLiveData<AddActiveCommentArgs> addCommentArgs = new MutableLiveData<>();
    /**
     * 加载评论列表参数
     */
    private final MutableLiveData<String> loadCommentListArgs = new MutableLiveData<>();
    /**
     * 删除评论的输入参数
     */
    private final MutableLiveData<String> deleteCommentArgs = new MutableLiveData<>();
    /**
     * 加载他的动态列表
     */
    private final MutableLiveData<String> loadTaActiveListArgs = new MutableLiveData<>();
    /**
     * 加载我关注的人的动态
     */
    private final MutableLiveData<Boolean> loadFollowingActiveListArgs = new MutableLiveData<>();
    /**
     * 添加动态调用监听
     */
    private final LiveData<Resource<MyActiveItem>> addTIVActiveCallback;
    /**
     * 加载用户动态的调用监听
     */
    private final LiveData<Resource<List<UserActiveItemEntity>>> loadUserActiveListCallback;
    /**
     * 加载我关注的人的动态的调用监听
     */
    private final LiveData<Resource<List<FollowingActiveItemEntity>>> loadFollowingActiveListCallback;
    /**
     * 添加点赞的调用监听
     */
    private final LiveData<Resource<Boolean>> addLikeCallback;
    /**
     * 取消点赞的调用监听
     */
    private final LiveData<Resource<Boolean>> cancelLikeCallback;
    /**
     * 添加评论的调用回调
     */
    private final LiveData<Resource<ActiveCommentItem>> addCommentCallback;
    /**
     * 加载评论列表的调用监听
     */
    private final LiveData<Resource<List<ActiveCommentItemEntity>>> loadCommentListCallback;
    /**
     * 删除评论的调用监听
     */
    private final LiveData<Resource<Boolean>> deleteCommentCallback;
    /**
     * 加载我的活动动态列表的调用监听
     */
    private final LiveData<Resource<List<ActiveItemEntity>>> loadMyActiveListCallback;
    /**
     * 删除我的动态调用监听
     */
    private final LiveData<Resource<Boolean>> deleteMyActiveCallback;
    /**
     * 加载他的动态列表
     */
    private final LiveData<Resource<List<TopicActiveItemEntity>>> loadTaActiveListCallback;

    /**
     * Builds eleven switchMap pipelines, one per trigger field. They all stay idle until a caller
     * both sets the trigger and observes the result.
     */
    public ActiveViewModel(Application application) {
        super(application);

        // A new Dagger component, with an AppModule for this application, is built for every
        // ViewModel instance. inject(this) fills activeRepository, which the lambdas below read
        // only when a trigger fires after construction.
        DaggerActiveViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // Each new ActiveSubmitArgs value starts a fresh addTIVActive call. switchMap then stops
        // forwarding the result of any earlier submission still in flight.
        addTIVActiveCallback = Transformations.switchMap(addTIVActiveArgs, args -> {
            // Every pipeline here shares this null guard, so a cleared trigger never reaches the
            // repository.
            if (args == null) {
                return AbsentLiveData.create();
            } else {
                // The video duration of the args is passed as the last argument, as the caller gave
                // it to setSubmitTIVActiveArgs.
                return activeRepository.addTIVActive(args.text, args.location,
                        args.images, args.shortVideoThumb, args.shortVideo, args.videoDur);
            }
        });
        // The Long comes from reloadUserActiveList and only signals a change; the repository is
        // always called with true, whatever the time is. For example, reloads at 1000 and 1005
        // each run loadUserActiveItems(true) again.
        loadUserActiveListCallback = Transformations.switchMap(loadUserActiveListArgs, time -> {
            if (time == null) {
                return AbsentLiveData.create();
            } else {
                return activeRepository.loadUserActiveItems(true);
            }
        });
        // The Boolean is forwarded as is, so false is a real request; only null is skipped.
        loadFollowingActiveListCallback = Transformations.switchMap(loadFollowingActiveListArgs, following -> {
            if (following == null) {
                return AbsentLiveData.create();
            } else {
                return activeRepository.loadFollowingActiveItems(following);
            }
        });
        // Like and unlike are separate pipelines, so setting cancelLikeArgs does not replace a
        // pending like. Only a new value on this same trigger does.
        addLikeCallback = Transformations.switchMap(addLikeArgs, activeId -> {
            if (activeId == null) {
                return AbsentLiveData.create();
            } else {
                return activeRepository.addActiveLike(activeId);
            }
        });
        // Observers of cancelLike see only the result for the activeId most recently given to
        // setCancelLikeArgs.
        cancelLikeCallback = Transformations.switchMap(cancelLikeArgs, activeId -> {
            if (activeId == null) {
                return AbsentLiveData.create();
            } else {
                return activeRepository.cancelActiveLike(activeId);
            }
        });
        // Unpacks the AddActiveCommentArgs built by setAddCommentArgs into activeId, text and
        // atUserId for the repository call.
        addCommentCallback = Transformations.switchMap(addCommentArgs, args -> {
            if (args == null) {
                return AbsentLiveData.create();
            } else {
                return activeRepository.addActiveComment(args.activeId, args.text, args.atUserId);
            }
        });
        // Setting a different activeId switches the observed comment list to that post's comments.
        loadCommentListCallback = Transformations.switchMap(loadCommentListArgs, activeId -> {
            if (activeId == null) {
                return AbsentLiveData.create();
            } else {
                return activeRepository.loadActiveCommentList(activeId);
            }
        });
        // Carries the deletion result for the commentId last passed to setDeleteCommentArgs.
        deleteCommentCallback = Transformations.switchMap(deleteCommentArgs, commentId -> {
            if (commentId == null) {
                return AbsentLiveData.create();
            } else {
                return activeRepository.deleteActiveComment(commentId);
            }
        });
        // As with the user list, the timestamp from reloadMyActiveList only triggers the call,
        // because loadMyActiveItems takes no argument.
        loadMyActiveListCallback = Transformations.switchMap(loadMyActiveListArgs, time -> {
            if (time == null) {
                return AbsentLiveData.create();
            } else {
                return activeRepository.loadMyActiveItems();
            }
        });
        // The id string from setDeleteMyActiveItem reaches deleteActive unchanged.
        deleteMyActiveCallback = Transformations.switchMap(deleteMyActiveArgs, activeId -> {
            if (activeId == null) {
                return AbsentLiveData.create();
            } else {
                return activeRepository.deleteActive(activeId);
            }
        });

        // Lists another user's posts by userId; unlike the other list pipelines, the result holds
        // TopicActiveItemEntity items.
        loadTaActiveListCallback = Transformations.switchMap(loadTaActiveListArgs, userId -> {
            if (userId == null) {
                return AbsentLiveData.create();
            } else {
                return activeRepository.loadTaActiveList(userId);
            }
        });
    }


    /**
     * 添加活动的调用监听
     */
    public LiveData<Resource<MyActiveItem>> addTIVActive() {
        // Returns the same LiveData on every call. If the trigger was set before an observer
        // attached, the observer still receives the result for the latest trigger once it becomes
        // active.
        return addTIVActiveCallback;
    }

    /**
     * 设置添加tiv动态活动
     */
    public void setSubmitTIVActiveArgs(String text, String[] images,
                                       String location, String shortVideoThumb,
                                       int type, String shortVideo) {
        // Wraps the six arguments in a new ActiveSubmitArgs and posts it with setValue, so this
        // must run on the main thread. Identical content set twice still fires the pipeline twice.
        addTIVActiveArgs.setValue(new ActiveSubmitArgs(text, images, location, shortVideoThumb, type, shortVideo));
    }

    /**
     * 添加点赞调用
     */
    public LiveData<Resource<Boolean>> addLike() {
        // The result reflects only the latest setAddLikeArgs call.
        return addLikeCallback;
    }

    /**
     * 设置添加点赞参数
     */
    public void setAddLikeArgs(String activeId) {
        // setValue requires the main thread; use this together with observing addLike().
        addLikeArgs.setValue(activeId);
    }

    /**
     * 取消点赞调用
     */
    public LiveData<Resource<Boolean>> cancelLike() {
        // Pairs with setCancelLikeArgs.
        return cancelLikeCallback;
    }

    /**
     * 加载动态详情
     */
    public LiveData<Resource<UserActiveItemEntity>> loadUserActiveDetail(String activeId) {
        // Has no trigger field: each invocation goes to the repository again instead of sharing a
        // cached LiveData.
        return activeRepository.loadUserActiveItem(activeId);
    }

    /**
     * 加载用户最后一次活动的动态
     */
    public LiveData<Resource<UserActiveItemEntity>> loadUserLastActiveDetail(String userId) {
        // Like loadUserActiveDetail, this calls the repository directly on each invocation, keyed
        // by userId rather than by activeId.
        return activeRepository.loadUserLastActiveItem(userId);
    }

    /**
     * 设置取消点赞参数
     */
    public void setCancelLikeArgs(String activeId) {
        // setValue requires the main thread.
        cancelLikeArgs.setValue(activeId);
    }

    /**
     * 加载用户动态调用
     */
    public LiveData<Resource<List<UserActiveItemEntity>>> loadUserActiveList() {
        // Emits nothing until reloadUserActiveList has set a first timestamp.
        return loadUserActiveListCallback;
    }

    /**
     * 重新加载动态列表
     */
    public void reloadUserActiveList() {
        // Uses the current time so that each call sets a new non-null value.
        loadUserActiveListArgs.setValue(System.currentTimeMillis());
    }

    /**
     * 加载关注的人的动态调用
     */
    public LiveData<Resource<List<FollowingActiveItemEntity>>> loadFollowingActiveList() {
        // Emits nothing until setLoadFollowingActiveListArgs has been called.
        return loadFollowingActiveListCallback;
    }

    /**
     * 设置加载参数
     */
    public void setLoadFollowingActiveListArgs(boolean following) {
        // The boolean is autoboxed, so this setter never produces the null that skips the
        // repository.
        loadFollowingActiveListArgs.setValue(following);
    }

    /**
     * 加载他的动态列表
     */
    public LiveData<Resource<List<TopicActiveItemEntity>>> loadTaActiveList() {
        // Pairs with setLoadTaActiveListArgs.
        return loadTaActiveListCallback;
    }

    /**
     * 设置加载他的动态列表的参数
     */
    public void setLoadTaActiveListArgs(String userId) {
        // A null userId clears the pipeline to AbsentLiveData.
        loadTaActiveListArgs.setValue(userId);
    }

    /**
     * 添加评论调用
     */
    public LiveData<Resource<ActiveCommentItem>> addComment() {
        // Pairs with setAddCommentArgs.
        return addCommentCallback;
    }

    /**
     * 设置添加评论调用
     */
    public void setAddCommentArgs(String activeId, String text, String atUserId) {
        // Packs the three values into one object, so a single setValue triggers one
        // addActiveComment call.
        addCommentArgs.setValue(new AddActiveCommentArgs(activeId, text, atUserId));
    }

    /**
     * 加载动态评论列表调用
     */
    public LiveData<Resource<List<ActiveCommentItemEntity>>> loadActiveCommentList() {
        // Pairs with setLoadCommentListArgs.
        return loadCommentListCallback;
    }

    /**
     * 设置动态评论列表调用
     */
    public void setLoadCommentListArgs(String activeId) {
        // Setting a new activeId replaces the observed list.
        loadCommentListArgs.setValue(activeId);
    }

    /**
     * 删除评论调用
     */
    public LiveData<Resource<Boolean>> deleteComment() {
        // Pairs with setDeleteCommentArgs.
        return deleteCommentCallback;
    }

    /**
     * 设置删除评论调用
     */
    public void setDeleteCommentArgs(String commentId) {
        // A null commentId clears the pipeline instead of deleting anything.
        deleteCommentArgs.setValue(commentId);
    }

    /**
     * 我的动态的列表
     */
    public LiveData<Resource<List<ActiveItemEntity>>> loadMyActiveList() {
        // Emits nothing until reloadMyActiveList has run once.
        return loadMyActiveListCallback;
    }

    /**
     * 删除我的动态回调
     */
    public LiveData<Resource<Boolean>> deleteMyActive() {
        // Pairs with setDeleteMyActiveItem.
        return deleteMyActiveCallback;
    }


    /**
     * 设置删除我的动态参数
     */
    public void setDeleteMyActiveItem(String activeItem) {
        // The string is passed unchanged to activeRepository.deleteActive.
        deleteMyActiveArgs.setValue(activeItem);
    }

    /**
     * 重新加载我的动态列表
     */
    public void reloadMyActiveList() {
        // A fresh timestamp makes every call a new non-null trigger.
        loadMyActiveListArgs.setValue(System.currentTimeMillis());
    }
}
