/*
 * Runs a workout timer screen in three modes chosen by Constant.current_tab: 0 runs work/rest
 * rounds grouped into cycles with a rest between cycles, 1 runs rounds without rests, and 2 counts
 * up like a stopwatch. Two Counter_new instances run together, one for the current phase and one
 * for the whole workout. Their tick and finish callbacks go through my_time and onFinish, which
 * post My_progress and My_Finish so that drawing and phase chaining happen on the UI thread. Those
 * callbacks share the phase, button state and position fields. Each re-layout rebinds the views
 * through view() and redraws them from these saved fields.
 */
package com.ralvodor.timer;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.natasa.progressviews.CircleProgressBar;
import com.ralvodor.timer.Counter_class.Counter_new;
import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Get_Color;
import com.ralvodor.timer.My_Class.Get_and_Save_Rounds_timer;
import com.ralvodor.timer.My_Class.Get_and_Save_Stopwatch;
import com.ralvodor.timer.My_Class.Get_and_Save_Tabata_timer;
import com.ralvodor.timer.My_Class.OrientationUtils;
import com.ralvodor.timer.My_Class.Time_Format;
import com.ralvodor.timer.Save.SharedPreferance;
import com.ralvodor.timer.advanced_class.OnFinishListener;
import com.ralvodor.timer.advanced_class.Return_time;
import com.ralvodor.timer.advertising.Published_interstitial;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements Return_time for ticks (my_time), OnFinishListener for phase ends, and the
 * interstitial ad listener, whose callbacks here take no action.
 */
public class TabActivity_new extends AppCompatActivity implements Return_time, OnFinishListener, InterstitialAdListener {
    /* Progress Bar */
    CircleProgressBar Progress_Cycle, Progress_Round, prog;

    /**
     * Alert player. playSong refills it from an asset each time, and view() releases it and
     * replaces it on every re-layout.
     */
    MediaPlayer mp;
    Handler mHandler;

    //Camera Capture
    Camera mCamera;
    Camera.Parameters mParams;

    /**
     * Milliseconds the torch thread sleeps after each toggle, so six toggles take about 900 ms.
     */
    int delay = 150;
    /**
     * Torch state as toggleFlashLight sees it. It starts true, so the first toggle of the first
     * run turns the torch off.
     */
    boolean on = true;
    /**
     * Current phase progress on the 0..1000 scale, computed each tick and copied into
     * pause_work_progress on pause.
     */
    int total_prepare;
    Vibrator v;
    /**
     * vibro, text_speech and set_progress_res are once-per-phase latches: each is cleared when its
     * action fires and set again by My_Finish and micro_resetInterface. intervals_active makes
     * onResume reload settings and reset the screen.
     */
    boolean intervals_active = false, vibro = true, text_speech = true, set_progress_res = true;
    private InterstitialAd interstitialAd;

    private TextToSpeech tts;
    /**
     * Counts down the current phase. A new instance is created each time a phase starts or a run
     * resumes.
     */
    private Counter_new counter;
    /**
     * Counts down the whole workout under the "Total" identifier, driving total_timer and
     * Progress_Cycle.
     */
    private Counter_new counter_total;

