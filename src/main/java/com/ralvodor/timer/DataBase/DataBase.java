/*
 * Builds the app's SQLite database at version 1 with tables for settings, the current tabata,
 * rounds and stopwatch values, saved workouts of each kind and progress-bar colours, then seeds
 * default rows. createDataBase forces that creation once by opening and closing a writable handle.
 * onUpgrade is empty, so the schema stays as first made.
 */
package com.ralvodor.timer.DataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v4.content.ContextCompat;

import com.ralvodor.timer.R;

import java.io.IOException;

public class DataBase extends SQLiteOpenHelper {
    private static final String DB_NAME = "timer.sqlite";
    private final Context mContext;

    public DataBase(Context context) {
        // Version 1 with the default cursor factory; raising the number would call the empty
        // onUpgrade and leave every table as it is.
        super(context, DB_NAME, null, 1);
        mContext = context;
    }

    // Creates the database with its defaults on first run; false when it exists already
    public boolean createDataBase() throws IOException {
        // The check must come before any open, because getWritableDatabase would itself create the
        // file and run onCreate.
        if (mContext.getDatabasePath(DB_NAME).exists()) {
            return false;
        }
        // Opening a writable handle on a missing file runs onCreate; close then releases it so
        // later users open their own.
        getWritableDatabase();
        close();
        return true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table setings (id integer primary key, sound_scheme text, volume integer, vibration integer, flash_light integer, screen_flash integer, "
                + "ducking integer, screen_lock integer, rotation integer, time_format integer, visual_style text, style_info text, sound_enable integer, tts integer)");
        db.execSQL("create table timer_tabata (id integer primary key, prepare integer, work_time integer, rest_time integer, rounds integer, Cycles integer, pause_cycles integer)");
        db.execSQL("create table timer_rounds (id integer primary key, prepare integer, round_time integer, rounds integer)");
        db.execSQL("create table stopwatch (id integer primary key, prepare integer, time_cap integer)");
        db.execSQL("create table timer_tabata_workout (id integer primary key autoincrement, name_workout text, prepare integer, work_time integer, rest_time integer, "
                + "rounds integer, Cycles integer, pause_cycles integer, selected integer, order_list integer)");
        db.execSQL("create table timer_rounds_workout (id integer primary key autoincrement, name_workout text, prepare integer, round_time integer, rounds integer, "
                + "selected integer, order_list integer)");
        db.execSQL("create table stopwatch_workout (id integer primary key autoincrement, name_workout text, prepare integer, time_cap integer, selected integer, order_list integer)");
        db.execSQL("create table color_progress_bar (id integer primary key, work_progress text, prepare text, rest_progress text, rounds_progress text, "
                + "cycles_progress text, rest_cycle_progress text)");

        // The values fill the 14 columns in declared order: id 1, sound_scheme from the first ?,
        // volume 7, vibration 1, four zeros, time_format 1, visual_style and style_info from the
        // next two ?, sound_enable 1, tts 0.
        db.execSQL("insert into setings values (1, ?, 7, 1, 0, 0, 0, 0, 0, 1, ?, ?, 1, 0)",
                new Object[]{"beep.wav", color(R.color.style4), mContext.getString(R.string.black)});
        db.execSQL("insert into timer_tabata values (1, 10000, 20000, 10000, 8, 1, 60000)");
        db.execSQL("insert into timer_rounds values (1, 10000, 180000, 3)");
        db.execSQL("insert into stopwatch values (1, 10000, 60000)");
        // Writes three identical rows with ids 1 to 3; the last column, rest_cycle_progress,
        // reuses the rest colour.
        for (int id = 1; id <= 3; id++) {
            db.execSQL("insert into color_progress_bar values (" + id + ", ?, ?, ?, ?, ?, ?)", new Object[]{color(R.color.work), color(R.color.prepare),
                    color(R.color.rest), color(R.color.rounds), color(R.color.cycles), color(R.color.rest)});
        }
    }

    /**
     * Stores the resolved ARGB int as a decimal string; opaque colours have the top bit set, so
     * for example black gives "-16777216".
     */
    private String color(int id) {
        return String.valueOf(ContextCompat.getColor(mContext, id));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
