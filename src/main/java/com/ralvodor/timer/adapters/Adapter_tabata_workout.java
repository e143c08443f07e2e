/*
 * Binds a list of tabata workout records to list rows, showing each workout's name, its durations
 * as mm:ss and its round and cycle counts. Rows switch between two modes. In normal mode a
 * selection mark shows. In edit mode drag and delete controls show, and tapping the row opens the
 * workout editor. set_to_edit flips the mode and redraws every row. set_selected_item moves the
 * selected flag (1 versus 0) from a remembered position to a new one, and getView keeps that
 * remembered position current as it draws selected rows. Deleting a row removes it from the shared
 * list, starts a background database delete and reports back through Update.
 */
package com.ralvodor.timer.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvodor.timer.My_Class.Get_and_Save_Tabata_timer;
import com.ralvodor.timer.My_Class.Update;
import com.ralvodor.timer.My_New_Intervals_add;
import com.ralvodor.timer.R;

import java.util.ArrayList;

public class Adapter_tabata_workout extends ArrayAdapter<Get_and_Save_Tabata_timer> implements View.OnTouchListener {

    Context context;
    int resource;
    View row;
    ArrayList<Get_and_Save_Tabata_timer> arrayList;
    Update update;
    /**
     * When true, getView draws rows in edit mode; set by set_to_edit.
     */
    boolean edit_v;
    Typeface typeface_demi, typeface_mediu, typeface_regular;
    /**
     * Index of the last row drawn with selected == 1. getView writes it and set_selected_item
     * reads it to clear the old mark; it starts at 0.
     */
    int position_recent_selected = 0;

    public Adapter_tabata_workout(Context context, int resource, ArrayList<Get_and_Save_Tabata_timer> arrayList, Update update) {
        super(context, resource, arrayList);
        this.context = context;
        this.resource = resource;
        this.arrayList = arrayList;
        this.update = update;
    }

    public ArrayList<Get_and_Save_Tabata_timer> get_my_list() {
        return this.arrayList;
    }

    /**
     * notifyDataSetChanged makes getView rebind every visible row, so the controls follow the new
     * mode.
     */
    public void set_to_edit(boolean val_edit) {
        edit_v = val_edit;
        notifyDataSetChanged();
        Log.e("Val", "Edit=======>" + val_edit);
    }

