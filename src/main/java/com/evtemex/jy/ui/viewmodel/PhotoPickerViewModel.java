/*
 * Loads picker image items through AppRepository once an image folder is chosen. setPhotoArgs
 * posts the folder into a Transformations.switchMap stream. A non-null folder makes the stream
 * call loadImages() and switch to its result, and null gives AbsentLiveData.create(). The screen
 * observes loadImages() to get the list.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.beans.ImageFolder;
import com.evtemex.jy.db.entity.PickerImageItemEntity;
import com.evtemex.jy.di.DaggerPhotoPickerViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.repository.AppRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class PhotoPickerViewModel extends AndroidViewModel {

    /**
     * 数据仓库
     */
    @Inject
    public AppRepository appRepository;

    /**
     * 加载图片
     */
    private final MutableLiveData<ImageFolder> photoArgs = new MutableLiveData<>();
    private final LiveData<Resource<List<PickerImageItemEntity>>> loadPhotoItemsCallback;

    public PhotoPickerViewModel(@NonNull Application application) {
        super(application);

        DaggerPhotoPickerViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // Only whether a folder is present matters. The folder is not passed to
        // appRepository.loadImages(), so picking a different folder re-runs the same load with no
        // arguments.
        loadPhotoItemsCallback = Transformations.switchMap(photoArgs, imageFolder -> {
            if (null == imageFolder) {
                return AbsentLiveData.create();
            }

            // 加载图片列表
            return appRepository.loadImages();
        });
    }

    /**
     * 加载图片
     *
     * @return List Live Data
     */
    public LiveData<Resource<List<PickerImageItemEntity>>> loadImages() {
        return this.loadPhotoItemsCallback;
    }

    /**
     * 加载图片参数
     *
     * @param imageFolder 图片目录
     */
    public void setPhotoArgs(ImageFolder imageFolder) {
        // Each call, even with the same folder, re-runs the switch function. This must be called
        // on the main thread.
        this.photoArgs.setValue(imageFolder);
    }

}
