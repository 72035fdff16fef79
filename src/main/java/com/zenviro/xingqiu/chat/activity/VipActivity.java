/*
 * Shows the membership purchase screen. Each resume asks ChatViewModel for center data, and its
 * JSON reply fills the goods grid, the explanation text, the promo video and a countdown to
 * expire_at. The pay button creates an order for the selected goods id. The order reply becomes a
 * WXPay request, and a successful payment calls giveGiftCard, whose reply shows a StartDialog or
 * goes straight to the phone-binding check before the screen closes. A Handler re-posts itself
 * every second to refresh the countdown and fetches center data again once the time has passed.
 * Both the layout choice and video muting depend on the "vip_page_type" preference.
 */
package com.zenviro.xingqiu.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.adapter.VipAdapter;
import com.zenviro.xingqiu.chat.bean.CreateOrderBeanWx;
import com.zenviro.xingqiu.chat.bean.GiveGiftCardBean;
import com.zenviro.xingqiu.chat.bean.VipDataBean;
import com.zenviro.xingqiu.chat.dialog.StartDialog;
import com.zenviro.xingqiu.chat.dialog.VipBindPhoneDialog;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.chat.utils.WXPaySignUtil;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity;
import com.tsy.sdk.pay.weixin.WXPay;
import com.umeng.analytics.MobclickAgent;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 开通会员
 */
