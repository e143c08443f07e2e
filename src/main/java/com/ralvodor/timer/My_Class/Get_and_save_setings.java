/*
 * Loads and stores the app's settings in the table setings through the DataBase helper.
 * get_data_for_setings builds one instance from the table, and each save method writes either
 * every column or a single one. None of the updates has a where clause, so each value is written
 * into every row. Each method opens and closes its own helper and connection.
 */
package com.ralvodor.timer.My_Class;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvodor.timer.DataBase.DataBase;

public class Get_and_save_setings {
    /**
     * Integer columns are kept as ints and text columns as Strings, mirroring the column positions
     * read in get_data_for_setings.
     */
    public int id, volume, vibration, flash_light, screen_flash, ducking, screen_lock, rotation, time_format, sound_enable, tts;
    public String sound_scheme, visual_style, style_info;


    public Get_and_save_setings get_data_for_setings(Context mContext) {
        // Stays null when the table has no rows, so callers then receive null.
        Get_and_save_setings item = null;

        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from setings", null);
        // Each row overwrites item, so with several rows the last one read is returned.
        while (cursor.moveToNext()) {
            // Fixed positions: id, sound_scheme, volume, vibration, flash_light, screen_flash,
            // ducking, screen_lock, rotation, time_format, visual_style, style_info, sound_enable,
            // tts; a changed column order would shift every value.
            int id = cursor.getInt(0);
            String sound_scheme = cursor.getString(1);
            int volume = cursor.getInt(2);
            int vibration = cursor.getInt(3);
            int flash_light = cursor.getInt(4);
            int screen_flash = cursor.getInt(5);
            int ducking = cursor.getInt(6);
            int screen_lock = cursor.getInt(7);
            int rotation = cursor.getInt(8);
            int time_format = cursor.getInt(9);
            String visual_style = cursor.getString(10);
            String style_info = cursor.getString(11);
            int sound_enable = cursor.getInt(12);
            int tts = cursor.getInt(13);
            item = new Get_and_save_setings(id, sound_scheme, volume, vibration, flash_light, screen_flash, ducking, screen_lock, rotation, time_format, visual_style, style_info, sound_enable, tts);
        }
        cursor.close();
        db.close();
        datab.close();
        return item;
    }

    public Get_and_save_setings() {
    }

    public Get_and_save_setings(int id, String sound_scheme, int volume, int vibration, int flash_light, int screen_flash,
                                int ducking, int screen_lock, int rotation, int time_format, String visual_style, String style_info,
                                int sound_enable, int tts) {
        this.id = id;
        this.sound_scheme = sound_scheme;
        this.volume = volume;
        this.vibration = vibration;
        this.flash_light = flash_light;
        this.screen_flash = screen_flash;
        this.ducking = ducking;
        this.screen_lock = screen_lock;
        this.rotation = rotation;
        this.time_format = time_format;
        this.visual_style = visual_style;
        this.style_info = style_info;
        this.sound_enable = sound_enable;
        this.tts = tts;
    }

    /**
     * The parameter order differs from the constructor: here style_info comes last, after tts.
     */
    public void save_my_setings_in_table(Context mContext, String sound_scheme, int volume, int vibration, int flash_light, int screen_flash,
                                         int ducking, int screen_lock, int rotation, int time_format, String visual_style, int sound_enable, int tts, String style_info) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // The three placeholders are bound in text order, so the array must list sound_scheme,
        // visual_style, style_info in exactly that order.
        String query = "update setings set sound_scheme=?,volume=" + volume + ",vibration=" + vibration + ",flash_light=" + flash_light + ",screen_flash=" + screen_flash + ",ducking=" + ducking +
                ",rotation=" + rotation + ",screen_lock=" + screen_lock + ",time_format=" + time_format + ",visual_style=?,sound_enable=" + sound_enable + ",tts=" + tts + ",style_info=?";
        db.execSQL(query, new Object[]{sound_scheme, visual_style, style_info});
        db.close();
        datab.close();
    }

    public void save_my_style(Context mContext, int visual_style) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        Log.e("BAckgr", "Style ==>" + visual_style);
        // The int is written as a numeric literal; get_data_for_setings reads this column with
        // getString, so a stored 2 comes back as the text "2".
        String query = "update setings set visual_style=" + visual_style;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void save_my_vibration(Context mContext, int vibration) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Like the other single-field saves that follow, sets one column in every row and leaves
        // the other columns untouched.
        String query = "update setings set vibration=" + vibration;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void save_my_flash_light(Context mContext, int flash_light) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        String query = "update setings set flash_light=" + flash_light;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void save_my_sound(Context mContext, int sound_enable) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        String query = "update setings set sound_enable=" + sound_enable;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void save_my_tts(Context mContext, int tts) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        String query = "update setings set tts=" + tts;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void save_my_screenflash(Context mContext, int screen_flash) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        String query = "update setings set screen_flash=" + screen_flash;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void save_my_ducking(Context mContext, int ducking) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        String query = "update setings set ducking=" + ducking;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void save_my_rotation(Context mContext, int rotation) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        String query = "update setings set rotation=" + rotation;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void save_my_sound_scheme(Context mContext, String sound_scheme) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // The scheme string is bound as an argument rather than concatenated, unlike the numeric
        // saves.
        String query = "update setings set sound_scheme=?";
        db.execSQL(query, new Object[]{sound_scheme});
        db.close();
        datab.close();
    }

    public void save_my_time_format(Context mContext, int time_format) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        Log.e("BAckgr", "Time format ==>" + time_format);
        String query = "update setings set time_format=" + time_format;
        db.execSQL(query);
        db.close();
        datab.close();
    }
}
