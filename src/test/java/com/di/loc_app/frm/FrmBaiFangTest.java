/*
 * These tests cover the visit list on tab 1 of the main screen, backed by the test server's
 * "callon" records. Visits are loaded in pages of 10, newest first, and only for the user who
 * logged in. Scrolling to the last row loads the next page. Publishing a visit through AtyFaBu, or
 * pulling down, reloads from the first page. A page that arrives after the activity is destroyed
 * must be dropped without failing.
 */
package com.di.loc_app.frm;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.di.loc_app.AppTest;
import com.di.loc_app.R;
import com.di.loc_app.aty.AtyFaBu;
import com.di.loc_app.aty.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FrmBaiFangTest extends AppTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View page;
    private XRecyclerView rv;

    /**
     * The record goes straight into the server's store, bypassing the app, with a fixed address,
     * content and time. Only userid and customer vary between calls.
     */
    private static void visit(String userid, String customer) {
        Map<String, String> v = new HashMap<>();
        v.put("userid", userid);
        v.put("customer", customer);
        v.put("address", "海淀区");
        v.put("content", "回访");
        v.put("time", "2026-12-01 10:00");
        server.records("callon").add(v);
    }

    private String firstCustomer() {
        // This reads the customer name shown in the row the layout manager placed at position 0.
        return ((TextView) rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_customer)).getText().toString();
    }

    private void openTheTab(int count) {
        logIn("13800000001", "1", "1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        page = openTab(main, 1, FrmBaiFang.class);
        rv = (XRecyclerView) page.findViewById(R.id.rv);
        // The adapter's count is polled, because the first page arrives asynchronously after the
        // tab opens.
        waitFor(() -> rv.getAdapter().getItemCount() == count);
    }

    /**
     * A single gesture with a shared down time drags from y=50 through 300 to 400, a 350-pixel
     * pull down that XRecyclerView treats as a request to refresh.
     */
    private void pull() {
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    private AtyFaBu openFaBu() {
        click(page, R.id.iv_title_right);
        // Tapping the title's right icon starts AtyFaBu, which is then built from that intent.
        return launch(shadowOf(main).getNextStartedActivity());
    }

    /** Publishes a visit through "+" and AtyFaBu, as the user does. */
    private void publish(String customer, String address, String content) {
        AtyFaBu faBu = openFaBu();
        type(faBu, R.id.et_customer, customer);
        type(faBu, R.id.et_address, address);
        type(faBu, R.id.et_content, content);
        click(faBu.getWindow().getDecorView(), R.id.tv_confirm);
        // The form finishes only after the publish completes, so this wait covers the server round
        // trip.
        waitFor(faBu::isFinishing);
    }

    @Test
    public void listsPagesAndReloadsOnAPublishedVisitOrPull() {
        for (int i = 1; i <= 25; i++) visit("1", "客户" + i);
        visit("2", "别人的客户");
        // 25 records belong to user "1" and one to user "2". The first page holds 10 rows, the
        // newest being 客户25. Scrolling to index 9 loads 20 rows, and scrolling to 19 loads the
        // last 5, making 25; user "2"'s record never appears.
        openTheTab(10);
        assertEquals("客户25", firstCustomer());
        rv.smoothScrollToPosition(9);
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        rv.smoothScrollToPosition(19);
        waitFor(() -> rv.getAdapter().getItemCount() == 25);

        publish("新客户", "朝阳区建国路88号", "初次拜访");
        // A published visit resets the list to its first page, so the count falls back from 25 to
        // 10.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(0);
        waitFor(() -> !rv.canScrollVertically(-1));
        assertEquals("新客户", firstCustomer());

        // A record added behind the app's back appears only after the pull reloads the list.
        visit("1", "又一个客户");
        pull();
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && "又一个客户".equals(firstCustomer()));
    }

    @Test
    public void aPageThatComesAfterTheScreenIsGoneIsDropped() {
        for (int i = 1; i <= 12; i++) visit("1", "客户" + i);
        openTheTab(10);
        synchronized (server) { // the server answers once the screen is gone
            rv.smoothScrollToPosition(9);
            // One running OkHttp call shows the page-two request is in flight while the server is
            // held. The activity is then destroyed before the answer can arrive.
            waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 1);
            controller.destroy();
        }
        // The late answer is delivered after the synchronized block. The test passes as long as
        // handling it raises nothing.
        waitForAnswers();
    }

    @Test
    public void eachPublishedVisitShowsInAShortList() {
        openTheTab(0);
        AtyFaBu faBu = openFaBu();
        click(faBu.getWindow().getDecorView(), R.id.tv_confirm);
        // An empty form is refused with a toast, and nothing reaches the server.
        assertEquals("输入不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("callon").isEmpty());

        publish("华北公司", "朝阳区建国路88号", "洽谈年度合同");
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && "华北公司".equals(firstCustomer()));
        pull();
        waitForAnswers();
        // Pulling with a single stored visit still shows exactly one row, not a duplicate.
        assertEquals(1, rv.getAdapter().getItemCount());
        publish("东方电子", "海淀区中关村大街1号", "回访售后问题");
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && "东方电子".equals(firstCustomer()));
        // Index 0 is the first visit published, and it stores the logged-in user id "1" and a time
        // that the form never asked for.
        Map<String, String> stored = server.records("callon").get(0);
        assertEquals("1", stored.get("userid"));
        assertEquals("洽谈年度合同", stored.get("content"));
        assertTrue(stored.containsKey("time"));
    }
}
