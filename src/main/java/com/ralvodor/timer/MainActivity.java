/*
 * Hosts the app's tab screens and loads the saved settings into static Constant fields before the
 * tabs are created. onCreate wires a side drawer whose buttons switch tabs and record the index in
 * Constant.current_tab. It then prepares and copies the bundled database, reads the settings and
 * progress-bar colours, adds four tabs and opens a preloading activity on top. The drawer layout
 * and tab host are kept in static fields so the static methods here can lock or unlock the drawer;
 * they stay null until onCreate runs. Rotation is applied from Constant.rotation on create and
 * again on every resume.
 */
package com.ralvodor.timer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.sbstrm.appirater.Appirater;
import com.ralvodor.timer.DataBase.DataBase;
import com.ralvodor.timer.My_Class.Color_progress_bar;
import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Get_and_save_setings;
import com.ralvodor.timer.My_Class.OrientationUtils;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

/**
 * The Class MainActivity.
 */
public class MainActivity extends TabActivity implements  ActivityCompat.OnRequestPermissionsResultCallback{
	/** The context. */
		Context context;
	/** The Constant TAG. */	
		private static final String TAG = "";
		/** The tv. */
		TextView tv;
	/** The m drawer layout. */	
	public static DrawerLayout mDrawerLayout;
	/** The tab host. */
	public static TabHost tabHost;
	/** The bg_style. */
	public static RelativeLayout bg_style;
	/** The func_color. */
	Color_progress_bar func_color;
	/** The list_color_progress_bar. */
	ArrayList<Color_progress_bar> list_color_progress_bar;
	/** The item. */
	Get_and_save_setings item;
	/** The func. */
	Get_and_save_setings func;
	
	
	/** The Constant WRITE_SETTINGS_REQUEST_CODE. */
	private static final int WRITE_SETTINGS_REQUEST_CODE = 1;
	/** The settings permission. */
	String[] settingsPermission = {Manifest.permission.WRITE_SETTINGS};
	/** The has back key. */
	boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

