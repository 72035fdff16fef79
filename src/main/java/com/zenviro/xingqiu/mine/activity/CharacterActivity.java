/*
 * Shows the user's current digital character. On every resume it asks MineViewModel for user info,
 * and the LiveData observer fills the cost labels, the character name and the image, and stores
 * the character id. A progress dialog appears when content is ready and is closed whenever a
 * response arrives. The rows either finish the screen or open another activity, passing the stored
 * ai_pid. mineViewModel is assigned only in observeViewModels, so that method must have run before
 * onResume uses it.
 */
package com.zenviro.xingqiu.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.main.ui.activity.AISplashActivity;
import com.zenviro.xingqiu.main.ui.activity.Create_CharacterActivity;
import com.zenviro.xingqiu.mine.bean.MineUserInfoBean;

public class CharacterActivity extends Hilt_CharacterActivity {

    private MineViewModel mineViewModel;

    @BindView(R.id.goldTv_one)
    AppCompatTextView goldTvOne;
    @BindView(R.id.goldTv_Two)
    AppCompatTextView goldTvTwo;
    @BindView(R.id.goldIv)
    AppCompatImageView goldIv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.imgIv)
    AppCompatImageView imgIv;


    /**
     * Current character id, taken from the latest user-info response. It stays 0 until one
     * arrives, and both Create_CharacterActivity launches send whatever it holds at click time.
     */
    private int ai_pid;
    private  String start_video;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_character;
    }


    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Stays visible until the user-info observer calls dismissProgressDialog.
        showProgressDialog();
    }

    @OnClick({R.id.blackIv_Three, R.id.refreshRelate, R.id.upnameRelate,R.id.imgRelate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv_Three:
                finish();
                break;
            case R.id.refreshRelate:
                // Both rows open the same Create_CharacterActivity. The extra type is 1 here and 2
                // for upnameRelate, and each carries the current ai_pid.
                startActivity(new Intent(CharacterActivity.this, Create_CharacterActivity.class)
                        .putExtra("type",1)
                        .putExtra("ai_pid",ai_pid));
                break;
            case R.id.upnameRelate:
                startActivity(new Intent(CharacterActivity.this, Create_CharacterActivity.class)
                        .putExtra("type",2)
                        .putExtra("ai_pid",ai_pid));
                break;
            case R.id.imgRelate:
                startActivity(new Intent(CharacterActivity.this, AISplashActivity.class)
                        .putExtra("title","数字人"));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches user info each time the screen comes back to the foreground, including after
        // returning from the activities opened in onClick. The result is delivered to the observer
        // registered in observeViewModels.
        mineViewModel.userinfo();
    }


    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Creates the ViewModel only once. ViewModelProvider scoped to this activity hands back
        // the same instance on later calls.
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getUserinfoDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                // Dismissed before parsing, so the dialog closes even when the code is not 200 or
                // data is null.
                dismissProgressDialog();

                MineUserInfoBean userbean = new Gson().fromJson(json, MineUserInfoBean.class);
                if (userbean != null && userbean.getCode() == 200) {
                    if (userbean.getData() != null) {
                        MineUserInfoBean.DataBean userInfo = userbean.getData();
                        //基础信息
                        goldTvOne.setText("消耗" + userInfo.getChange_ai_type());
                        // A change_nickname of 0 hides goldIv and shows the first-time-free label.
                        // Any other value is shown after the cost prefix, for example 5 gives 消耗5.
                        if (userInfo.getChange_nickname() == 0) {
                            goldIv.setVisibility(View.GONE);
                            goldTvTwo.setText("首次免费");
                        } else {
                            goldIv.setVisibility(View.VISIBLE);
                            goldTvTwo.setText("消耗" + userInfo.getChange_nickname());
                        }
                        //当前数字人id
                        ai_pid = userInfo.getAi_pid();
                        nameTv.setText(""+userInfo.getAi_nickname());

                        start_video = userInfo.getStart_video();
                        // Stored in the default SPUtils preferences under the key start_video. The
                        // concatenation writes the text null when the field is null.
                        SPUtils.getInstance().put("start_video",""+start_video);
                        Glide.with(CharacterActivity.this).load(userInfo.getAi_image()).into(imgIv);

                    }
                }
            }
        });

    }

}
