/*
 * Reads and writes stopwatch setups through the app's DataBase helper, in a single-setup table
 * "stopwatch" and a list table "stopwatch_workout" of named workouts. Each method opens its own
 * helper and connection, runs its SQL and closes them before returning, so no connection outlives
 * a call. Instances double as row holders: both read methods build one per row, newest id first,
 * and update_drag_and_drop takes such a list back to rewrite the workout table in that order. A
 * workout's order_list starts equal to its id and is the key that selection updates match on.
 */
package com.ralvodor.timer.My_Class;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvodor.timer.DataBase.DataBase;

import java.util.ArrayList;

public class Get_and_Save_Stopwatch {
    /**
     * Public row fields; order_list is the key that survives a reorder, while id is reassigned
     * each time update_drag_and_drop rewrites the table.
     */
    public int id, selected, order_list;
    public String name_workout;
    public long prepare, time_cap;

    public ArrayList<Get_and_Save_Stopwatch> get_data_for_Stopwatch(Context mContext) {
        ArrayList<Get_and_Save_Stopwatch> all_stopwatch = new ArrayList<Get_and_Save_Stopwatch>();

        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Columns are read by position, so the table must keep the order id, prepare, time_cap;
        // descending id puts the newest row first.
        Cursor cursor = db.rawQuery("select * from stopwatch order by id desc", null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            // getDouble followed by a cast truncates any fraction, so a stored 2.9 becomes 2.
            long prepare = (long) cursor.getDouble(1);
            long time_cap = (long) cursor.getDouble(2);
            all_stopwatch.add(new Get_and_Save_Stopwatch(id, prepare, time_cap));
        }
        cursor.close();
        db.close();
        datab.close();
        return all_stopwatch;
    }

    public ArrayList<Get_and_Save_Stopwatch> get_data_for_Stopwatch_new(Context mContext) {
        ArrayList<Get_and_Save_Stopwatch> all_stopwatch_new = new ArrayList<Get_and_Save_Stopwatch>();

        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Position-based reads again: id, name_workout, prepare, time_cap, selected, order_list;
        // descending id gives the newest row first or, after a reorder, the top list item first.
        Cursor cursor = db.rawQuery("select * from stopwatch_workout order by id desc", null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name_workout = cursor.getString(1);
            long prepare = (long) cursor.getDouble(2);
            long time_cap = (long) cursor.getDouble(3);
            int selected = cursor.getInt(4);
            int order_list = cursor.getInt(5);
            all_stopwatch_new.add(new Get_and_Save_Stopwatch(id, name_workout, prepare, time_cap, selected, order_list));
        }
        cursor.close();
        db.close();
        datab.close();
        return all_stopwatch_new;
    }

    public Get_and_Save_Stopwatch() {
    }

    public Get_and_Save_Stopwatch(int id, long prepare, long time_cap) {
        this.id = id;
        this.prepare = prepare;
        this.time_cap = time_cap;
    }

    public Get_and_Save_Stopwatch(int id, String name_workout, long prepare, long time_cap, int selected, int order_list) {
        this.id = id;
        this.name_workout = name_workout;
        this.prepare = prepare;
        this.time_cap = time_cap;
        this.selected = selected;
        this.order_list = order_list;
    }

    public void update_my_stopwatch_in_table(Context mContext, int id, long prepare, long time_cap) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        Log.e("Id", "Id ==>" + id);
        String query = "update stopwatch set prepare=" + prepare + ",time_cap=" + time_cap;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void update_my_stopwatch_in_table_v2(Context mContext, String name_workout, long prepare, long time_cap, int selected, int id) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Only the name is bound as an argument; the numbers are concatenated into the SQL text,
        // and the row is matched by id.
        String query = "update stopwatch_workout set name_workout=?, prepare=" + prepare + ", time_cap=" + time_cap + ", selected=" + selected+" where id="+id;
        db.execSQL(query, new Object[]{name_workout});
        db.close();
        datab.close();
    }

    public void update_my_stopwatch_in_table_selected(Context mContext, int selected, int order_list) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Matches on order_list rather than id, since order_list is carried over by
        // update_drag_and_drop while ids are reassigned.
        String query = "update stopwatch_workout set selected=" + selected + " where order_list=" + order_list ;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void update_my_stopwatch_in_table_selected_to_unselected(Context mContext) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Clears every selected flag in the table; calling this before
        // update_my_stopwatch_in_table_selected leaves only the rows with the chosen order_list
        // marked.
        String query = "update stopwatch_workout set selected=0 where selected=1";
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void save_my_stopwatch_in_table_v2(Context mContext, String name_workout, long prepare, long time_cap, int selected) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // The new row gets order_list -1 as a placeholder, because its id is not known until the
        // table assigns it.
        String query = "insert into stopwatch_workout (name_workout, prepare, time_cap, selected, order_list) values(?," + prepare + "," + time_cap + "," + selected + ",-1)";
        db.execSQL(query, new Object[]{name_workout});
        // Copies each placeholder row's new id into order_list, e.g. a row inserted with id 7 ends
        // with order_list 7; any other row still at -1 is changed the same way.
        query = "update stopwatch_workout set order_list=id where order_list=-1";
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void update_drag_and_drop(Context mContext, ArrayList<Get_and_Save_Stopwatch> my_update_list) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        String query;

        // The old rows go and the new order comes in one transaction: a failure keeps the saved workouts
        db.beginTransaction();
        try {
            delete_before_update(db);
            // Walks the list from its end: the last item is inserted first and gets the lowest new
            // id, so reading back by id desc returns the list's first item first. For [A, B, C]
            // the inserts run C, B, A and the read gives A, B, C.
            for (int i = my_update_list.size() - 1; i >= 0; i--) {
                int id = my_update_list.get(i).id;
                String name_workout = my_update_list.get(i).name_workout;
                long prepare = my_update_list.get(i).prepare;
                long time_cap = my_update_list.get(i).time_cap;
                int selected = my_update_list.get(i).selected;
                int order_list = my_update_list.get(i).order_list;
                // id is not inserted, so the table assigns fresh ones as in the save method, while
                // order_list keeps each item's value.
                query = "insert into stopwatch_workout (name_workout,prepare, time_cap, selected, order_list) values(?," + prepare + "," + time_cap + "," + selected + "," + order_list + ")";
                db.execSQL(query, new Object[]{name_workout});
            }
            // Without this mark, endTransaction rolls back the delete and all inserts.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        db.close();
        datab.close();
    }

    // Runs on the reorder's own connection, inside its transaction
    private void delete_before_update(SQLiteDatabase db) {
        String query = "delete from stopwatch_workout";
        db.execSQL(query);
    }

    public void delete_item_workout_stopwatch(Context mContext, int id) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Deletes by id; the remaining rows keep their id and order_list values.
        String query = "delete from stopwatch_workout where id=" + id;
        db.execSQL(query);
        db.close();
        datab.close();
    }
}
