/*
 * Shows a VIP purchase screen and runs its payment flow. One JSON reply from ChatViewModel fills
 * three lists: a horizontal auto-scrolling notice strip, a fixed list of evaluations and a
 * three-column grid of goods. Choosing goods and pressing the button asks the view model to create
 * an order, and that reply becomes a WeChat Pay request through WXPaySignUtil and WXPay. A
 * successful payment calls giveGiftCard with the order id, and that reply may show a dialog before
 * getBindPhone either sends the user to phone login or closes the screen. A progress dialog is
 * shown before each view model request and dismissed by the observer that receives its reply.
 */
package com.zenviro.xingqiu.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.gibbon.marqueerecyclerview.MarqueeRecyclerView;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.adapter.PayVipAdapter;
import com.zenviro.xingqiu.chat.adapter.VipListAdapter;
import com.zenviro.xingqiu.chat.adapter.VipTopListAdapter;
import com.zenviro.xingqiu.chat.bean.BdBean;
import com.zenviro.xingqiu.chat.bean.CreateOrderBeanWx;
import com.zenviro.xingqiu.chat.bean.GiveGiftCardBean;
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

import org.json.JSONObject;

@AndroidEntryPoint
public class PayVipActivity extends Hilt_PayVipActivity implements PayVipAdapter.OnItemClickListener {


    @BindView(R.id.topRecycler)
    MarqueeRecyclerView topRecycler;
    @BindView(R.id.vipRecyclerView)
    RecyclerView vipRecyclerView;
    @BindView(R.id.payRecycler)
    RecyclerView payRecycler;

    @BindView(R.id.blackIv)
    AppCompatImageView blackIv;

