/*
 * Shows FortuneListBean.DataBean records in a list. Each row shows the record's info text and its
 * creation time prefixed with "# ". Tapping a row opens FortuneActivity with the record id passed
 * as the string extra "id". setData replaces the backing list and addData appends a further batch
 * to it, and both redraw every row. Row views come from item_create_list_content and are wired
 * through the ButterKnife binding of WithdrawalViewHolder.
 */
package com.zenviro.xingqiu.fortune.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.fortune.acticity.FortuneActivity;
import com.zenviro.xingqiu.fortune.bean.FortuneListBean;

import java.util.List;

public class FortuneListAdapter  extends RecyclerView.Adapter<FortuneListAdapter.WithdrawalViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds the caller's list by reference, so addData appends into that same list object.
     */
    private List<FortuneListBean.DataBean> mList;
    private OnClick onClick;

    public List<FortuneListBean.DataBean> getmList() {
        return mList;
    }

    public FortuneListAdapter(Context context) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    public void setData(List<FortuneListBean.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Needs setData to have been called first with a non-null list that supports addAll, or
     * mList.addAll fails. A null or empty batch is skipped and does not trigger a redraw.
     */
    public void addData(List<FortuneListBean.DataBean> list) {
        if (list!=null && list.size()>0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public WithdrawalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_create_list_content, parent, false);
        return new WithdrawalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawalViewHolder holder, int position) {
       // The string concatenation turns a null info value into the text "null" instead of
       // throwing.
       holder.contentTv.setText(""+mList.get(position).getInfo());
       holder.titleTv.setText("# "+mList.get(position).getCreate_at());
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                // The id is concatenated into a String before being added, so FortuneActivity
                // receives a String extra, not a number.
                context.startActivity(new Intent(context, FortuneActivity.class).putExtra("id", ""+mList.get(position).getId()));
           }
       });
    }

    @Override
    public int getItemCount() {
       // A null or empty list reports 0 rows, so RecyclerView binds nothing before setData
       // supplies data.
       if (mList!=null && mList.size()>0) {
           return mList.size();
       }
       return 0;
    }

    protected class WithdrawalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        public WithdrawalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(String description, String bid_rate, String earn, String order_money, int state, String chargeNumber);
    }
}
