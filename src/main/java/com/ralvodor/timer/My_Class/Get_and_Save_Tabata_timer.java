/*
 * Stores Tabata timer setups via the app's DataBase helper in two tables: timer_tabata, holding
 * bare setups, and timer_tabata_workout, holding named workouts with a selected flag and an
 * order_list position. Every method opens its own helper and connection and closes both before
 * returning, so calls share no connection. The read methods turn rows into instances, newest id
 * first, and update_drag_and_drop accepts such a list back and rewrites the workout table in its
 * order inside one transaction. New workouts take order_list equal to their id, and selection
 * updates match rows on order_list.
 */
package com.ralvodor.timer.My_Class;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvodor.timer.DataBase.DataBase;

import java.util.ArrayList;

public class Get_and_Save_Tabata_timer {
    /**
     * Row fields; the seven-argument constructor leaves name_workout null and selected and
     * order_list zero, as timer_tabata rows are read without them.
     */
    public int id, rounds, cycles, selected, order_list;
    public String name_workout;
    public long prepare, work_time_timer, rest_time_timer, pause_cycles;


    public ArrayList<Get_and_Save_Tabata_timer> get_My_data_for_Tabata_timer(Context mContext) {
        ArrayList<Get_and_Save_Tabata_timer> all_timer = new ArrayList<Get_and_Save_Tabata_timer>();

        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Reads by position, so timer_tabata must keep the column order id, prepare, work, rest,
        // rounds, cycles, pause; descending id returns the newest row first.
        Cursor cursor = db.rawQuery("select * from timer_tabata order by id desc", null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            // getDouble plus a cast drops any fraction, e.g. a stored 30.7 gives 30.
            long prepare = (long) cursor.getDouble(1);
            long work_time_timer = (long) cursor.getDouble(2);
            long rest_time_timer = (long) cursor.getDouble(3);
            int rounds = cursor.getInt(4);
            int cycles = cursor.getInt(5);
            long pause_cycles = (long) cursor.getDouble(6);
            all_timer.add(new Get_and_Save_Tabata_timer(id, prepare, work_time_timer, rest_time_timer, rounds, cycles, pause_cycles));
        }
        Log.e("Array", "Array size  update===>");
        cursor.close();
        db.close();
        datab.close();
        return all_timer;
    }

    public ArrayList<Get_and_Save_Tabata_timer> get_My_data_for_Tabata_timer_new(Context mContext) {
        ArrayList<Get_and_Save_Tabata_timer> all_timer_new = new ArrayList<Get_and_Save_Tabata_timer>();

        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Position-based reads for id, name_workout, prepare, work, rest, rounds, cycles, pause,
        // selected, order_list; after a reorder, descending id yields the list's saved order.
        Cursor cursor = db.rawQuery("select * from timer_tabata_workout order by id desc", null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name_workout = cursor.getString(1);
            long prepare = (long) cursor.getDouble(2);
            long work_time_timer = (long) cursor.getDouble(3);
            long rest_time_timer = (long) cursor.getDouble(4);
            int rounds = cursor.getInt(5);
            int cycles = cursor.getInt(6);
            long pause_cycles = (long) cursor.getDouble(7);
            int selected = cursor.getInt(8);
            int order_list = cursor.getInt(9);
            all_timer_new.add(new Get_and_Save_Tabata_timer(id, name_workout, prepare, work_time_timer, rest_time_timer, rounds, cycles, pause_cycles, selected, order_list));
        }
        Log.e("Array", "Array size  update===>");
        cursor.close();
        db.close();
        datab.close();
        return all_timer_new;
    }

    public Get_and_Save_Tabata_timer() {
    }

    public Get_and_Save_Tabata_timer(int id, long prepare, long work_time_timer, long rest_time_timer, int rounds, int cycles, long pause_cycles) {
        this.id = id;
        this.prepare = prepare;
        this.work_time_timer = work_time_timer;
        this.rest_time_timer = rest_time_timer;
        this.rounds = rounds;
        this.cycles = cycles;
        this.pause_cycles = pause_cycles;
    }

    public Get_and_Save_Tabata_timer(int id, String name_workout, long prepare, long work_time_timer, long rest_time_timer, int rounds, int cycles, long pause_cycles, int selected, int order_list) {
        this.id = id;
        this.name_workout = name_workout;
        this.prepare = prepare;
        this.work_time_timer = work_time_timer;
        this.rest_time_timer = rest_time_timer;
        this.rounds = rounds;
        this.cycles = cycles;
        this.pause_cycles = pause_cycles;
        this.selected = selected;
        this.order_list = order_list;
    }

