// Stand-in for the codbking date picker's DatePickDialog: a dialog with year, month, day, hour
// and minute wheels (years within the limit around this year), showing the pick in the message
// format and handing the chosen Date to OnSureLisener on "确定".
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickDialog extends Dialog {
    private int yearLimit = 10;
    private CharSequence title = "";
    private DateType type = DateType.TYPE_YMDHM;
    private String messageFormat = "yyyy-MM-dd HH:mm";
    private OnSureLisener onSureLisener;
    private final Calendar selected = Calendar.getInstance();
    private TextView messageView;
    private NumberPicker dayPicker;

    public DatePickDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    /**
     * The listener is dropped in this stub, so no onChanged call ever arrives as the wheels turn,
     * unlike the codbking library, which reports the picked date through OnChangeLisener while the
     * user scrolls.
     */
    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        Context ctx = getContext();
        int pad = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(ctx);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        messageView = new TextView(ctx);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);

        LinearLayout wheels = new LinearLayout(ctx);
        wheels.setGravity(Gravity.CENTER);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        wheels.addView(picker(Calendar.YEAR, thisYear - yearLimit, thisYear + yearLimit, 0));
        wheels.addView(picker(Calendar.MONTH, 1, 12, 1));
        dayPicker = picker(Calendar.DAY_OF_MONTH, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), 0);
        wheels.addView(dayPicker);
        if (type == DateType.TYPE_YMDHM) {
            wheels.addView(picker(Calendar.HOUR_OF_DAY, 0, 23, 0));
            wheels.addView(picker(Calendar.MINUTE, 0, 59, 0));
        }
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(ctx);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button sure = new Button(ctx);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureLisener != null) {
                    onSureLisener.onSure(selected.getTime());
                }
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(sure);
        root.addView(buttons);
        setContentView(root);
        showMessage();
    }

    private NumberPicker picker(final int field, int min, int max, final int offset) {
        final NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.min(max, Math.max(min, selected.get(field) + offset)));
        selected.set(field, picker.getValue() - offset);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(field, newVal - offset);
                    int maxDay = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
                    dayPicker.setMaxValue(maxDay);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), maxDay));
                } else {
                    selected.set(field, newVal - offset);
                }
                showMessage();
            }
        });
        return picker;
    }

    private void showMessage() {
        messageView.setText(new SimpleDateFormat(messageFormat).format(selected.getTime()));
    }
}
