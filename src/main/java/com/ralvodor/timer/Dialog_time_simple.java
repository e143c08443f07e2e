/*
 * Shows a picker dialog for one timer setting and hands the edited set of values back. The caller
 * stores the current durations and counts with set_new_Data, then calls Start_dialog with the
 * label of the setting to edit. That label is compared with string resources to choose the layout:
 * a single 1–99 wheel for rounds or cycles, or a minutes/seconds pair for durations. The stored
 * value is then preselected on the wheels. Done converts the wheel positions back, overwrites the
 * matching field and passes all six values to the Restart_view; Cancel only closes the dialog.
 */
package com.ralvodor.timer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ralvodor.timer.My_Class.Color_progress_bar;
import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Restart_view;

import java.util.ArrayList;

public class Dialog_time_simple{
	
	/**
	 * Durations in milliseconds, built from wheel positions in set_new_data and split back into
	 * minutes and seconds by format_minute and format_secunde.
	 */
	private long timp_work_time;
	private long timp_rest_time;
	private long timp_prepare;
	private long cycles_rest;
	/**
	 * Counts that start at 1, while the wheel starts at position 0, so they are stored as position
	 * plus one and preselected as value minus one.
	 */
	private int count_round;
	private int cycle_round;
	
	/**
	 * Assigned when dialog_init builds the layout; whell2 is only looked up for the
	 * minutes/seconds layout.
	 */
	WheelPicker whell1; 
	WheelPicker whell2;
	Button Cancel_wt;
	Button Done_wt;
	TextView Workt;
	RelativeLayout colors;
	Color_progress_bar func_color;
	/**
	 * Receiver of the updated values, replaced on every Start_dialog call.
	 */
	Restart_view process;
	
	
	/** Set the new data. 
	 * @param timp_work_time the timp_work_time
	 * @param timp_rest_time the timp_rest_time
	 * @param timp_prepare the timp_prepare
	 * @param cycles_rest the cycles_rest
	 * @param count_round the count_round
	 * @param cycle_round the cycle_round
	 */
	public void set_new_Data(long timp_work_time, long timp_rest_time, long timp_prepare, long cycles_rest, int count_round, int cycle_round){
		
		// Call this before Start_dialog: the wheels are preselected from these fields, and fields
		// the edit does not touch are passed on unchanged.
		this.timp_work_time=timp_work_time;
		this.timp_rest_time=timp_rest_time;
		this.timp_prepare=timp_prepare;
		this.cycles_rest=cycles_rest;
		this.count_round=count_round;
		this.cycle_round=cycle_round;
	}
	
