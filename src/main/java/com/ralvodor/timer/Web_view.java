/*
 * Shows a fixed web page in a WebView beneath a title whose background and text colour come from
 * the saved settings. onCreate loads the page, reads the settings once and applies them through
 * background_style and set_Text_color.
 */
package com.ralvodor.timer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvodor.timer.My_Class.Constant;
import com.ralvodor.timer.My_Class.Get_and_save_setings;
import com.ralvodor.timer.My_Class.Set_my_settings;

public class Web_view extends Activity {
    RelativeLayout bg_style;
    TextView my_name;
    Get_and_save_setings func2, item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_web);
        WebView browser = (WebView) findViewById(R.id.webview);
        browser.getSettings().setLoadsImagesAutomatically(true);
        browser.getSettings().setJavaScriptEnabled(true);
        // To set the scrollbar
        browser.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        browser.buildDrawingCache();
        // load url
        browser.loadUrl("https://timer-maker.example");
        my_name=(TextView)findViewById(R.id.t1);
        func2 = new Get_and_save_setings();

        // item must be loaded before background_style runs, because that method parses its
        // visual_style.
        item = func2.get_data_for_setings(getApplicationContext());
        background_style();
        set_Text_color();
    }

    private void background_style() {
        bg_style = (RelativeLayout) findViewById(R.id.relativeLayout12);

        // A stored 0 falls back to the style4 resource colour; either way the colour is written to
        // the static Constant.bg_style.
        Constant.bg_style = Integer.parseInt(item.visual_style);
        if (Constant.bg_style!= 0) {
            bg_style.setBackgroundColor(Constant.bg_style);
        }else{
            Constant.bg_style= ContextCompat.getColor(getApplicationContext(), R.color.style4);
            bg_style.setBackgroundColor(Constant.bg_style);
        }
    }

    public void set_Text_color() {
        Set_my_settings c = new Set_my_settings();
        my_name.setTextColor(c.set_color());
    }

}
