/*
 * Shows the signed-in user's avatar, nickname and membership state, lists three priced membership
 * plans, and runs a purchase. Tapping buy button n hands n to OrderViewModel. The created order
 * opens a bottom menu of payment methods, and choosing the first asks PayViewModel for WeChat pay
 * parameters, which are sent to WeChat as a PayReq. Every result arrives through LiveData
 * observers registered once in onCreate. These observers share one ProgressDialog and store
 * intermediate results in fields that later clicks depend on. A new intent carrying a non-blank
 * pay-callback extra makes the activity reload the membership state.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.config.TencentWxConfig;
import com.evtemex.jy.db.entity.KFUserItemEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.VipEntity;
import com.evtemex.jy.dto.VipOrderResult;
import com.evtemex.jy.dto.VipPriceList;
import com.evtemex.jy.dto.WxPayParams;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.OrderViewModel;
import com.evtemex.jy.ui.viewmodel.PayViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.viewmodel.VipViewModel;
import com.evtemex.jy.ui.widget.BottomMenuDialog;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 功能：VipActivity
 * 描述：VipActivity - Vip充值
 */
public class VipActivity extends BaseActivity implements BottomMenuDialog.OnBottomMenuListener{
    private static final String TAG = "VipActivity";

    /**
     * Created lazily by regToWx on the first WeChat payment attempt; onGetWxPayParamsCallback uses
     * it without a null check, so it expects wxPayment to have run before pay parameters arrive.
     */
    private IWXAPI iwxapi;

    /**
     * Latest non-null results from the loaders; a SUCCESS with null data keeps the previous value.
     */
    private VipEntity mMyVipEntity;
    private MyInfoDetailEntity mMyInfoDetailEntity;

    /**
     * One dialog shared by all loaders, so any SUCCESS or ERROR dismisses it even while another
     * load is still running.
     */
    private ProgressDialog dialog;

    private ImageView iv_avatar;
    private TextView tv_nickname;
    private TextView tv_vip;
    private TextView tv_vip_end_time;

    /**
     * Null until loadKfUser succeeds with data; clicks on the support row are ignored until then.
     */
    private KFUserItemEntity kfUserItemEntity;

    /**
     * Set only from a non-null price list; the buy buttons do nothing while it is null.
     */
    private VipPriceList vipPriceList;
    /**
     * The order created by the latest purchase; both payment methods read it after the bottom menu
     * selection.
     */
    private VipOrderResult vipOrderResult;

    private TextView tv_vip_price1;
    private TextView tv_vip_price2;
    private TextView tv_vip_price3;

    private TextView tv_vip_val_1;
    private TextView tv_vip_val_2;
    private TextView tv_vip_val_3;

    private VipViewModel viewModel;
    private OrderViewModel orderViewModel;
    private PayViewModel payViewModel;