	/** Start_dialog.
	 * @param context the context
	 * @param my_curent the my_curent
	 * @param process the process
	 */
	public void Start_dialog(final Context context, final String my_curent, Restart_view process){
		
		this.process=process;
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// This must come before the findViewById calls below, because dialog_init is what calls
		// setContentView; until then the dialog has no views to find.
		dialog_init(dialog,my_curent, context);

		
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setCanceledOnTouchOutside(false);

		dialog.getWindow().setFlags(
	            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
	            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		
	    	
		// Copies the current attributes, including the animation set above, and overrides only
		// size and gravity, so the dialog spans the screen width and is as tall as its content.
		final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
	    lp.copyFrom(dialog.getWindow().getAttributes());
	    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
	    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
	    lp.gravity = Gravity.CENTER;
	    dialog.getWindow().setAttributes(lp);
	    
	    
		
	    colors=(RelativeLayout)dialog.findViewById(R.id.colors);
	    colors.setVisibility(View.GONE);
	    
		Workt = (TextView)dialog.findViewById(R.id.workt);
		Workt.setText(my_curent);
		
		
		// Only the work-time entry is relabelled per tab: tab 0 keeps the given label, tab 1 shows
		// the round string and tab 2 the time cap string; any other label keeps my_curent.
		if(my_curent.equals(context.getResources().getString(R.string.work_time))) {
			
			
			if(Constant.current_tab == 0){
			Workt.setText(my_curent);
			}
			
			if(Constant.current_tab == 1){
				Workt.setText(context.getResources().getString(R.string.round));
			}
			
			if(Constant.current_tab == 2){
				Workt.setText(context.getResources().getString(R.string.time_cap));
			}
			
		}
		
		
		
		Cancel_wt =(Button)dialog.getWindow().findViewById(R.id.c1_2);
		Done_wt =(Button)dialog.getWindow().findViewById(R.id.s1_2);
		
		
	    
	    Done_wt.setOnClickListener(new View.OnClickListener(){
			   public void onClick(View v) {
			    
			    // The wheels are read before dismissing, so the values come from the positions
			    // shown when Done was pressed.
			    set_new_data(context, my_curent, whell1,whell2);
			    dialog.dismiss();
			   }
			  });
	    
	    
	    
	    Cancel_wt.setOnClickListener(new View.OnClickListener(){
			   public void onClick(View v) {
			    
			    
			      dialog.dismiss();
			   }
			  });   
	    
	    
	    dialog.show();
		
	}
	
	
	/** Set_new_data.
	 * @param context the context
	 * @param my_curent the my_curent
	 * @param whell1 the whell1
	 * @param whell2 the whell2
	 */
	private void set_new_data(Context context, String my_curent, WheelPicker whell1, WheelPicker whell2){
		
		// Each branch runs only when my_curent equals its string. For example, wheel positions 2
		// and 30 give 2*60*1000 + 30*1000 = 150000 ms.
		if(my_curent.equals(context.getResources().getString(R.string.work_time))){
			timp_work_time=whell1.getCurrentItemPosition() * 60 * 1000 + whell2.getCurrentItemPosition() * 1000;
		}
		
		if(my_curent.equals(context.getResources().getString(R.string.rest_time))){
			timp_rest_time=whell1.getCurrentItemPosition() * 60 * 1000 + whell2.getCurrentItemPosition() * 1000;
		}
		
		
		if(my_curent.equals(context.getResources().getString(R.string.prepare))){
			timp_prepare=whell1.getCurrentItemPosition() * 60 * 1000 + whell2.getCurrentItemPosition() * 1000;
		}
		
		
		if(my_curent.equals(context.getResources().getString(R.string.rest_between_cycles_scurt))){
			cycles_rest=whell1.getCurrentItemPosition() * 60 * 1000 + whell2.getCurrentItemPosition() * 1000;
		}
		
		
		// Position 7 on the single wheel stores 8 rounds, matching the 1-based labels.
		if(my_curent.equals(context.getResources().getString(R.string.rounds))){
			count_round=whell1.getCurrentItemPosition()+1;
		}
		
		if(my_curent.equals(context.getResources().getString(R.string.cycles))){
			cycle_round=whell1.getCurrentItemPosition()+1;
		}
		
		// All six values are sent even if my_curent matched none of the labels; the argument order
		// puts rest time before work time.
		process.restart_view(timp_rest_time, timp_work_time, timp_prepare, cycles_rest, count_round, cycle_round);
		
	}

	
	 /** Dialog_init.
	 * @param dialog the dialog
	 * @param my_curent the my_curent
	 * @param context the context
	 */
	private void dialog_init(Dialog dialog,  String my_curent, Context context){
		 
		 
		 // Rounds and cycles get a single count wheel; every other label, including unknown ones,
		 // gets the minutes/seconds layout.
		 if(my_curent.equals(context.getResources().getString(R.string.rounds)) || my_curent.equals(context.getResources().getString(R.string.cycles))){
			 
			 set_my_array_rounds(my_curent,dialog,context);
			 
		 }
		 else{
			 
			 set_my_array_time(my_curent,dialog,context);
			 
		 }
		 
		 
	 }
	 
	 
	
	 /** set_my_array_rounds.
	 * @param my_curent the my_curent
	 * @param dialog the dialog
	 * @param context the context
	 */
	private void set_my_array_rounds(String my_curent,Dialog dialog,Context context){
		 
		 
		 dialog.setContentView(R.layout.page_dialog_rounds);
		 ArrayList<String> round_m = new ArrayList<String>();
			
			
			
			// Builds the labels 1 to 99, so position p holds the value p+1.
			for (int i = 1; i < 100; i ++){
	    		if (i < 10){
	    			round_m.add(""+(i));
	    			
	    		}else {
	    			round_m.add(""+(i));
	    			
	    		}
	    	}
			
			
			 whell1 =(WheelPicker) dialog.findViewById(R.id.whell1);
			 whell1.setData(round_m);
			 
			 
			set_selection_whell_rounds(my_curent, context, whell1);
			 
	 }
	 
	 
	 /** Set_selection_whell_rounds.
	 * @param my_curent the my_curent
	 * @param context the context
	 * @param whell1 the whell1
	 */
	private void set_selection_whell_rounds(String my_curent,Context context,WheelPicker whell1){
		 
		 
		 
		 
		 if(my_curent.equals(context.getResources().getString(R.string.rounds))){
			
			 
			 
			 // A count_round of 1 selects position 0; the value must be between 1 and 99 to map
			 // onto the list.
			 whell1.setSelectedItemPosition(count_round-1);
			 
		 }
		 
		 
		 if(my_curent.equals(context.getResources().getString(R.string.cycles))){
				
			 
			 
			 whell1.setSelectedItemPosition(cycle_round-1);
			 
		 }
		 
		 
	 }
	
	
	
	 /** Set_my_array_time.
	 * @param my_curent the my_curent
	 * @param dialog the dialog
	 * @param context the context
	 */
	private void set_my_array_time(String my_curent,Dialog dialog,Context context){
		 
		 
		 dialog.setContentView(R.layout.page_dialog_time);
		 ArrayList<String> minute_m = new ArrayList<String>();
			ArrayList<String> secunde_m = new ArrayList<String>();
			
			
			// Positions 0–59 equal the minute and second counts, so a position can be used as a
			// number without parsing its label.
			for (int i = 0; i < 60; i ++){
	    		if (i < 10){
	    			minute_m.add(i+" min");
	    		}else {
	    			minute_m.add(i+" min");
	    		}
	    	}
			
			for (int i = 0; i < 60; i ++){
	    		if (i < 10){
	    			secunde_m.add(i+" sec");
	    		}else {
	    			secunde_m.add(i+" sec");
	    		}
	    	}

			 whell1 =(WheelPicker) dialog.findViewById(R.id.whell1);
			 whell2 =(WheelPicker) dialog.findViewById(R.id.whell2);
			 whell1.setData(minute_m);
			 whell2.setData(secunde_m);
			 set_selection_whell_time(my_curent, context, whell1,whell2);
	 }
	 
	 
	 
	 /** Set_selection_whell_time.
	 * @param my_curent the my_curent
	 * @param context the context
	 * @param whell1 the whell1
	 * @param whell2 the whell2
	 */
	private void set_selection_whell_time(String my_curent,Context context,WheelPicker whell1, WheelPicker whell2){
		 
		 
		 
		 
		 // For example, a timp_work_time of 150000 selects minute position 2 and second position
		 // 30.
		 if(my_curent.equals(context.getResources().getString(R.string.work_time))){
			
			 
			 
			 whell1.setSelectedItemPosition(format_minute(timp_work_time));
			 whell2.setSelectedItemPosition(format_secunde(timp_work_time));
		 }

		 
		 if(my_curent.equals(context.getResources().getString(R.string.rest_time))){
			 
			 
			 whell1.setSelectedItemPosition(format_minute(timp_rest_time));
			 whell2.setSelectedItemPosition(format_secunde(timp_rest_time));
		 }
		 
		 if(my_curent.equals(context.getResources().getString(R.string.prepare))){
			
			 
			 whell1.setSelectedItemPosition(format_minute(timp_prepare));
			 whell2.setSelectedItemPosition(format_secunde(timp_prepare));
		 }
		 
		 
		 if(my_curent.equals(context.getResources().getString(R.string.rest_between_cycles_scurt))){
			
			 
			 
			 whell1.setSelectedItemPosition(format_minute(cycles_rest));
			 whell2.setSelectedItemPosition(format_secunde(cycles_rest));
		 }
		 
		 
	 }
	 
	 
	 
	
	 /** Format_secunde.
	 * @param timp the timp
	 * @return the int
	 */
	private int format_secunde(long timp){
		 
		 // Whole seconds within the current minute: 150000 ms gives 150 s, and 150 % 60 = 30;
		 // leftover milliseconds are dropped.
		 long x=(timp/1000)%60;
		 return (int)x;
	 }
	
	
	
	 /** Format_minute.
	 * @param timp the timp
	 * @return the int
	 */
	private int format_minute(long timp){
		 
		 // Whole minutes with no upper bound: 150000 / 60000 = 2, and integer division drops the
		 // seconds.
		 long x=timp/(1000*60);
		 return (int)x;
	 }
	
	
	
}
