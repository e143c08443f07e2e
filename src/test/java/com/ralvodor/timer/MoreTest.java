/*
 * Checks the More tab: its list rows and header buttons ask for outside pages through intents, its
 * header section opens and closes, and the web page screen loads the app's site on the current
 * background. Each test starts from openMore, which launches the app, selects the tab with button4
 * and starts its activity. Intents are read back one at a time with next(), so each click must be
 * followed by its own read.
 */
package com.ralvodor.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private More more;

    @Before
    public void openMore() {
        MainActivity main = App.launch();
        App.click(main, R.id.button4);
        more = App.tab(main, More.class).get();
        // Lets the tab's posted work, such as filling the list, run before the tests use it.
        App.idle(100);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rowsAndHeaderButtonsOpenTheirPagesAndTheHeaderSectionExpands() {
        ListView list = more.findViewById(R.id.more_list);
        // Position 1 asks to view the app's store page, and position 2 opens a share chooser.
        list.performItemClick(null, 1, 0);
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.ralvodor.timer", rate.getDataString());
        list.performItemClick(null, 2, 0);
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());

        App.click(more, R.id.follow_facebook);
        assertEquals("https://www.facebook.com/JordanLaneOfficial", next().getDataString());

        View section = more.findViewById(R.id.expandableLayout);
        assertEquals(View.GONE, section.getVisibility());
        // more_button toggles the section between GONE and VISIBLE.
        App.click(more, R.id.more_button);
        assertEquals(View.VISIBLE, section.getVisibility());
        App.click(more, R.id.more_button);
        assertEquals(View.GONE, section.getVisibility());
    }

    @Test
    public void webPageLoadsTheSiteUnderTheChosenBackground() {
        App.click(more, R.id.follow_web);
        Web_view page = App.next(Web_view.class).get();
        assertEquals("https://timer-maker.example", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The page uses the default background colour, style4, which launch stored.
        assertEquals(context.getColor(R.color.style4), ((ColorDrawable) page.findViewById(R.id.relativeLayout12).getBackground()).getColor());
    }
}
