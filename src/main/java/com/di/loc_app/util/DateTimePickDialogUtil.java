/*
 * Builds and shows a dialog with a date picker and a 24-hour time picker, both set to initDateTime
 * or to the current moment, and writes the chosen moment into the given EditText on confirm. The
 * text it writes follows TimesUtils.PICKER_FORMAT, so a field's earlier value can be passed back
 * in as initDateTime.
 */
package com.di.loc_app.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.di.loc_app.R;

import java.util.Calendar;

/**
 * A dialog with a date and a time picker that writes the choice into a field as
 * "yyyy年MM月dd日 HH:mm".
 */
public class DateTimePickDialogUtil {
    private final Activity activity;
    private final String initDateTime;

    public DateTimePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    public AlertDialog dateTimePicKDialog(final EditText inputDate) {
        final View layout = activity.getLayoutInflater().inflate(R.layout.common_datetime, null);
        final DatePicker datePicker = (DatePicker) layout.findViewById(R.id.date_picker);
        final TimePicker timePicker = (TimePicker) layout.findViewById(R.id.timer_picker);
        timePicker.setIs24HourView(true);
        Calendar calendar = Calendar.getInstance();
        // Null or empty keeps the current time; a string that does not parse gives 0 from
        // getLongTime, which sets the pickers to the epoch instant in the local zone.
        if (initDateTime != null && !initDateTime.equals("")) {
            calendar.setTimeInMillis(TimesUtils.getLongTime(initDateTime));
        }
        // Calendar and DatePicker both count months from 0, so no shift is needed here; with a
        // null listener, changes are read only on confirm.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("设置时间")
                .setView(layout)
                .setPositiveButton("确  定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getMonth is 0-based, hence the +1, and %02d pads single digits, so month
                        // index 2 prints as 03 and hour 8 with minute 7 as 08:07.
                        inputDate.setText(String.format("%d年%02d月%02d日 %02d:%02d", datePicker.getYear(),
                                datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute()));
                    }
                })
                .setNegativeButton("取  消", null)
                .create();
        dialog.show();
        return dialog;
    }
}
