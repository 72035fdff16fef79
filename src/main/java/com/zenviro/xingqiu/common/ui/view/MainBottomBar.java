/*
 * Bottom navigation bar with four tabs: chat, home, invitation and mine at indices 0 to 3,
 * inflated into the bar itself and bound with ButterKnife. Taps on the tab containers go through
 * onClick to selectTab. selectTab recolours every icon and label so only the chosen tab shows its
 * focus image and green text, then notifies the listener. selectTab can also be called directly to
 * set the starting tab. The listener fires either way, including for indices outside 0 to 3, which
 * leave the visuals unchanged.
 */
package com.zenviro.xingqiu.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;

public class MainBottomBar extends LinearLayout {

    /**
     * Icon and label pairs for each tab; linear and view get their backgrounds reset on every
     * selection.
     */
    @BindView(R.id.homeIv)
    AppCompatImageView homeIv;
    @BindView(R.id.mineIv)
    AppCompatImageView mineIv;
    @BindView(R.id.homeTv)
    AppCompatTextView homeTv;
    @BindView(R.id.mineTv)
    AppCompatTextView mineTv;
    @BindView(R.id.chatTv)
    AppCompatTextView chatTv;
    @BindView(R.id.chatIv)
    AppCompatImageView chatIv;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.invitationIv)
    AppCompatImageView invitationIv;
    @BindView(R.id.invitationTv)
    AppCompatTextView invitationTv;

    /**
     * Optional; selectTab skips the notification while this is null.
     */
    private OnTabSelectedListener onTabSelectedListener;


    @BindView(R.id.linearInvitation)
    LinearLayout linearInvitation;

    /**
     * tab选择事件
     */
    public interface OnTabSelectedListener {
        /**
         * @param position 0-3
         */
        void onTabSelected(int position);
    }

    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    public void setTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    public MainBottomBar(Context context) {
        // Chains to the three-argument constructor, so initView runs exactly once whichever
        // constructor is used.
        this(context, null);
    }

    public MainBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // With attachToRoot true, the layout's views are added under this LinearLayout and the
        // call returns the bar itself, which then serves as the binding root.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_mian_bottom_bar, this, true);
        ButterKnife.bind(this, inflate);
    }

    /**
     * Every case sets all four tabs, not just the new one, so the result does not depend on the
     * previous selection. For example, selectTab(2) gives invitation its focus icon and green
     * #57be6a text and resets chat, home and mine to grey #d2d2d2. The bar and divider backgrounds
     * get the same colours in every case.
     */
    public void selectTab(int index) {
        switch (index) {
            case 3:
                chatIv.setImageResource(R.mipmap.downnav_tabicon_list_default);
                chatTv.setTextColor(Color.parseColor("#d2d2d2"));
                homeIv.setImageResource(R.mipmap.tba_home_false);
                homeTv.setTextColor(Color.parseColor("#d2d2d2"));
                invitationIv.setImageResource(R.mipmap.downnav_tabicon_assistant_default);
                invitationTv.setTextColor(Color.parseColor("#d2d2d2"));
                mineIv.setImageResource(R.mipmap.mineiv_true);
                mineTv.setTextColor(Color.parseColor("#57be6a"));
                linear.setBackgroundColor(Color.parseColor("#0F0F18"));
                view.setBackgroundColor(Color.parseColor("#14141E"));
                break;

            case 1:
                chatIv.setImageResource(R.mipmap.downnav_tabicon_list_default);
                chatTv.setTextColor(Color.parseColor("#d2d2d2"));
                homeIv.setImageResource(R.mipmap.tba_home_true);
                homeTv.setTextColor(Color.parseColor("#57be6a"));
                invitationIv.setImageResource(R.mipmap.downnav_tabicon_assistant_default);
                invitationTv.setTextColor(Color.parseColor("#d2d2d2"));
                mineIv.setImageResource(R.mipmap.mineiv_false);
                mineTv.setTextColor(Color.parseColor("#d2d2d2"));
                linear.setBackgroundColor(Color.parseColor("#0F0F18"));
                view.setBackgroundColor(Color.parseColor("#14141E"));
                break;

            case 2:
                chatIv.setImageResource(R.mipmap.downnav_tabicon_list_default);
                chatTv.setTextColor(Color.parseColor("#d2d2d2"));
                homeIv.setImageResource(R.mipmap.tba_home_false);
                homeTv.setTextColor(Color.parseColor("#d2d2d2"));
                invitationIv.setImageResource(R.mipmap.downnav_tabicon_assistant_focus);
                invitationTv.setTextColor(Color.parseColor("#57be6a"));
                mineIv.setImageResource(R.mipmap.mineiv_false);
                mineTv.setTextColor(Color.parseColor("#d2d2d2"));
                linear.setBackgroundColor(Color.parseColor("#0F0F18"));
                view.setBackgroundColor(Color.parseColor("#14141E"));
                break;

            case 0:
                chatIv.setImageResource(R.mipmap.downnav_tabicon_list_focus);
                chatTv.setTextColor(Color.parseColor("#57be6a"));
                homeIv.setImageResource(R.mipmap.tba_home_false);
                homeTv.setTextColor(Color.parseColor("#d2d2d2"));
                invitationIv.setImageResource(R.mipmap.downnav_tabicon_assistant_default);
                invitationTv.setTextColor(Color.parseColor("#d2d2d2"));
                mineIv.setImageResource(R.mipmap.mineiv_false);
                mineTv.setTextColor(Color.parseColor("#d2d2d2"));
                linear.setBackgroundColor(Color.parseColor("#0F0F18"));
                view.setBackgroundColor(Color.parseColor("#14141E"));
                break;

            // Indices outside 0 to 3 change nothing here but still reach the listener below.
            default:
                break;
        }
        // Fires on every call, even when the tab was already selected.
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(index);
        }
    }


    @OnClick({R.id.linearMine, R.id.linearHome,R.id.linearInvitation, R.id.chatLinear, R.id.relategame})
    public void onClick(View view) {
        // Maps each container to its tab index: chat 0, home 1, invitation 2, mine 3.
        switch (view.getId()) {
            case R.id.linearMine:  //我的界面
                selectTab(3);
                break;
            case R.id.linearInvitation:
                selectTab(2);
                break;
            case R.id.linearHome:
                selectTab(1);
                break;
            case R.id.chatLinear:  // 私信
                selectTab(0);
                break;
        }
    }

}
