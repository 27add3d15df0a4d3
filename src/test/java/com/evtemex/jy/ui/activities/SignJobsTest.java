/*
 * Drives the signature editor against the in-process server that AppRule exposes. It seeds a
 * user's text and voice signature straight into the Store, opens KLEditActivity, deletes the voice
 * part and makes a take that is refused, then saves new text and checks what the Store holds. A
 * take is faked by writing bytes into the file the screen's recorder writes, found by reflection
 * in microphoneWrites. Every read or write of the Store is done while holding the Store's monitor.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.allowAskedPermissions;
import static com.evtemex.jy.ui.activities.ScreenHelpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.evtemex.jy.R;
import com.evtemex.jy.media.audio.recorder.AudioRecorder;
import com.evtemex.jy.testing.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import server.Store;

/** Edit my signature: permissions on opening, the text, removing the voice signature, a too-short take. */
@RunWith(RobolectricTestRunner.class)
public class SignJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void signatureTextIsSavedAndVoiceRemoved() throws Exception {
        // The uid returned here is the key into store.users for the seeding below and the final
        // checks.
        String me = app.newAccount("13900000091", "阿签", "2");
        Store store = app.server.store();
        // Seeded before signIn, so the profile the screen asks for already carries text, a voice
        // URL and a duration of 3000.
        synchronized (store) {
            store.users.get(me).signText = "你好";
            store.users.get(me).signAudioUrl = "files/sign.aac";
            store.users.get(me).signAudioDur = 3000;
        }
        app.signIn(me);
        KLEditActivity screen;
        synchronized (store) {
            // the screen asks for storage and microphone as it opens; allowed before the server has
            // answered with the profile, no take starts
            screen = app.launch(KLEditActivity.class);
            allowAskedPermissions(screen);
            assertEquals("录音", text(screen, R.id.btn_audio_record));
        }
        EditText sign = screen.findViewById(R.id.et_sign);
        // The text arrives with the server's answer, so the test waits on the field's content
        // instead of idling.
        app.waitUntil("signature shown", () -> "你好".equals(sign.getText().toString()));
        View voice = screen.findViewById(R.id.audioSignResult);
        // With a voice URL present the result panel shows and the record panel stays hidden; the
        // two are checked as opposites.
        assertEquals(View.VISIBLE, voice.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.audioSignInput).getVisibility());

        // the voice signature is deleted: the record panel comes back
        screen.findViewById(R.id.tv_audio_delete).performClick();
        // Checked right after the click with no waiting, so the panel swap happens on the click
        // itself.
        assertEquals(View.GONE, voice.getVisibility());
        View record = screen.findViewById(R.id.btn_audio_record);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.audioSignInput).getVisibility());

        // a take shorter than 1.5 s is refused and not uploaded
        record.performClick();
        // The first tap starts a take; the label turns to 停止 while it runs.
        assertEquals("停止", text(record, R.id.btn_audio_record));
        // The file holds 2048 zero bytes when the second tap stops the take.
        microphoneWrites(screen, new byte[2048]);
        record.performClick();
        // Lets the stop handling and its toast run before they are checked.
        app.idle();
        assertEquals("录音太短", ShadowToast.getTextOfLatestToast());
        assertEquals("录音", text(record, R.id.btn_audio_record));
        // After the refusal the record panel is still shown and no voice result replaces it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.audioSignInput).getVisibility());

        sign.setText("周末一起爬山");
        // The save button sits in the action bar's custom view, not in the activity's content, so
        // it is looked up there.
        screen.getSupportActionBar().getCustomView().findViewById(R.id.tb_menu1).performClick();
        // The screen finishes after a successful save, so isFinishing is the signal that the
        // server answered.
        app.waitUntil("saved", screen::isFinishing);
        assertEquals("签名修改成功", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            assertEquals("周末一起爬山", store.users.get(me).signText);
            // The voice deleted earlier is gone on the server once the save has gone through.
            assertNull(store.users.get(me).signAudioUrl);
        }
    }

    /** The sound captured so far, in the file the screen's recorder writes. */
    private static void microphoneWrites(KLEditActivity screen, byte[] sound) throws Exception {
        // getDeclaredField throws NoSuchFieldException if KLEditActivity no longer declares a
        // field with this exact name.
        Field recorderField = KLEditActivity.class.getDeclaredField("mAudioRecorder");
        recorderField.setAccessible(true);
        Object recorder = recorderField.get(screen);
        // getDeclaredField only sees fields declared on AudioRecorder itself, not ones inherited
        // from a superclass.
        Field path = AudioRecorder.class.getDeclaredField("recordFilePath");
        path.setAccessible(true);
        // Files.write creates the file or truncates it, so the bytes replace anything the recorder
        // put there.
        Files.write(new File((String) path.get(recorder)).toPath(), sound);
    }
}
