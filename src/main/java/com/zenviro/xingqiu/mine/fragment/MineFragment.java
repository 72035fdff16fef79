/*
 * Builds the profile screen: it asks MineViewModel for the user's info when the screen is set up,
 * on every resume and whenever it turns visible, then parses the JSON string the view model emits
 * with Gson. From the parsed data it fills the header, counters, level badge, phone-binding prompt
 * and two banner carousels. One click handler routes taps on the bound views to activities, a
 * toast or a web page. Some routes depend on values a response stored, such as turntable_url, or
 * on SPUtils preferences (isLevel, is_bx, vip_page_type). onContentReady and onResume call the
 * view model without a null check, so they rely on observeViewModels having created it first.
 */
package com.zenviro.xingqiu.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.InstructVipActivity;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.common.ui.activity.WebActivity;
import com.zenviro.xingqiu.create.activity.SetUpActivity;
import com.zenviro.xingqiu.create.activity.UserActivity;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity;
import com.zenviro.xingqiu.mine.activity.CharacterActivity;
import com.zenviro.xingqiu.mine.activity.GiftActivity;
import com.zenviro.xingqiu.mine.activity.GoldActivity;
import com.zenviro.xingqiu.mine.activity.LevelActivity;
import com.zenviro.xingqiu.mine.activity.M1Activity;
import com.zenviro.xingqiu.mine.activity.SignInActivity;
import com.zenviro.xingqiu.mine.bean.MineUserInfoBean;
import com.zenviro.xingqiu.mine.view.XBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Overrides the onContentReady, getMLayoutRes and observeViewModels hooks that Hilt_MineFragment
 * declares.
 */
public class MineFragment extends Hilt_MineFragment {

    @BindView(R.id.headIv)
    YLCircleImageView headIv;

    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;

    @BindView(R.id.coinTv)
    AppCompatTextView coinTv;

    @BindView(R.id.gifNumTv)
    AppCompatTextView gifNumTv;

    @BindView(R.id.aiImg)
    AppCompatImageView aiImg;

    @BindView(R.id.aiName)
    AppCompatTextView aiName;
    @BindView(R.id.settingIv)
    AppCompatImageView settingIv;
    @BindView(R.id.showIdTv)
    AppCompatTextView showIdTv;

    @BindView(R.id.levelIv)
    AppCompatImageView levelIv;

    /**
     * The project's own XBanner, used for the VIP carousel; the field below is the library
     * XBanner, used for the promotional banners.
     */
    @BindView(R.id.xbander)
    XBanner top_bander;

    @BindView(R.id.xbanner)
    com.stx.xhb.androidx.XBanner xbanner;
    /**
     * Highlight drawn with the level icon; it stays visible until the user taps the level icon
     * once, which clears the "isLevel" preference.
     */
    @BindView(R.id.levelIv_Bg)
    AppCompatImageView levelIv_Bg;

    @BindView(R.id.bannerLinear)
    LinearLayout bannerLinear;

    /**
     * Prompt row that is shown only while the response carries no phone number.
     */
    @BindView(R.id.isBindPhoneLinear)
    LinearLayout isBindPhoneLinear;
    @BindView(R.id.bindPhoneTv)
    AppCompatTextView bindPhoneTv;

    @BindView(R.id.loginTv)
    AppCompatTextView loginTv;

    /**
     * Stays null until the first successful response and is overwritten by every later one; the
     * turntableLinear tap reads it.
     */
    private String turntable_url;


