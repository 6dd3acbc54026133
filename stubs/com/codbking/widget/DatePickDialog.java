// Stand-in for codbking DatePicker (not served here): only the members this app calls.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Year, month, day, hour and minute wheels with the picked time shown above them in the message
 * format; the OK button closes the dialog and hands the picked time to the OnSureLisener.
 * Years run from setMinYear years before to setMaxYear years after the start date's year;
 * setHours limits the hour wheel to the given hours.
 */
public class DatePickDialog extends Dialog {

    private final Calendar calendar = Calendar.getInstance();
    private String messageFormat = "yyyy-MM-dd HH:mm";
    private int minYear;
    private int maxYear;
    private Integer[] hours;
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;

    private TextView message;
    private NumberPicker year, month, day, hour, minute;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }

    /** TYPE_YMDHM, the only type here, picks all five fields. */
    public void setType(DateType type) {
    }

    public void setStartDate(Date startDate) {
        calendar.setTime(startDate);
    }

    public void setMessageFormat(String format) {
        this.messageFormat = format;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    public void setHours(Integer[] hours) {
        this.hours = hours;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int startYear = calendar.get(Calendar.YEAR);
        int firstYear = startYear - minYear; // the years offered: minYear back to maxYear ahead of the start
        int lastYear = startYear + maxYear;

        LinearLayout wheels = new LinearLayout(context);
        year = wheel(wheels, firstYear, lastYear, Math.max(firstYear, Math.min(lastYear, startYear)));
        month = wheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1);
        day = wheel(wheels, 1, 31, calendar.get(Calendar.DAY_OF_MONTH));
        if (hours != null && hours.length > 0) {
            String[] names = new String[hours.length];
            int start = 0;
            for (int i = 0; i < hours.length; i++) {
                names[i] = String.valueOf(hours[i]);
                if (hours[i] == calendar.get(Calendar.HOUR_OF_DAY)) {
                    start = i;
                }
            }
            hour = wheel(wheels, 0, hours.length - 1, start);
            hour.setDisplayedValues(names);
        } else {
            hour = wheel(wheels, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        }
        minute = wheel(wheels, 0, 59, calendar.get(Calendar.MINUTE));

        message = new TextView(context);
        // There is only an OK button in this stub, whereas the library's dialog also has a cancel
        // button next to its confirm button in the top bar.
        Button sure = new Button(context);
        sure.setText(android.R.string.ok);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSureLisener != null) {
                    onSureLisener.onSure(picked());
                }
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(message);
        content.addView(wheels);
        content.addView(sure);
        setContentView(content);
        changed();
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value) {
        // Platform NumberPicker wheels are used here in place of the library's own wheel views, so
        // the dialog looks and scrolls differently.
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                changed();
                if (onChangeLisener != null) {
                    onChangeLisener.onChanged(picked());
                }
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Keeps the day wheel within the picked month and shows the picked time. */
    private void changed() {
        Calendar month1 = Calendar.getInstance();
        month1.clear();
        month1.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(month1.getActualMaximum(Calendar.DAY_OF_MONTH));
        message.setText(new SimpleDateFormat(messageFormat).format(picked()));
    }

    private Date picked() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        int pickedHour = hours != null && hours.length > 0 ? hours[hour.getValue()] : hour.getValue();
        picked.set(year.getValue(), month.getValue() - 1, day.getValue(), pickedHour, minute.getValue());
        return picked.getTime();
    }
}
