/*
 * Backs a screen that shows a video verification record and uploads a new verification video. Each
 * operation pairs an argument holder with a Transformations.switchMap stream over MyRepository.
 * Posting an argument makes the stream call the repository and switch to the LiveData it returns,
 * while null gives AbsentLiveData.create(). An observer must be attached to loadVideoAuthDetail()
 * or uploadAuthVideo() for the repository call to happen.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.db.entity.VideoAuthDetailEntity;
import com.evtemex.jy.di.DaggerMyViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.UploadAuthVideoResult;
import com.evtemex.jy.dto.VideoAuthUploadArgs;
import com.evtemex.jy.repository.MyRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;

public class MyViewModel extends AndroidViewModel {
    @Inject
    public MyRepository myRepository;

    /**
     * 获取验证视频信息
     */
    private final MutableLiveData<String> loadVideoAuthDetailArgs = new MutableLiveData<>();
    private final LiveData<Resource<VideoAuthDetailEntity>> loadVideoAuthDetailCallback;

    /**
     * 上传视频认证
     */
    private final MutableLiveData<VideoAuthUploadArgs> uploadAuthVideoArgs = new MutableLiveData<>();
    private final LiveData<Resource<UploadAuthVideoResult>> uploadAuthVideoCallback;

    public MyViewModel(@NonNull Application application) {
        super(application);

        DaggerMyViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // The argument only triggers the load. setLoadVideoAuthDetailArgs(5) posts "5", which is
        // non-null, so loadVideoAuthDetail() is called with no parameters.
        loadVideoAuthDetailCallback = Transformations.switchMap(loadVideoAuthDetailArgs, userId -> {
            if (null == userId) {
                return AbsentLiveData.create();
            } else {
                return myRepository.loadVideoAuthDetail();
            }
        });

        uploadAuthVideoCallback = Transformations.switchMap(uploadAuthVideoArgs, filePath -> {
            if (null == filePath) {
                return AbsentLiveData.create();
            } else {
                // Unpacks the VideoAuthUploadArgs built by the setter into the video file,
                // thumbnail file and duration for the repository.
                return myRepository.uploadAuthVideo(filePath.videoFile, filePath.videoThumbFile, filePath.videoDur);
            }
        });

    }

    /**
     * 加载视频验证信息
     * @return 加载结果
     */
    public LiveData<Resource<VideoAuthDetailEntity>> loadVideoAuthDetail() {
        return this.loadVideoAuthDetailCallback;
    }

    /**
     * 加载视频验证信息参数
     * @param authId 视频验证ID
     */
    public void setLoadVideoAuthDetailArgs(long authId) {
        // String.valueOf of a long is never null, so this setter always reaches the repository
        // branch.
        this.loadVideoAuthDetailArgs.setValue(String.valueOf(authId));
    }

    /**
     * 上传视频认证
     * @return 上传结果
     */
    public LiveData<Resource<UploadAuthVideoResult>> uploadAuthVideo() {
        return this.uploadAuthVideoCallback;
    }

    /**
     * 上传视频认证参数
     * @param videoFile  视频文件
     */
    public void setUploadAuthVideoArgs(String videoFile, String videoThumbFile, int videoDur) {
        // A new args object is created on each call, so even identical values re-run the upload.
        this.uploadAuthVideoArgs.setValue(new VideoAuthUploadArgs(videoFile, videoThumbFile, videoDur));
    }
}