    @BindView(R.id.relate)
    RelativeLayout relate;
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.buttonTv)
    AppCompatTextView buttonTv;

    private ChatViewModel chatViewModel;
    private VipTopListAdapter vipTopListAdapter;
    private VipListAdapter vipListAdapter;
    private PayVipAdapter payVipAdapter;
    /**
     * Goods id, as a string, that the button orders. It is set to the first goods on load and
     * changed by onItemClick, and it stays null until a non-empty goods list arrives.
     */
    private String selectedItem;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_vip_pay;
    }


    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Stays up until the first reply on getBaiduDataSource, whose observer dismisses it
        // whether or not that reply parses.
        showProgressDialog();
        vipTopListAdapter = new VipTopListAdapter(this, Integer.MAX_VALUE / 2);
        topRecycler.setAutoRun(true);
        topRecycler.setAdapter(vipTopListAdapter);
        topRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        vipListAdapter = new VipListAdapter(this);
        // The vertical list and the goods grid below refuse vertical scrolling, so vertical drags
        // never scroll these lists themselves.
        vipRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {//禁止上下滑动
                return false;
            }
        });
        vipRecyclerView.setAdapter(vipListAdapter);

        // Three goods per row.
        payRecycler.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        });

        payVipAdapter = new PayVipAdapter(this);
        payRecycler.setAdapter(payVipAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while observeViewModels has not yet created the view model. Because this runs on
        // every resume, the data is requested again after each return to the screen, and its
        // observer restarts the marquee that onStop halts.
        if (chatViewModel != null) {
            chatViewModel.baidu();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Halts the marquee while the screen is hidden; it starts again only when a reply with
        // notice data arrives.
        topRecycler.stop();
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Reused if already created.
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        chatViewModel.getBaiduDataSource().observe(this, s -> {
            dismissProgressDialog();
            // Any parse or adapter failure is printed and dropped, leaving the lists as they were.
            // A code other than 200 or a missing data object also returns without change.
            try {
                BdBean bean = new Gson().fromJson(s, BdBean.class);
                if (bean == null || bean.getCode() != 200 || bean.getData() == null) {
                    return;
                }
                BdBean.DataBean data = bean.getData();

                // Each section is replaced only when its list is non-empty; an empty or missing
                // list keeps the previous content.
                if (data.getNotice_data() != null && data.getNotice_data().size() > 0) {
                    List<BdBean.DataBean.NoticeDataBean> noticeData = data.getNotice_data();
                    vipTopListAdapter.setData(noticeData);
                    topRecycler.start();
                }

                if (data.getEvaluate_data() != null && data.getEvaluate_data().size() > 0) {
                    vipListAdapter.setData(data.getEvaluate_data());
                }

                if (data.getGoods_list() != null && data.getGoods_list().size() > 0) {

                    payVipAdapter.setData(data.getGoods_list());
                    // The first goods is preselected both in the grid and in selectedItem. String
                    // concatenation turns the id into text, e.g. an id of 12 becomes "12".
                    payVipAdapter.setSelectedItem("" + data.getGoods_list().get(0).getGoods_id());
                    selectedItem = "" + data.getGoods_list().get(0).getGoods_id();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        chatViewModel.getCreateOrderDataSource().observe(this, s -> {
            dismissProgressDialog();
            // The reply is used only when data and its order_info are present; otherwise the
            // observer just dismisses the dialog.
            CreateOrderBeanWx createOrderBeanWx = new Gson().fromJson(s, CreateOrderBeanWx.class);
            if (createOrderBeanWx != null && createOrderBeanWx.getData() != null
                    && createOrderBeanWx.getData().getOrder_info() != null) {
                final CreateOrderBeanWx.DataBean.OrderInfoBean orderInfoBean = createOrderBeanWx.getData().getOrder_info();
                // The six order fields are packed into the map that doWXPay sends to WXPay as
                // JSON. The order id is kept for the gift card request that follows payment.
                Map<String, String> payMap = WXPaySignUtil.payInfo(orderInfoBean.getAppId(),
                        orderInfoBean.getPartnerid(), orderInfoBean.getPrepay_id(), orderInfoBean.getNonceStr(), orderInfoBean.getTimeStamp(), orderInfoBean.getPaySign());
                doWXPay(payMap, orderInfoBean.getAppId(), createOrderBeanWx.getData().getOrder_id());
            }
        });


        chatViewModel.getGiveGiftCardDataSource().observe(this, s -> {
            dismissProgressDialog();
            GiveGiftCardBean giveGiftCardBean = new Gson().fromJson(s, GiveGiftCardBean.class);
            // On a 200 reply with data, the dialog shows content and mark, and getBindPhone runs
            // when the dialog reports dismissal. On any other reply getBindPhone runs at once. The
            // + "" shows a null field as the text null.
            if (giveGiftCardBean != null && giveGiftCardBean.getCode() == 200 && giveGiftCardBean.getData() != null) {
                GiveGiftCardBean.DataBean data = giveGiftCardBean.getData();
                final StartDialog startDialog = new StartDialog(this);
                startDialog.setData(data.getContent() + "", data.getMark() + "");
                startDialog.setOnClick(new StartDialog.DialogOnClick() {
                    @Override
                    public void dismiss() {
                        getBindPhone();
                    }
                });
                startDialog.show();
            } else {
                getBindPhone();
            }
        });
    }

    private void getBindPhone() {
        // No phone is bound when the value stored under "phone" is empty or was never saved.
        String phone = SPUtils.getInstance().getString("phone", "");
        if (TextUtils.isEmpty(phone)) {
            VipBindPhoneDialog vipBindPhoneDialog = new VipBindPhoneDialog(PayVipActivity.this);
            vipBindPhoneDialog.setOnClick(new VipBindPhoneDialog.DialogOnClick() {
                @Override
                public void dialogClick() {
                    // The login screen is started with type "2" and this screen closes. When a
                    // phone is already stored, the screen simply closes.
                    startActivity(new Intent(PayVipActivity.this, LoginPhoneActivity.class).putExtra("type", "2"));
                    finish();
                }
            });
            vipBindPhoneDialog.show();
        } else {
            finish();
        }
    }

    private void doWXPay(Map<String, String> payMap, String appid, String order_id) {


        // The pay parameters go to WXPay as one JSON string. WXPay is initialised with the order's
        // app id before each payment, and + "" turns a null app id into "null".
        final JSONObject json = new JSONObject(payMap);
        WXPay.init(getApplicationContext(), appid + "");
        WXPay.getInstance().doPay(json.toString() + "", new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                dismissProgressDialog();
                MobclickAgent.onEvent(PayVipActivity.this, "Payment_successful");
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                // The dialog is shown again for the gift card request, and that request's observer
                // dismisses it.
                showProgressDialog();
                chatViewModel.giveGiftCard(order_id);
            }

            @Override
            public void onError(int error_code) {
                dismissProgressDialog();
                // Codes 1 to 3 show, in turn, WeChat missing or too old, bad parameters and
                // payment failure; any other code only dismisses the dialog.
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

    @Override
    public void onItemClick(int pos, String item) {
        // Every tap moves the selection. Only a tap on the first position also creates an order at
        // once; the others wait for the button.
        selectedItem = item;
        payVipAdapter.setSelectedItem(item);
        if (pos == 0) {
            showProgressDialog();
            chatViewModel.createOrder(item);
        }
    }

    /**
     * The back icon closes the screen. The button orders whatever selectedItem holds, including
     * null before goods have loaded.
     */
    @OnClick({R.id.blackIv, R.id.buttonTv})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.blackIv) {
            finish();
        } else if (viewId == R.id.buttonTv) {
            showProgressDialog();
            chatViewModel.createOrder(selectedItem);
        }
    }
}
