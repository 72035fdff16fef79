/*
 * Shows works grouped under titles. Each outer row shows a group title above a nested vertical
 * list, built by a new CreateListContentAdapter from that group's list. Taps in a nested list
 * reach that adapter's OnClick, which passes all six values unchanged to this adapter's own
 * listener. setData keeps the caller's list by reference and empties the previously held list
 * first.
 */
package com.zenviro.xingqiu.create.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.bean.CreationRecordBean;

import java.util.List;

public class CreateListTitleAdapter extends RecyclerView.Adapter<CreateListTitleAdapter.WithdrawalViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<CreationRecordBean.DataBean.WorksListBean> mList;
    private OnClick onClick;

    public CreateListTitleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Empties the previously held list object before storing the new reference; a null list then
     * gives zero rows.
     */
    public void setData(List<CreationRecordBean.DataBean.WorksListBean> list) {
        if (mList != null && mList.size() > 0) {
            mList.clear();
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public WithdrawalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_create_list_title, parent, false);
        return new WithdrawalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawalViewHolder holder, int position) {
        // A new layout manager and adapter are made on every bind, so a recycled row never keeps
        // the nested list from its earlier group.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        CreateListContentAdapter adapter = new CreateListContentAdapter(context);
        // The nested adapter copies this group's items, so later changes to that group's list do
        // not reach rows already bound.
        adapter.setData(mList.get(position).getList());
        adapter.setOnClick(new CreateListContentAdapter.OnClick() {
            @Override
            public void onClick(String typeName, String type, String words, String title, int id,String text) {
                // This adapter's onClick field is read at tap time, so a listener set after
                // binding still receives taps.
                if (onClick != null) {
                    onClick.onClick(typeName, type, words, title, id,text);
                }
            }
        });
        holder.recyclerView.setAdapter(adapter);
        // The "" + prefix shows a null group title as "null".
        holder.titleTv.setText(""+mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public interface OnClick {
        void onClick(String typeName, String type, String words, String title, int id,String text);
    }

    protected class WithdrawalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        public WithdrawalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
