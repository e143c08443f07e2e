/*
 * Picks display resources for the timer screens: a text color opposite the background style in
 * Constant.bg_style, and a drawable id chosen by the color a caller passes in.
 */
package com.ralvodor.timer.My_Class;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.ralvodor.timer.R;

public class Set_my_settings {
    public int set_color(){
        int color = Color.BLACK;
        // Only a white background gives black text; any other value gives white.
        if (Constant.bg_style==Color.WHITE){
            color=Color.BLACK;
        }
        else{
            color = Color.WHITE;
        }
        return color;
    }

    public int circle(int cons, Context mContext){
        int b = R.drawable.red;
        // Compares the given color int with the app's phase colors resolved for this context; the
        // first match wins, and an unmatched color returns 0.
        if (cons==ContextCompat.getColor(mContext,R.color.prepare)) {
            b = R.drawable.yellow;
        }
        else if(cons== ContextCompat.getColor(mContext,R.color.work)) {
            b = R.drawable.green;
        }
       else if(cons== ContextCompat.getColor(mContext,R.color.rest)){
            b=R.drawable.red;
        }
        else if(cons== ContextCompat.getColor(mContext,R.color.rounds)){
            b=R.drawable.blue;
        }
        else if(cons== ContextCompat.getColor(mContext,R.color.cycles)){
            b=R.drawable.greendark;
        }
        else if(cons== ContextCompat.getColor(mContext,R.color.rest)){
            b= R.drawable.red;
        }
        else if(cons== ContextCompat.getColor(mContext,R.color.no_color)){
            b= R.drawable.def;
        }
        else {
            b = 0;
        }
        return b;
    }
}