    /**
     * One static instance, so that duckAudioMedia's request and abandonAudioMedia's release refer
     * to the same focus holder. None of its cases takes any action.
     */
    private static AudioManager.OnAudioFocusChangeListener audioFocus = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                    break;

            }
        }
    };
    RelativeLayout bg_style;
    Published_interstitial my_interstial;
    ImageView ic_timer;
    ImageButton Intervals, Menu, reset, start;
    AudioManager am;
    TextView info, count, cycle_txt, round_txt, total_timer, rounds_left, cycle_left, preview_timer, t1, info_count4, start_info, reset_info;
    Get_and_Save_Tabata_timer func;
    Get_and_Save_Rounds_timer func2;
    Get_and_Save_Stopwatch func3;
    ArrayList<Get_and_Save_Tabata_timer> all_data_tabata_timer;
    ArrayList<Get_and_Save_Rounds_timer> all_data_rounds_timer;
    ArrayList<Get_and_Save_Stopwatch> all_data_stopwatch;
    //get time format
    Time_Format time_format;
    //Get Color
    Get_Color get_color;
    //Typeface
    Typeface typeface_demi, typeface_mediu, typeface_regular;

    /**
     * get_my_value overwrites these defaults before the first run. All times share the unit the
     * counters count in.
     */
    int round = 3;
    int cycle = 2;

    long work = 5;
    long rest = 3;
    long prepare = 3;
    long total = 0;

    /**
     * Rounds and cycles already completed in this run. The labels show round - count_round and
     * cycle - count_cycle as what is left.
     */
    int count_round = 0;
    int count_cycle = 0;
    long rest_between_cycle = 4;
    /**
     * Last value pushed to prog, so setProgress runs only when the integer progress actually
     * changes.
     */
    long prevoius_progress = 0;

    /**
     * Button state. "START" means before a run, "PAUSE" means counting (the button offers pause)
     * and "RESUME" means paused.
     */
    String bt_start_resume = "START";
    /**
     * Phase of the running phase counter: "Prepare", "Work", "Rest" or "RBC". "Total" is used only
     * for counter_total.
     */
    String identificator = "";
    /**
     * Remaining phase time and remaining workout time as of the last ticks. A resume restarts both
     * counters from these.
     */
    long curent_millis = 0;
    long curent_millis_total = 0;
    /**
     * Last Progress_Round and Progress_Cycle values, saved into the pause_* fields when pausing.
     */
    int total_round = 0;
    int total_cycle = 0;
    /**
     * Position within the current cycle where the running phase ends, advanced by calculate_round.
     * Elapsed time in the cycle is curent minus the remaining phase time.
     */
    long curent = 0;
    int pause_work_progress, pause_round_progress, pause_cycle_progress;
    /**
     * Lets My_progress recolor info and count only once per phase.
     */
    boolean set_text_color = true;
    /**
     * Holds "portrait" or "landscape" and selects drawables, typefaces and text sizes to match the
     * loaded layout.
     */
    String orientation;
    SharedPreferance sh = new SharedPreferance();
    /**
     * Wall-clock time in whole seconds, taken when the delayed ad check runs.
     */
    long seconds = 0;
    /**
     * Label texts captured on pause. micro_resetInterface lays them back over the freshly reset
     * labels after a re-layout.
     */
    String pause_info_count = "", pause_count = "", pause_rest_txt = "", pause_timer_preview = "", pause_total_timer = "";
    /**
     * Stopwatch mode: the end of the current Work segment, counted from the start of the first
     * Work. Subtracting the remaining time gives the elapsed time.
     */
    long stopwatch_total_tim = 0;
    /**
     * True after a stop or a completed run. It keeps micro_resetInterface from restoring the pause
     * snapshot.
     */
    boolean reset_active;
    /**
     * Releases the focus that duckAudioMedia requested, so other apps can raise their volume
     * again. The result is ignored and any exception is swallowed.
     */
    public static void abandonAudioMedia(Context ctx) {
        try {
            AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            int result = audioManager.abandonAudioFocus(audioFocus);
            switch (result) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                    break;

            }
        } catch (NullPointerException e) {
        } catch (Exception e) {
        }

    }
    /**
     * Hides the system bars in landscape and shows them otherwise. It then binds views, loads the
     * current mode's settings and draws the idle START state. resetUserInterface needs both the
     * views from view() and the values from get_my_value, so it runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page1_new_design);
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        Log.e("Orientation", " orientation==>" + getResources().getConfiguration().orientation);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hide_SystemUI();
        } else {
            showSystemUI();
        }
        // Matches the portrait layout just set, whatever the device orientation is.
        orientation = "portrait";
        Log.e("Tabata", "onCreate Tabata");
        view();
        get_my_value();
        resetUserInterface();


    }
    /**
     * Swaps between the portrait and landscape layouts only when Constant.rotation is 1; otherwise
     * it locks portrait. The counters keep running through the change. setContentView leaves the
     * old view fields pointing at detached views, so the last two calls rebind them and repaint
     * the current state.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("Orientation", "Orientation Constasnt ==>" + Constant.rotation);
        if (Constant.rotation == 1) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setContentView(R.layout.page1_new_design_l);
                orientation = "landscape";
                hide_SystemUI();
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setContentView(R.layout.page1_new_design);
                orientation = "portrait";
                showSystemUI();
            }
        } else {
            OrientationUtils.lockOrientationPortrait(this);
            setContentView(R.layout.page1_new_design);
            orientation = "portrait";
            showSystemUI();
        }
        Log.e("Orientation", "Orientation is this ==>" + orientation);
        my_micro_settings_for_orientation();
        micro_resetInterface();
    }
    /**
     * Rebinds views through view() and restores the start button for the current state. When
     * paused, it also redraws the three rings from the values pauseCountdownTimer saved, because
     * the new layout's rings start empty.
     */
    private void my_micro_settings_for_orientation() {
        view();
        if (bt_start_resume.equals("RESUME")) {
            // Portrait uses ic_btn_play_. Landscape uses ic_btn_play, except on a white
            // background, where ic_btn_play_ is used; the same rule recurs wherever the play icon
            // is set.
            start.setBackgroundResource(orientation.equals("portrait") ? R.drawable.ic_btn_play_ : R.drawable.ic_btn_play);
            if (orientation.equals("landscape")) {
                if (Constant.bg_style == Color.WHITE) {
                    start.setBackgroundResource(R.drawable.ic_btn_play_);
                }
            }

            start_info.setText(R.string.start);
            prog.setProgress(pause_work_progress);
            Progress_Cycle.setProgress(pause_cycle_progress);
            Progress_Round.setProgress(pause_round_progress);

            // Only the phase ring is recolored here; micro_resetInterface sets the round and cycle
            // ring colors.
            if (Constant.current_tab == 0) {
                prog.setProgressColor(get_color.get_my_current_progress_new(identificator, getApplicationContext()));
            }
            if (Constant.current_tab == 1) {
                prog.setProgressColor(get_color.get_my_current_progress_Rounds_new(identificator, getApplicationContext()));
            }
            if (Constant.current_tab == 2) {
                prog.setProgressColor(get_color.get_my_current_progress_StopWatch_new(identificator, getApplicationContext()));
            }

        }

        else if (bt_start_resume.equals("START")) {
            start.setBackgroundResource(orientation.equals("portrait") ? R.drawable.ic_btn_play_ : R.drawable.ic_btn_play);

            if (orientation.equals("landscape")) {
                if (Constant.bg_style == Color.WHITE) {
                    start.setBackgroundResource(R.drawable.ic_btn_play_);
                }
            }

            start_info.setText(R.string.start);
        } else {
            /*ButtonPAUSE*/
            start.setBackgroundResource(R.drawable.ic_btn_pause);
            start_info.setText(R.string.pause);

        }

    }
    /**
     * Looks up every view of the current layout and wires the buttons. It also releases and
     * recreates the MediaPlayer, shuts down and recreates the speech engine, creates the ad
     * wrapper and schedules an ad check, so all of this repeats on every re-layout.
     */
    private void view() {
        typeface_demi = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Demi.otf");
        typeface_mediu = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Medium.otf");
        typeface_regular = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Regular.otf");

        ic_timer = (ImageView) findViewById(R.id.ic_time);
        bg_style = (RelativeLayout) findViewById(R.id.relativeLayout12);
        info = (TextView) findViewById(R.id.info_timer);
        count = (TextView) findViewById(R.id.textView);
        cycle_txt = (TextView) findViewById(R.id.cycle);
        round_txt = (TextView) findViewById(R.id.round);
        t1 = (TextView) findViewById(R.id.t1);
        rounds_left = (TextView) findViewById(R.id.rounds_left);
        cycle_left = (TextView) findViewById(R.id.cycle_left);
        info_count4 = (TextView) findViewById(R.id.info_count4);
        start_info = (TextView) findViewById(R.id.start_info);
        reset_info = (TextView) findViewById(R.id.reset_info);
        start = (ImageButton) findViewById(R.id.start);
        reset = (ImageButton) findViewById(R.id.reset);

        Progress_Cycle = (CircleProgressBar) findViewById(R.id.circle_cycle);
        // All rings start at the top (-90 degrees), with rounded ends on a grey track.
        Progress_Cycle.setStartPositionInDegrees(-90);
        Progress_Cycle.setRoundEdgeProgress(true);
        Progress_Cycle.setBackgroundColor(getResources().getColor(R.color.grey));

        Progress_Round = (CircleProgressBar) findViewById(R.id.circle_round);
        Progress_Round.setStartPositionInDegrees(-90);
        Progress_Round.setRoundEdgeProgress(true);
        Progress_Round.setBackgroundColor(getResources().getColor(R.color.grey));

        prog = (CircleProgressBar) findViewById(R.id.circle_progress);
        prog.setStartPositionInDegrees(-90);
        prog.setRoundEdgeProgress(true);
        prog.setBackgroundColor(getResources().getColor(R.color.grey));
        prog.setProgressColor(Color.RED);

        total_timer = (TextView) findViewById(R.id.total_timer);
        preview_timer = (TextView) findViewById(R.id.count4);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPauseOrResumeCountdownTimer();
            }
        });
        // Reset asks for confirmation only while running or paused. In the START state there is
        // nothing to reset.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bt_start_resume.equals("PAUSE")) {
                    do_reset();
                } else if (bt_start_resume.equals("RESUME")) {
                    do_reset();
                }

            }
        });
        Menu = (ImageButton) findViewById(R.id.menu);
        // Opening the drawer pauses a running workout so that it does not keep counting behind the
        // drawer.
        Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mDrawerLayout.openDrawer(Gravity.LEFT);
                if (bt_start_resume.equals("PAUSE")) {
                    pauseCountdownTimer();
                }
            }
        });
        Intervals = (ImageButton) findViewById(R.id.intervals);
        Intervals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the interval editor and pauses a running workout. intervals_modify is
                // cleared here, so onResume force-resets only if it is true again on return.
                Intent myIntent = new Intent(TabActivity_new.this, My_New_Intervals.class);
                myIntent.putExtra("wkt", "Work Time");
                startActivity(myIntent);
                Constant.intervals_modify = false;
                if (bt_start_resume.equals("PAUSE")) {
                    pauseCountdownTimer();
                }
            }
        });
        time_format = new Time_Format();
        get_color = new Get_Color();
        // The previous player is released before it is replaced, because view() runs again on each
        // re-layout.
        if (mp != null) mp.release();
        mp = new MediaPlayer();
        mHandler = new Handler();
        // The same applies to the speech engine: the old one is shut down before a new one is
        // built.
        if (tts != null) tts.shutdown();
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                // The language is set only after a successful init; on error the engine keeps its
                // default.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.getDefault());
                }

            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onError(String utteranceId) {
            }

            // Gives up the ducking focus as soon as an utterance ends, alongside the polling in
            // isTTSSpeaking.
            @Override
            public void onDone(String utteranceId) {
                Log.e("Audio", "Abandon");
                abandonAudioMedia(getApplicationContext());

            }
        });
        set_type_face();
        prog.animate();
        loadInterstitialAd();
        // After one second, passes the current time in whole seconds to interstetial, which
        // decides whether an ad is due.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                seconds = System.currentTimeMillis() / 1000;
                interstetial(seconds);
            }
        }, 1000);

    }

    /**
     * Shows a short toast naming the current mode and asking the user to reset that workout first.
     */
    private void error_navigation() {
        String msg = "";

        if (Constant.current_tab == 0) {
            msg = getResources().getString(R.string.tabata);
        }
        if (Constant.current_tab == 1) {
            msg = getResources().getString(R.string.rounds);
        }
        if (Constant.current_tab == 2) {
            msg = getResources().getString(R.string.rounds);
        }

        Toast.makeText(this, "Please reset " + msg + " workout first", Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies the three font weights loaded from assets. preview_timer uses the regular weight in
     * portrait and the demi weight in landscape.
     */
    private void set_type_face() {
        info.setTypeface(typeface_regular);
        count.setTypeface(typeface_demi);
        cycle_txt.setTypeface(typeface_mediu);
        round_txt.setTypeface(typeface_mediu);
        total_timer.setTypeface(typeface_demi);
        preview_timer.setTypeface(orientation.equals("portrait") ? typeface_regular : typeface_demi);
        t1.setTypeface(typeface_mediu);
        rounds_left.setTypeface(typeface_regular);
        cycle_left.setTypeface(typeface_regular);
        info_count4.setTypeface(typeface_mediu);
        start_info.setTypeface(typeface_regular);
        reset_info.setTypeface(typeface_regular);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Reloads the layout that matches the current orientation and pins that orientation. A Timer
     * returns to sensor orientation after one second. The method then restores the button, rings
     * and labels from saved state, and force-resets the timer if intervals_modify was set while
     * the user was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (intervals_active) {
            get_my_value();
            resetUserInterface();
            intervals_active = false;
        }

        Log.e("MYor", "My new orientation ===>" + getResources().getConfiguration().orientation);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.page1_new_design_l);
            orientation = "landscape";
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {
            setContentView(R.layout.page1_new_design);
            orientation = "portrait";
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The TimerTask runs once on the Timer's own thread and cancels its Timer after that run.
        Timer mRestoreOrientation = new Timer();
        mRestoreOrientation.schedule(new TimerTask() {
            @Override
            public void run() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                mRestoreOrientation.cancel();
            }
        }, 1000);
        my_micro_settings_for_orientation();
        micro_resetInterface();
        if (Constant.intervals_modify) {
            force_reset_timer();
            Constant.intervals_modify = false;
        }
    }
    /**
     * Stops and resets from any state. Pausing first stops both counters; the catch covers
     * counters that were never created. 150 ms later, stopCountdownTimer sets reset_active, the
     * settings are reloaded and the screen returns to START with any new values.
     */
    private void force_reset_timer() {
        try {
            pauseCountdownTimer();
        } catch (Exception e) {
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    stopCountdownTimer();
                } catch (Exception e) {
                }

                get_my_value();

                resetUserInterface();
            }
        }, 150);
    }

    /**
     * Starts a fresh phase counter. Its ticks come back through my_time and its end through
     * onFinish, both tagged with identificator, which later decides the next phase.
     */
    private void setCounter(long second, String identificator) {
        counter = new Counter_new();
        counter.setOnTickListener(TabActivity_new.this, identificator);
        counter.setOnFinishListener(this);
        counter.start(second);
    }

    /**
     * Same as setCounter for the whole-workout counter; callers pass "Total" so that its ticks
     * only update the total clock.
     */
    private void setCounter_total(long second, String identificator) {
        counter_total = new Counter_new();
        counter_total.setOnTickListener(this, identificator);
        counter_total.setOnFinishListener(this);
        counter_total.start(second);
    }

    /**
     * Tick callback. It wraps the values in a My_progress whose empty background step just moves
     * the UI work into onPostExecute on the UI thread.
     */
    @Override
    public void my_time(long second, String identy) {
        new My_progress(second, identy).execute();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
    @Override
    public void onAdLoaded(Ad ad) {
    }
    @Override
    public void onAdClicked(Ad ad) {
    }
    @Override
    public void onLoggingImpression(Ad ad) {
    }
    /**
     * Shows an ad when no "interst" time is stored yet, or when more than Constant.seconds have
     * passed since the stored time; the stored time is then updated. Example: stored 5000 and now
     * 5000 + Constant.seconds + 1 shows the ad and stores the new value. Exactly Constant.seconds
     * later does not show it.
     */
    public void interstetial(long seconds) {
        if (sh.GetSharedPreferences(getApplicationContext(), "interst").length() != 0) {
            if (seconds - Long.parseLong(sh.GetSharedPreferences(getApplicationContext(), "interst")) > Constant.seconds) {
                sh.SalveazaSharedPreferences("interst", String.valueOf(seconds), getApplicationContext());
                show_interstetial();
            }
        } else {
            sh.SalveazaSharedPreferences("interst", String.valueOf(seconds), getApplicationContext());
            show_interstetial();
        }
    }
    public void show_interstetial() {
        my_interstial.show_interstial();
    }
    /**
     * Creates the ad wrapper with this activity as host. show_interstetial needs it, so view()
     * calls this before scheduling the delayed check.
     */
    private void loadInterstitialAd() {
        my_interstial = new Published_interstitial();
        my_interstial.setInterstitialAd(this);
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
    /**
     * Phase-end callback. My_Finish chains the next phase on the UI thread.
     */
    @Override
    public void onFinish(String indetity) {
        new My_Finish(indetity).execute();

    }
    /**
     * Chooses start/resume or pause by button state, then disables the drawer even when pausing.
     * Only a stop or a completed run enables the drawer again.
     */
    private void startPauseOrResumeCountdownTimer() {
        if (bt_start_resume.equals("START") || bt_start_resume.equals("RESUME")) {
            startResumeCountdownTimer();
        } else if (bt_start_resume.equals("PAUSE")) {
            pauseCountdownTimer();
        }
        MainActivity.disable_Drawner();

    }
    /**
     * From START, begins at Prepare with the full workout length. From RESUME, restarts both
     * counters from the phase, the remaining time and the remaining total that the last ticks
     * saved. Either way, the button then shows pause.
     */
    private void startResumeCountdownTimer() {
        if (bt_start_resume.equals("START")) {
            curent_millis = prepare;
            identificator = "Prepare";
            // Full length: prepare + cycle * (round * (work + rest) - rest + rest_between_cycle) -
            // rest_between_cycle. With prepare 3, cycle 2, round 3, work 5, rest 3 and rbc 4: 24 -
            // 3 = 21, + 4 = 25, * 2 = 50, + 3 = 53, - 4 = 49, which is two cycles of 21 plus one
            // rbc and the prepare.
            curent_millis_total = prepare + cycle * ((round * (work + rest) - rest) + rest_between_cycle) - rest_between_cycle;
            // With no prepare time the first phase is Work. calculate_round("Prepare") sets curent
            // to one work length so the round ring measures from the start of the cycle.
            if (prepare == 0) {
                calculate_round(identificator);
                curent_millis = work;
                identificator = "Work";
                micro_resetInterface();
            }

        }
        setCounter_total(curent_millis_total, "Total");
        setCounter(curent_millis, identificator);
        start.setBackgroundResource(R.drawable.ic_btn_pause);
        start_info.setText(R.string.pause);
        bt_start_resume = "PAUSE";
        reset_active = false;
    }
    /**
     * Stops both counters and saves what a re-layout would lose: the ring values and label texts.
     * Both counters must already exist, so this is reached only after a start.
     */
    private void pauseCountdownTimer() {
        counter.stop();
        counter_total.stop();
        start.setBackgroundResource(orientation.equals("portrait") ? R.drawable.ic_btn_play_ : R.drawable.ic_btn_play);
        if (orientation.equals("landscape")) {
            if (Constant.bg_style == Color.WHITE) {
                start.setBackgroundResource(R.drawable.ic_btn_play_);
            }
        }
        start_info.setText(R.string.resume);
        bt_start_resume = "RESUME";

        pause_work_progress = total_prepare;
        pause_cycle_progress = total_cycle;
        pause_round_progress = total_round;
        pause_info_count = info.getText().toString();
        pause_count = count.getText().toString();
        pause_rest_txt = info_count4.getText().toString();
        pause_timer_preview = preview_timer.getText().toString();
        pause_total_timer = total_timer.getText().toString();
    }
    /**
     * Ends a run: the drawer is enabled again, and reset_active keeps resetUserInterface from
     * restoring the pause snapshot.
     */
    private void stopCountdownTimer() {
        MainActivity.enable_Drawner();
        counter.stop();
        reset_active = true;
        counter_total.stop();
        resetUserInterface();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void resetUserInterface() {
        count_round = 0;
        count_cycle = 0;
        identificator = "Prepare";
        bt_start_resume = "START";
        start.setBackgroundResource(orientation.equals("portrait") ? R.drawable.ic_btn_play_ : R.drawable.ic_btn_play);
        if (orientation.equals("landscape")) {
            if (Constant.bg_style == Color.WHITE) {
                start.setBackgroundResource(R.drawable.ic_btn_play_);
            }
        }
        start_info.setText(R.string.start);
        Progress_Round.setProgress(0f);
        curent = 0;
        Progress_Cycle.setProgress(0f);
        prog.setProgress(0f);
        micro_resetInterface();
    }
    /**
     * Redraws the labels for the idle state from the loaded settings and re-arms the per-phase
     * latches. If a pause snapshot exists and no stop has happened since, it then lays the paused
     * texts over these labels.
     */
    private void micro_resetInterface() {
        // Shows what is left; for example, cycle 2 with count_cycle 0 shows 2.
        cycle_txt.setText("" + (cycle - count_cycle));
        round_txt.setText("" + (round - count_round));
        info.setText("" + getResources().getString(R.string.prepare));
        String hms = time_format.get_format(prepare);
        count.setText(hms);

        if (Constant.current_tab == 0) {
            info.setTextColor(get_color.get_my_current_cycle(identificator, getApplicationContext()));
            count.setTextColor(get_color.get_my_current_cycle(identificator, getApplicationContext()));
        }
        if (Constant.current_tab == 1) {
            info.setTextColor(get_color.get_my_current_cycle_Rounds(identificator, getApplicationContext()));
            count.setTextColor(get_color.get_my_current_cycle_Rounds(identificator, getApplicationContext()));
        }
        if (Constant.current_tab == 2) {
            info.setTextColor(get_color.get_my_current_cycle_StopWatch(identificator, getApplicationContext()));
            count.setTextColor(get_color.get_my_current_cycle_StopWatch(identificator, getApplicationContext()));
        }
        set_bg_style();
        // The same total as at start. For mode 1 (cycle 1, rest 0, rbc 0) it reduces to prepare +
        // round * work.
        String hmstotal = time_format.get_format(prepare + cycle * ((round * (work + rest) - rest) + rest_between_cycle) - rest_between_cycle);
        total_timer.setText(hmstotal);
        if (Constant.current_tab == 0) {
            Progress_Round.setProgressColor(Constant.tabata_rounds_pr);
            Progress_Cycle.setProgressColor(Constant.tabata_cycles_pr);
        }
        if (Constant.current_tab == 1) {
            Progress_Round.setProgressColor(Constant.round_rounds_pr);
        }
        if (Constant.current_tab == 0) {
            round_txt.setTextColor(Constant.tabata_rounds_pr);

        } else round_txt.setTextColor(Constant.round_rounds_pr);
        cycle_txt.setTextColor(Constant.tabata_cycles_pr);

        preview_timer.setText(time_format.format1(work));
        info_count4.setText(getResources().getString(R.string.work) + ":");
        if (Constant.current_tab == 1) {
            info_count4.setText(getResources().getString(R.string.round) + ":");
        }
        if (Constant.current_tab == 2) {
            info_count4.setText(getResources().getString(R.string.time_cap) + ":");
        }
        // Re-arms the latches so that the first ticks of the next run fire their color, speech,
        // flash and alerts again.
        vibro = true;
        text_speech = true;
        set_progress_res = true;
        set_text_color();
        set_text_size();
        how_timer_is_this();
        // The snapshot strings are kept after a resume, so a re-layout while running shows them
        // until the next ticks rewrite these labels.
        if (pause_info_count.length() > 0 && !reset_active) {
            Log.e("Reset", "Reset Active");
            info.setText(pause_info_count);
            count.setText(pause_count);
            info_count4.setText(pause_rest_txt);
            preview_timer.setText(pause_timer_preview);
            total_timer.setText(pause_total_timer);
            reset_active = false;
        }


    }

    /**
     * Hides the cycle ring and its labels for modes 1 and 2. Mode 2 also hides the round ring, its
     * labels and the total time. Mode 0 hides nothing and relies on the freshly loaded layout.
     */
    private void how_timer_is_this() {
        if (Constant.current_tab == 1) {
            t1.setText(getResources().getString(R.string.rounds));
            hide_for_rounds();
        }
        if (Constant.current_tab == 2) {
            t1.setText(getResources().getString(R.string.stopwatch));
            hide_for_rounds();
            Progress_Round.setVisibility(View.GONE);
            round_txt.setVisibility(View.GONE);
            rounds_left.setVisibility(View.GONE);
            total_timer.setVisibility(View.GONE);
        }

    }
    private void hide_for_rounds() {
        Progress_Cycle.setVisibility(View.GONE);
        cycle_left.setVisibility(View.GONE);
        cycle_txt.setVisibility(View.GONE);
    }
    /**
     * Picks text sizes from the dimension resources by Constant.type_format_timer (1, 2 or 3) and
     * by orientation. Any other value leaves the sizes unchanged.
     */
    private void set_text_size() {

        if (Constant.type_format_timer == 1) {
            if (orientation.equals("portrait")) {
                count.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f1_text_size_count));
                preview_timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f1_text_size_rest));
            } else {
                count.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f1_text_size_count_rest_landscape));
                preview_timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f1_text_size_count_rest_landscape));
            }
        }
        if (Constant.type_format_timer == 2) {
            if (orientation.equals("portrait")) {
                count.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f2_text_size_count));
                preview_timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f2_text_size_rest));
            } else {
                count.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f2_text_size_count_rest_landscape));
                preview_timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f2_text_size_count_rest_landscape));
            }
        }
        if (Constant.type_format_timer == 3) {
            if (orientation.equals("portrait")) {
                count.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f3_text_size_count));
                preview_timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f3_text_size_rest));
            } else {
                count.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f3_text_size_count_rest_landscape));
                preview_timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.f3_text_size_count_rest_landscape));
            }
        }
    }

    /**
     * Uses black secondary text on a white background and white text otherwise. Style2 also gets
     * its own ring track color.
     */
    private void set_text_color() {
        if (Constant.bg_style == Color.WHITE) {
            info_count4.setTextColor(Color.BLACK);
            preview_timer.setTextColor(Color.BLACK);
            rounds_left.setTextColor(Color.BLACK);
            cycle_left.setTextColor(Color.BLACK);
            total_timer.setTextColor(Color.BLACK);
            t1.setTextColor(Color.BLACK);
            if (orientation.equals("landscape")) {
                reset.setBackgroundResource(R.drawable.ic_btn_refresh_);
            }
        } else {
            info_count4.setTextColor(Color.WHITE);
            preview_timer.setTextColor(Color.WHITE);
            rounds_left.setTextColor(Color.WHITE);
            cycle_left.setTextColor(Color.WHITE);
            total_timer.setTextColor(Color.WHITE);
            t1.setTextColor(Color.WHITE);
        }
        if (Constant.bg_style == getResources().getColor(R.color.style2)) {
            Progress_Cycle.setBackgroundColor(getResources().getColor(R.color.grey_style2));
            Progress_Round.setBackgroundColor(getResources().getColor(R.color.grey_style2));
            prog.setBackgroundColor(getResources().getColor(R.color.grey_style2));
        }


    }

    /**
     * Loads the current mode's settings. Each store must return at least one entry, since get(0)
     * is read unconditionally. Mode 1 becomes one cycle with no rests and takes its round time
     * from the last entry. Mode 2 starts at two rounds, which My_Finish keeps raising.
     */
    private void get_my_value() {

        if (Constant.current_tab == 0) {
            all_data_tabata_timer = new ArrayList<Get_and_Save_Tabata_timer>();
            func = new Get_and_Save_Tabata_timer();
            all_data_tabata_timer = func.get_My_data_for_Tabata_timer(getApplicationContext());

            round = all_data_tabata_timer.get(0).rounds;
            cycle = all_data_tabata_timer.get(0).cycles;
            work = all_data_tabata_timer.get(0).work_time_timer;
            rest = all_data_tabata_timer.get(0).rest_time_timer;
            prepare = all_data_tabata_timer.get(0).prepare;
            rest_between_cycle = all_data_tabata_timer.get(0).pause_cycles;
        }
        if (Constant.current_tab == 1) {
            all_data_rounds_timer = new ArrayList<Get_and_Save_Rounds_timer>();
            func2 = new Get_and_Save_Rounds_timer();
            all_data_rounds_timer = func2.get_My_data_for_Rounds_Timer(getApplicationContext());
            int max_position = all_data_rounds_timer.size() - 1;
            round = all_data_rounds_timer.get(0).rounds;
            cycle = 1;
            work = all_data_rounds_timer.get(max_position).round_time_timer;
            rest = 0;
            prepare = all_data_rounds_timer.get(0).prepare;
            rest_between_cycle = 0;
        }
        if (Constant.current_tab == 2) {
            all_data_stopwatch = new ArrayList<Get_and_Save_Stopwatch>();
            func3 = new Get_and_Save_Stopwatch();
            all_data_stopwatch = func3.get_data_for_Stopwatch(getApplicationContext());
            round = 2;
            cycle = 1;
            work = all_data_stopwatch.get(0).time_cap;
            rest = 0;
            prepare = all_data_stopwatch.get(0).prepare;
            rest_between_cycle = 0;
        }

    }
    /**
     * Per-tick work for a phase. It colors prog once per phase, moves its progress, fires the
     * end-of-phase alerts and runs the start-of-phase speech and flash.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void set_progress_Pr_Wk_Rs_RBC(long second, String identy) {

        if (set_progress_res) {
            Log.e("Progress", " Progress res");

            if (Constant.current_tab == 0) {
                prog.setProgressColor(get_color.get_my_current_progress_new(identy, getApplicationContext()));
            }
            if (Constant.current_tab == 1) {
                prog.setProgressColor(get_color.get_my_current_progress_Rounds_new(identy, getApplicationContext()));
            }
            if (Constant.current_tab == 2) {
                prog.setProgressColor(get_color.get_my_current_progress_StopWatch_new(identy, getApplicationContext()));
            }
            set_progress_res = false;
        }

        try {
            // Progress rises from 0 to 1000 as the phase runs out. For a phase of 5000 with 2000
            // left: 5000 / 1000 = 5, 2000 / 5 = 400, so 1000 - 400 = 600. If the phase is shorter
            // than 1000 the divisor is 0, the division throws, and total_prepare keeps its last
            // value.
            total_prepare = (1000 - (int) (second / (get_current_my_timer(identy) / 1000)));
        } catch (Exception e) {
        }
        if (prevoius_progress != total_prepare) {
            prevoius_progress = total_prepare;
            prog.setProgress(total_prepare);
        }
        set_notyfication(second, identy);
        set_text_speech_and_flash(second, identy);



    }

    /**
     * Full length of the named phase. Any other identifier, including "Total", gives 0.
     */
    public long get_current_my_timer(String identity) {
        long current_timer = 0;
        if (identity.equals("Prepare")) {
            current_timer = prepare;
        } else if (identity.equals("Work")) {
            current_timer = work;
        } else if (identity.equals("Rest")) {
            current_timer = rest;
        } else if (identity.equals("RBC")) {
            current_timer = rest_between_cycle;
        }
        return current_timer;
    }

    /**
     * A bg_style of 0 means no style has been chosen yet, so style4 is stored into Constant and
     * used.
     */
    private void set_bg_style() {
        if (Constant.bg_style != 0) {
            bg_style.setBackgroundColor(Constant.bg_style);
        } else {
            Constant.bg_style = ContextCompat.getColor(getApplicationContext(), R.color.style4);
            bg_style.setBackgroundColor(Constant.bg_style);
        }
    }

     /* START ROUNDS */

    private void set_progress_Rounds(long second, String identy) {
        // Round ring: elapsed time in the cycle over the cycle length. With round 3, work 5000 and
        // rest 3000, total is 21000. In the first Work, curent is 5000, so with 2000 left (5000 -
        // 2000) * 1000 / 21000 = 142. Prepare and RBC show an empty ring and zero curent.
        if (!identy.equals("Prepare") && !identy.equals("RBC")) {
            total = round * work + (round - 1) * rest;

            total_round = (int) (((curent - second) * 1000) / total);
            Progress_Round.setProgress(total_round);
        } else {
            Progress_Round.setProgress(0);
            curent = 0;
        }
    }

     /* START CYCLES */

    private void set_progress_Cycles(long second, String identy) {
        // Whole-workout progress from the remaining total. With a total of 49000 the divisor is
        // 49, so 24500 left gives 1000 - 500 = 500. A total below 1000 makes the divisor 0, and
        // the caller catches the resulting exception.
        total_cycle = (1000 - (int) (second / ((prepare + cycle * ((round * (work + rest) - rest) + rest_between_cycle) - rest_between_cycle) / 1000)));
        Progress_Cycle.setProgress(total_cycle);

    }

     /* SET ROUND WITH CERTAIN DIMENSION */

    private void calculate_round(String indetity) {
        // Moves curent to the end of the phase that follows indetity: after Prepare or Rest comes
        // a Work, after Work comes a Rest, and after RBC a new cycle starts with a Work. With work
        // 5000 and rest 3000, a three-round cycle gives 5000, 8000, 13000, 16000 and 21000.
        if (indetity.equals("Prepare"))
            curent += work;
        if (indetity.equals("Work"))
            curent += rest;
        if (indetity.equals("Rest"))
            curent += work;
        if (indetity.equals("RBC")) {
            curent = 0;
            curent += work;
        }
    }

    /**
     * Shows the next phase and its length. After Work it shows Rest if more rounds remain and rest
     * is not 0, or the between-cycles rest if this is the last round of a non-final cycle, or
     * otherwise Work (labelled Round or Time cap in modes 1 and 2). For example, round 3,
     * count_round 2 and cycle 2, count_cycle 0 give a = 1 and b = 2, so RBC.
     */
    private void set_preview_timer(String identity) {

        int a = round - count_round;
        int b = cycle - count_cycle;

        if (identity.equals("Prepare")) {
            if (Constant.current_tab == 0) {
                info_count4.setText(getApplicationContext().getResources().getString(R.string.work) + ":");
            }
            if (Constant.current_tab == 1) {
                info_count4.setText(getResources().getString(R.string.round) + ":");
            }
            if (Constant.current_tab == 2) {
                info_count4.setText(getResources().getString(R.string.time_cap) + ":");
            }

            preview_timer.setText(time_format.format1(work));
        }
        if (identity.equals("Work")) {
            if (a > 1 && rest != 0) {
                info_count4.setText(getApplicationContext().getResources().getString(R.string.rest) + ":");
                preview_timer.setText(time_format.format1(rest));
            } else if (a == 1 && b > 1) {
                info_count4.setText(getApplicationContext().getResources().getString(R.string.rest_between_cycles_scurt) + ":");
                preview_timer.setText(time_format.format1(rest_between_cycle));
            } else {
                if (Constant.current_tab == 0) {
                    info_count4.setText(getApplicationContext().getResources().getString(R.string.work) + ":");
                }
                if (Constant.current_tab == 1) {
                    info_count4.setText(getResources().getString(R.string.round) + ":");
                }
                if (Constant.current_tab == 2) {
                    info_count4.setText(getResources().getString(R.string.time_cap) + ":");
                }

                preview_timer.setText(time_format.format1(work));

            }

        }
        if (identity.equals("Rest")) {
            info_count4.setText(getApplicationContext().getResources().getString(R.string.work) + ":");
            preview_timer.setText(time_format.format1(work));
        }
        if (identity.equals("RBC")) {
            info_count4.setText(getApplicationContext().getResources().getString(R.string.work) + ":");
            preview_timer.setText(time_format.format1(work));
        }

    }

    /**
     * Localized label for a phase identifier; any other identifier gives an empty string.
     */
    private String get_my_String_info(String identity) {
        return identity.equals("Work") ? getResources().getString(R.string.work) : identity.equals("Prepare") ? getResources().getString(R.string.prepare) :
                identity.equals("Rest") ? getResources().getString(R.string.rest) : identity.equals("RBC") ? getResources().getString(R.string.rest_between_cycles_scurt) : "";
    }

    /**
     * Fires once per phase, when less than 200 remain, with vibration and the alert sound per the
     * Constant switches. With ducking on, focus is requested before the sound and released by
     * isPlayerplay once playback stops.
     */
    private void set_notyfication(long second, String identy) {
        if (second < 200) {
            if (vibro) {
                vibro = false;
                Log.e("Vibro", "Vibro execute ====");
                if (Constant.vibration == 1) {
                    vibration();
                }
                if (Constant.sound == 1) {
                    if (Constant.ducking == 1) {
                        duckAudioMedia(getApplicationContext());
                    }
                    playSong();
                    if (Constant.ducking == 1) {
                        isPlayerplay();
                    }

                }
            }
        }
    }
    /**
     * Vibrates for 200 ms.
     */
    public void vibration() {
        v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(200);
    }
    /**
     * Plays asset alert/ plus Constant.sound_scheme from the start. reset() first returns the
     * shared player to idle so that a new data source can be set. Any failure is printed and the
     * sound is skipped.
     */
    public void playSong() {
        try {
            mp.reset();
            AssetFileDescriptor descriptor = getApplicationContext().getAssets().openFd("alert/" + Constant.sound_scheme);
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getLength());
            descriptor.close();

            mp.prepare();
            mp.start();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs on the first tick of each phase, because only My_Finish and micro_resetInterface re-arm
     * text_speech.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void set_text_speech_and_flash(long second, String identy) {
        if (text_speech) {
            text_speech = false;
            speak_tts(identy);
            set_screen_flash(identy);
        }
    }
    /**
     * Flashes the background in the phase's color when screen flash is on. Mode 0 takes its color
     * from get_my_current_Constant; modes 1 and 2 reuse their ring colors.
     */
    private void set_screen_flash(String identy) {
        if (Constant.screenflash == 1) {
            if (Constant.current_tab == 0) {
                screen_flash(get_color.get_my_current_Constant(identy, getApplicationContext()));
            }
            if (Constant.current_tab == 1) {
                screen_flash(get_color.get_my_current_progress_Rounds_new(identy, getApplicationContext()));
            }
            if (Constant.current_tab == 2) {
                screen_flash(get_color.get_my_current_progress_StopWatch_new(identy, getApplicationContext()));
            }

        }

    }
    /**
     * Checks once a second on the UI thread and gives up the ducking focus once speech has ended.
     */
    public void isTTSSpeaking() {
        final Handler h = new Handler();
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                if (!tts.isSpeaking()) {
                    abandonAudioMedia(getApplicationContext());
                } else h.postDelayed(this, 1000);
            }
        };
        h.postDelayed(r, 1000);
    }
    /**
     * Same polling for the alert player, releasing focus once playback has stopped.
     */
    public void isPlayerplay() {
        final Handler h = new Handler();
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                if (!mp.isPlaying()) {
                    abandonAudioMedia(getApplicationContext());
                } else h.postDelayed(this, 1000);
            }
        };
        h.postDelayed(r, 1000);
    }
    /* Sound  */

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void speak_tts(String identy) {
        // Speaks the current text of info, which My_progress sets to the phase name before this
        // tick's progress work runs. QUEUE_FLUSH drops any phrase still being spoken.
        if (Constant.TTS == 1) {
            if (Constant.ducking == 1) {
                duckAudioMedia(getApplicationContext());
            }
            tts.speak(info.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
            text_speech = false;
            if (Constant.ducking == 1) {
                isTTSSpeaking();
            }
        }
    }
    /**
     * Requests transient focus on the music stream that lets other apps duck, so their volume
     * drops while the alert or speech plays. The result is ignored and exceptions are swallowed.
     */
    public static void duckAudioMedia(Context ctx) {
        try {
            AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            int result = audioManager.requestAudioFocus(audioFocus, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            switch (result) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                    break;

            }
        } catch (NullPointerException e) {
        } catch (Exception e) {
        }
    }
    // Screen Flash
    public void screen_flash(final int Const_first) {
        // Messages alternate between the phase color (what 0) and the saved background style (what
        // 1).
        Handler blinkHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        bg_style.setBackgroundColor(Const_first);
                        break;
                    case 1:
                        bg_style.setBackgroundColor(Constant.bg_style);
                        break;
                }
                super.handleMessage(msg);
            }
        };

        // Sends eight messages 200 ms apart, from 0 to 1400 ms. The last one (i = 7) is odd, so
        // the background always ends restored.
        for (int i = 0; i < 8; i++) {
            Message msg = new Message();
            if (i % 2 == 0) {
                msg.what = 0;
            } else {
                msg.what = 1;
            }
            blinkHandler.sendMessageDelayed(msg, i * 200);
        }

    }
    //Flash Light
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void flash_light() {

        // Opens the camera only if no camera is held yet, toggles the torch six times with delay
        // between toggles, then stops the preview and releases the camera.
        Thread t = new Thread() {
            public void run() {
                // The counters can finish together: one flash at a time uses the camera
                synchronized (TabActivity_new.this) {
                    try {
                        if (mCamera == null) {
                            mCamera = Camera.open();
                            try {
                                mCamera.setPreviewDisplay(null);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            mCamera.startPreview();
                        }

                        // Starting from on = true, the toggles go off, on, off, on, off, on.
                        for (int i = 0; i < 6; i++) {
                            toggleFlashLight();

                            sleep(delay);
                        }
                        if (mCamera != null) {
                            mCamera.stopPreview();
                            mCamera.release();
                            mCamera = null;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        t.start();

    }
    /**
     * Does nothing without an open camera; otherwise switches the flash to torch mode.
     */
    public void turnOn() {
        if (mCamera == null)
            return;
        mParams = mCamera.getParameters();
        mParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        mCamera.setParameters(mParams);
        on = true;
    }
    /**
     * Changes parameters only when torch mode is on, but clears on even without a camera.
     */
    public void turnOff() {
        if (mCamera != null) {
            // Try to turn off
            mParams = mCamera.getParameters();
            if (mParams.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(mParams);
            }
        }
        on = false;
    }
    public void toggleFlashLight() {
        if (on == false) {
            turnOn();
        } else
            turnOff();

    }
    /*Rotation Phone*/
    private void showSystemUI() {
        // Keeps the system bars visible while laying the content out as if navigation were hidden.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);


    }
    public void hide_SystemUI() {
        // Landscape mode: hides the status and navigation bars in sticky immersive mode, so a
        // swipe shows them only briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }
    /**
     * Uses the parent activity as the dialog context when this one is embedded in a parent, and
     * this activity otherwise.
     */
    public Context getDialogContext() {
        Context context;
        if (getParent() != null) {
            context = getParent();
        } else {
            context = this;
        }


        return context;
    }
    /**
     * Asks for confirmation in a dialog that back and outside touches cannot dismiss. OK runs
     * force_reset_timer and Cancel just closes it. Styles 1 and 2 use one background drawable;
     * styles 3 and 4 use another.
     */
    public void do_reset() {
        final Dialog d = new Dialog(getDialogContext(), R.style.ActivityDialog);
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        d.setContentView(R.layout.dialog_exit_body);
        d.setCanceledOnTouchOutside(false);
        d.setCancelable(false);
        TextView footer = (TextView) d.findViewById(R.id.footer_txt);
        RelativeLayout bg_reset = (RelativeLayout) d.findViewById(R.id.bg_reset);
        if (Constant.bg_style == getApplicationContext().getResources().getColor(R.color.style1) || Constant.bg_style == getApplicationContext().getResources().getColor(R.color.style2)) {
            bg_reset.setBackgroundResource(R.drawable.backgound1);
        }
        if (Constant.bg_style == getApplicationContext().getResources().getColor(R.color.style3) || Constant.bg_style == getApplicationContext().getResources().getColor(R.color.style4)) {
            bg_reset.setBackgroundResource(R.drawable.backgound2);
        }
        footer.setTypeface(typeface_demi);
        Button btn_ok = (Button) d.findViewById(R.id.ok_exit);
        btn_ok.setTypeface(typeface_demi);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                force_reset_timer();
            }
        });
        Button btn_cancel = (Button) d.findViewById(R.id.cancel_exit);
        btn_cancel.setTypeface(typeface_demi);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

     /*Thread*/

    public class My_progress extends AsyncTask<Void, Void, Void> {
        /**
         * Tick payload: the phase identifier and the remaining time it reported.
         */
        public String identy;
        public long second;

        public My_progress(long second, String identy) {
            this.identy = identy;
            this.second = second;
        }
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Phase ticks update count, info, the rings and the preview. "Total" ticks only update
            // the workout clock and the cycle ring, and save the remaining total for a resume.
            if (!identy.equals("Total")) {
                String hms;
                // Modes 0 and 1 count down. Mode 2 counts up: elapsed prepare time first, then
                // stopwatch_total_tim minus the remaining work time.
                if (Constant.current_tab != 2) {
                    hms = time_format.get_format(second);
                    count.setText("" + hms);
                }else if (identy.equals("Prepare")){
                    hms = time_format.get_format(get_current_my_timer(identy)-second);
                    count.setText("" + hms);
                }else  {
                    hms = time_format.get_format(stopwatch_total_tim-second);
                    count.setText("" + hms);
                }
                info.setText("" + get_my_String_info(identy));
                //Info Text Color
                if (set_text_color) {
                    if (Constant.current_tab == 0) {
                        info.setTextColor(get_color.get_my_current_cycle(identy, getApplicationContext()));
                        count.setTextColor(get_color.get_my_current_cycle(identy, getApplicationContext()));
                    }
                    if (Constant.current_tab == 1) {
                        info.setTextColor(get_color.get_my_current_cycle_Rounds(identy, getApplicationContext()));
                        count.setTextColor(get_color.get_my_current_cycle_Rounds(identy, getApplicationContext()));
                    }
                    if (Constant.current_tab == 2) {
                        info.setTextColor(get_color.get_my_current_cycle_StopWatch(identy, getApplicationContext()));
                        count.setTextColor(get_color.get_my_current_cycle_StopWatch(identy, getApplicationContext()));
                    }
                    set_text_color = false;
                }
                //Set Progress
                set_progress_Pr_Wk_Rs_RBC(second, identy);
                set_progress_Rounds(second, identy);
                //Set Text Rounds and Cycles;
                cycle_txt.setText("" + (cycle - count_cycle));
                round_txt.setText("" + (round - count_round));
                // Resume restarts from the phase and remaining time saved here.
                identificator = identy;
                curent_millis = second;
                set_preview_timer(identy);
            } else {
                curent_millis_total = second;
                String hms = time_format.get_format(curent_millis_total);
                total_timer.setText(hms);
                try {
                    set_progress_Cycles(curent_millis_total, identy);
                } catch (Exception e) {
                }

            }
        }
    }
    /**
     * Runs on the UI thread at each phase end. It re-arms the per-phase latches, starts the
     * counter for the next phase and refreshes the round and cycle labels.
     */
    public class My_Finish extends AsyncTask<Void, Void, Void> {
        String indetity;

        public My_Finish(String indetity) {
            this.indetity = indetity;
        }
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("Counter", " <====Counter Finish==" + indetity + "=>");
            vibro = true;
            text_speech = true;
            set_progress_res = true;
            set_text_color = true;
            // Stopwatch: Prepare's end sets the total to one work length, and each Work end adds
            // another, so elapsed time keeps rising across the repeated segments.
            if (indetity.equals("Work")&&Constant.current_tab==2){
                stopwatch_total_tim = stopwatch_total_tim + work;
            }
            if (indetity.equals("Prepare")&&Constant.current_tab==2){
                stopwatch_total_tim = work;
            }
            if (indetity.equals("Prepare")) {
                setCounter(work, "Work");
            }
            // Work ends a round. With round 3, the Works with count_round 0 and 1 go on to Rest
            // (or straight to Work when rest is 0), and the third Work closes the cycle. RBC then
            // follows unless this was the last cycle, which ends the run and resets the screen.
            if (indetity.equals("Work")) {
                if (count_round < round - 1) {
                    Log.e("Counters", "Count rount==>" + count_round);
                    if (rest > 0) {
                        setCounter(rest, "Rest");
                    } else {
                        setCounter(work, "Work");
                    }
                    count_round++;
                } else {
                    count_round = 0;
                    Log.e("Counters", "Count rount finish round==>" + count_round);
                    if (count_cycle < cycle - 1) {
                        count_cycle++;
                        setCounter(rest_between_cycle, "RBC");
                    } else {
                        count_cycle = 0;
                        bt_start_resume = "START";
                        start.setBackgroundResource(orientation.equals("portrait") ? R.drawable.ic_btn_play_ : R.drawable.ic_btn_play);
                        if (orientation.equals("landscape")) {
                            if (Constant.bg_style == Color.WHITE) {
                                start.setBackgroundResource(R.drawable.ic_btn_play_);
                            }
                        }
                        start_info.setText(R.string.start);
                        reset_active = true;
                        MainActivity.enable_Drawner();
                        resetUserInterface();
                    }
                }
            }
            if (indetity.equals("Rest")) {
                // count_round was raised when this Rest started, so it is at most round - 1 here.
                if (count_round < round) {
                    setCounter(work, "Work");
                }
            }
            if (indetity.equals("RBC")) {
                setCounter(work, "Work");
            }
            // Stopwatch mode raises round on every finish, so count_round < round - 1 keeps
            // holding and Work segments repeat until a reset.
            if (Constant.current_tab==2) {
                round++;
            }

            cycle_txt.setText("" + (cycle - count_cycle));
            round_txt.setText("" + (round - count_round));
            // Runs after the next counter has started, still inside this UI-thread callback, so
            // the new phase's first tick drawing, which is posted later, already sees the moved
            // curent.
            calculate_round(indetity);
            // When enabled, the camera torch blinks at every phase end.
            if (Constant.flashlight == 1) {
                flash_light();
            }
        }
    }
}
