/*
 * Turns the phase colors kept in Constant into drawables and text colors for the timer screens.
 * The progress and cycle methods pick a Constant field by phase name, "Prepare", "Work", "Rest" or
 * "RBC" for tabata and only "Prepare" or "Work" for rounds and stopwatch, then either return that
 * raw color or pass it to get_my_color or get_my_color_text, which compare it with the app's color
 * resources. Nothing is stored in the object.
 */
package com.ralvodor.timer.My_Class;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.ralvodor.timer.R;

public class Get_Color {
    /////--------Return Color and Return image for List view
    public int get_my_current_progress_new(String identity, Context context){
        // An unmatched phase name leaves 0; a null name throws on equals.
        int work=0;
        // The checks are separate ifs, not else-ifs, but the names are distinct so at most one
        // assignment happens.
        if (identity.equals("Prepare")) {
            work = Constant.tabata_prepare_pr;
        }
        if (identity.equals("Work")) {
            work = Constant.tabata_work_pr;

        }
        if (identity.equals("Rest")) {
            work = Constant.tabata_rest_pr;
        }
        if (identity.equals("RBC")) {

            work =Constant.tabata_rest_between_cycles_pr;
        }
        return work;
    }
    /**
     * Rounds timer version: only Prepare and Work are recognised; Rest or RBC return 0.
     */
    public int get_my_current_progress_Rounds_new(String identity, Context context){
        int work=0;
        if (identity.equals("Prepare")) {
            work = Constant.round_prepare_pr;
        }
        if (identity.equals("Work")) {
            work = Constant.round_work_pr;
        }
        return work;
    }
    /**
     * Stopwatch counterpart, reading the stopwatch fields with the same two names.
     */
    public int get_my_current_progress_StopWatch_new(String identity, Context context){
        int work=0;
        if (identity.equals("Prepare")) {
            work = Constant.stopwatch_prepare_pr;
        }
        if (identity.equals("Work")) {
            work = Constant.stopwatch_work_pr;
        }
        return work;
    }
    /**
     * Resolves the phase color like get_my_current_progress_new, then returns the big
     * progress-circle drawable id for it rather than the color.
     */
    public int get_my_current_progress(String identity,Context context) {
        int work = 0;
        if (identity.equals("Prepare")) {
            work = Constant.tabata_prepare_pr;
        }
        if (identity.equals("Work")) {
            work = Constant.tabata_work_pr;

        }
        if (identity.equals("Rest")) {
            work = Constant.tabata_rest_pr;
        }
        if (identity.equals("RBC")) {

            work =Constant.tabata_rest_between_cycles_pr;
        }
        return get_my_color(work,context);
    }
    /**
     * Maps a color int to a big progress-circle drawable id by comparing it with each color
     * resource in turn; the first match wins, and any unmatched value falls back to the rest
     * drawable. getIdentifier returns 0 if the named drawable is absent.
     */
    public int get_my_color (int color, Context context){
        int id=0;
        if (color==ContextCompat.getColor(context, R.color.work)) {
            // Only the drawable's name is looked up at run time, so renaming a progress_circle
            // drawable makes this return 0 rather than fail at build time.
            id = context.getResources().getIdentifier("progress_circle_work_big", "drawable", context.getPackageName());
        } else if (color==ContextCompat.getColor(context, R.color.prepare)) {
            id = context.getResources().getIdentifier("progress_circle_prepare_big", "drawable", context.getPackageName());
        } else if (color==ContextCompat.getColor(context, R.color.rest)) {
            id = context.getResources().getIdentifier("progress_circle_rest_big", "drawable", context.getPackageName());
        }
        else if (color==ContextCompat.getColor(context, R.color.rounds)) {
            id = context.getResources().getIdentifier("progress_circle_rounds_big", "drawable", context.getPackageName());
        }
        else if (color==ContextCompat.getColor(context, R.color.cycles)) {
            id = context.getResources().getIdentifier("progress_circle_cycle_big", "drawable", context.getPackageName());
        }
        else {
            id = context.getResources().getIdentifier("progress_circle_rest_big", "drawable", context.getPackageName());
        }

        return id;
    }
    /**
     * Picks the tabata phase color and returns it through get_my_color_text, so the result is that
     * color when it matches one of the five resources and 0 otherwise.
     */
    public int get_my_current_cycle(String identity,Context context) {
        int work = 0;
        if (identity.equals("Prepare")) {
            work = Constant.tabata_prepare_pr;
        }
        if (identity.equals("Work")) {
            work = Constant.tabata_work_pr;

        }
        if (identity.equals("Rest")) {
            work = Constant.tabata_rest_pr;
        }
        if (identity.equals("RBC")) {

            work =Constant.tabata_rest_between_cycles_pr;
        }
        return get_my_color_text(work,context);
    }
    /**
     * Rounds version of the same lookup, Prepare and Work only.
     */
    public int get_my_current_cycle_Rounds(String identity,Context context) {
        int work = 0;
        if (identity.equals("Prepare")) {
            work = Constant.round_prepare_pr;
        }
        if (identity.equals("Work")) {
            work = Constant.round_work_pr;
        }
        return get_my_color_text(work,context);
    }
    /**
     * Stopwatch version, Prepare and Work only.
     */
    public int get_my_current_cycle_StopWatch(String identity,Context context) {

        int work = 0;
        if (identity.equals("Prepare")) {
            work = Constant.stopwatch_prepare_pr;
        }
        if (identity.equals("Work")) {
            work = Constant.stopwatch_work_pr;
        }

        return get_my_color_text(work,context);
    }
    /**
     * Each branch returns the very resource color it just matched, so a known color comes back
     * unchanged; e.g. a color equal to R.color.rest returns that same int. Unlike get_my_color
     * there is no fallback: an unmatched value gives 0.
     */
    public int get_my_color_text (int color, Context context){
        int id=0;
        if (color==ContextCompat.getColor(context, R.color.work)) {
            id = context.getResources().getColor(R.color.work);
        } else if (color==ContextCompat.getColor(context, R.color.prepare)) {
            id = context.getResources().getColor(R.color.prepare);
        } else if (color==ContextCompat.getColor(context, R.color.rest)) {
            id = context.getResources().getColor(R.color.rest);
        }
        else if (color==ContextCompat.getColor(context, R.color.rounds)) {
            id = context.getResources().getColor(R.color.rounds);
        }
        else if (color==ContextCompat.getColor(context, R.color.cycles)) {
            id = context.getResources().getColor(R.color.cycles);
        }

        return id;
    }

