/*
 * Lets the user pick a photo and one style from a grid, submits both as a painting request, and
 * opens SavePictureActivity with the result. The starting image URL and its upload id arrive as
 * extras. Tapping the head image replaces both through PictureSelectorDialog once storage
 * permissions are granted. onResume asks the ViewModel for style data; its observer fills the
 * adapter and preselects the first style, and adapter taps then update styleId through the
 * CreateHeadOnClick callback. The painting observer branches on the response code: a
 * CreateNoNumberDialog, an error toast, or the result screen. An EventBus subscriber shows
 * messages posted from elsewhere.
 */
package com.zenviro.xingqiu.create.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import com.zenviro.xingqiu.create.adapter.HeadStyleAdapter;
import com.zenviro.xingqiu.create.bean.Create2001Bean;
import com.zenviro.xingqiu.create.bean.CreateMessageBean;
import com.zenviro.xingqiu.create.dialog.PictureSelectorDialog;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.home.activity.SavePictureActivity;
import com.zenviro.xingqiu.home.bean.ArtDrawBean;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.zenviro.xingqiu.mine.dialog.CreateNoNumberDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CreateHeadActivity extends Hilt_CreateHeadActivity implements HeadStyleAdapter.CreateHeadOnClick{
    @BindView(R.id.headIv)
    YLCircleImageView headIv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CreateViewModel createViewModel;
    /**
     * Upload id sent as the image to painting(). It starts as the "s2" extra and is replaced after
     * a successful upload.
     */
    private String s2;
    /**
     * Selected style id. It is set to the first style when style data arrives and changed by
     * adapter taps; it stays 0 until one of these happens.
     */
    private int styleId;
    private HeadStyleAdapter headStyleAdapter;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        EventBusUtils.register(this);
        // "s" is only used to show the image; the request sends s2, the id.
        String s = getIntent().getStringExtra("s");
        s2 = getIntent().getStringExtra("s2");
        Glide.with(this).load(s).into(headIv);
        // Three columns; the override reports that the grid never scrolls horizontally.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollHorizontally() {
                //禁止点击滑动
                return false;
            }
        };
        headStyleAdapter = new HeadStyleAdapter(this);
        headStyleAdapter.setCreateHeadOnClick(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(headStyleAdapter);

        // Shown before the style request that onResume sends, and dismissed by the draw observer.
        // The callback given to setOnDismiss finishes this activity.
        showProgressDialog();
        setOnDismiss(new BaseAcitivity.OnDismiss() {
            @Override
            public void onDismiss() {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (createViewModel != null) {
            createViewModel = null;
        }
        // Pairs with the register call in onContentReady, so the bus stops delivering to this
        // destroyed activity.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reloads the styles. The draw
        // observer then resets styleId to the first style.
        if (createViewModel != null) {
            createViewModel.draw("2");
        }
    }

    @OnClick({R.id.blackIv, R.id.startLinear, R.id.headIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.headIv://头像选择
                // Both storage permissions are requested together. b is true only when all of them
                // are granted; otherwise a toast warns that some features may not work.
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                PermissionX.init(CreateHeadActivity.this).permissions(permissionList).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean b, @NonNull List<String> list, @NonNull List<String> list1) {
                        if (b) {
                            PictureSelectorDialog.Companion.show(getSupportFragmentManager())
                                    .doOnUploadSucceed((str, upload_id) -> {
                                        // An empty upload id leaves s2 and the preview unchanged;
                                        // str is the image loaded into the preview. Returning null
                                        // satisfies the Kotlin Unit-returning lambda.
                                        if (!TextUtils.isEmpty(upload_id)) {
                                            s2 = upload_id;
                                            Glide.with(CreateHeadActivity.this).load(str).into(headIv);
                                        }
                                        return null;
                                    });

                        } else {
                            Toast.makeText(CreateHeadActivity.this, "拒绝可能会导致部分功能无法正常工作", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.startLinear:
                showProgressDialogAI();
                // The prefixes turn s2 and styleId into strings, and the two unused parameters get
                // empty strings. The trailing "2" matches the type passed to draw() and to the
                // result screen.
                createViewModel.painting("" + s2, "", "" + styleId, "", "2");
                break;

        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (createViewModel == null) {
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        // Each observer is registered with this activity as lifecycle owner, so LiveData stops
        // delivering to it once the activity is destroyed.
        createViewModel.getDraw().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Only code "200" is parsed into ArtDrawBean; any other code shows the
                        // server's msg. Malformed JSON lands in the catch, which only prints the
                        // stack trace.
                        if (jsonObject.optString("code").equals("200")) {
                            ArtDrawBean artDrawBean = new Gson().fromJson(s, ArtDrawBean.class);
                            if (artDrawBean != null && artDrawBean.getData() != null) {
                                ArtDrawBean.DataBean data = artDrawBean.getData();
                                if (data.getStyles() != null && data.getStyles().size() > 0) {
                                    // Always preselects the first style. For example, styles with
                                    // ids 7, 9 and 12 set styleId to 7, and 7 is passed to the
                                    // adapter along with the list.
                                    styleId = data.getStyles().get(0).getId();
                                    headStyleAdapter.setData(data.getStyles(), styleId);
                                }

                            }
                        } else {
                            toast(jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        createViewModel.getPainting().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The AI progress dialog from the start tap is dismissed before parsing, whatever
                // the outcome.
                dismissProgressDialogAI();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        // Code "2001" is checked before the generic non-200 check, so it opens
                        // CreateNoNumberDialog instead of a toast. Confirming in the dialog sends
                        // exchange("0", "").
                        if (code.equals("2001")) {
                            Create2001Bean create2001Bean = new Gson().fromJson(s, Create2001Bean.class);
                            if (create2001Bean != null && create2001Bean.getData() != null) {
                                Create2001Bean.DataBean data = create2001Bean.getData();
                                CreateNoNumberDialog createNoNumberDialog = new CreateNoNumberDialog(CreateHeadActivity.this);
                                createNoNumberDialog.setDialogTv(data.getContent(), "" + data.getNumber(), data.getIs_exchannge(), data.getM1_integral());
                                createNoNumberDialog.setOnClick(new CreateNoNumberDialog.DialogOnClick() {
                                    @Override
                                    public void onClick() {
                                        showProgressDialog();
                                        // The exchange reply is handled by the
                                        // getExchangeDataSource observer, which also dismisses
                                        // this progress dialog.
                                        createViewModel.exchange("0", "");
                                    }
                                });
                                createNoNumberDialog.show();
                            }
                            return;
                        }
                        if (!code.equals("200")) {
                            toast(jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                            return;
                        }

                        JSONObject data = jsonObject.optJSONObject("data");
                        // The result URL is not put in the Intent; it is stored under "create_url"
                        // in SPUtils.
                        SPUtils.getInstance().put("create_url", "" + data.optString("url"));
                        // The "2" type and the empty prompts and pixel_id repeat the values sent
                        // in the painting() call.
                        startActivity(new Intent(CreateHeadActivity.this, SavePictureActivity.class)
                                .putExtra("image", "" + s2)
                                .putExtra("prompts", "")
                                .putExtra("style_id", "" + styleId)
                                .putExtra("pixel_id", "")
                                .putExtra("type", "2")
                                .putExtra("content", data.optString("title"))
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        createViewModel.getExchangeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String responseBody) {
                dismissProgressDialog();
                try {
                    // The server's msg is toasted whatever the outcome, using the application
                    // context.
                    JSONObject jsonObject = new JSONObject(responseBody);
                    Toast.makeText(getApplication(), "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * HeadStyleAdapter calls this when a style is tapped. It only records the id, which the next
     * start tap sends.
     */
    @Override
    public void onClick(int id) {
        styleId = id;
    }

    /**
     * Delivered on the main thread. It closes the AI progress dialog and toasts the message, so a
     * message posted while a painting request is pending does not leave the dialog showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetCreateMessageBean(CreateMessageBean createMessageBean) {
        if (createMessageBean != null) {
            dismissProgressDialogAI();
            Toast.makeText(this, "" + createMessageBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_create_head;
    }
}
