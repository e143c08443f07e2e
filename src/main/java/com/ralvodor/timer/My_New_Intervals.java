/*
 * Lets the user view and change the interval values of one timer kind, picked by
 * Constant.current_tab: 0 works through Get_and_Save_Tabata_timer, 1 through
 * Get_and_Save_Rounds_timer and 2 through Get_and_Save_Stopwatch. onCreate builds the views
 * through my_view, while onResume and every rotation reload stored data, rebuild the list adapter
 * and restyle the screen. Header rows open Dialog_time, whose values come back through
 * restart_view into the timp_* fields. Save writes those fields only if they differ from the first
 * stored record. Below the header, tapping a saved timer selects it, and in edit mode dragging
 * reorders rows, with the new order saved by an AsyncTask.
 */
package com.ralvodor.timer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Get_and_Save_Rounds_timer;
import com.ralvodor.timer.My_Class.Get_and_Save_Stopwatch;
import com.ralvodor.timer.My_Class.Get_and_Save_Tabata_timer;
import com.ralvodor.timer.My_Class.Get_and_save_setings;
import com.ralvodor.timer.My_Class.OrientationUtils;
import com.ralvodor.timer.My_Class.Restart_view;
import com.ralvodor.timer.My_Class.Set_my_settings;
import com.ralvodor.timer.My_Class.Time_Format;
import com.ralvodor.timer.My_Class.Update;
import com.ralvodor.timer.Save.SharedPreferance;
import com.ralvodor.timer.adapters.Adapter_rounds;
import com.ralvodor.timer.adapters.Adapter_stopwatch;
import com.ralvodor.timer.adapters.Adapter_tabata_workout;
import com.ralvodor.timer.advertising.Published_banner;
import com.ralvodor.timer.advertising.Published_interstitial;
import com.ralvodor.timer.dragsort.DragSortListView;

import java.util.ArrayList;

/**
 * This activity is handed to Dialog_time.Start_dialog and to each adapter constructor as the
 * callback target, and receives interstitial events whose handlers here are all empty.
 */
public class My_New_Intervals extends Activity implements Restart_view, Update,  InterstitialAdListener {


	RelativeLayout Prepare, WorkTime, RestTime, Rounds, Cycles, RestBetweenCycles, AddNew;
	View header, footer;

	TextView wt2, rt2, prepare, cycles, rest_cycles, Info, round2, prepare1, wt1, rt1, round1, cycles1, rest_cycles1, ts1, mw2;
	TextView prepare_info, work_info, rest_info, round_info, cycle_info_1, cycle_info_2, rest_cycles_info, new_timer;

	Button Save, Cancel, Edit;
	TextView Tabata;

	/**
	 * Used by circle_color; set_Text_color builds its own local instance instead.
	 */
	Set_my_settings c;
	Get_and_Save_Tabata_timer func;
	Get_and_Save_Rounds_timer func_r;
	Get_and_Save_Stopwatch func3;
	Get_and_save_setings item, func2;
	Time_Format time_format;
	Dialog_time dialog_time;

	DragSortListView listView;
	/**
	 * The all_data lists hold the rows shown below the header. The my_temporary_table lists hold
	 * stored records whose first entry is the baseline for the header values and for the change
	 * test on Save. initiallize_func creates only the trio for the current tab.
	 */
	ArrayList<Get_and_Save_Tabata_timer> all_data_tabata_timer, arrayList_update_sql, my_temporary_table;
	ArrayList<Get_and_Save_Rounds_timer> all_data_my_rounds_timer, arrayList_update_sql2, my_temporary_table2;
	ArrayList<Get_and_Save_Stopwatch> all_data_stopwatch, arrayList_update_sql3, my_temporary_table3;

	Adapter_tabata_workout adapter;
	Adapter_rounds adapter2;
	Adapter_stopwatch adapter3;
	Typeface typeface_demi;
	Typeface typeface_mediu;
	Typeface typeface_regular;

	ImageView Prepare_color, Work_color, Rest_color, Cycle_color, Round_color, Relax_color;
	RelativeLayout bg_style;
	SharedPreferance sh;
	/**
	 * selected is the highlight request passed to the next set_selection; edit_v is drag/edit
	 * mode, kept across recreation through the saved instance state.
	 */
	boolean selected, edit_v;

	/**
	 * Index of the selected data row, or -1 when none is selected or after method_edit or AddNew
	 * reset it, so the next tap counts as a new choice.
	 */
	int position_recent_selected;
	private InterstitialAd interstitialAd;
	Published_interstitial my_interstial;

	private AdView adView;
	Published_banner my_reclama;
	Handler mHandler = new Handler();

	/**
	 * Passed into get_is_modify as its starting value; it is reset to false after Save and after
	 * AddNew.
	 */
	boolean modify;
	/**
	 * Working copy of the values shown in the header: loaded from the baseline in my_data,
	 * replaced by restart_view, then compared and saved by Save. Times go through
	 * Time_Format.format1; rounds and cycles are plain counts.
	 */
	int count_round, cycle_round;
	long cycles_rest, seconds=0;
	long timp_work_time;
	long timp_rest_time;
	long timp_prepare;


