/*
 * Changes the user's password by pairing a PasswordChangeArgs holder with a
 * Transformations.switchMap stream that calls MyRepository.changePassword. The screen observes
 * changePassword() and then calls setChangePasswordArgs. Each setter call wraps the two strings in
 * a new object, re-runs the switch function and calls the repository again.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerPasswordViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.ErrorResult;
import com.evtemex.jy.dto.PasswordChangeArgs;
import com.evtemex.jy.repository.MyRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;

public class PasswordViewModel extends AndroidViewModel {
    @Inject
    public MyRepository myInfoRepository;

    /**
     * 修改密码
     */
    private final MutableLiveData<PasswordChangeArgs> changePasswordArgs = new MutableLiveData<>();
    private final LiveData<Resource<ErrorResult>> changePasswordCallback;

    public PasswordViewModel(@NonNull Application application) {
        super(application);

        DaggerPasswordViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        changePasswordCallback = Transformations.switchMap(changePasswordArgs, args -> {
            if (null == args) {
                return AbsentLiveData.create();
            } else {
                // Passes oldPassword, then newPassword, from the args object to the repository.
                return this.myInfoRepository.changePassword(args.oldPassword, args.newPassword);
            }
        });
    }

    public LiveData<Resource<ErrorResult>> changePassword() {
        return this.changePasswordCallback;
    }

    /**
     * Must run on the main thread. The new object is never null, so this setter never reaches the
     * AbsentLiveData branch.
     */
    public void setChangePasswordArgs(String oldPassword, String newPassword) {
        this.changePasswordArgs.setValue(new PasswordChangeArgs(oldPassword, newPassword));
    }
}
