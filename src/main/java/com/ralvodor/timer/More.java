/*
 * Shows the "More" screen: a list of promotion and sharing actions under an expandable header of
 * social-network links, plus a banner ad and a background color taken from saved settings. Both
 * onCreate and onConfigurationChanged set the layout and then call my_view. my_view rebuilds every
 * view reference, listener, list entry and banner from scratch, because a new content view
 * replaces the old widgets. Taps launch external apps through intents, falling back to a browser
 * or a chooser when the target app is missing. The banner made in my_view is forwarded this
 * activity's pause, resume and destroy events, and Constant.bg_style is written with the resolved
 * background color.
 */
package com.ralvodor.timer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.ralvodor.timer.My_Class.Class_more;
import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Get_and_save_setings;
import com.ralvodor.timer.My_Class.OrientationUtils;
import com.ralvodor.timer.My_Class.Set_my_settings;
import com.ralvodor.timer.adapters.Adapter_More;
import com.ralvodor.timer.advertising.Published_banner;

import java.io.File;
import java.util.ArrayList;

public class More extends Activity {
    ImageButton Menu;
    TextView my_name, more_icon_name;
    Typeface typeface_demi, typeface_regular, typeface_mediu;
    ExpandableRelativeLayout more_icon;
    /**
     * All of these are looked up in the inflated header view except bg_style, which comes from the
     * activity layout.
     */
    RelativeLayout more_button, follow_facebook, follow_twiter, folow_web, follow_message, follow_istagram, bg_style;
    TextView url;
    /**
     * settings holds the values loaded by settings_getter in my_view; background_style reads them.
     */
    Get_and_save_setings settings;
    Get_and_save_setings settings_getter;
    /**
     * Backing entries for the list; entry i sits at list position i + 1 because the header takes
     * position 0.
     */
    ArrayList<Class_more> my_list_text_more;
    ListView listView;
    Adapter_More adapter_more;

    ExpandableRelativeLayout mExpandLayout;
    Button expand;

