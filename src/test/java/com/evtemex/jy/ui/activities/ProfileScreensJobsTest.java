/*
 * Robolectric tests that walk the user profile screen and the my-info editor against the test
 * server. The profile tests seed a gift transfer, open another user's profile, follow and
 * unfollow, and check which screens its buttons start. The editor tests change the nickname,
 * height and tags, and replace the background after a failed review. Each next screen is taken
 * with app.follow from the screen that started it. edit() plays the EditActivity round trip by
 * hand, handing its result code and intent back to MyInfoDetailActivity. Server effects are read
 * back from Store objects, some held across the test so polls see later writes.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.myTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.fragment.MainTabMyFragment;
import com.evtemex.jy.utils.CropUtils;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;

import server.Store;

/** Profile jobs: view a user's profile (follow, albums, gifts, chat) and edit my profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void userProfileFollowAndItsScreens() throws Exception {
        String me = app.newAccount("13900000501", "小飞", "1");
        // 阿杰 (10002) gave 晓雨 (10001) two roses
        Store.GiftTransfer gift = new Store.GiftTransfer();
        gift.itemId = "G-test";
        gift.from = "10002";
        gift.to = "10001";
        gift.giftId = "g1";
        gift.count = 2;
        gift.price = 1;
        // This one transfer of count 2 to user 10001 is added before the profile loads.
        app.server.store().giftTransfers.add(gift);

        // the profile opens as any screen opens it
        app.signIn(me);
        // A plain Activity is the opener, so UseInfoDetailActivity.open is called the way other
        // screens call it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UseInfoDetailActivity.open(from, "10001");
        UseInfoDetailActivity profile = app.follow(from, UseInfoDetailActivity.class);
        TextView nickname = profile.findViewById(R.id.tv_nickname);
        // The nickname is polled because the detail loads asynchronously. contentEquals compares
        // the CharSequence without converting it to a String.
        app.waitUntil("profile", () -> "晓雨".contentEquals(nickname.getText()));
        app.idle();

        // the detail's JSON columns fill the gift grid, the album and the last active
        ViewGroup gifts = profile.findViewById(R.id.v_gifts);
        // One transfer gives one grid cell, and its label is x followed by the count, here x2.
        assertEquals(1, gifts.getChildCount());
        assertEquals("x2", ((TextView) gifts.getChildAt(0).findViewById(R.id.tv_gift_count)).getText().toString());
        ViewGroup photos = profile.findViewById(R.id.v_public_photos);
        assertTrue(photos.getChildCount() > 0);
        assertEquals("今天天气真好", ((TextView) profile.findViewById(R.id.tv_active_text)).getText().toString());

        // follow, then unfollow
        Button follow = profile.findViewById(R.id.btn_follow);
        follow.performClick();
        app.waitUntil("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both the server's follow edge and the button label are checked, for following and for
        // unfollowing.
        assertTrue(app.server.store().follows(me, "10001"));
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        app.waitUntil("unfollowed", () -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(app.server.store().follows(me, "10001"));
        assertEquals("关注", follow.getText().toString());

        // the screens it opens, each for 晓雨
        profile.findViewById(R.id.btn_gift).performClick();
        // next() consumes the next started activity and checks its class. The target user id is
        // carried in EXTRA_PARAM1.
        assertEquals("10001", next(profile, GiftPickerActivity.class).getStringExtra(Intents.EXTRA_PARAM1));
        profile.findViewById(R.id.item_actives).performClick();
        // Only the class is checked for the actives list.
        next(profile, UserActiveListActivity.class);
        photos.getChildAt(0).performClick();
        // Tapping the first album photo opens the preview for the same user.
        assertEquals("10001", next(profile, UserPhotoPreviewActivity.class).getStringExtra(Intents.EXTRA_PARAM1));
        profile.findViewById(R.id.btn_chat).performClick();
        Intent chat = next(profile, ChatActivity.class);
        assertEquals("10001", chat.getStringExtra(Intents.EXTRA_PARAM1));
        // The chat screen also receives the nickname, in EXTRA_PARAM2.
        assertEquals("晓雨", chat.getStringExtra(Intents.EXTRA_PARAM2));
    }

    @Test
    public void editMyProfileFields() throws Exception {
        String me = app.newAccount("13900000502", "小明", "1");
        // born 25 years ago tomorrow: 24 until that birthday
        app.server.store().users.get(me).birthday = LocalDate.now().minusYears(25).plusDays(1)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        MainActivity main = openMain(me);
        MainTabMyFragment my = myTab(app, main);
        // The age must read 24, not 25, because a birthday still to come this year is not counted.
        assertEquals("24", ((TextView) my.requireView().findViewById(R.id.tv_age)).getText().toString());
        my.requireView().findViewById(R.id.item_my_info).performClick();
        MyInfoDetailActivity info = app.follow(main, MyInfoDetailActivity.class);
        TextView nickname = info.findViewById(R.id.tv_nickname);
        app.waitUntil("my info", () -> "小明".contentEquals(nickname.getText()));
        // stored is the live Store object, so the waits below see the server's writes to its
        // fields.
        Store.User stored = app.server.store().users.get(me);

        // the nickname through the text editor
        edit(info, R.id.item_nickname, "明明");
        // The save is polled on the server first, then on the screen, since the two updates land
        // separately.
        app.waitUntil("nickname saved", () -> "明明".equals(stored.nickname));
        app.waitUntil("nickname shown", () -> "明明".contentEquals(nickname.getText()));
        assertEquals("信息保存成功", ShadowToast.getTextOfLatestToast());

        // a height out of range is refused before anything is sent, a good one is saved
        Integer height = stored.bodyHeight;
        edit(info, R.id.item_body_height, "30");
        // The range toast appears at once. Idling afterwards lets any request run before the
        // stored value is compared.
        assertEquals("请填写正确的身高", ShadowToast.getTextOfLatestToast());
        app.idle();
        assertEquals(height, stored.bodyHeight);
        edit(info, R.id.item_body_height, "172");
        app.waitUntil("height saved", () -> Integer.valueOf(172).equals(stored.bodyHeight));

        // tags picked from the server's list, saved "|"-joined
        info.findViewById(R.id.item_tags).performClick();
        AlertDialog tags = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("健身", tags.getListView().getAdapter().getItem(1));
        // Items 1 and 2 are checked, so the saved value joins them with | and the label joins them
        // with 、.
        tags.getListView().performItemClick(null, 1, 1);
        tags.getListView().performItemClick(null, 2, 2);
        tags.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        app.waitUntil("tags saved", () -> "健身|旅行".equals(stored.tags));
        app.waitUntil("tags shown", () -> "健身、旅行".contentEquals(((TextView) info.findViewById(R.id.tv_tags)).getText()));
    }

    @Test
    public void backgroundAgainAfterFailedReview() throws Exception {
        String me = app.newAccount("13900000503", "小东", "1");
        Store.User stored = app.server.store().users.get(me);
        // approve is set to 412 before launch, and the main screen is expected to open a review
        // dialog for it.
        stored.approve = 412;

        // the main screen reports the rejected background and sends me to my profile
        MainActivity main = openMain(me);
        app.waitUntil("review dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog review = ShadowDialog.getLatestDialog();
        ((AlertDialog) review).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        // The dialog's positive button leads to MyInfoDetailActivity.
        MyInfoDetailActivity info = app.follow(main, MyInfoDetailActivity.class);
        app.waitUntil("my info", () -> "小东".contentEquals(((TextView) info.findViewById(R.id.tv_nickname)).getText()));

        // pick a picture, crop it 16:9, upload it
        info.findViewById(R.id.item_background).performClick();
        // Tapping the background row starts the picker for a result.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = new File(app.app().getCacheDir(), "picked.png");
        // A short byte file is enough, because the crop result below is handed back directly and
        // the crop screen never runs.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13});
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.EXTRA_PARAM1, picture.getPath()));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Picking leads straight to the crop with request code CropUtils.RC_CROP, by which the
        // screen routes the answer.
        assertEquals(CropUtils.RC_CROP, crop.requestCode);
        // RESULT_OK with an empty intent acts as a finished crop.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        app.waitUntil("background uploaded", () -> "背景图已更新".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(stored.background);
        // The picked file must still exist after the upload.
        assertTrue(picture.exists());
    }

    // ---- helpers ----

    private MainActivity openMain(String uid) {
        app.signIn(uid);
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        return app.launch(MainActivity.class);
    }

    /** Taps the row, types the text into the EditActivity it opens, taps "完成" and hands the result back. */
    private void edit(MyInfoDetailActivity info, int item, String text) {
        info.findViewById(item).performClick();
        // The request is kept so the edit screen's result can be delivered against it afterwards.
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        EditActivity edit = app.follow(info, EditActivity.class);
        ((EditText) edit.findViewById(R.id.et_text)).setText(text);
        // tb_menu1 in the action bar's custom view is the done button, and it must finish
        // EditActivity with its result set.
        edit.getSupportActionBar().getCustomView().findViewById(R.id.tb_menu1).performClick();
        assertTrue(edit.isFinishing());
        shadowOf(info).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /**
     * Consumes one started activity and checks its class; it fails if nothing was started.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }
}
