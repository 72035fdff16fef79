/*
 * RecyclerView adapter that shows assistant entries as rows, each with a background image and
 * remark text. Callers supply rows through setData and a click callback through setOnClick. A row
 * click passes the entry's type, info problem, title and info answer to that callback, then logs
 * an analytics event chosen by the title. Without a callback, clicks do nothing at all.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.AssistantBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AssistantAdapter extends RecyclerView.Adapter<AssistantAdapter.WithdrawalViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<AssistantBean.DataBean.ListBean> mList;
    private OnClick onClick;

    public AssistantAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The adapter keeps the caller's list object rather than copying it, then redraws every row. A
     * null list is accepted, because getItemCount then reports 0.
     */
    public void setData(List<AssistantBean.DataBean.ListBean> list) {
        if (mList != null && mList.size() > 0) mList.clear();
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public AssistantAdapter.WithdrawalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.assistant_list_item, parent, false);
        return new WithdrawalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AssistantAdapter.WithdrawalViewHolder holder, int i) {
        final AssistantBean.DataBean.ListBean listBean = mList.get(i);
        // Concatenating with "" turns a null remark into the text "null" instead of throwing
        // inside setText.
        holder.contentTv.setText("" + listBean.getRemark());
        // Glide loads the background into the image view asynchronously, so the image can appear
        // after the row is already on screen.
        Glide.with(context).load(listBean.getBackground()).into(holder.imageIv);
        // The listener captures the listBean bound at this moment, so a recycled row reports
        // whichever entry it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // getInfo() is dereferenced twice, so every entry needs a non-null info object
                    // or the click throws.
                    onClick.onClick(listBean.getType(), listBean.getInfo().getProblem(), "" + listBean.getTitle(), listBean.getInfo().getAnswer());
                    // Titles are matched exactly, so "翻译官" logs the event "interpreter". Any title
                    // not listed, including a null title (which becomes "null"), logs nothing.
                    switch ("" + listBean.getTitle()) {
                        case "编程大牛":
                            MobclickAgent.onEvent(context, "Programming");
                            break;
                        case "英文导师":
                            MobclickAgent.onEvent(context, "English_mentor");
                            break;
                        case "旅游攻略":
                            MobclickAgent.onEvent(context, "Tourism");
                            break;
                        case "私人大厨":
                            MobclickAgent.onEvent(context, "Chef");
                            break;
                        case "翻译官":
                            MobclickAgent.onEvent(context, "interpreter");
                            break;
                        case "学习导师":
                            MobclickAgent.onEvent(context, "Learning");
                            break;
                        case "解惑大师":
                            MobclickAgent.onEvent(context, "Questioning_Master");
                            break;
                        case "星象占卜":
                            MobclickAgent.onEvent(context, "Astrological");
                            break;
                        case "心理医生":
                            MobclickAgent.onEvent(context, "psychologist");
                            break;
                        case "歌词创作":
                            MobclickAgent.onEvent(context, "poetry");
                            break;
                        case "旅游出行":
                            MobclickAgent.onEvent(context, "Tourism_travel");
                            break;
                        case "职业顾问":
                            MobclickAgent.onEvent(context, "career_counselor");
                            break;
                        case "法律顾问":
                            MobclickAgent.onEvent(context, "Legal_Advisor");
                            break;
                        case "投资顾问":
                            MobclickAgent.onEvent(context, "investment");
                            break;
                        case "儿童起名":
                            MobclickAgent.onEvent(context, "Naming");
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is never asked for a
        // position in a missing list.
        if (mList != null && mList.size() > 0) return mList.size();
        return 0;
    }

    protected class WithdrawalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageIv)
        AppCompatImageView imageIv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;

        public WithdrawalViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills imageIv and contentTv from the inflated row, so both are ready
            // before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnClick {
        /**
         * Receives the clicked entry's type, its info problem and answer, and its title as text.
         */
        void onClick(int type, String problem, String title, String answer);
    }
}
