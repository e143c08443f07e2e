/*
 * Checks the settings screen: switches that turn each other off, the alert sound list, time format
 * and background, the device volume, and the flash light. Each test starts from openSettings,
 * which launches the app, opens settings with button5 and idles 1 s so the screen's posted work
 * has run. Every check of stored values reads the settings table again through stored(), so it
 * sees what the screen wrote, not a cached copy. The format and background test then opens the
 * timer tab to see both in use.
 */
package com.ralvodor.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;

import com.ralvodor.timer.My_Class.Get_and_save_setings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private My_Settings settings;

    @Before
    public void openSettings() {
        main = App.launch();
        App.click(main, R.id.button5);
        settings = App.next(My_Settings.class).get();
        App.idle(1000);
    }

    private Get_and_save_setings stored() {
        return new Get_and_save_setings().get_data_for_setings(context);
    }

    @Test
    public void soundAndSpeechTurnEachOtherOffAndDoneStoresTheSwitches() {
        Switch sounds = settings.findViewById(R.id.sounds_switch);
        Switch speech = settings.findViewById(R.id.tts_switch);
        assertTrue(sounds.isChecked());
        // Turning on speech turns the sound switch off.
        speech.performClick();
        assertFalse(sounds.isChecked());
        settings.findViewById(R.id.vibration_2).performClick();
        settings.findViewById(R.id.screen_flash2).performClick();
        // Done stores the four switches and closes the screen: sound off, speech on, vibration off
        // (it was on) and screen flash on.
        App.click(settings, R.id.done_s);
        assertTrue(settings.isFinishing());
        assertEquals(0, stored().sound_enable);
        assertEquals(1, stored().tts);
        assertEquals(0, stored().vibration);
        assertEquals(1, stored().screen_flash);
    }

    @Test
    public void theChosenAlertSoundIsPlayedAndStored() {
        // Gives every media source a 300 ms length, so MediaPlayer can prepare the chosen sound
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        App.click(settings, R.id.alert_sound);
        ListView sounds = ShadowDialog.getLatestDialog().findViewById(R.id.listsong);
        App.idle(100);
        assertEquals(3, sounds.getCount());
        // Row 1 is the bell sound: it is stored with its file name and shown without the
        // extension.
        sounds.performItemClick(sounds.getChildAt(1), 1, 1);
        assertEquals("bell.wav", stored().sound_scheme);
        assertEquals("bell", App.text(settings, R.id.sound_info));
        // mp is the screen's player; choosing a sound plays it.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(settings.mp).getState());
    }

    @Test
    public void timeFormatAndBackgroundAreStoredAndUsedByTheTimer() throws InterruptedException {
        App.click(settings, R.id.time_format);
        // format3 is the hundredths form, shown as 00:00.00 and stored as 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.format3).performClick();
        assertEquals("00:00.00", App.text(settings, R.id.time_format_info));
        App.idle(1000);
        App.click(settings, R.id.background);
        Dialog styles = ShadowDialog.getLatestDialog();
        styles.findViewById(R.id.full_white).performClick();
        // Waits in real time and then on the main looper; the test expects the styles dialog to be
        // closed only after both.
        Thread.sleep(600);
        App.idle(10);
        assertFalse(styles.isShowing());
        assertEquals("White", App.text(settings, R.id.style_info));
        assertEquals(3, stored().time_format);
        // The background is stored as the colour's decimal string.
        assertEquals(String.valueOf(context.getColor(R.color.style1)), stored().visual_style);

        TabActivity_new timer = App.tab(main, TabActivity_new.class).get();
        // The timer shows its 10 s prepare time in hundredths, on the white background.
        assertEquals("00:10.00", App.text(timer, R.id.textView));
        assertEquals(context.getColor(R.color.style1), ((ColorDrawable) timer.findViewById(R.id.relativeLayout12).getBackground()).getColor());
    }

    @Test
    public void theDeviceVolumeChangesOnlyByTheUserAndBackCloses() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The volume is set before settings opens, so the next check shows that opening the screen
        // leaves it at 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        App.click(main, R.id.button5);
        settings = App.next(My_Settings.class).get();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            // A volume-up key press raises it one step, from 4 to 5.
            settings.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_VOLUME_UP));
        }
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        SeekBar volume = settings.findViewById(R.id.s_volume);
        // A slider change made by the user sets the volume to the slider's value, 9.
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 9, true);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            // Back, pressed and released, closes the screen.
            settings.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void flashLightWithoutAFlashShowsAnErrorAndStaysOff() {
        // The Robolectric device has no flash, so turning it on shows the error and the switch
        // goes back off.
        Switch flash = settings.findViewById(R.id.flight_s2);
        flash.performClick();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("Sorry, your device doesn't support flash light!", shadowOf(error).getMessage());
        assertFalse(flash.isChecked());
    }
}
