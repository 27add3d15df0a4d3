/*
 * Shows the user's daily check-in status, rewards, streak length and wealth value, and lets the
 * user submit a check-in. onCreate observes two UserViewModel streams: one loads the current
 * check-in detail and one reports the result of a submitted check-in. Both streams feed
 * updateView, which shows either the check-in button or the checked-in panel depending on whether
 * checkInDate is blank.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.dto.CheckInDetail;
import com.evtemex.jy.dto.CheckInResult;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.apache.commons.lang3.StringUtils;

public class CheckInActivity extends BaseActivity {
    private UserViewModel myViewModel;
    private ProgressDialog dialog;

    /**
     * Holds the last detail that was displayed. A check-in result is merged into this object
     * rather than replacing it.
     */
    private CheckInDetail mCheckInDetail;

    private View ll_checkIn;
    private TextView tv_wealth_val;
    private Button btnCheckIn;
    private TextView tv_reward_val;
    private TextView tv_reward_ext_val;
    private TextView tv_continuous_days;

    /**
     * Nothing opens when the fragment has no host activity.
     */
    public static void open(Fragment fragment) {
        if (fragment.getActivity() != null) {
            open(fragment.getActivity());
        }
    }

    public static void open(Activity context) {
        context.startActivity(new Intent(context, CheckInActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_in);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        ll_checkIn = findViewById(R.id.ll_checkin);
        tv_wealth_val = findViewById(R.id.tv_sys_val);
        btnCheckIn = findViewById(R.id.btn_check_in);
        tv_reward_val = findViewById(R.id.tv_reward_val);
        tv_reward_ext_val = findViewById(R.id.tv_reward_ext_val);
        tv_continuous_days = findViewById(R.id.tv_continusous_days);

        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        myViewModel.loadMyCheckInInfo().observe(this, this::onLoadMyCheckInInfoResourceChanged);
        myViewModel.addCheckIn().observe(this, this::onAddCheckInResourceChanged);
    }

    /**
     * The current wall-clock time in milliseconds is the only argument passed to the check-in
     * request.
     */
    public void addCheckInBtn(View view) {
        myViewModel.setCheckInArgs(System.currentTimeMillis());
    }

    /**
     * Errors here show the raw message, while load errors below wrap it in error_msg_format.
     */
    public void onAddCheckInResourceChanged(Resource<CheckInResult> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            updateView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting_checkin);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(CheckInActivity.this, resource.message);
        }
    }

    public void onLoadMyCheckInInfoResourceChanged(Resource<CheckInDetail> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            updateView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(CheckInActivity.this, getString(R.string.error_msg_format, resource.message));
        }
    }

    /**
     * Six fields of the result are copied into the detail kept from the last load, and the screen
     * is redrawn through the detail overload. A null result leaves the screen unchanged.
     */
    private void updateView(CheckInResult result) {
        if (result != null) {
            mCheckInDetail.checkInDate = result.checkInDate;
            mCheckInDetail.continuousDays = result.continuousDays;
            mCheckInDetail.logTime = result.logTime;
            mCheckInDetail.rewardVal = result.rewardVal;
            mCheckInDetail.rewardExtVal = result.rewardExtVal;
            mCheckInDetail.wealthVal = result.wealthVal;

            updateView(mCheckInDetail);
        }
    }

    /**
     * A non-blank checkInDate means today's check-in is done, so the panel is shown and the button
     * hidden. INVISIBLE keeps the hidden view's layout space, so the screen does not shift.
     */
    private void updateView(CheckInDetail detail) {
        if (detail != null) {
            mCheckInDetail = detail;

            tv_reward_val.setText(getString(R.string.check_in_reward_val_format, mCheckInDetail.rewardVal));
            tv_reward_ext_val.setText(getString(R.string.check_in_reward_ext_val_format, mCheckInDetail.rewardExtVal));
            tv_continuous_days.setText(getString(R.string.check_in_continuous_days_format, mCheckInDetail.continuousDays));
            tv_wealth_val.setText(String.valueOf(detail.wealthVal));

            if (StringUtils.isNotBlank(detail.checkInDate)) {
                ll_checkIn.setVisibility(View.VISIBLE);
                btnCheckIn.setVisibility(View.INVISIBLE);
            } else {
                ll_checkIn.setVisibility(View.INVISIBLE);
                btnCheckIn.setVisibility(View.VISIBLE);
            }

            btnCheckIn.setEnabled(true);
        }
    }
}
