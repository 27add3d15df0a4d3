/*
 * Drives the photo and video screens by turning argument LiveData into repository requests. Each
 * operation pairs a MutableLiveData of arguments with a switchMap result. A caller observes the
 * result getter and calls the matching setter, and each non-null value starts one repository call
 * whose LiveData the result then mirrors. A null argument yields AbsentLiveData instead of a call.
 * The repository comes from a Dagger component built for each instance in the constructor, and
 * loadUserPhotoItem(String) and loadMyPhotoComments skip the argument holders and call the
 * repository directly.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.beans.LocalVideoFolder;
import com.evtemex.jy.db.entity.MyPhotoItemEntity;
import com.evtemex.jy.db.entity.PhotoCommentEntity;
import com.evtemex.jy.db.entity.PickerVideoItemEntity;
import com.evtemex.jy.db.entity.UserPhotoItemEntity;
import com.evtemex.jy.di.DaggerPhotoViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.MyPhotoItem;
import com.evtemex.jy.dto.MyPhotoUploadArgs;
import com.evtemex.jy.dto.PhotoCommentAddArgs;
import com.evtemex.jy.repository.PhotoRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class PhotoViewModel extends AndroidViewModel {
    /**
     * Argument holders are written only through setValue, so setters must run on the main thread.
     * The folder value only gates the request and is not passed to the repository.
     */
    private final MutableLiveData<LocalVideoFolder> loadLocalVideosArgs = new MutableLiveData<>();
    /**
     * Each result LiveData is created once in the constructor and returned as is by its getter, so
     * every observer of an operation shares one stream.
     */
    private final LiveData<Resource<List<PickerVideoItemEntity>>> loadLocalVideoItemsCallback;
    private final MutableLiveData<String> deleteMyPhotoItemArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> deleteMyPhotoItemCallback;
    /**
     * Photo and video uploads share MyPhotoUploadArgs but use separate holders, so a pending photo
     * upload and a video upload do not replace each other.
     */
    private final MutableLiveData<MyPhotoUploadArgs> uploadPhotoFilesArgs = new MutableLiveData<>();
    private final LiveData<Resource<MyPhotoItem[]>> uploadPhotoFilesCallback;
    private final MutableLiveData<MyPhotoUploadArgs> uploadVideoFileArgs = new MutableLiveData<>();
    private final LiveData<Resource<MyPhotoItem>> uploadVideoFileCallback;
    /**
     * Only null versus non-null matters here: loadMyPhotoItems takes no argument, so any non-null
     * string triggers the same request.
     */
    private final MutableLiveData<String> loadMyPhotoListArgs = new MutableLiveData<>();
    private final LiveData<Resource<List<MyPhotoItemEntity>>> loadMyPhotoListCallback;
    private final MutableLiveData<PhotoCommentAddArgs> addPhotoCommentArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> addPhotoCommentCallback;
    private final MutableLiveData<String> addPhotoLikeArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> addPhotoLikeCallback;
    private final MutableLiveData<String> deletePhotoLikeArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> deletePhotoLikeCallback;
    private final MutableLiveData<String> loadUserPhotoListArgs = new MutableLiveData<>();
    private final LiveData<Resource<List<UserPhotoItemEntity>>> loadUserPhotoListCallback;
    private final MutableLiveData<String> loadUserPhotoItemArgs = new MutableLiveData<>();
    /**
     * Unlike the other results, this stream carries a bare UserPhotoItemEntity that is not wrapped
     * in Resource.
     */
    private final LiveData<UserPhotoItemEntity> loadUserPhotoItemCallback;
    private final MutableLiveData<String> deletePhotoCommentArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> deletePhotoCommentCallback;
    private final MutableLiveData<String> updateVideoPlayCountArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> updateVideoPlayCountCallback;
    private final MutableLiveData<String> loadUserPhotoArgs = new MutableLiveData<>();
    private final LiveData<Resource<UserPhotoItemEntity>> loadUserPhotoCallback;

    /**
     * Public and annotated so the component's inject call can assign it; it stays null until
     * inject(this) returns in the constructor.
     */
    @Inject
    public PhotoRepository photoGalleryRepository;

    public PhotoViewModel(Application application) {
        super(application);

        // A new component and AppModule are built for each ViewModel instance. Injection must
        // finish here because every lambda below and the direct-call methods read
        // photoGalleryRepository.
        DaggerPhotoViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // switchMap runs the lambda only while the result has an active observer and on each new
        // argument value. It drops the previous repository LiveData, so late results from an
        // earlier request are not delivered.
        loadLocalVideoItemsCallback = Transformations.switchMap(loadLocalVideosArgs, folder -> {
            if (folder == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.loadLocalVideos();
        });

        // Example: setLoadUserPhotoArgs("a") then setLoadUserPhotoArgs("b") leaves the result
        // following only loadUserPhoto("b").
        loadUserPhotoCallback = Transformations.switchMap(loadUserPhotoArgs, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.loadUserPhoto(id);
        });

        deleteMyPhotoItemCallback = Transformations.switchMap(deleteMyPhotoItemArgs, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.deleteMyPhotoItem(id);
        });

        // Only args.photoPaths reaches the repository.
        uploadPhotoFilesCallback = Transformations.switchMap(uploadPhotoFilesArgs, args -> {
            if (args == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.uploadMyPhotoItem(args.photoPaths);
        });

        // The video path, thumbnail path and duration are forwarded in that order, and the
        // duration is the int given to setVideoUploadArgs.
        uploadVideoFileCallback = Transformations.switchMap(uploadVideoFileArgs, args -> {
            if (args == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.uploadVideo(args.videoPath, args.videoThumbPath, args.videoDuration);
        });

        loadMyPhotoListCallback = Transformations.switchMap(loadMyPhotoListArgs, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.loadMyPhotoItems();
        });

        // Photo id and comment text travel together in one PhotoCommentAddArgs, so a single
        // setValue triggers the request with both.
        addPhotoCommentCallback = Transformations.switchMap(addPhotoCommentArgs, args -> {
            if (args == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.addPhotoComment(args.photoId, args.comment);
        });

        loadUserPhotoListCallback = Transformations.switchMap(loadUserPhotoListArgs, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.loadUserPhotoList(id);
        });

        addPhotoLikeCallback = Transformations.switchMap(addPhotoLikeArgs, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.addPhotoLike(id);
        });

        deletePhotoLikeCallback = Transformations.switchMap(deletePhotoLikeArgs, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.deletePhotoLike(id);
        });

        // Separate from the loadUserPhotoItem(String) overload below: this stream follows the
        // latest id set through setLoadUserPhotoItemArgs.
        loadUserPhotoItemCallback = Transformations.switchMap(loadUserPhotoItemArgs, id -> {
                    if (id == null) {
                        return AbsentLiveData.create();
                    }
                    return photoGalleryRepository.loadUserPhotoItem(id);
        });

        deletePhotoCommentCallback = Transformations.switchMap(deletePhotoCommentArgs, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.deleteMyPhotoComment(id);
        });

        updateVideoPlayCountCallback = Transformations.switchMap(updateVideoPlayCountArgs, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            }
            return photoGalleryRepository.updateVideoPlayCount(id);
        });
    }

    /**
     * Getters return the shared stream without starting work. A request starts once an observer is
     * active and an argument is set, in either order, because the latest argument is delivered
     * when observation begins.
     */
    public LiveData<Resource<List<PickerVideoItemEntity>>> loadLocalVideos() {
        return loadLocalVideoItemsCallback;
    }

    public void setLoadLocalVideosArgs(LocalVideoFolder folder) {
        loadLocalVideosArgs.setValue(folder);
    }

    public LiveData<Resource<Boolean>> deleteMyPhotoItem() {
        return deleteMyPhotoItemCallback;
    }

    public LiveData<Resource<MyPhotoItem[]>> uploadMyPhotoItems() {
        return uploadPhotoFilesCallback;
    }

    public void setDeletePhotoItemArgs(String id) {
        deleteMyPhotoItemArgs.setValue(id);
    }

    /**
     * Wraps the paths with the "photo" tag. A null photoPaths still yields a non-null args object,
     * so the repository call still happens.
     */
    public void setMyPhotoUploadArgs(String[] photoPaths) {
        uploadPhotoFilesArgs.setValue(new MyPhotoUploadArgs("photo", photoPaths));
    }

    public LiveData<Resource<MyPhotoItem>> uploadVideo() {
        return uploadVideoFileCallback;
    }

    /**
     * Uses a holder separate from photo uploads, and the args object is tagged "video".
     */
    public void setVideoUploadArgs(String videoPath, String videoThumbPath, int videoDuration) {
        uploadVideoFileArgs.setValue(new MyPhotoUploadArgs("video", videoPath, videoThumbPath, videoDuration));
    }

    public LiveData<Resource<List<MyPhotoItemEntity>>> loadMyPhotoList() {
        return loadMyPhotoListCallback;
    }

    /**
     * Any non-null id reloads the same list, and null switches the result to AbsentLiveData.
     */
    public void setLoadMyPhotoListArgs(String id) {
        loadMyPhotoListArgs.setValue(id);
    }

    public LiveData<Resource<Boolean>> addPhotoComment() {
        return addPhotoCommentCallback;
    }

    public void setAddPhotoCommentArgs(String photoId, String comment) {
        addPhotoCommentArgs.setValue(new PhotoCommentAddArgs(photoId, comment));
    }

    public LiveData<Resource<List<UserPhotoItemEntity>>> loadUserPhotoList() {
        return loadUserPhotoListCallback;
    }

    public void setLoadUserPhotoListArgs(String id) {
        loadUserPhotoListArgs.setValue(id);
    }

    public LiveData<Resource<UserPhotoItemEntity>> loadUserPhoto() {
        return loadUserPhotoCallback;
    }

    public void setLoadUserPhotoArgs(String id) {
        loadUserPhotoArgs.setValue(id);
    }

    public LiveData<Resource<Boolean>> addPhotoLike() {
        return addPhotoLikeCallback;
    }

    public void setAddPhotoLikeArgs(String id) {
        addPhotoLikeArgs.setValue(id);
    }

    public LiveData<Resource<Boolean>> deletePhotoLike() {
        return deletePhotoLikeCallback;
    }

    public void setDeletePhotoLikeArgs(String id) {
        deletePhotoLikeArgs.setValue(id);
    }

    public LiveData<UserPhotoItemEntity> loadUserPhotoItem() {
        return loadUserPhotoItemCallback;
    }

    public void setLoadUserPhotoItemArgs(String id) {
        this.loadUserPhotoItemArgs.setValue(id);
    }

    /**
     * Skips the argument holder: the repository is called right away with the id, even before
     * anything observes the result.
     */
    public LiveData<UserPhotoItemEntity> loadUserPhotoItem(String userPhotoId) {
        return photoGalleryRepository.loadUserPhotoItem(userPhotoId);
    }

    /**
     * Same direct path for comments: a null photoId is passed straight to the repository with no
     * AbsentLiveData guard.
     */
    public LiveData<Resource<List<PhotoCommentEntity>>> loadMyPhotoComments(String photoId) {
        return photoGalleryRepository.loadMyPhotoComments(photoId);
    }

    public LiveData<Resource<Boolean>> deletePhotoComment() {
        return deletePhotoCommentCallback;
    }

    public void setDeletePhotoCommentArgs(String commentId) {
        deletePhotoCommentArgs.setValue(commentId);
    }

    public LiveData<Resource<Boolean>> updateVideoPlayCount() {
        return updateVideoPlayCountCallback;
    }

    public void setUpdateVideoPlayCountArgs(String id) {
        updateVideoPlayCountArgs.setValue(id);
    }
}
