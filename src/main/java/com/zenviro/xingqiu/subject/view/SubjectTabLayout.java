/*
 * A horizontal bar that inflates view_subject_bar into itself and has ButterKnife bind four image
 * views and two clickable areas. Clicking an area calls selectTab with index 0 or 1, which
 * switches the selected and unselected artwork, shows the indicator for the chosen tab and then
 * reports the index to the listener. Index 2 clears both selections and can only be reached by
 * calling selectTab directly.
 */
package com.zenviro.xingqiu.subject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;

public class SubjectTabLayout extends LinearLayout {

    @BindView(R.id.specialSubjectIv)
    AppCompatImageView specialSubjectIv;
    @BindView(R.id.videoIv)
    AppCompatImageView videoIv;
    @BindView(R.id.ivIv)
    AppCompatImageView ivIv;
    @BindView(R.id.ivIv_Two)
    AppCompatImageView ivIv_Two;

    /**
     * Optional; when it is null, selectTab still updates the images but reports nothing.
     */
    private OnTabSelectedListener onTabSelectedListener;

    public void setTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * All constructors chain to the three-argument form, so initView runs exactly once however the
     * bar is created.
     */
    public SubjectTabLayout(Context context) {
        this(context, null);
    }

    public SubjectTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubjectTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_subject_bar, this, true);
        // Binding has to follow inflation because the bound views live in the inflated layout;
        // until then the four image fields are null.
        ButterKnife.bind(this, root);
    }

    public void selectTab(int index) {
        // Example: selectTab(1) shows subject_two_true, hides ivIv and shows ivIv_Two; an index
        // outside 0 to 2 changes no images but is still passed to the listener.
        switch (index) {
            case 0:
                specialSubjectIv.setImageResource(R.mipmap.subject_one_ture);
                videoIv.setImageResource(R.mipmap.subject_two_false);
                ivIv.setVisibility(VISIBLE);
                ivIv_Two.setVisibility(INVISIBLE);
                break;
            case 1:
                specialSubjectIv.setImageResource(R.mipmap.subject_one_false);
                videoIv.setImageResource(R.mipmap.subject_two_true);
                ivIv.setVisibility(INVISIBLE);
                ivIv_Two.setVisibility(VISIBLE);
                break;
            case 2:
                specialSubjectIv.setImageResource(R.mipmap.subject_one_false);
                videoIv.setImageResource(R.mipmap.subject_two_false);
                ivIv.setVisibility(INVISIBLE);
                ivIv_Two.setVisibility(INVISIBLE);
                break;
        }
        // The listener fires after the images change, so it sees the updated state.
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(index);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int currentIndex);
    }

    /**
     * Only two areas are bound, so a click can select index 0 or 1 only.
     */
    @OnClick({R.id.specialSubjectLinear, R.id.videoLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.specialSubjectLinear:
                selectTab(0);
                break;
            case R.id.videoLinear:
                selectTab(1);
                break;
        }
    }
}
