/*
 * Shows a dialog for editing one timer setting, picked by the label string passed in: wheel
 * pickers for minutes and seconds, or a single 1–99 count wheel, plus a row of colour buttons for
 * that setting's progress colour. The caller stores the current values with set_new_Data, then
 * calls Start_dialog with the label and a Restart_view callback. Start_dialog chooses the layout
 * in dialog_init, preselects the wheels from the stored values and marks the saved colour through
 * my_image_sel. Done turns the wheel positions back into milliseconds or counts and passes all six
 * values to process.restart_view. Each colour button hands its colour to
 * Color_progress_bar.save_my_progress and copies it into the static Constant field chosen by
 * Constant.current_tab and the my_dialog key.
 */
package com.ralvodor.timer;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ralvodor.timer.My_Class.Color_progress_bar;
import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Restart_view;

import java.util.ArrayList;

public class Dialog_time {

    /**
     * Durations in milliseconds. set_new_data builds them as minutes*60000 + seconds*1000, and
     * format_minute/format_secunde split them back into wheel positions.
     */
    private long timp_work_time, timp_rest_time, timp_prepare, cycles_rest;
    /**
     * Counts hold the number shown on the wheel, which is the wheel position plus one, so an edit
     * through the dialog leaves a value from 1 to 99.
     */
    private int count_round, cycle_round;
    Color_progress_bar func_color;
    /**
     * Selection marks for the six colour buttons, built by my_image_sel. set_visibility_check
     * walks this list to show one mark and hide the rest.
     */
    ArrayList<ImageView> my_all_check2;
    Restart_view process;
    /**
     * Derived from Constant.current_tab by get_current_id (tab 0 gives 1, tab 1 gives 2, tab 2
     * gives 3) and passed to save_my_progress. Any other tab leaves the previous value, which
     * starts at 0.
     */
    private int current_id;

    /**
     * Key for the progress colour being edited, such as "work_progress" or "prepare". my_image_sel
     * sets it, and the colour handlers and set_new_value_constant read it. It is never reset
     * between calls, so a label and tab pair that my_image_sel does not match keeps the key from
     * the previous dialog, or "" on the first.
     */
    String my_dialog = "";

    /**
     * Call before Start_dialog. The wheels are preselected from these fields, and Done sends every
     * field back to restart_view, including the ones this dialog did not edit.
     */
    public void set_new_Data(long timp_work_time, long timp_rest_time, long timp_prepare, long cycles_rest, int count_round, int cycle_round) {
        this.timp_work_time = timp_work_time;
        this.timp_rest_time = timp_rest_time;
        this.timp_prepare = timp_prepare;
        this.cycles_rest = cycles_rest;
        this.count_round = count_round;
        this.cycle_round = cycle_round;
    }

    /**
     * whell2 is assigned only by the minutes/seconds layout. set_new_data reads it only in the
     * time-label branches, so the rounds/cycles layout never touches it.
     */
    WheelPicker whell1, whell2;

