/*
 * Shows the daily sign-in screen over a dark, mostly opaque window. On start it asks the view
 * model for the sign-in index. When that JSON arrives it fills the horizontal day list and
 * switches the layout between two states: an unsigned state with prompt text and a sign-in button,
 * and a signed state with level, total days and reward. Pressing the button while unsigned sends
 * the report request, and its reply shows the reward, marks the screen signed and fetches the
 * index again. The index request in onContentReady only goes out if observeViewModels has already
 * created the view model.
 */
package com.zenviro.xingqiu.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.main.utils.ClickUtil;
import com.zenviro.xingqiu.mine.adapter.SignAdapter;
import com.zenviro.xingqiu.mine.bean.IndexBean;
import com.zenviro.xingqiu.mine.bean.RewardBean;

public class SignInActivity extends Hilt_SignInActivity {


    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.btnTV)
    AppCompatTextView btnTV;
    @BindView(R.id.rvLinear)
    LinearLayout rvLinear;
    @BindView(R.id.rewardTv)
    AppCompatTextView rewardTv;
    @BindView(R.id.linearSign)
    LinearLayout linearSign;
    @BindView(R.id.levelTv)
    AppCompatTextView levelTv;
    @BindView(R.id.total_daysTv)
    AppCompatTextView total_daysTv;
    @BindView(R.id.textTv)
    AppCompatTextView textTv;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SignAdapter signAdapter;

    /**
     * Copy of the server's is_signed value. Only 0 makes the button send the report request; any
     * other value makes it close the screen. It is set from each index reply and forced to 1 after
     * a successful report.
     */
    private int signed;
    /**
     * Created in observeViewModels through ViewModelProvider, so it is scoped to this activity and
     * stays null until that method runs.
     */
    private MineViewModel mineViewModel;

    @Override
    protected int getMLayoutRes() {
        return R.layout.sign_dialog;
    }

    private boolean isSign = false;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // #E6000000 is black with alpha 0xE6 (230 of 255, about 90% opaque), so what lies behind
        // shows through faintly.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#E6000000")));

        // Skipped while the view model is still null. The progress dialog shown here is dismissed
        // by the index observer.
        if (mineViewModel != null) {
            showProgressDialog();
            mineViewModel.GetSignIndex();
        }

        signAdapter = new SignAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(signAdapter);
    }

    @OnClick({R.id.linearView, R.id.btnTV})
    public void onClick(View v) {
        // Returns early whenever ClickUtil.isFastClick reports false, so only clicks it approves
        // reach the switch.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnTV:
                // When unsigned, the dialog stays up until the report observer dismisses it. When
                // signed, the same button only closes the screen.
                if (signed == 0) {
                    showProgressDialog();
                    mineViewModel.GetReport();
                } else {
                    finish();
                }
                break;
            // linearView closes the screen in either state, without signing in.
            case R.id.linearView:
                finish();
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Keeps an existing instance, so a repeated call does not swap out the model the observers
        // are attached to.
        if (mineViewModel == null)
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);

        // The index reply is raw JSON parsed with Gson. A null parse result, a code other than 200
        // or a null data block changes nothing except closing the dialog.
        mineViewModel.getIndexDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                dismissProgressDialog();
                IndexBean indexBean = new Gson().fromJson(s, IndexBean.class);
                if (indexBean != null && indexBean.getCode() == 200 && indexBean.getData() != null) {
                    IndexBean.DataBean data = indexBean.getData();

                    signAdapter.setData(data);
                    // Stored before the branch, so onClick's check follows the latest reply.
                    signed = data.getIs_signed();
                    // Only 1 shows the signed layout. Every other value shows the prompt, while
                    // onClick treats only 0 as unsigned.
                    if (data.getIs_signed() == 1) {
                        btnTV.setText("我知道了");

                        // The "" prefix makes a String. An int passed to setText would be read as
                        // a string resource id.
                        levelTv.setText("" + data.getLevel());
                        total_daysTv.setText("" + data.getTotal_days());

                        linear.setVisibility(View.VISIBLE);
                        linearSign.setVisibility(View.VISIBLE);
                        textTv.setVisibility(View.GONE);
                        rewardTv.setText("灵气+ " + data.getReward());
                    } else {
                        btnTV.setText("立即签到");

                        textTv.setVisibility(View.VISIBLE);
                        linear.setVisibility(View.GONE);
                        linearSign.setVisibility(View.GONE);
                    }
                }


            }
        });

        // On success the report reply switches to the signed layout straight from its own reward,
        // level and total days. It then re-requests the index so the day list reflects the new
        // state.
        mineViewModel.getReportDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                RewardBean rewardBean = new Gson().fromJson(s, RewardBean.class);
                if (rewardBean != null && rewardBean.getCode() == 200 && rewardBean.getData() != null) {
                    RewardBean.DataBean data = rewardBean.getData();

                    //立即签到
                    linearSign.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.VISIBLE);
                    textTv.setVisibility(View.GONE);
                    rewardTv.setText("灵气+ " + data.getReward());
                    levelTv.setText("" + data.getLevel());
                    total_daysTv.setText("" + data.getTotal_days());

                    btnTV.setText("我知道了");
                    // Set here so the button closes the screen even before the refreshed index
                    // arrives.
                    signed = 1;

                    // No progress dialog is shown for this refresh. The index observer still calls
                    // dismissProgressDialog when it lands.
                    mineViewModel.GetSignIndex();
                }
            }
        });
    }

}
