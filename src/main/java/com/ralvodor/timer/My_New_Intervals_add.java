/*
 * Edits or creates one saved workout, either a Tabata, rounds-timer or stopwatch entry chosen by
 * Constant.current_tab, and writes it back through the matching Get_and_Save class. onCreate
 * builds the screen through my_view, which binds the views, loads the stored entry unless id is
 * -777, and hides the rows the current tab does not use. Each row opens Dialog_time_simple seeded
 * with the current values, and the dialog reports back through restart_view, which updates the six
 * fields and redraws the labels. Save fixes zero values and persists the entry. A rotation
 * rebuilds the layout but keeps unsaved edits, and a banner plus a time-throttled interstitial ad
 * run alongside.
 */
package com.ralvodor.timer;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Get_and_Save_Rounds_timer;
import com.ralvodor.timer.My_Class.Get_and_Save_Stopwatch;
import com.ralvodor.timer.My_Class.Get_and_Save_Tabata_timer;
import com.ralvodor.timer.My_Class.Get_and_save_setings;
import com.ralvodor.timer.My_Class.OrientationUtils;
import com.ralvodor.timer.My_Class.Restart_view;
import com.ralvodor.timer.My_Class.Set_my_settings;
import com.ralvodor.timer.My_Class.Time_Format;
import com.ralvodor.timer.Save.SharedPreferance;
import com.ralvodor.timer.advertising.Published_banner;
import com.ralvodor.timer.advertising.Published_interstitial;

import java.util.ArrayList;

/**
 * Implements Restart_view so the time dialog can push edited values back into this screen, and
 * InterstitialAdListener to receive interstitial ad events.
 */
public class My_New_Intervals_add extends Activity implements Restart_view, InterstitialAdListener {

