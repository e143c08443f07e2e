/*
 * Shows saved stopwatch workouts, each with its name, prepare time and time cap. The edit flag
 * from set_to_edit switches rows between normal view and edit mode. Normal view marks the selected
 * workout. Edit mode shows a drag handle and a delete button, and tapping a row opens
 * My_New_Intervals_add with the workout id. Deleting removes the row, deletes the stored record
 * through Update_DB in the background and calls the Update callback. Selection is kept by
 * replacing items with copies whose selected value is 0 or 1, guided by position_recent_selected.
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

import com.ralvodor.timer.My_Class.Get_and_Save_Stopwatch;
import com.ralvodor.timer.My_Class.Update;
import com.ralvodor.timer.My_New_Intervals_add;
import com.ralvodor.timer.R;

import java.util.ArrayList;

public class Adapter_stopwatch extends ArrayAdapter<Get_and_Save_Stopwatch> implements View.OnTouchListener {
    Context context;
    int resource;
    ArrayList<Get_and_Save_Stopwatch> arrayList;
    View row;
    Typeface typeface_demi, typeface_mediu, typeface_regular;
    boolean edit_v;
    Update update;
    String s_ore, s_minute, s_secunde;
    int ore, minute, secunde;
    /**
     * The position getView last drew with selected == 1; starts at 0 and is read by
     * set_selected_item.
     */
    int position_recent_selected = 0;

    public Adapter_stopwatch(Context context, int resource, ArrayList<Get_and_Save_Stopwatch> arrayList, Update update) {
        super(context, resource, arrayList);
        this.context = context;
        this.resource = resource;
        this.arrayList = arrayList;
        this.update = update;
    }

    public ArrayList<Get_and_Save_Stopwatch> get_my_list() {
        return this.arrayList;
    }

    /**
     * Refreshing the adapter makes every visible row bind again with the new edit state.
     */
    public void set_to_edit(boolean val_edit) {
        this.edit_v = val_edit;
        notifyDataSetChanged();
        Log.e("Val", "Edit=======>" + val_edit);
    }

    /**
     * First the previously selected item is replaced with a copy holding selected 0, then the
     * chosen one with a copy holding 1, so picking the same item twice still leaves it selected.
     * An out-of-range old index is caught and ignored. An invalid new position throws before the
     * try. Nothing is refreshed here.
     */
    public void set_selected_item(int position) {
        Get_and_Save_Stopwatch save = new Get_and_Save_Stopwatch();
        Get_and_Save_Stopwatch myItem = arrayList.get(position);
        try {
            myItem = arrayList.get(position_recent_selected);
            arrayList.set(position_recent_selected, new Get_and_Save_Stopwatch(myItem.id, myItem.name_workout, myItem.prepare, myItem.time_cap, 0, myItem.order_list));
        } catch (Exception e) {
        }
        myItem = arrayList.get(position);
        arrayList.set(position, new Get_and_Save_Stopwatch(myItem.id, myItem.name_workout, myItem.prepare, myItem.time_cap, 1, myItem.order_list));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        row = convertView;
        ViewHolder holder;
        // Views and typefaces are looked up only for a newly inflated row; recycled rows take the
        // holder back from the tag.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_stopwatch_list_history, parent, false);
            holder = new ViewHolder();
            typeface_demi = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNext_Demi.otf");
            typeface_mediu = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNext_Medium.otf");
            typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNext_Regular.otf");

            holder.name_workout = row.findViewById(R.id.name_workout);
            holder.Prepare_lv = row.findViewById(R.id.prepare_lv);
            holder.Work_lv = row.findViewById(R.id.work_lv);
            holder.Prepare = row.findViewById(R.id.prepare);
            holder.Work = row.findViewById(R.id.work);
            holder.drag_bt = row.findViewById(R.id.drag_handle);
            holder.delete = row.findViewById(R.id.delete);

            holder.name_workout.setTypeface(typeface_demi);
            holder.Prepare_lv.setTypeface(typeface_demi);
            holder.Work_lv.setTypeface(typeface_demi);
            holder.Prepare.setTypeface(typeface_demi);
            holder.Work.setTypeface(typeface_demi);
            holder.my_items = row.findViewById(R.id.my_items);
            holder.selected = row.findViewById(R.id.selected);
            // Starts hidden, and each bind below sets the visibility again.
            holder.selected.setVisibility(View.INVISIBLE);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // Listeners are set again on each bind because recycled rows change position, and each
        // listener captures the position of this call.
        if (edit_v == true) {
            holder.drag_bt.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read before remove() shifts later items down a position. Update_DB
                    // deletes the stored record off the main thread, and update_view lets the
                    // owner react to the shorter list.
                    Update_DB update_db = new Update_DB(context, arrayList.get(position).id);
                    update_db.execute();
                    remove(getItem(position));
                    update.update_view();
                }
            });

            holder.my_items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an
                    // Activity, and the id is passed as a String extra named id.
                    Intent myIntent = new Intent(getContext(), My_New_Intervals_add.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    myIntent.putExtra("id", String.valueOf(arrayList.get(position).id));
                    context.startActivity(myIntent);
                }
            });

            holder.my_items.setVisibility(View.VISIBLE);
        } else {
            holder.drag_bt.setVisibility(View.GONE);
            holder.delete.setVisibility(View.INVISIBLE);
            holder.my_items.setOnClickListener(null);
            holder.my_items.setVisibility(View.GONE);
        }
        // The selection mark is hidden while editing, even for the selected workout.
        if (arrayList.get(position).selected == 1 && edit_v == false) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }
        // Tracked here so a later set_selected_item can clear this item.
        if (arrayList.get(position).selected == 1) {
            position_recent_selected = position;
        }
        holder.name_workout.setText("" + arrayList.get(position).name_workout);

        holder.Prepare_lv.setText(get_my_hour(arrayList.get(position).prepare));
        holder.Work_lv.setText(get_my_hour(arrayList.get(position).time_cap));
        return row;
    }

    /**
     * Zero-padded mm:ss in which minutes wrap at 60 and hours are dropped: 125,000 ms gives 02:05,
     * and 3,725,000 ms gives 62 % 60 = 2 minutes and 5 seconds, also 02:05.
     */
    public String get_my_hour(long hour) {
        minute = (int) ((hour / (1000 * 60)) % 60);
        if (minute < 10) {
            s_minute = "0" + minute;
        } else {
            s_minute = "" + minute;
        }
        secunde = (int) (hour / 1000 % 60);
        if (secunde < 10) {
            s_secunde = "0" + secunde;
        } else {
            s_secunde = "" + secunde;
        }
        return s_minute + ":" + s_secunde;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Get_and_Save_Stopwatch getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Integer index = (Integer) view.getTag();
        return false;
    }

    public class ViewHolder {
        TextView name_workout;
        ImageView drag_bt;
        TextView Prepare_lv;
        TextView Work_lv;
        ImageView delete;
        RelativeLayout my_items;
        ImageView selected;
        TextView Prepare;
        TextView Work;
    }

    /**
     * Background task that deletes the stopwatch workout with the given id and passes nothing
     * back.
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
            Get_and_Save_Stopwatch func = new Get_and_Save_Stopwatch();
            func.delete_item_workout_stopwatch(context, id);
            return null;
        }
    }
}