	/**
	 * Settings and colour values are copied into Constant before the tabs are added and the first
	 * one is selected.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_main);
		// At this point Constant.rotation still holds whatever value it had before the settings
		// are read below; onResume, which runs after onCreate, applies the loaded value.
		if(Constant.rotation==1)Rotation_on();
		 if(Constant.rotation==0)Rotation_of();
		
		
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// A transparent scrim leaves the tab content undimmed while the drawer is open.
		mDrawerLayout.setScrimColor(Color.TRANSPARENT);
		
	
		
		
		final ImageButton bt1=(ImageButton)findViewById(R.id.button1);
		final ImageButton bt2=(ImageButton)findViewById(R.id.button2);
		final ImageButton bt3=(ImageButton)findViewById(R.id.button3);
		final ImageButton bt4=(ImageButton)findViewById(R.id.button4);
		final ImageButton Setings=(ImageButton)findViewById(R.id.button5);
				
		
		final TextView ic1=(TextView)findViewById(R.id.ic1);
		final TextView ic2=(TextView)findViewById(R.id.ic2);
		final TextView ic3=(TextView)findViewById(R.id.ic3);
		final TextView ic4=(TextView)findViewById(R.id.ic4);
		final TextView ic5=(TextView)findViewById(R.id.ic5);
		
		
		// The listener acts only while the drawer slides. It marks the button of the current tab
		// as pressed and turns that tab's label to the rest colour, and resets the other four to
		// unpressed and white.
		mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
			public void openDrawer() {
			    mDrawerLayout.openDrawer(mDrawerLayout);
			  }

			@Override
			public void onDrawerStateChanged(int newState) {

			}

			  @Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
			    // Highlight the menu entry of the current tab
				  if(tabHost.getCurrentTab()==0){
						bt1.setPressed(true);
						bt2.setPressed(false);
						bt3.setPressed(false);
						bt4.setPressed(false);
						Setings.setPressed(false);
						
						ic1.setTextColor(MainActivity.this.getResources().getColor(R.color.rest));
						ic2.setTextColor(Color.WHITE);
						ic3.setTextColor(Color.WHITE);
						ic4.setTextColor(Color.WHITE);
						ic5.setTextColor(Color.WHITE);
						
						
						
					}else if(tabHost.getCurrentTab()==1){
						bt1.setPressed(false);
						bt2.setPressed(true);
						bt3.setPressed(false);
						bt4.setPressed(false);
						Setings.setPressed(false);
						
						
						ic1.setTextColor(Color.WHITE);
						ic2.setTextColor(MainActivity.this.getResources().getColor(R.color.rest));
						ic3.setTextColor(Color.WHITE);
						ic4.setTextColor(Color.WHITE);
						ic5.setTextColor(Color.WHITE);
					}
					else if(tabHost.getCurrentTab()==2){
						bt1.setPressed(false);
						bt2.setPressed(false);
						bt3.setPressed(true);
						bt4.setPressed(false);
						Setings.setPressed(false);
						
						
						
						ic1.setTextColor(Color.WHITE);
						ic2.setTextColor(Color.WHITE);
						ic3.setTextColor(MainActivity.this.getResources().getColor(R.color.rest));
						ic4.setTextColor(Color.WHITE);
						ic5.setTextColor(Color.WHITE);
						
					}else if(tabHost.getCurrentTab()==3){
						bt1.setPressed(false);
						bt2.setPressed(false);
						bt3.setPressed(false);
						bt4.setPressed(true);
						Setings.setPressed(false);
						
						
						
						ic1.setTextColor(Color.WHITE);
						ic2.setTextColor(Color.WHITE);
						ic3.setTextColor(Color.WHITE);
						ic4.setTextColor(MainActivity.this.getResources().getColor(R.color.rest));
						ic5.setTextColor(Color.WHITE);
						
					}else if(tabHost.getCurrentTab()==4){
						bt1.setPressed(false);
						bt2.setPressed(false);
						bt3.setPressed(false);
						bt4.setPressed(false);
						Setings.setPressed(true);
						
						
						
						ic1.setTextColor(Color.WHITE);
						ic2.setTextColor(Color.WHITE);
						ic3.setTextColor(Color.WHITE);
						ic4.setTextColor(Color.WHITE);
						ic5.setTextColor(MainActivity.this.getResources().getColor(R.color.rest));;
						
					}
			  }

			  @Override
			public void onDrawerOpened(View drawerView) {
			    
			  }

			  @Override
			public void onDrawerClosed(View drawerView) {
			  }

			});
		
		
		
		bt1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
					// The index is stored before switching, so code that reads
					// Constant.current_tab, such as the time dialog's label choice, matches the
					// visible tab.
					Constant.current_tab=0;
					tabHost.setCurrentTab(0);
				
				
				mDrawerLayout.closeDrawers();
			}
		});
		
		bt2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Constant.current_tab=1;
				tabHost.setCurrentTab(1);
				
				
				mDrawerLayout.closeDrawers();
			}
		});
		
		bt3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Constant.current_tab=2;
				tabHost.setCurrentTab(2);
				
				
				mDrawerLayout.closeDrawers();
			}
		});
		
		bt4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Constant.current_tab=3;
				tabHost.setCurrentTab(3);
				
				
				mDrawerLayout.closeDrawers();
				
			}
		});
		
		
		Setings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
			        // Settings open as a separate activity rather than a tab, so the tab index is
			        // left unchanged.
			        Intent myIntent = new Intent(MainActivity.this, My_Settings.class);

			       
			        MainActivity.this.startActivity(myIntent); 
					mDrawerLayout.closeDrawers();
				
			}
		});
		
		
		func=new Get_and_save_setings();

		bg_style=(RelativeLayout)findViewById(R.id.relativeLayout12);
		
		// The result of createDataBase only decides what is logged. An IOException is printed and
		// startup continues, and the helper is closed in both cases.
		DataBase db =new DataBase(MainActivity.this);

		try {

			if (db.createDataBase()) {

			} else {

				System.out.println("database exists");

			}

		} catch (IOException e) {

			
			e.printStackTrace();

		}
		
		
		db.close();
		
		
		
		
		// Runs after database creation, so the copy sees a freshly created file.
		exportDatabse("timer.sqlite");
		
		
		// Every setting is copied into a static Constant field. parseInt throws
		// NumberFormatException if visual_style is not a decimal integer, and that would stop
		// onCreate.
		item=func.get_data_for_setings(getApplicationContext());
		
		Constant.bg_style=Integer.parseInt(item.visual_style);
		Constant.flashlight=item.flash_light;
		Constant.sound=item.sound_enable;
		Constant.TTS=item.tts;
		Constant.vibration=item.vibration;
		Constant.screenflash=item.screen_flash;
		Constant.ducking=item.ducking;
		Constant.rotation=item.rotation;
		Constant.style_info=item.style_info;
		Constant.sound_scheme=item.sound_scheme;
		Constant.type_format_timer=item.time_format;
		
		
		
		

		Log.e("Valoarea constanta", "Constant.sound==============>"+Constant.sound);
		Log.e("Valoarea constanta", "Constant.TTS================>"+Constant.TTS);
		Log.e("Valoarea constanta", "Constant.vibration==========>"+Constant.vibration);
		Log.e("Valoarea constanta", "Constant.flashlight=========>"+Constant.flashlight);
		Log.e("Valoarea constanta", "Constant.screenflash========>"+Constant.screenflash);
		Log.e("Valoarea constanta", "Constant.ducking============>"+Constant.ducking);
		Log.e("Valoarea constanta", "Constant.rotation===========>"+Constant.rotation);
		Log.e("Valoarea constanta", "Constant.sound_scheme=======>"+Constant.sound_scheme);
		Log.e("Valoarea constanta", "Constant.Time format =======>"+Constant.type_format_timer);

		Log.e("Valoarea constanta", "___________________________________________________");
		
		Log.e("Backgr", "back====>"+Constant.bg_style);

		
		func_color=new Color_progress_bar();
		
		list_color_progress_bar=new ArrayList<Color_progress_bar>();
		
		
		// Entries are read by position: 0 for tabata, 1 for rounds and 2 for stopwatch. The list
		// needs at least three entries, each holding numeric strings.
		list_color_progress_bar=func_color.get_my_color_progress_bar(getApplicationContext());
		
		
		//fill tabata progress bar
		Constant.tabata_work_pr=Integer.parseInt(list_color_progress_bar.get(0).work);
		Constant.tabata_prepare_pr=Integer.parseInt(list_color_progress_bar.get(0).prepare);
		Constant.tabata_rest_pr=Integer.parseInt(list_color_progress_bar.get(0).rest);
		Constant.tabata_rounds_pr=Integer.parseInt(list_color_progress_bar.get(0).rounds);
		Constant.tabata_cycles_pr=Integer.parseInt(list_color_progress_bar.get(0).cycles);
		Constant.tabata_rest_between_cycles_pr=Integer.parseInt(list_color_progress_bar.get(0).rest_between_cycles);

		
		//fill round progress bar
		Constant.round_work_pr= Integer.parseInt(list_color_progress_bar.get(1).work);
		Constant.round_prepare_pr=Integer.parseInt(list_color_progress_bar.get(1).prepare);
		Constant.round_rounds_pr=Integer.parseInt(list_color_progress_bar.get(1).rounds);
		
		
		//fill stopwatch progress bar
		Constant.stopwatch_work_pr=Integer.parseInt(list_color_progress_bar.get(2).work);
		Constant.stopwatch_prepare_pr=Integer.parseInt(list_color_progress_bar.get(2).prepare);
		
		
		

		// Assigned before any tab is added. The drawer listener reads this static field only when
		// the drawer slides, and by then it is set.
		tabHost = getTabHost();
		
		
		
			// The first three tabs run the same activity class and differ only by tag, title and
			// icon; the fourth runs More. Tab indices 0–3 follow this order.
			tabHost.addTab(createTab(TabActivity_new.class, "tabata", "Tabata", R.drawable.tabata_selector));
		tabHost.addTab(createTab(TabActivity_new.class, "rounds", "Rounds", R.drawable.rounds_selector));
		tabHost.addTab(createTab(TabActivity_new.class, "stopwatch", "Stopwatch", R.drawable.stopwatch_selector));

		tabHost.addTab(createTab(More.class, "more", "More", R.drawable.more_selector));
		
		
		// Keeps the shared index in step with the tab selected here.
		Constant.current_tab=0;
		tabHost.setCurrentTab(0);
		
		
		// Started after the tab setup, so the preloading screen opens on top of the tab screen.
		Intent myIntent =new Intent(this, PreloadingFotoApp.class);
		startActivity(myIntent);
		

		
		 // Records this launch with the rating prompt library and starts crash reporting.
		 Appirater.appLaunched(this);
		    Fabric.with(this, new Crashlytics());
		  
		
	}


	
	/**
	 * Reapplies the rotation setting when the activity comes back.
	 */
	