    /**
     * The label string decides everything in this dialog: the layout, the wheel contents, which
     * field Done rewrites and which colour key is edited. get_current_id runs first, so current_id
     * is ready before any colour click can use it.
     */
    public void Start_dialog(final Context context, final String my_curent, final Restart_view process) {
        get_current_id();
        this.process = process;


        final Dialog dialog = new Dialog(context);
        // Android requires requestWindowFeature before the content view is set, so it must come
        // before dialog_init, which calls setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

// ------------------------------------------------My dialog creat------------------------------------------//
        dialog_init(dialog, my_curent, context);
// ------------------------------------------------My dialog creat------------------------------------------//
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // The window attributes are copied first so the animation style set above is kept. Then
        // the dialog is given full width, a wrapped height and a centred position.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        // Views can only be found after dialog_init has set the content view, so every lookup
        // below depends on that earlier call.
        Workt = (TextView) dialog.findViewById(R.id.workt);
        Workt.setText(my_curent);

        // For the work-time label, the header depends on the tab: tab 0 keeps the label, tab 1
        // shows the round string and tab 2 shows the time-cap string.
        if (my_curent.equals(context.getResources().getString(R.string.work_time))) {
            if (Constant.current_tab == 0)
                Workt.setText(my_curent);
            if (Constant.current_tab == 1)
                Workt.setText(context.getResources().getString(R.string.round));
            if (Constant.current_tab == 2)
                Workt.setText(context.getResources().getString(R.string.time_cap));
        }


        Cancel_wt = (Button) dialog.getWindow().findViewById(R.id.c1_2);
        Done_wt = (Button) dialog.getWindow().findViewById(R.id.s1_2);


        Green = (ImageButton) dialog.findViewById(R.id.bt_green);
        Red = (ImageButton) dialog.findViewById(R.id.bt_red);
        Dark_green = (ImageButton) dialog.findViewById(R.id.bt_greend);
        Blue = (ImageButton) dialog.findViewById(R.id.bt_blue);
        Yellow = (ImageButton) dialog.findViewById(R.id.bt_yelow);
        No_Color = (ImageButton) dialog.findViewById(R.id.no_color);

        Sel_green = (ImageView) dialog.findViewById(R.id.sel_green);
        Sel_red = (ImageView) dialog.findViewById(R.id.sel_red);
        Sel_dg = (ImageView) dialog.findViewById(R.id.sel_dg);
        Sel_blue = (ImageView) dialog.findViewById(R.id.sel_blue);
        Sel_yellow = (ImageView) dialog.findViewById(R.id.sel_yellow);
        Sel_noColor = (ImageView) dialog.findViewById(R.id.sel_no_color);

        func_color = new Color_progress_bar();

//----------------------------------------------------On click dialog----------------------------------------------------------//
        Done_wt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_new_data(context, my_curent, whell1, whell2);
                dialog.dismiss();
            }
        });
        Cancel_wt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
