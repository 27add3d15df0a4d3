/*
 * Runs three login flows through UserRepository: account and password, QQ profile data, and a Wx
 * code. Each flow has its own argument holder and switchMap result, so a caller observes
 * loginPassword, loginQQ or loginWX and then calls the matching setter. Every set value makes one
 * repository call whose Resource of LoginInfo reaches observers. The flows share no state, so
 * results of different login types never mix on one LiveData.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerLoginViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.LoginInfo;
import com.evtemex.jy.dto.LoginPasswordArgs;
import com.evtemex.jy.dto.LoginQQArgs;
import com.evtemex.jy.dto.LoginWxArgs;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;

public class LoginViewModel extends AndroidViewModel {

    @Inject
    public UserRepository userRepository;

    /**
     * Keeps the last account and password pair for as long as this view model lives, since
     * LiveData retains its latest value.
     */
    private final MutableLiveData<LoginPasswordArgs> loginPasswordArgs = new MutableLiveData<>();
    private final LiveData<Resource<LoginInfo>> loginCallback;
    private final MutableLiveData<LoginQQArgs> loginQQArgs = new MutableLiveData<>();
    private final LiveData<Resource<LoginInfo>> loginQQCallback;
    private final MutableLiveData<LoginWxArgs> loginWxArgs = new MutableLiveData<>();
    private final LiveData<Resource<LoginInfo>> loginWxCallback;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        DaggerLoginViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);
        // The lambda parameter shadows the field of the same name; inside the lambda,
        // loginPasswordArgs is the emitted value, not the MutableLiveData.
        loginCallback = Transformations.switchMap(loginPasswordArgs, loginPasswordArgs -> {
            if (loginPasswordArgs == null) return AbsentLiveData.create();
            return userRepository.login(loginPasswordArgs.getAccount(), loginPasswordArgs.getPassword());
        });
        loginQQCallback = Transformations.switchMap(loginQQArgs, qqArgs -> {
            if (qqArgs == null) return AbsentLiveData.create();
            // All five QQ values are forwarded in the same order in which setLoginQQArgs received
            // them.
            return userRepository.loginQQ(qqArgs.getOpenId(), qqArgs.getNickname(), qqArgs.getGender(),
                    qqArgs.getImg(), qqArgs.getThumb());
        });
        loginWxCallback = Transformations.switchMap(loginWxArgs, wxArgs -> {
            if (wxArgs == null) return AbsentLiveData.create();
            return userRepository.loginWX(wxArgs.getCode());
        });
    }

    public LiveData<Resource<LoginInfo>> loginPassword() {
        return loginCallback;
    }

    /**
     * Must be called on the main thread, as setValue requires; each call starts a new login, even
     * for the same account, once loginPassword is observed.
     */
    public void setLoginPasswordArgs(String account, String password) {
        loginPasswordArgs.setValue(new LoginPasswordArgs(account, password));
    }

    public LiveData<Resource<LoginInfo>> loginQQ() {
        return loginQQCallback;
    }

    public void setLoginQQArgs(String openId, String nickname, String gender, String img, String thumb) {
        loginQQArgs.setValue(new LoginQQArgs(openId, nickname, gender, img, thumb));
    }

    public LiveData<Resource<LoginInfo>> loginWX() {
        return loginWxCallback;
    }

    public void setLoginWXArgs(String code) {
        loginWxArgs.setValue(new LoginWxArgs(code));
    }
}