    Button Save, Cancel, Cancel_r, Done_r, Cancel_wt, Done_wt;
    RelativeLayout Prepare, WorkTime, RestTime, Rounds, Cycles, RestBetweenCycles, Colors;
    TextView wt1, wt2, rt1, rt2, prepare, cycles, round1, round2, rest_cycles, prepare1, Info, Add_timer;
    Dialog_time_simple dialog_time;
    TextView prepare_info, work_info, rest_info, round_info, cycle_info_1, cycle_info_2, rest_cycles_info, name, cycles1, rest_cycles1;
    TextView RoundC, Workt, workout;
    EditText name_workout;
    /**
     * Working copies of the edited entry, filled by my_data or restart_view and read by
     * save_method; seconds holds the epoch-second stamp that is passed to interstetial.
     */
    long timp_work_time, timp_rest_time, timp_prepare, cycles_rest, seconds = 0;
    int count_round, cycle_round;
    Get_and_Save_Rounds_timer func_r;
    Get_and_Save_Stopwatch func_s;
    Get_and_Save_Tabata_timer func;
    Get_and_save_setings func2, item;
    ArrayList<Get_and_Save_Rounds_timer> all_data_my_rounds_timer_new;
    ArrayList<Get_and_Save_Stopwatch> all_data_stopwatch_new;
    ArrayList<Get_and_Save_Tabata_timer> all_data_tabata_timer;
    /**
     * id arrives as a string extra; my_position_workout is the list index of the stored entry
     * whose id matches.
     */
    int id, my_position_workout;
    Time_Format time_format;
    Published_banner my_reclama;
    AdView adView;
    String my_name = "";
    SharedPreferance sh;
    Typeface typeface_demi, typeface_mediu, typeface_regular;
    Published_interstitial my_interstial;
    private InterstitialAd interstitialAd;
    /**
     * Posts the one-second-delayed interstitial check; its queue is cleared in onDestroy.
     */
    Handler mHandler = new Handler();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Snapshot the values and the typed name before the layout is replaced: my_view runs
        // my_data again, which would reload the stored entry over unsaved edits, and the new
        // EditText starts empty.
        long rest = timp_rest_time, work = timp_work_time, prepare_time = timp_prepare, rest_cycles = cycles_rest;
        int rounds = count_round, cycle = cycle_round;
        String typed_name = name_workout.getText().toString();
        // When Constant.rotation is 1 the layout follows the new orientation, with landscape going
        // immersive; otherwise the screen is locked to portrait.
        if (Constant.rotation == 1) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setContentView(R.layout.page1_1_add_timer);
                hide_SystemUI();
            } else {
                if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setContentView(R.layout.page1_1_add_timer);
                    showSystemUI();
                }
            }
        } else {
            OrientationUtils.lockOrientationPortrait(this);
            setContentView(R.layout.page1_1_add_timer);
            showSystemUI();
        }
        my_view();
        // Restores the snapshot after my_view, so dialog edits survive rotation; the argument
        // order is rest before work, matching restart_view.
        restart_view(rest, work, prepare_time, rest_cycles, rounds, cycle);
        name_workout.setText(typed_name);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page1_1_add_timer);
        // Landscape hides the system bars, while portrait keeps them visible.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hide_SystemUI();
        } else {
            showSystemUI();
        }
        my_view();
    }

    /**
     * Builds everything tied to the current layout; it runs from onCreate and again after each
     * configuration change, so every step must tolerate being repeated.
     */
    private void my_view() {
        // Frees the banner of the previous layout before a new one is attached, so a rotation does
        // not leave two live banners.
        if (my_reclama != null) my_reclama.ondestroy_banner();
        my_reclama = new Published_banner();
        my_reclama.set_my_banner(getWindow().getDecorView().findViewById(android.R.id.content), this);
        typeface_demi = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Demi.otf");
        typeface_mediu = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Medium.otf");
        typeface_regular = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Regular.otf");
        sh = new SharedPreferance();

        Save = (Button) findViewById(R.id.s2);
        Cancel = (Button) findViewById(R.id.c1);
        Add_timer = (TextView) findViewById(R.id.t1);

        Prepare = (RelativeLayout) findViewById(R.id.prepare);
        WorkTime = (RelativeLayout) findViewById(R.id.wt);
        RestTime = (RelativeLayout) findViewById(R.id.rt);
        Rounds = (RelativeLayout) findViewById(R.id.round);
        Cycles = (RelativeLayout) findViewById(R.id.cycles);
        RestBetweenCycles = (RelativeLayout) findViewById(R.id.rest_cycles);


        wt2 = (TextView) findViewById(R.id.wt2);
        rt2 = (TextView) findViewById(R.id.rt2);
        prepare = (TextView) findViewById(R.id.prepare2);
        cycles = (TextView) findViewById(R.id.cycles2);
        rest_cycles = (TextView) findViewById(R.id.rest_cycles2);
        Info = (TextView) findViewById(R.id.cycle_info);
        name = (TextView) findViewById(R.id.name);
        prepare1 = (TextView) findViewById(R.id.prepare1);
        prepare_info = (TextView) findViewById(R.id.prepare_info);
        wt1 = (TextView) findViewById(R.id.wt1);
        work_info = (TextView) findViewById(R.id.work_info);
        rt1 = (TextView) findViewById(R.id.rt1);
        rest_info = (TextView) findViewById(R.id.rest_info);
        round1 = (TextView) findViewById(R.id.round1);
        round_info = (TextView) findViewById(R.id.round_info);
        cycles1 = (TextView) findViewById(R.id.cycles1);
        cycle_info_1 = (TextView) findViewById(R.id.cycle_info_1);
        cycle_info_2 = (TextView) findViewById(R.id.cycle_info_2);
        rest_cycles1 = (TextView) findViewById(R.id.rest_cycles1);
        rest_cycles_info = (TextView) findViewById(R.id.rest_cycles_info);
        name_workout = (EditText) findViewById(R.id.workout);
        round2 = (TextView) findViewById(R.id.round2);


        // Save writes the entry and then closes the screen; Cancel closes without writing.
        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save_method();
                finish();
            }
        });

        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every row seeds the dialog with all six current values plus a title string, and the
        // dialog calls restart_view on this activity with the edited set. The listeners read
        // dialog_time only when clicked, so it can be created further down.
        Prepare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String my_curent = "";
                my_curent = getApplicationContext().getResources().getString(R.string.prepare);
                dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
                dialog_time.Start_dialog(My_New_Intervals_add.this, my_curent, My_New_Intervals_add.this);
            }
        });

        WorkTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String my_curent = "";
                my_curent = getApplicationContext().getResources().getString(R.string.work_time);
                dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
                dialog_time.Start_dialog(My_New_Intervals_add.this, my_curent, My_New_Intervals_add.this);
            }
        });

        RestTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String my_curent = "";
                my_curent = getApplicationContext().getResources().getString(R.string.rest_time);
                dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
                dialog_time.Start_dialog(My_New_Intervals_add.this, my_curent, My_New_Intervals_add.this);
            }
        });

        Rounds.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String my_curent = "";
                my_curent = getApplicationContext().getResources().getString(R.string.rounds);
                dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
                dialog_time.Start_dialog(My_New_Intervals_add.this, my_curent, My_New_Intervals_add.this);
            }
        });

        Cycles.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String my_curent = "";
                my_curent = getApplicationContext().getResources().getString(R.string.cycles);
                dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
                dialog_time.Start_dialog(My_New_Intervals_add.this, my_curent, My_New_Intervals_add.this);
            }
        });

        RestBetweenCycles.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String my_curent = "";
                my_curent = getApplicationContext().getResources().getString(R.string.rest_between_cycles_scurt);
                dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
                dialog_time.Start_dialog(My_New_Intervals_add.this, my_curent, My_New_Intervals_add.this);
            }
        });

        dialog_time = new Dialog_time_simple();
        time_format = new Time_Format();
        // The id extra must be a numeric string; Integer.parseInt throws on a missing or
        // non-numeric value.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = Integer.parseInt(extras.getString("id"));
        }

        background_style();
        setTypeFace();
        set_Text_color();
        // The value -777 marks a new entry: nothing is loaded, and save_method inserts a record
        // instead of updating one.
        if (id != -777) {
            my_data();
        }
        another_intervals();
        loadInterstitialAd();
        // After one second, passes the current epoch seconds to interstetial, which decides
        // whether the ad is shown.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                seconds = System.currentTimeMillis() / 1000;
                interstetial(seconds);
            }
        }, 1000);
    }

    /**
     * Tab 1 (rounds timer) keeps the prepare, work and rounds rows and relabels work as round. Tab
     * 2 (stopwatch) keeps only prepare and the work row, which is relabelled as time cap. Tab 0
     * shows every row.
     */
    private void another_intervals() {
        if (Constant.current_tab == 1) {
            RestTime.setVisibility(View.GONE);
            Cycles.setVisibility(View.GONE);
            RestBetweenCycles.setVisibility(View.GONE);
            wt1.setText(getResources().getString(R.string.round));
            round_info.setText(getResources().getString(R.string.rounds_info_2));
        }
        if (Constant.current_tab == 2) {
            RestTime.setVisibility(View.GONE);
            Cycles.setVisibility(View.GONE);
            RestBetweenCycles.setVisibility(View.GONE);
            Rounds.setVisibility(View.GONE);
            wt1.setText(getResources().getString(R.string.time_cap));
            work_info.setText(getResources().getString(R.string.time_cap_info));

        }
    }

    /**
     * Applies the demi face to every label and to the name field; the medium and regular faces
     * loaded in my_view are not applied here.
     */
    private void setTypeFace() {
        wt2.setTypeface(typeface_demi);
        rt2.setTypeface(typeface_demi);
        prepare.setTypeface(typeface_demi);
        cycles.setTypeface(typeface_demi);
        rest_cycles.setTypeface(typeface_demi);
        Info.setTypeface(typeface_demi);
        name.setTypeface(typeface_demi);
        name_workout.setTypeface(typeface_demi);
        prepare1.setTypeface(typeface_demi);
        prepare_info.setTypeface(typeface_demi);
        wt1.setTypeface(typeface_demi);
        work_info.setTypeface(typeface_demi);
        rt1.setTypeface(typeface_demi);
        rest_info.setTypeface(typeface_demi);
        round1.setTypeface(typeface_demi);
        round_info.setTypeface(typeface_demi);
        cycles1.setTypeface(typeface_demi);
        cycle_info_1.setTypeface(typeface_demi);
        cycle_info_2.setTypeface(typeface_demi);
        rest_cycles1.setTypeface(typeface_demi);
        rest_cycles_info.setTypeface(typeface_demi);
    }

    /**
     * visual_style holds a colour int stored as a string, and 0 selects the style4 resource
     * colour. Either way the result is written to the static Constant.bg_style.
     */
    private void background_style() {
        bg_style = (RelativeLayout) findViewById(R.id.relativeLayout12);
        func2 = new Get_and_save_setings();
        item = func2.get_data_for_setings(getApplicationContext());
        Constant.bg_style = Integer.parseInt(item.visual_style);
        if (Constant.bg_style != 0) {
            bg_style.setBackgroundColor(Constant.bg_style);
        } else {
            Constant.bg_style = ContextCompat.getColor(getApplicationContext(), R.color.style4);
            bg_style.setBackgroundColor(Constant.bg_style);
        }
    }

    /**
     * Redraws the labels from the six fields: times go through Time_Format.format1, counts are
     * shown as plain integers, and Info repeats the round count padded with spaces.
     */
    private void set_text_item() {
        wt2.setText(time_format.format1(timp_work_time));
        rt2.setText(time_format.format1(timp_rest_time));
        prepare.setText(time_format.format1(timp_prepare));
        rest_cycles.setText(time_format.format1(cycles_rest));
        round2.setText(count_round + "");
        cycles.setText(cycle_round + "");
        Info.setText("  " + count_round + " ");
    }

    RelativeLayout bg_style;

    /**
     * Forwards the lifecycle to the banner so that it pauses and resumes together with the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        my_reclama.onpause_banner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        my_reclama.onresume_banner();
    }

    /**
     * Removing all callbacks keeps a pending interstitial check from running after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        my_reclama.ondestroy_banner();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Callback from Dialog_time_simple, whose first parameter is the rest time and second the work
     * time. It replaces all six fields at once and then redraws the labels.
     */
    @Override
    public void restart_view(long timp_rest_time1, long timp_work_time1, long timp_prepare1, long cycles_rest1, int count_round1, int cycle_round1) {
        timp_work_time = timp_work_time1;
        timp_rest_time = timp_rest_time1;
        timp_prepare = timp_prepare1;
        cycles_rest = cycles_rest1;
        count_round = count_round1;
        cycle_round = cycle_round1;
        set_text_item();
    }

    /**
     * Save, Cancel and the title all take the same colour from Set_my_settings.
     */
    public void set_Text_color() {
        Set_my_settings c = new Set_my_settings();
        Save.setTextColor(c.set_color());
        Cancel.setTextColor(c.set_color());
        Add_timer.setTextColor(c.set_color());
    }


    /**
     * Loads the entry with the matching id from the list for the current tab. The scan keeps the
     * last match; with no match, my_position_workout keeps its earlier value, which is 0 on the
     * first load. Rounds and stopwatch entries set only the fields they store and leave the others
     * at their current values.
     */
    public void my_data() {
        if (Constant.current_tab == 0) {
            func = new Get_and_Save_Tabata_timer();
            all_data_tabata_timer = new ArrayList();
            all_data_tabata_timer = func.get_My_data_for_Tabata_timer_new(getApplicationContext());
            for (int i = 0; i < all_data_tabata_timer.size(); i++) {
                Get_and_Save_Tabata_timer item = all_data_tabata_timer.get(i);
                if (item.id == id) {
                    my_position_workout = i;
                }
            }
            // A Tabata entry stores all six values; pause_cycles fills the rest-between-cycles
            // field.
            timp_prepare = all_data_tabata_timer.get(my_position_workout).prepare;
            timp_work_time = all_data_tabata_timer.get(my_position_workout).work_time_timer;
            timp_rest_time = all_data_tabata_timer.get(my_position_workout).rest_time_timer;
            cycles_rest = all_data_tabata_timer.get(my_position_workout).pause_cycles;
            count_round = all_data_tabata_timer.get(my_position_workout).rounds;
            cycle_round = all_data_tabata_timer.get(my_position_workout).cycles;
            name_workout.setText(all_data_tabata_timer.get(my_position_workout).name_workout);
        }

        if (Constant.current_tab == 1) {
            func_r = new Get_and_Save_Rounds_timer();
            all_data_my_rounds_timer_new = new ArrayList();
            all_data_my_rounds_timer_new = func_r.get_My_data_for_Rounds_Timer_new(getApplicationContext());
            for (int i = 0; i < all_data_my_rounds_timer_new.size(); i++) {
                Get_and_Save_Rounds_timer item = all_data_my_rounds_timer_new.get(i);
                if (item.id == id) {
                    my_position_workout = i;
                }
            }
            timp_prepare = all_data_my_rounds_timer_new.get(my_position_workout).prepare;
            // round_time_timer fills the work-time field, which is shown in the row relabelled as
            // round.
            timp_work_time = all_data_my_rounds_timer_new.get(my_position_workout).round_time_timer;
            count_round = all_data_my_rounds_timer_new.get(my_position_workout).rounds;
            name_workout.setText(all_data_my_rounds_timer_new.get(my_position_workout).name_workout);
        }

        if (Constant.current_tab == 2) {
            func_s = new Get_and_Save_Stopwatch();
            all_data_stopwatch_new = new ArrayList();
            all_data_stopwatch_new = func_s.get_data_for_Stopwatch_new(getApplicationContext());
            for (int i = 0; i < all_data_stopwatch_new.size(); i++) {
                Get_and_Save_Stopwatch item = all_data_stopwatch_new.get(i);
                if (item.id == id) {
                    my_position_workout = i;
                }
            }
            timp_prepare = all_data_stopwatch_new.get(my_position_workout).prepare;
            // time_cap fills the work-time field for the stopwatch.
            timp_work_time = all_data_stopwatch_new.get(my_position_workout).time_cap;
            name_workout.setText(all_data_stopwatch_new.get(my_position_workout).name_workout);
        }
        set_text_item();
    }


    /**
     * Fixes values before persisting: zero rounds or cycles become 1, and a zero work time becomes
     * 5000. For example, a new Tabata saved untouched stores rounds 1, cycles 1 and work 5000. An
     * empty name falls back to the field's hint text. Each tab updates its entry by id, or inserts
     * a new one when id is -777.
     */
    private void save_method() {
        if (count_round == 0) {
            count_round = 1;
        }
        if (cycle_round == 0) {
            cycle_round = 1;
        }
        if (name_workout.getText().toString().isEmpty()) {
            my_name = String.valueOf(name_workout.getHint());
        } else {
            my_name = String.valueOf(name_workout.getText());
        }
        if (timp_work_time == 0) {
            timp_work_time = 5000;
        }
        if (Constant.current_tab == 0) {
            Get_and_Save_Tabata_timer func = new Get_and_Save_Tabata_timer();

            if (id != -777) {
                func.update_timers_tabata_in_table_v2(getApplicationContext(), my_name, timp_prepare, timp_work_time, timp_rest_time, count_round, cycle_round, cycles_rest, 0, id);
            } else {
                func.save_my_timers_tabata_in_table_v2(getApplicationContext(), my_name, timp_prepare, timp_work_time, timp_rest_time, count_round, cycle_round, cycles_rest, 0);
            }
        }

        if (Constant.current_tab == 1) {
            Get_and_Save_Rounds_timer func = new Get_and_Save_Rounds_timer();
            if (id != -777) {
                func.update_my_timer_rounds_in_table_v2(getApplicationContext(), my_name, timp_prepare, timp_work_time, count_round, 0, id);
            } else {
                func.save_my_timer_rounds_in_table_v2(getApplicationContext(), my_name, timp_prepare, timp_work_time, count_round, 0);
            }
        }

        if (Constant.current_tab == 2) {
            Get_and_Save_Stopwatch func = new Get_and_Save_Stopwatch();
            if (id != -777) {
                func.update_my_stopwatch_in_table_v2(getApplicationContext(), my_name, timp_prepare, timp_work_time, 0, id);
            } else {
                func.save_my_stopwatch_in_table_v2(getApplicationContext(), my_name, timp_prepare, timp_work_time, 0);
            }
        }
    }

    /**
     * Lays content out as if the navigation bar were hidden, while leaving the bars visible.
     */
    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * Hides the status and navigation bars; sticky immersive mode lets a swipe show them briefly
     * before they hide again.
     */
    public void hide_SystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }

    /**
     * Throttles the interstitial with an epoch-second stamp stored as a string under the key
     * interst. With no stamp yet, the ad shows at once and the stamp is saved. Otherwise, a stored
     * 1000 and a current 1600 give 600 elapsed, and the ad is shown and restamped only if that
     * exceeds Constant.seconds. A skipped check leaves the stamp alone, so the interval counts
     * from the last shown ad.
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
     * Must run before the delayed interstetial call, which uses my_interstial.
     */
    private void loadInterstitialAd() {
        my_interstial = new Published_interstitial();
        my_interstial.setInterstitialAd(this);
    }

    /**
     * These listener callbacks are empty, so ad load, error, click and dismiss events change
     * nothing on this screen.
     */
    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
