/*
 * Checks the old and new password typed by the user and hands them to PasswordViewModel. The
 * changePassword stream, observed once in onCreate, then drives a progress dialog and the outcome
 * toast. Only a SUCCESS whose data has result true closes the screen.
 */
package com.evtemex.jy.ui.activities;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.dto.ErrorResult;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.PasswordViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.apache.commons.lang3.StringUtils;

/**
 * Changes the password of the logged-in account. The server answers a refusal (wrong old password,
 * bad new one) as an ErrorResult whose msg is shown; the login stays valid either way.
 */
public class PasswordChangeActivity extends BaseActivity {

    private ProgressDialog dialog;

    private EditText etOldPassword;
    private EditText etNewPassword;

    private PasswordViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        setupBackButton();
        setupTitle("修改密码");

        // Taps outside the dialog cannot hide it while a request runs; it is dismissed in the
        // SUCCESS and ERROR branches of the observer.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        findViewById(R.id.button).setOnClickListener(v -> onClickSubmit());

        viewModel = new ViewModelProvider(this).get(PasswordViewModel.class);
        // Observing before any arguments are set means every result published after a submit
        // reaches this handler.
        viewModel.changePassword().observe(this, this::onChangePasswordResourceChanged);
    }

    private void onClickSubmit() {
        String oldPassword = etOldPassword.getText().toString();
        // The old password uses isEmpty but the new one uses isBlank, so a spaces-only entry
        // passes here but not below.
        if (StringUtils.isEmpty(oldPassword)) {
            ToastMessage.showText(this, "请填写原密码");
            return;
        }
        String newPassword = etNewPassword.getText().toString();
        if (StringUtils.isBlank(newPassword)) {
            ToastMessage.showText(this, "请填写新密码");
            return;
        }
        // Neither value is trimmed; both go to the view model exactly as typed.
        viewModel.setChangePasswordArgs(oldPassword, newPassword);
    }

    private void onChangePasswordResourceChanged(Resource<ErrorResult> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A null data counts as a failure, the same as result false.
            if (resource.data != null && resource.data.result) {
                ToastMessage.showText(this, "密码修改成功");
                finish();
            } else {
                // For example, result false with a msg of only spaces falls back to the generic
                // failure text, because isNotBlank rejects it.
                String msg = resource.data == null ? null : resource.data.msg;
                ToastMessage.showText(this, StringUtils.isNotBlank(msg) ? msg : "修改密码失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "修改密码失败: " + resource.message);
        }
    }
}
