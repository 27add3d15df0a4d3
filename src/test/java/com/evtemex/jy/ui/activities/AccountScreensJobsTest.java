/*
 * Robolectric tests that drive the account screens through their real clicks against an in-process
 * test server reached through the AppRule field: registration, password reset, phone binding with
 * a password change, settings switches and logout. Each test seeds or reads the server's Store
 * directly, then waits on toasts, started-activity intents or local database rows with
 * app.waitUntil. The helpers at the end share one pattern: find a shown dialog or the next started
 * intent through Robolectric shadows and act on it. The main-screen permissions are granted before
 * every test.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.content.SettingHelper;
import com.evtemex.jy.db.DatabaseCreator;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.testing.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.Store;

/** Account jobs: register, reset a forgotten password, bind phone / change password, settings and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensJobsTest {

    /**
     * Granted in setUp so screens that ask for these permissions do not stop on a request; the
     * registration test adds storage read access on top for its gallery pick.
     */
    private static final String[] MAIN_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Base64 text decoded by fillUserInfo and written to a cache file, which is then handed back
     * as the picked gallery image.
     */
    private static final String PNG_1X1 =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Rule
    public AppRule app = new AppRule();

    @Before
    public void setUp() {
        shadowOf(app.app()).grantPermissions(MAIN_PERMISSIONS);
    }

    @Test
    public void registerThenUseTheApp() throws Exception {
        String mobile = "13900000501";
        // Granted only here, because only this test picks an avatar from the gallery.
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity login = app.launch(LoginActivity.class);
        ScreenHelpers.clickText(login, "注册");
        // Built from the started intent rather than through app.follow, so the test keeps the
        // controller and can recreate the activity later.
        ActivityController<RegistrationActivity> opened = Robolectric.buildActivity(RegistrationActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        RegistrationActivity reg = opened.get();

        // step 1: the SMS code, after confirming the number
        set(reg, R.id.et_mobile, mobile);
        reg.findViewById(R.id.v_get_sms).performClick();
        // Accepts the dialog that confirms the number; the SMS is requested only after it is
        // accepted.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("code sent", () -> app.server.lastSmsCode(mobile) != null);
        String code = app.server.lastSmsCode(mobile);

        // a mistyped code: the server refuses the registration, nothing is stored
        set(reg, R.id.et_sms_code, wrong(code));
        set(reg, R.id.et_password, "abc123");
        // Moves to the second step, whose form fillUserInfo fills and confirms; the wrong code is
        // rejected only then, by the server.
        reg.findViewById(R.id.button).performClick();
        fillUserInfo(reg);
        waitToast("注册失败，原因：验证码错误或已过期");
        // The failed registration must leave no user with this mobile in the server's store.
        assertNull(app.server.store().byMobile(mobile));

        // back to step 1 with its input kept; the right code this time
        reg.onBackPressed();
        // Lets the back navigation settle before the first step's mobile field is read.
        app.idle();
        assertEquals(mobile, ((EditText) reg.findViewById(R.id.et_mobile)).getText().toString());
        set(reg, R.id.et_sms_code, code);
        reg.findViewById(R.id.button).performClick();
        // the screen is recreated (turned) on the second step: the first step's input is kept
        reg = opened.recreate().get();
        fillUserInfo(reg);

        // the new account is logged in and the app goes on to the main screen
        waitOpened(reg, MainActivity.class);
        Store.User user = app.server.store().byMobile(mobile);
        assertEquals(user.uid, LoginHelper.getLoginUserId(app.app()));
        assertEquals("小蓝", user.nickname);
        // The registration screen closes itself once the main screen is started.
        assertTrue(reg.isFinishing());
        // Consumes the MainActivity intent that waitOpened left in the queue and starts it.
        app.follow(reg, MainActivity.class);
        // Passes once the local user table holds this user's info with the registered nickname,
        // showing that the main screen loaded it.
        app.waitUntil("my info", () -> {
            MyInfoDetailEntity me = db(() -> DatabaseCreator.getInstance(app.app()).getAppDatabase()
                    .getUserDao().getMyInfoEntity(user.uid));
            return me != null && "小蓝".equals(me.nickname);
        });
    }

    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        String mobile = "13900000601";
        // Creates the account on the server; the test logs in with the new password later and must
        // get this uid back.
        String uid = app.newAccount(mobile, "小六", "2");
        LoginActivity login = app.launch(LoginActivity.class);
        login.findViewById(R.id.item_forgot_password).performClick();
        PasswordResetActivity reset = app.follow(login, PasswordResetActivity.class);

        set(reset, R.id.et_mobile, mobile);
        reset.findViewById(R.id.v_get_sms).performClick();
        waitToast("短信验证码已发送到你的手机，请注意查收");
        String code = app.server.lastSmsCode(mobile);

        // a password longer than 16 is refused on the screen, a wrong code by the server
        set(reset, R.id.et_sms_code, code);
        set(reset, R.id.et_password, "12345678901234567");
        reset.findViewById(R.id.button).performClick();
        // The 17-character password is refused on the screen itself, so the toast is already there
        // and the test checks it at once, without waiting.
        assertEquals("密码长度不能超过16位", ShadowToast.getTextOfLatestToast());
        set(reset, R.id.et_sms_code, wrong(code));
        set(reset, R.id.et_password, "newpass1");
        reset.findViewById(R.id.button).performClick();
        waitToast("重置密码失败: 验证码错误或已过期");
        // A refusal from the server keeps the reset screen open so the code can be typed again.
        assertFalse(reset.isFinishing());

        set(reset, R.id.et_sms_code, code);
        reset.findViewById(R.id.button).performClick();
        app.waitUntil("reset done", reset::isFinishing);

        // back on the login screen: the new password logs in
        set(login, R.id.et_account, mobile);
        set(login, R.id.et_password, "newpass1");
        // The agreement box is clicked before the login button.
        login.findViewById(R.id.cb_agreement).performClick();
        login.findViewById(R.id.button_login).performClick();
        waitOpened(login, MainActivity.class);
        assertEquals(uid, LoginHelper.getLoginUserId(app.app()));
    }

    @Test
    public void bindPhoneThenChangePassword() throws Exception {
        String uid = app.newAccount("13900001301", "小杰", "1");
        // Clears the mobile directly in the store, so the security screen must show an empty
        // number.
        app.server.store().user(uid).mobile = null; // an account without a mobile, as after a WeChat login
        app.signIn(uid);
        SettingsActivity settings = app.launch(SettingsActivity.class);
        settings.findViewById(R.id.item_account_security).performClick();
        AccountSecurityActivity security = app.follow(settings, AccountSecurityActivity.class);
        TextView tvMobile = security.findViewById(R.id.tv_mobile);
        // Waits until the newest dialog is no longer showing, then reads the mobile field.
        app.waitUntil("my info", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", tvMobile.getText().toString());

        // bind a mobile: a wrong code first
        String mobile = "13900001302";
        ScreenHelpers.clickText(security, "手机号");
        PhoneBindActivity bind = app.follow(security, PhoneBindActivity.class);
        set(bind, R.id.et_mobile, mobile);
        bind.findViewById(R.id.v_get_sms).performClick();
        waitToast("短信验证码已发送到你的手机，请注意查收");
        String code = app.server.lastSmsCode(mobile);
        set(bind, R.id.et_sms_code, wrong(code));
        set(bind, R.id.et_password, "bindpw1");
        bind.findViewById(R.id.button).performClick();
        waitToast("绑定手机失败: 验证码错误或已过期");
        set(bind, R.id.et_sms_code, code);
        bind.findViewById(R.id.button).performClick();
        app.waitUntil("bound", bind::isFinishing);
        assertEquals("手机绑定成功", ShadowToast.getTextOfLatestToast());
        app.waitUntil("mobile shown", () -> mobile.contentEquals(tvMobile.getText()));
        // with a mobile bound, the item opens no bind page
        ScreenHelpers.clickText(security, "手机号");
        // Once a mobile is bound, the item starts nothing, so the started-activity queue stays
        // empty.
        assertNull(shadowOf(security).getNextStartedActivity());

        // change the password: the server's refusal of a wrong old one is shown
        ScreenHelpers.clickText(security, "修改密码");
        PasswordChangeActivity change = app.follow(security, PasswordChangeActivity.class);
        set(change, R.id.et_old_password, "123456");
        set(change, R.id.et_new_password, "changed1");
        change.findViewById(R.id.button).performClick();
        waitToast("原密码错误");
        set(change, R.id.et_old_password, "bindpw1");
        change.findViewById(R.id.button).performClick();
        app.waitUntil("changed", change::isFinishing);
        Store store = app.server.store();
        // Holds the store's monitor while checking it, as the tests' other direct store edits do.
        synchronized (store) {
            assertTrue(store.checkPassword(store.byMobile(mobile), "changed1"));
        }
    }

    @Test
    public void settingsSwitchesAndLogout() throws Exception {
        String uid = app.newAccount("13900001401", "小施", "2");
        app.signIn(uid);
        // Kept from before the logout so the test can check afterwards that the server dropped
        // this token.
        String token = LoginHelper.getLoginToken(app.app());
        MainActivity main = app.launch(MainActivity.class);
        // Opening this tab and waiting for the user's row in the database lets the settings item
        // read loaded data.
        main.findViewById(R.id.tab_item_4).performClick();
        app.waitUntil("my info", () -> db(() -> DatabaseCreator.getInstance(app.app()).getAppDatabase()
                .getUserDao().getMyInfoEntity(uid)) != null);
        app.idle();
        main.findViewById(R.id.item_setting).performClick();
        SettingsActivity settings = app.follow(main, SettingsActivity.class);

        // the switches show and change what the notifications read
        assertTrue(((android.widget.CompoundButton) settings.findViewById(R.id.sw_silence)).isChecked());
        settings.findViewById(R.id.sw_silence).performClick();
        settings.findViewById(R.id.sw_vibrate).performClick();
        assertFalse(SettingHelper.isSilence(app.app()));
        assertTrue(SettingHelper.getNotificationPlayVibrate(app.app()));
        assertTrue(SettingHelper.getNotificationPlaySound(app.app()));

        settings.findViewById(R.id.item_black_list).performClick();
        // assertOpened takes the intent off the queue, so each click must be followed by its own
        // check before the next click.
        assertOpened(settings, BlackListActivity.class);
        settings.findViewById(R.id.item_about).performClick();
        assertOpened(settings, AboutActivity.class);

        settings.findViewById(R.id.btn_logout).performClick();
        waitOpened(settings, LoginActivity.class);
        // waitOpened only peeks, so this call returns the same LoginActivity intent, whose flags
        // must include the clear-task flag.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(LoginHelper.isLogin(app.app()));
        assertFalse(app.server.store().tokens.containsKey(token));
    }

    /** A logout the server refuses (the token was already revoked) still logs out on this device. */
    @Test
    public void refusedLogoutStillLogsOut() throws Exception {
        app.signIn(app.newAccount("13900001402", "小石", "1"));
        // Removes every token on the server, so the logout request is refused.
        app.server.store().tokens.clear();
        SettingsActivity settings = app.launch(SettingsActivity.class);
        settings.findViewById(R.id.btn_logout).performClick();
        waitOpened(settings, LoginActivity.class);
        assertFalse(LoginHelper.isLogin(app.app()));
    }

    /** Step 2 of the registration: avatar from the gallery (cropped), gender, nickname, height, birthday; then confirm. */
    private void fillUserInfo(RegistrationActivity reg) throws Exception {
        app.idle();
        reg.findViewById(R.id.iv_avatar).performClick();
        // Clicks the list item at position 1 of the avatar dialog; the next started intent must be
        // the photo picker.
        alert().getListView().performItemClick(null, 1, 1);
        app.idle();
        File picked = new File(app.app().getCacheDir(), "picked.png");
        // Written after the click but before the result is delivered, so the file exists when the
        // screen reads its path.
        Files.write(picked.toPath(), Base64.decode(PNG_1X1, Base64.DEFAULT));
        Intent pick = shadowOf(reg).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        // Returns the picked file's path in EXTRA_PARAM1; the screen must then start a crop, whose
        // result is an empty OK intent.
        shadowOf(reg).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(Intents.EXTRA_PARAM1, picked.getPath()));
        Intent crop = shadowOf(reg).getNextStartedActivity();
        assertNotNull("no crop started", crop);
        shadowOf(reg).receiveResult(crop, Activity.RESULT_OK, new Intent());

        reg.findViewById(R.id.rb_male).performClick();
        set(reg, R.id.et_nickname, "小蓝");
        set(reg, R.id.et_body_height, "176");
        reg.findViewById(R.id.tv_birthday).performClick();
        DatePickerDialog date = null;
        // Keeps the last DatePickerDialog in the shown-dialog list.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            date = d instanceof DatePickerDialog ? (DatePickerDialog) d : date;
        }
        assertNotNull(date);
        // DatePicker counts the month argument from zero.
        date.updateDate(1998, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();

        reg.findViewById(R.id.button).performClick();
        // Accepts the confirmation dialog that follows the submit button.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
    }

    private void assertOpened(Activity from, Class<?> type) {
        // Removes the intent from the queue; if nothing was started, next is null and the
        // component lookup throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    /** Waits until the app has started an activity of the type (left for follow/getNextStartedActivity). */
    private void waitOpened(Activity from, Class<?> type) {
        app.waitUntil(type.getSimpleName(), () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
    }

    private void waitToast(String text) {
        app.waitUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A code that differs from the right one. */
    private static String wrong(String code) {
        // Keeps the first five characters and swaps the sixth between '0' and '1': "123450"
        // becomes "123451", "123457" becomes "123450". The code needs at least six characters, and
        // anything after the sixth is dropped.
        return code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0');
    }

    /** The newest AlertDialog on screen. */
    private static AlertDialog alert() {
        // Later entries in the shown-dialog list replace earlier ones, so the last showing
        // AlertDialog wins. The failure message includes the latest toast, because a failure toast
        // often appears where a dialog was expected.
        AlertDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                found = (AlertDialog) d;
            }
        }
        assertNotNull("no dialog shown; toast: " + ShadowToast.getTextOfLatestToast(), found);
        return found;
    }
}
