/*
 * Builds a chat input bar from its inflated layout and keeps its paired controls in step: the
 * voice/keyboard toggle, text box versus hold-to-record button, the two emoji icons, and plus icon
 * versus send button, each pair shown one at a time by a showXxxFL helper. Click handlers, the
 * focus listener, the keyboard callback and afterTextChanged all drive those helpers and the
 * KPSwitch panel root, whose ViewSwitcher shows index 0 for the emoji click and index 1 for the
 * plus click. bind must run before any send, plus-item or record event, because those forward to
 * the listener it stores; bind also attaches keyboard tracking and fills the emoji pager.
 */
package com.evtemex.jy.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.util.ViewUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.evtemex.jy.R;
import com.evtemex.jy.media.emoji.EmojiIcon;
import com.evtemex.jy.media.emoji.EmojiList;
import com.evtemex.jy.ui.adapter.ChatExpPagerAdapter;
import com.evtemex.jy.utils.ListUtils;
import com.evtemex.jy.utils.Utils;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements TextWatcher so that each edit flips plus icon and send button, and receives
 * record-button touch events, which it relays to the bar listener unchanged.
 */
public class ChatBottomActionView extends LinearLayout implements TextWatcher, ChatAudioRecordButton.OnRecordButtonListener {

    private static final String tag = ChatBottomActionView.class.getSimpleName();

    /**
     * Assigned only in bind and dereferenced without a null check by the send, plus-item and
     * record callbacks, so those must not fire before bind.
     */
    private OnBottomBarListener mOnBottomBarListener;

    /**
     * KPSwitch-managed panel container; its VISIBLE state is what the emoji and plus handlers test
     * to choose between opening the panel and only switching its page.
     */
    private KPSwitchPanelLinearLayout mPanelRoot;
    private ViewSwitcher mPanelSwitcher;
    private View mEmojiPanel;
    private View mPlusPanel;

    private ViewPager mEmojiViewPager;

    /**
     * vs_voice_0 leads to keyboard text mode and vs_voice_1 to voice mode; showVoiceControlsFL
     * keeps exactly one of them visible.
     */
    private View mVoiceControlBtn1;
    private View mVoiceControlBtn2;

    private View mBarView;

    // 录音button
    private ChatAudioRecordButton mVoiceBtn;

    // 编辑框
    private EditText mEdit;

    // 表情ICON
    private View mEmoji0;
    private View mEmoji1;

    // 加号ICON 发送按钮
    private View mPlusIv;
    private View mSendBtn;

    // 构造器
    public ChatBottomActionView(Context context) {
        this(context, null);
    }

    public ChatBottomActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as root makes the views looked up below children of this bar; listeners
     * are wired here, but anything that reaches mOnBottomBarListener still needs bind.
     */
    public ChatBottomActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate 底部栏布局并挂到当前 View 下
        LayoutInflater.from(context).inflate(R.layout.chat_bottom_bar_layout, this);

        mPanelRoot = findViewById(R.id.panel_root);
        mBarView = findViewById(R.id.bottom_bar_layout);
        mPanelSwitcher = mPanelRoot.findViewById(R.id.panelSwitcher);
        mEmojiPanel = mPanelRoot.findViewById(R.id.sub_panel_1);
        mPlusPanel = mPanelRoot.findViewById(R.id.sub_panel_2);
        mEmojiViewPager = mEmojiPanel.findViewById(R.id.emoji_pager);

        mVoiceControlBtn1 = findViewById(R.id.vs_voice_0);
        mVoiceControlBtn2 = findViewById(R.id.vs_voice_1);
        mVoiceBtn = findViewById(R.id.send_voice_btn);
        mEdit = findViewById(R.id.send_edt);
        mEmoji0 = findViewById(R.id.vs_emoji_0);
        mEmoji1 = findViewById(R.id.vs_emoji_1);
        mPlusIv = findViewById(R.id.plus_iv);
        mSendBtn = findViewById(R.id.send_btn);

        // 事件
        mVoiceBtn.setOnRecordCompletedListener(this);
        mVoiceBtn.setOnClickListener(v -> mVoiceBtn.setOnClickListener(null));

