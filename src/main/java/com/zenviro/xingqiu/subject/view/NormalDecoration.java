/*
 * Subclasses name each adapter position's group through getHeaderName, and the decoration compares
 * neighbours to find where groups start. getItemOffsets reserves header height above each group's
 * first item. onDrawOver then paints headers over the children: one over the topmost visible
 * child, pinned at the top and slid up as the next group arrives, and one in the gap above every
 * other visible group start.
 */
package com.zenviro.xingqiu.subject.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sticky section headers: a header row sits above the first item of each group (items whose
 * getHeaderName is equal), and the current group's header stays pinned at the top.
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {
    /**
     * Screen density from system resources, used to turn dp into pixels: at density 3, the header
     * is 96 px high and the text 42 px.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int headerHeight = (int) (32 * density);
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NormalDecoration() {
        bgPaint.setColor(Color.parseColor("#1D1D29"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
    }

    /**
     * Called for neighbouring positions on every layout and draw, so it should be cheap. Two nulls
     * compare equal and a null name draws as empty text.
     */
    public abstract String getHeaderName(int pos);

    private boolean isFirstInGroup(int pos) {
        // Position 0 always starts a group; after that, a name differing from the previous item's
        // does. Names A, A, B start groups at 0 and 2.
        return pos == 0 || !TextUtils.equals(getHeaderName(pos), getHeaderName(pos - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have NO_POSITION and get no offset.
        if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // Headers span the list's width inside its horizontal padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) continue;
            int bottom;
            // The topmost child always gets a header, whether or not it starts a group, because
            // its own group's header may have scrolled away.
            if (i == 0) {
                // The pinned header is pushed up by the next group's first item.
                bottom = headerHeight;
                int next = pos + 1;
                if (i + 1 < parent.getChildCount() && next < state.getItemCount() && isFirstInGroup(next)) {
                    // The next group's first child top, minus a header height, is where that
                    // group's header begins. With 96 px headers and that child's top at 150,
                    // bottom is 54, so the pinned header spans -42 to 54 and looks pushed up. Once
                    // that child is 192 px or lower, min keeps bottom at 96.
                    bottom = Math.min(headerHeight, parent.getChildAt(i + 1).getTop() - headerHeight);
                }
            } else if (isFirstInGroup(pos)) {
                // Other group starts draw in the gap reserved by getItemOffsets, directly above
                // the child.
                bottom = child.getTop();
            } else {
                continue;
            }
            drawHeader(c, left, right, bottom, getHeaderName(pos));
        }
    }

    private void drawHeader(Canvas c, int left, int right, int bottom, String name) {
        c.drawRect(left, bottom - headerHeight, right, bottom, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent from the band's middle
        // sets the baseline so the glyphs sit centred in the band.
        float y = bottom - headerHeight / 2f - (fm.ascent + fm.descent) / 2f;
        // Text is inset 16 dp from the left; a null name draws as empty instead of throwing.
        c.drawText(name == null ? "" : name, left + 16 * density, y, textPaint);
    }
}
