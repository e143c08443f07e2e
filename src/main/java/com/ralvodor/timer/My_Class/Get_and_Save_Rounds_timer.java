/*
 * Models a saved rounds-timer workout and reads and writes it in SQLite through the app's DataBase
 * helper. Two tables are used: timer_rounds, holding prepare, round time and round count, and
 * timer_rounds_workout, which adds a name, a selected flag and an order_list position. Each method
 * opens its own connection and closes it before returning; the fields only carry rows, filled by
 * the constructors and by the reads.
 */
package com.ralvodor.timer.My_Class;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvodor.timer.DataBase.DataBase;

import java.util.ArrayList;

public class Get_and_Save_Rounds_timer{
    public int id;
    public String name_workout;
    public long prepare;
    public long round_time_timer;
    public int rounds;
    /**
     * Selection state stored as an int; the update methods write 0 for unselected and compare with
     * 1.
     */
    public int selected;
    /**
     * List position written on insert and on reorder; update_timer_rounds_in_table_selected
     * matches rows by it.
     */
    public int order_list;

    public Get_and_Save_Rounds_timer() {
    }

    /**
     * Used for timer_rounds rows, which have no name, selection or order.
     */
    public Get_and_Save_Rounds_timer(int id, long prepare, long round_time_timer, int rounds) {
        this.id = id;
        this.prepare = prepare;
        this.round_time_timer = round_time_timer;
        this.rounds = rounds;
    }

    public Get_and_Save_Rounds_timer(int id, String name_workout, long prepare, long round_time_timer, int rounds, int selected, int order_list) {
        this.id = id;
        this.name_workout = name_workout;
        this.prepare = prepare;
        this.round_time_timer = round_time_timer;
        this.rounds = rounds;
        this.selected = selected;
        this.order_list = order_list;
    }

    /**
     * Reads every timer_rounds row, highest id first; prepare and round time are read as doubles
     * and cut to long, so a stored 2.9 becomes 2.
     */
    public ArrayList<Get_and_Save_Rounds_timer> get_My_data_for_Rounds_Timer(Context mContext) {
        ArrayList<Get_and_Save_Rounds_timer> all_timer = new ArrayList<>();
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db2 = datab.getReadableDatabase();
        String new_selectQuery = "select * from timer_rounds order by id desc";
        Cursor cursor = db2.rawQuery(new_selectQuery, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            long prepare = (long) cursor.getDouble(1);
            long round_time_timer = (long) cursor.getDouble(2);
            int rounds = cursor.getInt(3);

            all_timer.add(new Get_and_Save_Rounds_timer(id, prepare, round_time_timer, rounds));
        }
        cursor.close();
        db2.close();
        datab.close();
        return all_timer;
    }
    /**
     * Same read for timer_rounds_workout, highest id first, with columns taken by position: id,
     * name, prepare, round time, rounds, selected, order_list.
     */
    public ArrayList<Get_and_Save_Rounds_timer> get_My_data_for_Rounds_Timer_new(Context mContext) {
        ArrayList<Get_and_Save_Rounds_timer> all_timer_new = new ArrayList<>();
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db2 = datab.getReadableDatabase();
        String new_selectQuery = "select * from timer_rounds_workout order by id desc";
        Cursor cursor = db2.rawQuery(new_selectQuery, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name_workout = cursor.getString(1);
            long prepare = (long) cursor.getDouble(2);
            long round_time_timer = (long) cursor.getDouble(3);
            int rounds = cursor.getInt(4);
            int selected = cursor.getInt(5);
            int order_list = cursor.getInt(6);

            all_timer_new.add(new Get_and_Save_Rounds_timer(id, name_workout, prepare, round_time_timer, rounds, selected, order_list));
        }
        cursor.close();
        db2.close();
        datab.close();
        return all_timer_new;
    }

