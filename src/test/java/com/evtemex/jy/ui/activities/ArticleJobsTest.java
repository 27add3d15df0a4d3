/*
 * Walks from the main screen's fourth tab into the article channel and checks its sub-category
 * tabs and its hot list. It opens a free article in the detail screen and shows that a VIP-only
 * article brings up the buy-VIP prompt instead. Two helpers support this: one finds the hot-list
 * fragment that has a view, and the other lays the list out at a phone size so rows can be found
 * and clicked by title.
 */
package com.evtemex.jy.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.fragment.LwArticlesHotFragment;
import com.evtemex.jy.ui.widget.dialog.PromptBuyVipDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read articles from the My tab's article channel, with the VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void freeArticleOpensAndVipOnlyArticleAsksForVip() throws Exception {
        String me = app.newAccount("13900005301", "小文", "1");
        app.signIn(me);
        // Permissions are granted before launch so the main screen starts with them already held.
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = app.launch(MainActivity.class);
        main.findViewById(R.id.tab_item_4).performClick();
        app.idle();
        main.findViewById(R.id.item_lw_articles).performClick();
        // The channel screen is reached only through the main screen's start request, not launched
        // on its own.
        LwArticlesActivity channel = app.follow(main, LwArticlesActivity.class);

        TabLayout tabs = channel.findViewById(R.id.tab_layout);
        // Five tabs appear once the categories load; tab 0 is the hot list and tab 2 is a named
        // category.
        app.waitUntil("sub-category tabs", () -> tabs.getTabCount() == 5);
        assertEquals("热门", tabs.getTabAt(0).getText().toString());
        assertEquals("聊天技巧", tabs.getTabAt(2).getText().toString());

        // The hot page's list is read from its fragment's view, which hotPage only returns when it
        // exists.
        RecyclerView hot = hotPage(channel).requireView().findViewById(R.id.recyclerView);
        app.waitUntil("hot articles", () -> hot.getAdapter().getItemCount() == 4);

        // a free article opens (once my info, VIP state and wallet are known)
        View free = row(hot, "第一次聊天说什么");
        // The click is repeated on every round of the wait because an early tap starts nothing;
        // peek leaves the started intent in place for follow to take.
        app.waitUntil("article opened", () -> {
            free.performClick();
            return shadowOf(channel).peekNextStartedActivity() != null;
        });
        LwArticleDetailActivity detail = app.follow(channel, LwArticleDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title);
        app.waitUntil("article shown", () -> "第一次聊天说什么".equals(title.getText().toString()));
        WebView content = detail.findViewById(R.id.web_view);
        // The body reaches the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the HTML, which is checked for a phrase of the article.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("从对方资料里的兴趣说起"));
        assertEquals("交友小课堂 · 小编", ((TextView) detail.findViewById(R.id.tv_source)).getText().toString());

        // a VIP-only article asks a man without VIP to buy VIP instead
        row(hot, "表情和语音的妙用").performClick();
        app.idle();
        // Unlike peek, getNextStartedActivity consumes the entry; null shows that the VIP-only row
        // started no detail screen.
        assertNull(shadowOf(channel).getNextStartedActivity());
        // The prompt is found by its fragment tag and must be a PromptBuyVipDialog.
        Fragment prompt = channel.getSupportFragmentManager().findFragmentByTag("PromptBuyVipDialog");
        assertNotNull("no VIP prompt", prompt);
        assertTrue(prompt instanceof PromptBuyVipDialog);
    }

    /**
     * Returns the first hot-list fragment that has a view and skips instances without one; if none
     * has a view, the test fails.
     */
    private static LwArticlesHotFragment hotPage(LwArticlesActivity channel) {
        for (Fragment f : channel.getSupportFragmentManager().getFragments()) {
            if (f instanceof LwArticlesHotFragment && f.getView() != null) {
                return (LwArticlesHotFragment) f;
            }
        }
        throw new AssertionError("no hot page");
    }

    /** The row showing the title, laid out as on a phone screen. */
    private static View row(RecyclerView list, String title) {
        // An exact 720 by 4000 measure and layout gives the list room to bind its rows, so
        // findViewHolderForAdapterPosition returns holders for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows whose holder is not laid out are skipped, so a title that falls outside the
            // laid-out area ends in the no-row failure.
            if (holder != null && title.equals(((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString())) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
