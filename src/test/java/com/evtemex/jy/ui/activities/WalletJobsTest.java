/*
 * Covers the screens that move money or rewards: buying VIP through an order and a payment choice,
 * sending a gift with a balance check and the receiver's gift list, and a daily check-in that pays
 * once. The tests shape and inspect server state outside the app through lastOrderId,
 * markOrderPaid, addSysVal and the Store, read under its monitor. buyButton and promptView find
 * views that the test cannot reach by a plain id lookup on the screen.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.row;
import static com.evtemex.jy.ui.activities.ScreenHelpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Buy VIP, send a gift (and the receiver's gift list), daily check-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void buyingVipMakesAnUnpaidOrder() throws Exception {
        String me = app.newAccount("13900000491", "阿维", "1");
        app.signIn(me);
        // Built with its own controller instead of app.launch so newIntent can later be sent to
        // this same instance.
        ActivityController<VipActivity> controller =
                Robolectric.buildActivity(VipActivity.class, new Intent(app.app(), VipActivity.class)).setup();
        VipActivity vip = controller.get();
        TextView price1 = vip.findViewById(R.id.tv_vip_price_1);
        // Prices come from the server; the wait ends once the first price reads ¥30.
        app.waitUntil("prices shown", () -> "¥30".equals(price1.getText().toString()));
        assertEquals("1个月", text(vip.getWindow().getDecorView(), R.id.tv_vip_val_1));
        assertEquals("¥298", text(vip.getWindow().getDecorView(), R.id.tv_vip_price_3));
        TextView level = vip.findViewById(R.id.tv_vip_level);
        // contentEquals because getText returns a CharSequence that need not be a String.
        app.waitUntil("not a member", () -> vip.getString(R.string.vip_non).contentEquals(level.getText()));

        // the buy button of the one-month row: an order is made, then the payment choice is offered
        buyButton(price1).performClick();
        // The dialog holding a recyclerView is the payment choice, and it opens only after the
        // order request has been answered.
        app.waitUntil("payment choice", () -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);
        // An order id already exists before any payment method is picked.
        String order = app.server.lastOrderId(me);
        assertNotNull(order);
        RecyclerView payments = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Row 1 is answered with the Alipay toast only.
        row(payments, 1).performClick();
        assertEquals("暂不支持支付宝支付", ShadowToast.getTextOfLatestToast());

        // WeChat pay: WeChat is not installed, so the app stops before asking for pay parameters
        buyButton(price1).performClick();
        app.waitUntil("payment choice again", () -> {
            RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
            // The menu from the first round is ruled out by identity, so the wait cannot pass on
            // that old dialog.
            return menu != null && menu != payments;
        });
        // Row 0 is the WeChat entry.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0).performClick();
        app.idle();
        Store store = app.server.store();
        synchronized (store) {
            // vipEnd is still 0 because no order has been paid yet.
            assertEquals(0, store.users.get(me).vipEnd);
        }

        // when billing settles the order, WeChat's pay callback brings the user back and the VIP shows
        app.server.markOrderPaid(app.server.lastOrderId(me));
        // The new intent reaches the same VipActivity with the pay callback extra, after which the
        // level turns to member.
        controller.newIntent(new Intent(app.app(), VipActivity.class)
                .putExtra(Intents.EXTRA_PARAM_PAY_UI_CALLBACK, "vipPay"));
        app.waitUntil("member shown", () -> vip.getString(R.string.vip_member).contentEquals(level.getText()));
    }

    @Test
    public void sendingAGiftDebitsTheSenderAndReachesTheReceiver() throws Exception {
        String me = app.newAccount("13900000511", "阿送", "1");
        String her = app.newAccount("13900000512", "阿收", "2");
        // A balance of 12: three gifts of 5 cost 15 and are refused, two cost 10 and leave 12 − 10
        // = 2, and the receiver gains 10.
        app.server.addSysVal(me, 12);
        app.signIn(me);
        // A bare Activity stands as the page GiftPickerActivity.open starts from, so follow can
        // pick up the picker it started.
        Activity userPage = Robolectric.buildActivity(Activity.class).setup().get();
        GiftPickerActivity.open(userPage, her);
        GiftPickerActivity picker = app.follow(userPage, GiftPickerActivity.class);
        RecyclerView gifts = picker.findViewById(R.id.recyclerView);
        // The picker is checked against all six gifts, listed once the server answers.
        app.waitUntil("gifts listed", () -> gifts.getAdapter().getItemCount() == 6);

        // 棒棒糖 (5 shells) × 3 is more than the 12 shells held: the server refuses
        row(gifts, 1).performClick();
        View prompt = promptView(picker);
        assertEquals("1", text(prompt, R.id.et_num));
        prompt.findViewById(R.id.ib_add).performClick();
        prompt.findViewById(R.id.ib_add).performClick();
        // The count starts at 1 and each ib_add tap adds one: 1 → 2 → 3.
        assertEquals("3", text(prompt, R.id.et_num));
        prompt.findViewById(R.id.button_ok).performClick();
        app.waitUntil("refused", () -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // A refused send leaves the picker open for another try.
        assertFalse(picker.isFinishing());

        // × 2 fits
        row(gifts, 1).performClick();
        // Each tap on a gift shows a new prompt, so the view is fetched again.
        prompt = promptView(picker);
        // One tap takes the count from 1 to 2.
        prompt.findViewById(R.id.ib_add).performClick();
        prompt.findViewById(R.id.button_ok).performClick();
        app.waitUntil("gift sent", picker::isFinishing);
        assertEquals("礼物发送成功", ShadowToast.getTextOfLatestToast());
        Store store = app.server.store();
        synchronized (store) {
            assertEquals(2, store.wallet(me).sysVal);
            // The receiver's withdrawVal gets the full 2 × 5 = 10.
            assertEquals(10, store.wallet(her).withdrawVal);
        }

        // the receiver finds it in her gift list
        app.signIn(her);
        MyGiftListActivity received = app.launch(MyGiftListActivity.class);
        RecyclerView list = received.findViewById(R.id.recyclerView);
        app.waitUntil("gift listed", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("阿送", text(row, R.id.tv_nickname));
        assertEquals("棒棒糖", text(row, R.id.tv_gift_name));
        assertEquals("x2", text(row, R.id.tv_gift_count));
    }

    @Test
    public void dailyCheckInRewardsOncePerDay() throws Exception {
        String me = app.newAccount("13900000521", "阿签", "1");
        app.signIn(me);
        CheckInActivity checkIn = app.launch(CheckInActivity.class);
        View button = checkIn.findViewById(R.id.btn_check_in);
        // The button is enabled only once the check-in status has loaded.
        app.waitUntil("check-in offered", button::isEnabled);
        assertEquals(View.VISIBLE, button.getVisibility());
        // INVISIBLE rather than GONE: the done panel keeps its space before check-in.
        assertEquals(View.INVISIBLE, checkIn.findViewById(R.id.ll_checkin).getVisibility());

        button.performClick();
        View done = checkIn.findViewById(R.id.ll_checkin);
        app.waitUntil("checked in", () -> done.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, button.getVisibility());
        View root = checkIn.getWindow().getDecorView();
        assertEquals("签到奖励5贝壳", text(root, R.id.tv_reward_val));
        assertEquals("已连续签到1天", text(root, R.id.tv_continusous_days));
        // A new account starts from zero, so the balance equals the reward of 5.
        assertEquals("5", text(root, R.id.tv_sys_val));

        // coming back the same day shows it as done, with no button to check in again
        CheckInActivity again = app.launch(CheckInActivity.class);
        View doneAgain = again.findViewById(R.id.ll_checkin);
        app.waitUntil("shown as done", () -> doneAgain.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, again.findViewById(R.id.btn_check_in).getVisibility());
        Store store = app.server.store();
        synchronized (store) {
            // The balance is still 5, so the second visit paid nothing.
            assertEquals(5, store.wallet(me).sysVal);
        }
    }

    /** The buy button in the same row as the price. */
    private static View buyButton(TextView price) {
        // Relies on the price's direct parent being the row and the buy button being its last
        // child; a change to that layout breaks the lookup.
        ViewGroup row = (ViewGroup) price.getParent();
        return row.getChildAt(row.getChildCount() - 1);
    }

    private View promptView(GiftPickerActivity picker) {
        // Lets the dialog fragment transaction commit so the lookup by tag finds it.
        app.idle();
        DialogFragment prompt = (DialogFragment) picker.getSupportFragmentManager()
                .findFragmentByTag("GiftNumPromptDialogFragment");
        assertNotNull(prompt);
        assertTrue(prompt.getDialog().isShowing());
        // requireView throws if the prompt has no view.
        return prompt.requireView();
    }
}
