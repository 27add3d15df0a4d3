/*
 * Drives LoginActivity's two routes to a session, reading the outcome from LoginHelper and from
 * the activity the screen starts. The mobile route walks the checks in order: the button is
 * enabled only with both fields filled, then the agreement toast, then the number-format error on
 * the field, then the server's refusal and finally success. The WeChat route delivers
 * authorization codes by sending new intents to the running activity, after the server is told
 * which code belongs to which account.
 */
package com.evtemex.jy.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.testing.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in with mobile and password, and with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void mobileAndPasswordLogin() {
        LoginActivity login = app.launch(LoginActivity.class);
        EditText account = login.findViewById(R.id.et_account);
        EditText password = login.findViewById(R.id.et_password);
        CheckBox agreement = login.findViewById(R.id.cb_agreement);

        // an empty password keeps the button off
        account.setText("13800000001");
        assertFalse(login.findViewById(R.id.button_login).isEnabled());
        password.setText("654321");
        assertTrue(login.findViewById(R.id.button_login).isEnabled());

        // the agreement must be accepted first
        login.findViewById(R.id.button_login).performClick();
        assertEquals("请先阅读《用户政策与隐私协议》", ShadowToast.getTextOfLatestToast());
        // A click turns the box on, so later attempts pass the agreement check.
        agreement.performClick();

        // not a mobile number
        account.setText("23800000001");
        login.findViewById(R.id.button_login).performClick();
        // A number not starting with 1 fails the format check, and the error is set on the field
        // instead of shown as a toast.
        assertEquals("请输入正确的手机号", account.getError().toString());

        // a wrong password: the server's reason is shown
        account.setText("13800000001");
        // The number is valid but the password is wrong, so the server refuses and its reason
        // follows the toast's prefix.
        login.findViewById(R.id.button_login).performClick();
        app.waitUntil("refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败，原因："));
        assertFalse(LoginHelper.isLogin(app.app()));

        password.setText("123456");
        login.findViewById(R.id.button_login).performClick();
        app.waitUntil("logged in", () -> LoginHelper.isLogin(app.app()));
        // This mobile number and password belong to account 10001.
        assertEquals("10001", LoginHelper.getLoginUserId(app.app()));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatLogin() {
        // The controller is kept so that newIntent can later deliver intents to the same running
        // activity.
        ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, new Intent(app.app(), LoginActivity.class)).setup();
        LoginActivity login = controller.get();
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);

        // WeChat is not installed: the SDK answers false and the screen stays as it is
        login.findViewById(R.id.btn_login_wx).performClick();
        app.idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(LoginHelper.isLogin(app.app()));

        // a code the server does not know is refused
        controller.newIntent(wxEntryIntent("unknown-code"));
        app.waitUntil("refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败，原因："));
        assertFalse(LoginHelper.isLogin(app.app()));

        // WeChat's entry activity delivers the authorization code
        app.server.acceptWxCode("wx-code-1", "10002");
        controller.newIntent(wxEntryIntent("wx-code-1"));
        app.waitUntil("logged in", () -> LoginHelper.isLogin(app.app()));
        assertEquals("10002", LoginHelper.getLoginUserId(app.app()));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** What WXEntryActivity starts after WeChat's answer. */
    private Intent wxEntryIntent(String code) {
        // The code extra is the only thing set; the screen reads the code from
        // EXTRA_PARAM_WX_AUTH_CODE.
        return new Intent(app.app(), LoginActivity.class).putExtra(Intents.EXTRA_PARAM_WX_AUTH_CODE, code);
    }
}