    public void update_my_timer_rounds_in_table(Context context, int id, long prepare, long round_time_timer, int rounds) {
        DataBase datab = new DataBase(context);
        SQLiteDatabase db = datab.getReadableDatabase();
        Log.e("Id", "Id ==>" + id);
        // The statement has no where clause, so it sets these values on every timer_rounds row.
        String query = "update timer_rounds set " + "prepare=" + prepare + "," + "round_time=" + round_time_timer + "," + "rounds=" + rounds;
        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void update_my_timer_rounds_in_table_v2(Context context, String name_workout, long prepare, long round_time_timer, int rounds, int selected, int id) {
        DataBase datab = new DataBase(context);
        SQLiteDatabase db = datab.getReadableDatabase();


        // Only the name is bound as a parameter; the numbers are written into the SQL text, and
        // the row is chosen by id.
        String query = "update timer_rounds_workout set " + "name_workout=?," + " prepare=" + prepare + "," + " round_time=" + round_time_timer + "," + " rounds=" + rounds + "," + " selected=" + selected + " where id=" + id;
        db.execSQL(query, new Object[]{name_workout});
        db.close();
        datab.close();
    }

    public void update_timer_rounds_in_table_selected(Context mContext, int selected, int id) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        // The id argument is matched against order_list, not against the id column.
        String query = "update timer_rounds_workout set selected=" + selected + " where order_list=" + id;

        db.execSQL(query);
        db.close();
        datab.close();
    }

    public void update_timer_rounds_in_table_selected_to_unselected(Context mContext) {
        DataBase datab = new DataBase(mContext);
        SQLiteDatabase db = datab.getReadableDatabase();
        String query = "update timer_rounds_workout set selected=0 where selected=1";

        db.execSQL(query);
        db.close();
        datab.close();
    }


    public void save_my_timer_rounds_in_table_v2(Context context, String name_work, long prepare, long round_time, int rounds, int selected) {
        DataBase datab = new DataBase(context);
        SQLiteDatabase db = datab.getReadableDatabase();


        // The row goes in with order_list -1 as a marker so the next statement can find it before
        // its id is known.
        String query = "insert into timer_rounds_workout (name_workout, prepare, round_time, rounds, selected, order_list) values(?," + prepare + "," + round_time + "," + rounds + "," + selected + "," + -1 + ")";
        db.execSQL(query, new Object[]{name_work});
        // new rows take their own id as list position
        query = "update timer_rounds_workout set order_list=id where order_list=-1";

        db.execSQL(query);
        db.close();
        datab.close();
    }

//    save and update
      public void update_drag_and_drop(Context context,ArrayList<Get_and_Save_Rounds_timer> my_update_list){
          // Rewrites the whole workout table from my_update_list: every row is deleted and each
          // list item is inserted again with its stored order_list and selection. Ids are not
          // inserted, so the database gives each row a new id.
          DataBase datab = new DataBase(context);
          SQLiteDatabase db = datab.getReadableDatabase();


          // The old rows go and the new order comes in one transaction: a failure keeps the saved workouts
          db.beginTransaction();
          try {
              delete_before_update(db);
              // The list is walked from last to first, so element 0 is inserted last; as long as
              // new ids rise with each insert it gets the highest id and comes first in the
              // id-desc reads.
              for ( int i = my_update_list.size()-1; i >=0 ; i--) {
                  int  id = my_update_list.get(i).id;
                  String name_workout = my_update_list.get(i).name_workout;
                  long prepare = my_update_list.get(i).prepare;
                  long round_time_timer = my_update_list.get(i).round_time_timer;
                  int rounds = my_update_list.get(i).rounds;
                  int selected=my_update_list.get(i).selected;
                  int order_list=my_update_list.get(i).order_list;

                  String query = "insert into timer_rounds_workout (name_workout,prepare, round_time, rounds, selected, order_list) values(?," + prepare + "," + round_time_timer + "," + rounds + "," + selected+ "," + order_list + ")";
                  db. execSQL(query, new Object[]{name_workout});
              }
              // Without this call endTransaction rolls everything back, including the delete.
              db.setTransactionSuccessful();
          } finally {
              db.endTransaction();
          }
          db.close();
          datab.close();



      }
      // Runs on the reorder's own connection, inside its transaction
      private void delete_before_update(SQLiteDatabase db){
           String query="delete from timer_rounds_workout";
         db.execSQL(query);



      }
      public void delete_item_workout_rounds(Context context,int id){
          DataBase datab = new DataBase(context);
          SQLiteDatabase db = datab.getReadableDatabase();

           // Removes one workout by its id column; order_list of the other rows is left as it is.
           String query="delete from timer_rounds_workout where id="+id;
         db.execSQL(query);

          db.close();
          datab.close();



      }

}
