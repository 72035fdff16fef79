/*
 * Shows one astrology fortune report (today, this week, this month or this year, chosen by the
 * "title" argument) and locks most of it until it is paid for. onContentReady reads the title and
 * id and asks FortuneViewModel for the report. The JSON answer arrives through the observer set up
 * in observeViewModels, which parses it with Gson into astroReportBean and hands it to initData.
 * initData picks the bean for the chosen period and passes its fields to setData, which fills the
 * views and shows or hides the lock overlays from the is_unlock flag. Tapping an overlay opens
 * PayActivity, and each onResume re-requests the report. An EventBus bitmap event opens the share
 * screen.
 */
package com.zenviro.xingqiu.fortune.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.fortune.acticity.FortuneShareActivity;
import com.zenviro.xingqiu.fortune.acticity.PayActivity;
import com.zenviro.xingqiu.fortune.adapter.AddStarAdapter;
import com.zenviro.xingqiu.fortune.bean.AstroReportBean;
import com.zenviro.xingqiu.fortune.bean.BitmapBean_One;
import com.zenviro.xingqiu.fortune.bean.BitmapBean_Two;
import com.zenviro.xingqiu.fortune.model.FortuneViewModel;
import com.zenviro.xingqiu.main.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies the hooks overridden here (onContentReady, getMLayoutRes,
 * observeViewModels) and dismissProgressDialog.
 */
