/*
 * Shows purchasable time packages in a horizontal list and pays for the selected package through
 * WeChat Pay. onResume asks ChatViewModel for the goods. The goods observer fills the adapter and
 * selects the first item, while taps on items update selectedItem through onItemClick. The pay
 * button creates an order for selectedItem. The order observer builds sign data from the returned
 * order info and hands it to doWXPay, whose callbacks report the outcome. After a successful
 * payment, a follow-up dialog either asks the user to bind a phone or simply closes the screen.
 */
package com.zenviro.xingqiu.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.adapter.PayTimeAdapter;
import com.zenviro.xingqiu.chat.bean.CreateOrderBeanWx;
import com.zenviro.xingqiu.chat.bean.PayTimeBean;
import com.zenviro.xingqiu.chat.dialog.InsufficientTimeDialog;
import com.zenviro.xingqiu.chat.dialog.VipBindPhoneDialog;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.chat.utils.WXPaySignUtil;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity;
import com.tsy.sdk.pay.weixin.WXPay;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The adapter is built with this activity as its item click listener, which is how taps reach
 * onItemClick.
 */
public class PayTimeActivity extends Hilt_PayTimeActivity implements PayTimeAdapter.OnItemClickListener {

    @BindView(R.id.bottomRecycler)
    RecyclerView bottomRecycler;
    private PayTimeAdapter adapter2;
    /**
     * Goods id that is sent to createOrder. It is null until the goods list loads or the user taps
     * an item.
     */
    private String selectedItem;
    private ChatViewModel chatViewModel;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_pay_time;
    }

    @Override
    public void onContentReady(Bundle savedState) {
        super.onContentReady(savedState);
        // Horizontal scrolling is turned off, so only the items that fit on screen can be reached.
        bottomRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                // 禁止横向滑动
                return false;
            }
        });
        adapter2 = new PayTimeAdapter(this);

        bottomRecycler.setAdapter(adapter2);
    }

    @Override
    public void onItemClick(int position, String id) {
        // The field and the adapter's highlight are updated together, so the package that is paid
        // for matches the one shown as selected.
        selectedItem = id;
        adapter2.setSelectedItem(id); // 更新选中的条目

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Goods are reloaded on every resume, including the return from WeChat. Each reply the
        // observer receives resets the selection to the first item.
        chatViewModel.DurationGoods();

    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        chatViewModel.getDurationGoodsDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                PayTimeBean payTimeBean = new Gson().fromJson(s, PayTimeBean.class);
                // Gson returns null for an empty reply, and in that case nothing is shown.
                if (payTimeBean != null) {
                    // A code of 200 with null data goes to the else branch and toasts the server
                    // message.
                    if (payTimeBean.getCode() == 200 && payTimeBean.getData() != null) {
                        List<PayTimeBean.DataBean> orderList = payTimeBean.getData();
                        adapter2.setData(orderList);
                        if (!orderList.isEmpty()) {
                            // Appending "" turns goods_id into the string key that the adapter and
                            // createOrder use.
                            adapter2.setSelectedItem(orderList.get(0).getGoods_id() + "");
                            selectedItem = orderList.get(0).getGoods_id() + "";
                        }
                    } else {
                        Toast.makeText(PayTimeActivity.this, payTimeBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        chatViewModel.getCreateOrderDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                CreateOrderBeanWx createOrderBeanWx = new Gson().fromJson(s, CreateOrderBeanWx.class);
                if (createOrderBeanWx != null) {
                    // When data or order_info is missing, the dialog closes and no payment is
                    // started.
                    if (createOrderBeanWx.getData() != null && createOrderBeanWx.getData().getOrder_info() != null) {
                        CreateOrderBeanWx.DataBean.OrderInfoBean orderInfo = createOrderBeanWx.getData().getOrder_info();
                        // 生成签名数据
                        Map<String, String> signData = WXPaySignUtil.payInfo(
                                orderInfo.getAppId(),
                                orderInfo.getPartnerid(),
                                orderInfo.getPrepay_id(),
                                orderInfo.getNonceStr(),
                                orderInfo.getTimeStamp(),
                                orderInfo.getPaySign()
                        );

                        // 调用微信支付
                        doWXPay(signData, orderInfo.getAppId());
                    }
                }
            }
        });
    }

    /**
     * Serialises the sign data to JSON and starts the payment. Each of the three callbacks first
     * closes the progress dialog and then reports the result to the user.
     */
    private void doWXPay(Map<String, String> signData, String appId) {

        JSONObject jsonObject = new JSONObject(signData);

        // init runs before getInstance on every payment, so the instance always uses the app id
        // from the current order.
        WXPay.init(getApplicationContext(), appId + "");
        WXPay.getInstance().doPay(jsonObject.toString() + "", new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                dismissProgressDialog();

                MobclickAgent.onEvent(PayTimeActivity.this, "Payment_successful");
                // Type 1 opens the dialog in its success form. Closing it checks the phone number
                // stored under "phone": if none is stored, a bind-phone dialog opens
                // LoginPhoneActivity with type "2"; otherwise the screen simply finishes.
                InsufficientTimeDialog insufficientTimeDialog = new InsufficientTimeDialog(PayTimeActivity.this);
                insufficientTimeDialog.setType(1);
                insufficientTimeDialog.setOnClick(new InsufficientTimeDialog.DialogOnClick() {
                    @Override
                    public void dismiss() {

                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("phone", ""))) {
                            VipBindPhoneDialog vipBindPhoneDialog = new VipBindPhoneDialog(PayTimeActivity.this);
                            vipBindPhoneDialog.setOnClick(new VipBindPhoneDialog.DialogOnClick() {
                                @Override
                                public void dialogClick() {
                                    startActivity(new Intent(PayTimeActivity.this, LoginPhoneActivity.class).putExtra("type", "2"));
                                    finish();

                                }
                            });
                            vipBindPhoneDialog.show();
                        } else {
                            finish();
                        }

                    }

                    @Override
                    public void dialogClick() {

                    }
                });
                insufficientTimeDialog.show();


            }

            @Override
            public void onError(int code) {
                dismissProgressDialog();
                // Error codes 1, 2 and 3 each get their own toast; any other code only closes the
                // progress dialog.
                switch (code) {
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

                // 支付取消
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @OnClick({R.id.blackIv, R.id.bottomTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.bottomTv:
                // The progress dialog stays up until the order observer or one of the WXPay
                // callbacks dismisses it.
                showProgressDialog();
                chatViewModel.createOrder( selectedItem);
                // The analytics event is logged on every tap, whatever the order outcome turns out
                // to be.
                MobclickAgent.onEvent(PayTimeActivity.this, "Click_pay_upgrade");

                break;
        }
    }
}
