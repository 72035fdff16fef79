/*
 * Fills a fixed number of rows with notices, each showing a name, a content text and an icon
 * loaded by Glide. The row count comes from the constructor. Each position picks a notice by
 * modulo over the current list, so a short list repeats down the rows. Rows bound before setData
 * supplies a non-empty list stay as inflated.
 */
package com.zenviro.xingqiu.fortune.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.fortune.bean.AstroGoodsBean;

import java.util.List;

public class PayTopListAdapter extends RecyclerView.Adapter<PayTopListAdapter.VipTopListViewHolder> {
    private Context context;
    private List<AstroGoodsBean.DataBean.NoticeDataBean> mList;
    /**
     * Rows reported to RecyclerView regardless of list size; it can exceed mList.size(), which is
     * what makes notices repeat.
     */
    private final int count;

    public void setData(List<AstroGoodsBean.DataBean.NoticeDataBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public PayTopListAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    @Override
    public VipTopListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_top_list_item, parent, false);
        return new VipTopListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VipTopListViewHolder holder, int position) {
        // Guards the modulo below: with an empty list, position % 0 would throw
        // ArithmeticException. Example: with 3 notices, position 7 gives 7 % 3 = 1 and shows the
        // second notice.
        if (mList != null && mList.size() > 0) {
            holder.nameTv.setText("" + mList.get(position % mList.size()).getName());
            holder.content.setText("" + mList.get(position % mList.size()).getContent());
            // Glide loads the icon asynchronously into headIv. When a recycled holder is rebound,
            // the new load replaces the earlier request on that view.
            Glide.with(context).load(mList.get(position % mList.size()).getIcon()).into(holder.headIv);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }


    public class VipTopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        YLCircleImageView headIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.content)
        AppCompatTextView content;

        public VipTopListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
