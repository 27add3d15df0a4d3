/*
 * Drives the About, Feedback and Share screens through AppRule and its server, with one freshly
 * created and signed-in account per test. Each test launches a screen, acts on its views, then
 * waits on a toast, a fragment tag or a dialog. It finishes by checking what the server recorded,
 * such as the feedback list, or what the app started.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.clickText;
import static com.evtemex.jy.ui.activities.ScreenHelpers.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.widget.ProgressDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** About / check update, feedback and share. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void aboutChecksForANewVersion() throws Exception {
        app.signIn(app.newAccount("13900000551", "阿关", "1"));
        AboutActivity about = app.launch(AboutActivity.class);
        // The version label only has to contain the version name, so any text around 1.0.0 still
        // passes.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().contains("1.0.0"));

        // the server offers nothing newer than this build (100)
        clickText(about, "检查新版本");
        // The expected toast is read from the string resource rather than written out, so the
        // check follows any change to that resource.
        String latest = about.getString(R.string.check_new_version_last_version);
        app.waitUntil("latest-version toast", () -> latest.equals(ShadowToast.getTextOfLatestToast()));
        // A check that found nothing must leave no update dialog fragment; the same tag is what
        // the second check waits for.
        assertNull(about.getSupportFragmentManager().findFragmentByTag("dialog_app_update"));

        // a newer release is published: the check offers it
        app.server.setUpgrade(101, "1.0.1", "修复问题", null, false);
        clickText(about, "检查新版本");
        app.waitUntil("update dialog", () -> about.getSupportFragmentManager().findFragmentByTag("dialog_app_update") != null);
    }

    @Test
    public void feedbackIsSentOnceItFitsTheLimit() throws Exception {
        String me = app.newAccount("13900000571", "阿凡", "2");
        app.signIn(me);
        FeedbackActivity feedback = app.launch(FeedbackActivity.class);
        EditText text = feedback.findViewById(R.id.et_feedback);
        View submit = feedback.findViewById(R.id.button_submit);

        // blank text keeps the button off
        text.setText("   ");
        // Whitespace-only text counts as blank, so the button stays disabled.
        assertFalse(submit.isEnabled());

        // too long: refused on the phone, nothing sent
        text.setText(new String(new char[251]).replace('\0', '字'));
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertEquals("填写内容不能超过250个字", ShadowToast.getTextOfLatestToast());
        // Idling lets any queued request run first, so an empty feedback list proves nothing was
        // sent, not merely that nothing was sent yet.
        app.idle();
        assertTrue(app.server.feedbacks().isEmpty());

        text.setText("希望增加夜间模式");
        submit.performClick();
        // The screen finishes itself after a successful send, and that is the signal waited on
        // before the toast and the server are read.
        app.waitUntil("feedback sent", feedback::isFinishing);
        assertEquals("提交成功，谢谢。", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> sent = app.server.feedbacks();
        assertEquals(1, sent.size());
        // The server stores the sender's account id under uid and the text under content.
        assertEquals(me, sent.get(0).get("uid"));
        assertEquals("希望增加夜间模式", sent.get(0).get("content"));
    }

    @Test
    public void shareShowsRewardsAndAsksWeChat() throws Exception {
        app.signIn(app.newAccount("13900000541", "阿享", "1"));
        ShareActivity share = app.launch(ShareActivity.class);
        TextView session = share.findViewById(R.id.tv_reward_text);
        TextView timeline = share.findViewById(R.id.tv_reward_text2);
        // The reward labels stay hidden until the amounts arrive, so their visibility marks the
        // end of the load.
        app.waitUntil("rewards shown", () -> session.getVisibility() == View.VISIBLE);
        assertEquals("奖励5个贝壳", session.getText().toString());
        assertEquals("奖励10个贝壳", timeline.getText().toString());

        // the share button offers the two WeChat targets
        share.findViewById(R.id.button_share).performClick();
        // The share menu is the latest dialog, and its list must hold exactly two targets.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(2, menu.getAdapter().getItemCount());
        // Row 1 is the second of the two targets.
        row(menu, 1).performClick();

        // the share link comes from the server; WeChat is not installed, so the SDK answers false
        // and no share is logged
        Dialog loading = ShadowDialog.getLatestDialog();
        // Picking a target first shows a ProgressDialog while the share info loads.
        assertTrue(loading instanceof ProgressDialog);
        app.waitUntil("share info loaded", () -> !loading.isShowing());
        app.idle();
        assertNull(shadowOf(app.app()).getNextStartedService());
        // The screen stays open after the SDK declines.
        assertFalse(share.isFinishing());
    }
}
