/*
 * Lists BdBean goods as selectable price rows. Each bind does two independent things: it shows
 * bgIv only on the row whose goods id equals the stored selection, and it styles the row by the
 * item's is_red flag, choosing background, top image visibility and five text colours. The
 * selection is set from outside with setSelectedItem, which redraws all rows; taps send position
 * and goods id to the listener.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.BdBean;

import java.util.List;

public class PayVipAdapter extends RecyclerView.Adapter<PayVipAdapter.ViewHolder> {

    private OnItemClickListener listener;
    private String selectedItem = "";
    private Context context;
    private List<BdBean.DataBean.GoodsListBean> items;
    public PayVipAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The id must match the "" + goods_id form of a row's goods id; the default empty string
     * leaves every bgIv hidden.
     */
    public void setSelectedItem(String itemId) {
        this.selectedItem = itemId;
        notifyDataSetChanged();
    }

    public void setData(List<BdBean.DataBean.GoodsListBean> items) {
        // Kept by reference; null shows no rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 使用LayoutInflater在父视图中加载布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_vip_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // INVISIBLE rather than GONE keeps bgIv's space in the layout, so selecting a row does not
        // shift its contents.
        if((""+items.get(position).getGoods_id()).equals(selectedItem)) {
            holder.bgIv.setVisibility(View.VISIBLE);
        } else {
            holder.bgIv.setVisibility(View.INVISIBLE);
        }

        // 绑定数据到UI组件
        BdBean.DataBean.GoodsListBean listBean = items.get(position);
        // Only is_red equal to 1 gets the highlighted style; any other value, including 0, falls
        // to the else branch.
        if (listBean.getIs_red() == 1) {
            holder.relate.setBackgroundResource(R.mipmap.pay_item_click_1);
            holder.topIv.setVisibility(View.VISIBLE);
            // 大标题
            holder.nameTv.setTextColor(Color.parseColor("#573918"));
            // 售价
            holder.salePriceTv.setTextColor(Color.parseColor("#E02020"));
            // 原价
            holder.normalPriceTv.setTextColor(Color.parseColor("#A6764A"));
            // 副标题
            holder.priceDescribeTv.setTextColor(Color.parseColor("#E02020"));
            // 售价左侧文字
            holder.sale_priceTv_Left.setTextColor(Color.parseColor("#E02020"));
        } else {
            // Every view styled in the is_red branch is reset here too, which matters because a
            // recycled holder may have been styled red for an earlier item.
            holder.relate.setBackgroundResource(R.mipmap.pay_item_click_3);
            holder.topIv.setVisibility(View.INVISIBLE);
            // 大标题
            holder.nameTv.setTextColor(Color.parseColor("#FFFFFF"));
            // 售价
            holder.salePriceTv.setTextColor(Color.parseColor("#FFE3A8"));
            // 原价
            holder.normalPriceTv.setTextColor(Color.parseColor("#757575"));
            // 副标题
            holder.priceDescribeTv.setTextColor(Color.parseColor("#969595"));
            // 售价左侧文字
            holder.sale_priceTv_Left.setTextColor(Color.parseColor("#FFE3A8"));
        }

        holder.salePriceTv.setText("" + listBean.getSale_price());
        holder.nameTv.setText("" + listBean.getName());
        // Three spaces on each side widen the text so the strike-through line extends past the
        // digits.
        holder.normalPriceTv.setText("   "+ listBean.getNormal_price()+"   ");
        // The existing paint flags are kept and strike-through is added; applying it again on
        // rebind changes nothing.
        holder.normalPriceTv.setPaintFlags(holder.normalPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.priceDescribeTv.setText(""+listBean.getPrice_describe());
        holder.itemView.setOnClickListener(view -> {
            // Without a listener a tap does nothing.
            if (listener != null) {
                // 调用接口中的方法，传递点击的项的位置
                listener.onItemClick(position, "" + items.get(position).getGoods_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        // 返回数据项的总数
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    // 内部类，定义了ViewHolder，持有RecyclerView中每个项的布局组件的引用
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topIv)
        AppCompatImageView topIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.sale_priceTv)
        AppCompatTextView salePriceTv;
        @BindView(R.id.normal_priceTv)
        AppCompatTextView normalPriceTv;
        @BindView(R.id.price_describeTv)
        AppCompatTextView priceDescribeTv;
        @BindView(R.id.sale_priceTv_Left)
        AppCompatTextView sale_priceTv_Left;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.relate)
        RelativeLayout relate;
        @BindView(R.id.bgIv)
        AppCompatImageView bgIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 接口定义了项点击事件的回调方法，允许有实现此接口的类来处理点击事件
    public interface OnItemClickListener {
        void onItemClick(int position, String goodsId);
    }
}