	@Override
	protected void onResume() {
		super.onResume();
		

		
		// Any value other than 1 locks the orientation here, unlike onCreate, which acts only on 1
		// or 0.
		if(Constant.rotation==1)Rotation_on();
		else Rotation_of();
		
		
		
		
	}

	
	


	/**
	 * This method all tabs create.
	 *
	 * @param intentClass the activity shown in the tab
	 * @param tag the tab tag
	 * @param title the title
	 * @param icons the icons
	 * @return the tab host. tab spec
	 */
	private TabHost.TabSpec createTab(final Class<?> intentClass, final String tag, final String title, final int icons) {
		//Define new Intent
		Intent intent = new Intent().setClass(this, intentClass);		
		//LayoutInflater so its will wrap tab icon and tab text together
		//Inflate the tab view
		View tabView = LayoutInflater.from(getTabHost().getContext()).inflate(R.layout.tab, null);
		//Populate the text
		TextView tv = ((TextView) tabView.findViewById(R.id.tab_text));
		tv.setText(title);
		//Populate the tab icon
		ImageView iv = ((ImageView)tabView.findViewById(R.id.tab_icon));
		iv.setImageResource(icons);
		//Define new tab through the tab host of this activity
		TabHost.TabSpec spec = getTabHost().newTabSpec(tag).setIndicator(tabView).setContent(intent);
		// The spec is not yet attached: the caller adds it with addTab, and the tab host starts
		// the activity from the intent when the tab is shown.
		return spec;
	}
	
	
	
