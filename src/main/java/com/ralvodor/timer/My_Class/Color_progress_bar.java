/*
 * Holds one color_progress_bar row as strings, one per timer phase, and reads or rewrites that
 * table through the app's DataBase helper. Reading returns every row; saving writes a single
 * column of a single row. Each method opens and closes its own connection, so nothing is kept
 * between calls.
 */
package com.ralvodor.timer.My_Class;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvodor.timer.DataBase.DataBase;

import java.util.ArrayList;

public class Color_progress_bar {
    public String work;
    public String prepare;
    public String rest;
    public String rounds;
    public String rest_between_cycles;
    public String cycles;

    public Color_progress_bar() {
    }

    /**
     * cycles comes before rest_between_cycles here, matching the column positions 5 and 6 read
     * below.
     */
    public Color_progress_bar(String work, String prepare, String rest, String rounds, String cycles,String rest_between_cycles) {
        this.work = work;
        this.prepare = prepare;
        this.rest = rest;
        this.rounds=rounds;
        this.rest_between_cycles=rest_between_cycles;
        this.cycles=cycles;
    }
    public ArrayList<Color_progress_bar> get_my_color_progress_bar(Context context){
        ArrayList<Color_progress_bar> my_List_color_progress=new ArrayList<>();
        DataBase datab=new DataBase(context);
        SQLiteDatabase db = datab.getReadableDatabase();
        String new_selectQuery ="select * from color_progress_bar";
        Cursor cursor = db.rawQuery(new_selectQuery, null);
        while (cursor.moveToNext()) {
            // Columns are read by position and column 0 is skipped, so the table's column order
            // must match these indexes.
            String  work= cursor.getString(1);
            String prepare = cursor.getString(2);
            String rest = cursor.getString(3);
            String rounds = cursor.getString(4);
            String cycles = cursor.getString(5);
            String rest_between_cycles = cursor.getString(6);

            my_List_color_progress.add(new Color_progress_bar(work,prepare,rest,rounds,cycles,rest_between_cycles));

        }
        Log.e("Array", "Array size  update===>");
        cursor.close();
        db.close();
        datab.close();
        return my_List_color_progress;
    }
    public void save_my_progress ( Context context, int work,String my_value,int id){
        DataBase datab=new DataBase(context);
        SQLiteDatabase db = datab.getReadableDatabase();

        Log.e("color","Color ==>"+id);

        // my_value is inserted as a column name and work as a quoted value; for example my_value
        // "rest", work 7, id 2 gives: update color_progress_bar set rest='7' where id=2.
        String my_Query = "update color_progress_bar set " + my_value + "='" + work + "' where id=" + id;
        Log.e("Update_progress","query==>"+my_Query);
        db.execSQL(my_Query);

        db.close();
        datab.close();

    }
}