    /**
     * Recreated on every my_view call, so it always refers to the banner for the current layout.
     */
    Published_banner my_reclama;
    AdView adView;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When Constant.rotation is 1 both orientations are allowed and use one layout; otherwise
        // the screen is locked to portrait before the layout is set.
        if (Constant.rotation==1) {

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setContentView(R.layout.more);

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setContentView(R.layout.more);
            }
        }
        else {

            OrientationUtils.lockOrientationPortrait(this);

            setContentView(R.layout.more);
        }
        my_view();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more);
        // The system bars are chosen only here, from the starting orientation; a later rotation
        // does not switch them.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { // Landscape
            hide_SystemUI();
        } else { // Portrait
            showSystemUI();
        }

        my_view();
    }

    private void my_view() {

        // The old banner is destroyed before a new one is made, so a rebuild after rotation does
        // not leave the previous one running.
        if (my_reclama != null) my_reclama.ondestroy_banner();
        my_reclama = new Published_banner();
        my_reclama.set_my_banner(getWindow().getDecorView().findViewById(android.R.id.content), More.this);

        // Fonts are loaded from assets again on every rebuild.
        typeface_demi = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Demi.otf");
        typeface_mediu = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Medium.otf");
        typeface_regular = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNext_Regular.otf");

        // The header is inflated without a parent and attached later through addHeaderView; the
        // empty footer layout gives the list one trailing row.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_header_only, null);
        View footer = LayoutInflater.from(this).inflate(R.layout.empty, null);

        more_button = (RelativeLayout) header.findViewById(R.id.more_button);
        // more_icon is only assigned further down in my_view, which works because this listener
        // reads it only on a click, after my_view has finished.
        more_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (more_icon.isExpanded()) {
                    more_icon.collapse();
                } else {
                    more_icon.expand();
                }
            }
        });

        // Menu and my_name are in the activity layout, so they are found with the activity's
        // findViewById rather than the header's.
        Menu = (ImageButton) findViewById(R.id.menu);
        Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the static drawer layout held by MainActivity.
                MainActivity.mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });


        follow_facebook = (RelativeLayout) header.findViewById(R.id.follow_facebook);
        follow_twiter = (RelativeLayout) header.findViewById(R.id.follow_twiter);
        folow_web = (RelativeLayout) header.findViewById(R.id.follow_web);
        follow_istagram=(RelativeLayout) header.findViewById(R.id.follow_istagram);
        follow_message=(RelativeLayout) header.findViewById(R.id.follow_message);
        follow_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFacebookApp();
            }
        });

        follow_twiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openTwitterApp();

            }
        });

        folow_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // Opens the in-app web view activity rather than an external browser.
            Intent myIntent = new Intent(More.this, Web_view.class);
                    More.this.startActivity(myIntent);
            }
        });

        follow_istagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInstagramApp();


            }
        });

        follow_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the mail intent cannot be started, the exception is caught and ignored, so
                // nothing visible happens.
                try {

                    send_message_friend("team@studio.example", "Dear Jordan", "");

                } catch (ActivityNotFoundException e) {
                }
                }
        });



        more_icon_name = (TextView) header.findViewById(R.id.text_more);
        my_name = (TextView) findViewById(R.id.t1);
        url = (TextView) header.findViewById(R.id.url);


        url.setTypeface(typeface_demi);
        my_name.setTypeface(typeface_demi);
        more_icon_name.setTypeface(typeface_demi);

        more_icon = (ExpandableRelativeLayout) header.findViewById(R.id.expandableLayout);
        listView = (ListView) findViewById(R.id.more_list);


        // The second string of each entry is the key that the click handler compares with
        // name_img.
        my_list_text_more = new ArrayList<>();

        my_list_text_more.add(new Class_more("Rate Us", "rate_app"));
        my_list_text_more.add(new Class_more("Send feedback", "send_feedback"));
        my_list_text_more.add(new Class_more("Tell a friend", "tell_friend"));
        my_list_text_more.add(new Class_more("Share on Facebook", "facebook"));
        my_list_text_more.add(new Class_more("Tweet about us", "twitter"));
        my_list_text_more.add(new Class_more("Fitness & Bodybuilding", "fitness"));
        my_list_text_more.add(new Class_more("Female Fitness", "female"));
        my_list_text_more.add(new Class_more("Yoga by RALVODOR", "yoga"));
  
        adapter_more = new Adapter_More(getApplicationContext(),
                R.layout.item_more, my_list_text_more);


        // Header and footer are added before setAdapter, the order older list views require.
        listView.addHeaderView(header);
        listView.addFooterView(footer);
        listView.setAdapter(adapter_more);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("More", "More position ==>" + position);
                // The header and footer rows have no matching list entry
                if (position - 1 < 0 || position - 1 >= my_list_text_more.size()) {
                    return;
                }
                // With eight entries, position 1 (the first row under the header) maps to index 0,
                // "rate_app", while the footer at position 9 gives index 8 and has already
                // returned above. Each key is tested in its own if, so the entry's key decides the
                // action, not its position.
                if (my_list_text_more.get(position - 1).name_img.equals("rate_app")) {
                    try {
                        // Uses this app's own package name, so the store opens this app's page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(getApplicationContext(), "Could not launch Play Store!", Toast.LENGTH_SHORT).show();

                    }

                }
                if (my_list_text_more.get(position - 1).name_img.equals("female")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=softin.ny.women.fitness.miss.bikini")));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(getApplicationContext(), "Could not launch Play Store!", Toast.LENGTH_SHORT).show();

                    }

                }

                if (my_list_text_more.get(position - 1).name_img.equals("fitness")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=softin.my.fast.fitness")));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(getApplicationContext(), "Could not launch Play Store!", Toast.LENGTH_SHORT).show();

                    }

                }
                if (my_list_text_more.get(position - 1).name_img.equals("yoga")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ralvodor.yoga")));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(getApplicationContext(), "Could not launch Play Store!", Toast.LENGTH_SHORT).show();

                    }

                }
                              // The Facebook and Twitter entries both open the same generic share
                              // chooser carrying this app's store link.
                              if (my_list_text_more.get(position - 1).name_img.equals("facebook")) {
                    try {
                        initShareIntent("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                    } catch (ActivityNotFoundException anfe) {
                    }
                }
                if (my_list_text_more.get(position - 1).name_img.equals("twitter")) {
                    try {
                        initShareIntent("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

                    } catch (ActivityNotFoundException anfe) {

                    }
                }
                if (my_list_text_more.get(position - 1).name_img.equals("send_feedback")) {
                    try {

                        send_message();

                    } catch (ActivityNotFoundException anfe) {

                    }
                }
                if (my_list_text_more.get(position - 1).name_img.equals("tell_friend")) {
                    try {

                        send_message_friend("","Cool App","http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

                    } catch (ActivityNotFoundException anfe) {

                    }
                }

            }
        });
        // Settings must be loaded before background_style and set_Text_color, which depend on
        // them.
        settings_getter = new Get_and_save_setings();
        settings = settings_getter.get_data_for_setings(getApplicationContext());

        background_style();
        set_Text_color();
        // Posted so the collapse runs after the header has been laid out, leaving it closed at
        // start; more_button then toggles it.
        more_icon.post(new Runnable() {
            @Override
            public void run() {
                more_icon.collapse(-1, null);
            }
        });
    }
    private void background_style() {
        bg_style = (RelativeLayout) findViewById(R.id.relativeLayout12);

        // visual_style holds a color as text; 0 means unset and falls back to the style4 color. A
        // non-numeric value makes parseInt throw NumberFormatException.
        Constant.bg_style = Integer.parseInt(settings.visual_style);
        if (Constant.bg_style != 0) {
            bg_style.setBackgroundColor(Constant.bg_style);
        } else {
            Constant.bg_style = ContextCompat.getColor(getApplicationContext(), R.color.style4);
            bg_style.setBackgroundColor(Constant.bg_style);
        }

    }
    public void set_Text_color() {
        Set_my_settings set_my_settings=new Set_my_settings();
        // The text color comes from Set_my_settings rather than from the settings loaded here.
        my_name.setTextColor(set_my_settings.set_color());

    }

    private void openFacebookApp() {


        String facebookUrl = "https://www.facebook.com/JordanLaneOfficial";
        String facebookID = "100000000000001";
        try {

            // getPackageInfo throws NameNotFoundException when the Facebook app is not installed,
            // which sends control to the browser in the catch.
            int versionCode = getApplicationContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;

            // Because facebookID is a non-empty literal, an installed app is always opened by page
            // ID; the version-code branch and the browser branch are reached only if the ID is
            // made empty.
            if (!facebookID.isEmpty()) {
                // Open the native Facebook app using the Facebook ID
                Uri uri = Uri.parse("fb://page/" + facebookID);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                Log.e("Facebook", "open the Facebook app using facebookID (fb://profile/facebookID or fb://page/facebookID==>" + uri);
            } else if (versionCode >= 3002850 && !facebookUrl.isEmpty()) {  // newer versions of fb app
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                Log.e("Facebook", "open Facebook app using facebook url==>" + uri);
            } else {  // open page in a browser
                Log.e("Facebook", "Facebook is not installed. Open the browser");
                Uri uri = Uri.parse(facebookUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (PackageManager.NameNotFoundException e) {  // open page in a browser
            Log.e("Facebook", "Facebook is not installed. Open the browser==>" + e);
            Uri uri = Uri.parse(facebookUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private void openInstagramApp() {
        Uri uri = Uri.parse("http://instagram.com/_u/JORDAN_LANE");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // setPackage limits the intent to the Instagram app; if that app is absent,
        // ActivityNotFoundException sends the user to the web profile instead.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/JORDAN_LANE")));
        }
    }

    private void openTwitterApp() {
        Intent intent;
        try {
            // Used only as an installation probe; startActivity below is outside the try, so a
            // failure to launch either URI is not caught here.
            getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=1000000001"));
            // The new-task flag is added only on the app path, not on the web fallback.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/JordanLaneFit"));
        }
        startActivity(intent);
    }


    private void initShareIntent(String _text) {

        // Resolves a file in this app's private files directory; whether the image exists is not
        // checked here.
        File filePath = getFileStreamPath("shareimage.jpg");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, _text);
        // String.valueOf turns the File into its path, which is wrapped in a new File for the file
        // URI.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(String.valueOf(filePath))));
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "send"));
    }

    private void send_message() {

        Intent Email = new Intent(Intent.ACTION_SEND);
        // createChooser makes the user pick the mail app each time instead of using a default.
        Email.setType("text/email");
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        Email.putExtra(Intent.EXTRA_TEXT, "Dear ...,");
        startActivity(Intent.createChooser(Email, "Send Feedback:"));

    }

    /**
     * Serves both contacting the team and telling a friend; an empty mail gives a one-element
     * recipient array holding an empty string.
     */
    private void send_message_friend(String mail, String subject, String th_text) {

        Intent Email = new Intent(Intent.ACTION_SEND);
        Email.setType("text/email");
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
        Email.putExtra(Intent.EXTRA_SUBJECT, subject);
        Email.putExtra(Intent.EXTRA_TEXT, th_text);
        startActivity(Intent.createChooser(Email, "Send Mail:"));
    }

    private void showSystemUI() {
        // Lays content out as if the navigation bar were hidden while both bars stay visible.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

    }

    public void hide_SystemUI() {
        // Immersive sticky mode hides the status and navigation bars; a swipe shows them only
        // briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // my_reclama is set by my_view during onCreate, so it is non-null in these lifecycle
        // callbacks.
        my_reclama.ondestroy_banner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        my_reclama.onpause_banner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        my_reclama.onresume_banner();
    }

}
