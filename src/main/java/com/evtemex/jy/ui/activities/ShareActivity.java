/*
 * Lets the user share the app to two share targets, session and timeline, and shows the reward for
 * each. A click on an icon or a pick from the bottom menu only sets the share type on the
 * AppViewModel. The share-info LiveData then emits LOADING, SUCCESS or ERROR, and on a new SUCCESS
 * the returned URL goes to WxProxy; the share is logged only when WxProxy reports success. A
 * second LiveData carries the reward amounts for the two reward TextViews, and both observers show
 * and dismiss the same ProgressDialog.
 */
package com.evtemex.jy.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.content.ShareHelper;
import com.evtemex.jy.dto.ShareAppReward;
import com.evtemex.jy.dto.ShareInfo;
import com.evtemex.jy.services.MyIntentService;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.AppViewModel;
import com.evtemex.jy.ui.widget.BottomMenuDialog;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.jy.wx.WxProxy;
import com.evtemex.xlog.XLog;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ShareActivity extends BaseActivity implements BottomMenuDialog.OnBottomMenuListener {
    private final static String TAG = "ShareActivity";
    private static final String SHARE_TYPE_WX_SESSION = "wx_session";
    private static final String SHARE_TYPE_WX_TIMELINE = "wx_timeline";
    private AppViewModel appViewModel;
    private TextView tvRewardText1;
    private TextView tvRewardText2;
    private ProgressDialog dialog;
    private WxProxy wxProxy;
    /**
     * Set only in onCreate and compared by identity, not equals, in onLoadShareInfoCompleted, so
     * only a different ShareInfo object gets through.
     */
    private ShareInfo deliveredShareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        // The dialog cannot be closed by touching outside it; only a SUCCESS or ERROR emission
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        tvRewardText1 = findViewById(R.id.tv_reward_text);
        tvRewardText2 = findViewById(R.id.tv_reward_text2);
        View ivWxSession = findViewById(R.id.iv_share_wx_session);
        ivWxSession.setOnClickListener(v -> onClickWxSessionShare());
        View ivWxTimeline = findViewById(R.id.iv_share_wx_timeline);
        ivWxTimeline.setOnClickListener(v -> onClickWxTimelineShare());
        View btnShare = findViewById(R.id.button_share);
        btnShare.setOnClickListener(v -> onClickShareBtn());

        wxProxy = new WxProxy(this);

        appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        // Each emission of the reward resource goes to onLoadShareRewardResourceChanged for as
        // long as this activity's lifecycle is active.
        appViewModel.loadShareAppReward().observe(this, this::onLoadShareRewardResourceChanged);
        LiveData<Resource<ShareInfo>> shareInfo = appViewModel.loadShareInfo();
        // The current value is read before observe is attached because LiveData hands this same
        // object to the new observer at once; keeping it lets onLoadShareInfoCompleted tell it
        // apart from a later load.
        Resource<ShareInfo> current = shareInfo.getValue();
        if (current != null && Status.SUCCESS.equals(current.status)) {
            deliveredShareInfo = current.data;
        }
        shareInfo.observe(this, this::onLoadShareInfoResourceChanged);
    }

    @Override
    public void onBottomMenuItemSelected(int menuId, int which) {
        // which is the index of the tapped entry in R.array.share_selections: 0 picks the session
        // share, 1 the timeline share, and any other index does nothing.
        if (which == 0) {
            appViewModel.setLoadShareInfoArgs(SHARE_TYPE_WX_SESSION);
        } else if (which == 1) {
            appViewModel.setLoadShareInfoArgs(SHARE_TYPE_WX_TIMELINE);
        }
    }

    /**
     * A null resource is ignored; LOADING shows the shared progress dialog, SUCCESS and ERROR
     * dismiss it, and ERROR shows resource.message as an error toast.
     */
    public void onLoadShareRewardResourceChanged(Resource<ShareAppReward> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadShareRewardCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(ShareActivity.this, resource.message);
        }
    }

    private void onLoadShareRewardCompleted(ShareAppReward data) {
        // A null reward hides both texts; otherwise a text is made visible only when its amount is
        // positive. For example, wxSessionReward 5 with wxTimelineReward 0 fills only
        // tvRewardText1 with the count 5 and leaves tvRewardText2 as it already was.
        if (data == null) {
            tvRewardText1.setVisibility(View.GONE);
            tvRewardText2.setVisibility(View.GONE);
            return;
        }
        if (data.wxSessionReward > 0) {
            String text = String.format(Locale.CHINA, "奖励%d个贝壳", data.wxSessionReward);
            tvRewardText1.setText(text);
            tvRewardText1.setVisibility(View.VISIBLE);
        }
        if (data.wxTimelineReward > 0) {
            String text = String.format(Locale.CHINA, "奖励%d个贝壳", data.wxTimelineReward);
            tvRewardText2.setText(text);
            tvRewardText2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same state handling as the reward observer, except that an ERROR puts the message after a
     * fixed prefix in a plain toast.
     */
    public void onLoadShareInfoResourceChanged(Resource<ShareInfo> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadShareInfoCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(ShareActivity.this, "无法加载分享文案信息，错误：" + resource.message);
        }
    }

    /**
     * Runs on every SUCCESS emission, but a value already present when the activity was created
     * (for example after rotation) does not trigger the share again.
     */
    private void onLoadShareInfoCompleted(ShareInfo data) {
        if (data == null || data == deliveredShareInfo) {
            return;
        }
        XLog.d(TAG, "share type - {}, share url - {}", data.shareType, data.shareUrl);
        // Both type and URL must be non-blank, meaning not null, empty or whitespace; otherwise a
        // toast is shown and nothing is shared.
        if (StringUtils.isAnyBlank(data.shareType, data.shareUrl)) {
            ToastMessage.showText(ShareActivity.this, "分享参数不正确");
            return;
        }
        // Only the two known type strings lead to a share; any other non-blank shareType ends here
        // with no message.
        if (StringUtils.equals(SHARE_TYPE_WX_SESSION, data.shareType)) {
            boolean result = wxProxy.shareToWxSession(ShareActivity.this, data.shareUrl);
            XLog.d(TAG, "wx share result - {}", result);
            // The share log and the event are recorded only when shareToWxSession returns true;
            // the timeline branch below follows the same rule.
            if (result) {
                MyIntentService.startActionAddShareAppLog(getApplicationContext(), "WX_SESSION");
                ShareHelper.addEvent(getApplicationContext(), "APP_SHARE_WX_SESSION");
            }
        } else if (StringUtils.equals(SHARE_TYPE_WX_TIMELINE, data.shareType)) {
            boolean result = wxProxy.shareToWxTimeline(ShareActivity.this, data.shareUrl);
            XLog.d(TAG, "wx timeline share result - {}", result);
            if (result) {
                MyIntentService.startActionAddShareAppLog(getApplicationContext(), "WX_TIMELINE");
                ShareHelper.addEvent(getApplicationContext(), "APP_SHARE_WX_TIMELINE");
            }
        }
    }

    /**
     * Builds a new menu dialog, a local one separate from the progress dialog field, with this
     * activity as listener, so a tap comes back through onBottomMenuItemSelected.
     */
    public void onClickShareBtn() {
        String[] selections = getResources().getStringArray(R.array.share_selections);
        BottomMenuDialog dialog = new BottomMenuDialog(ShareActivity.this);
        dialog.setData(null, selections, ShareActivity.this);
        dialog.show();
    }

    /**
     * The click only sets the argument; the share itself runs later, when the share-info resource
     * reaches SUCCESS.
     */
    private void onClickWxSessionShare() {
        appViewModel.setLoadShareInfoArgs(SHARE_TYPE_WX_SESSION);
    }

    private void onClickWxTimelineShare() {
        appViewModel.setLoadShareInfoArgs(SHARE_TYPE_WX_TIMELINE);
    }
}
