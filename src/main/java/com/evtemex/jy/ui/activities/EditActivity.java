/*
 * A single-field text editor that returns its result to the caller. A caller fills an Intent
 * through one of the open overloads, and onCreate reads those extras into fields. initView then
 * applies them to the EditText and the length counter, and onClickCompleted checks the text before
 * handing it back. The overloads differ only in whether an input type and a minimum length are
 * sent; extras that are left out are read as TYPE_CLASS_TEXT and 0. The caller's key passes
 * through unchanged and returns in EXTRA_KEY, with the edited text in EXTRA_TEXT, under RESULT_OK.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.xlog.XLog;

import java.util.Locale;

public class EditActivity extends BaseActivity {
  private static final String tag = "EditActivity";
  /**
   * Extra names shared only by the open overloads and onCreate, so an Intent for this screen is
   * built through open.
   */
  private static final String ARG_EDIT_TITLE = "ARG_EDIT_TITLE";
  private static final String ARG_KEY = "ARG_KEY";
  private static final String ARG_INPUT_TYPE = "ARG_INPUT_TYPE";
  private static final String ARG_TEXT = "ARG_TEXT";
  private static final String ARG_TIP_TEXT = "ARG_TIP_TEXT";
  private static final String ARG_MAX_LENGTH = "ARG_MAX_LENGTH";
  private static final String ARG_MIN_LENGTH = "ARG_MIN_LENGTH";
  private static final String ARG_SINGLE_LINE = "ARG_SINGLE_LINE";
  private static final String ARG_TEXT_LINE = "ARG_TEXT_LINE";
  private static final String ARG_ALLOW_EMPTY = "ARG_ALLOW_EMPTY";

  public static final String EXTRA_KEY = "EXTRA_KEY";
  public static final String EXTRA_TEXT = "EXTRA_TEXT";

  private TextView title;
  private EditText editText;
  private TextView tv_tip;
  private TextView tv_remain;

  private String editTitle;
  private String key;
  /**
   * Starts as plain text so the field still gets a usable input type when the Intent is null and
   * no extras are read.
   */
  private int inputType = InputType.TYPE_CLASS_TEXT;
  private String text;
  private String tipText;
  /**
   * maxLength feeds both the LengthFilter and the counter's denominator; a minLength of 0 or less
   * switches the minimum check in onClickCompleted off.
   */
  private int maxLength;
  private int minLength;
  private boolean allowEmpty;

  /**
   * Sends neither an input type nor a minimum length, so the editor uses TYPE_CLASS_TEXT and skips
   * the minimum check; the result returns to the given activity under requestCode.
   */
  public static void open(Activity activity, int requestCode, String title, String key, String text,
                          String tip, int maxLength, boolean singleLine,
                          int textLine, boolean allowEmpty) {
    Intent intent = new Intent(activity, EditActivity.class);
    intent.putExtra(ARG_EDIT_TITLE, title);
    intent.putExtra(ARG_KEY, key);
    intent.putExtra(ARG_TEXT, text);
    intent.putExtra(ARG_TIP_TEXT, tip);
    intent.putExtra(ARG_MAX_LENGTH, maxLength);
    intent.putExtra(ARG_SINGLE_LINE, singleLine);
    intent.putExtra(ARG_TEXT_LINE, textLine);
    intent.putExtra(ARG_ALLOW_EMPTY, allowEmpty);
    activity.startActivityForResult(intent, requestCode);
  }

  public static void open(Activity activity, int requestCode, String title, String key, int inputType,
                          String text, String tip, int maxLength, boolean singleLine,
                          int textLine, boolean allowEmpty) {
    Intent intent = new Intent(activity, EditActivity.class);
    intent.putExtra(ARG_EDIT_TITLE, title);
    intent.putExtra(ARG_KEY, key);
    intent.putExtra(ARG_INPUT_TYPE, inputType);
    intent.putExtra(ARG_TEXT, text);
    intent.putExtra(ARG_TIP_TEXT, tip);
    intent.putExtra(ARG_MAX_LENGTH, maxLength);
    intent.putExtra(ARG_SINGLE_LINE, singleLine);
    intent.putExtra(ARG_TEXT_LINE, textLine);
    intent.putExtra(ARG_ALLOW_EMPTY, allowEmpty);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Like the first overload but also sends minLength, so completing is refused while the text is
   * shorter than it.
   */
  public static void open(Activity activity, int requestCode, String title, String key, String text,
                          String tip, int maxLength, int minLength, boolean singleLine,
                          int textLine, boolean allowEmpty) {
    Intent intent = new Intent(activity, EditActivity.class);
    intent.putExtra(ARG_EDIT_TITLE, title);
    intent.putExtra(ARG_KEY, key);
    intent.putExtra(ARG_TEXT, text);
    intent.putExtra(ARG_TIP_TEXT, tip);
    intent.putExtra(ARG_MAX_LENGTH, maxLength);
    intent.putExtra(ARG_MIN_LENGTH, minLength);
    intent.putExtra(ARG_SINGLE_LINE, singleLine);
    intent.putExtra(ARG_TEXT_LINE, textLine);
    intent.putExtra(ARG_ALLOW_EMPTY, allowEmpty);
    activity.startActivityForResult(intent, requestCode);
  }

  public static void open(Activity activity, int requestCode, String title, String key, int inputType,
                          String text, String tip, int maxLength, int minLength, boolean singleLine,
                          int textLine, boolean allowEmpty) {
    Intent intent = new Intent(activity, EditActivity.class);
    intent.putExtra(ARG_EDIT_TITLE, title);
    intent.putExtra(ARG_KEY, key);
    intent.putExtra(ARG_INPUT_TYPE, inputType);
    intent.putExtra(ARG_TEXT, text);
    intent.putExtra(ARG_TIP_TEXT, tip);
    intent.putExtra(ARG_MAX_LENGTH, maxLength);
    intent.putExtra(ARG_MIN_LENGTH, minLength);
    intent.putExtra(ARG_SINGLE_LINE, singleLine);
    intent.putExtra(ARG_TEXT_LINE, textLine);
    intent.putExtra(ARG_ALLOW_EMPTY, allowEmpty);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit);
    setupBackButton();
    title = setupTitle();
    setMenu1Text(R.string.action_completed, v -> onClickCompleted());
    editText = findViewById(R.id.et_text);
    tv_tip = findViewById(R.id.tv_tip);
    tv_remain = findViewById(R.id.tv_remain);
    // Extras must be read before initView, because initView applies them to the views.
    Intent intent = getIntent();
    if (intent != null) {
      editTitle = intent.getStringExtra(ARG_EDIT_TITLE);
      key = intent.getStringExtra(ARG_KEY);
      inputType = intent.getIntExtra(ARG_INPUT_TYPE, InputType.TYPE_CLASS_TEXT);
      text = intent.getStringExtra(ARG_TEXT);
      tipText = intent.getStringExtra(ARG_TIP_TEXT);
      maxLength = intent.getIntExtra(ARG_MAX_LENGTH, 0);
      minLength = intent.getIntExtra(ARG_MIN_LENGTH, 0);
      // A multi-line request with zero lines is raised to one, and that value is then logged.
      boolean singleLine = intent.getBooleanExtra(ARG_SINGLE_LINE, true);
      int textLine = intent.getIntExtra(ARG_TEXT_LINE, 1);
      allowEmpty = intent.getBooleanExtra(ARG_ALLOW_EMPTY, true);

      if (!singleLine && textLine == 0) {
        textLine = 1;
      }
      XLog.d(tag, "textLine - {}", textLine);
    }
    initView();
  }

  private void initView() {
    if (!TextUtils.isEmpty(editTitle)) {
      // editTitle is the template's single argument; when it is null or empty, the title keeps the
      // text setupTitle gave it.
      title.setText(String.format(getString(R.string.title_activity_edit_template), editTitle));
    }
    editText.setInputType(inputType);
    editText.setText(text);
    // Replaces any filters from the layout with a single length limit, so typed or pasted text
    // beyond maxLength characters is cut off.
    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length over the cap; for example, 7 characters with a maxLength of 20
        // reads 7/20.
        tv_remain.setText(String.format("%s/%s", s.length(), maxLength));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // Puts the cursor after the prefilled text.
    editText.setSelection(editText.getText().length());
    tv_tip.setText(tipText);
    // Sets the counter once for the prefilled text, because the watcher was added after setText
    // and only fires on later edits.
    tv_remain.setText(String.format("%s/%s", editText.getText().length(), maxLength));
  }

  private void onClickCompleted() {
    // Empty means zero characters, so text made only of spaces passes; the error appears on the
    // field and no result is set.
    if (!allowEmpty && editText.length() == 0) {
      editText.setError("不能为空");
      return;
    }
    // With a minLength of 6, five characters show a toast and keep the screen open, while six
    // characters pass.
    if (minLength > 0 && editText.getText().length() < minLength) {
      ToastMessage.showText(this, String.format(Locale.CANADA, "长度必须大于%d", minLength));
      return;
    }

    // Reached only after both checks pass; finish right after setResult delivers RESULT_OK with
    // the key and the text.
    Intent intent = new Intent();
    intent.putExtra(EXTRA_KEY, key);
    // The extra is put as a String, so receivers read it with getStringExtra.
    intent.putExtra(EXTRA_TEXT, editText.getText().toString());
    setResult(RESULT_OK, intent);
    finish();
  }
}
