/*
 * Shows one group's works as rows of text under a title prefixed with "# ". A tapped row's type
 * name, type, word count, title, id and text go to the registered OnClick. CreateListTitleAdapter
 * builds one of these per group row and relays its callback. Unlike the sibling adapters, it keeps
 * its own copy of the items it is given.
 */
package com.zenviro.xingqiu.create.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.bean.CreationRecordBean;

import java.util.ArrayList;
import java.util.List;

public class CreateListContentAdapter extends RecyclerView.Adapter<CreateListContentAdapter.WithdrawalViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<CreationRecordBean.DataBean.WorksListBean.ListBean> mList;
    private OnClick onClick;

    public CreateListContentAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps a copy of the caller's list, so the caller's list is never emptied or changed here.
     * A null list shows zero rows.
     */
    public void setData(List<CreationRecordBean.DataBean.WorksListBean.ListBean> list) {
        // This only empties the adapter's own copy from the previous call, never the caller's
        // list.
        if (mList != null && mList.size() > 0) {
            mList.clear();
        }
        this.mList = list == null ? null : new ArrayList<>(list);
        notifyDataSetChanged();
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
        // The "" + prefix shows null text as "null".
        holder.contentTv.setText(""+mList.get(position).getText());
        // A title such as "Plan" is shown as "# Plan".
        holder.titleTv.setText("# "+mList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing. The listener is read at tap time, so
                // setting it after binding still works.
                if (onClick != null) {
                    // Every value except id is made into a string, and a null becomes "null". The
                    // position used is the one given at bind time.
                    onClick.onClick(
                            ""+mList.get(position).getType_name(),
                            ""+mList.get(position).getType(),
                            ""+mList.get(position).getWords(),
                            ""+mList.get(position).getTitle(),
                            mList.get(position).getId(),
                            ""+mList.get(position).getText());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public interface OnClick {
        void onClick(String typeName, String type,String words,String title,int id,String text);
    }

    /**
     * Its two fields are filled in its constructor through
     * CreateListContentAdapter$WithdrawalViewHolder_ViewBinding.
     */
    protected class WithdrawalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;

        public WithdrawalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
