/*
 * Binds a list of Class_more entries to rows built from item_more, each showing a label in the
 * Demi typeface and a drawable found by its name at run time. changeItem is a separate path that
 * works on rows already on screen, through the ListView handed in by setList. It marks the newly
 * chosen row and unmarks the one recorded in posItem.
 */
package com.ralvodor.timer.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvodor.timer.My_Class.Class_more;
import com.ralvodor.timer.R;

import java.util.ArrayList;

public class Adapter_More extends ArrayAdapter {
    Context context;
    int resource;
    ArrayList<Class_more> objects;
    View row;
    Resources resources;
    /**
     * Adapter position of the row that changeItem last marked; -1 means no row has been marked
     * yet.
     */
    int posItem = -1;
    ListView list;
    Typeface typeface_demi, typeface_mediu, typeface_regular;

    public Adapter_More(Context context, int resource, ArrayList<Class_more> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.objects = objects;
        resources = context.getResources();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        row = convertView;
        ViewHolder holder;
        // Typefaces are loaded from assets only when a new row is inflated, and recycled rows
        // reuse the holder kept in the tag.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_more, null);
            holder = new ViewHolder();
            typeface_demi = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNext_Demi.otf");
            typeface_mediu = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNext_Medium.otf");
            typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNext_Regular.otf");

            holder.text_more = row.findViewById(R.id.text_more);
            holder.more_img = row.findViewById(R.id.more_img);
            row.setTag(holder);

        } else {
            holder = (ViewHolder) row.getTag();
        }
        // getIdentifier resolves the name_img string to a drawable id in this app's package each
        // time a row is bound, so each name has to match a drawable's file name.
        int res_new_info = resources.getIdentifier(objects.get(position).name_img, "drawable", context.getPackageName());
        holder.more_img.setImageResource(res_new_info);
        holder.text_more.setText("" + objects.get(position).name_more);
        holder.text_more.setTypeface(typeface_demi);
        return row;
    }

    public void setList(ListView list) {
        this.list = list;
    }

    /**
     * Needs setList to have been called first. The child index is the adapter position minus the
     * first visible position: position 7 with row 5 at the top gives child 2. Rows off screen give
     * null, and the exception is swallowed. The same happens when the first call tries to unmark
     * posItem -1.
     */
    public void changeItem(int position) {
        int v = getItemViewType(position);
        try {
            View v1 = list.getChildAt(position - list.getFirstVisiblePosition());
            TextView val = (TextView) v1.findViewById(R.id.alert);
            ImageView image = v1.findViewById(R.id.selected);
            image.setVisibility(View.VISIBLE);
            v1.setSelected(true);
        } catch (Exception e) {
        }

        if (position != posItem) {
            try {
                View v1 = list.getChildAt(posItem - list.getFirstVisiblePosition());
                TextView view = v1.findViewById(R.id.alert);
                ImageView image = v1.findViewById(R.id.selected);
                image.setVisibility(View.INVISIBLE);
                view.setTextColor(context.getResources().getColor(R.color.black));
                v1.setSelected(false);
            } catch (Exception e) {
            }
        }
        // Recorded even when neither row could be updated, so the next call tries to unmark this
        // position.
        posItem = position;
    }

    public class ViewHolder {
        TextView text_more;
        ImageView more_img;
    }
}