	/**
	 * Keeps edit mode across recreation; onRestoreInstanceState runs after onCreate and before
	 * onResume, so the restored flag is applied by method_edit in onResume.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("edit_v", edit_v);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		edit_v = savedInstanceState.getBoolean("edit_v");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);


		// With Constant.rotation equal to 1 the screen may rotate, hiding the system UI in
		// landscape and showing it in portrait; any other value locks portrait. Either way the
		// content view is replaced.
		if (Constant.rotation == 1){
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setContentView(R.layout.page1_1_listview_history);
				hide_SystemUI();
			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				setContentView(R.layout.page1_1_listview_history);
				showSystemUI();
			}
		}else {
			OrientationUtils.lockOrientationPortrait(this);
			setContentView(R.layout.page1_1_listview_history);
			showSystemUI();
		}

		// setContentView discarded every view, so my_view must find them again and rebuild header,
		// listeners and banner before the refresh calls, which keep onResume's order: data before
		// adapter, adapter before method_edit.
		my_view();
		setTypeFace();
		background_style();
		set_Text_color();
		my_data();
		update_adapter();
		circle_color();
		method_edit();


	}

	/**
	 * onCreate only builds views; stored data is loaded in onResume, which always follows.
	 * initiallize_func inside my_view creates empty lists, so the size checks there see an empty
	 * list rather than null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.page1_1_listview_history);

		my_view();


		// Landscape starts in immersive mode; portrait keeps the bars visible.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			hide_SystemUI();
		} else {
			showSystemUI();
		}

	}




	/**
	 * Called from onCreate and onConfigurationChanged. The existing banner is destroyed first so a
	 * rebuild does not leave the old one running alongside the new one.
	 */
	private void my_view() {

		if (my_reclama != null) my_reclama.ondestroy_banner();
		my_reclama = new Published_banner();
		my_reclama.set_my_banner(getWindow().getDecorView().findViewById(android.R.id.content),this);


		// Fonts are read from assets on every call; setTypeFace applies them later.
		typeface_demi = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Demi.otf");
		typeface_mediu = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Medium.otf");
		typeface_regular = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Regular.otf");

		// Must come before the list setup and the Edit checks below, because it creates the
		// current tab's helper and lists.
		initiallize_func();

		listView = (DragSortListView) findViewById(R.id.history);
		// The header holds the editable rows and the footer is an empty spacer; both are added as
		// not selectable, so taps reach only data rows, and the header shifts every data row down
		// by one position.
		header = getLayoutInflater().inflate(R.layout.page1_1, listView, false);
		footer = getLayoutInflater().inflate(R.layout.empty,listView,false);
		listView.addFooterView(footer,null,false);
		listView.addHeaderView(header, null, false);

		// Only the current tab's drop listener is attached; each moves the row in its own adapter
		// and saves the order.
		if (Constant.current_tab == 0) {
			listView.setDropListener(onDrop);
		}
		if (Constant.current_tab == 1) {
			listView.setDropListener(onDrop2);
		}
		if (Constant.current_tab == 2) {
			listView.setDropListener(onDrop3);
		}

		listView.setCacheColorHint(Color.WHITE);
		listView.setVerticalScrollBarEnabled(false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// List position 0 is the header, so the data index is position minus one; the
				// fourth saved timer sits at position 4 and gives i = 3.
				int i = position - 1;
				// A different row asks set_selection to highlight it. Tapping the already selected
				// row leaves selected false, as set_selection left it, and single-item lists force
				// false; the row is still written back and reloaded, only the highlight call is
				// skipped.
				if (i != position_recent_selected) selected = true;
				else {

					if (Constant.current_tab == 0 && all_data_tabata_timer.size() == 1)
						selected = false;
					if (Constant.current_tab == 1 && all_data_my_rounds_timer.size() == 1)
						selected = false;
					if (Constant.current_tab == 2 && all_data_stopwatch.size() == 1)
						selected = false;
				}

				set_selection(i, selected);
				// Raises the shared Constant.intervals_modify flag, which a Save with changes also
				// raises.
				Constant.intervals_modify=true;
			}
		});

		sh = new SharedPreferance();


		Save = (Button) findViewById(R.id.s2);
		Cancel = (Button) findViewById(R.id.c1);
		Tabata = (TextView) findViewById(R.id.t1);
		Edit = (Button) header.findViewById(R.id.edit);
		Prepare = (RelativeLayout) header.findViewById(R.id.prepare);
		WorkTime = (RelativeLayout) header.findViewById(R.id.wt);
		RestTime = (RelativeLayout) header.findViewById(R.id.rt);
		Rounds = (RelativeLayout) header.findViewById(R.id.round);
		Cycles = (RelativeLayout) header.findViewById(R.id.cycles);
		RestBetweenCycles = (RelativeLayout) header.findViewById(R.id.rest_cycles);
		AddNew = (RelativeLayout) findViewById(R.id.add_timer);


		wt2 = (TextView) header.findViewById(R.id.wt2);
		rt2 = (TextView) header.findViewById(R.id.rt2);
		prepare = (TextView) header.findViewById(R.id.prepare2);
		cycles = (TextView) header.findViewById(R.id.cycles2);
		rest_cycles = (TextView) header.findViewById(R.id.rest_cycles2);
		Info = (TextView) header.findViewById(R.id.cycle_info);
		round2 = (TextView) header.findViewById(R.id.round2);
		prepare_info = (TextView) header.findViewById(R.id.prepare_info);
		work_info = (TextView) header.findViewById(R.id.work_info);
		rest_info = (TextView) header.findViewById(R.id.rest_info);
		round_info = (TextView) header.findViewById(R.id.round_info);
		cycle_info_1 = (TextView) header.findViewById(R.id.cycle_info_1);
		cycle_info_2 = (TextView) header.findViewById(R.id.cycle_info_2);
		rest_cycles_info = (TextView) header.findViewById(R.id.rest_cycles_info);
		prepare1 = (TextView) header.findViewById(R.id.prepare1);
		wt1 = (TextView) header.findViewById(R.id.wt1);
		rt1 = (TextView) header.findViewById(R.id.rt1);
		round1 = (TextView) header.findViewById(R.id.round1);
		cycles1 = (TextView) header.findViewById(R.id.cycles1);
		rest_cycles1 = (TextView) header.findViewById(R.id.rest_cycles1);
		ts1 = (TextView) header.findViewById(R.id.ts1);
		mw2 = (TextView) header.findViewById(R.id.mw2);
		new_timer = (TextView) header.findViewById(R.id.new_timer);

		Prepare_color = (ImageView) findViewById(R.id.color_prepare);
		Work_color = (ImageView) findViewById(R.id.color_work);
		Rest_color = (ImageView) findViewById(R.id.color_rest);
		Round_color = (ImageView) findViewById(R.id.color_round);
		Cycle_color = (ImageView) findViewById(R.id.color_cycles);
		Relax_color = (ImageView) findViewById(R.id.color_relax);

		if (Constant.current_tab == 0) {
			if (all_data_tabata_timer.size() != -1) {
				Edit.setVisibility(View.VISIBLE);
			} else Edit.setVisibility(View.INVISIBLE);
		}
		if (Constant.current_tab == 1) {
			if (all_data_my_rounds_timer.size() != -1) {
				Edit.setVisibility(View.VISIBLE);
			} else Edit.setVisibility(View.INVISIBLE);
		}
		if (Constant.current_tab == 2) {
			if (all_data_stopwatch.size() != -1) {
				Edit.setVisibility(View.VISIBLE);
			} else Edit.setVisibility(View.INVISIBLE);
		}


		// get_is_modify compares the fields with the first stored record. On a difference, the
		// write uses id 0 and the current values, then the selected_to_unselected update runs. Tab
		// 1 stores only prepare, work and rounds; tab 2 stores only prepare and time cap. The
		// activity finishes whether or not anything was written.
		Save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (get_is_modify(modify)) {
					if (Constant.current_tab == 0) {
						func.update_timers_tabata_in_table(getApplicationContext(), 0, timp_prepare, timp_work_time, timp_rest_time, count_round, cycle_round, cycles_rest);
						func.update_timers_tabata_in_table_selected_to_unselected(getApplicationContext());
					}
					if (Constant.current_tab == 1) {
						func_r.update_my_timer_rounds_in_table(getApplicationContext(), 0, timp_prepare, timp_work_time, count_round);
						func_r.update_timer_rounds_in_table_selected_to_unselected(getApplicationContext());
					}
					if (Constant.current_tab == 2) {
						func3.update_my_stopwatch_in_table(getApplicationContext(), 0, timp_prepare, timp_work_time);
						func3.update_my_stopwatch_in_table_selected_to_unselected(getApplicationContext());
					}
					Constant.intervals_modify = true;
				}
				modify = false;
				finish();
			}
		});

		Cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		// Flips edit mode; method_edit then applies label, drag state and the adapter's edit flag.
		Edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (edit_v) {
					edit_v = false;
				} else {
					edit_v = true;
				}
				method_edit();
			}
		});

		// Opens My_New_Intervals_add with the string "-777" under "id" and drops selection, change
		// and edit state here; onResume reloads the list when this screen comes back.
		AddNew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent myIntent = new Intent(My_New_Intervals.this, My_New_Intervals_add.class);
				myIntent.putExtra("id", "-777");
				startActivity(myIntent);
				position_recent_selected=-1;
				modify = false;
				Edit.setText("Edit");
				edit_v=false;
				position_recent_selected=-1;
			}
		});

		// Each header row passes all six current values to Dialog_time plus a label string from
		// resources; the label is the only difference between these six listeners. The dialog also
		// receives this activity, whose restart_view takes the chosen values.
		Prepare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String my_curent = getApplicationContext().getResources().getString(R.string.prepare);

				dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
				dialog_time.Start_dialog(My_New_Intervals.this, my_curent, My_New_Intervals.this);

			}
		});

		WorkTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String my_curent = getApplicationContext().getResources().getString(R.string.work_time);

				dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
				dialog_time.Start_dialog(My_New_Intervals.this, my_curent, My_New_Intervals.this);

			}
		});

		RestTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String my_curent = getApplicationContext().getResources().getString(R.string.rest_time);
				dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
				dialog_time.Start_dialog(My_New_Intervals.this, my_curent, My_New_Intervals.this);
			}
		});


		Rounds.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String my_curent = getApplicationContext().getResources().getString(R.string.rounds);

				dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
				dialog_time.Start_dialog(My_New_Intervals.this, my_curent, My_New_Intervals.this);

			}
		});

		Cycles.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String my_curent = getApplicationContext().getResources().getString(R.string.cycles);

				dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
				dialog_time.Start_dialog(My_New_Intervals.this, my_curent, My_New_Intervals.this);

			}
		});

		RestBetweenCycles.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String my_curent = getApplicationContext().getResources().getString(R.string.rest_between_cycles_scurt);

				dialog_time.set_new_Data(timp_work_time, timp_rest_time, timp_prepare, cycles_rest, count_round, cycle_round);
				dialog_time.Start_dialog(My_New_Intervals.this, my_curent, My_New_Intervals.this);

			}
		});


		// Needs the header views found above; it hides the rows the current tab does not use.
		another_intervals();
		// The interstitial wrapper is created now, but the interval check waits one second on
		// mHandler. onDestroy clears mHandler, so a screen closed within that second runs no
		// check.
		loadInterstitialAd();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				seconds = System.currentTimeMillis() / 1000;
				interstetial(seconds);

			}
		}, 1000);
	}

	/**
	 * Creates the settings reader, dialog and formatter, reads stored settings into item, and for
	 * the current tab creates its helper, an empty display list and the baseline list. Apart from
	 * rebuilds through my_view, the baseline is reloaded only in set_selection.
	 */
	private void initiallize_func() {
		func2 = new Get_and_save_setings();
		c = new Set_my_settings();
		dialog_time = new Dialog_time();
		time_format = new Time_Format();

		item = func2.get_data_for_setings(getApplicationContext());

		if (Constant.current_tab == 0) {
			func = new Get_and_Save_Tabata_timer();
			all_data_tabata_timer = new ArrayList<Get_and_Save_Tabata_timer>();
			// The empty list made above is immediately replaced by the list storage returns.
			my_temporary_table = new ArrayList<Get_and_Save_Tabata_timer>();
			my_temporary_table = func.get_My_data_for_Tabata_timer(getApplicationContext());
		}

		if (Constant.current_tab == 1) {
			func_r = new Get_and_Save_Rounds_timer();
			all_data_my_rounds_timer = new ArrayList<Get_and_Save_Rounds_timer>();
			my_temporary_table2 = new ArrayList<Get_and_Save_Rounds_timer>();
			my_temporary_table2 = func_r.get_My_data_for_Rounds_Timer(getApplicationContext());
		}

		if (Constant.current_tab == 2) {
			func3 = new Get_and_Save_Stopwatch();
			all_data_stopwatch = new ArrayList<Get_and_Save_Stopwatch>();
			my_temporary_table3 = new ArrayList<Get_and_Save_Stopwatch>();
			my_temporary_table3 = func3.get_data_for_Stopwatch(getApplicationContext());
		}
	}

	/**
	 * Tab 1 keeps prepare, work (relabelled as round) and rounds; tab 2 keeps only prepare and
	 * work, relabelled as time cap. Tab 0 keeps all six rows and default labels.
	 */
	private void another_intervals() {

		if (Constant.current_tab == 1) { // my rounds

			RestTime.setVisibility(View.GONE);
			Cycles.setVisibility(View.GONE);
			RestBetweenCycles.setVisibility(View.GONE);
			Tabata.setText(getResources().getString(R.string.rounds));
			wt1.setText(getResources().getString(R.string.round));
			round_info.setText(getResources().getString(R.string.rounds_info_2));
		}
		if (Constant.current_tab == 2) { // stopwatch

			RestTime.setVisibility(View.GONE);
			Cycles.setVisibility(View.GONE);
			RestBetweenCycles.setVisibility(View.GONE);
			Rounds.setVisibility(View.GONE);
			Tabata.setText(getResources().getString(R.string.stopwatch));
			wt1.setText(getResources().getString(R.string.time_cap));
			work_info.setText(getResources().getString(R.string.time_cap_info));

		}
	}

	/**
	 * The banner follows the activity's pause, resume and destroy calls.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		my_reclama.onpause_banner();
	}

	/**
	 * Refresh order: typefaces, background and text colour, then my_data loads rows and baseline,
	 * update_adapter wraps the new list, circle_color sets indicators, and method_edit needs the
	 * adapter just built.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		setTypeFace();
		background_style();
		set_Text_color();
		my_data();
		update_adapter();
		circle_color();
		method_edit();

		my_reclama.onresume_banner();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops the pending interstitial check so it cannot run once the activity is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		my_reclama.ondestroy_banner();
	}

	/**
	 * Receives the six values chosen in Dialog_time (its parameters begin with rest time, unlike
	 * set_new_Data, which begins with work time) and repaints through micro_reset; nothing reaches
	 * storage until Save.
	 */
	@Override
	public void restart_view(long timp_rest_time, long timp_work_time, long timp_prepare, long cycles_rest, int count_round, int cycle_round) {

		this.timp_work_time = timp_work_time;
		this.timp_rest_time = timp_rest_time;
		this.timp_prepare = timp_prepare;
		this.cycles_rest = cycles_rest;
		this.count_round = count_round;
		this.cycle_round = cycle_round;
		micro_reset();
	}

	/**
	 * Repaints without reading storage, so the edited field values survive; update_adapter still
	 * rebuilds the list adapter from the lists already loaded.
	 */
	protected void micro_reset() {

		background_style();
		set_Text_color();
		update_adapter();
		set_text_item();
		circle_color();

	}


	/**
	 * Outside edit mode, drag is off and Edit shows only when the list has rows; in edit mode drag
	 * is on and the label reads Done. Each branch calls the adapter and resets
	 * position_recent_selected to -1, so it must run after update_adapter.
	 */
	private void method_edit() {

		if (Constant.current_tab == 0) {
			if (!edit_v) {
				Edit.setText("Edit");
				edit_v = false;
				listView.setDragEnabled(false);
				if (all_data_tabata_timer.size() != 0) {
					Edit.setVisibility(View.VISIBLE);
				} else Edit.setVisibility(View.INVISIBLE);
			} else {
				Edit.setText("Done");
				edit_v = true;
				listView.setDragEnabled(true);

			}
			adapter.set_to_edit(edit_v);
			position_recent_selected = -1;

		}


		if (Constant.current_tab == 1) {
			if (!edit_v) {
				Edit.setText("Edit");
				edit_v = false;
				listView.setDragEnabled(false);
				if (all_data_my_rounds_timer.size() != 0) {
					Edit.setVisibility(View.VISIBLE);
				} else Edit.setVisibility(View.INVISIBLE);

			} else {
				Edit.setText("Done");
				edit_v = true;
				listView.setDragEnabled(true);
			}
			adapter2.set_to_edit(edit_v);
			position_recent_selected = -1;
		}

		if (Constant.current_tab == 2) {
			if (!edit_v) {
				Edit.setText("Edit");
				edit_v = false;
				listView.setDragEnabled(false);
				if (all_data_stopwatch.size() != 0) {
					Edit.setVisibility(View.VISIBLE);
				} else Edit.setVisibility(View.INVISIBLE);
			} else {
				Edit.setText("Done");
				edit_v = true;
				listView.setDragEnabled(true);
			}
			adapter3.set_to_edit(edit_v);
			position_recent_selected = -1;
		}
	}


	/**
	 * visual_style holds a colour as a decimal integer string, and 0 selects R.color.style4
	 * instead. The result is also stored in the shared Constant.bg_style. A non-numeric string
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	private void background_style() {
		bg_style = (RelativeLayout) findViewById(R.id.relativeLayout12);
		Constant.bg_style = Integer.parseInt(item.visual_style);
		if (Constant.bg_style != 0) {
			bg_style.setBackgroundColor(Constant.bg_style);
		} else {
			Constant.bg_style = ContextCompat.getColor(getApplicationContext(), R.color.style4);
			bg_style.setBackgroundColor(Constant.bg_style);
		}

	}

	/**
	 * Value labels get the medium face; info and title labels get the demi face.
	 */
	private void setTypeFace() {

		wt2.setTypeface(typeface_mediu);
		rt2.setTypeface(typeface_mediu);
		prepare.setTypeface(typeface_mediu);
		cycles.setTypeface(typeface_mediu);
		rest_cycles.setTypeface(typeface_mediu);
		Info.setTypeface(typeface_mediu);
		round2.setTypeface(typeface_mediu);

		prepare_info.setTypeface(typeface_demi);
		work_info.setTypeface(typeface_demi);
		rest_info.setTypeface(typeface_demi);
		round_info.setTypeface(typeface_demi);
		cycle_info_1.setTypeface(typeface_demi);
		cycle_info_2.setTypeface(typeface_demi);
		rest_cycles_info.setTypeface(typeface_demi);

		prepare1.setTypeface(typeface_demi);
		wt1.setTypeface(typeface_demi);
		rt1.setTypeface(typeface_demi);
		round1.setTypeface(typeface_demi);
		cycles1.setTypeface(typeface_demi);
		rest_cycles1.setTypeface(typeface_demi);
		ts1.setTypeface(typeface_demi);
		mw2.setTypeface(typeface_demi);

	}


	/**
	 * Update callback: applies edit state at once, then after 250 ms rechecks Edit's visibility by
	 * list size in both modes. The delay uses a new Handler rather than mHandler.
	 */
	@Override
	public void update_view() {

		Log.e("Update", "Update active");
		method_edit();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {


				if (Constant.current_tab == 0) {
					if (all_data_tabata_timer.size() != 0) {
						Edit.setVisibility(View.VISIBLE);
					} else Edit.setVisibility(View.INVISIBLE);
				}
				if (Constant.current_tab == 1) {
					if (all_data_my_rounds_timer.size() != 0) {
						Edit.setVisibility(View.VISIBLE);
					} else Edit.setVisibility(View.INVISIBLE);
				}
				if (Constant.current_tab == 2) {
					if (all_data_stopwatch.size() != 0) {
						Edit.setVisibility(View.VISIBLE);
					} else Edit.setVisibility(View.INVISIBLE);
				}

			}
		}, 250);


	}


	/**
	 * Interstitial listener callbacks; all six are empty, so ad events change nothing on this
	 * screen.
	 */
	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError adError) {

	}

	@Override
	public void onAdLoaded(Ad ad) {

	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	/**
	 * Save, Cancel and the title share the colour returned by Set_my_settings.set_color.
	 */
	public void set_Text_color() {

		Set_my_settings c = new Set_my_settings();

		Save.setTextColor(c.set_color());
		Cancel.setTextColor(c.set_color());
		Tabata.setTextColor(c.set_color());
	}


	/**
	 * Loads the tab's rows from the _new query, finds the selected row, then copies the first
	 * baseline entry into the header fields. get(0) throws IndexOutOfBoundsException when the
	 * baseline list is empty. Tab 1 leaves rest time, cycles and rest between cycles unchanged;
	 * tab 2 also leaves rounds.
	 */
	public void my_data() {

		if (Constant.current_tab == 0) {

			all_data_tabata_timer = new ArrayList<Get_and_Save_Tabata_timer>();
			all_data_tabata_timer = func.get_My_data_for_Tabata_timer_new(getApplicationContext());
			position_recent_selected = get_selected_position(all_data_tabata_timer);


			timp_prepare = my_temporary_table.get(0).prepare;
			timp_work_time = my_temporary_table.get(0).work_time_timer;
			timp_rest_time = my_temporary_table.get(0).rest_time_timer;
			cycles_rest = my_temporary_table.get(0).pause_cycles;
			count_round = my_temporary_table.get(0).rounds;
			cycle_round = my_temporary_table.get(0).cycles;
		}
		if (Constant.current_tab == 1) {

			all_data_my_rounds_timer = new ArrayList<Get_and_Save_Rounds_timer>();
			all_data_my_rounds_timer = func_r.get_My_data_for_Rounds_Timer_new(getApplicationContext());
			position_recent_selected = get_selected_position_r(all_data_my_rounds_timer);


			timp_prepare = my_temporary_table2.get(0).prepare;
			timp_work_time = my_temporary_table2.get(0).round_time_timer;
			count_round = my_temporary_table2.get(0).rounds;
		}

		if (Constant.current_tab == 2) {

			all_data_stopwatch = new ArrayList<Get_and_Save_Stopwatch>();
			all_data_stopwatch = func3.get_data_for_Stopwatch_new(getApplicationContext());
			position_recent_selected = get_selected_position_s(all_data_stopwatch);


			timp_prepare = my_temporary_table3.get(0).prepare;
			timp_work_time = my_temporary_table3.get(0).time_cap;
		}

		// Fills the header from the fields just loaded.
		set_text_item();
	}


	/**
	 * Writes all six fields even on tabs that hide some rows. Info shows the round count padded
	 * with spaces, so 8 rounds becomes "  8 ".
	 */
	private void set_text_item() {


		wt2.setText(time_format.format1(timp_work_time));
		rt2.setText(time_format.format1(timp_rest_time));
		prepare.setText(time_format.format1(timp_prepare));
		rest_cycles.setText(time_format.format1(cycles_rest));

		round2.setText("" + count_round);
		cycles.setText("" + cycle_round);

		Info.setText("  " + count_round + " ");

	}

	/**
	 * A new adapter is built over the current list on each call, so the old adapter's edit and
	 * highlight state is lost; method_edit reapplies edit mode afterwards.
	 */
	public void update_adapter() {

		if (Constant.current_tab == 0) {
			adapter = new Adapter_tabata_workout(getApplicationContext(), R.layout.item_tabata_list_history, all_data_tabata_timer, this);
			listView.setAdapter(adapter);
		}
		if (Constant.current_tab == 1) {
			adapter2 = new Adapter_rounds(getApplicationContext(), R.layout.item_rounds_list_history, all_data_my_rounds_timer, this);
			listView.setAdapter(adapter2);
		}
		if (Constant.current_tab == 2) {
			adapter3 = new Adapter_stopwatch(getApplicationContext(), R.layout.item_stopwatch_list_history, all_data_stopwatch, this);
			listView.setAdapter(adapter3);
		}
	}


	/**
	 * Each indicator gets the drawable resource Set_my_settings.circle returns for the tab's
	 * Constant value; tabs 1 and 2 leave the hidden rows' indicators untouched.
	 */
	public void circle_color() {
		Log.e("OnResume", "Circle");
		if (Constant.current_tab == 0) {
			Work_color.setBackgroundResource(c.circle(Constant.tabata_work_pr, getApplicationContext()));
			Rest_color.setBackgroundResource(c.circle(Constant.tabata_rest_pr, getApplicationContext()));
			Prepare_color.setBackgroundResource(c.circle(Constant.tabata_prepare_pr, getApplicationContext()));
			Relax_color.setBackgroundResource(c.circle(Constant.tabata_rest_between_cycles_pr, getApplicationContext()));
			Round_color.setBackgroundResource(c.circle(Constant.tabata_rounds_pr, getApplicationContext()));
			Cycle_color.setBackgroundResource(c.circle(Constant.tabata_cycles_pr, getApplicationContext()));
		}
		if (Constant.current_tab == 1) {

			Work_color.setBackgroundResource(c.circle(Constant.round_work_pr, getApplicationContext()));
			Prepare_color.setBackgroundResource(c.circle(Constant.round_prepare_pr, getApplicationContext()));
			Round_color.setBackgroundResource(c.circle(Constant.round_rounds_pr, getApplicationContext()));
		}
		if (Constant.current_tab == 2) {

			Work_color.setBackgroundResource(c.circle(Constant.stopwatch_work_pr, getApplicationContext()));
			Prepare_color.setBackgroundResource(c.circle(Constant.stopwatch_prepare_pr, getApplicationContext()));
		}

	}


	/**
	 * Starts from the passed flag and turns it true when any field the tab uses differs from the
	 * first baseline entry. Example: baseline prepare 10, field prepare 15, everything else equal,
	 * gives true.
	 */
	private boolean get_is_modify(boolean modify) {

		if (Constant.current_tab == 0) {
			if (timp_prepare != my_temporary_table.get(0).prepare) modify = true;
			if (timp_work_time != my_temporary_table.get(0).work_time_timer) modify = true;
			if (timp_rest_time != my_temporary_table.get(0).rest_time_timer) modify = true;
			if (count_round != my_temporary_table.get(0).rounds) modify = true;
			if (cycle_round != my_temporary_table.get(0).cycles) modify = true;
			if (cycles_rest != my_temporary_table.get(0).pause_cycles) modify = true;
		}

		if (Constant.current_tab == 1) {
			if (timp_prepare != my_temporary_table2.get(0).prepare) modify = true;
			if (timp_work_time != my_temporary_table2.get(0).round_time_timer) modify = true;
			if (count_round != my_temporary_table2.get(0).rounds) modify = true;
		}

		if (Constant.current_tab == 2) {
			if (timp_prepare != my_temporary_table3.get(0).prepare) modify = true;
			if (timp_work_time != my_temporary_table3.get(0).time_cap) modify = true;
		}

		return modify;
	}


	/**
	 * position is a data index already shifted past the header. Writes the row's own values under
	 * its id, reloads the baseline, runs the selected_to_unselected update, then the selected
	 * update with 1 and the row's order_list. After the adapter refresh, my_data reloads rows and
	 * repaints the header from the new baseline.
	 */
	public void set_selection(int position, boolean selected) {

		if (Constant.current_tab == 0) {

			func.update_timers_tabata_in_table(getApplicationContext(), all_data_tabata_timer.get(position).id, all_data_tabata_timer.get(position).prepare, all_data_tabata_timer.get(position).work_time_timer, all_data_tabata_timer.get(position).rest_time_timer, all_data_tabata_timer.get(position).rounds, all_data_tabata_timer.get(position).cycles, all_data_tabata_timer.get(position).pause_cycles);

			my_temporary_table = func.get_My_data_for_Tabata_timer(getApplicationContext());

			func.update_timers_tabata_in_table_selected_to_unselected(getApplicationContext());
			func.update_timers_tabata_in_table_selected(getApplicationContext(), 1, all_data_tabata_timer.get(position).order_list);

			if (selected) adapter.set_selected_item(position);
			adapter.notifyDataSetChanged();

		}
		if (Constant.current_tab == 1) {

			func_r.update_my_timer_rounds_in_table(getApplicationContext(), all_data_my_rounds_timer.get(position).id, all_data_my_rounds_timer.get(position).prepare, all_data_my_rounds_timer.get(position).round_time_timer, all_data_my_rounds_timer.get(position).rounds);

			my_temporary_table2 = func_r.get_My_data_for_Rounds_Timer(getApplicationContext());

			func_r.update_timer_rounds_in_table_selected_to_unselected(getApplicationContext());
			func_r.update_timer_rounds_in_table_selected(getApplicationContext(), 1, all_data_my_rounds_timer.get(position).order_list);

			if (selected) adapter2.set_selected_item(position);
			adapter2.notifyDataSetChanged();
		}
		if (Constant.current_tab == 2) {

			func3.update_my_stopwatch_in_table(getApplicationContext(), all_data_stopwatch.get(position).id, all_data_stopwatch.get(position).prepare, all_data_stopwatch.get(position).time_cap);

			my_temporary_table3 = func3.get_data_for_Stopwatch(getApplicationContext());

			func3.update_my_stopwatch_in_table_selected_to_unselected(getApplicationContext());
			func3.update_my_stopwatch_in_table_selected(getApplicationContext(), 1, all_data_stopwatch.get(position).order_list);

			if (selected) adapter3.set_selected_item(position);
			adapter3.notifyDataSetChanged();
		}

		// my_data already calls set_text_item, so the next call repeats that repaint.
		my_data();
		set_text_item();
		circle_color();
		// Recording the row makes a second tap on it skip the highlight; clearing the field resets
		// the request for the next tap.
		position_recent_selected = position;
		this.selected = false;
	}

	/**
	 * Returns the index of the last row whose selected equals 1, or -1. Flags 0, 1, 0, 1 give 3;
	 * all zeros or an empty list give -1. The _r and _s versions do the same for the other two
	 * tabs.
	 */
	public int get_selected_position(ArrayList<Get_and_Save_Tabata_timer> array) {

		int last_Selected = 0;
		boolean gasit = false;
		for (int i = 0; i < array.size(); i++) {
			if (array.get(i).selected == 1) {
				last_Selected = i;
				gasit = true;
			}
		}

		if (!gasit) last_Selected = -1;

		Log.e("Selectedy", "selected==>" + last_Selected);
		return last_Selected;
	}

	public int get_selected_position_r(ArrayList<Get_and_Save_Rounds_timer> array) {

		int last_Selected = 0;
		boolean gasit = false;
		for (int i = 0; i < array.size(); i++) {
			if (array.get(i).selected == 1) {
				last_Selected = i;
				gasit = true;
			}
		}

		if (!gasit) last_Selected = -1;

		Log.e("Selectedy", "selected==>" + last_Selected);
		return last_Selected;
	}

	public int get_selected_position_s(ArrayList<Get_and_Save_Stopwatch> array) {

		int last_Selected = 0;
		boolean gasit = false;
		for (int i = 0; i < array.size(); i++) {
			if (array.get(i).selected == 1) {
				last_Selected = i;
				gasit = true;
			}
		}

		if (!gasit) last_Selected = -1;

		Log.e("Selectedy", "selected==>" + last_Selected);
		return last_Selected;
	}

	/**
	 * The row moves inside the adapter and its check state follows; the loop only logs order_list
	 * values, and Update_DB saves the adapter's list off the main thread. A drop onto the same
	 * place does nothing.
	 */
	private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			if (from != to) {
				Log.e("Drag", "Execute drag from==>" + from + ", to==>" + to);


				arrayList_update_sql = new ArrayList<Get_and_Save_Tabata_timer>();

				Get_and_Save_Tabata_timer item = adapter.getItem(from);
				adapter.remove(item);
				adapter.insert(item, to);
				listView.moveCheckState(from, to);


				for (int i = 0; i < all_data_tabata_timer.size(); i++) {

					item = all_data_tabata_timer.get(i);
					Log.e("Update_my", "name ==>" + item.order_list);
				}
				new Update_DB().execute();

			}
		}
	};

	/**
	 * Same steps as onDrop for the rounds adapter, saved by Update_DB2.
	 */
	private DragSortListView.DropListener onDrop2 = new DragSortListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			if (from != to) {
				Log.e("Drag", "Execute drag from==>" + from + ", to==>" + to);


				arrayList_update_sql2 = new ArrayList<Get_and_Save_Rounds_timer>();

				Get_and_Save_Rounds_timer item2 = adapter2.getItem(from);
				adapter2.remove(item2);
				adapter2.insert(item2, to);
				listView.moveCheckState(from, to);


				for (int i = 0; i < all_data_my_rounds_timer.size(); i++) {

					item2 = all_data_my_rounds_timer.get(i);
					Log.e("Update_my", "name ==>" + item2.order_list);
				}

				new Update_DB2().execute();
			}
		}
	};

	/**
	 * Same steps as onDrop for the stopwatch adapter, saved by Update_DB3.
	 */
	private DragSortListView.DropListener onDrop3 = new DragSortListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			if (from != to) {
				Log.e("Drag", "Execute drag  from=>" + from + ", to==>" + to);


				arrayList_update_sql = new ArrayList<Get_and_Save_Tabata_timer>();

				Get_and_Save_Stopwatch item3 = adapter3.getItem(from);
				adapter3.remove(item3);
				adapter3.insert(item3, to);
				listView.moveCheckState(from, to);


				for (int i = 0; i < all_data_stopwatch.size(); i++) {

					item3 = all_data_stopwatch.get(i);
					Log.e("Update_my", "name ==>" + item3.order_list);
				}
				new Update_DB3().execute();


			}
		}
	};

	/**
	 * Saves the reordered list on a background thread with its own helper instance. Then, on the
	 * main thread, it replaces the adapter contents with a fresh _new query, so the list shows
	 * what storage holds after the save.
	 */
	public class Update_DB extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			Get_and_Save_Tabata_timer func = new Get_and_Save_Tabata_timer();
			func.update_drag_and_drop(getApplicationContext(), adapter.get_my_list());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			adapter.clear();
			adapter.addAll(func.get_My_data_for_Tabata_timer_new(getApplicationContext()));
		}

	}

	/**
	 * Rounds counterpart of Update_DB, working on adapter2 and func_r.
	 */
	public class Update_DB2 extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			Get_and_Save_Rounds_timer func = new Get_and_Save_Rounds_timer();
			func.update_drag_and_drop(getApplicationContext(), adapter2.get_my_list());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			adapter2.clear();
			adapter2.addAll(func_r.get_My_data_for_Rounds_Timer_new(getApplicationContext()));
		}

	}

	/**
	 * Stopwatch counterpart of Update_DB, working on adapter3 and func3.
	 */
	public class Update_DB3 extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			Get_and_Save_Stopwatch func = new Get_and_Save_Stopwatch();
			func.update_drag_and_drop(getApplicationContext(), adapter3.get_my_list());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			adapter3.clear();
			adapter3.addAll(func3.get_data_for_Stopwatch_new(getApplicationContext()));
		}

	}

	/**
	 * Keeps the bars visible while laying content out as if navigation were hidden; used in
	 * portrait.
	 */
	private void showSystemUI() {

		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
	}

	/**
	 * Used in landscape, from onCreate and onConfigurationChanged.
	 */
	public void hide_SystemUI() {
		// Set the IMMERSIVE flag.
		// Set the content to appear under the system bars so that the content
		// doesn't resize when the system bars hide and show.
		getWindow().getDecorView().setSystemUiVisibility(

				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * Shows an interstitial when nothing is stored under "interst", or when more than
	 * Constant.seconds have passed since the stored time; the current time is stored before
	 * showing. Example: stored 1000, now 1500, so the gap of 500 must exceed Constant.seconds.
	 * Long.parseLong throws if the stored text is not a number.
	 */
	public void interstetial(long seconds) {

		if (sh.GetSharedPreferences(getApplicationContext(), "interst").length() != 0) {
			if (seconds - Long.parseLong(sh.GetSharedPreferences(getApplicationContext(), "interst")) > Constant.seconds) {
				sh.SalveazaSharedPreferences("interst", String.valueOf(seconds), getApplicationContext());
				show_interstetial();
			}
		} else {
			sh.SalveazaSharedPreferences("interst", String.valueOf(seconds), getApplicationContext());
			show_interstetial();
		}
	}

	public void show_interstetial() {
		my_interstial.show_interstial();
	}

	/**
	 * Creates the interstitial wrapper with this activity; it is shown only through interstetial.
	 */
	private void loadInterstitialAd() {
		my_interstial = new Published_interstitial();
		my_interstial.setInterstitialAd(this);
	}
}
