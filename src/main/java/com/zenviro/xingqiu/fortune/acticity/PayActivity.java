/*
 * Shows the first goods entry from a goods response along with a scrolling notice strip, and sends
 * an exchange request when btnTv is tapped. onContentReady reads the "id" extra, sets up the
 * marquee and asks FortuneViewModel for goods data while a progress dialog shows;
 * observeViewModels must already have created the view models for that call to work. The goods
 * observer hides the dialog, fills the notice adapter and the goods texts, and starts the marquee.
 * The exchange observer shows the returned message and closes the screen.
 */
package com.zenviro.xingqiu.fortune.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gibbon.marqueerecyclerview.MarqueeRecyclerView;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.fortune.adapter.PayTopListAdapter;
import com.zenviro.xingqiu.fortune.bean.AstroGoodsBean;
import com.zenviro.xingqiu.fortune.model.FortuneViewModel;
import com.zenviro.xingqiu.mine.activity.M1Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends Hilt_PayActivity {
    /**
     * These fields are filled by PayActivity_ViewBinding's constructor and set to null by its
     * unbind.
     */
    @BindView(R.id.topRecycler)
    MarqueeRecyclerView topRecycler;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.sale_priceTv)
    AppCompatTextView salePriceTv;
    @BindView(R.id.normal_priceTv)
    AppCompatTextView normalPriceTv;
    @BindView(R.id.m1Tv)
    AppCompatTextView m1Tv;
    private PayTopListAdapter payTopListAdapter;
    private FortuneViewModel fortuneViewModel;
    private ChatViewModel chatViewModel;
    /**
     * Taken from the launching intent's "id" extra; it may be null, and id + "" then passes the
     * text "null" to exchange.
     */
    private String id;
    /**
     * Overwritten from the first goods entry each time goods data arrives.
     */
    private int goods_id;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_pay;
    }

    /**
     * Relies on fortuneViewModel having been set by observeViewModels beforehand; if it is still
     * null, the astroGoods call throws NullPointerException.
     */
    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        id = getIntent().getStringExtra("id");
        payTopListAdapter = new PayTopListAdapter(this, Integer.MAX_VALUE / 2);
        topRecycler.setAutoRun(true);
        topRecycler.setAdapter(payTopListAdapter);
        topRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The goods observer dismisses this dialog when a response arrives.
        showProgressDialog();
        //获取礼品数据
        fortuneViewModel.astroGoods();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes scrolling that onStop halted; on first launch the marquee is started only by the
        // goods observer.
        topRecycler.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The marquee is restarted by the goods observer and again in onRestart.
        topRecycler.stop();
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Each view model is created once; ViewModelProvider scoped to this activity returns the
        // same instance on later calls and across configuration changes.
        if (fortuneViewModel == null) {
            fortuneViewModel = new ViewModelProvider(this).get(FortuneViewModel.class);
        }
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        // Observers are tied to this activity's lifecycle, so they only receive values while it is
        // at least started and are removed when it is destroyed.
        fortuneViewModel.getAstroGoodsDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // Gson returns null for null or empty input, which the check below handles;
                // missing nested objects are guarded separately.
                AstroGoodsBean astroGoodsBean =  new Gson().fromJson(s, AstroGoodsBean.class);
                if(astroGoodsBean != null &&  astroGoodsBean.getData() != null){
                    AstroGoodsBean.DataBean dataBean = astroGoodsBean.getData();
                    if (dataBean.getNotice_data() != null) {
                        payTopListAdapter.setData(dataBean.getNotice_data());
                        topRecycler.start();
                    }
                    // Only the first goods entry is shown; an empty or absent list leaves the
                    // texts and goods_id as they were.
                    if(dataBean.getGoods() != null && dataBean.getGoods().size() > 0){
                        AstroGoodsBean.DataBean.GoodsBean goodsBean = dataBean.getGoods().get(0);
                        goods_id = goodsBean.getGoods_id();
                        // Appending "" turns each value into a String, so a null name shows as the
                        // text "null" instead of failing.
                        nameTv.setText(goodsBean.getName() + "");
                        salePriceTv.setText(goodsBean.getSale_price() + "");
                        m1Tv.setText(dataBean.getM1_integral() + "");
                    }
                }
            }
        });
        fortuneViewModel.getExchangeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //兑换
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString yields an empty string when "msg" is absent; the application
                    // context lets the toast keep showing after finish closes the activity.
                    Toast.makeText(getApplication(), jsonObject.optString("msg") + "", Toast.LENGTH_SHORT).show();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @OnClick({R.id.closeIv, R.id.btnTv, R.id.m1Tv})
    public void onClick(View view) {
        // Branches on the clicked view's id; the three cases match the ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.btnTv:
                //兑换
                showProgressDialog();
                fortuneViewModel.exchange("1", id + "");
                break;
            case R.id.closeIv:
                finish();
                break;
            case R.id.m1Tv:
                startActivity(new Intent(this, M1Activity.class));
                break;
        }
    }
}