    public void update_timers_tabata_in_table(Context mContext, int id, long prepare, long work_time_timer, long rest_time_timer, int rounds, int cycles, long pause_cycles) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        Log.e("Id", "Id ==>" + id);
        String query = "update timer_tabata set prepare=" + prepare + ",work_time=" + work_time_timer + ",rest_time=" + rest_time_timer + ",rounds=" + rounds + ",Cycles=" + cycles + ",pause_cycles=" + pause_cycles;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void update_timers_tabata_in_table_v2(Context mContext, String name_workout, long prepare, long work_time_timer, long rest_time_timer, int rounds, int cycles, long pause_cycles, int selected, int id) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // The name is bound through the placeholder while every number is concatenated into the
        // text, and the row is matched by id; the columns are named work_time, rest_time and
        // Cycles, not after the fields.
        String query = "update timer_tabata_workout set name_workout=?, prepare=" + prepare + ", work_time=" + work_time_timer + ", rest_time=" + rest_time_timer + ", rounds=" + rounds + ", Cycles=" + cycles + ", pause_cycles=" +
                pause_cycles + ", selected=" + selected + " where id=" + id;
        db.execSQL(query, new Object[]{name_workout});
        db.close();
        datab.close();
    }

    public void update_timers_tabata_in_table_selected(Context mContext, int selected, int id) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Despite the parameter name, rows are matched on order_list, which update_drag_and_drop
        // preserves while ids change.
        String query = "update timer_tabata_workout set selected=" + selected + " where order_list=" + id;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void update_timers_tabata_in_table_selected_to_unselected(Context mContext) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Clears all selected flags; calling it first and then
        // update_timers_tabata_in_table_selected marks only rows with the chosen order_list.
        String query = "update timer_tabata_workout set selected=0 where selected=1";
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void save_my_timers_tabata_in_table_v2(Context mContext, String name_work, long prepare, long work_time_timer, long rest_time_timer, int rounds, int cycles, long pause_cycles, int selected) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Inserts with order_list -1 because the id the table will assign is not yet known.
        String query = "insert into timer_tabata_workout (name_workout, prepare, work_time, rest_time, rounds, Cycles, pause_cycles, selected,order_list) values(?," + prepare + "," + work_time_timer + "," + rest_time_timer + "," + rounds + "," + cycles + "," +
                pause_cycles + "," + selected + ",-1)";
        db.execSQL(query, new Object[]{name_work});
        // Replaces the placeholder with the row's own id, e.g. a new row with id 12 gets
        // order_list 12.
        query = "update timer_tabata_workout set order_list=id where order_list=-1";
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void update_drag_and_drop(Context mContext, ArrayList<Get_and_Save_Tabata_timer> my_update_list) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        String query;

        // The old rows go and the new order comes in one transaction: a failure keeps the saved workouts
        db.beginTransaction();
        try {
            delete_before_update(db);
            // Iterates from the end so the list's last item is inserted first and gets the lowest
            // id; reading by id desc then gives back the list order, e.g. [X, Y] is inserted Y
            // then X and read as X, Y.
            for (int i = my_update_list.size() - 1; i >= 0; i--) {
                int id = my_update_list.get(i).id;
                String name_workout = my_update_list.get(i).name_workout;
                long prepare = my_update_list.get(i).prepare;
                long work_time_timer = my_update_list.get(i).work_time_timer;
                long rest_time_timer = my_update_list.get(i).rest_time_timer;
                int rounds = my_update_list.get(i).rounds;
                int cycles = my_update_list.get(i).cycles;
                long pause_cycles = my_update_list.get(i).pause_cycles;
                int selected = my_update_list.get(i).selected;
                int order_list = my_update_list.get(i).order_list;
                // id is left out so fresh ones are assigned, while order_list keeps each item's
                // value, which keeps selection by order_list pointing at the same workout.
                query = "insert into timer_tabata_workout (name_workout,prepare, work_time, rest_time, rounds, Cycles, pause_cycles, selected, order_list) values(?," + prepare + "," + work_time_timer
                        + "," + rest_time_timer + "," + rounds + "," + cycles + "," + pause_cycles + "," + selected + "," + order_list + ")";
                db.execSQL(query, new Object[]{name_workout});
            }
            // Marks success; if an insert throws first, endTransaction in the finally block rolls
            // back the delete too, and the exception propagates before the close calls run.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        db.close();
        datab.close();
    }

    // Runs on the reorder's own connection, inside its transaction
    private void delete_before_update(SQLiteDatabase db) {
        String query = "delete from timer_tabata_workout";
        db.execSQL(query);
    }

    public void delete_item_workout_tabata(Context mContext, int id) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // Removes only the row with this id; other rows keep their order_list, so order_list
        // values can have gaps.
        String query = "delete from timer_tabata_workout where id=" + id;
        db.execSQL(query);
        db.close();
        datab.close();
    }
}
