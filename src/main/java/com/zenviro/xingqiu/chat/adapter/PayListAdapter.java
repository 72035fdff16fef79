/*
 * Shows a list of subscription plans as selectable rows and reports a purchase request for the
 * chosen plan to a listener. setData stores the plans, the member flag and the title of the plan
 * whose status is 1, then refreshes; onBindViewHolder fills each row from its plan, with isStatus
 * choosing the button look from status and type. selectedIndex is shared between binding and both
 * click handlers: any click sets it and redraws the list, so one row shows the checked background.
 * A click on the button area of a status-0 plan either shows a toast naming the current plan, when
 * isVip is 1, or calls the OnClick listener with the plan's type, title and amount.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.CenterBean;

import java.util.List;

public class PayListAdapter extends RecyclerView.Adapter<PayListAdapter.PayListListViewHolder> {
    private Context context;
    private List<CenterBean.DataBean.SubscribeBean> mList;
    /**
     * Member flag from setData; the value 1 turns button clicks into a toast instead of a purchase
     * callback.
     */
    private int isVip;
    /**
     * Title of the last plan in the latest list whose status is 1; kept from an earlier call if
     * the new list has none, and used in the toast text.
     */
    private String title;

    /**
     * Redraws every row, because each bind compares its own position with this value.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Position of the row drawn with the checked background; it starts at 0, so the first row is
     * checked until a click or setSelectedIndex changes it.
     */
    private int selectedIndex;

    /**
     * The list must be non-null, since size() is called on it first, and the adapter keeps the
     * caller's list reference. Example: statuses [0, 1, 0] set title to the second plan's title.
     */
    public void setData(List<CenterBean.DataBean.SubscribeBean> list, int isVip) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() == 1) {
                title = list.get(i).getTitle();
            }
        }
        this.mList = list;
        this.isVip = isVip;
        notifyDataSetChanged();
    }

    public PayListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PayListListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_list_item, parent, false);
        return new PayListAdapter.PayListListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayListListViewHolder holder, int position) {
        // Every view is set on each bind because recycled holders still carry the previous row's
        // values.
        final CenterBean.DataBean.SubscribeBean bean = this.mList.get(position);
        // Appending "" builds a String from each value whatever its type.
        holder.titleTv.setText(bean.getTitle() + "");
        holder.priceTv.setText(bean.getPrice() + "");
        holder.subtitleTv.setText(" /" + bean.getSubtitle());
        holder.dailyCostTv.setText(bean.getDaily_cost() + "");
        holder.originalPriceTv.setText(bean.getOriginal_price() + " ");
        // ORs the strike-through flag into the existing paint flags so flags already set on the
        // paint are kept.
        holder.originalPriceTv.getPaint().setFlags(holder.originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Rows without a savings ratio hide the whole badge, so a recycled row does not show an
        // earlier row's ratio.
        if (!TextUtils.isEmpty(bean.getSavings_ratio())) {
            holder.savings_ratioRelate.setVisibility(View.VISIBLE);
            holder.savings_ratioTv.setText(bean.getSavings_ratio() + "");
        } else {
            holder.savings_ratioRelate.setVisibility(View.GONE);
        }
        isStatus(bean, holder);

        if (selectedIndex == position) {
            holder.relate.setBackgroundResource(R.drawable.pay_check_true);
        } else {
            holder.relate.setBackgroundResource(R.drawable.pay_check_false);
        }

        // position is the value captured at bind time; the selection moves before the status
        // check, so unlocked plans become checked too.
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectedIndex(position);
                if (bean.getStatus() == 0) {
                    // Members get a toast naming the plan recorded in setData instead of a
                    // callback; non-members' amount reaches the listener as a string.
                    if (isVip == 1) {
                        Toast.makeText(context, "您已订阅" + title + "，会员到期后可更换订阅", Toast.LENGTH_SHORT).show();
                    } else {
                        if (onClick != null) {
                            onClick.onClick(bean.getType(), bean.getTitle(), bean.getAmount() + "");
                        }
                    }

                }
            }
        });

        // Clicks elsewhere on the row only move the selection.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectedIndex(position);
            }
        });
    }

    /**
     * Returns true only for status 1, which gets the unlocked background, the unlocked label in
     * its own colour and a visible icon. Status 0 hides the icon, shows the unlock-now label in
     * white and picks the title colour and button background by type 1 to 5; other types, and
     * statuses other than 0 and 1, leave those views as the last bind set them.
     */
    private boolean isStatus(CenterBean.DataBean.SubscribeBean bean, PayListListViewHolder holder) {
        if (bean.getStatus() == 1) {
            holder.linear.setBackgroundResource(R.drawable.pay_btn_bg_status);
            holder.btnTv.setTextColor(Color.parseColor("#02d129"));
            holder.btnTv.setText("已解锁");
            holder.btnIv.setVisibility(View.VISIBLE);
            return true;
        } else if (bean.getStatus() == 0) {
            holder.btnIv.setVisibility(View.GONE);
            holder.btnTv.setText("立即解锁");
            holder.btnTv.setTextColor(Color.parseColor("#ffffff"));
            switch (bean.getType()) {
                case 1:
                    holder.titleTv.setTextColor(Color.parseColor("#2dd4bf"));
                    holder.linear.setBackgroundResource(R.drawable.pay_btn_bg_1);
                    break;

                case 2:
                    holder.titleTv.setTextColor(Color.parseColor("#7a85eb"));
                    holder.linear.setBackgroundResource(R.drawable.pay_btn_bg_2);
                    break;

                case 3:
                    holder.titleTv.setTextColor(Color.parseColor("#f98806"));
                    holder.linear.setBackgroundResource(R.drawable.pay_btn_bg_3);
                    break;

                case 4:
                    holder.titleTv.setTextColor(Color.parseColor("#57be6a"));
                    holder.linear.setBackgroundResource(R.drawable.pay_btn_bg_4);
                    break;

                case 5:
                    holder.titleTv.setTextColor(Color.parseColor("#6298ab"));
                    holder.linear.setBackgroundResource(R.drawable.pay_btn_bg_5);
                    break;
            }
        }
        return false;
    }

    /**
     * Returns 0 for a null list, so the list shows no rows before setData is first called.
     */
    @Override
    public int getItemCount() {
        if (this.mList != null && this.mList.size() > 0) {
            return this.mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Non-static inner holder whose fields are filled by
     * PayListAdapter$PayListListViewHolder_ViewBinding when ButterKnife.bind runs in its
     * constructor.
     */
    public class PayListListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;

        @BindView(R.id.priceTv)
        AppCompatTextView priceTv;

        @BindView(R.id.subtitleTv)
        AppCompatTextView subtitleTv;

        @BindView(R.id.original_priceTv)
        AppCompatTextView originalPriceTv;

        @BindView(R.id.btnIv)
        AppCompatImageView btnIv;

        @BindView(R.id.btnTv)
        AppCompatTextView btnTv;

        @BindView(R.id.linear)
        LinearLayout linear;

        @BindView(R.id.daily_costTv)
        AppCompatTextView dailyCostTv;

        @BindView(R.id.relate)
        RelativeLayout relate;

        @BindView(R.id.savings_ratioRelate)
        RelativeLayout savings_ratioRelate;

        @BindView(R.id.savings_ratioTv)
        AppCompatTextView savings_ratioTv;

        public PayListListViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Listener for purchase requests; while null, button clicks by non-members on status-0 plans
     * only move the selection.
     */
    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClick(int type, String title, String amount);
    }
}
