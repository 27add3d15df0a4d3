/*
 * Seeds the server's store directly with an active and one comment by another account. Signed in
 * as a second account, the test opens the active from the topic tab and checks the detail screen's
 * comment input, reply and like against what the store records. Comment input dialogs are found
 * through their fragment tag, and rows are found by the text they show.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.row;
import static com.evtemex.jy.ui.activities.ScreenHelpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.fragment.TopicActiveListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;


import server.Store;

/** Open an active from the topic list, comment on it, reply to a comment, like it. */
@RunWith(RobolectricTestRunner.class)
public class ActiveCommentJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void commentReplyAndLikeOnAnActive() throws Exception {
        String author = app.newAccount("13900004501", "小林", "2");
        String me = app.newAccount("13900004502", "小周", "1");
        Store st = app.server.store();
        // Written straight into the store, so the app can see it only through its requests.
        Store.Active active = new Store.Active();
        active.activeId = st.newId("A");
        active.userId = author;
        active.type = "text";
        active.text = "今天天气真好";
        active.logTime = active.updateTime = st.now();
        st.actives.put(active.activeId, active);
        Store.Comment first = new Store.Comment();
        first.commentId = st.newId("C");
        first.targetId = active.activeId;
        first.userId = author;
        first.text = "欢迎评论";
        first.logTime = st.now();
        // activeComments is a list, so the seeded comment is index 0, and the test's own comment
        // and reply are expected at 1 and 2.
        st.activeComments.add(first);

        app.signIn(me);
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = app.launch(MainActivity.class);
        main.findViewById(R.id.tab_item_2).performClick();
        app.idle();
        // page picks the TopicActiveListFragment that has a view, which is the one the tab shows.
        RecyclerView topics = page(main, TopicActiveListFragment.class).requireView().findViewById(R.id.recyclerView);
        app.waitUntil("topic list", () -> topics.getAdapter() != null && topics.getAdapter().getItemCount() > 0);
        rowShowing(topics, "今天天气真好").performClick();
        // The row click starts the detail screen from MainActivity, so the intent is taken from
        // there.
        UserActiveDetailActivity detail = app.follow(main, UserActiveDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        app.waitUntil("active and comments", () -> "今天天气真好".equals(text(detail, R.id.tv_text))
                && comments.getAdapter().getItemCount() == 1);

        // a blank comment is refused by the input dialog and nothing is sent
        AlertDialog input = openInput(detail, detail.findViewById(R.id.tv_write_comment));
        ((EditText) input.findViewById(R.id.et_text)).setText("   ");
        // Whitespace-only text is refused in the dialog: a toast appears, and the store still
        // holds only the seeded comment.
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        assertEquals("\u8bf7\u586b\u5199\u8bc4\u8bba\u5185\u5bb9", ShadowToast.getTextOfLatestToast());
        assertEquals(1, st.activeComments.size());

        // a comment on the active
        input = openInput(detail, detail.findViewById(R.id.tv_write_comment));
        ((EditText) input.findViewById(R.id.et_text)).setText("写得真好");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("comment listed", () -> comments.getAdapter().getItemCount() == 2);
        Store.Comment mine = st.activeComments.get(1);
        assertEquals(me, mine.userId);
        assertEquals("写得真好", mine.text);
        // A comment on the active itself names no user.
        assertEquals(null, mine.atUserId);

        // tapping the author's comment replies to the author
        input = openInput(detail, rowShowing(comments, "欢迎评论"));
        // Tapping another user's comment opens the input addressed to that user, shown in the hint
        // as @ followed by their nickname.
        EditText reply = input.findViewById(R.id.et_text);
        assertEquals("@小林", reply.getHint().toString());
        reply.setText("谢谢");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("reply listed", () -> comments.getAdapter().getItemCount() == 3);
        assertEquals(author, st.activeComments.get(2).atUserId);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // like
        TextView like = detail.findViewById(R.id.tv_like_count);
        like.performClick();
        // The like control turns selected once the app has the answer; the store then lists this
        // account and the count reads 1.
        app.waitUntil("liked", like::isSelected);
        assertTrue(active.likes.contains(me));
        assertEquals("1", like.getText().toString());
    }

    private AlertDialog openInput(UserActiveDetailActivity detail, View control) {
        control.performClick();
        app.idle();
        // The input is a DialogFragment under this tag, and its dialog is the platform
        // AlertDialog, not the AppCompat one.
        Fragment f = detail.getSupportFragmentManager().findFragmentByTag("dialog_active_comment_input");
        assertNotNull("no comment input", f);
        return (AlertDialog) ((DialogFragment) f).getDialog();
    }

    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : ScreenHelpers.tabPages(main)) {
            // Pages without a view are skipped, so only a created page is returned.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The row with a text view showing text. */
    private static View rowShowing(RecyclerView list, String text) {
        // findViewsWithText matches text views whose text contains the given text, ignoring case,
        // so the first row containing it wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return row;
            }
        }
        throw new AssertionError("no row showing " + text);
    }
}
