/*
 * Shows the invite-to-upgrade VIP screen and lets the user either activate earned upgrades or go
 * invite more friends. Each call to chatViewModel.getInviteVip() ends in the invite observer,
 * which parses the JSON into data and redraws the header, progress text, invitee list, level
 * comparison and button label. For the limited-time type it also starts a one-second Handler
 * countdown. The bottom button sends an activation through the view model, and the activation
 * observers show a reward dialog and request the invite data again so the screen rebuilds.
 */
package com.zenviro.xingqiu.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.adapter.WaitInstructVipAdapter;
import com.zenviro.xingqiu.chat.bean.ActivateBean;
import com.zenviro.xingqiu.chat.bean.BatchActivateBean;
import com.zenviro.xingqiu.chat.bean.InviteVipBean;
import com.zenviro.xingqiu.chat.dialog.VipLevelDialog;
import com.zenviro.xingqiu.chat.dialog.VipRewardDialog;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.mine.activity.InviteActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class InstructVipActivity extends Hilt_InstructVipActivity {
    @BindView(R.id.waitRecyclerView)
    RecyclerView waitRecyclerView;
    @BindView(R.id.headIv_left)
    AppCompatImageView headIvLeft;
    @BindView(R.id.nameTv_left)
    AppCompatTextView nameTvLeft;
    @BindView(R.id.levelTv_left)
    AppCompatTextView levelTvLeft;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.headIv_right)
    AppCompatImageView headIvRight;
    @BindView(R.id.nameTv_right)
    AppCompatTextView nameTvRight;
    @BindView(R.id.levelTv_right)
    AppCompatTextView levelTvRight;
    @BindView(R.id.linear_2)
    LinearLayout linear2;
    @BindView(R.id.titleLinear)
    LinearLayout titleLinear;
    @BindView(R.id.bottomTv)
    AppCompatTextView bottomTv;
    @BindView(R.id.topImg)
    AppCompatImageView topImg;
    @BindView(R.id.relateLayout)
    RelativeLayout relateLayout;
    @BindView(R.id.limited_timeIv)
    AppCompatImageView limited_timeIv;
    @BindView(R.id.timeTv)
    AppCompatTextView timeTv;
    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.tv_num)
    AppCompatTextView tvNum;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.tv3)
    AppCompatTextView tv3;
    @BindView(R.id.tv4)
    AppCompatTextView tv4;
    @BindView(R.id.levelRelate)
    RelativeLayout levelRelate;

    /**
     * Shows the invitees horizontally, and is refilled with the target count and invitee list on
     * every invite response.
     */
    private WaitInstructVipAdapter waitInstructVipAdapter;
    private ChatViewModel chatViewModel;
    /**
     * Latest invite payload, or null until the first response has been parsed; the button handler
     * checks it before use.
     */
    private InviteVipBean.DataBean data;
    /**
     * Kept apart from data because getActivate() sends it as the first argument of the activation
     * request.
     */
    private int invite_type;
    /**
     * Only message code the handler reacts to; any other code is ignored.
     */
    private final int WHAT_SMS = 1907;
    /**
     * Deadline as a Unix time in seconds, since the countdown subtracts currentTimeMillis()/1000
     * from it.
     */
    private int expired;
    /**
     * Countdown loop: each message recomputes the seconds left and posts itself again one second
     * later. When the deadline has passed it shows a toast and requests the invite data again
     * instead of posting, so the loop only restarts if the new response is type 2 again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == WHAT_SMS) {
                long l = System.currentTimeMillis() / 1000;
                long l1 = Long.parseLong("" + expired) - l;
                if (l1 <= 0) {
                    Toast.makeText(InstructVipActivity.this, "倒计时已结束！", Toast.LENGTH_SHORT).show();
                    chatViewModel.getInviteVip();
                } else {
                    // For example, l1 = 90061 gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute
                    // and 1 second.
                    String afterTime = TimeUnit.SECONDS.toDays(l1) + "天 " + (TimeUnit.SECONDS.toHours(l1) % 24) + "小时 " + (TimeUnit.SECONDS.toMinutes(l1) % 60) + "分钟 " + (l1 % 60) + "秒";
                    timeTv.setText("有效期剩余：" + afterTime);
                    // A deadline a day away therefore costs about 86400 messages; onDestroy
                    // removes any that are still queued.
                    sendEmptyMessageDelayed(WHAT_SMS, 1000);
                }
            }
        }
    };

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_instruct_vip;
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Horizontal and not reversed, so the invitees are laid out in a single row.
        waitRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        waitInstructVipAdapter = new WaitInstructVipAdapter(this);
        waitRecyclerView.setAdapter(waitInstructVipAdapter);

        // Dismissed in the invite observer once the response arrives.
        showProgressDialog();
        chatViewModel.getInviteVip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the screen after returning from InviteActivity or a dialog, so new invitees
        // and a changed VIP type are shown.
        chatViewModel.getInviteVip();
    }

    @Override
    protected void onDestroy() {
        // Clears pending countdown messages so the loop does not keep running or touch views after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // chatViewModel is only assigned here, so onContentReady and onResume depend on this
        // method having run before them.
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        chatViewModel.getGetInviteVipDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                dismissProgressDialog();
                // If the JSON yields no object or no data, nothing on screen changes apart from
                // the dismissed progress dialog.
                InviteVipBean inviteVipBean = new Gson().fromJson(value, InviteVipBean.class);
                if (inviteVipBean != null && inviteVipBean.getData() != null) {
                    data = inviteVipBean.getData();
                    invite_type = data.getInvite_type();
                    // Types 0, 1 and 3 use the 364 dp header with the level comparison. Type 2
                    // uses the 442 dp header with the countdown instead. Any other value leaves
                    // the header and texts as they were.
                    switch (data.getInvite_type()) {
                        case 0:
                            setVsTime(364, false);
                            tv1.setText("邀请");
                            tvNum.setText("" + data.getInvite_num());
                            tv2.setText("名好友，即可升级为");
                            tv3.setText("高级VIP会员");
                            tv4.setText("");
                            break;
                        case 1:
                            setVsTime(364, false);
                            tv1.setText("邀请");
                            tvNum.setText("" + data.getInvite_num());
                            tv2.setText("名好友，即可升级为");
                            tv3.setText("黑金VIP会员");
                            tv4.setText("");
                            break;
                        case 2: // 限时VIP
                            setVsTime(442, true);
                            expired = data.getExpired();
                            // 主动请求一次
                            handler.removeMessages(WHAT_SMS);
                            // Removing first prevents a second one-second loop from starting when
                            // the data is refreshed while a countdown is already running.
                            handler.sendEmptyMessage(WHAT_SMS);
                            tv1.setText("再邀请");
                            tvNum.setText("" + data.getInvite_num());
                            tv2.setText("名好友，解锁");
                            tv3.setText("1年黑金VIP");
                            tv4.setText("");
                            break;
                        case 3:
                            setVsTime(364, false);
                            tv1.setText("邀请");
                            tvNum.setText("" + data.getInvite_num());
                            tv2.setText("名好友，");
                            tv3.setText("延长 1个月 ");
                            tv4.setText("黑金VIP会员");
                            break;
                        default:
                            break;
                    }
                    // Example: with invite_num 3 and three invitees the button says activate; with
                    // two it says invite. The click handler applies the same test, so the label
                    // and the action agree.
                    if (data.getList() != null && data.getList().size() >= data.getInvite_num()) {
                        bottomTv.setText("立即激活");
                    } else {
                        bottomTv.setText("立即邀请");
                    }
                    // Receives the target count as well as the list, presumably to show empty
                    // slots for missing invitees.
                    waitInstructVipAdapter.setData(data.getInvite_num(), data.getList());
                    // vip_type 0 and 1 show plain VIP as current and senior as locked; 2 marks
                    // black-gold current; 3 marks senior current and black-gold locked. The last
                    // argument colours viewRight.
                    switch (data.getVip_type()) {
                        case 0:
                        case 1:
                            setLeve(R.mipmap.vip_ic_true, "VIP会员", "当前等级", R.mipmap.senior_ic_false, "高级VIP会员", "未解锁", "#535665");
                            topImg.setImageResource(R.mipmap.senior_ic);
                            break;
                        case 2:
                            setLeve(R.mipmap.senior_ic_true, "高级VIP会员", "", R.mipmap.blackgold_ic_true, "黑金VIP会员", "当前等级", "#F8DCB2");
                            topImg.setImageResource(R.mipmap.blackgold_ic);
                            break;
                        case 3:
                            setLeve(R.mipmap.senior_ic_true, "高级VIP会员", "当前等级", R.mipmap.blackgold_ic_false, "黑金VIP会员", "未解锁", "#000000");
                            topImg.setImageResource(R.mipmap.blackgold_ic);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        chatViewModel.getActivateDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                dismissProgressDialog();
                ActivateBean activateBean = new Gson().fromJson(value, ActivateBean.class);
                if (activateBean != null) {
                    if (activateBean.getCode() != 200) {
                        Toast.makeText(InstructVipActivity.this, "" + activateBean.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (activateBean.getData() != null) {
                            VipRewardDialog vipRewardDialog = new VipRewardDialog(InstructVipActivity.this);
                            vipRewardDialog.setData(activateBean.getData());
                            vipRewardDialog.show();

                            // Saved so the next activation click shows VipLevelDialog before
                            // anything is sent.
                            msg = activateBean.getData().getMsg();
                        }
                        // 初始化界面信息，重新请求即可
                        chatViewModel.getInviteVip();
                    }
                }
            }
        });
        chatViewModel.getBatchActivateDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                dismissProgressDialog();
                BatchActivateBean activateBean = new Gson().fromJson(value, BatchActivateBean.class);
                if (activateBean != null) {
                    if (activateBean.getCode() != 200) {
                        Toast.makeText(InstructVipActivity.this, "" + activateBean.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (activateBean.getData() != null) {
                            VipRewardDialog vipRewardDialog = new VipRewardDialog(InstructVipActivity.this);
                            vipRewardDialog.setData(activateBean.getData());
                            vipRewardDialog.show();

                            // Cleared after a batch activation, so the next click activates
                            // directly again. Unlike the single path, the refresh here happens
                            // only when data is present.
                            msg = "";
                            // 初始化界面信息，重新请求即可
                            chatViewModel.getInviteVip();
                        }
                    }
                }
            }
        });
    }

    /**
     * dp_height sets the header height in both cases; right chooses which views are visible.
     */
    private void setVsTime(int dp_height, boolean right) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relateLayout.getLayoutParams();
        layoutParams.height = dp2Px(dp_height, this);
        if (right) {
            levelRelate.setVisibility(View.GONE);
            limited_timeIv.setVisibility(View.VISIBLE);
            timeTv.setVisibility(View.VISIBLE);
        } else {
            levelRelate.setVisibility(View.VISIBLE);
            limited_timeIv.setVisibility(View.GONE);
            timeTv.setVisibility(View.GONE);
        }
        // Setting the params back is what makes the new height take effect.
        relateLayout.setLayoutParams(layoutParams);
    }

    /**
     * applyDimension multiplies dp by the display density and the cast truncates; for example, 364
     * dp at density 2.0 gives 728 px.
     */
    public static int dp2Px(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Fills the left and right level cards with an icon, a level name and a status label. The
     * colour string must be a form Color.parseColor accepts, otherwise it throws.
     */
    private void setLeve(int left_pic, String left_level, String left_status, int right_pic, String right_level, String right_status, String vsColor) {
        headIvLeft.setImageResource(left_pic);
        nameTvLeft.setText(left_level);
        levelTvLeft.setText(left_status);

        headIvRight.setImageResource(right_pic);
        nameTvRight.setText(right_level);
        levelTvRight.setText(right_status);
        viewRight.setBackgroundColor(Color.parseColor(vsColor));
    }

    @OnClick({R.id.blackIv, R.id.bottomTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.bottomTv:
                if (data != null && data.getList() != null && data.getList().size() >= data.getInvite_num()) {
                    // 去激活
                    MobclickAgent.onEvent(this, "activation");
                    // A saved message from the previous single activation decides the path.
                    // Confirming the dialog runs a batch activation, while dismissing it runs the
                    // per-invitee activation.
                    if (!TextUtils.isEmpty(msg)) {
                        VipLevelDialog vipLevelDialog = new VipLevelDialog(this);
                        vipLevelDialog.setData("" + msg);
                        vipLevelDialog.setOnClick(new VipLevelDialog.DialogOnClick() {
                            @Override
                            public void dialogClick() {
                                showProgressDialog();
                                chatViewModel.batchActivate();
                            }

                            @Override
                            public void dismiss() {
                                getActivate();
                            }
                        });
                        vipLevelDialog.show();
                    } else {
                        getActivate();
                    }
                } else {
                    // 去邀请页
                    startActivity(new Intent(this, InviteActivity.class));
                }
                break;
        }
    }

    /**
     * Relies on data and its list being non-null, which the click handler checks before any path
     * that reaches here.
     */
    private void getActivate() {
        showProgressDialog();
        // A single invitee's id is sent alone.
        if (data.getList().size() == 1) {
            String vipId = "" + data.getList().get(0).getInvite_id();
            chatViewModel.activate("" + invite_type, "" + vipId);
        } else {
            // Several ids are joined with commas and no trailing comma, for example 7, 9 and 12
            // become "7,9,12".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < data.getList().size(); i++) {
                stringBuilder.append(data.getList().get(i).getInvite_id());
                if (i < data.getList().size() - 1) {
                    stringBuilder.append(",");
                }
            }
            chatViewModel.activate("" + invite_type, "" + stringBuilder.toString());
        }
    }

    private String msg;
}