    //////------Get Manual circle progress
    public int get_color_progress_small(int color, Context context) {
        // Small-circle counterpart of get_my_color, with the same order of checks and the same
        // fallback to the rest drawable.
        int id = 0;

            if (color == ContextCompat.getColor(context, R.color.work)) {
                id = context.getResources().getIdentifier("progress_circle_work_small", "drawable", context.getPackageName());
            } else if (color == ContextCompat.getColor(context, R.color.prepare)) {
                id = context.getResources().getIdentifier("progress_circle_prepare_small", "drawable", context.getPackageName());
            } else if (color == ContextCompat.getColor(context, R.color.rest)) {
                id = context.getResources().getIdentifier("progress_circle_rest_small", "drawable", context.getPackageName());
            } else if (color == ContextCompat.getColor(context, R.color.rounds)) {
                id = context.getResources().getIdentifier("progress_circle_rounds_small", "drawable", context.getPackageName());
            } else if (color == ContextCompat.getColor(context, R.color.cycles)) {
                id = context.getResources().getIdentifier("progress_circle_cycle_small", "drawable", context.getPackageName());
            } else {
                id = context.getResources().getIdentifier("progress_circle_rest_small", "drawable", context.getPackageName());
            }



        return id;
    }

    //////Get Constant
    public int get_my_current_Constant(String identity, Context context) {
        // Returns the raw tabata phase color, resolved the same way as
        // get_my_current_progress_new.
        int work=0;
        if (identity.equals("Prepare")) {
            work = Constant.tabata_prepare_pr;
        }
        if (identity.equals("Work")) {
            work = Constant.tabata_work_pr;

        }
        if (identity.equals("Rest")) {
            work = Constant.tabata_rest_pr;
        }
        if (identity.equals("RBC")) {

            work =Constant.tabata_rest_between_cycles_pr;
        }
        return work;
    }





}
