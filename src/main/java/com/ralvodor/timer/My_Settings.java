/*
 * Runs the timer's settings screen: it loads the stored settings into the static fields of
 * Constant, shows them on switches, dialogs and a volume slider, and writes them back through
 * Get_and_save_setings. onCreate builds the views through my_view, and onResume then calls
 * micro_reset_view, which pushes every Constant value into its widget and saves it again. Switch
 * listeners change only Constant, while Done saves everything and closes the screen. The alert
 * sound, time format and visual style dialogs save their choice at once. A banner is attached on
 * each layout build, and an interstitial is shown at most once per Constant.seconds, with the last
 * show time kept under the "interst" preference.
 */
package com.ralvodor.timer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Get_and_save_setings;
import com.ralvodor.timer.My_Class.OrientationUtils;
import com.ralvodor.timer.Save.SharedPreferance;
import com.ralvodor.timer.adapters.File_adapter;
import com.ralvodor.timer.advertising.Published_banner;
import com.ralvodor.timer.advertising.Published_interstitial;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen state is split between the view fields here and the static Constant fields. Any method
 * that changes a Constant value changes what the Done button and the set_* methods save next.
 */
public class My_Settings extends Activity implements InterstitialAdListener {
	private SeekBar S_Volume = null;
	private AudioManager audioManager = null;
	/**
	 * One timestamp is shared by the three row click listeners. A tap on any row within 1000 ms of
	 * the last accepted tap on any row is dropped. For example, Alert at 5000 ms and Time format
	 * at 5600 ms gives 600 < 1000, so it is ignored; a tap at 6100 ms opens.
	 */
	private long mLastClickTime=0;
	/**
	 * Evaluated once, when the activity object is built. hasVirtualKeys is simply its negation,
	 * and micro_reset_view uses it to decide whether landscape hides the system bars.
	 */
	boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
    boolean hasVirtualKeys = !hasHomeKey;
	Published_interstitial my_interstial;
	/**
	 * Keeps the epoch second of the last interstitial show under the key "interst".
	 */
	SharedPreferance sh=new SharedPreferance();// sharedpreferances
	/**
	 * Wall-clock seconds taken one second after my_view posts the interstitial check.
	 */
	long seconds=0;
	Camera cam;
	private boolean hasFlash;
	AdView adView;
	Typeface typeface_demi;
	Typeface typeface_mediu;
	Typeface typeface_regular;
	/**
	 * Replaced on every my_view run. onResume and onPause forward to it, so my_view must have run
	 * before the first onResume, which onCreate ensures.
	 */
	Published_banner my_reclama;
	/**
	 * Main-thread handler for the delayed interstitial check; onDestroy clears its pending
	 * callbacks.
	 */
	Handler mHandler=new Handler();
    @Override
	public void onConfigurationChanged(Configuration newConfig) {
	     super.onConfigurationChanged(newConfig);
	     if (Constant.rotation==1) {
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	        	setContentView(R.layout.setings);
	        	hide_SystemUI();
	        }
	        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
	        	setContentView(R.layout.setings);
	        	showSystemUI();
	        }	
		}
		else {
			OrientationUtils.lockOrientationPortrait(My_Settings.this);
			setContentView(R.layout.setings);
			showSystemUI();
		}
		// my_view also reloads Constant from storage, so the widgets are filled from stored
		// values, not from in-memory ones.
		my_view();
    	micro_reset_view();
    	
	}
	/**
	 * Only builds and wires the views; the switches get their states in onResume through
	 * micro_reset_view.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setings);
		my_view();
		   	    
	}
    /**
     * Order matters here. item must be loaded before Constant is filled. The label views must be
     * found before the sound block near the end uses them. The interstitial object must exist
     * before the delayed check runs.
     */
    private void my_view() {
	    // Ends the banner tied to the previous layout before a new one is attached to the current
	    // content view.
	    if (my_reclama!=null) my_reclama.ondestroy_banner();
	    my_reclama=new Published_banner();
		my_reclama.set_my_banner(getWindow().getDecorView().findViewById(android.R.id.content),this);
    	typeface_demi=Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/AvenirNext_Demi.otf");
	    typeface_mediu=Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/AvenirNext_Medium.otf");
	    typeface_regular=Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/AvenirNext_Regular.otf");
	    // func is used for saves, and item is the object returned by get_data_for_setings, used
	    // both as the data source and for saves in the set_* methods and dialogs.
	    func=new Get_and_save_setings();
	   
	    bg_style=(RelativeLayout)findViewById(R.id.relativeLayout12);
	    // While this screen is in front, the hardware volume keys act on the music stream, the
	    // same stream the slider controls.
	    setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    // Sets the slider range and position from the current music volume. The sound block at the
	    // end of my_view then overwrites the position with 7 or 0.
	    initControls();
	    // visual_style is stored as a string and parsed into a color int. A non-numeric value
	    // throws NumberFormatException here and stops my_view.
	    item=func.get_data_for_setings(getApplicationContext());
	    Constant.bg_style=Integer.parseInt(item.visual_style);
	    Constant.flashlight=item.flash_light;
	    Constant.sound=item.sound_enable;
	    Constant.TTS=item.tts;
	    Constant.vibration=item.vibration;
	    Constant.screenflash=item.screen_flash;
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
	    Log.e("Valoarea constanta", "___________________________________________________");
	    
	            Done=(Button)findViewById(R.id.done_s);
	            Setings=(TextView)findViewById(R.id.set_1);
	            Select_sound=(TextView)findViewById(R.id.sound_sl);
	            Alert_Sound=(RelativeLayout)findViewById(R.id.alert_sound);
	            Volume=(RelativeLayout)findViewById(R.id.volume);
	            Vibration=(RelativeLayout)findViewById(R.id.vibration);
	            Flash_light=(RelativeLayout)findViewById(R.id.flight);// personal
	            Screen_Flash=(RelativeLayout)findViewById(R.id.screen_flash);// personal
	            Ducking=(RelativeLayout)findViewById(R.id.ducking);// personal
	            Rotation=(RelativeLayout)findViewById(R.id.rotation);// personal
	            Time_format=(RelativeLayout)findViewById(R.id.time_format);// personal
	            Visual_Style=(RelativeLayout)findViewById(R.id.background);
	            Style_Info=(TextView)findViewById(R.id.style_info);
	            Sound_Info=(TextView)findViewById(R.id.sound_info);
	            Time_format_info=(TextView)findViewById(R.id.time_format_info);
	            Vibro=(Switch)findViewById(R.id.vibration_2);// personal
	            F_Light=(Switch)findViewById(R.id.flight_s2);// personal
	            S_Flash=(Switch)findViewById(R.id.screen_flash2);// personal
	            Ducking2=(Switch)findViewById(R.id.ducking2);// personal
	            Rotation2=(Switch)findViewById(R.id.rotation2);// personal
	            TTS=(Switch)findViewById(R.id.tts_switch);// personal
	            Sounds=(Switch)findViewById(R.id.sounds_switch);// personal
	            S_Volume=(SeekBar)findViewById(R.id.s_volume);
	            // Sounds and TTS exclude each other. The slider is enabled at 7 when either is on,
	            // and disabled at 0 when both are off. For example, turning Sounds off while TTS
	            // is off first sets progress 7, then the final check sets it to 0 and disables it.
	            Sounds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							Constant.sound=1;
							Alert_Sound.setEnabled(true);
							Volume.setEnabled(false);
							S_Volume.setEnabled(true);
							// A programmatic setProgress reaches onProgressChanged with fromUser
							// false, so it moves only the slider, never the real stream volume.
							S_Volume.setProgress(7);
							// If TTS was checked, this fires the TTS listener, which sets
							// Constant.TTS to 0 and resets the slider.
							TTS.setChecked(false);
							alert_sound1.setTextColor(Color.BLACK);
							sound_info.setTextColor(Color.BLACK);
							
						}
						else {
							Constant.sound=0;
							Alert_Sound.setEnabled(false);
							Volume.setEnabled(true);
							S_Volume.setEnabled(true);
							S_Volume.setProgress(7);
							alert_sound1.setTextColor(getResources().getColor(R.color.interval_color_text_jos));
							sound_info.setTextColor(getResources().getColor(R.color.interval_color_text_jos));
							
							
						}
						// Both outputs off: the slider is shown at zero and locked.
						if (TTS.isChecked()!=true&&Constant.sound==0) {
							S_Volume.setEnabled(false);
							S_Volume.setProgress(0);
						}
						
					}
				});
	            // Checking TTS unchecks Sounds, whose listener then runs its off branch:
	            // Constant.sound becomes 0 and the alert row turns grey.
	            TTS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							Constant.TTS=1;	
							Sounds.setChecked(false);
						}
						else {
							Constant.TTS=0;
						}
						S_Volume.setEnabled(true);
						S_Volume.setProgress(7);
						// Same final rule as the Sounds listener, so the slider state depends only
						// on the pair of switches, whichever one changed.
						if (TTS.isChecked()!=true&&Constant.sound==0) {
							S_Volume.setEnabled(false);
							S_Volume.setProgress(0);
						}
					
					}
				});
	            
	            // Saves every Constant value through func and then closes the screen. Switch
	            // changes reach storage here, or through the saves in micro_reset_view on the next
	            // resume.
	            Done.setOnClickListener(new View.OnClickListener(){
	                    @Override
	                    public void onClick(View v) {
	                    	func.save_my_flash_light(getApplicationContext(), Constant.flashlight);
	        				func.save_my_sound(getApplicationContext(), Constant.sound);
	        				func.save_my_tts(getApplicationContext(), Constant.TTS);
	        				func.save_my_vibration(getApplicationContext(), Constant.vibration);
	        				func.save_my_screenflash(getApplicationContext(), Constant.screenflash);
	        				func.save_my_ducking(getApplicationContext(), Constant.ducking);
	        				func.save_my_rotation(getApplicationContext(), Constant.rotation);
	        				func.save_my_sound_scheme(getBaseContext(), Constant.sound_scheme);
	        				func.save_my_time_format(getBaseContext(), Constant.type_format_timer);
	        				item.save_my_rotation(getApplicationContext(), Constant.rotation);
	        				finish();
	        				
	                    }
	            });
	            
	            Alert_Sound.setOnClickListener(new View.OnClickListener(){
	            	@Override
	            	public void onClick(View v) {
	            		// Debounce against the shared timestamp; see mLastClickTime.
	            		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
	            	        return;
	            	    }
	            	    
	            	    mLastClickTime = SystemClock.elapsedRealtime();
	            		Alert_Sound_dialog();
	            		
	            	}
	            });
	            Time_format.setOnClickListener(new View.OnClickListener(){
	            	@Override
	            	public void onClick(View v) {
	            		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
	            	        return;
	            	    }
	            	    
	            	    mLastClickTime = SystemClock.elapsedRealtime();
	            		Time_format_dialog();
	            		
	            	}
	            });
	            Visual_Style.setOnClickListener(new View.OnClickListener(){
	            	@Override
	            	public void onClick(View v) {
	            		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
	            	        return;
	            	    }
	            	    
	            	    mLastClickTime = SystemClock.elapsedRealtime();
	            		Visual_Style_dialog();
	            		
	            	}
	            });
	            Vibro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							Constant.vibration=1;
							
						}
						else {
							Constant.vibration=0;
						}
						
					}
				});
	            // Each change first asks for the camera permission on API 23+ if it is missing,
	            // then checks for a flash. Turning the switch on without flash hardware shows an
	            // error and reverts the switch.
	            F_Light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						isCameraPermissionGranted();
						hasFlash = getApplicationContext().getPackageManager()
								.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
						   if (hasFlash==false && isChecked) {
		                        AlertDialog alert = new AlertDialog.Builder(My_Settings.this).create();
		                        alert.setTitle("Error");
		                        alert.setMessage("Sorry, your device doesn't support flash light!");   
		                        alert.setButton("OK", new DialogInterface.OnClickListener() {
		                            
		                            public void onClick(DialogInterface dialog, int which) {
		                            
		                                
		                            }
		                        });
		                        // Unchecking fires this listener again with isChecked false, which
		                        // sets Constant.flashlight to 0.
		                        F_Light.setChecked(false);
		                        alert.show();
		                        
		                    }
						else if (isChecked) {
							Constant.flashlight=1;
						}
						else {
							Constant.flashlight=0;
						}
						
					}
				});
	            S_Flash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							Constant.screenflash=1;
						}
						else {
							Constant.screenflash=0;
						}
						
					}
				});
	            Ducking2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							Constant.ducking=1;
						}
						else {
							Constant.ducking=0;
						}
						
					}
				});
	            // Turning rotation on unlocks the orientation and also turns on the device-wide
	            // auto-rotate setting. On API 23+ this needs the write-settings permission, so a
	            // system page is opened first when it is missing. Turning it off pins the screen
	            // to portrait.
	            Rotation2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						isWriteSettingsPermissionGranted();
						if (isChecked) {
							Constant.rotation=1;
							OrientationUtils.unlockOrientation(My_Settings.this);
							// Without the permission the settings write throws SecurityException;
							// it is swallowed so the switch still takes effect for this screen.
							try {
								setAutoOrientationEnabled(My_Settings.this, true);
							} catch (Exception ex) {
							}
						}
						else {
							OrientationUtils.lockOrientationPortrait(My_Settings.this);
							Constant.rotation=0;
						}
						
					}
				});
	            
	            // These labels must be found before any code that can trigger the Sounds listener,
	            // because that listener recolors alert_sound1 and sound_info.
	            sounds_info=(TextView)findViewById(R.id.sounds_info);
	            set_1=(TextView)findViewById(R.id.set_1);
	            alert_sound1=(TextView)findViewById(R.id.alert_sound1);
	            sound_info=(TextView)findViewById(R.id.sound_info);
	            tts_info=(TextView)findViewById(R.id.tts_info);
	            vibration_1=(TextView)findViewById(R.id.vibration_1);
	            flight_s=(TextView)findViewById(R.id.flight_s);
	            screen_flash1=(TextView)findViewById(R.id.screen_flash1);
	            ducking1=(TextView)findViewById(R.id.ducking1);
	            ducking_info=(TextView)findViewById(R.id.ducking_info);
	            rotation_info=(TextView)findViewById(R.id.rotation_info);
	            rotation1=(TextView)findViewById(R.id.rotation1);
	            time_format1=(TextView)findViewById(R.id.time_format1);
	            back_ground1=(TextView)findViewById(R.id.back_ground1);
	            sounds_info.setTypeface(typeface_demi);
	            set_1.setTypeface(typeface_demi);
	            alert_sound1.setTypeface(typeface_demi);
	            sound_info.setTypeface(typeface_demi);
	            tts_info.setTypeface(typeface_demi);
	            vibration_1.setTypeface(typeface_demi);
	            flight_s.setTypeface(typeface_demi);
	            screen_flash1.setTypeface(typeface_demi);
	            ducking1.setTypeface(typeface_demi);
	            ducking_info.setTypeface(typeface_demi);
	            rotation_info.setTypeface(typeface_demi);
	            rotation1.setTypeface(typeface_demi);
	            time_format1.setTypeface(typeface_demi);
	            back_ground1.setTypeface(typeface_demi);
	            
		    	// Repeats the Sounds listener steps straight from the loaded Constant.sound, so
		    	// the row colors and slider match storage even before onResume sets the switch.
		    	if (Constant.sound==1) {
					Constant.sound=1;
					Alert_Sound.setEnabled(true);
					Volume.setEnabled(false);
					S_Volume.setEnabled(true);
					S_Volume.setProgress(7);
					// May fire the TTS listener, which then sets Constant.TTS to 0.
					TTS.setChecked(false);
					alert_sound1.setTextColor(Color.BLACK);
					sound_info.setTextColor(Color.BLACK);
					
				}
				else {
					Constant.sound=0;
					Alert_Sound.setEnabled(false);
					Volume.setEnabled(true);
					S_Volume.setEnabled(true);
					S_Volume.setProgress(7);
					alert_sound1.setTextColor(getResources().getColor(R.color.interval_color_text_jos));
					sound_info.setTextColor(getResources().getColor(R.color.interval_color_text_jos));
					
					
				}
				if (TTS.isChecked()!=true&&Constant.sound==0) {
					S_Volume.setEnabled(false);
					S_Volume.setProgress(0);
				}
	            
	            // The interstitial object is created now, but the show check runs one second later
	            // on the main thread. onDestroy removes it if the screen closes first.
	            loadInterstitialAd();
	            mHandler.postDelayed(new Runnable() {
	            
	 	           @Override
	 	           public void run() {
	 	        	  
	 	        	   seconds=(System.currentTimeMillis()/1000);// ora sistem  
	 	        	   interstetial(seconds);
	 	           }
	            }, 1000);
	           
	            
	            
	            
	      
    }
	
    /**
     * Shrinks the given layout to nothing around its top-left corner over 500 ms, and keeps the
     * final shrunken state.
     */
    private void animate(RelativeLayout Layout) {
       ScaleAnimation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
       scale.setFillAfter(true);  
        scale.setDuration(500);    
        Layout.startAnimation(scale);
        
    }
	/**
	 * Range and position come from the music stream's maximum and current level. The listener is
	 * installed again on each call, so calling this after a volume key moves the slider to the new
	 * level. Any exception is printed and the slider is left as it was.
	 */
	private void initControls()  {
		try 
		{
			S_Volume = (SeekBar)findViewById(R.id.s_volume);
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			S_Volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			S_Volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            S_Volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
            {
				public void onStopTrackingTouch(SeekBar seekBar) {}
				public void onStartTrackingTouch(SeekBar seekBar) {}
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Only user drags change the real stream volume; programmatic progress values
					// such as 7 or 0 do not.
					if (fromUser) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress, 0);
				}
            });
            
            
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	 
	/**
	 * Volume keys move the music stream by one step. Flag 0 means no system volume panel is shown.
	 * The slider is then refreshed, Sounds is turned off (its listener runs) and TTS, the volume
	 * row and the slider are enabled. Returning true consumes the key, so the system does not also
	 * change the volume. All other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean onKeyDownDone = true;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_VOLUME_UP:
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE, 0);
				initControls();
				Constant.sound=0;
				TTS.setEnabled(true);
				Volume.setEnabled(true);
				S_Volume.setEnabled(true);
				Sounds.setChecked(false);
				
				break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER, 0); 
				initControls();
				Constant.sound=0;
				TTS.setEnabled(true);
				Volume.setEnabled(true);
				S_Volume.setEnabled(true);
				Sounds.setChecked(false);
				break;
			default:
				onKeyDownDone = super.onKeyDown(keyCode, event);
		} 
		return onKeyDownDone;
	}
	
	/**
	 * Lists the sound files under the asset folder "alert". A pick marks the row, stores the file
	 * name in Constant.sound_scheme and saves it, shows the name without ".wav", closes the dialog
	 * and plays the file as a preview.
	 */
	public void Alert_Sound_dialog()
	{
	    final Dialog dialog = new Dialog(this);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.alert_sound);
	    // Releases the previous preview player before making a new one, so the activity holds one
	    // player at a time.
	    if (mp!=null) mp.release();
	    mp= new MediaPlayer();
	    ListView list=(ListView)dialog.findViewById(R.id.listsong);
	    // A fresh list on each opening, so entries do not pile up across openings.
	    alert= new ArrayList<String>();
	    final File_adapter adapter=new File_adapter(getApplicationContext(),R.layout.item_alert_sound,alert);
	    list.setAdapter(adapter);
	    adapter.setList(list);
	    list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        	
        	adapter.changeItem(position);
        	// position indexes alert directly, so the list order must match the adapter rows.
        	Constant.sound_scheme=alert.get(position);// save my sound ---->alert.get(position)
        	Sound_Info.setText(alert.get(position).replace(".wav", ""));
        	item.save_my_sound_scheme(getApplicationContext(), Constant.sound_scheme);
    	        dialog.dismiss();
    	        
    	        // reset returns a finished player to the idle state, so a new data source can be
    	        // set.
    	        if (!mp.isPlaying()) mp.reset();
    				

    				try {
    					// openFd yields the file's offset and length inside the app package. Any
    					// failure, such as a missing file, is printed and the preview is skipped.
    					AssetFileDescriptor descriptor = getApplicationContext().getAssets().openFd("alert/"+alert.get(position));
    					mp.setDataSource(descriptor.getFileDescriptor(),
    							descriptor.getStartOffset(),
    							descriptor.getLength());
    					descriptor.close();
    					// prepare is synchronous, so start can follow right away.
    					mp.prepare();
    					mp.start();
    				} catch (Exception e) {
    					e.printStackTrace();
    				}// daca nu exista mp3
    				
    				adapter.notifyDataSetChanged();
        }
        
      });
	   
	    dialog.show();
	   
	    // The list is filled only after the dialog is shown.
	    listAssetFiles("alert");
	   
	    
	}
	/**
	 * Rows 1, 2 and 3 map to Constant.type_format_timer values 1, 2 and 3, with the samples
	 * "00:00", "00:00.0" and "00:00.00". A pick is saved at once and closes the dialog. A stored
	 * value outside 1..3 shows no tick.
	 */
	public void Time_format_dialog()
	{
	    final Dialog dialog = new Dialog(this);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // The dialog window never takes key focus.
	    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setContentView(R.layout.time_format);
    	Format1=(RelativeLayout)dialog.findViewById(R.id.format1);
    	Format2=(RelativeLayout)dialog.findViewById(R.id.format2);
    	Format3=(RelativeLayout)dialog.findViewById(R.id.format3);
    	Select1=(ImageView)dialog.findViewById(R.id.select1);
    	Select2=(ImageView)dialog.findViewById(R.id.select2);
    	Select3=(ImageView)dialog.findViewById(R.id.select3);
    	Log.e("Constant time format","Constant time format"+Constant.type_format_timer );
    	if (Constant.type_format_timer==1) {Select1.setVisibility(View.VISIBLE);}
    	if (Constant.type_format_timer==2) {Select2.setVisibility(View.VISIBLE);}
    	if (Constant.type_format_timer==3) {Select3.setVisibility(View.VISIBLE);}
        Format1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	Constant.type_format_timer=1;
        		func.save_my_time_format(getApplicationContext(), Constant.type_format_timer); 
        		Select1.setVisibility(View.VISIBLE);
        		Select2.setVisibility(View.INVISIBLE);
        		Select3.setVisibility(View.INVISIBLE);
                dialog.dismiss();
                Time_format_info.setText("00:00");
                
            }
          });
        Format2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	Constant.type_format_timer=2;// unda a pichetat
            	func.save_my_time_format(getApplicationContext(), Constant.type_format_timer); 
            	Select1.setVisibility(View.INVISIBLE);
        		Select2.setVisibility(View.VISIBLE);
        		Select3.setVisibility(View.INVISIBLE);
                dialog.dismiss();
                Time_format_info.setText("00:00.0");
                
            }
          });
        Format3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	Constant.type_format_timer=3;// unda a pichetat
            	func.save_my_time_format(getApplicationContext(), Constant.type_format_timer); 
            	Select1.setVisibility(View.INVISIBLE);
        		Select2.setVisibility(View.INVISIBLE);
        		Select3.setVisibility(View.VISIBLE);
                dialog.dismiss();
                Time_format_info.setText("00:00.00");
            }
          });
	   
	    dialog.show();
	    
	}
	
	/**
	 * Constant.bg_style holds the resolved color int itself, not an index. Each of the four
	 * buttons sets it to the color of style1..style4, moves the tick, saves it, repaints the
	 * background and recolors the header text. The label and the dialog close follow 500 ms later.
	 */
	public void Visual_Style_dialog()
	{
	    final Dialog dialog = new Dialog(this);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	    dialog.setContentView(R.layout.visual_style);
	    // The four tick images, handed to set_visibility_check so that exactly one stays visible.
	    final ArrayList<ImageView> my_all_check=new ArrayList<ImageView>();
	    
    	White=(ImageButton)dialog.findViewById(R.id.full_white);
    	Black=(ImageButton)dialog.findViewById(R.id.black);
    	Gray=(ImageButton)dialog.findViewById(R.id.gray);
    	Gray_light=(ImageButton)dialog.findViewById(R.id.gray_light);
    	Selected_Black=(ImageView)dialog.findViewById(R.id.selected_b);
    	Selected_White=(ImageView)dialog.findViewById(R.id.selected_w);
    	Selected_Gray=(ImageView)dialog.findViewById(R.id.selected_g);
    	Selected_Gray_light=(ImageView)dialog.findViewById(R.id.selected_gl);
    	my_all_check.add(Selected_Black);
    	my_all_check.add(Selected_White);
    	my_all_check.add(Selected_Gray);
    	my_all_check.add(Selected_Gray_light);
    	
    	
    	// The current color is compared against each resolved resource. A color matching none
    	// leaves no tick; if two resources share a color, the later check sets the label.
    	if (Constant.bg_style==(ContextCompat.getColor(getApplicationContext(), R.color.style1))) {
    		set_visibility_check(Selected_White, my_all_check);
    		Style_Info.setText(getString(R.string.white));
        	
		}
    	if (Constant.bg_style==(ContextCompat.getColor(getApplicationContext(), R.color.style2))) {
    		set_visibility_check(Selected_Gray_light, my_all_check);
    		Style_Info.setText(getString(R.string.light_gray));
        	
		}
    	if (Constant.bg_style==(ContextCompat.getColor(getApplicationContext(), R.color.style3))) {
    		set_visibility_check(Selected_Gray, my_all_check);
    		Style_Info.setText(getString(R.string.gray));
        	
		}
    	if (Constant.bg_style==(ContextCompat.getColor(getApplicationContext(), R.color.style4))) {
    		set_visibility_check(Selected_Black, my_all_check);
    		Style_Info.setText(getString(R.string.black));
		}
    	
    	White.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	Constant.bg_style=(ContextCompat.getColor(getApplicationContext(), R.color.style1));
            	set_visibility_check(Selected_White, my_all_check);
            	// Delaying the close by 500 ms lets the new tick show before the dialog goes away.
            	set_text_after_check(Style_Info, getString(R.string.white), dialog);
                func.save_my_style(getApplicationContext(), Constant.bg_style); 
                bg_style.setBackgroundColor(Constant.bg_style);
                set_Text_color();
                
            }
          });
    	Gray_light.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	Constant.bg_style=(ContextCompat.getColor(getApplicationContext(), R.color.style2));
            	set_visibility_check(Selected_Gray_light, my_all_check);
            	set_text_after_check(Style_Info, getString(R.string.light_gray), dialog);
                func.save_my_style(getApplicationContext(), Constant.bg_style); 
                bg_style.setBackgroundColor(Constant.bg_style);
                set_Text_color();
                
            }
          });
    	Gray.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	Constant.bg_style=(ContextCompat.getColor(getApplicationContext(), R.color.style3));
            	set_visibility_check(Selected_Gray, my_all_check); 
            	set_text_after_check(Style_Info, getString(R.string.gray), dialog);
                func.save_my_style(getApplicationContext(), Constant.bg_style);
                bg_style.setBackgroundColor(Constant.bg_style);
                set_Text_color();
                
            }
          });
    	Black.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	Constant.bg_style=(ContextCompat.getColor(getApplicationContext(), R.color.style4));
            	set_visibility_check(Selected_Black, my_all_check);
            	set_text_after_check(Style_Info, getString(R.string.black), dialog);
                func.save_my_style(getApplicationContext(), Constant.bg_style); 
               	bg_style.setBackgroundColor(Constant.bg_style);
               	set_Text_color();
            }
          });
	   
	    dialog.show();
	}
	
	/**
	 * java.util.Timer runs its task on its own background thread, so the dismiss and setText are
	 * sent to the UI thread. cancel then ends that thread after its single run. A click at time t
	 * closes the dialog and updates the label at about t+500 ms.
	 */
	private void set_text_after_check(final TextView style_info, final String string, final Dialog dialog) {
		Timer timer=new Timer();
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						style_info.setText(string);
					
						
					}
				});
				timer.cancel();
				
			}
		}, 500);
		
		
	}
	/**
	 * Uses reference equality: the matching image becomes visible and every other one is hidden.
	 * An image not in the list leaves all listed ticks hidden.
	 */
	private void set_visibility_check(ImageView image, ArrayList<ImageView> all_check) {
		for (int i = 0; i <all_check.size(); i++) {
					if (image==all_check.get(i)) {
						image.setVisibility(View.VISIBLE);
						}
					else {
						all_check.get(i).setVisibility(View.INVISIBLE);
						}
		}
		
	}


	/**
	 * Pushes each Constant value into its switch, and each set_* also saves that value through
	 * item. setChecked can fire the switch listeners, for example Sounds and Rotation2.
	 * set_Sound_enable runs before set_tts so that, when sound is on, the zeroed Constant.TTS
	 * unchecks TTS.
	 */
	private void micro_reset_view() {
    	set_flashlight();
    	set_Sound_enable();
    	set_tts();
    	set_vibration();
    	showSystemUI();
    	set_screenflash();
    	set_ducking();
    	int orientation=getResources().getConfiguration().orientation;
    	// Portrait always shows the bars. Landscape hides them only on devices without a hardware
    	// home key.
    	if (orientation==Configuration.ORIENTATION_PORTRAIT) {
    		showSystemUI();
		}
    	else if (orientation==Configuration.ORIENTATION_LANDSCAPE) {
    		if (hasVirtualKeys) {// sterg butoanele
    			hide_SystemUI();
    			
		}
			else {
				showSystemUI();
			}
		}
    	
    	set_rotation();
    	// Zero means no style was stored. The black-labelled style4 color becomes the default and
    	// is then saved by the next style pick or not at all.
    	if (Constant.bg_style!=0) {
    		bg_style.setBackgroundColor(Constant.bg_style);
    		set_Text_color();
			
    		}
			else {
				Constant.bg_style=(ContextCompat.getColor(getApplicationContext(), R.color.style4));
				bg_style.setBackgroundColor(Constant.bg_style);
				set_Text_color();
			}
			// Constant.sound_scheme must be non-null here, or replace throws NullPointerException.
			Sound_Info.setText(Constant.sound_scheme.replace(".wav", ""));// sterg de la sfarsit wav
			if (Constant.bg_style==(ContextCompat.getColor(getApplicationContext(), R.color.style1))) {
				Style_Info.setText(getString(R.string.white));
	        	
			}
	    	if (Constant.bg_style==(ContextCompat.getColor(getApplicationContext(), R.color.style2))) {
	    		
	    		Style_Info.setText(getString(R.string.light_gray));
	        	
			}
	    	if (Constant.bg_style==(ContextCompat.getColor(getApplicationContext(), R.color.style3))) {
	    		
	    		Style_Info.setText(getString(R.string.gray));
	        	
			}
	    	if (Constant.bg_style==(ContextCompat.getColor(getApplicationContext(), R.color.style4))) {
	    		
	    		Style_Info.setText(getString(R.string.black));
			}
	    	if (Constant.type_format_timer==1) {
	    		
    			Time_format_info.setText("00:00");
			}
	    	if (Constant.type_format_timer==2) {
	    		
    			Time_format_info.setText("00:00.0");
			}
	    	if (Constant.type_format_timer==3) {
	    		
    			Time_format_info.setText("00:00.00");
			}
	
		}
	/**
	 * Each entry under path is listed recursively before its own name is added to alert. This
	 * means names from nested folders are added too, by bare name, without their folder. Example:
	 * alert holding a.wav and b.wav gives empty listings for both files, each call returns true,
	 * and alert becomes [a.wav, b.wav]. An IOException makes that call return false, which stops
	 * its caller's loop, and every caller above it also returns false.
	 */
	private boolean listAssetFiles(String path) {
		String [] list;
		boolean Value = false;
		try {
			list = getAssets().list(path);
			if (list.length > 0) {
				for (String file : list) {
					if (!listAssetFiles(path + "/" + file)){
						
						return Value;}
					else {
						alert.add(file);

					}
				}
			}
			Value = true;
		} catch (IOException e) {

		}

		return Value;
	}
	
	/**
	 * The layout-stable and layout-hide-navigation flags keep the content laid out as if the
	 * navigation bar were hidden, while both bars stay visible. This call replaces every earlier
	 * flag, including those set by hide_SystemUI.
	 */
	private void showSystemUI() 
    {
       getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
            								            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
    /**
     * Hides both the status and navigation bars. With immersive sticky, a swipe shows them briefly
     * and they then hide again. The lint suppression covers the immersive flag, which is newer
     * than the minimum level the lint check assumes.
     */
    @SuppressLint("InlinedApi")
    public void hide_SystemUI(){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_FULLSCREEN
                |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
                  
    
    /**
     * View fields are found again on each my_view run, so after a layout rebuild they point to the
     * new views.
     */
    public RelativeLayout bg_style;
	RelativeLayout Alert_Sound;
	RelativeLayout Volume;
	RelativeLayout Vibration;
	RelativeLayout Flash_light; // personal
	RelativeLayout Screen_Flash; // personal
	RelativeLayout Ducking; // personal
	RelativeLayout Rotation; // personal
	RelativeLayout Time_format; // personal
	RelativeLayout Visual_Style;
	/**
	 * These point into the most recently opened time format or style dialog.
	 */
	RelativeLayout Format1;
	RelativeLayout Format2;
	RelativeLayout Format3;
	ImageView Select1;
	ImageView Select2;
	ImageView Select3;
	ImageButton White;
	ImageButton Black;
	ImageButton Gray;
	ImageButton Gray_light;
	ImageView Selected_Black;
	ImageView Selected_White;
	ImageView Selected_Gray;
	ImageView Selected_Gray_light;
	 public TextView Style_Info;
	 public TextView Sound_Info;
    public Switch Vibro; // personal
	public Switch F_Light; // personal
	public Switch S_Flash; // personal
	public Switch Ducking2; // personal
	public Switch Rotation2; // personal
    TextView Select_sound;
	Button Done;
	public TextView Setings;
	/**
	 * Preview player, replaced on each opening of the alert sound dialog.
	 */
	MediaPlayer mp;
	 Get_and_save_setings func;
	 Get_and_save_setings item;
	 private InterstitialAd interstitialAd;
	 public Switch TTS; // personal
	 public Switch Sounds; // personal
	 public TextView Time_format_info;
	 TextView alert_sound1,sound_info, tts_info,vibration_1,flight_s,screen_flash1,ducking1,rotation1,time_format1,back_ground1,set_1,sounds_info;
	 TextView ducking_info,rotation_info;
	 /**
	  * Asset names shown in the alert sound dialog, filled by listAssetFiles.
	  */
	 ArrayList<String> alert;
	 /**
	  * Writes the device-wide accelerometer rotation setting as 1 or 0. On API 23+ this throws
	  * SecurityException unless the app may write system settings, which is why callers catch it.
	  */
	 @SuppressWarnings("deprecation")
    public static void setAutoOrientationEnabled(Context context, boolean enabled){
	        Settings.System.putInt(context.getContentResolver(),
	                Settings.System.ACCELEROMETER_ROTATION,
	                enabled ? 1 : 0);
	}
	 
	    /**
	     * Removing the handler callbacks keeps the delayed interstitial check from running after
	     * the screen is gone.
	     */
	    @Override
	    protected void onDestroy (){
	        super.onDestroy();
	        mHandler.removeCallbacksAndMessages(null);
	        try { 
		        if (adView != null) { 
		        	adView.destroy(); 
			    } 
	    	} catch (Exception e) { 
	    		
	    	} 
	    }
	
	    /**
	     * Runs on every return to the screen, for example after the write-settings page, and
	     * reapplies and resaves all Constant values.
	     */
	    @Override
	    protected void onResume(){
	    	super.onResume();
	    	 micro_reset_view();
	    	 my_reclama.onresume_banner();
	    }

	    @Override
	    protected void onPause(){
	    	super.onPause();
	    	 my_reclama.onpause_banner();
	    }
	 /**
	  * setChecked(true) fires the F_Light listener, which checks the flash hardware again and may
	  * ask for the camera permission.
	  */
	 public void set_flashlight(){
		 
		 item.save_my_flash_light(getApplicationContext(), Constant.flashlight);
			if (Constant.flashlight!=0) {
				F_Light.setChecked(true);
			}
			else {
				F_Light.setChecked(false);
			}
		 
		 
	 }
	 /**
	  * Zeroing Constant.TTS when sound is on makes the following set_tts uncheck TTS, keeping the
	  * two exclusive.
	  */
	 public void set_Sound_enable(){
		 
		 item.save_my_sound(getApplicationContext(), Constant.sound);
			if (Constant.sound!=0) {
				Sounds.setChecked(true);
				Constant.TTS=0;
			}
			else {
				Sounds.setChecked(false);
			}
		 
	 }
	 public void set_tts(){
		 item.save_my_tts(getApplicationContext(), Constant.TTS);
			if (Constant.TTS!=0) {
				TTS.setChecked(true);
			}
			else {
				TTS.setChecked(false);
			}
	 }
	 public void set_vibration(){
		 item.save_my_vibration(getApplicationContext(), Constant.vibration);
			if (Constant.vibration!=0) {
				Vibro.setChecked(true);
			}
			else {
				Vibro.setChecked(false);
			}
	 }
	 public void set_screenflash(){
		 item.save_my_screenflash(getApplicationContext(), Constant.screenflash);
			if (Constant.screenflash!=0) {
				S_Flash.setChecked(true);
			}
			else {
				S_Flash.setChecked(false);
			}
	 }
	 public void set_ducking(){
		 item.save_my_ducking(getApplicationContext(), Constant.ducking);
			if (Constant.ducking!=0) {
				Ducking2.setChecked(true);
			}
			else {
				Ducking2.setChecked(false);
			}
	 }
	 /**
	  * setChecked fires the Rotation2 listener only when the state actually changes. The explicit
	  * branch below applies the orientation even when the switch already had that state, so the
	  * listener did not run.
	  */
	 public void set_rotation(){
		 
		 if (Constant.rotation!=0) {
				Rotation2.setChecked(true);
			}
			else {
				Rotation2.setChecked(false);
			}
		 if (Rotation2.isChecked()) {
				Constant.rotation=1;
				OrientationUtils.unlockOrientation(My_Settings.this);
				try {
					setAutoOrientationEnabled(My_Settings.this, true);
				} catch (Exception ex) {
				}
			}
			else {
				OrientationUtils.lockOrientationPortrait(My_Settings.this);   
				Constant.rotation=0;
			}
	 }
	    /**
	     * Only a background of exactly Color.WHITE gets black header text; every other color gets
	     * white text.
	     */
	    public void set_Text_color(){
	    	
	    	if (Constant.bg_style==Color.WHITE) {
	    		Done.setTextColor(Color.BLACK);
	    		Setings.setTextColor(Color.BLACK);
			}
			else {
				Done.setTextColor(Color.WHITE);
				Setings.setTextColor(Color.WHITE);
	    		
			}
	    }
   /**
    * On API 23+ the permission is requested with request code 1, and the method returns false
    * before the user answers. The answer arrives in onRequestPermissionsResult. Below API 23 the
    * method always returns true.
    */
   public boolean isCameraPermissionGranted() {
	        
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	            if (checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
	                Log.v("Permission","Permission is granted");
	                return true;
	            } else {

	                Log.v("Permission","Permission is revoked");
	                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1);
	                return false;
	            }
	        }
	        else { //permission is automatically granted on sdk<23 upon installation
	            Log.v("Permission","Permission is granted");
	            return true;
	        }
	    }
	    /**
	     * Opens the system page for this package and returns without waiting. The switch change
	     * carries on regardless of the user's choice there.
	     */
	    public void isWriteSettingsPermissionGranted() {
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	            if (!Settings.System.canWrite(getApplicationContext())) {
	                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
	                intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
	                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                startActivity(intent);
	            }
	        }
	    }
	    @Override
	    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
	        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	            //resume tasks needing this permission

	        }
	    }

