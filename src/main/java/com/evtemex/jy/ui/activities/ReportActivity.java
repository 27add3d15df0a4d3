/*
 * Lets the user report another user. open() passes the reported user's id and nickname, the screen
 * shows the nickname, and a non-blank reason is sent through ReportViewModel. The single observed
 * result closes the screen on a true answer. Otherwise the screen stays open with a toast, so the
 * user can edit the reason and submit again.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.ReportViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.apache.commons.lang3.StringUtils;

/**
 * Reports a user (userId, nickname) with a reason written by the reporter.
 */
public class ReportActivity extends BaseActivity {

    private ProgressDialog dialog;

    private EditText etContent;

    /**
     * The reported user's id from EXTRA_PARAM1, sent with every submission.
     */
    private String userId;

    private ReportViewModel viewModel;

    public static void open(Activity activity, String userId, String nickname) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        intent.putExtra(Intents.EXTRA_PARAM2, nickname);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        setupBackButton();
        setupTitle("举报");

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        userId = getIntent().getStringExtra(Intents.EXTRA_PARAM1);
        // The nickname is only shown after the report label; it is never sent.
        String nickname = getIntent().getStringExtra(Intents.EXTRA_PARAM2);
        ((TextView) findViewById(R.id.tv_nickname)).setText("举报用户：" + nickname);

        etContent = findViewById(R.id.et_content);
        findViewById(R.id.button).setOnClickListener(v -> onClickSubmit());

        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        viewModel.submitReport().observe(this, this::onReportResourceChanged);
    }

    private void onClickSubmit() {
        // trimToNull turns "" and whitespace-only input into null, so the check below refuses
        // both. "  spam " is sent as "spam".
        String content = StringUtils.trimToNull(etContent.getText().toString());
        if (StringUtils.isBlank(content)) {
            ToastMessage.showText(this, "请填写举报原因");
            return;
        }
        // The first value is sent as the reported user's id (AppRepository.report).
        viewModel.setReportArgs(userId, content);
    }

    private void onReportResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // Only a non-null true counts as success, and the null check comes before unboxing. A
            // false or null answer shows the failure toast and keeps the screen open.
            if (resource.data != null && resource.data) {
                ToastMessage.showText(this, "举报成功，我们会尽快处理");
                finish();
            } else {
                ToastMessage.showText(this, "举报失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            // ERROR appends the resource message to the failure text and keeps the input for
            // another try.
            ToastMessage.showText(this, "举报失败: " + resource.message);
        }
    }
}