	/** Exportdatabse.
	 * @param databaseName the database name
	 */
	public void exportDatabse(String databaseName) {
	    // Any Exception, including a failed copy, is caught below and discarded, so the caller
	    // gets no sign of failure.
	    try {
	    	
	    	
	        // The source is the app's database file under the data directory. The copy goes to
	        // history.sqlite in the internal files directory, replacing any earlier copy, since
	        // FileOutputStream truncates the file.
	        File sd = getFilesDir();
	        File data = Environment.getDataDirectory();

	        // Nothing is copied unless the files directory is writable and the source file exists;
	        // a missing source is only logged.
	        if (sd.canWrite()) {
	            String currentDBPath = "//data//" + getPackageName() + "//databases//"+databaseName;
	            String backupDBPath = "history.sqlite";
	            File currentDB = new File(data, currentDBPath);
	            File backupDB = new File(sd, backupDBPath);

	            if (currentDB.exists()) {
	                try (FileChannel src = new FileInputStream(currentDB).getChannel();
	                     FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
	                    // Copies src.size() bytes starting at position 0 in one call; the
	                    // try-with-resources block closes both channels even if the transfer
	                    // throws.
	                    dst.transferFrom(src, 0, src.size());
	                }
	                
	                Log.e("DB", "Export DB");
                    Log.e("DB", "Export src DB==>"+currentDBPath);
                    Log.e("DB", "Export dst DB==>"+backupDBPath);
                    Log.e("DB", "Export dst SD==>"+sd);
                    Log.e("DB", "Export dst Data==>"+data);
	            }else {
                    Log.e("DB", "Not Export DB, not exist");
                }
	            
	        }
	    } catch (Exception e) {           

	    }
	}


	
	/**
	 * Enable_ drawner.
	 */
	public static void enable_Drawner(){
	
		// Requires onCreate to have set mDrawerLayout. Unlocking lets the user open the drawer by
		// swiping again.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}
	
	
	/**
	 * Disable_ drawner.
	 */
	public static void disable_Drawner(){
		
		// Keeps the drawer closed and ignores swipes until enable_Drawner is called.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

	}
	
	// Lock the screen to its current orientation
		public void Rotation_of(){
			OrientationUtils.lockOrientation(this);
		}
		
		
		// Let the sensor rotate the screen
		 public void Rotation_on(){
				
			 
			 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		

		

		/**
		 * Shows the system bars.
		 */
		private void showSystemUI() {
			// Lays content out as if the navigation bar were hidden while leaving both bars
			// visible, so the layout does not shift when they are later hidden.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | 
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
		}
		
		
		/**
		 * Hide_ system ui.
		 */
		public void hide_SystemUI(){
			// Hides the status and navigation bars. With IMMERSIVE_STICKY, a swipe shows them only
			// briefly before they hide again, and the layout flags keep content from resizing as
			// the bars come and go.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | 
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | 
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  |
					View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
					
		}
	
}
