/*
 * Shows creation entries as image rows in a RecyclerView and routes a tap by the entry's use_type.
 * A use_type of 3 logs an event and opens FortuneMainActivity, and 2 opens CreateMainActivity. Any
 * other value passes the title and copywriting fields to the registered OnClick and then logs an
 * analytics event chosen by title. setData must supply a list before rows are bound. Until
 * setOnClick has given a listener, taps do nothing for every use_type, because the null check
 * wraps all three branches.
 */
package com.zenviro.xingqiu.create.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.activity.CreateMainActivity;
import com.zenviro.xingqiu.create.bean.CreateListBean;
import com.zenviro.xingqiu.fortune.acticity.FortuneMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CreateAdapter extends RecyclerView.Adapter<CreateAdapter.WithdrawalViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, not copied, so the caller's list and this adapter share the same items.
     */
    private List<CreateListBean.DataBean.ListBean> mList;
    private OnClick onClick;
    private int selectedIndex;

    /**
     * Stores the index and rebinds every row through notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public CreateAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * If a different list object arrives, the old list is emptied before the new one is stored, so
     * a caller still holding the old list sees it cleared. Passing the same object again skips the
     * clear and keeps its items. A null list makes getItemCount return 0.
     */
    public void setData(List<CreateListBean.DataBean.ListBean> list) {
        if (mList != null && mList != list && mList.size() > 0) {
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
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params in item_create apply.
        View view = inflater.inflate(R.layout.item_create, parent, false);
        return new WithdrawalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawalViewHolder holder, int position) {
        // Glide ties the load to context, and loading into the same imgIv on a recycled holder
        // replaces the request made for its earlier position.
        Glide.with(context)
                .load(mList.get(position).getImage())
                .into(holder.imgIv);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // row. The position used inside is the one given at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    // use_type 3 is tested before 2. An entry with use_type 3 logs "Painting"
                    // before its activity starts.
                    if (mList.get(position).getUse_type() == 3) {
                        MobclickAgent.onEvent(context,"Painting");
                        context.startActivity(new Intent(context, FortuneMainActivity.class));
                    } else {
                        if (mList.get(position).getUse_type() == 2) {
                            context.startActivity(new Intent(context, CreateMainActivity.class));
                        } else {
                            // The arguments reach OnClick in this order: title, copywriting title1
                            // as content, word count, title2, beginning and type. This branch
                            // reads getCopywriting() five times, so the entry needs copywriting
                            // data here.
                            onClick.onClick(
                                    mList.get(position).getTitle(),
                                    mList.get(position).getCopywriting().getTitle1(),
                                    mList.get(position).getCopywriting().getWord_count(),
                                    mList.get(position).getCopywriting().getTitle2(),
                                    mList.get(position).getCopywriting().getBeginning(),
                                    mList.get(position).getType());
                            // The event is logged after the listener returns. A title must match a
                            // case exactly. Any other title logs nothing.
                            switch ("" + mList.get(position).getTitle()) {
                                case "演讲稿":
                                    MobclickAgent.onEvent(context,"Make_text");
                                    break;
                                case "个性签名":
                                    MobclickAgent.onEvent(context,"signature");
                                    break;
                                case "诗词歌赋":
                                    MobclickAgent.onEvent(context,"Lyrics");
                                    break;
                                case "定计划":
                                    MobclickAgent.onEvent(context,"plan");
                                    break;
                                case "做表格":
                                    MobclickAgent.onEvent(context,"Make_table");
                                    break;
                                case "做方案":
                                    MobclickAgent.onEvent(context,"plan2");
                                    break;
                                case "写总结":
                                    MobclickAgent.onEvent(context,"summary");
                                    break;
                                case "写文章":
                                    MobclickAgent.onEvent(context,"article");
                                    break;
                                case "广告文案":
                                    MobclickAgent.onEvent(context,"Advertising");
                                    break;
                                case "合同模版":
                                    MobclickAgent.onEvent(context,"contract");
                                    break;
                                case "朋友圈文案":
                                    MobclickAgent.onEvent(context,"circle_friends");
                                    break;
                                case "写小说":
                                    MobclickAgent.onEvent(context,"novel");
                                    break;
                                case "新媒体写作":
                                    MobclickAgent.onEvent(context,"New_Media");
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null and an empty list, so binding never runs before setData has
        // supplied items.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Receives the fields of a tapped entry whose use_type is neither 2 nor 3.
     */
    public interface OnClick {
        void onClick(String title, String content, String wordCount, String title2, String beginning, int type);
    }

    protected class WithdrawalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgIv)
        AppCompatImageView imgIv;

        public WithdrawalViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills imgIv through CreateAdapter$WithdrawalViewHolder_ViewBinding. The row layout
            // must contain R.id.imgIv, or the lookup throws.
            ButterKnife.bind(this, itemView);
        }
    }

}
