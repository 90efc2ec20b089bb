/*
 * Tests the daily-affairs tab of MainActivity under Robolectric. Before each test the user logs
 * in, MainActivity starts, and tab 2's entry list is found. Each test clicks an entry row and
 * launches the screen from the recorded intent. It fills that screen by typing, through the
 * date-time dialog, or by picking from the name popup, then reads the toast, the computed hours or
 * the test server's records of that kind. NetConfig's static URLs are pointed at local port 1
 * inside try/finally to test the failure paths, and are put back afterwards for the other tests.
 */
package com.di.loc_app.frm;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.di.loc_app.AppTest;
import com.di.loc_app.R;
import com.di.loc_app.aty.Aty_Loc_Service;
import com.di.loc_app.aty.MainActivity;
import com.di.loc_app.aty.aty_ri_chang.AtyBuQian;
import com.di.loc_app.aty.aty_ri_chang.AtyChiDao;
import com.di.loc_app.aty.aty_ri_chang.AtyJiaBan;
import com.di.loc_app.aty.aty_ri_chang.AtyQingJia;
import com.di.loc_app.aty.aty_ri_chang.AtyTiaoXiu;
import com.di.loc_app.aty.aty_ri_chang.AtyWaiChu;
import com.di.loc_app.aty.location.Aty_loc_Custom;
import com.di.loc_app.com.NetConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FrmRiChangTest extends AppTest {

    /**
     * Screens in the order the tab lists its entries: index i is the screen that entry i must
     * start, and the length is the expected number of entries.
     */
    private static final Class[] screens = {AtyQingJia.class, AtyTiaoXiu.class, AtyJiaBan.class, AtyWaiChu.class,
            AtyBuQian.class, AtyChiDao.class, Aty_Loc_Service.class, Aty_loc_Custom.class};
    /**
     * Built fresh for each test; open reads the intents that this activity recorded.
     */
    private MainActivity main;
    private LinearLayout entries;

    @Before
    public void openTheTab() {
        logIn("13800000002", "3", "2");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The children of ll_entries in the fragment shown for tab index 2 are the clickable entry
        // rows that open and eachEntryOpensItsScreen use by index.
        entries = (LinearLayout) openTab(main, 2, FrmRiChang.class).findViewById(R.id.ll_entries);
    }

    /** Opens the screen of entry i, and waits for the work times and names that it asks for. */
    private <T extends Activity> T open(int i) {
        entries.getChildAt(i).performClick();
        // Under Robolectric the click only records the intent. launch builds the screen from it,
        // so the intent must be taken before the next click.
        T screen = launch(shadowOf(main).getNextStartedActivity());
        waitForAnswers();
        return screen;
    }

    /**
     * The click opens an AlertDialog. The date is set to December 2026 because DatePicker counts
     * months from 0 (11 is December), and the positive button writes the chosen value into the
     * field.
     */
    private static void pick(Activity screen, int field, int day, int hour, int minute) {
        click(screen.getWindow().getDecorView(), field);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2026, 11, day);
        ((TimePicker) dialog.findViewById(R.id.timer_picker)).setHour(hour);
        ((TimePicker) dialog.findViewById(R.id.timer_picker)).setMinute(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /**
     * EditText extends TextView, so this reads typed fields and labels alike.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks name i from the arranger popup; returns how many names it listed. */
    private static int pickName(Activity screen, int i) {
        click(screen.getWindow().getDecorView(), R.id.et_an_pai);
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        RecyclerView names = (RecyclerView) popup.getContentView().findViewById(R.id.rv_select_name);
        // The popup's list is measured and laid out by hand to 400 by 1000 pixels so that view
        // holders exist for findViewHolderForAdapterPosition.
        names.measure(0, 0);
        names.layout(0, 0, 400, 1000);
        int count = names.getAdapter().getItemCount();
        // If i is past the end, as with an empty list, nothing is clicked and only the count is
        // returned; that is how the no-names test checks for 0.
        if (i < count) {
            names.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Waiting for the popup to close makes sure the pick has finished before the caller
            // reads et_an_pai.
            waitFor(() -> !popup.isShowing());
        }
        return count;
    }

    private static Map<String, String> submitted(Activity screen, String kind) {
        click(screen.getWindow().getDecorView(), R.id.tv_confirm);
        // The wait is for exactly one record, so a test can submit each kind only once.
        waitFor(() -> server.records(kind).size() == 1);
        return server.records(kind).get(0);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        // A row added to the layout needs its screen added to the array at the same index.
        assertEquals(screens.length, entries.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            // Only the class of the started intent is checked; these screens are not launched.
            entries.getChildAt(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void leaveIsComputedAndSubmitted() {
        AtyQingJia qingJia = open(0);
        // Validation comes in order: with nothing filled in, the type is asked for first.
        click(qingJia.getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals("请选择请假类型！", ShadowToast.getTextOfLatestToast());
        // Once rb_shi_jia is checked, the empty time is the next thing reported.
        click(qingJia.getWindow().getDecorView(), R.id.rb_shi_jia);
        click(qingJia.getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals("请假时间不能为空！", ShadowToast.getTextOfLatestToast());

        // Both times fall on the 18th: 10:00 to 15:20 is 5 h 20 min, less the hour's lunch gives 4
        // h 20 min, which the screen shows as 4.5.
        pick(qingJia, R.id.et_time_qing_jia, 18, 10, 0);
        pick(qingJia, R.id.et_time_jie_shu, 18, 15, 20);
        assertEquals("2026年12月18日 10:00", text(qingJia, R.id.et_time_qing_jia));
        assertEquals("4.5", text(qingJia, R.id.et_shi_chang));
        // Moving the end to the next day: 10:00 to 18:00 on the 18th is 7 h, and 9:00 to 15:20 on
        // the 19th is 5 h 20 min, so 12 h 20 min is shown as 12.5.
        pick(qingJia, R.id.et_time_jie_shu, 19, 15, 20);
        assertEquals("12.5", text(qingJia, R.id.et_shi_chang));

        // The popup lists 3 names from the server; index 1 writes 王五 into et_an_pai.
        assertEquals(3, pickName(qingJia, 1));
        assertEquals("王五", text(qingJia, R.id.et_an_pai));

        type(qingJia, R.id.et_yuan_yin, "看病");
        Map<String, String> leave = submitted(qingJia, "qingjia");
        assertEquals("13800000002", leave.get("username"));
        // rb_shi_jia is sent as type 0.
        assertEquals("0", leave.get("qingjiatype"));
        assertEquals("12.5", leave.get("qingjiahours"));
        assertEquals("看病", leave.get("qingjiacause"));
        assertEquals("4", leave.get("status"));
        // The manager is sent as 13800000003 although the field shows 王五. The overtime form below
        // sends its typed text unchanged.
        assertEquals("13800000003", leave.get("manager"));
    }

    @Test
    public void hoursFollowTheWorkTimes() {
        AtyQingJia qingJia = open(0);
        String[][] cases = {
                {"2026年12月18日 08:00", "2026年12月18日 11:00", "2.0"},   // before work counts from its start
                {"2026年12月18日 12:10", "2026年12月18日 14:00", "1.0"},   // lunch is not counted
                {"2026年12月18日 09:45", "2026年12月18日 18:30", "7.5"},   // after work is not counted
                {"2026年12月18日 18:30", "2026年12月18日 19:00", "0.0"},   // wholly after work
                {"2026年12月18日 10:00", "2026年12月20日 10:00", "16.0"},  // whole days count 8 hours each
                {"2026年12月18日 15:00", "2026年12月18日 10:00", ""},      // end before start
        };
        for (String[] c : cases) {
            // The end is cleared before each new start, so that the hours for each case come only
            // from that case's own two times.
            type(qingJia, R.id.et_time_jie_shu, "");
            type(qingJia, R.id.et_time_qing_jia, c[0]);
            type(qingJia, R.id.et_time_jie_shu, c[1]);
            // The message names the failing pair of times.
            assertEquals(c[0] + " - " + c[1], c[2], text(qingJia, R.id.et_shi_chang));
        }
        // Read after the loop, this toast comes from the last case, where the end is before the
        // start and the hours stay empty.
        assertEquals("时间选择错误！", ShadowToast.getTextOfLatestToast());
    }

    /** The four forms with hours: start and stop fields, and the type that the form asks for first. */
    private static final int[][] hourForms = {{R.id.et_time_qing_jia, R.id.et_time_jie_shu, R.id.rb_shi_jia},
            {R.id.et_time_qing_jia, R.id.et_time_jie_shu, 0}, {R.id.et_time_start, R.id.et_time_stop, R.id.rb_shang_ji_an_pai},
            {R.id.et_time_qing_jia, R.id.et_time_jie_shu, 0}};

    /**
     * Empty and 0.0 durations are both refused with this same toast.
     */
    private static void refusedAsTooShort(Activity form) {
        click(form.getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals("请假时间间隔太短了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spansOverNightCountBothDaysAndEmptyOrZeroSpansAreRefused() {
        // Index i is both the entry row and the hourForms row, so the first four entries must keep
        // this order.
        for (int i = 0; i < hourForms.length; i++) {
            Activity form = open(i);
            int start = hourForms[i][0], stop = hourForms[i][1];
            // A third value of 0 means the form has no type to choose before its times.
            if (hourForms[i][2] != 0) click(form.getWindow().getDecorView(), hourForms[i][2]);
            type(form, start, "2026年12月18日 15:00");
            type(form, stop, "2026年12月19日 10:00");
            assertEquals(i + "", "4.0", text(form, R.id.et_shi_chang));   // 15:00-18:00, then 9:00-10:00
            type(form, stop, "2026年12月19日 08:00");
            assertEquals(i + "", "3.0", text(form, R.id.et_shi_chang));   // before work counts nothing
            // Equal start and end give an empty duration, not 0.0.
            type(form, start, "2026年12月19日 08:00");
            assertEquals(i + "", "", text(form, R.id.et_shi_chang));
            refusedAsTooShort(form);
            // 07:00 to 08:00 lies wholly before work, so the span is positive but counts 0.0.
            type(form, start, "2026年12月19日 07:00");
            assertEquals(i + "", "0.0", text(form, R.id.et_shi_chang));
            refusedAsTooShort(form);
        }
        // None of the refusals above may have reached the server.
        assertTrue(server.records("qingjia").isEmpty() && server.records("tiaoxiu").isEmpty()
                && server.records("jiaban").isEmpty() && server.records("waichu").isEmpty());
    }

    @Test
    public void withoutWorkTimesOrNamesTheFormsStayUp() {
        // NetConfig's URL fields are static, so they are kept here and restored in finally;
        // otherwise later tests would run against the broken addresses.
        String times = NetConfig.url_get_shang_xia_ban_time, names = NetConfig.url_get_names;
        // Both URLs point at port 1 on the local host, so the work-time and name requests fail.
        NetConfig.url_get_shang_xia_ban_time = "http://127.0.0.1:1/Leave/echarts/findWorkTime";
        NetConfig.url_get_names = "http://127.0.0.1:1/Leave/user/findUser";
        try {
            for (int i = 0; i < hourForms.length; i++) {
                Activity form = open(i);
                type(form, hourForms[i][0], "2026年12月18日 10:00");
                type(form, hourForms[i][1], "2026年12月18日 15:00");
                // Without work times the hours stay empty instead of being computed.
                assertEquals("", text(form, R.id.et_shi_chang));
                // Only the first three forms are checked for an empty name list.
                if (i < 3) assertEquals(0, pickName(form, 0));
            }
        } finally {
            NetConfig.url_get_shang_xia_ban_time = times;
            NetConfig.url_get_names = names;
        }
    }

    @Test
    public void timeOffIsSubmitted() {
        AtyTiaoXiu tiaoXiu = open(1);
        type(tiaoXiu, R.id.et_time_qing_jia, "2026年12月18日 09:00");
        type(tiaoXiu, R.id.et_time_jie_shu, "2026年12月18日 12:00");
        pickName(tiaoXiu, 0);
        type(tiaoXiu, R.id.et_yuan_yin, "加班调休");
        Map<String, String> off = submitted(tiaoXiu, "tiaoxiu");
        // Picking index 0 sends the logged-in number as the manager.
        assertEquals("13800000002", off.get("manager"));
        assertEquals("2026年12月18日 09:00", off.get("begintime"));
        // The submitted hours are compared with whatever the screen shows, not with a fixed value.
        assertEquals(text(tiaoXiu, R.id.et_shi_chang), off.get("tiaoxiuhours"));
        assertEquals("加班调休", off.get("tiaoxiucause"));
        assertEquals("5", off.get("status"));
    }

    @Test
    public void overtimeIsSubmitted() {
        AtyJiaBan jiaBan = open(2);
        // This overtime type is sent as jiabantype 2.
        click(jiaBan.getWindow().getDecorView(), R.id.rb_shang_ji_an_pai);
        type(jiaBan, R.id.et_time_start, "2026年12月19日 09:00");
        type(jiaBan, R.id.et_time_stop, "2026年12月19日 18:00");
        type(jiaBan, R.id.et_yuan_yin, "上线");
        type(jiaBan, R.id.et_yu_qi, "完成上线");
        type(jiaBan, R.id.et_an_pai, "王五");
        type(jiaBan, R.id.et_bei_zhu, "周六");
        Map<String, String> overtime = submitted(jiaBan, "jiaban");
        assertEquals("2", overtime.get("jiabantype"));
        // 9:00 to 18:00 is 9 h, less the hour's lunch, which gives 8.0.
        assertEquals("8.0", overtime.get("jiabanhours"));
        assertEquals("完成上线", overtime.get("predict"));
        // The typed name is sent as it stands.
        assertEquals("王五", overtime.get("manager"));
        assertEquals("周六", overtime.get("note"));
    }

    @Test
    public void goingOutIsSubmitted() {
        AtyWaiChu waiChu = open(3);
        click(waiChu.getWindow().getDecorView(), R.id.tv_confirm);
        // The going-out form also reports an empty time with the leave-time message.
        assertEquals("请假时间不能为空！", ShadowToast.getTextOfLatestToast());
        type(waiChu, R.id.et_time_qing_jia, "2026年12月18日 13:00");
        type(waiChu, R.id.et_time_jie_shu, "2026年12月18日 15:00");
        type(waiChu, R.id.et_di_dian, "客户公司");
        type(waiChu, R.id.et_yuan_yin, "送货");
        Map<String, String> out = submitted(waiChu, "waichu");
        assertEquals("客户公司", out.get("waichuplace"));
        // 13:00 to 15:00 on one day gives 2.0.
        assertEquals("2.0", out.get("waichuhours"));
        assertEquals("送货", out.get("waichucause"));
    }

    @Test
    public void missedSignInIsSubmittedAndTheFormCleared() {
        AtyBuQian buQian = open(4);
        // An empty form is refused with a toast before any request is made.
        click(buQian.getWindow().getDecorView(), R.id.tv_login);
        assertEquals("输入不能为空！", ShadowToast.getTextOfLatestToast());
        click(buQian.getWindow().getDecorView(), R.id.rb_xia_ban);
        type(buQian, R.id.et_time_lou_qian, "2026年12月17日 18:00");
        type(buQian, R.id.et_content, "忘记打卡");
        String url = NetConfig.url_bu_qian;
        NetConfig.url_bu_qian = "http://127.0.0.1:1/Leave/manage/insBuqian";
        try {
            click(buQian.getWindow().getDecorView(), R.id.tv_login);
            // The failed request must have shown its toast before the URL is put back.
            waitFor(() -> "操作失败！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            NetConfig.url_bu_qian = url;
        }
        // The second submission succeeds. The wait needs both the record and the AlertDialog that
        // the screen then shows.
        click(buQian.getWindow().getDecorView(), R.id.tv_login);
        waitFor(() -> server.records("buqian").size() == 1 && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // rb_xia_ban is sent as buqiantype 2.
        assertEquals("2", server.records("buqian").get(0).get("buqiantype"));
        assertEquals("忘记打卡", server.records("buqian").get(0).get("buqiancause"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // Confirming the dialog empties both the content and the time fields.
        assertEquals("", text(buQian, R.id.et_content));
        assertEquals("", text(buQian, R.id.et_time_lou_qian));
    }

    @Test
    public void lateScreenShows() {
        AtyChiDao chiDao = open(5);
        // This test only checks that the screen comes up; nothing is entered.
        assertTrue(chiDao.getWindow().getDecorView().isShown());
    }
}
