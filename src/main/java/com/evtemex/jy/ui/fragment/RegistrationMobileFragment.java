/*
 * Collects a phone number, an SMS verification code and a password for registration. Asking for a
 * code goes through a confirmation dialog and RegistrationViewModel, and the LiveData result
 * drives a progress dialog. On success it also starts a 60-second countdown that keeps the request
 * button unclickable. Submitting checks the three fields locally and hands them to the host
 * activity through RegistrationCallback, which onAttach requires the activity to implement. The
 * countdown timer and its flag are shared between the result handler, the timer callbacks and
 * onDestroy.
 */
package com.evtemex.jy.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.RegistrationCallback;
import com.evtemex.jy.ui.viewmodel.RegistrationViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.ui.widget.TextWatcherAdapter;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class RegistrationMobileFragment extends BaseFragment {
    private ProgressDialog dialog;

    private View itemMobile;
    private View itemSmsCode;
    private View itemPassword;

    private EditText etMobile;
    private EditText etSmsCode;
    private EditText etPassword;

    private View v_clear_mobile;
    private View v_clean_password;

    private Button v_get_sms;

    /**
     * Phone number taken from the field, trimmed, by reqSms and onClickSubmit; null when the field
     * was blank.
     */
    private String mMobile;

    /**
     * 60000 ms in total with 1000 ms ticks gives roughly sixty label updates before the button is
     * released.
     */
    private static final long COUNT_DOWN_TIMER_MILLIS_IN_FUTURE = 60000;
    private static final long COUNT_DOWN_TIMER_INTERVAL = 1000;

    /**
     * Set true on each tick and false on finish or in onDestroy. onDestroy checks it together with
     * countDownTimer before cancelling.
     */
    private boolean isCountingDown = false;
    private CountDownTimer countDownTimer;


    /**
     * Host activity, held from onAttach until onDetach clears it. onClickSubmit skips the callback
     * while it is null.
     */
    private RegistrationCallback mListener;

    private RegistrationViewModel viewModel;

    public RegistrationMobileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_registration_mobile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialog = new ProgressDialog(requireActivity());
        dialog.setCanceledOnTouchOutside(false);

        itemMobile = view.findViewById(R.id.item_mobile);
        itemSmsCode = view.findViewById(R.id.item_sms_code);
        itemPassword = view.findViewById(R.id.item_password);
        etMobile = view.findViewById(R.id.et_mobile);
        etSmsCode = view.findViewById(R.id.et_sms_code);
        etPassword = view.findViewById(R.id.et_password);
        v_clear_mobile = view.findViewById(R.id.iv_clear_mobile);
        v_clean_password = view.findViewById(R.id.iv_clear_password);
        v_get_sms = view.findViewById(R.id.v_get_sms);

        // The lambda receives the view and its focus state. The clear icon appears only when the
        // field is focused and non-empty, and the row container is activated while focused.
        etMobile.setOnFocusChangeListener((buttonView, isChecked) -> {
            EditText editText = (EditText) buttonView;
            String s = editText.getText().toString();
            v_clear_mobile.setVisibility(s.length() > 0 && isChecked ? View.VISIBLE : View.INVISIBLE);
            itemMobile.setActivated(isChecked);
        });
        // While typing, the icon's visibility follows only the text length, regardless of focus.
        etMobile.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String str = s.toString();
                v_clear_mobile.setVisibility(str.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // Setting null text leaves the field empty, which fires afterTextChanged and hides the
        // icon again.
        v_clear_mobile.setOnClickListener(v -> etMobile.setText(null));

        etSmsCode.setOnFocusChangeListener((buttonView, isChecked) -> itemSmsCode.setActivated(isChecked));

        v_get_sms.setOnClickListener(v -> onClickGetSmsCode());

        etPassword.setOnFocusChangeListener((buttonView, isChecked) -> {
            EditText editText = (EditText) buttonView;
            String s = editText.getText().toString();
            v_clean_password.setVisibility(s.length() > 0 && isChecked ? View.VISIBLE : View.INVISIBLE);
            itemPassword.setActivated(isChecked);
        });
        etPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String str = s.toString();
                v_clean_password.setVisibility(str.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        v_clean_password.setOnClickListener(v -> etPassword.setText(null));

        view.findViewById(R.id.button).setOnClickListener(v -> onClickSubmit());

        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        viewModel.getRegisterSmsCode().observe(getViewLifecycleOwner(), this::onGetSmsCodeResourceChanged);
    }


    @Override
    public void onDestroy() {
        // Cancelling stops further ticks, so the timer no longer updates the button after the
        // fragment is destroyed.
        if (countDownTimer != null && isCountingDown) {
            countDownTimer.cancel();
            isCountingDown = false;
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throwing here means a missing callback shows up at attach time rather than as a silent
        // no-op on submit.
        if (context instanceof RegistrationCallback) {
            mListener = (RegistrationCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement RegistrationCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void onClickGetSmsCode() {
        // trimToNull turns blank input into null, which isBlank also rejects, so the length check
        // below never sees null.
        String mobile = StringUtils.trimToNull(etMobile.getText().toString());
        if (StringUtils.isBlank(mobile)) {
            ToastMessage.showText(requireActivity(), "请填写手机号");
            return;
        }

        // The number must be exactly 11 characters, all accepted by Utils.isNumber. For example,
        // "12345678901" passes, but "1234567890" (10 characters) or "1234567890a" is rejected.
        if (11 != mobile.length() || !Utils.isNumber(mobile)) {
            ToastMessage.showText(requireActivity(), "请输入正确的手机号码");
            return;
        }

        AlertDialog.Builder dia = new AlertDialog.Builder(requireActivity());
        dia.setTitle("确认手机号码");
        dia.setMessage(String.format(Locale.CHINA, "我们将发送验证码短信到这个手机号码:\n%s", mobile));
        // Only the positive button sends the request. The negative button just closes the dialog.
        dia.setPositiveButton("确定", (dialog1, which) -> reqSms());
        dia.setNegativeButton("取消", (dialog12, which) -> {
        });
        dia.show();

    }

    private void reqSms() {
        // Re-reads and trims the field rather than reusing the value checked in onClickGetSmsCode,
        // and stores it in mMobile.
        mMobile = StringUtils.trimToNull(etMobile.getText().toString());
        viewModel.setGetRegisterSmsCodeArgs(mMobile);
    }

    /**
     * The checks run in order and the first failure shows a toast and returns. The phone must be
     * non-blank with length 11, where only the length is checked. The SMS code must be non-blank
     * and at most 10 characters, and the password non-blank and at most 16 characters. For
     * example, a 16-character password passes and a 17-character one is rejected.
     */
    public void onClickSubmit() {
        mMobile = StringUtils.trimToNull(etMobile.getText().toString());
        if (StringUtils.isBlank(mMobile)) {
            ToastMessage.showText(requireActivity(), "请填写手机号");
            return;
        }

        if (11 != mMobile.length()) {
            ToastMessage.showText(requireActivity(), "请填写正确的手机号");
            return;
        }

        String smsCode = etSmsCode.getText().toString();
        if (StringUtils.isBlank(smsCode) || 10 < smsCode.length()) {
            ToastMessage.showText(requireActivity(), "请填写正确的短信验证码");
            return;
        }

        String password = etPassword.getText().toString();
        if (StringUtils.isBlank(password)) {
            ToastMessage.showText(requireActivity(), "请填写密码");
            return;
        }

        if (16 < password.length()) {
            ToastMessage.showText(requireActivity(), "密码长度不能超过18位");
            return;
        }

        // When the fragment is detached, a valid form is silently dropped.
        if (mListener != null)
            mListener.onMobileCompleted(mMobile, password, smsCode);
    }

    /**
     * A success with null or false data only closes the dialog, with no toast and no countdown.
     * Only true starts the countdown. An error shows resource.message in the toast.
     */
    private void onGetSmsCodeResourceChanged(Resource<Boolean> resource) {
        if (resource == null)
            return;
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                onSendSmsCodeCompleted();
                ToastMessage.showText(requireActivity(), "短信验证码已发送到你的手机，请注意查收");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_send_sms);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(requireActivity(), "发送验证码失败: " + resource.message);
        }
    }

    private void onSendSmsCodeCompleted() {
        // Blocks further code requests until onFinish makes the button clickable again.
        v_get_sms.setClickable(false);
        countDownTimer = new CountDownTimer(COUNT_DOWN_TIMER_MILLIS_IN_FUTURE, COUNT_DOWN_TIMER_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                isCountingDown = true;
                // Integer division truncates, so 59400 ms remaining shows as 59.
                int i = (int) (millisUntilFinished / 1000);

                v_get_sms.setText(getString(R.string.register_waiting_seconds, i));
            }

            @Override
            public void onFinish() {
                isCountingDown = false;

                v_get_sms.setText("获取短信验证码");
                v_get_sms.setClickable(true);

                // Clearing the reference makes onDestroy skip the cancel once the countdown has
                // run out.
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }
}