@AndroidEntryPoint
public class VipActivity extends Hilt_VipActivity implements VipAdapter.OnItemClickListener {
    @BindView(R.id.blackIv)
    AppCompatImageView blackIv;
    @BindView(R.id.relate)
    RelativeLayout relate;
    @BindView(R.id.topImg)
    AppCompatImageView topImg;
    @BindView(R.id.topTime)
    AppCompatTextView topTime;
    @BindView(R.id.openVip)
    AppCompatImageView openVip;
    @BindView(R.id.topRecycler)
    RecyclerView topRecycler;
    @BindView(R.id.bottomImg)
    AppCompatImageView bottomImg;
    @BindView(R.id.bottomTime)
    AppCompatTextView bottomTime;
    @BindView(R.id.openVip_bottom)
    AppCompatImageView openVipBottom;
    @BindView(R.id.bottomRecycler)
    RecyclerView bottomRecycler;
    @BindView(R.id.bottomTv)
    AppCompatTextView bottomTv;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.linearTwo)
    LinearLayout linearTwo;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.videoImg)
    AppCompatImageView videoImg;
    @BindView(R.id.playIv)
    AppCompatImageView playIv;
    @BindView(R.id.videoTv)
    AppCompatTextView videoTv;
    @BindView(R.id.expire_atTv)
    AppCompatTextView expire_atTv;
    /**
     * adapter1 backs topRecycler and adapter2 backs the bottom grid; onItemClick pushes every
     * selection to both, so the two lists highlight the same goods id.
     */
    private VipAdapter adapter1;
    private VipAdapter adapter2;
    private ChatViewModel chatViewModel;
    /**
     * Goods id passed to createOrder. It stays null until a center reply with goods or an item
     * click sets it.
     */
    private String selectedItem;
    /**
     * Video URL from the latest center reply, replayed when playIv is tapped.
     */
    private String video;
    /**
     * Expiry as Unix seconds, since the countdown compares it with currentTimeMillis / 1000; a
     * value of 0 or less hides the countdown text.
     */
    private int expire_at;

    @Override
    protected int getMLayoutRes() {
        // Values 1 and 2 pick the alternate layouts; any other stored value falls back to
        // activity_vip.
        int type = SPUtils.getInstance().getInt("vip_page_type");
        if (type == 0) {
            return R.layout.activity_vip;
        } else if (type == 1) {
            return R.layout.activity_vip_1;
        } else if (type == 2) {
            return R.layout.activity_vip_2;
        }
        return R.layout.activity_vip;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Logs the Upgrade_VIP analytics event each time the content is set up.
        MobclickAgent.onEvent(this, "Upgrade_VIP");

        //顶部列表条目
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        topRecycler.setLayoutManager(linearLayoutManager);
        adapter1 = new VipAdapter(this);
        topRecycler.setAdapter(adapter1);

        //底部列表条目
        bottomRecycler.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter2 = new VipAdapter(this);
        bottomRecycler.setAdapter(adapter2);

        // When playback ends the cover image and play icon return, and tapping playIv restarts the
        // video through onClick.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoImg.setVisibility(View.VISIBLE);
                playIv.setVisibility(View.VISIBLE);
            }
        });
    }

    private void playVideo(String video) {
        // The "" + concatenation turns a null video into the text "null" rather than passing null
        // to Uri.parse.
        Uri uri = Uri.parse("" + video);
        videoView.setVideoURI(uri);
        // Only the alternate layouts (page type above 0) play muted with a hidden MediaController;
        // type 0 keeps sound and has no controller.
        if (SPUtils.getInstance().getInt("vip_page_type") > 0) {
            AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
            if (audioManager != null) {
                // 关闭媒体声音
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.setVolume(0f, 0f);
                    }
                });
            }
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            mediaController.setVisibility(View.GONE);
            videoView.setMediaController(mediaController);
        }
        videoView.start();
        // Hides the cover and play icon so the video surface is visible while it plays.
        videoImg.setVisibility(View.GONE);
        playIv.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches center data again on every resume, for example after returning from the invite
        // screen. The center observer also restarts the countdown.
        chatViewModel.center();
        // Posted to the view's queue so it runs after layout. It restarts playback that onPause
        // stopped.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                if (!videoView.isPlaying()) {
                    videoView.start();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a video that is playing; onResume's posted runnable starts it again.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Created lazily here; onResume and the click handlers use chatViewModel and rely on this
        // method having set it.
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        {
            // Center reply: code 200 with data fills the screen, any other code shows msg as a
            // toast, and a reply that parses to null changes nothing beyond dismissing the
            // progress dialog.
            chatViewModel.getCenterDataSource().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String response) {
                    dismissProgressDialog();
                    VipDataBean vipDataBean = new Gson().fromJson(response, VipDataBean.class);
                    if (vipDataBean != null) {
                        if (vipDataBean.getCode() == 200 && vipDataBean.getData() != null) {
                            expire_at = vipDataBean.getData().getExpire_at();
                            // A positive expiry starts the countdown. removeMessages runs first so
                            // repeated replies (one per resume, one per expiry) never leave two
                            // one-second loops running.
                            if (expire_at > 0) {
                                expire_atTv.setVisibility(View.VISIBLE);
                                handler.removeMessages(WHAT_SMS);
                                handler.sendEmptyMessage(WHAT_SMS);
                            } else {
                                expire_atTv.setVisibility(View.GONE);
                            }

                            VipDataBean.DataBean.ListBean listBean = vipDataBean.getData().getList();
                            contentTv.setText("" + vipDataBean.getData().getExplain());
                            video = vipDataBean.getData().getVideo();
                            videoTv.setText("" + vipDataBean.getData().getVideo_text());
                            playVideo(video);
                            // Clears the isVipVideo preference and hides linear every time data
                            // arrives.
                            SPUtils.getInstance().put("isVipVideo", false);
                            linear.setVisibility(View.GONE);

                            // Only the entry from get_$1 is shown. When it is null, the grid,
                            // selection and linearTwo are left as they were.
                            VipDataBean.DataBean.ListBean._$1Bean listOneBean = listBean.get_$1();
                            if (listOneBean != null) {
                                List<VipDataBean.DataBean.ListBean._$1Bean.GoodsListBean> goods_list = listOneBean.getGoods_list();
                                // A null or empty goods list leaves the grid, selection, image and
                                // status text unchanged.
                                if (goods_list != null && goods_list.size() > 0) {
                                    adapter2.setData(goods_list);
                                    // 默认选中第一个商品
                                    adapter2.setSelectedItem("" + goods_list.get(0).getGoods_id());
                                    // Kept in step with the adapter's default highlight so
                                    // bottomTv pays for the highlighted item; "" + turns the id
                                    // into a String.
                                    selectedItem = "" + goods_list.get(0).getGoods_id();

                                    Glide.with(VipActivity.this).
                                            load(listOneBean.getImage()).
                                            into(bottomImg);
                                    bottomTime.setText("" + listOneBean.getStatus_describe());
                                }

                                int is_unlock = listOneBean.getIs_unlock();
                                // is_unlock equal to 1 shows the bottom open-VIP badge; any other
                                // value hides it.
                                if (is_unlock == 1) {
                                    openVipBottom.setVisibility(View.VISIBLE);
                                } else {
                                    openVipBottom.setVisibility(View.GONE);
                                }

                                linearTwo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(VipActivity.this, "" + vipDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // Order reply: data and order_info must both be non-null, otherwise nothing happens.
            // The six order_info fields go through WXPaySignUtil.payInfo, and the resulting map,
            // appId and order_id go to doWXPay.
            chatViewModel.getCreateOrderDataSource().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String response) {
                    dismissProgressDialog();
                    CreateOrderBeanWx createOrderBeanWx = new Gson().fromJson(response, CreateOrderBeanWx.class);
                    if (createOrderBeanWx != null) {
                        if (createOrderBeanWx.getData() != null) {
                            if (createOrderBeanWx.getData().getOrder_info() != null) {
                                String appId = createOrderBeanWx.getData().getOrder_info().getAppId();
                                String partnerId = createOrderBeanWx.getData().getOrder_info().getPartnerid();
                                String prepayId = createOrderBeanWx.getData().getOrder_info().getPrepay_id();
                                String nonceStr = createOrderBeanWx.getData().getOrder_info().getNonceStr();
                                String timeStamp = createOrderBeanWx.getData().getOrder_info().getTimeStamp();
                                String sign = createOrderBeanWx.getData().getOrder_info().getPaySign();
                                Map<String, String> map = WXPaySignUtil.payInfo(appId, partnerId, prepayId, nonceStr, timeStamp, sign);
                                doWXPay(map, appId, createOrderBeanWx.getData().getOrder_id());
                            }
                        }
                    }
                }
            });

            // Gift card reply: code 200 with data shows a StartDialog with content and mark, and
            // getBindPhone runs when that dialog is dismissed. The return skips the direct call
            // below. Every other outcome calls getBindPhone at once, so the post-payment flow
            // continues even when this call fails.
            chatViewModel.getGiveGiftCardDataSource().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String response) {
                    dismissProgressDialog();
                    GiveGiftCardBean bean = new Gson().fromJson(response, GiveGiftCardBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                GiveGiftCardBean.DataBean data = bean.getData();
                                StartDialog dialog = new StartDialog(VipActivity.this);
                                dialog.setData(data.getContent() + "", data.getMark() + "");
                                dialog.setOnClick(new StartDialog.DialogOnClick() {
                                    @Override
                                    public void dismiss() {
                                        getBindPhone();
                                    }

                                });
                                dialog.show();
                                return;
                            }
                        }
                    }

                    getBindPhone();
                }
            });
        }
    }

    /**
     * 判断是否绑定了手机号，没有绑定提示绑定获取福利
     */
    private void getBindPhone() {
        // An empty or absent "phone" preference shows the bind dialog. Its click opens
        // LoginPhoneActivity with type "2" and closes this screen; with a stored phone the screen
        // just finishes.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("phone", ""))) {
            VipBindPhoneDialog vipBindPhoneDialog = new VipBindPhoneDialog(VipActivity.this);
            vipBindPhoneDialog.setOnClick(new VipBindPhoneDialog.DialogOnClick() {
                @Override
                public void dialogClick() {
                    startActivity(new Intent(VipActivity.this, LoginPhoneActivity.class).putExtra("type", "2"));
                    VipActivity.this.finish();
                }
            });
            vipBindPhoneDialog.show();
        } else {
            finish();
        }
    }

    private void doWXPay(Map<String, String> payInfo, String appId, String orderId) {
        // doPay takes the order as a JSON string, so the payInfo map is serialised first;
        // WXPay.init runs with appId on every payment, before getInstance.
        JSONObject jsonOrder = new JSONObject(payInfo);
        WXPay.init(getApplicationContext(), "" + appId);
        WXPay wxPay = WXPay.getInstance();
        wxPay.doPay("" + jsonOrder.toString(), new WXPay.WXPayResultCallBack() {
            // Shows the progress dialog again for giveGiftCard, using the orderId captured from
            // the order reply; the gift card observer dismisses it.
            public void onSuccess() {
                dismissProgressDialog();
                MobclickAgent.onEvent(VipActivity.this, "Payment_successful");
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                showProgressDialog();
                chatViewModel.giveGiftCard(orderId);
            }

            public void onError(int error_code) {
                dismissProgressDialog();
                // Codes 1 to 3 each show their own toast; any other code only dismisses the
                // dialog.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * blackIv closes the screen, and playIv replays the last video URL. instructTv opens
     * InstructVipActivity and logs invite_free. bottomTv shows progress and orders selectedItem,
     * and the order reply then drives doWXPay.
     */
    @OnClick({R.id.blackIv, R.id.playIv, R.id.bottomTv, R.id.instructTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.playIv:
                playVideo(video);
                break;
            case R.id.instructTv:
                startActivity(new Intent(this, InstructVipActivity.class));
                MobclickAgent.onEvent(this, "invite_free");
                break;
            case R.id.bottomTv:
                showProgressDialog();
                chatViewModel.createOrder(selectedItem);
                MobclickAgent.onEvent(this, "Click_pay_upgrade");
                break;
        }
    }

    @Override
    public void onItemClick(int position, String selectedItem) {
        // Stores the id and gives it to both adapters so the top row and the grid highlight the
        // same item.
        VipActivity.this.selectedItem = selectedItem;
        adapter1.setSelectedItem(selectedItem);
        adapter2.setSelectedItem(selectedItem);
    }

    /**
     * Message id for the countdown tick.
     */
    private final int WHAT_SMS = 0x6AB;
    /**
     * Each tick computes sec = expire_at − now. For example, 93784 s left gives 1 day, 2 hours and
     * 3 minutes (93784 − 86400 = 7384 = 7200 + 184), shown as "1天 2小时 3分钟 ", and the tick is
     * posted again 1000 ms later. At sec ≤ 0 it fetches center data instead and stops; a reply
     * with a future expire_at starts it again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == WHAT_SMS) {
                long currentSeconds = System.currentTimeMillis() / 1000;
                // Long.parseLong("" + expire_at) only widens the int to long before subtracting.
                long sec = (Long.parseLong("" + expire_at) - currentSeconds);
                if (sec <= 0) {
                    chatViewModel.center();
                } else {
                    long days = TimeUnit.SECONDS.toDays(sec);
                    long hours = TimeUnit.SECONDS.toHours(sec) % 24;
                    long minutes = TimeUnit.SECONDS.toMinutes(sec) % 60;
                    long seconds = sec % 60;
                    String time = days + "天 " + hours + "小时 " + minutes + "分钟 ";
                    expire_atTv.setText("限时折扣剩余：" + time);
                    sendEmptyMessageDelayed(WHAT_SMS, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending tick so the handler does not touch this activity's views or view
            // model after destroy.
            handler.removeMessages(WHAT_SMS);
        }
    }
}