//----------------------------------------------------On Click Change Color----------------------------//

        Green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_visibility_check(Sel_green, my_all_check2);
                func_color.save_my_progress(context, ContextCompat.getColor(context, R.color.work), my_dialog, current_id);
                set_new_value_constant(my_dialog, ContextCompat.getColor(context, R.color.work));
            }
        });

        Red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_visibility_check(Sel_red, my_all_check2);
                func_color.save_my_progress(context, ContextCompat.getColor(context, R.color.rest), my_dialog, current_id);
                set_new_value_constant(my_dialog, ContextCompat.getColor(context, R.color.rest));
            }
        });
        Dark_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_visibility_check(Sel_dg, my_all_check2);
                func_color.save_my_progress(context, ContextCompat.getColor(context, R.color.cycles), my_dialog, current_id);
                set_new_value_constant(my_dialog, ContextCompat.getColor(context, R.color.cycles));
            }
        });

        Blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_visibility_check(Sel_blue, my_all_check2);
                func_color.save_my_progress(context, ContextCompat.getColor(context, R.color.rounds), my_dialog, current_id);
                set_new_value_constant(my_dialog, ContextCompat.getColor(context, R.color.rounds));
            }
        });
        Yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_visibility_check(Sel_yellow, my_all_check2);
                func_color.save_my_progress(context, ContextCompat.getColor(context, R.color.prepare), my_dialog, current_id);
                set_new_value_constant(my_dialog, ContextCompat.getColor(context, R.color.prepare));
            }
        });
        // No colour does not save the no_color resource. set_NoColor instead stores the default
        // palette colour for the label being edited, while the mark moves to the no-colour image.
        No_Color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_visibility_check(Sel_noColor, my_all_check2);
                set_NoColor(my_curent, context);
            }
        });


        // This must run after the Sel_* views are found, because the list captures those
        // references. It also sets my_dialog, which the colour handlers read later.
        my_image_sel(my_curent, context);

        dialog.show();
    }

    /**
     * Maps tab 0, 1 and 2 to ids 1, 2 and 3. The ifs are independent, so any other tab value
     * leaves current_id unchanged.
     */
    private void get_current_id() {
        if (Constant.current_tab == 0)
            current_id = 1;
        if (Constant.current_tab == 1)
            current_id = 2;
        if (Constant.current_tab == 2)
            current_id = 3;
    }

    /**
     * Rebuilds only the field named by the label from the wheels. For example, positions 2 and 30
     * give 2*60000 + 30*1000 = 150000 ms, and count position 4 gives 5. The full set of values is
     * then forwarded to the callback.
     */
    private void set_new_data(Context context, String my_curent, WheelPicker whell1, WheelPicker whell2) {
        if (my_curent.equals(context.getResources().getString(R.string.work_time))) {
            // The arithmetic runs in int before widening to long. The largest possible value,
            // 59*60000 + 59*1000 = 3599000, fits easily.
            timp_work_time = whell1.getCurrentItemPosition() * 60 * 1000 + whell2.getCurrentItemPosition() * 1000;

        }
        if (my_curent.equals(context.getResources().getString(R.string.rest_time))) {
            timp_rest_time = whell1.getCurrentItemPosition() * 60 * 1000 + whell2.getCurrentItemPosition() * 1000;

        }
        if (my_curent.equals(context.getResources().getString(R.string.prepare))) {
            timp_prepare = whell1.getCurrentItemPosition() * 60 * 1000 + whell2.getCurrentItemPosition() * 1000;

        }
        if (my_curent.equals(context.getResources().getString(R.string.rest_between_cycles_scurt))) {
            cycles_rest = whell1.getCurrentItemPosition() * 60 * 1000 + whell2.getCurrentItemPosition() * 1000;

        }
        if (my_curent.equals(context.getResources().getString(R.string.rounds)))
            count_round = whell1.getCurrentItemPosition() + 1;

        if (my_curent.equals(context.getResources().getString(R.string.cycles)))
            cycle_round = whell1.getCurrentItemPosition() + 1;
        // A work time of zero is raised to 1000 ms on every Done, whichever setting was edited, so
        // the timer never gets an empty work phase.
        if (timp_work_time == 0)
            timp_work_time = 1000;

        Log.e("Dialog", "Work ==>" + timp_work_time);


        // The argument order puts rest time before work time, which differs from the parameter
        // order of set_new_Data.
        process.restart_view(timp_rest_time, timp_work_time, timp_prepare, cycles_rest, count_round, cycle_round);

    }

    /**
     * Rounds and cycles get the single-wheel count layout. Every other label, including one that
     * matches nothing, falls through to the minutes/seconds layout.
     */
    private void dialog_init(Dialog dialog, String my_curent, Context context) {
        /*----------------------- Cycle and Rounds------------*/
        if (my_curent.equals(context.getResources().getString(R.string.rounds)) || my_curent.equals(context.getResources().getString(R.string.cycles)))
            set_my_array_rounds(my_curent, dialog, context);

            /*--------------------- Work- Rest-Prepare-Rest between cycle----*/

        else
            set_my_array_time(my_curent, dialog, context);


    }

    //---------------------------------------------Roounds and Cycle whell-----------------------//
    private void set_my_array_rounds(String my_curent, Dialog dialog, Context context) {
        dialog.setContentView(R.layout.page_dialog_rounds);
        // Builds the strings "1" to "99". Both branches produce the same text, so position p
        // always shows p+1.
        ArrayList<String> round_m = new ArrayList();

        for (int i = 1; i < 100; i++) {
            if (i < 10)
                round_m.add("" + i);
            else
                round_m.add(i + "");
        }
        // Overwrites the whell1 field, which the Done handler later reads through set_new_data.
        whell1 = (WheelPicker) dialog.findViewById(R.id.whell1);
        whell1.setData(round_m);
        set_selection_whell_rounds(my_curent, context, whell1);
    }

    private void set_selection_whell_rounds(String my_curent, Context context, WheelPicker whell1) {
        // The stored count converts back to a position by subtracting one, so a count of 8 selects
        // position 7, which shows "8".
        if (my_curent.equals(context.getResources().getString(R.string.rounds)))
            whell1.setSelectedItemPosition(count_round - 1);
        if (my_curent.equals(context.getResources().getString(R.string.cycles)))
            whell1.setSelectedItemPosition(cycle_round - 1);

    }


    //--------------------------------------------------Min and Sec whell---------------------//
    private void set_my_array_time(String my_curent, Dialog dialog, Context context) {
        dialog.setContentView(R.layout.page_dialog_time);
        // Both lists hold 0 to 59 with a unit suffix, and both branches add the same text. A wheel
        // position therefore equals the minute or second value itself.
        ArrayList<String> minute_m = new ArrayList();
        ArrayList<String> secunde_m = new ArrayList();

        for (int i = 0; i < 60; i++) {
            if (i < 10)
                minute_m.add((i) + " min");
            else
                minute_m.add((i) + " min");
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10)
                secunde_m.add(i + " sec");
            else
                secunde_m.add(i + " sec");
        }
        whell1 = (WheelPicker) dialog.findViewById(R.id.whell1);
        whell2 = (WheelPicker) dialog.findViewById(R.id.whell2);
        whell1.setData(minute_m);
        whell2.setData(secunde_m);


        set_selection_whell_time(my_curent, context, whell1, whell2);
    }

    /**
     * Preselects the wheels from the stored duration, for example 150000 ms gives minute position
     * 2 and second position 30. Labels that match no branch leave the wheels at their default
     * position.
     */
    private void set_selection_whell_time(String my_curent, Context context, WheelPicker whell1, WheelPicker whell2) {
        if (my_curent.equals(context.getResources().getString(R.string.work_time))) {
            whell1.setSelectedItemPosition(format_minute(timp_work_time));
            whell2.setSelectedItemPosition(format_secunde(timp_work_time));

        }
        if (my_curent.equals(context.getResources().getString(R.string.rest_time))) {
            whell1.setSelectedItemPosition(format_minute(timp_rest_time));
            whell2.setSelectedItemPosition(format_secunde(timp_rest_time));
        }
        if (my_curent.equals(context.getResources().getString(R.string.prepare))) {
            whell1.setSelectedItemPosition(format_minute(timp_prepare));
            whell2.setSelectedItemPosition(format_secunde(timp_prepare));
        }
        if (my_curent.equals(context.getResources().getString(R.string.rest_between_cycles_scurt))) {
            whell1.setSelectedItemPosition(format_minute(cycles_rest));
            whell2.setSelectedItemPosition(format_secunde(cycles_rest));
        }
    }

