/*
 * A two-tab switcher: construction inflates view_mine_tablayout into this layout and binds its two
 * text views. Clicks on either tab go through onClick to selectTab. selectTab restyles both tabs
 * so that only the chosen one has the highlight background and text colour, then notifies the
 * listener set by setTabSelectedListener. selectTab can also be called directly, for example to
 * show the starting tab.
 */
package com.zenviro.xingqiu.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;

public class MineTablayout extends LinearLayout {
    View view;
    @BindView(R.id.chatTv)
    AppCompatTextView chatTv;
    @BindView(R.id.paintingTv)
    AppCompatTextView paintingTv;

    public void setTabSelectedListener(MineTablayout.OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    public MineTablayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public MineTablayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflating and binding happen during construction,
     * before selectTab can touch chatTv or paintingTv.
     */
    public MineTablayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    public void initView() {
        // With attachToRoot true, the layout is added as a child of this view and root is this
        // view, so ButterKnife finds both tab ids inside it.
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.view_mine_tablayout, this,true);
        ButterKnife.bind(this, root);
    }

    /**
     * 0 highlights chatTv and 1 highlights paintingTv; any other value leaves the styling
     * unchanged but is still passed to the listener.
     */
    public void selectTab(int tab) {
        switch(tab) {
            case 0:
                this.chatTv.setBackgroundResource(R.drawable.mine_tab_layout_bg);
                this.chatTv.setTextColor(Color.parseColor("#eaf0ff"));
                // Resource id 0 clears the background, so only the selected tab shows the
                // drawable.
                this.paintingTv.setBackgroundResource(0);
                this.paintingTv.setTextColor(Color.parseColor("#6f7b9b"));
                break;
            case 1:
                this.chatTv.setBackgroundResource(0);
                this.chatTv.setTextColor(Color.parseColor("#6f7b9b"));
                this.paintingTv.setBackgroundResource(R.drawable.mine_tab_layout_bg);
                this.paintingTv.setTextColor(Color.parseColor("#eaf0ff"));
        }

        // This fires even when the same tab is selected again, so receivers must handle repeated
        // positions.
        if (this.onTabSelectedListener != null) {
            this.onTabSelectedListener.onTabSelected(tab);
        }

    }

    /**
     * Both tabs share this handler, and the clicked view's id decides the tab index.
     */
    @OnClick({R.id.chatTv, R.id.paintingTv})
    public void onClick(View clicked) {
        int id = clicked.getId();
        if (id == R.id.chatTv) {
            this.selectTab(0);
        } else if (id == R.id.paintingTv) {
            this.selectTab(1);
        }

    }

    /**
     * Null until setTabSelectedListener is called, which is why selectTab checks it before use.
     */
    private MineTablayout.OnTabSelectedListener onTabSelectedListener;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