    @BindView(R.id.m1Tv)
    AppCompatTextView m1Tv;
    /**
     * Created lazily in observeViewModels; the setup, resume and visibility refreshes all call
     * userinfo() on this one instance.
     */
    private MineViewModel mineViewModel;


    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);


        // Makes the settings icon focusable and requests focus for it, so it holds the initial
        // focus when the content is ready.
        settingIv.setFocusable(true);
        settingIv.setFocusableInTouchMode(true);
        settingIv.requestFocus();
        // Only starts the request; the result reaches the views through the observer registered in
        // observeViewModels.
        mineViewModel.userinfo();

        // Both labels get an underline spanning their whole text.
        text("绑定手机", bindPhoneTv);
        text("点此登录", loginTv);
    }

    /**
     * Wraps s in a SpannableString with an UnderlineSpan from 0 to its length, e.g. 0 to 4 for
     * "绑定手机". The "" + s concatenation turns a null argument into the text "null".
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge from being underlined.
     */
    private void text(String s, AppCompatTextView textView) {
        SpannableString spannableString = new SpannableString("" + s);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//下划线
        textView.setText(spannableString);

    }


    /**
     * Last visibility passed to setUserVisibleHint, kept so that only a change of visibility can
     * trigger a refresh.
     */
    private boolean isVisibleToUserInFrag;//在不同的Fragment时可用于判断是否可见可能会主动分配

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repeated calls with the same value do nothing; e.g. false then true then true refreshes
        // once, on the switch to true.
        if (this.isVisibleToUserInFrag != isVisibleToUser) {
            if (isVisibleToUser) {
                // setUserVisibleHint can run before observeViewModels has created the view model,
                // hence the null check here and nowhere else.
                if (mineViewModel != null) {
                    mineViewModel.userinfo();
                }
            }
            this.isVisibleToUserInFrag = isVisibleToUser;

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from any activity opened by this screen shows
        // current coins, gifts and level.
        mineViewModel.userinfo();
    }


    /**
     * One handler serves every listed id; the avatar and the name share a case, as do the level
     * icon and its highlight.
     */
    @OnClick({R.id.headIv, R.id.nameTv, R.id.settingIv, R.id.gifLinear, R.id.numRelate, R.id.loginTv,
            R.id.contentLinear, R.id.turntableLinear, R.id.signLinear, R.id.inviteLinear,
            R.id.cultureLinear, R.id.goldLinear, R.id.bindPhoneTv, R.id.levelIv, R.id.levelIv_Bg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headIv:
            case R.id.nameTv:

                startActivity(new Intent(getContext(), UserActivity.class));
                break;
            case R.id.settingIv:
                startActivity(new Intent(getContext(), SetUpActivity.class));
                break;

            case R.id.numRelate:
                startActivity(new Intent(getContext(), CharacterActivity.class));
                break;

            // The "type" extra is "3" for login here and "2" for phone binding below;
            // LoginPhoneActivity decides what each value means.
            case R.id.loginTv:
                //login
                startActivity(new Intent(getContext(), LoginPhoneActivity.class).putExtra("type", "3"));
                break;
            case R.id.contentLinear:
                Toast.makeText(getContext(), "功能尚未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.signLinear:
                //签到
                startActivity(new Intent(getContext(), SignInActivity.class));
                break;

            case R.id.inviteLinear:
                //邀请有礼
                MobclickAgent.onEvent(getContext(), "Click_invitation");
                startActivity(new Intent(getContext(), M1Activity.class));
                break;

            case R.id.cultureLinear:
                Toast.makeText(getContext(), "功能尚未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;

            case R.id.goldLinear:
                //金币
                startActivity(new Intent(getContext(), GoldActivity.class));
                break;
            case R.id.gifLinear:
                //礼物
                startActivity(new Intent(getContext(), GiftActivity.class));
                break;

            // Clearing "isLevel" makes later responses keep the highlight hidden, because the
            // observer reads that flag with a default of true.
            case R.id.levelIv:
            case R.id.levelIv_Bg:
                //等级
                SPUtils.getInstance().put("isLevel", false);
                levelIv_Bg.setVisibility(View.INVISIBLE);
                startActivity(new Intent(getContext(), LevelActivity.class));
                break;

            case R.id.turntableLinear:
                // Before any response arrives, turntable_url is null and the tap does nothing.
                if (turntable_url != null) {
                    WebActivity.Companion.open(getContext(), turntable_url + "");
                }
                break;

            case R.id.bindPhoneTv:
                startActivity(new Intent(getContext(), LoginPhoneActivity.class).putExtra("type", "2"));
                break;

        }
    }


    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_mine;
    }


    /**
     * database: 一些请求结果数据操作网络请求初始化观察数据源必须在该方法里面监听操作
     */
    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Created only on the first call and scoped to this fragment, so repeated
        // observeViewModels calls reuse the same view model.
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        // The observer receives the raw JSON string. Any exception while parsing or binding is
        // caught and printed, leaving the views as they were before.
        mineViewModel.getUserinfoDataSource().observe(this, s -> {
            try {
                MineUserInfoBean mineUserInfoBean = new Gson().fromJson(s, MineUserInfoBean.class);
                if (null != mineUserInfoBean) {
                    // Only code 200 with non-null data updates the screen; other codes and a null
                    // body are ignored without feedback.
                    if (mineUserInfoBean.getCode() == 200) {
                        if (null != mineUserInfoBean.getData()) {
                            MineUserInfoBean.DataBean data = mineUserInfoBean.getData();

                            Glide.with(getContext()).load(data.getAvatar()).into(headIv);
                            // Concatenating with "" shows the text "null" when a field is missing,
                            // rather than throwing.
                            nameTv.setText(data.getNickname() + "");
                            gifNumTv.setText("我的礼品卡  （" + data.getSend_vip_num() + "）");
                            Glide.with(getContext()).load(data.getAi_image()).into(aiImg);
                            aiName.setText(data.getAi_nickname() + "");
                            showIdTv.setText("ID:" + data.getShow_id());
                            coinTv.setText(data.getCoin() + "");

                            // May become null again if a later response lacks the field, which
                            // turns the turntable tap back into a no-op.
                            turntable_url = data.getTurntable_url();

                            m1Tv.setText(data.getM1_integral() + "");
                            // Stored in SPUtils; this file never reads coin_level back.
                            SPUtils.getInstance().put("coin_level", data.getCoin_level());

                            // A null or empty phone shows the bind prompt; any non-empty value
                            // hides it with GONE, so it takes no space.
                            if (TextUtils.isEmpty(data.getPhone())) {
                                isBindPhoneLinear.setVisibility(View.VISIBLE);
                            } else {
                                isBindPhoneLinear.setVisibility(View.GONE);


                            }

                            // The highlight shows only when an icon URL is present and "isLevel"
                            // has not been cleared; without an icon it is always hidden.
                            if (!TextUtils.isEmpty(data.getLevel_icon())) {
                                Glide.with(getContext()).load(data.getLevel_icon()).into(levelIv);

                                if (SPUtils.getInstance().getBoolean("isLevel", true)) {
                                    levelIv_Bg.setVisibility(View.VISIBLE);

                                } else {
                                    levelIv_Bg.setVisibility(View.INVISIBLE);
                                }

                            } else {
                                levelIv_Bg.setVisibility(View.INVISIBLE);

                            }

                            // Saved as a string, so a missing value is stored as "null".
                            SPUtils.getInstance().put("ai_type", data.getAi_type() + "");


                            // The VIP carousel is rebuilt only for a non-empty list; a null or
                            // empty list leaves whatever the previous response set up.
                            if (data.getVip_list() != null && data.getVip_list().size() > 0) {
                                List<MineUserInfoBean.DataBean.VipListBean> vip_list = data.getVip_list();

                                top_bander.setData(R.layout.banner_item, vip_list, null);

                                // vip_type picks the starting page: 1 gives 3, 2 gives 5, 3 gives
                                // 4, and any other value gives 3.
                                switch (data.getVip_type()) {
                                    case 1:
                                        top_bander.setBannerCurrentItem(3);

                                        break;
                                    case 2:
                                        top_bander.setBannerCurrentItem(5);

                                        break;
                                    case 3:
                                        top_bander.setBannerCurrentItem(4);

                                        break;
                                    default:
                                        top_bander.setBannerCurrentItem(3);

                                        break;
                                }

                                // For each page: the status text, an openVip overlay shown when
                                // is_unlock is not 0 (the inline comment marks 1 as locked), and
                                // the image from the list captured by this response.
                                top_bander.loadImage(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        YLCircleImageView image = view.findViewById(R.id.bannerIv);
                                        AppCompatTextView timeTv = view.findViewById(R.id.timeTv);
                                        AppCompatImageView openVip = view.findViewById(R.id.openVip);
                                        timeTv.setVisibility(View.VISIBLE);
                                        timeTv.setText("" + vip_list.get(position).getStatus_describe());
                                        if (vip_list.get(position).getIs_unlock() == 0) {
                                            //0已解锁 1未解锁
                                            openVip.setVisibility(View.GONE);
                                        } else {
                                            //0已解锁 1未解锁
                                            openVip.setVisibility(View.VISIBLE);
                                        }

                                        Glide.with(getContext()).load(vip_list.get(position).getImage()).into(image);
                                    }
                                });

                                // The tapped position is ignored; the target depends on
                                // preferences only: is_bx equal to 1 opens InstructVipActivity,
                                // otherwise vip_page_type equal to 2 opens PayVipActivity, and
                                // anything else opens VipActivity.
                                top_bander.setOnItemClickListener((banner, model, view, position) -> {
                                    /**
                                     *
                                     vip_page_type
                                     int
                                     福利页的样式：0-活动页的样式，1-直购的样式，2-全员变身音视频后的样式
                                     **/

                                    if (SPUtils.getInstance().getInt("is_bx", 0) == 1) {
                                        startActivity(new Intent(getContext(), InstructVipActivity.class));

                                    } else {
                                        if (SPUtils.getInstance().getInt("vip_page_type") == 2) {
                                            getContext().startActivity(new Intent(getContext(), PayVipActivity.class));
                                        } else {
                                            getContext().startActivity(new Intent(getContext(), VipActivity.class));
                                        }
                                    }

                                });
                            }


                            // The banner row is hidden when the list is null or empty, and also
                            // when vip_page_type is 2, even if banners exist.
                            if (data.getBanner_data() != null && data.getBanner_data().size() > 0) {

                                if (SPUtils.getInstance().getInt("vip_page_type") == 2) {
                                    bannerLinear.setVisibility(View.GONE);
                                } else {
                                    bannerLinear.setVisibility(View.VISIBLE);

                                }

                                List<MineUserInfoBean.DataBean.BannerDataBean> banner_data = data.getBanner_data();

                                xbanner.setData(R.layout.banner_view, banner_data, null);
                                // Each page loads its image by position from banner_data, the list
                                // captured from this response.
                                xbanner.loadImage((banner, model, view, position) -> {
                                    YLCircleImageView image = view.findViewById(R.id.bannerIv);
                                    Glide.with(getContext()).load(banner_data.get(position).getImage()).into(image);

                                });

                                /**
                                 0表示使用应用跳转，1表示使用页面跳转
                                 */
                                xbanner.setOnItemClickListener((banner, model, view, position) -> {

                                    MineUserInfoBean.DataBean.BannerDataBean bannerDataBean = banner_data.get(position);

                                    // Type 0 treats android_jump as a fully qualified activity
                                    // class name, type 1 opens url in WebActivity, and any other
                                    // type does nothing.
                                    if (bannerDataBean.getType() == 0) {
                                        //应用跳转
                                        try {
                                            // A missing android_jump becomes "null", so
                                            // Class.forName throws and the catch below just prints
                                            // the trace; no activity starts.
                                            startActivity(new Intent(getContext(), Class.forName(bannerDataBean.getAndroid_jump() + "")));

                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }

                                    } else if (bannerDataBean.getType() == 1) {
                                        //web页面
                                        WebActivity.Companion.open(getContext(), bannerDataBean.getUrl() + "");

                                    }

                                });

                            } else {
                                bannerLinear.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        });

    }


}
