/*
 * Shows a list of InstructListBean items in a RecyclerView, one row per item with its title and
 * content text, and reports a tapped row's item to the listener given at construction. setData
 * replaces the whole list and redraws every row. The holder fields are filled by ButterKnife
 * through the matching generated binding class.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.InstructListBean;

import java.util.List;

public class InstructAdapter extends RecyclerView.Adapter<InstructAdapter.ViewHolder> {

    private OnItemClickListener listener;
    private String selectedItem = "";
    private Context context;
    private List<InstructListBean.DataBean.ListBean> items;
    public InstructAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(String itemId) {
        this.selectedItem = itemId;
        notifyDataSetChanged();
    }

    /**
     * The list is stored as given, not copied; null is accepted because getItemCount then reports
     * zero rows.
     */
    public void setData(List<InstructListBean.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 使用LayoutInflater在父视图中加载布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instruct_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 绑定数据到UI组件
        holder.titleTv.setText(""+ items.get(position).getTitle());
        holder.contentTv.setText(""+ items.get(position).getContent());
        // 设置点击事件，该事件响应用户的点击交互
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps do nothing.
                if (listener != null) {
                    // 调用接口中的方法，传递点击的项
                    listener.onItemClick(items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // 返回数据项的总数
        if(items!= null && items.size() > 0){
            return items.size();
        }
        return 0;
    }

    // 内部类，定义了ViewHolder，持有RecyclerView中每个项的布局组件的引用
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills titleTv and contentTv through InstructAdapter$ViewHolder_ViewBinding; a layout
            // without either id fails here.
            ButterKnife.bind(this,itemView);
        }
    }

    // 接口定义了项点击事件的回调方法，允许有实现此接口的类来处理点击事件
    public interface OnItemClickListener {
        void onItemClick(InstructListBean.DataBean.ListBean listBean);
    }
}