public class FortuneDataFragment extends Hilt_FortuneDataFragment {
    /**
     * These views are bound by ButterKnife from fragment_fortune_data; ...Tv fields show report
     * text, ...Rv lists show star ratings, and the ...Relate and ...Suo views are the lock
     * overlays switched by isSuoVisibility.
     */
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
    /**
     * relate7 to relate10 wrap the lucky number, colour, time and direction rows; setData hides
     * any row whose text is empty, which is always the case for the yearly report.
     */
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
    @BindView(R.id.focusTv)
    AppCompatTextView focusTv;
    @BindView(R.id.focusIv)
    AppCompatImageView focusIv;
    @BindView(R.id.comprehensiveTv)
    AppCompatTextView comprehensiveTv;
    @BindView(R.id.loveTv)
    AppCompatTextView loveTv;
    @BindView(R.id.causeTv)
    AppCompatTextView causeTv;
    @BindView(R.id.coinTv)
    AppCompatTextView coinTv;
    @BindView(R.id.love_iv)
    AppCompatImageView loveIv;
    @BindView(R.id.cause_iv)
    AppCompatImageView causeIv;
    @BindView(R.id.comprehensive_iv)
    AppCompatImageView comprehensiveIv;
    @BindView(R.id.coin_iv)
    AppCompatImageView coinIv;
    @BindView(R.id.comprehensiveSuo)
    AppCompatImageView comprehensiveSuo;
    @BindView(R.id.loveSuo)
    AppCompatImageView loveSuo;
    @BindView(R.id.causeSuo)
    AppCompatImageView causeSuo;
    @BindView(R.id.coinSuo)
    AppCompatImageView coinSuo;
    @BindView(R.id.mateLeftHead)
    YLCircleImageView mateLeftHead;
    @BindView(R.id.mateRightHead)
    YLCircleImageView mateRightHead;
    @BindView(R.id.mateRv)
    RecyclerView mateRv;
    @BindView(R.id.mateTv)
    AppCompatTextView mateTv;
    @BindView(R.id.mateLinear)
    LinearLayout mateLinear;
    @BindView(R.id.mateSuoIv)
    AppCompatImageView mateSuoIv;
    @BindView(R.id.noteTv)
    AppCompatTextView noteTv;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.focusBg_false)
    AppCompatImageView focusBgFalse;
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
    @BindView(R.id.comprehensiveRelate)
    RelativeLayout comprehensiveRelate;
    @BindView(R.id.loveRelate)
    RelativeLayout loveRelate;
    @BindView(R.id.causeRelate)
    RelativeLayout causeRelate;
    @BindView(R.id.coinRelate)
    RelativeLayout coinRelate;
    @BindView(R.id.focusRelate)
    RelativeLayout focusRelate;
    @BindView(R.id.bottomRelate)
    RelativeLayout bottomRelate;
    private View view;
    /**
     * Must equal one of the four period strings in initData, or nothing but the title text is
     * filled.
     */
    private String title;
    /**
     * Report id sent to astroReport and passed on to PayActivity.
     */
    private String id;
    private FortuneViewModel fortuneViewModel;
    /**
     * Last successfully parsed response; it stays null until the first answer arrives, so
     * GetBitMap may forward null. setData reads its unlock flag.
     */
    private AstroReportBean astroReportBean;

    /**
     * Runs on the main thread for each BitmapBean_One posted on EventBus. It starts
     * FortuneShareActivity, then 50 ms later posts BitmapBean_Two with the same bitmap, the title
     * (the text "null" if unset) and the current report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetBitMap(BitmapBean_One bitmapBean) {
        startActivity(new Intent(getContext(), FortuneShareActivity.class));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusUtils.postEvent(new BitmapBean_Two(bitmapBean.getBitmap(), "" + title, astroReportBean));
            }
        }, 50);
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Registers this fragment so that GetBitMap receives bitmap events.
        EventBusUtils.register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            id = arguments.getString("id");
            // The request is skipped if observeViewModels has not yet created the view model; the
            // delayed request in onResume still loads the report then.
            if (fortuneViewModel != null) {
                fortuneViewModel.astroReport("" + id);
            }
        }
    }

    /**
     * Sets a horizontal list that cannot be scrolled and gives it a new AddStarAdapter built from
     * the rating value. Every reload replaces both the layout manager and the adapter.
     */
    private void initRecycler(RecyclerView recyclerView, int anInt) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        AddStarAdapter adapter = new AddStarAdapter(getContext(), anInt);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the screen for the period named by title: "今日运势" is today, "一周运势" this week, "本月运势"
     * this month and "今年运势" this year. A null title makes the switch throw NullPointerException,
     * which the observer's catch absorbs.
     */
    private void initData(String title, AstroReportBean bean) {
        titleTv.setText("" + title);
        // Any other title matches no case, so only titleTv is set.
        switch (title) {
            case "今日运势":
                AstroReportBean.DataBean.DayBean day = bean.getData().getDay();
                setData(
                        day.getYangli(),
                        day.getNongli(),
                        day.getJiaoyun(),
                        "" + day.getQiyun(),
                        day.getSummary_star(),
                        day.getLove_star(),
                        day.getWork_star(),
                        day.getMoney_star(),
                        day.getFate_score(),
                        day.getHealth_score(),
                        day.getMatch_astro(),
                        day.getLucky_num(),
                        day.getLucky_color(),
                        day.getLucky_time(),
                        day.getLucky_direction(),
                        day.getDay_notice(),
                        day.getGeneral_txt(),
                        day.getLove_txt(),
                        day.getWork_txt(),
                        day.getMoney_txt(),
                        day.getAstro_avatar(),
                        day.getMatch_astro_avatar(),
                        day.getMatch_score(),
                        day.getAnalysis(),
                        day.getNote()
                );

                break;
            case "一周运势":
                AstroReportBean.DataBean.WeekBean week = bean.getData().getWeek();
                setData(
                        week.getYangli(),
                        week.getNongli(),
                        week.getJiaoyun(),
                        week.getQiyun(),
                        week.getSummary_star(),
                        week.getLove_star(),
                        week.getWork_star(),
                        week.getMoney_star(),
                        week.getFate_score(),
                        week.getHealth_score(),
                        week.getMatch_astro(),
                        week.getLucky_num(),
                        week.getLucky_color(),
                        week.getLucky_time(),
                        week.getLucky_direction(),
                        week.getDay_notice(),
                        week.getGeneral_txt(),
                        week.getLove_txt(),
                        week.getWork_txt(),
                        week.getMoney_txt(),
                        week.getAstro_avatar(),
                        week.getMatch_astro_avatar(),
                        week.getMatch_score(),
                        week.getAnalysis(),
                        week.getNote()
                );

                break;
            case "本月运势":
                AstroReportBean.DataBean.MonthBean month = bean.getData().getMonth();
                setData(
                        month.getYangli(),
                        month.getNongli(),
                        month.getJiaoyun(),
                        month.getQiyun(),
                        month.getSummary_star(),
                        month.getLove_star(),
                        month.getWork_star(),
                        month.getMoney_star(),
                        month.getFate_score(),
                        month.getHealth_score(),
                        month.getMatch_astro(),
                        month.getLucky_num(),
                        month.getLucky_color(),
                        month.getLucky_time(),
                        month.getLucky_direction(),
                        month.getDay_notice(),
                        month.getGeneral_txt(),
                        month.getLove_txt(),
                        month.getWork_txt(),
                        month.getMoney_txt(),
                        month.getAstro_avatar(),
                        month.getMatch_astro_avatar(),
                        month.getMatch_score(),
                        month.getAnalysis(),
                        month.getNote()
                );

                break;
            case "今年运势":
                AstroReportBean.DataBean.YearBean year = bean.getData().getYear();
                // The year bean supplies no lucky number, colour, time or direction, so four empty
                // strings are passed and setData hides those four rows.
                setData(
                        year.getYangli(),
                        year.getNongli(),
                        year.getJiaoyun(),
                        "" + year.getQiyun(),
                        year.getSummary_star(),
                        year.getLove_star(),
                        year.getWork_star(),
                        year.getMoney_star(),
                        year.getFate_score(),
                        year.getHealth_score(),
                        year.getMatch_astro(),
                        "",
                        "",
                        "",
                        "",
                        year.getDay_notice(),
                        year.getGeneral_txt(),
                        year.getLove_txt(),
                        year.getWork_txt(),
                        year.getMoney_txt(),
                        year.getAstro_avatar(),
                        year.getMatch_astro_avatar(),
                        year.getMatch_score(),
                        year.getAnalysis(),
                        year.getNote()
                );

                break;
        }
    }

    /**
     * The parameter names follow the target views, not the data. luckyValueTv receives the fate
     * score, progressBar the health score, scheduleTv the matching sign, focusTv the notice text
     * and mateRv the match score. For example, a health score of 80 sets the bar to 80 and shows
     * "80%".
     */
    private void setData(String yangliTv, String nongliTv, String handOverTv, String riseTv, int comprehensiveLevel, int loveLevel, int causeLevel, int luckLevel, int luckyValueTv,
                         int progressBar, String scheduleTv, String numberTv, String colorTv, String timeTv, String positionTv, String focusTv, String comprehensiveTv, String loveTv,
                         String causeTv, String coinTv, String leftHead, String rightHead, int mateRv, String mateTv, String noteTv) {
        // Prefixing "" turns a null field into the visible text "null" rather than an empty view.
        this.yangliTv.setText("" + yangliTv);
        this.nongliTv.setText("" + nongliTv);
        this.handOverTv.setText("" + handOverTv);
        this.riseTv.setText("" + riseTv);
        // Each rating value becomes the input of a fresh AddStarAdapter; the match score gets the
        // same treatment further down.
        initRecycler(comprehensiveRv, comprehensiveLevel);
        initRecycler(loveRv, loveLevel);
        initRecycler(causeRv, causeLevel);
        initRecycler(luckRv, luckLevel);
        this.luckyValueTv.setText("" + luckyValueTv);
        customProgressBar.setProgress(progressBar);
        this.healthTv.setText(progressBar + "%");
        this.scheduleTv.setText("" + scheduleTv);

        // For each of the four lucky rows, the row is shown only when its text is non-null and
        // non-empty; otherwise it is set to GONE.
        if (!TextUtils.isEmpty(numberTv)) {
            this.numberTv.setText("" + numberTv);
            relate7.setVisibility(View.VISIBLE);
        } else {
            relate7.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(colorTv)) {
            this.colorTv.setText("" + colorTv);
            relate8.setVisibility(View.VISIBLE);
        } else {
            relate8.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(timeTv)) {
            this.timeTv.setText("" + timeTv);
            relate9.setVisibility(View.VISIBLE);
        } else {
            relate9.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positionTv)) {
            this.positionTv.setText("" + positionTv);
            relate10.setVisibility(View.VISIBLE);
        } else {
            relate10.setVisibility(View.GONE);
        }

        this.focusTv.setText("" + focusTv);
        this.comprehensiveTv.setText("" + comprehensiveTv);
        this.loveTv.setText("" + loveTv);
        this.causeTv.setText("" + causeTv);
        this.coinTv.setText("" + coinTv);

        // Glide loads the two avatar URLs into the circular head views of the match section.
        Glide.with(getContext()).load(leftHead).into(mateLeftHead);
        Glide.with(getContext()).load(rightHead).into(mateRightHead);
        initRecycler(this.mateRv, mateRv);
        this.mateTv.setText(mateTv);
        this.noteTv.setText(noteTv);

        // Locked report: show the lock overlays and hide the content
        if (astroReportBean.getData().getIs_unlock() == 0) {
            // Reads the unlock flag from the field rather than from the bean passed to initData;
            // both are the same object because the observer assigns the field just before calling
            // initData.
            isSuoVisibility(View.VISIBLE);
            isContentVisibility(View.GONE);
            // Resource 0 clears the background, so focusBgFalse, which isSuoVisibility has just
            // made visible, is the block's only backdrop while locked.
            focusRelate.setBackgroundResource(0);
        } else {
            focusRelate.setBackgroundResource(R.mipmap.focus_bg);
            isSuoVisibility(View.GONE);
            isContentVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the real report text; setData always calls it with the opposite value to
     * isSuoVisibility, so content and overlays never show together.
     */
    private void isContentVisibility(int visibility) {
        riseTv.setVisibility(visibility);
        handOverTv.setVisibility(visibility);
        scheduleTv.setVisibility(visibility);
        numberTv.setVisibility(visibility);
        colorTv.setVisibility(visibility);
        timeTv.setVisibility(visibility);
        positionTv.setVisibility(visibility);
        comprehensiveTv.setVisibility(visibility);
        loveTv.setVisibility(visibility);
        causeTv.setVisibility(visibility);
        coinTv.setVisibility(visibility);
        mateLinear.setVisibility(visibility);
        focusTv.setVisibility(visibility);
    }

    /**
     * Shows or hides every lock overlay and the bottom bar. Each of these views is listed in
     * onClick, so a tap on any visible overlay leads to payment.
     */
    private void isSuoVisibility(int visibility) {
        riseRelate.setVisibility(visibility);
        handOverRelate.setVisibility(visibility);
        scheduleRelate.setVisibility(visibility);
        numberRelate.setVisibility(visibility);
        colorRelate.setVisibility(visibility);
        timeRelate.setVisibility(visibility);
        positionRelate.setVisibility(visibility);
        focusBgFalse.setVisibility(visibility);
        comprehensiveSuo.setVisibility(visibility);
        loveSuo.setVisibility(visibility);
        causeSuo.setVisibility(visibility);
        coinSuo.setVisibility(visibility);
        mateSuoIv.setVisibility(visibility);
        bottomRelate.setVisibility(visibility);
    }

    @Override
    protected int getMLayoutRes() {
        // Layout the base class inflates and binds the views from.
        return R.layout.fragment_fortune_data;
    }

    /**
     * Creates the view model once, scoped to this fragment, and observes the raw JSON of the
     * report with the fragment as lifecycle owner.
     */
    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (fortuneViewModel == null) {
            fortuneViewModel = new ViewModelProvider(this).get(FortuneViewModel.class);
        }
        fortuneViewModel.getAstroReportDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Dismissed before parsing, so even an answer that fails to parse does not leave
                // the dialog on screen.
                dismissProgressDialog();
                try {
                    // Malformed JSON throws here, and the catch below only logs it. A null answer
                    // parses to null and shows the "数据加载失败" (data load failed) toast.
                    astroReportBean = new Gson().fromJson(s, AstroReportBean.class);
                    // A non-200 code shows the server's msg and leaves the views as they were. For
                    // example, {"code":401,"msg":"x"} shows a "x" toast.
                    if (astroReportBean == null || astroReportBean.getCode() != 200) {
                        Toast.makeText(getContext(), astroReportBean == null ? "数据加载失败" : "" + astroReportBean.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        // A 200 answer with no data object fills nothing.
                        if (astroReportBean.getData() != null) {
                            initData(title, astroReportBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every resume, including the first, asks for the report again after 500 ms. Returning from
     * PayActivity therefore reloads the report, and setData applies the new unlock state.
     */
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fortuneViewModel != null) {
                    fortuneViewModel.astroReport("" + id);
                }
            }
        }, 500);

    }

    /**
     * Every case in the switch opens PayActivity with the report id as the "id" extra; "" + id
     * sends the text "null" if no id was given.
     */
    @OnClick({R.id.bottomRelate, R.id.scheduleRelate, R.id.riseRelate, R.id.comprehensiveSuo, R.id.handOverRelate, R.id.numberRelate, R.id.positionRelate, R.id.colorRelate, R.id.coinSuo, R.id.loveSuo, R.id.causeSuo, R.id.timeRelate, R.id.mateSuoIv, R.id.focusBg_false, 2131364311})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.riseRelate:
            case R.id.handOverRelate:
            case R.id.scheduleRelate:
            case R.id.numberRelate:
            case R.id.colorRelate:
            case R.id.timeRelate:
            case R.id.positionRelate:
            case R.id.focusBg_false:
            case R.id.comprehensiveSuo:
            case R.id.loveSuo:
            case R.id.causeSuo:
            case R.id.coinSuo:
            case R.id.mateSuoIv:
            case R.id.bottomRelate:
                startActivity(new Intent(getContext(), PayActivity.class).putExtra("id", "" + id));
                break;
        }
    }
}
