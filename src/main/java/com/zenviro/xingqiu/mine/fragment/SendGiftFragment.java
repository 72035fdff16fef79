/*
 * Shows the sent_card list of a GiftcardBean.DataBean in a vertical RecyclerView, reading the bean
 * from the fragment arguments under key "bean". onContentReady builds the layout manager and
 * SendGiftAdapter, then calls setData, which can be called again to refresh from the current
 * arguments. When the list is missing or empty, noDataRelate is shown in place of the list.
 */
package com.zenviro.xingqiu.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.fragment.BaseFragment;
import com.zenviro.xingqiu.mine.adapter.SendGiftAdapter;
import com.zenviro.xingqiu.mine.bean.GiftcardBean;

import java.util.List;

/**
 * @Description: 已送出的礼品卡
 */
public class SendGiftFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;
    private SendGiftAdapter sendGiftAdapter;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        sendGiftAdapter = new SendGiftAdapter(getContext());
        recyclerView.setAdapter(sendGiftAdapter);
        setData();
    }

    /**
     * 接受参数重新设置
     */
    public void setData() {
        // This does nothing when arguments are absent or before onContentReady has made the
        // adapter, leaving visibility as the layout set it.
        if (getArguments() != null && sendGiftAdapter != null) {
            GiftcardBean.DataBean bean = (GiftcardBean.DataBean) getArguments().getSerializable("bean");
            if (bean != null && bean.getSent_card() != null && bean.getSent_card().size() > 0) {
                List<GiftcardBean.DataBean.SentCardBean> list = bean.getSent_card();
                sendGiftAdapter.setData(list);
                // Both views are toggled in each branch, so calling setData again after the list
                // becomes empty switches back to the no-data view.
                noDataRelate.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataRelate.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_gift;
    }
}
