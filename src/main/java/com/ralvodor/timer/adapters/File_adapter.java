/*
 * Lists sound file names in a chooser, hiding the ".wav" ending and showing a check mark next to
 * the name equal to Constant.sound_scheme. changeItem moves the mark straight on the visible row
 * views of the ListView given through setList. It remembers the last chosen index in posItem so
 * that index can be unmarked on the next call.
 */
package com.ralvodor.timer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.R;

import java.util.ArrayList;

public class File_adapter extends ArrayAdapter {
    Context context;
    int resource;
    View row;
    ArrayList<String> objects;
    /**
     * -1 means changeItem has not run yet. The first clear then finds no child, and its failure is
     * swallowed.
     */
    int posItem = -1;
    ListView list;

    public File_adapter(Context context, int resource, ArrayList<String> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.objects = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        row = convertView;
        final ViewHolder viewHolder;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_alert_sound, null);

            viewHolder = new ViewHolder();

            viewHolder.alert = (TextView) row.findViewById(R.id.alert);
            viewHolder.selected = (ImageView) row.findViewById(R.id.selected);

            row.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) row.getTag();




        // Rows that don't match are reset to black because a recycled row may carry another color;
        // matching rows keep theirs.
        if (objects.get(position).equals(Constant.sound_scheme)) {
            viewHolder.selected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selected.setVisibility(View.INVISIBLE);
            viewHolder.alert.setTextColor(context.getResources().getColor(R.color.black));
        }




        // Example: "bell.wav" shows as "bell"; replace removes every occurrence.
        viewHolder.alert.setText("" + objects.get(position).replace(".wav", ""));


        return row;
    }


    public class ViewHolder {
        TextView alert;
        ImageView selected;

    }

    /**
     * Must run before changeItem, or both view updates fail inside their try blocks and only
     * posItem changes.
     */
    public void setList(ListView list) {
        this.list = list;
    }

    // Shows the check mark on the item at position and hides it on the previously chosen one
    public void changeItem(int position) {

        int pos = getItemViewType(position);
        try {

            // Converts the adapter position to a child index. A row scrolled off screen gives
            // null, so the exception is swallowed.
            View v = list.getChildAt(position - list.getFirstVisiblePosition());
            TextView text = (TextView) v.findViewById(R.id.alert);
            ImageView selec = (ImageView) v.findViewById(R.id.selected);
            selec.setVisibility(View.VISIBLE);
            v.setSelected(true);


        } catch (Exception e) {
        }


        // Choosing the same item again skips clearing it, so its mark stays.
        if (position != posItem) {

            try {

                View v = list.getChildAt(posItem - list.getFirstVisiblePosition());
                TextView text = (TextView) v.findViewById(R.id.alert);
                ImageView selec = (ImageView) v.findViewById(R.id.selected);
                selec.setVisibility(View.INVISIBLE);
                text.setTextColor(context.getResources().getColor(R.color.black));
                v.setSelected(false);


            } catch (Exception e) {
            }
        }


        posItem = position;

    }


}