    /**
     * Creates and registers the WeChat API once; later calls leave the existing instance
     * untouched.
     */
    private void regToWx() {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, TencentWxConfig.WX_ID, true);
            iwxapi.registerApp(TencentWxConfig.WX_ID);
        }
    }

    /**
     * 启动当前Activity
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动当前Activity
     */
    public static void open(Fragment fragment) {
        // A fragment not attached to an activity yields null here, and then nothing is started.
        Activity a = fragment.getActivity();
        if (a != null) {
            Intent intent = new Intent(a, VipActivity.class);
            a.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vip);

        setupBackButton();
        setupTitle();

        //配置进度对话框
        this.dialog = new ProgressDialog(this);
        // Keeps the progress dialog up until a handler dismisses it, instead of letting a stray
        // tap hide it mid-request.
        this.dialog.setCanceledOnTouchOutside(false);

        iv_avatar = findViewById(R.id.iv_img);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_vip = findViewById(R.id.tv_vip_level);
        tv_vip_end_time = findViewById(R.id.tv_vip_end_time);

        tv_vip_price1 = findViewById(R.id.tv_vip_price_1);
        tv_vip_price2 = findViewById(R.id.tv_vip_price_2);
        tv_vip_price3 = findViewById(R.id.tv_vip_price_3);

        tv_vip_val_1 = findViewById(R.id.tv_vip_val_1);
        tv_vip_val_2 = findViewById(R.id.tv_vip_val_2);
        tv_vip_val_3 = findViewById(R.id.tv_vip_val_3);

        // Opens a chat with the support user once that user has loaded.
        findViewById(R.id.item_kf).setOnClickListener((v) -> onClickKfItem());

        // ViewModels are scoped to this activity; UserViewModel stays local because only its
        // LiveData is needed.
        this.viewModel = new ViewModelProvider(this).get(VipViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        this.orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        this.payViewModel = new ViewModelProvider(this).get(PayViewModel.class);

        //订阅数据变化
        userViewModel.loadMyInfo().observe(this, this::onLoadMyInfoResourceChanged);
        this.viewModel.loadMyVip().observe(this, this::onLoadMyVipResourceChanged);
        this.viewModel.loadVipPriceList().observe(this, this::onLoadVipPriceListResourceChanged);
        // Order and pay-parameter streams are observed up front so results of later buyVip and
        // wxPayment calls reach their handlers.
        this.orderViewModel.addVipOrder().observe(this, this::onAddVipOrderResourceChanged);
        this.payViewModel.getWxPayParams().observe(this, this::onGetWxPayParamsResourceChanged);
        userViewModel.loadKfUser().observe(this, this::onLoadKfUserResourceChanged);

        // Requests a fresh membership load; onNewIntent repeats this after a payment callback.
        this.viewModel.reloadMyVip();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any non-blank value triggers a reload; a missing or blank extra is only logged.
        String payUiCallback = intent.getStringExtra("EXTRA_PARAM_PAY_UI_CALLBACK");
        XLog.d(TAG, "payUiCallback - " + payUiCallback);
        if(StringUtils.isNotBlank(payUiCallback)) {
            this.viewModel.reloadMyVip();//刷新Vip状态
        }
    }

    /**
     * Only a SUCCESS with data is used; loading and error states are ignored and do not touch the
     * progress dialog.
     */
    public void onLoadKfUserResourceChanged(Resource<KFUserItemEntity> resource) {
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null) {
                this.kfUserItemEntity = resource.data;
            }
        }
    }

    /**
     * Handlers share one pattern: LOADING shows the dialog, SUCCESS and ERROR dismiss it, ERROR
     * toasts the message, and any other status is ignored.
     */
    public void onGetWxPayParamsResourceChanged(Resource<WxPayParams> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            if (resource.data != null) {
                onGetWxPayParamsCallback(resource.data);
            } else {
                ToastMessage.showText(this, "调用微信下单出错");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // Pay-parameter loading reuses the order-adding progress message.
            this.dialog.setMessage(R.string.progress_message_order_adding);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void onAddVipOrderResourceChanged(Resource<VipOrderResult> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            if (resource.data != null) {
                onAddOrderCallback(resource.data);
            } else {
                ToastMessage.showText(this, "下订单出错");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_order_adding);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void onLoadVipPriceListResourceChanged(Resource<VipPriceList> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            // A null list on success leaves the stored list and the price views unchanged.
            updateVipPriceListView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_loading);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void onLoadMyVipResourceChanged(Resource<VipEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            if (resource.data != null) {
                this.mMyVipEntity = resource.data;
            }
            // Runs even when data is null, so the cached entity or the non-member text is shown.
            updateMyVipView();
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_loading);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            if (resource.data != null) {
                this.mMyInfoDetailEntity = resource.data;
            }
            updateMyInfoView();
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_loading);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    /*
     * 更新UI
     */
    public void updateMyInfoView() {
        // Returning early keeps whatever avatar and nickname were shown before.
        if (this.mMyInfoDetailEntity == null) {
            return;
        }
        // Crops the avatar to a circle and shows the default avatar while it loads.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(this.mMyInfoDetailEntity.avatarThumb)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(this.iv_avatar);
        this.tv_nickname.setText(this.mMyInfoDetailEntity.nickname);
    }

    public void updateMyVipView() {
        // No entity shows four dashes, while an entity with a zero start or end time falls to the
        // branch below and shows two.
        if (this.mMyVipEntity == null) {
            //非会员
            this.tv_vip.setText(R.string.vip_non);
            this.tv_vip_end_time.setText("----");
            return;
        }
        // Both times must be non-zero; they are treated as epoch milliseconds, so an endTime
        // earlier than the current time counts as expired.
        if (0L != mMyVipEntity.startTime && 0L != mMyVipEntity.endTime) {
            if (new Date(mMyVipEntity.endTime).before(new Date())) {
                //已过期
                this.tv_vip.setText(R.string.vip_expired);
                String endTime = DateFormatUtils.format(mMyVipEntity.endTime, "yyyy-MM-dd HH:mm:ss");
                this.tv_vip_end_time.setText(endTime);
            } else {
                //会员
                this.tv_vip.setText(R.string.vip_member);
                // Puts the member icon at the left of the label only in the active-member branch.
                this.tv_vip.setCompoundDrawablesWithIntrinsicBounds(ActivityCompat.getDrawable(getApplicationContext(), R.drawable.icon_member), null, null, null);
                String endTime = DateFormatUtils.format(mMyVipEntity.endTime, "yyyy-MM-dd HH:mm:ss");
                this.tv_vip_end_time.setText(endTime);
            }
        } else {
            //非会员
            this.tv_vip.setText(R.string.vip_non);
            this.tv_vip_end_time.setText("--");
        }
    }

    public void updateVipPriceListView(VipPriceList vipPriceList) {
        if (vipPriceList != null) {
            this.vipPriceList = vipPriceList;
            // Each tier's value text comes from a format string resource filled with val1, val2
            // and val3 in button order.
            this.tv_vip_val_1.setText(getString(R.string.vip_price_val_format, vipPriceList.val1));
            this.tv_vip_val_2.setText(getString(R.string.vip_price_val_format, vipPriceList.val2));
            this.tv_vip_val_3.setText(getString(R.string.vip_price_val_format, vipPriceList.val3));

            // Prices print as whole numbers after a yuan sign, for example price1 of 30 gives
            // "¥30".
            this.tv_vip_price1.setText(String.format(Locale.CHINA, "¥%d", vipPriceList.price1));
            this.tv_vip_price2.setText(String.format(Locale.CHINA, "¥%d", vipPriceList.price2));
            this.tv_vip_price3.setText(String.format(Locale.CHINA, "¥%d", vipPriceList.price3));
        }
    }

    public void onClickKfItem() {
        if (kfUserItemEntity == null) {
            return;
        }
        //启动ChatActivity
        ChatActivity.open(this, kfUserItemEntity.userId, kfUserItemEntity.nickname, kfUserItemEntity.imgUrl);
    }

    /**
     * Button n passes n to buyVip, and only after a price list has loaded; buttons 2 and 3 follow
     * the same rule.
     */
    public void onClickVipBuyBtn1(View v) {
        if (vipPriceList != null) {
            buyVip(1);
        }
    }

    public void onClickVipBuyBtn2( View v) {
        if (vipPriceList != null) {
            buyVip(2);
        }
    }

    public void onClickVipBuyBtn3(View v) {
        if (vipPriceList != null) {
            buyVip(3);
        }
    }

    /*
     * 购买Vip月卡
     */
    private void buyVip(int vipMonths) {
        // The button number 1–3 goes to the order view model as the months argument; the created
        // order comes back through onAddVipOrderResourceChanged.
        orderViewModel.setAddVipOrderArgs(vipMonths);
    }

    public void onAddOrderCallback(VipOrderResult vipOrderResult) {
        this.vipOrderResult = vipOrderResult;
        // Icon order must match the entries of payment_selections, because selection 0 leads to
        // wxPayment and 1 to zfbPayment.
        int[] iconResIds = new int[]{
                R.drawable.ic_pay_weixin,
                R.drawable.ic_pay_alipay,
        };
        // This local dialog hides the progress-dialog field inside this method.
        BottomMenuDialog dialog = new BottomMenuDialog(this);
        dialog.setData(iconResIds, R.array.payment_selections, this);
        dialog.show();
    }

    private void wxPayment() {
        if (vipOrderResult != null) {
            XLog.d(TAG, "微信支付：购买月数:" + vipOrderResult.vipMonths);
            //注册微信
            regToWx();
            //微信支持支付的最低API版本
            boolean isPaySupported = iwxapi.getWXAppSupportAPI() >= 570425345;
            // If the installed WeChat reports a lower API level, the method returns without a
            // request or a message.
            if (isPaySupported) {
                //支付
                payViewModel.setGetWxPayParamsArgs(vipOrderResult.orderId);
            }
        }
    }

    private void zfbPayment() {
        if (vipOrderResult != null) {
            // The second payment option only logs and shows a not-supported toast.
            XLog.d(TAG, "支付宝支付：购买月数:" + vipOrderResult.vipMonths);
            ToastMessage.showText(this, "暂不支持支付宝支付");
        }
    }

    /**
     * Copies the server-provided signed fields into the request unchanged; extData travels with
     * the request and is echoed back in the SDK's payment response.
     */
    public void onGetWxPayParamsCallback(WxPayParams params) {
        //向微信发送支付请求
        final PayReq req = new PayReq();
        req.appId = params.appId;
        req.partnerId = params.partnerId;
        req.prepayId = params.prepayId;
        req.nonceStr = params.nonceStr;
        req.timeStamp = params.timeStamp;
        req.packageValue = params.packageVal;
        req.sign = params.sign;//sign签名
        req.extData = "vipPay";
        // The boolean only tells whether the request was handed to WeChat, not whether payment
        // succeeded; the outcome is picked up later through onNewIntent.
        boolean send_result = iwxapi.sendReq(req);
        XLog.d(TAG, "send_result - " + send_result);
    }

    @Override
    public void onBottomMenuItemSelected(int index, int selectedIndex) {
        // Only selectedIndex is used; index is ignored, and values other than 0 and 1 do nothing.
        if(selectedIndex == 0) {
            wxPayment();
        } else if(selectedIndex == 1) {
            zfbPayment();
        }
    }
}