        bindOnClickEvent();
    }

    // 在两个语音切换按钮中显示指定的一个
    private void showVoiceControlsFL(int id) {
        // An id matching neither button leaves both visibilities as they are; the other three show
        // helpers follow the same rule.
        if (R.id.vs_voice_0 == id) {
            mVoiceControlBtn2.setVisibility(GONE);
            mVoiceControlBtn1.setVisibility(VISIBLE);
        } else if (R.id.vs_voice_1 == id) {
            mVoiceControlBtn1.setVisibility(GONE);
            mVoiceControlBtn2.setVisibility(VISIBLE);
        }
    }

    // 更新 ImageView 为 Button 或 相反
    private void showPlusIvSendBtnFL(int id) {
        if (R.id.plus_iv == id) {
            mSendBtn.setVisibility(GONE);
            mPlusIv.setVisibility(VISIBLE);
        } else if (R.id.send_btn == id) {
            mPlusIv.setVisibility(GONE);
            mSendBtn.setVisibility(VISIBLE);
        }
    }

    /**
     * vs_emoji_1 is shown while the emoji panel has been opened from vs_emoji_0, and every path
     * that leaves the emoji panel puts vs_emoji_0 back.
     */
    private void showEmojiFL(int id) {
        if (R.id.vs_emoji_0 == id) {
            mEmoji1.setVisibility(GONE);
            mEmoji0.setVisibility(VISIBLE);
        } else if (R.id.vs_emoji_1 == id) {
            mEmoji0.setVisibility(GONE);
            mEmoji1.setVisibility(VISIBLE);
        }
    }

    /**
     * getInputWhich reads this pair back to report the current mode.
     */
    private void showInputFL(int id) {
        if (R.id.send_voice_btn == id) {
            mEdit.setVisibility(GONE);
            mVoiceBtn.setVisibility(VISIBLE);
        } else if (R.id.send_edt == id) {
            mVoiceBtn.setVisibility(GONE);
            mEdit.setVisibility(VISIBLE);
        }
    }

    // 当前使用的是语音还是文本
    public String getInputWhich() {
        // The text box is checked first; if both are GONE the result is "", and setDefault treats
        // anything other than "voice" as text mode.
        if (mEdit.getVisibility() == VISIBLE) {
            return "text";
        } else if (mVoiceBtn.getVisibility() == VISIBLE) {
            return "voice";
        }
        return "";
    }

    // 绑定所有事件
    private void bindOnClickEvent() {
        // Keyboard toggle: back to the text box, with send shown only if text already exists,
        // since no text change fires here to flip it, then raise the keyboard through KPSwitch so
        // it coordinates with the panel.
        mBarView.findViewById(R.id.vs_voice_0).setOnClickListener(v -> {
            showVoiceControlsFL(R.id.vs_voice_1);
            showInputFL(R.id.send_edt);
            if (!isInputEmpty()) {
                showPlusIvSendBtnFL(R.id.send_btn);
            }
            KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEdit);
        });

        mBarView.findViewById(R.id.vs_voice_1).setOnClickListener(v -> {
            // 先隐藏panel面板
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);

            showPlusIvSendBtnFL(R.id.plus_iv);
            showVoiceControlsFL(R.id.vs_voice_0);
            showEmojiFL(R.id.vs_emoji_0);
            showInputFL(R.id.send_voice_btn);
        });

        // Focus shows the voice toggle; losing focus resets the emoji icon so it never stays in
        // its panel-open state.
        mEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showVoiceControlsFL(R.id.vs_voice_1);
            } else {
                showEmojiFL(R.id.vs_emoji_0);
            }
        });

        mEdit.addTextChangedListener(this);

        // Emoji icon: switch to text mode, focus the box, then show page 0, opening the panel
        // first only when it is hidden.
        mBarView.findViewById(R.id.vs_emoji_0).setOnClickListener(v -> {
            showVoiceControlsFL(R.id.vs_voice_1);
            showEmojiFL(R.id.vs_emoji_1);
            showInputFL(R.id.send_edt);

            mEdit.requestFocus();
            if (!isInputEmpty()) {
                showPlusIvSendBtnFL(R.id.send_btn);
            }

            // Panel already up, for example on the plus page: just flip to page 0 without
            // reopening it.
            if (mPanelRoot.getVisibility() == VISIBLE) {
                // 点击表情按钮，直接显示表情panel
                mPanelSwitcher.setDisplayedChild(0);
            } else {
                KPSwitchConflictUtil.showPanel(mPanelRoot);
                mPanelSwitcher.setDisplayedChild(0);
            }
        });

        // Second emoji icon: leaves the emoji panel and returns to the keyboard, restoring send if
        // the box holds text.
        mBarView.findViewById(R.id.vs_emoji_1).setOnClickListener(v -> {
            showVoiceControlsFL(R.id.vs_voice_1);
            showEmojiFL(R.id.vs_emoji_0);
            showInputFL(R.id.send_edt);
            if (!isInputEmpty()) {
                showPlusIvSendBtnFL(R.id.send_btn);
            }
            KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEdit);
        });

        // Plus icon acts as a toggle in three cases: panel hidden opens it on page 1; panel up on
        // another page switches to page 1; panel up with the plus page visible returns to the
        // keyboard.
        mBarView.findViewById(R.id.plus_iv).setOnClickListener(v -> {
            showVoiceControlsFL(R.id.vs_voice_1);
            showEmojiFL(R.id.vs_emoji_0);
            showInputFL(R.id.send_edt);

            // 1、失去焦点，并隐藏键盘。
            mEdit.clearFocus();
            KeyboardUtil.hideKeyboard(mEdit);
            // 2、显示对应的布局。
            if (mPanelRoot.getVisibility() == VISIBLE) {
                if (mPlusPanel.getVisibility() == VISIBLE) {
                    // 加号面板已显示时，切换回键盘
                    KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEdit);
                } else {
                    mPanelSwitcher.setDisplayedChild(1);
                }
            } else {
                KPSwitchConflictUtil.showPanel(mPanelRoot);
                mPanelSwitcher.setDisplayedChild(1);
                // Focus is cleared again after opening the panel so the box does not keep focus
                // while the plus page shows.
                mEdit.clearFocus();
            }
        });

        mBarView.findViewById(R.id.send_btn).setOnClickListener(v -> mOnBottomBarListener.onClickSendButton());

        mEmojiPanel.findViewById(R.id.tv_emoji).setOnClickListener(v -> {
            mEmojiViewPager.setCurrentItem(0);
        });

        mEmojiPanel.findViewById(R.id.btn_del).setOnClickListener(v -> {
            Utils.backspace(mEdit);
        });

        // 加号面板点击事件
        mPlusPanel.findViewById(R.id.send_img_tv).setOnClickListener(v -> mOnBottomBarListener.onClickChatBottomPanelPlusItem(v, 0));
        mPlusPanel.findViewById(R.id.tv_capture).setOnClickListener(v -> mOnBottomBarListener.onClickChatBottomPanelPlusItem(v, 1));
        // The int passed is the item code: 0 for send_img_tv, 1 for tv_capture, 2 for
        // tv_red_packet.
        mPlusPanel.findViewById(R.id.tv_red_packet).setOnClickListener(v -> mOnBottomBarListener.onClickChatBottomPanelPlusItem(v, 2));

    }

    // 绑定回调
    public void bind(AppCompatActivity activity, OnBottomBarListener onBottomBarListener) {

        // Rejecting null here matches the handlers that call the listener without checking it.
        if (onBottomBarListener == null) {
            throw new RuntimeException("请设置OnBottomBarListener");
        }

        this.mOnBottomBarListener = onBottomBarListener;

        // 绑定键盘显示事件
        KeyboardUtil.attach(activity, mPanelRoot, this::onKeyboardShow);
        // 绑定占位事件
        checkHandleByPlaceholder(activity);

        // 根据屏幕大小与EmojiIcon大小计算出需要的个数
        int emojiRowCount = (int) (Utils.getScreenWidth(getContext()) / Utils.dipToPx(getResources(), 48));

        // Pages hold three rows of emojiRowCount icons, the screen width divided by 48dp
        // truncated; e.g. a 1080px screen where 48dp is 144px gives 7.5, cut to 7, so 21 icons per
        // page.
        List<List<EmojiIcon>> pages = ListUtils.partition(EmojiList.getItems(), 3 * emojiRowCount);

        // Uses the activity's support fragment manager, which is why bind requires an
        // AppCompatActivity.
        ChatExpPagerAdapter chatExpPagerAdapter = new ChatExpPagerAdapter(activity.getSupportFragmentManager(), pages);

        mEmojiViewPager.setAdapter(chatExpPagerAdapter);

    }

    /**
     * Only the keyboard-shown case acts; when it hides, nothing changes here. Send replaces plus
     * only if text exists, otherwise the plus/send pair is left alone.
     */
    private void onKeyboardShow(boolean isShowing) {
        if (isShowing) {
            // 显示表情图标
            showEmojiFL(R.id.vs_emoji_0);
            // 显示手机录音按钮
            showVoiceControlsFL(R.id.vs_voice_1);
            // 显示 发送按钮
            if (!isInputEmpty()) {
                showPlusIvSendBtnFL(R.id.send_btn);
            }
        }
    }

    /**
     * Restores a saved mode and draft. The draft is set first so isInputEmpty sees it, and setting
     * it fires afterTextChanged, which already flips plus/send. A which of null or anything but
     * "voice" selects text mode; voice mode forces the plus icon even with a draft present.
     */
    public void setDefault(String which, String defaultInput) {

        XLog.d(tag, "default which - " + which);
        XLog.d(tag, "defaultInput - " + defaultInput);

        if (! TextUtils.isEmpty(defaultInput)) {
            setTextInputContent(defaultInput);
        }

        if (StringUtils.equals("voice", which)) {
            showVoiceControlsFL(R.id.vs_voice_0);
            showInputFL(R.id.send_voice_btn);
            showEmojiFL(R.id.vs_emoji_0);
            showPlusIvSendBtnFL(R.id.plus_iv);

        } else {
            showVoiceControlsFL(R.id.vs_voice_1);
            showInputFL(R.id.send_edt);
            showEmojiFL(R.id.vs_emoji_0);
            // 输入框有字符时显示发送按钮
            if (!isInputEmpty()) {
                showPlusIvSendBtnFL(R.id.send_btn);
            }
        }
    }

    // 清除输入框内容
    public void clearTextInputContent() {
        // Emptying the box fires afterTextChanged, which brings the plus icon back.
        mEdit.setText(null);
    }

    public void setTextInputContent(String content) {
        mEdit.setText(content);
    }

    public String getTextInputContent() {
        return mEdit.getText().toString();
    }

    // 在输入框末尾追加一个表情
    public void appendTextInputContent(EmojiIcon icon) {
        // Appends at the end of the text regardless of cursor position; the watcher then shows the
        // send button.
        mEdit.append(icon.surrogates);
    }

    // 判断编辑框中内容是否为空
    private boolean isInputEmpty() {
        // True for null or zero-length text; every plus/send decision in this class goes through
        // here.
        return TextUtils.isEmpty(mEdit.getText());
    }

    // 点击了面板后，点击了外部
    public void onTouchOutSide() {
        // 点击其他区域，隐藏 emoji panel
        showEmojiFL(R.id.vs_emoji_0);
        // 隐藏键盘，隐藏 panel
        KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
    }

    // 判断是否显示了面板
    public boolean isPanelShowing() {
        // Only VISIBLE counts, so the INVISIBLE state set by the placeholder touch listener reads
        // as not showing.
        return mPanelRoot.getVisibility() == VISIBLE;
    }

    // 隐藏键盘和Panel
    public void hidePanelAndKeyboard() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
    }


    // 内容根布局是否设置了 fitsSystemWindows
    private static boolean isFitsSystemWindows(Activity activity) {
        // Reads the first child of the content frame, so the activity must already have set its
        // content view.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getFitsSystemWindows();
    }

    private void checkHandleByPlaceholder(Activity activity) {
        // 由占位处理时，手指在输入框抬起后将 panel 设为不可见
        if (KPSwitchConflictUtil.isHandleByPlaceholder(ViewUtil.isFullScreen(activity), ViewUtil.isTranslucentStatus(activity), isFitsSystemWindows(activity))) {
            // Installed only when KPSwitch reports the panel is handled by a placeholder for this
            // window's full-screen, translucent-status and fitsSystemWindows state.
            mEdit.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mPanelRoot.setVisibility(INVISIBLE);
                    // Returning false keeps the EditText's own touch handling (cursor, keyboard)
                    // after the panel is hidden.
                    return false;
                }
                return false;
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including setText from code, so plus/send always tracks whether
        // the box is empty.
        if (isInputEmpty()) {
            showPlusIvSendBtnFL(R.id.plus_iv);
        } else {
            showPlusIvSendBtnFL(R.id.send_btn);
        }
    }

    // 让录音Button重置状态
    public void reset() {
        mVoiceBtn.reset();
    }

    @Override
    public void onRecordButtonTouchDown() {
        // Record-button touches pass straight to the bar listener; the in-button flag lets it tell
        // a release inside from one outside.
        mOnBottomBarListener.onBottomBarStartRecord();
    }

    @Override
    public void onRecordButtonTouchMove(boolean isInButton) {
        mOnBottomBarListener.onBottomBarTouchMoved(isInButton);
    }

    @Override
    public void onRecordButtonTouchUp(boolean isInButton) {
        mOnBottomBarListener.onBottomBarStopRecord(isInButton);
    }

    /**
     * External stop (logged as a forced stop on timeout): only the button is reset; no listener
     * callback fires.
     */
    public void onRecordStop() {
        mVoiceBtn.reset();
        XLog.d(tag, "录制超时，强制停止");
    }

    // 底部栏事件回调
    public interface OnBottomBarListener {

        // 点击发送按钮
        void onClickSendButton();

        // 开始录制
        void onBottomBarStartRecord();

        // touch move
        void onBottomBarTouchMoved(boolean inButton);

        // touch up
        void onBottomBarStopRecord(boolean inButton);

        // 加号下面的动作
        void onClickChatBottomPanelPlusItem(View v, int type);

        // 音频录制完成
        void onAudioRecordCompleted(File audioFile);
    }
}
