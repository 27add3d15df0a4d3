/*
 * Backs registration and password reset. Each of four operations pairs an argument holder with a
 * switchMap result that calls RegistrationRepository. Callers observe the result getter and set
 * arguments; each non-null value sends one repository request while observed, and a newer value
 * replaces the stream the result follows. Null arguments produce AbsentLiveData. The two SMS-code
 * flows take a mobile string, while reset and registration take argument objects that are passed
 * through unchanged.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerRegistrationViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.MobileRegisterArgs;
import com.evtemex.jy.dto.MobileRegisterResult;
import com.evtemex.jy.dto.ResetPwdArgs;
import com.evtemex.jy.repository.RegistrationRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;

public class RegistrationViewModel extends AndroidViewModel {

    /**
     * Injected in the constructor, and null until inject(this) returns.
     */
    @Inject
    public RegistrationRepository registrationRepository;

    // get register sms code.
    private final MutableLiveData<String> getRegisterSmsCodeArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> getRegisterSmsCodeCallback;

    // reset password.
    private final MutableLiveData<ResetPwdArgs> resetPwdArgs = new MutableLiveData<>();
    /**
     * These flows are independent here: nothing carries the code from getResetPasswordSmsCode into
     * resetPwdArgs, so the caller supplies smsCode in ResetPwdArgs.
     */
    private final LiveData<Resource<Boolean>> resetPasswordCallback;

    // get reset password sms code.
    private final MutableLiveData<String> getResetPasswordSmsCodeArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> getResetPasswordSmsCodeCallback;

    // registration
    private final MutableLiveData<MobileRegisterArgs> registrationArgs = new MutableLiveData<>();
    private final LiveData<Resource<MobileRegisterResult>> registrationCallback;

    public RegistrationViewModel(Application application) {
        super(application);

        // Builds a new component for each instance, and the field must be set before any lambda
        // below can run.
        DaggerRegistrationViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        getRegisterSmsCodeCallback = Transformations.switchMap(getRegisterSmsCodeArgs, mobile -> {
            if (mobile == null) {
                return AbsentLiveData.create();
            }
            return registrationRepository.getRegisterSmsCode(mobile);
        });

        resetPasswordCallback = Transformations.switchMap(this.resetPwdArgs, args -> {
            if (args == null) {
                return AbsentLiveData.create();
            }
            // Arguments go to the repository in the order mobile, password, smsCode.
            return registrationRepository.resetPwd(args.mobile, args.password, args.smsCode);
        });

        getResetPasswordSmsCodeCallback = Transformations.switchMap(getResetPasswordSmsCodeArgs, mobile -> {
            if (mobile == null) {
                return AbsentLiveData.create();
            }
            return registrationRepository.getResetPasswordSmsCode(mobile);
        });

        registrationCallback = Transformations.switchMap(registrationArgs, args -> {
            if (args == null) {
                return AbsentLiveData.create();
            }
            // All eight MobileRegisterArgs fields are forwarded in this fixed order, so a new
            // field must also be added here to reach the repository.
            return registrationRepository.registration(args.mobile, args.password, args.smsCode,
                    args.nickname, args.gender, args.birthday, args.bodyHeight,
                    args.avatarFile);
        });
    }

    public LiveData<Resource<Boolean>> getRegisterSmsCode() {
        return getRegisterSmsCodeCallback;
    }

    public void setGetRegisterSmsCodeArgs(String mobile) {
        getRegisterSmsCodeArgs.setValue(mobile);
    }

    public LiveData<Resource<Boolean>> getResetPasswordSmsCode() {
        return this.getResetPasswordSmsCodeCallback;
    }

    public void setGetResetPasswordSmsCodeArgs(String mobile) {
        this.getResetPasswordSmsCodeArgs.setValue(mobile);
    }

    public LiveData<Resource<MobileRegisterResult>> registration() {
        return registrationCallback;
    }

    /**
     * The args object is stored by reference. Changing it after this call changes what the lambda
     * reads if the lambda runs later, for example when the first observer attaches.
     */
    public void setRegistrationArgs(MobileRegisterArgs args) {
        registrationArgs.setValue(args);
    }

    public LiveData<Resource<Boolean>> resetPwd() {
        return this.resetPasswordCallback;
    }

    public void setResetPwdArgs(ResetPwdArgs args) {
        this.resetPwdArgs.setValue(args);
    }
}
