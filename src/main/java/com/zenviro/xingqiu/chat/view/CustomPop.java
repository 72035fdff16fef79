/*
 * Shows a row of white text items on a see-through black strip in a PopupWindow, centred just
 * above a target view. Callers add items with addItem and then call show; tapping an item runs its
 * listener and then dismisses the pop-up.
 */
package com.zenviro.xingqiu.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small dark pop-up of text items (e.g. copy / delete) shown above the target view.
 */
public class CustomPop {
    private final Context context;
    private final View target;
    private final PopupWindow popupWindow;
    private final LinearLayout itemLayout;
    /**
     * Read only inside addItem, so setItemWrapContent changes only the items added after it;
     * earlier items stay 60dp wide.
     */
    private boolean itemWrapContent;

    public CustomPop(Context context, View target, boolean outsideTouchable) {
        this.context = context;
        this.target = target;
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setBackgroundColor(Color.parseColor("#CC000000"));
        popupWindow = new PopupWindow(itemLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(outsideTouchable);
        // The background is transparent so only the strip's own colour shows; PopupWindow uses a
        // background when closing on outside touches.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setItemWrapContent() {
        itemWrapContent = true;
    }

    public void addItem(String text, final onSeparateItemClickListener listener) {
        TextView item = new TextView(context);
        int pad = dp(10);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
            }
        });
        itemLayout.addView(item, new LinearLayout.LayoutParams(
                itemWrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(60), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        // The strip is measured with UNSPECIFIED before showing because it has not been laid out
        // yet, and its size is needed to place it.
        itemLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        // Example: a target at x=100 that is 200px wide, with a 120px strip, gives x = 100 +
        // (200-120)/2 = 140, which centres the strip.
        int x = location[0] + (target.getWidth() - itemLayout.getMeasuredWidth()) / 2;
        // Puts the strip's bottom 4dp above the target's top; clamping at 0 keeps a target near
        // the top of the screen from pushing the strip off-screen.
        int y = location[1] - itemLayout.getMeasuredHeight() - dp(4);
        popupWindow.showAtLocation(target, Gravity.NO_GRAVITY, x, Math.max(y, 0));
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Converts dp to px with rounding: at density 2.75, dp(10) = (int)(27.5 + 0.5) = 28.
     */
    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface onSeparateItemClickListener {
        void onClick();
    }
}