    /**
     * The id is the position itself, so ids shift whenever rows are removed or reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Get_and_Save_Tabata_timer getItem(int position) {
        return arrayList.get(position);
    }

    // Clears the flag on the previously selected workout and marks the one at position as selected
    public void set_selected_item(int position) {

        Get_and_Save_Tabata_timer my_values = new Get_and_Save_Tabata_timer();
        Get_and_Save_Tabata_timer timer_save = arrayList.get(position);
        // Entries are replaced with new objects rather than changed in place. The old entry is
        // rebuilt with selected 0 before the new one gets 1, so when position equals the old index
        // the entry ends at 1. Example: old 2, new 5 leaves entry 2 at 0 and entry 5 at 1. Only
        // the old-index lookup is guarded; an invalid position throws at the get above.
        try {
            Get_and_Save_Tabata_timer timer_save_old = arrayList.get(position_recent_selected);
            arrayList.set(position_recent_selected, new Get_and_Save_Tabata_timer(timer_save_old.id,
                    timer_save_old.name_workout,
                    timer_save_old.prepare,
                    timer_save_old.work_time_timer,
                    timer_save_old.rest_time_timer,
                    timer_save_old.rounds,
                    timer_save_old.cycles,
                    timer_save_old.pause_cycles, 0,timer_save_old.order_list));
        } catch (Exception e) {
        }
        arrayList.set(position, new Get_and_Save_Tabata_timer(timer_save.id,
                timer_save.name_workout,
                timer_save.prepare,
                timer_save.work_time_timer,
                timer_save.rest_time_timer,
                timer_save.rounds,
                timer_save.cycles,
                timer_save.pause_cycles, 1,timer_save.order_list));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row brings its ViewHolder in the tag. Otherwise the layout is inflated, each
        // child view is looked up once and the holder is stored in the tag.
        row = convertView;
        final ViewHolder viewHolder;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_tabata_list_history_new, parent, false);

            viewHolder = new ViewHolder();

            // The typefaces are loaded from assets each time a new row is inflated, and only the
            // demi one is applied.
            typeface_demi = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNext_Demi.otf");
            typeface_mediu = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNext_Medium.otf");
            typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNext_Regular.otf");

            viewHolder.name_workout = (TextView) row.findViewById(R.id.name_workout);
            viewHolder.Prepare_lv = (TextView) row.findViewById(R.id.prepare_lv);
            viewHolder.Work_lv = (TextView) row.findViewById(R.id.work_lv);
            viewHolder.Rest_lv = (TextView) row.findViewById(R.id.rest_lv);
            viewHolder.Rounds_lv = (TextView) row.findViewById(R.id.rounds_lv);
            viewHolder.Cycles_lv = (TextView) row.findViewById(R.id.cycles_lv);
            viewHolder.Relax_lv = (TextView) row.findViewById(R.id.relax_lv);

            viewHolder.Prepare = (TextView) row.findViewById(R.id.prepare);
            viewHolder.Work = (TextView) row.findViewById(R.id.work);
            viewHolder.Rest = (TextView) row.findViewById(R.id.rest);
            viewHolder.Rounds = (TextView) row.findViewById(R.id.rounds);
            viewHolder.Cycles = (TextView) row.findViewById(R.id.cycles);
            viewHolder.Relax = (TextView) row.findViewById(R.id.relax);

            viewHolder.drag_bt = (ImageView) row.findViewById(R.id.drag_handle);
            viewHolder.delete = (ImageView) row.findViewById(R.id.delete);
            viewHolder.my_items = (RelativeLayout) row.findViewById(R.id.my_items);
            viewHolder.selected = (ImageView) row.findViewById(R.id.selected);

            viewHolder.name_workout.setTypeface(typeface_demi);
            viewHolder.Prepare_lv.setTypeface(typeface_demi);
            viewHolder.Work_lv.setTypeface(typeface_demi);
            viewHolder.Rest_lv.setTypeface(typeface_demi);
            viewHolder.Rounds_lv.setTypeface(typeface_demi);
            viewHolder.Cycles_lv.setTypeface(typeface_demi);
            viewHolder.Relax_lv.setTypeface(typeface_demi);

            viewHolder.Prepare.setTypeface(typeface_demi);
            viewHolder.Work.setTypeface(typeface_demi);
            viewHolder.Rest.setTypeface(typeface_demi);
            viewHolder.Rounds.setTypeface(typeface_demi);
            viewHolder.Cycles.setTypeface(typeface_demi);
            viewHolder.Relax.setTypeface(typeface_demi);

            row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) row.getTag();
        }

        if (edit_v) {

            viewHolder.drag_bt.setVisibility(View.VISIBLE);
            viewHolder.delete.setVisibility(View.VISIBLE);

            // Listeners are set again on every bind because a recycled row now stands for a
            // different position.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is read before the entry is removed. The database delete runs on a
                    // background task, while remove drops the entry from the shared list at once
                    // and update_view lets the owner refresh.
                    new Update_DB(context, arrayList.get(position).id).execute();
                    Adapter_tabata_workout.this.remove(Adapter_tabata_workout.this.getItem(position));
                    update.update_view();
                }
            });


            viewHolder.my_items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that may not be
                    // an Activity; the workout id travels as the string extra "id".
                    Intent myIntent = new Intent(getContext(), My_New_Intervals_add.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    myIntent.putExtra("id", String.valueOf(arrayList.get(position).id));
                    context.startActivity(myIntent);

                }
            });

            viewHolder.my_items.setVisibility(View.VISIBLE);

        } else {

            viewHolder.drag_bt.setVisibility(View.GONE);
            viewHolder.delete.setVisibility(View.INVISIBLE);
            // Clearing the listener keeps a recycled row from still opening the editor outside
            // edit mode.
            viewHolder.my_items.setOnClickListener(null);
            viewHolder.my_items.setVisibility(View.GONE);
        }

        // The mark shows only when the row is selected and edit mode is off.
        if (arrayList.get(position).selected == 1 && !edit_v)
            viewHolder.selected.setVisibility(View.VISIBLE);
        else
            viewHolder.selected.setVisibility(View.GONE);

        // If several rows carry 1, the last one drawn wins.
        if (arrayList.get(position).selected == 1) {
            position_recent_selected = position;
        }

        // Concatenating with "" turns numbers into text; a null name would show as "null".
        viewHolder.name_workout.setText("" + arrayList.get(position).name_workout);
        viewHolder.Prepare_lv.setText("" + get_my_hour(arrayList.get(position).prepare));
        viewHolder.Work_lv.setText("" + get_my_hour(arrayList.get(position).work_time_timer));
        viewHolder.Rest_lv.setText("" + get_my_hour(arrayList.get(position).rest_time_timer));
        viewHolder.Rounds_lv.setText("" + arrayList.get(position).rounds);
        viewHolder.Cycles_lv.setText("" + arrayList.get(position).cycles);
        viewHolder.Relax_lv.setText("" + get_my_hour(arrayList.get(position).pause_cycles));


        return row;
    }

    /**
     * These are fields reused by each get_my_hour call rather than locals.
     */
    int minute, secunde, ore;
    String s_minute, s_secunde, s_ore;

    // Formats a duration in milliseconds as mm:ss
    public String get_my_hour(long hour) {

        // Works on milliseconds. Example: 125000 gives 125000/60000 = 2 minutes and 125000/1000 %
        // 60 = 5 seconds, so "02:05". Hours are dropped by % 60, so 3725000 (1h 2m 5s) also shows
        // "02:05".
        minute = (int) ((hour / (1000 * 60)) % 60);
        // Pads values below 10 to two digits.
        if (minute < 10)
            s_minute = "0" + minute;
        else
            s_minute = "" + minute;

        secunde = (int) ((hour / (1000)) % 60);
        if (secunde < 10)
            s_secunde = "0" + secunde;
        else
            s_secunde = "" + secunde;

        return s_minute + ":" + s_secunde;
    }

    /**
     * Holds the child views of one row so getView avoids repeated lookups.
     */
    public class ViewHolder {

        TextView name_workout;
        TextView Prepare_lv;
        TextView Work_lv;
        TextView Rest_lv;
        TextView Rounds_lv;
        TextView Cycles_lv;
        TextView Relax_lv;
        TextView Prepare;
        TextView Work;
        TextView Rest;
        TextView Rounds;
        TextView Cycles;
        TextView Relax;
        ImageView drag_bt;
        ImageView delete;
        ImageView selected;
        RelativeLayout my_items;

    }

    /**
     * Returning false leaves the touch unconsumed, so other handlers still receive it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Integer pos = (Integer) v.getTag();
        return false;

    }

    /**
     * Deletes one workout by id off the UI thread through delete_item_workout_tabata; it has no
     * completion step.
     */
    public class Update_DB extends AsyncTask<Void, Void, Void> {
        Context context;
        int id;

        public Update_DB(Context context, int id) {
            this.context = context;
            this.id = id;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Get_and_Save_Tabata_timer func = new Get_and_Save_Tabata_timer();
            func.delete_item_workout_tabata(context, id);
            return null;
        }
    }
}
