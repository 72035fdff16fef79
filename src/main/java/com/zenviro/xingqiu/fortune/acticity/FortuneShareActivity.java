/*
 * Builds a fortune report card from event data, then shares it, saves it as a picture, or closes.
 * At startup the activity subscribes to events and puts a QR code for the stored link into the
 * card. A BitmapBean_Two event delivers the header picture, a title and the report. The title
 * selects the day, week, month or year section, and all of that section's fields are copied into
 * the views. The report's unlock flag then chooses between the real text and the lock overlays. On
 * each button click the share card is first rendered into the shared bitmap and image fields, and
 * the share or save action reads them.
 */
package com.zenviro.xingqiu.fortune.acticity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.common.core.utils.Toast1;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.CommonKt;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import com.zenviro.xingqiu.fortune.adapter.AddStarAdapter;
import com.zenviro.xingqiu.fortune.bean.AstroReportBean;
import com.zenviro.xingqiu.fortune.bean.BitmapBean_Two;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.permissionx.guolindev.PermissionX;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Share screen for a fortune report. It stores the report passed in by event and the last snapshot
 * of the share card between calls.
 */
public class FortuneShareActivity extends BaseAcitivity {


    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.yangliTv)
    AppCompatTextView yangliTv;
    @BindView(R.id.nongliTv)
    AppCompatTextView nongliTv;
    @BindView(R.id.handOverTv)
    AppCompatTextView handOverTv;
    @BindView(R.id.riseTv)
    AppCompatTextView riseTv;
    @BindView(R.id.comprehensiveRv)
    RecyclerView comprehensiveRv;
    @BindView(R.id.loveRv)
    RecyclerView loveRv;
    @BindView(R.id.causeRv)
    RecyclerView causeRv;
    @BindView(R.id.luckRv)
    RecyclerView luckRv;
    @BindView(R.id.luckTv)
    AppCompatTextView luckTv;
    @BindView(R.id.luckyValueTv)
    AppCompatTextView luckyValueTv;
    @BindView(R.id.customProgressBar)
    ProgressBar customProgressBar;
    @BindView(R.id.healthTv)
    AppCompatTextView healthTv;
    @BindView(R.id.scheduleTv)
    AppCompatTextView scheduleTv;
    @BindView(R.id.numberTv)
    AppCompatTextView numberTv;
    @BindView(R.id.colorTv)
    AppCompatTextView colorTv;
    @BindView(R.id.timeTv)
    AppCompatTextView timeTv;
    @BindView(R.id.positionTv)
    AppCompatTextView positionTv;
    @BindView(R.id.focusTv)
    AppCompatTextView focusTv;
    @BindView(R.id.comprehensiveTv)
    AppCompatTextView comprehensiveTv;
    @BindView(R.id.loveTv)
    AppCompatTextView loveTv;
    @BindView(R.id.causeTv)
    AppCompatTextView causeTv;
    @BindView(R.id.coinTv)
    AppCompatTextView coinTv;
    @BindView(R.id.mateLeftHead)
    YLCircleImageView mateLeftHead;
    @BindView(R.id.mateLinear)
    LinearLayout mateLinear;
    @BindView(R.id.mateTv)
    AppCompatTextView mateTv;
    @BindView(R.id.noteTv)
    AppCompatTextView noteTv;
    @BindView(R.id.riseRelate)
    RelativeLayout riseRelate;
    @BindView(R.id.handOverRelate)
    RelativeLayout handOverRelate;
    @BindView(R.id.scheduleRelate)
    RelativeLayout scheduleRelate;
    @BindView(R.id.numberRelate)
    RelativeLayout numberRelate;
    @BindView(R.id.colorRelate)
    RelativeLayout colorRelate;
    @BindView(R.id.timeRelate)
    RelativeLayout timeRelate;
    @BindView(R.id.positionRelate)
    RelativeLayout positionRelate;
    @BindView(R.id.focusRelate)
    RelativeLayout focusRelate;
    /**
     * Part of the lock layer: it is shown together with the *Relate and *Suo views while the
     * report is locked.
     */
    @BindView(R.id.focusBg_false)
    AppCompatImageView focusBgFalse;
    @BindView(R.id.comprehensiveRelate)
    RelativeLayout comprehensiveRelate;
    @BindView(R.id.causeRelate)
    RelativeLayout causeRelate;
    @BindView(R.id.coinRelate)
    RelativeLayout coinRelate;
    @BindView(R.id.loveRelate)
    RelativeLayout loveRelate;
    @BindView(R.id.mateRv)
    RecyclerView mateRv;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.relate6)
    LinearLayout relate6;
    @BindView(R.id.relate7)
    LinearLayout relate7;
    @BindView(R.id.relate8)
    LinearLayout relate8;
    @BindView(R.id.relate9)
    LinearLayout relate9;
    @BindView(R.id.relate10)
    LinearLayout relate10;
    @BindView(R.id.topImgIv)
    AppCompatImageView topImgIv;
    @BindView(R.id.comprehensive_iv)
    AppCompatImageView comprehensiveIv;
    @BindView(R.id.love_iv)
    AppCompatImageView loveIv;
    @BindView(R.id.cause_iv)
    AppCompatImageView causeIv;
    @BindView(R.id.coin_iv)
    AppCompatImageView coinIv;
    @BindView(R.id.focusIv)
    AppCompatImageView focusIv;
    /**
     * Root of the share card. Its rendered pixels become the bitmap that is shared or saved.
     */
    @BindView(R.id.ll_share)
    RelativeLayout llShare;

    /**
     * Receives the QR code drawn in onContentReady.
     */
    @BindView(R.id.iv_share_qr)
    ImageView ivShareQr;

    /**
     * Lock overlays for each text block. isSuoVisibility toggles them opposite to the matching
     * content views.
     */
    @BindView(R.id.causeSuo)
    AppCompatImageView causeSuo;
    @BindView(R.id.comprehensiveSuo)
    AppCompatImageView comprehensiveSuo;
    @BindView(R.id.coinSuo)
    AppCompatImageView coinSuo;
    @BindView(R.id.loveSuo)
    AppCompatImageView loveSuo;
    @BindView(R.id.mateSuoIv)
    AppCompatImageView mateSuoIv;
    @BindView(R.id.mateRightHead)
    YLCircleImageView mateRightHead;


    /**
     * Share payload built from the latest snapshot. It is replaced on every click.
     */
    private UMImage image;
    /**
     * Latest rendering of llShare. The gallery save reads it inside the permission callback, so it
     * must already be set by getview.
     */
    Bitmap bitmap;
    /**
     * Report from the last event. setData reads its unlock flag, so this field must be assigned
     * before initData runs.
     */
    private AstroReportBean astroReportBean;


    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_fortune_share;
    }

    /**
     * Handles the two share buttons, the exit button and the download button.
     */
    @OnClick({R.id.share_wechat, R.id.share_exit, R.id.share_friends, R.id.btn_img_down})
    public void onClick(View v) {
        // Takes a fresh snapshot before the switch, so both sharing and saving use the card as it
        // looks at click time. The exit button also triggers a snapshot before finishing.
        getview();
        switch (v.getId()) {
            case R.id.share_wechat:
            case R.id.share_friends:
                // Both share buttons take the same path and hand the snapshot image to the system
                // share helper.
                CommonKt.shareBySystem(this, image);
                break;
            case R.id.share_exit:
                finish();
                break;
            case R.id.btn_img_down:
                // Saving happens only in the permission result callback, using the PNG format at
                // quality 100 and the bitmap captured by getview above.
                PermissionX.init(this)
                        .permissions(com.common.core.ktx.CommonKt.getGalleryPermissions())
                        .request((allGranted, grantedList, deniedList) -> {
                            // The confirmation toast appears only when every requested permission
                            // is granted and the picture was saved. Otherwise there is no message.
                            if (allGranted) {
                                if (com.common.core.ktx.CommonKt.save2Gallery(bitmap, Bitmap.CompressFormat.PNG, 100) != null) {
                                    Toast1.show("已保存到手机！");
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Runs once the content view is ready: it registers this activity on the event bus and fills
     * in the QR code.
     */
    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Registration lets GetBitMap receive the BitmapBean_Two event that carries the report.
        EventBusUtils.register(FortuneShareActivity.this);
        // Reads the link saved in shared preferences under the key "copy_url" and encodes it as a
        // QR bitmap, passing 500 to the drawing helper.
        String url = SPUtils.getInstance().getString("copy_url");
        Bitmap qrCode = CommonKt.drawQrCode(url, 500);
        ivShareQr.setImageBitmap(qrCode);
    }

    /**
     * Event bus subscriber delivered on the main thread, which the view updates below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetBitMap(BitmapBean_Two bean_two) {
        Bitmap mTopBitmap = bean_two.getTopBitmap();
        // Stored first because initData, through setData, reads this field to decide the lock
        // state.
        astroReportBean = bean_two.getAstroReportBean();
        initData(bean_two.getTitle(), bean_two.getAstroReportBean());
        // Shows the event's header bitmap through Glide in the top image view.
        Glide.with(FortuneShareActivity.this).load(mTopBitmap).into(topImgIv);
    }


    // Shows the star rating as a fixed, non-scrollable horizontal row
    private void initRecycler(RecyclerView ChartView, int score) {
        // Anonymous manager that refuses horizontal scrolling, so the stars stay as a fixed row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(FortuneShareActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        ChartView.setLayoutManager(layoutManager);
        // A new manager and adapter are created on every call, so calling again for the same list
        // replaces its previous star row.
        AddStarAdapter starAdapter = new AddStarAdapter(FortuneShareActivity.this, score);
        ChartView.setAdapter(starAdapter);
    }


    /**
     * Selects the report section that matches the title and passes its 25 fields to setData in a
     * fixed order. The title must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private void initData(String title, AstroReportBean astroReportBean) {
        titleTv.setText("" + title);
        // -1 is the fallback: a title outside the four known strings matches no case below. Only
        // the title text is then shown, and the rest of the card is left untouched.
        int day = -1;
        // Maps the title to a section: today gives 0, week gives 1, month gives 2 and year gives
        // 3.
        switch (title) {
            case "今日运势":
                day = 0;
                break;
            case "一周运势":
                day = 1;
                break;
            case "本月运势":
                day = 2;
                break;
            case "今年运势":
                day = 3;
                break;
        }
        switch (day) {
            case 0:
                AstroReportBean.DataBean.DayBean dayBean = astroReportBean.getData().getDay();
                String sj_iys_day_nongli = dayBean.getYangli();
                String nongli_day = dayBean.getNongli();
                // The variable named qiyun holds the getJiaoyun value, and the one named jiaoyun
                // holds getQiyun. setData shows the first in handOverTv and the second in riseTv.
                String sj_iys_day_qiyun = dayBean.getJiaoyun();
                // Concatenating with "" turns the result into a String. A null value would become
                // the text "null".
                String sj_iys_day_jiaoyun = "" + dayBean.getQiyun();
                int zhonghe_day = dayBean.getSummary_star();
                int qinggan_day = dayBean.getLove_star();
                int shiye_day = dayBean.getWork_star();
                int caiyun_day = dayBean.getMoney_star();
                int sj_iys_day_yunshi = dayBean.getFate_score();
                int sj_iys_day_jiankang = dayBean.getHealth_score();
                String sj_iys_day_xingxing = dayBean.getMatch_astro();
                String sj_iys_day_shuzi = dayBean.getLucky_num();
                String sj_iys_day_yanse = dayBean.getLucky_color();
                String sj_iys_day_shishi = dayBean.getLucky_time();
                String sj_iys_day_fangwei = dayBean.getLucky_direction();
                String sj_iys_day_bigyu = dayBean.getDay_notice();
                String sj_iys_day_zontihuoyun = dayBean.getGeneral_txt();
                String sj_iys_day_qinggan = dayBean.getLove_txt();
                String sj_iys_day_shiye = dayBean.getWork_txt();
                String sj_iys_day_caiyun = dayBean.getMoney_txt();
                String detail_home_day_left_img = dayBean.getAstro_avatar();
                String charge_right_head_day = dayBean.getMatch_astro_avatar();
                int match_score_day = dayBean.getMatch_score();
                String detail_home_day_content = dayBean.getAnalysis();
                String note_day = dayBean.getNote();
                setData(sj_iys_day_nongli, nongli_day, sj_iys_day_qiyun, sj_iys_day_jiaoyun,
                        zhonghe_day, qinggan_day, shiye_day, caiyun_day, sj_iys_day_yunshi,
                        sj_iys_day_jiankang, sj_iys_day_xingxing, sj_iys_day_shuzi, sj_iys_day_yanse,
                        sj_iys_day_shishi, sj_iys_day_fangwei, sj_iys_day_bigyu, sj_iys_day_zontihuoyun,
                        sj_iys_day_qinggan, sj_iys_day_shiye, sj_iys_day_caiyun, detail_home_day_left_img,
                        charge_right_head_day, match_score_day, detail_home_day_content, note_day);
                break;
            case 1:
                AstroReportBean.DataBean.WeekBean weekBean = astroReportBean.getData().getWeek();
                String sj_iys_wr_nongli = weekBean.getYangli();
                String nongli_wr = weekBean.getNongli();
                String sj_iys_wr_qiyun = weekBean.getJiaoyun();
                String sj_iys_wr_jiaoyun = weekBean.getQiyun();
                int zhonghe_wr = weekBean.getSummary_star();
                int qinggan_wr = weekBean.getLove_star();
                int shiye_wr = weekBean.getWork_star();
                int caiyun_wr = weekBean.getMoney_star();
                int sj_iys_wr_yunshi = weekBean.getFate_score();
                int sj_iys_wr_jiankang = weekBean.getHealth_score();
                String sj_iys_wr_xingxing = weekBean.getMatch_astro();
                String sj_iys_wr_shuzi = weekBean.getLucky_num();
                String sj_iys_wr_yanse = weekBean.getLucky_color();
                String sj_iys_wr_shishi = weekBean.getLucky_time();
                String sj_iys_wr_fangwei = weekBean.getLucky_direction();
                String sj_iys_wr_bigyu = weekBean.getDay_notice();
                String sj_iys_wr_zontihuoyun = weekBean.getGeneral_txt();
                String sj_iys_wr_qinggan = weekBean.getLove_txt();
                String sj_iys_wr_shiye = weekBean.getWork_txt();
                String sj_iys_wr_caiyun = weekBean.getMoney_txt();
                String detail_home_wr_left_img = weekBean.getAstro_avatar();
                String charge_right_head_wr = weekBean.getMatch_astro_avatar();
                int match_score_wr = weekBean.getMatch_score();
                String detail_home_wr_content = weekBean.getAnalysis();
                String note_wr = weekBean.getNote();
                setData(sj_iys_wr_nongli, nongli_wr, sj_iys_wr_qiyun, sj_iys_wr_jiaoyun,
                        zhonghe_wr, qinggan_wr, shiye_wr, caiyun_wr, sj_iys_wr_yunshi,
                        sj_iys_wr_jiankang, sj_iys_wr_xingxing, sj_iys_wr_shuzi, sj_iys_wr_yanse,
                        sj_iys_wr_shishi, sj_iys_wr_fangwei, sj_iys_wr_bigyu, sj_iys_wr_zontihuoyun,
                        sj_iys_wr_qinggan, sj_iys_wr_shiye, sj_iys_wr_caiyun, detail_home_wr_left_img,
                        charge_right_head_wr, match_score_wr, detail_home_wr_content, note_wr);
                break;
            case 2:
                AstroReportBean.DataBean.MonthBean monthBean = astroReportBean.getData().getMonth();
                String sj_iys_month_nongli = monthBean.getYangli();
                String nongli_month = monthBean.getNongli();
                String sj_iys_month_qiyun = monthBean.getJiaoyun();
                String sj_iys_month_jiaoyun = monthBean.getQiyun();
                int zhonghe_month = monthBean.getSummary_star();
                int qinggan_month = monthBean.getLove_star();
                int shiye_month = monthBean.getWork_star();
                int caiyun_month = monthBean.getMoney_star();
                int sj_iys_month_yunshi = monthBean.getFate_score();
                int sj_iys_month_jiankang = monthBean.getHealth_score();
                String sj_iys_month_xingxing = monthBean.getMatch_astro();
                String sj_iys_month_shuzi = monthBean.getLucky_num();
                String sj_iys_month_yanse = monthBean.getLucky_color();
                String sj_iys_month_shishi = monthBean.getLucky_time();
                String sj_iys_month_fangwei = monthBean.getLucky_direction();
                String sj_iys_month_bigyu = monthBean.getDay_notice();
                String sj_iys_month_zontihuoyun = monthBean.getGeneral_txt();
                String sj_iys_month_qinggan = monthBean.getLove_txt();
                String sj_iys_month_shiye = monthBean.getWork_txt();
                String sj_iys_month_caiyun = monthBean.getMoney_txt();
                String detail_home_month_left_img = monthBean.getAstro_avatar();
                String charge_right_head_month = monthBean.getMatch_astro_avatar();
                int match_score_month = monthBean.getMatch_score();
                String detail_home_month_content = monthBean.getAnalysis();
                String note_month = monthBean.getNote();
                setData(sj_iys_month_nongli, nongli_month, sj_iys_month_qiyun, sj_iys_month_jiaoyun,
                        zhonghe_month, qinggan_month, shiye_month, caiyun_month, sj_iys_month_yunshi,
                        sj_iys_month_jiankang, sj_iys_month_xingxing, sj_iys_month_shuzi, sj_iys_month_yanse,
                        sj_iys_month_shishi, sj_iys_month_fangwei, sj_iys_month_bigyu, sj_iys_month_zontihuoyun,
                        sj_iys_month_qinggan, sj_iys_month_shiye, sj_iys_month_caiyun, detail_home_month_left_img,
                        charge_right_head_month, match_score_month, detail_home_month_content, note_month);
                break;
            case 3:
                AstroReportBean.DataBean.YearBean yearBean = astroReportBean.getData().getYear();
                String sj_iys_year_nongli = yearBean.getYangli();
                String nongli_year = yearBean.getNongli();
                String sj_iys_year_qiyun = yearBean.getJiaoyun();
                // Same String conversion as in the day branch.
                String sj_iys_year_jiaoyun = yearBean.getQiyun() + "";
                int zhonghe_year = yearBean.getSummary_star();
                int qinggan_year = yearBean.getLove_star();
                int shiye_year = yearBean.getWork_star();
                int caiyun_year = yearBean.getMoney_star();
                int sj_iys_year_yunshi = yearBean.getFate_score();
                int sj_iys_year_jiankang = yearBean.getHealth_score();
                String sj_iys_year_xingxing = yearBean.getMatch_astro();
                // The year section supplies no lucky number, color, time or direction. Passing
                // empty strings makes setData hide rows relate7 to relate10.
                String sj_iys_year_shuzi = "";
                String sj_iys_year_yanse = "";
                String sj_iys_year_shishi = "";
                String sj_iys_year_fangwei = "";
                String sj_iys_year_bigyu = yearBean.getDay_notice();
                String sj_iys_year_zontihuoyun = yearBean.getGeneral_txt();
                String sj_iys_year_qinggan = yearBean.getLove_txt();
                String sj_iys_year_shiye = yearBean.getWork_txt();
                String sj_iys_year_caiyun = yearBean.getMoney_txt();
                String detail_home_year_left_img = yearBean.getAstro_avatar();
                String charge_right_head_year = yearBean.getMatch_astro_avatar();
                int match_score_year = yearBean.getMatch_score();
                String detail_home_year_content = yearBean.getAnalysis();
                String note_year = yearBean.getNote();
                setData(sj_iys_year_nongli, nongli_year, sj_iys_year_qiyun, sj_iys_year_jiaoyun,
                        zhonghe_year, qinggan_year, shiye_year, caiyun_year, sj_iys_year_yunshi,
                        sj_iys_year_jiankang, sj_iys_year_xingxing, sj_iys_year_shuzi, sj_iys_year_yanse,
                        sj_iys_year_shishi, sj_iys_year_fangwei, sj_iys_year_bigyu, sj_iys_year_zontihuoyun,
                        sj_iys_year_qinggan, sj_iys_year_shiye, sj_iys_year_caiyun, detail_home_year_left_img,
                        charge_right_head_year, match_score_year, detail_home_year_content, note_year);
                break;
        }

    }


    /**
     * Copies one report section into the card. The parameters are positional, so their order must
     * match every initData call exactly. After filling the views, the method applies the lock
     * state from the stored report.
     */
    private void setData(String ysDay, String nongLi, String ysZhouqi, String ysJiaoYun, int zhongHeDay, int qingGanDay, int shiYeDay, int caiyunDay,
                         int sj_iys_day_yunshi, int sj_iys_day_jiankang, String sj_iys_day_xingxing, String sj_iys_day_shuzi, String sj_iys_day_yanse,
                         String sj_iys_day_shishi, String sj_iys_day_fangwei, String sj_iys_week_bigyu, String sj_iys_week_zontihuoyun,
                         String sj_iys_week_qinggan, String sj_iys_week_shiye, String sj_iys_week_caiyun, String detail_home_week_left_img,
                         String charge_right_head_week, int match_score_week, String detail_home_week_content, String note_week) {
        // The "" + prefix makes null values display as "null" instead of leaving the view's text
        // unchanged.
        yangliTv.setText("" + ysDay);
        nongliTv.setText("" + nongLi);
        handOverTv.setText("" + ysZhouqi);
        riseTv.setText("" + ysJiaoYun);
        initRecycler(comprehensiveRv, zhongHeDay);
        initRecycler(loveRv, qingGanDay);
        initRecycler(causeRv, shiYeDay);
        initRecycler(luckRv, caiyunDay);
        luckyValueTv.setText("" + sj_iys_day_yunshi);
        // The health score drives both the bar and its label. A score of 75 sets progress to 75
        // and shows "75%".
        customProgressBar.setProgress(sj_iys_day_jiankang);
        healthTv.setText(sj_iys_day_jiankang + "%");
        scheduleTv.setText("" + sj_iys_day_xingxing);
        // Each of the four lucky rows is shown only when its text is non-empty and is GONE
        // otherwise. For the year section, all four are hidden.
        if (!TextUtils.isEmpty(sj_iys_day_shuzi)) {
            numberTv.setText("" + sj_iys_day_shuzi);
            relate7.setVisibility(View.VISIBLE);
        } else {
            relate7.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sj_iys_day_yanse)) {
            colorTv.setText("" + sj_iys_day_yanse);
            relate8.setVisibility(View.VISIBLE);
        } else {
            relate8.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sj_iys_day_shishi)) {
            timeTv.setText("" + sj_iys_day_shishi);
            relate9.setVisibility(View.VISIBLE);
        } else {
            relate9.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sj_iys_day_fangwei)) {
            positionTv.setText("" + sj_iys_day_fangwei);
            relate10.setVisibility(View.VISIBLE);
        } else {
            relate10.setVisibility(View.GONE);
        }
        // Text fields from here on are set whatever the lock state is. The lock check at the end
        // only changes which views are visible.
        focusTv.setText("" + sj_iys_week_bigyu);
        comprehensiveTv.setText("" + sj_iys_week_zontihuoyun);
        loveTv.setText("" + sj_iys_week_qinggan);
        causeTv.setText("" + sj_iys_week_shiye);
        coinTv.setText("" + sj_iys_week_caiyun);
        // Loads the two avatar URLs through Glide, and the match score is drawn as a star row like
        // the other ratings.
        Glide.with(FortuneShareActivity.this).load(detail_home_week_left_img).into(mateLeftHead);
        Glide.with(FortuneShareActivity.this).load(charge_right_head_week).into(mateRightHead);
        initRecycler(mateRv, match_score_week);
        // Unlike the fields above, these are set without the "" prefix, so a null here is passed
        // straight to setText.
        mateTv.setText(detail_home_week_content);
        noteTv.setText(note_week);
        // Locked reports show the lock overlays instead of the content
        if (astroReportBean.getData().getIs_unlock() == 0) {
            isSuoVisibility(View.VISIBLE);
            isContentVisibility(View.GONE);
            // Resource id 0 removes the background from the focus area while it is locked.
            focusRelate.setBackgroundResource(0);
        } else {
            // Restores the focus background when the report is unlocked. Both branches set it, so
            // a repeated event always leaves the correct background.
            focusRelate.setBackgroundResource(R.mipmap.focus_bg);
            isSuoVisibility(View.GONE);
            isContentVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the same visibility on every content view. setData always calls it with the value
     * opposite to isSuoVisibility.
     */
    private void isContentVisibility(int isVisibility) {
        riseTv.setVisibility(isVisibility);
        handOverTv.setVisibility(isVisibility);
        scheduleTv.setVisibility(isVisibility);
        numberTv.setVisibility(isVisibility);
        colorTv.setVisibility(isVisibility);
        timeTv.setVisibility(isVisibility);
        positionTv.setVisibility(isVisibility);
        comprehensiveTv.setVisibility(isVisibility);
        loveTv.setVisibility(isVisibility);
        causeTv.setVisibility(isVisibility);
        coinTv.setVisibility(isVisibility);
        mateLinear.setVisibility(isVisibility);
        focusTv.setVisibility(isVisibility);
    }

    /**
     * Sets the same visibility on every lock view, so the lock layer and the content always switch
     * as a pair.
     */
    private void isSuoVisibility(int isVisibility) {
        riseRelate.setVisibility(isVisibility);
        handOverRelate.setVisibility(isVisibility);
        scheduleRelate.setVisibility(isVisibility);
        numberRelate.setVisibility(isVisibility);
        colorRelate.setVisibility(isVisibility);
        timeRelate.setVisibility(isVisibility);
        positionRelate.setVisibility(isVisibility);
        focusBgFalse.setVisibility(isVisibility);
        comprehensiveSuo.setVisibility(isVisibility);
        loveSuo.setVisibility(isVisibility);
        causeSuo.setVisibility(isVisibility);
        coinSuo.setVisibility(isVisibility);
        mateSuoIv.setVisibility(isVisibility);
    }

    /**
     * Renders the share card into the shared fields that onClick uses right after this call.
     */
    private void getview() {
        bitmap = createBitmapFromView(llShare);
        image = new UMImage(FortuneShareActivity.this, bitmap);
        // The image is set as its own thumbnail, so the preview and the full picture come from one
        // bitmap.
        image.setThumb(image);
    }

    // Reuses an ImageView's bitmap directly, otherwise renders the view into a new bitmap
    public static Bitmap createBitmapFromView(View view) {
        // For an ImageView backed by a BitmapDrawable, the drawable's own bitmap object is
        // returned instead of a new one. In this class, llShare is a RelativeLayout, so it always
        // takes the rendering path.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        // The size comes from the view's laid-out width and height. Bitmap.createBitmap throws
        // IllegalArgumentException when either is 0, so the view must already be measured and laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);

        if (bitmap != null) {

            Canvas canvas = new Canvas(bitmap);

            // draw renders the view and all its children onto the canvas, and therefore into the
            // bitmap.
            view.draw(canvas);

            // Detaches the bitmap from the canvas once drawing has finished.
            canvas.setBitmap(null);

        }

        // The returned bitmap is new, at ARGB_8888 and the view's current size. It is reused only
        // in the ImageView case above.
        return bitmap;
    }


}
