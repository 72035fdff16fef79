/*
 * Shows the fortune report for the id passed in the launching Intent, with four tabbed pages and a
 * share button. onContentReady reads the id, builds one FortuneDataFragment per title, wires the
 * ViewPager and TabLayout, and asks FortuneViewModel for the report. It relies on
 * observeViewModels having already created fortuneViewModel. The report observer fills the avatar
 * and name line and stores is_unlock. That flag decides whether the share button shows and whether
 * moving past the first page opens PayActivity. Sharing draws linearLayout into a bitmap and posts
 * it through EventBusUtils.
 */
package com.zenviro.xingqiu.fortune.acticity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.fortune.bean.AstroReportBean;
import com.zenviro.xingqiu.fortune.bean.BitmapBean_One;
import com.zenviro.xingqiu.fortune.fragment.FortuneDataFragment;
import com.zenviro.xingqiu.fortune.model.FortuneViewModel;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

public class FortuneActivity extends Hilt_FortuneActivity {

    @BindView(R.id.tableLayout)
    TabLayout tableLayout;
    @BindView(com.bytedance.pangrowthsdk.R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.headIv)
    YLCircleImageView headIv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.shareRelate)
    RelativeLayout shareRelate;
    /**
     * Created in observeViewModels only if still null. Both onContentReady and the delayed task in
     * onResume dereference it without a check.
     */
    private FortuneViewModel fortuneViewModel;
    /**
     * The four page titles. Index i is the tab position, the pager position and the index into
     * mFragments.
     */
    private ArrayList<String> mTitles;
    /**
     * One fragment per title, in the same order, read by MyPagerAdapter.getItem.
     */
    private ArrayList<Fragment> mFragments;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Value of the "id" extra. If the extra is absent this is null, and every "" + id below sends
     * the text "null".
     */
    private String id;
    /**
     * Ends up holding only the last of the four fragments built in initTab.
     */
    private FortuneDataFragment fortuneDataFragment;

    /**
     * 0 means locked: the share button is hidden and pages after the first open PayActivity. It
     * stays 0 until a report with non-null data arrives.
     */
    private int is_unlock;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_fortune;
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        id = getIntent().getStringExtra("id");
        initTab();

        fortuneViewModel.astroReport("" + id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the report one second after every resume, including the first one, so a
        // launch issues two requests. After returning from PayActivity the fresh report updates
        // is_unlock.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fortuneViewModel.astroReport("" + id);
            }
        }, 1000);
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();

        if (fortuneViewModel == null) {
            fortuneViewModel = new ViewModelProvider(this).get(FortuneViewModel.class);
        }

        fortuneViewModel.getAstroReportDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                dismissProgressDialog();
                try {
                    // Malformed JSON makes Gson throw, and the catch below only logs it, leaving
                    // the views unchanged.
                    AstroReportBean bean = new Gson().fromJson(data, AstroReportBean.class);
                    // A 200 response with null data changes nothing on screen.
                    if (bean != null && bean.getCode() == 200) {
                        if (bean.getData() != null) {
                            Glide.with(FortuneActivity.this)
                                    .load("" + bean.getData().getAstro_avatar())
                                    .into(headIv);

                            // For example, a name of "A" and an astro of "B" display as "A·B".
                            nameTv.setText(bean.getData().getName() + "·" + bean.getData().getAstro());

                            is_unlock = bean.getData().getIs_unlock();

                            if (is_unlock == 0) {
                                shareRelate.setVisibility(View.GONE);
                            } else {
                                shareRelate.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A non-200 code shows the server's msg; a null bean shows the fixed
                        // failure text.
                        Toast.makeText(FortuneActivity.this, bean != null ? bean.getMsg() + "" : "加载失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Order matters here. Tabs exist only after setupWithViewPager, custom views must be set
     * before setTabTv reads them, and setTabTv runs last to style the initial selection.
     */
    private void initTab() {

        //标题
        mTitles = new ArrayList<>();
        mTitles.add("今日运势");
        mTitles.add("一周运势");
        mTitles.add("本月运势");
        mTitles.add("今年运势");

        // Drops the previous fragments if initTab is called again.
        if (mFragments != null) {
            mFragments.clear();
        }
        mFragments = new ArrayList<>();

        int size = mTitles.size();
        for (int i = 0; i < size; i++) {
            //添加fragment
            fortuneDataFragment = new FortuneDataFragment();

            Bundle bundle = new Bundle();//创建Bundle对象
            // Every fragment gets the same id, plus its own title as the "title" argument.
            bundle.putString("id", "" + id);//装入数据
            bundle.putString("title", "" + mTitles.get(i).toString());//装入数据
            fortuneDataFragment.setArguments(bundle);//通过setArguments(bundle)传递给fragment

            mFragments.add(fortuneDataFragment);
        }

        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();
        // A limit equal to the page count keeps all four pages alive, so swiping never recreates
        // them.
        viewPager.setOffscreenPageLimit(mTitles.size());
        if (myPagerAdapter != null) {
            myPagerAdapter = null;
        }
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        // Builds the tabs from the adapter's getPageTitle, so getTabAt below returns non-null only
        // after this call.
        tableLayout.setupWithViewPager(viewPager);
        //指示器高度
        tableLayout.setSelectedTabIndicatorHeight(0);


        //设置tab的自定义布局
        int size_0 = mTitles.size();
        for (int i = 0; i < size_0; i++) {
            // This layout must contain tv_name and iv, which setTabTv looks up on each tab.
            tableLayout.getTabAt(i).setCustomView(R.layout.create_main_view_tablayout);
        }


        //监听TabLayout的事件
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中Tab
                Log.e("测算", tab.getPosition() + "");

                // Restyles every tab, not just the selected one, so the previously selected tab
                // loses its highlight.
                setTabTv();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中Tab
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //已经选中过的Tab
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 ("今日运势") is always free. Selecting position 1 to 3 while is_unlock is
                // 0 opens PayActivity with the same id, but the pager still moves to that page.
                if (position > 0) {
                    if (is_unlock == 0) {
                        startActivity(new Intent(FortuneActivity.this, PayActivity.class)
                                .putExtra("id", "" + id));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setTabTv();
    }

    /**
     * Both states use fake-bold 12sp text. The selected tab gets green text and a visible iv
     * image; the others get light text and an INVISIBLE image, which still keeps its layout space
     * so tab widths do not shift.
     */
    private void setTabTv() {
        int size = mTitles.size();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tabAt = tableLayout.getTabAt(i);
            // Non-null only because initTab assigned a custom view to every tab before the first
            // call.
            View customView = tabAt.getCustomView();
            TextView viewById = (TextView) customView.findViewById(R.id.tv_name);
            AppCompatImageView imageView = (AppCompatImageView) customView.findViewById(R.id.iv);

            TextPaint paint = viewById.getPaint();

            if (i == tableLayout.getSelectedTabPosition()) {
                //选中
                paint.setFakeBoldText(true);
                viewById.setTextSize(12);
                viewById.setText(mTitles.get(i));
                viewById.setTextColor(Color.parseColor("#5ED575"));
                imageView.setVisibility(View.VISIBLE);
            } else {
                paint.setFakeBoldText(true);
                viewById.setTextSize(12);
                viewById.setText(mTitles.get(i));
                viewById.setTextColor(Color.parseColor("#E1E1FF"));
                imageView.setVisibility(View.INVISIBLE);
            }


        }
    }

    private UMImage umimage;
    Bitmap bitmap;

    /**
     * Captures linearLayout as a bitmap and wraps it in a UMImage that uses itself as the
     * thumbnail. It then posts the bitmap inside a BitmapBean_One through EventBusUtils.
     */
    private void getview() {

        bitmap = createBitmapFromView(linearLayout);

        //图片的封装
        umimage = new UMImage(this, bitmap);
        umimage.setThumb(umimage);//缩略图

        EventBusUtils.postEvent(new BitmapBean_One(bitmap));
    }

    // 将View转为Bitmap
    public static Bitmap createBitmapFromView(View view) {
        // An ImageView backed by a BitmapDrawable returns that drawable's own bitmap instead of
        // drawing a new one.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        // 清除焦点
        view.clearFocus();


        // Uses the view's current laid-out size. Bitmap.createBitmap throws for a width or height
        // of 0, so the view must have been laid out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            // 将View绘制到Canvas上
            view.draw(canvas);
            // 释放Canvas对Bitmap的引用
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * Hands out the prebuilt fragments rather than creating them. destroyItem does nothing, so
     * pages are never removed from the container. POSITION_NONE makes every page count as changed
     * whenever notifyDataSetChanged is called.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面
        }


        @Override
        public int getItemPosition(Object object) {
            // 返回POSITION_NONE以便刷新页面
            return POSITION_NONE;
        }


    }

    /**
     * blackIv closes the screen and shareRelate starts the capture. Since shareRelate is GONE
     * while locked, sharing is reachable only after unlocking.
     */
    @OnClick({R.id.blackIv, R.id.shareRelate})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.blackIv) {
            finish();
        } else if (id == R.id.shareRelate) {
            getview();
        }
    }
}
