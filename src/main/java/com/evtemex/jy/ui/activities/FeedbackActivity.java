/*
 * Collects free-text feedback and submits it through FeedbackViewModel. The text watcher enables
 * the submit button only for non-blank text, and onClickSubmit checks the text again before
 * passing it to setFeedbackArgs. The activity then reacts to each Resource that submitFeedback()
 * emits, showing a modal progress dialog while loading and closing the screen only on a successful
 * true result.
 */
package com.evtemex.jy.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.FeedbackViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.ui.widget.TextWatcherAdapter;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.apache.commons.lang3.StringUtils;

public class FeedbackActivity extends BaseActivity {
  private EditText et_feedback;
  private Button buttonSubmit;

  private FeedbackViewModel viewModel;

  private ProgressDialog dialog;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);

    setupBackButton();
    setupTitle();
    et_feedback = findViewById(R.id.et_feedback);
    buttonSubmit = findViewById(R.id.button_submit);
    dialog = new ProgressDialog(this);
    dialog.setCanceledOnTouchOutside(false);

    et_feedback.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        // Blank means empty or only whitespace, so spaces alone leave the button disabled.
        buttonSubmit.setEnabled(StringUtils.isNotBlank(s.toString()));
      }
    });

    buttonSubmit.setOnClickListener(this::onClickSubmit);

    viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
    viewModel.submitFeedback().observe(this, this::onSubmitFeedbackResourceChanged);
  }

  public void onSubmitFeedbackResourceChanged(Resource<Boolean> resource) {
    if (resource == null) {
      return;
    }

    // A SUCCESS whose data is null or false counts as a failure: a toast is shown and the screen
    // stays open so the user can retry.
    if (Status.SUCCESS.equals(resource.status)) {
      dialog.dismiss();
      if (resource.data != null && resource.data) {
        ToastMessage.showText(this, "提交成功，谢谢。");
        finish();
      } else {
        ToastMessage.showText(this, "提交失败");
      }
    } else if (Status.LOADING.equals(resource.status)) {
      dialog.setMessage(R.string.progress_message_submitting);
      dialog.show();
    } else if (Status.ERROR.equals(resource.status)) {
      dialog.dismiss();
      ToastMessage.showErrorText(this, resource);
    }
  }

  public void onClickSubmit(View view) {
    final String content = et_feedback.getText().toString();
    if (StringUtils.isBlank(content)) {
      ToastMessage.showText(this, "请填写反馈/意见内容");
      return;
    }
    // Compares the length in UTF-16 chars against 250, after the blank check has already rejected
    // empty input.
    if (content.length() > 250) {
      ToastMessage.showText(this, "填写内容不能超过250个字");
      return;
    }

    viewModel.setFeedbackArgs(content);
  }
}
