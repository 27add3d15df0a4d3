/*
 * Sends registration and password-reset requests to the server: SMS code requests, mobile sign-up,
 * full registration with an avatar upload, and password reset. Each method wraps one ServiceApi
 * call in NetworkResource and returns the outcome as LiveData of Resource. Every saveCallResult is
 * empty, so nothing is kept on the device. Only registration does work before the call, turning a
 * file path and a Date into the multipart part and date string the API expects.
 */
package com.evtemex.jy.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.dto.MobileRegisterResult;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.time.DateFormatUtils;

@Singleton
public class RegistrationRepository {
    private final AppExecutors appExecutors;
    private final ServiceApi serviceApi;

    @Inject
    public RegistrationRepository(AppExecutors appExecutors, ServiceApi serviceApi) {
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
    }

    /**
     * The three SMS methods differ only in which ServiceApi endpoint receives the mobile number;
     * this one calls registerSendSms.
     */
    public LiveData<Resource<Boolean>> sendSmsCode(String mobile) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Boolean b) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.registerSendSms(mobile);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Boolean>> getRegisterSmsCode(String mobile) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Boolean aBoolean) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.getRegisterSmsCode(mobile);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Boolean>> getResetPasswordSmsCode(String mobile) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Boolean aBoolean) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.getResetPasswordSmsCode(mobile);
            }
        }.asLiveData();
    }

    /**
     * All five fields, including invCode, are forwarded unchanged; no argument is checked here.
     */
    public LiveData<Resource<MobileRegisterResult>> addMobileUser(String mobile, String password, String gender, String smsCode, String invCode) {
        return new NetworkResource<MobileRegisterResult>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull MobileRegisterResult mobileRegisterResult) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<MobileRegisterResult>> createCall() {
                return serviceApi.addMobileUser(mobile, password, gender, smsCode, invCode);
            }
        }.asLiveData();
    }

    /**
     * All arguments are captured by the anonymous class. The file and date conversion happen
     * inside createCall, not when this method is entered.
     */
    public LiveData<Resource<MobileRegisterResult>> registration(String mobile, String password,
                                                                 String smsCode, String nickname,
                                                                 String gender, Date birthday,
                                                                 int bodyHeight, String avatarFilePath) {
        return new NetworkResource<MobileRegisterResult>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull MobileRegisterResult mobileRegisterResult) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<MobileRegisterResult>> createCall() {
                // avatarFilePath must not be null, because new File(null) throws
                // NullPointerException. A path to a missing file still builds a body at this
                // point, since OkHttp reads a file-based RequestBody only when the request is
                // written.
                File file = new File(avatarFilePath);
                // The media type comes from Utils.getContentType applied to the file.
                RequestBody requestBody = RequestBody.create(file, MediaType.parse(Utils.getContentType(file)));
                // The server receives the image under the form field avatarFile, with the file's
                // own name (the last segment of the path) as the filename.
                MultipartBody.Part avatar = MultipartBody.Part.createFormData("avatarFile", file.getName(), requestBody);
                // Formats the birthday as a four-digit year, two-digit month and two-digit day
                // joined by hyphens, using the default time zone.
                String date = DateFormatUtils.format(birthday, "yyyy-MM-dd");
                return serviceApi.registration(mobile, password, smsCode, nickname, gender, date, bodyHeight, avatar);
            }
        }.asLiveData();
    }

    /**
     * Sends the new password together with the SMS code; the server's Boolean reply is passed
     * through as the Resource data.
     */
    public LiveData<Resource<Boolean>> resetPwd(String mobile, String password, String smsCode) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Boolean bool) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.resetPwd(mobile, password, smsCode);
            }
        }.asLiveData();
    }
}