@Override
public void onInterstitialDisplayed(Ad ad) {
	
}

@Override
public void onInterstitialDismissed(Ad ad) {
	
}

@Override
public void onError(Ad ad, AdError error) {
	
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
 * Shows the interstitial when none was ever recorded, or when more than Constant.seconds have
 * passed since the stored time. The time is stored before showing. Example with stored 1000 and a
 * limit of 300: at 1250, 250 is not above 300, so nothing happens; at 1400, 400 > 300, so 1400 is
 * stored and the ad is shown. A non-numeric stored value makes parseLong throw.
 */
public void interstetial(long seconds){
	if (sh.GetSharedPreferences(getApplicationContext(), "interst").length()!=0) {
		if (seconds-Long.parseLong(sh.GetSharedPreferences(getApplicationContext(), "interst"))>Constant.seconds) {
			sh.SalveazaSharedPreferences("interst",String.valueOf(seconds), getApplicationContext());// sharedpreferances true
			show_interstetial();
			
		}
		}
	else{
		
			sh.SalveazaSharedPreferences("interst",String.valueOf(seconds), getApplicationContext());// sharedpreferances true
			show_interstetial();
	}
}

	public void show_interstetial() {
		my_interstial.show_interstial();
	}
	/**
	 * Must run before show_interstetial, since my_interstial is null until then. my_view creates
	 * it before posting the delayed check.
	 */
	private void loadInterstitialAd() {
		my_interstial=new Published_interstitial();
		my_interstial.setInterstitialAd(this);
		
	}
}
