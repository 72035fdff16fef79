/*
 * Fragment that lists the sendable cards of a GiftcardBean.DataBean passed in its arguments under
 * "bean". onContentReady sets up a vertical list and its adapter, and setData fills it later, so
 * setData must run after the content is ready. When there are cards the list is shown and the
 * empty view hidden; otherwise it is the reverse.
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
import com.zenviro.xingqiu.mine.adapter.GiftAdapter;
import com.zenviro.xingqiu.mine.bean.GiftcardBean;

import java.util.List;

/**
 * @Description: 礼品卡
 */
public class GiftFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;
    private GiftAdapter giftAdapter;
    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        giftAdapter = new GiftAdapter(getContext());
        recyclerView.setAdapter(giftAdapter);
    }

    /**
     * 接受参数重新设置
     */
    public void setData() {
        // Without arguments the call leaves the views as they are.
        if(getArguments()!=null){
            GiftcardBean.DataBean bean = (GiftcardBean.DataBean) getArguments().getSerializable("bean");
            // A null or empty sendable_card list shows the empty view instead of the list.
            if(bean.getSendable_card()!=null&&bean.getSendable_card().size()>0){
                List<GiftcardBean.DataBean.SendableCardBean> list = bean.getSendable_card();
                giftAdapter.setData(list);
                noDataRelate.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else{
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