//--------------------------------------------mark the current color and pick the progress key---------------//


    private void my_image_sel(String my_curent, Context context) {

        // The marks are stored in a fixed order (green, red, dark green, blue, yellow, none).
        // set_visibility_check compares by reference, so the order only matters for the index
        // notes.
        my_all_check2 = new ArrayList<ImageView>();
        my_all_check2.add(Sel_green);    //index=0
        my_all_check2.add(Sel_red);      //index=1
        my_all_check2.add(Sel_dg);       //index=2
        my_all_check2.add(Sel_blue);     //index=3
        my_all_check2.add(Sel_yellow);   //index=4
        my_all_check2.add(Sel_noColor); // index = 5


        // Tab 0 covers all six labels. Tab 1 covers only work, prepare and rounds, and tab 2 only
        // work and prepare. Any other pair changes neither the mark nor my_dialog.
        if (Constant.current_tab == 0) {
            if (my_curent.equals(context.getResources().getString(R.string.work_time))) {
                setChecked(Constant.tabata_work_pr, my_all_check2, context);
                my_dialog = "work_progress";
            }

            if (my_curent.equals(context.getResources().getString(R.string.rest_time))) {
                setChecked(Constant.tabata_rest_pr, my_all_check2, context);
                my_dialog = "rest_progress";
            }

            if (my_curent.equals(context.getResources().getString(R.string.prepare))) {
                setChecked(Constant.tabata_prepare_pr, my_all_check2, context);
                my_dialog = "prepare";
            }
            if (my_curent.equals(context.getResources().getString(R.string.rest_between_cycles_scurt))) {
                setChecked(Constant.tabata_rest_between_cycles_pr, my_all_check2, context);
                my_dialog = "rest_cycle_progress";
            }
            if (my_curent.equals(context.getResources().getString(R.string.rounds))) {
                setChecked(Constant.tabata_rounds_pr, my_all_check2, context);
                my_dialog = "rounds_progress";
            }
            if (my_curent.equals(context.getResources().getString(R.string.cycles))) {
                setChecked(Constant.tabata_cycles_pr, my_all_check2, context);
                my_dialog = "cycles_progress";
            }
        }
        if (Constant.current_tab == 1) {

            if (my_curent.equals(context.getResources().getString(R.string.work_time))) {
                setChecked(Constant.round_work_pr, my_all_check2, context);
                my_dialog = "work_progress";
            }

            if (my_curent.equals(context.getResources().getString(R.string.prepare))) {
                setChecked(Constant.round_prepare_pr, my_all_check2, context);
                my_dialog = "prepare";
            }

            if (my_curent.equals(context.getResources().getString(R.string.rounds))) {
                setChecked(Constant.round_rounds_pr, my_all_check2, context);
                my_dialog = "rounds_progress";
            }
        }

        if (Constant.current_tab == 2) {
            if (my_curent.equals(context.getResources().getString(R.string.work_time))) {
                setChecked(Constant.stopwatch_work_pr, my_all_check2, context);
                my_dialog = "work_progress";
            }
            if (my_curent.equals(context.getResources().getString(R.string.prepare))) {
                setChecked(Constant.stopwatch_prepare_pr, my_all_check2, context);
                my_dialog = "prepare";
            }

        }

    }


    /**
     * Compares the stored colour with each palette resource in turn. If two resources had the same
     * value, the later check would win. If nothing matches, every mark keeps the visibility set by
     * the layout.
     */
    private void setChecked(int color, ArrayList<ImageView> my_all_check2, Context context) {
        Log.e("Selected", "Color selected ==>" + color);
        if (color == ContextCompat.getColor(context, R.color.work))
            set_visibility_check(Sel_green, my_all_check2);
        if (color == ContextCompat.getColor(context, R.color.prepare))
            set_visibility_check(Sel_yellow, my_all_check2);
        if (color == ContextCompat.getColor(context, R.color.rest))
            set_visibility_check(Sel_red, my_all_check2);
        if (color == ContextCompat.getColor(context, R.color.rounds))
            set_visibility_check(Sel_blue, my_all_check2);
        if (color == ContextCompat.getColor(context, R.color.cycles))
            set_visibility_check(Sel_dg, my_all_check2);
        if (color == ContextCompat.getColor(context, R.color.no_color))
            set_visibility_check(Sel_noColor, my_all_check2);
    }


    /**
     * Restores the default colour for the edited label: work, rest, prepare, rounds and cycles use
     * their own colours. Rest between cycles shares the rest colour, so it ends up the same as
     * rest time.
     */
    private void set_NoColor(String my_curent, Context context) {
        if (my_curent.equals(context.getResources().getString(R.string.work_time))) {
            func_color.save_my_progress(context, ContextCompat.getColor(context, R.color.work), my_dialog, current_id);
            set_new_value_constant(my_dialog, ContextCompat.getColor(context, R.color.work));

        }

        if (my_curent.equals(context.getResources().getString(R.string.rest_time))) {
            func_color.save_my_progress(context, ContextCompat.getColor(context, R.color.rest), my_dialog, current_id);
            set_new_value_constant(my_dialog, ContextCompat.getColor(context, R.color.rest));
        }

        if (my_curent.equals(context.getResources().getString(R.string.prepare))) {
            func_color.save_my_progress(context, ContextCompat.getColor(context, R.color.prepare), my_dialog, current_id);
            set_new_value_constant(my_dialog, ContextCompat.getColor(context, R.color.prepare));

        }
        if (my_curent.equals(context.getResources().getString(R.string.rest_between_cycles_scurt))) {
            func_color.save_my_progress(context, ContextCompat.getColor(context, R.color.rest), my_dialog, current_id);
            set_new_value_constant(my_dialog, ContextCompat.getColor(context, R.color.rest));
        }
        if (my_curent.equals(context.getResources().getString(R.string.rounds))) {
            func_color.save_my_progress(context, ContextCompat.getColor(context, R.color.rounds), my_dialog, current_id);
            set_new_value_constant(my_dialog, ContextCompat.getColor(context, R.color.rounds));
        }
        if (my_curent.equals(context.getResources().getString(R.string.cycles))) {
            func_color.save_my_progress(context, ContextCompat.getColor(context, R.color.cycles), my_dialog, current_id);
            set_new_value_constant(my_dialog, ContextCompat.getColor(context, R.color.cycles));
        }

    }

    /**
     * Compares each list entry with the given view by reference. When the view is in the list,
     * exactly that one becomes visible. When it is not, every entry is hidden.
     */
    private void set_visibility_check(ImageView image, ArrayList<ImageView> all_check) {
        Log.e("Check", "Arraylist size===>" + all_check.size());
        for (int i = 0; i < all_check.size(); i++) {
            Log.e("Check", "Arraylist item===>" + all_check.get(i));
            if (image == all_check.get(i)) {
                image.setVisibility(View.VISIBLE);

            } else
                all_check.get(i).setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Writes the colour into the static Constant field picked by tab and key. Pairs not listed are
     * ignored, for example tab 1 with "rest_progress" or tab 2 with "rounds_progress".
     */
    private void set_new_value_constant(String my_dialog, int color) {
        Log.e("Doalog", "dialog ===>" + my_dialog);
        if (Constant.current_tab == 0) {
            if (my_dialog.equals("work_progress"))
                Constant.tabata_work_pr = color;
            if (my_dialog.equals("rest_progress"))
                Constant.tabata_rest_pr = color;
            if (my_dialog.equals("prepare"))
                Constant.tabata_prepare_pr = color;
            if (my_dialog.equals("rest_cycle_progress"))
                Constant.tabata_rest_between_cycles_pr = color;
            if (my_dialog.equals("rounds_progress"))
                Constant.tabata_rounds_pr = color;
            if (my_dialog.equals("cycles_progress"))
                Constant.tabata_cycles_pr = color;
        }
        if (Constant.current_tab == 1) {
            if (my_dialog.equals("work_progress"))
                Constant.round_work_pr = color;
            if (my_dialog.equals("prepare"))
                Constant.round_prepare_pr = color;
            if (my_dialog.equals("rounds_progress"))
                Constant.round_rounds_pr = color;

        }
        if (Constant.current_tab == 2) {
            if (my_dialog.equals("work_progress"))
                Constant.stopwatch_work_pr = color;
            if (my_dialog.equals("prepare"))
                Constant.stopwatch_prepare_pr = color;
        }
    }

    /**
     * Whole seconds within the minute: 150000 ms gives 150 seconds, and 150 % 60 = 30.
     */
    private int format_secunde(long timp) {
        long seconds = (timp / (1000)) % 60;
        return (int) seconds;
    }

    /**
     * Total whole minutes, not wrapped at 60. 150000 ms gives 150000 / 60000 = 2.
     */
    private int format_minute(long timp) {
        long minute = (timp / (1000 * 60));
        return (int) minute;
    }

//------------------------------------------------Dialog declaration------------------//

    TextView Workt;
    /**
     * These view fields are reassigned on every Start_dialog call, so they always refer to the
     * most recently built dialog.
     */
    Button Cancel_wt, Done_wt;
    ImageButton Green, Dark_green, Red, Blue, Yellow, No_Color;
    ImageView Sel_green, Sel_red, Sel_dg, Sel_blue, Sel_yellow, Sel_noColor;
}
