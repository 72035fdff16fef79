/*
 * Feeds a RecyclerView with coin records. setData replaces the list and addData appends to it, and
 * each triggers a full notifyDataSetChanged. Each row inflates adapter_gold_list and shows a
 * title, a creation time and a signed amount. The list stays null until setData runs.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.mine.bean.CoinListBean;

import java.util.List;

public class GoldListAdapter extends RecyclerView.Adapter<GoldListAdapter.GradeViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private List<CoinListBean.DataBean> mList;

    public List<CoinListBean.DataBean> getmList() {
        return mList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later addData calls grow that same
     * list; null is accepted and gives zero rows.
     */
    public void setData(List<CoinListBean.DataBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void addData(List<CoinListBean.DataBean> mList){
        // Null or empty input is ignored and skips the refresh; otherwise setData must have stored
        // a list first.
        if (mList != null && mList.size()>0){
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    public GoldListAdapter(Context ctx) {
        this.context = ctx;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_gold_list, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        CoinListBean.DataBean dataBean = mList.get(position);
        // String concatenation turns each value into text; a null value shows as the word null.
        holder.titleTv.setText("" + dataBean.getTitle());
        holder.contentTv.setText("" + dataBean.getCreated_at());
        // Type 0 prefixes a minus and type 1 a plus, so num 5 shows -5 or +5; any other type sets
        // nothing on goldTv.
        if (dataBean.getType() == 0){
            holder.goldTv.setText("-"+dataBean.getNum());
        }else if (dataBean.getType() == 1){
            holder.goldTv.setText("+"+dataBean.getNum());
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, counts as zero rows.
        if (mList!=null&&mList.size()>0){
            return mList.size();
        }else{
            return 0;
        }
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.goldTv)
        AppCompatTextView goldTv;

        public GradeViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the class named
            // GoldListAdapter$GradeViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
