/*
 * These tests cover the main screen's four-tab bar, its ViewPager and the location listener it
 * keeps. Tapping a tab selects the matching page, lights only that tab's top icon and makes only
 * the visible fragment report a true user-visible hint. However the tabs are switched, exactly one
 * GPS listener is registered, and none remains after the activity is destroyed.
 */
package com.di.loc_app.aty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.di.loc_app.AppTest;
import com.di.loc_app.R;
import com.di.loc_app.com.TabContent;
import com.di.loc_app.frm.FrmMe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /**
     * getCompoundDrawables returns left, top, right and bottom, so index 1 is the top icon.
     * Robolectric records the resource id each drawable was created from, so icons are compared as
     * ids from TabContent's arrays.
     */
    private static int topIcon(TextView tab) {
        Drawable top = tab.getCompoundDrawables()[1];
        return shadowOf(top).getCreatedFromResId();
    }

    @Test
    public void tappingATabShowsItsPageAndHighlightsIt() {
        logIn("13800000001", "1", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager vp = (ViewPager) main.findViewById(R.id.vp);
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.ll_tabs);
        assertEquals(4, tabs.getChildCount());
        assertEquals("日常", ((TextView) tabs.getChildAt(2)).getText().toString());
        // On start, tab 0 shows its lit icon.
        assertEquals(TabContent.getTabsImgLight()[0], topIcon((TextView) tabs.getChildAt(0)));

        tabs.getChildAt(3).performClick();
        // The condition is already true, so this call only gives pending work a chance to settle
        // before the checks.
        waitFor(() -> true);
        assertEquals(3, vp.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            // After tapping tab 3, only index 3 expects the lit icon and every other index expects
            // the plain one.
            int expected = i == 3 ? TabContent.getTabsImgLight()[i] : TabContent.getTabsImg()[i];
            assertEquals(expected, topIcon((TextView) tabs.getChildAt(i)));
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the FrmMe fragment, the page behind tab 3, may report itself visible to the
            // user.
            assertEquals(f instanceof FrmMe, f.getUserVisibleHint());
        }
    }

    @Test
    public void oneLocationListenerWhateverTheTabsAndNoneAfterwards() {
        logIn("13800000001", "1", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout tabs = (LinearLayout) controller.get().findViewById(R.id.ll_tabs);
        // Every tab is visited and the loop returns to tab 0, so a listener added by any page
        // would show up in the count below.
        for (int tab : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(tab).performClick();
            waitFor(() -> true);
        }
        ShadowLocationManager gps = shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE));
        assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // Going through pause, stop and destroy must remove the only listener.
        controller.pause().stop().destroy();
        assertEquals(0, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }
}
