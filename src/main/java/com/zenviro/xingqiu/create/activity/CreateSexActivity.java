/*
 * Lets the user pick a painting style for a head image and send an AI painting request.
 * onContentReady shows the image URL from the intent, builds a three-column style grid and opens a
 * progress dialog. Once observeViewModels has created CreateViewModel, onResume asks for the style
 * list with draw("3"). The draw observer fills the grid and takes the first style as the current
 * one. A tap on startLinear sends painting(). Its observer then opens an exchange dialog on code
 * 2001, opens SavePictureActivity on 200 and otherwise toasts the server message. A
 * CreateMessageBean event also ends the AI wait.
 */
package com.zenviro.xingqiu.create.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.zenviro.xingqiu.create.adapter.CreateSexAdapter;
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

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class CreateSexActivity extends Hilt_CreateSexActivity implements CreateSexAdapter.CreateSexOnClick {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.headIv)
    YLCircleImageView headIv;
    private CreateSexAdapter createSexAdapter;
    /**
     * Current style id: it takes the first style's id when the list arrives, adapter taps change
     * it through onClick(int), and it is sent as style_id. It stays 0 until a list arrives.
     */
    private int styleId;
    private CreateViewModel createViewModel;
    /**
     * Image id sent with the painting request. It comes from extra "s2" and is replaced after a
     * successful upload in the picture selector.
     */
    private String imageId;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_create_sex;
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        EventBusUtils.register(this);
        // Extra "s" is only displayed, while "s2" is the id the request needs.
        String url = getIntent().getStringExtra("s");
        imageId = getIntent().getStringExtra("s2");
        Glide.with(this)
                .load(url)
                .into(headIv);
        // Three styles per row; canScrollHorizontally returns false so the grid never scrolls
        // sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        createSexAdapter = new CreateSexAdapter(this);
        createSexAdapter.setCreateListOnClick(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(createSexAdapter);
        // The dialog covers the wait for the style list, which the draw observer dismisses.
        showProgressDialog();
        setOnDismiss(new OnDismiss() {
            @Override
            public void onDismiss() {
                // 当 Dialog 被取消时执行的操作
                // 关闭当前 Activity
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
        // Pairs with the register call in onContentReady so that events stop reaching this
        // activity once it is destroyed.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The style list is fetched again on every resume. The null check skips the fetch until
        // observeViewModels has created the model.
        if (createViewModel != null) {
            createViewModel.draw("3");
        }
    }

    @OnClick({R.id.blackIv, R.id.headIv, R.id.startLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.headIv:

                // Both storage permissions are requested before the picture selector opens. If
                // either is denied, only a warning toast is shown.
                List<String> p = new ArrayList<>();
                p.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                p.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                PermissionX
                        .init(this)
                        .permissions(p)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @androidx.annotation.NonNull List<String> grantedList, @androidx.annotation.NonNull List<String> deniedList) {
                                if (!allGranted) {
                                    Toast.makeText(CreateSexActivity.this, "拒绝可能会导致部分功能无法正常工作", Toast.LENGTH_SHORT).show();
                                } else {

                                    PictureSelectorDialog.Companion.show(getSupportFragmentManager())
                                            .doOnUploadSucceed((url1, imageId) -> {
                                                // An empty id from the upload leaves both the shown
                                                // image and imageId unchanged. The callback returns
                                                // null because it must return a value.
                                                if (!TextUtils.isEmpty(imageId)) {
                                                    CreateSexActivity.this.imageId = imageId;
                                                    Glide.with(CreateSexActivity.this).load(url1).into(headIv);
                                                }
                                                return null;
                                            });

                                }
                            }
                        });
                break;
            case R.id.startLinear:
                // This dialog is dismissed by the painting observer or by a CreateMessageBean
                // event.
                showProgressDialogAI();
                // Prompts and the fourth argument are sent empty and type is fixed at "3", the
                // same type used for draw and passed on to SavePictureActivity.
                String image = ""+imageId;
                String prompts = "";
                String style_id = ""+ styleId;
                String type = "3";
                createViewModel.painting(""+image, prompts, ""+style_id, "", type);//绘画
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // The startLinear click and the exchange button call createViewModel without a null check,
        // so they depend on it being created here.
        if (createViewModel == null) {
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }

        // Only code "200" is parsed into ArtDrawBean. A non-empty styles list sets styleId to its
        // first entry's id, and the list goes to the adapter together with that id. Any other code
        // toasts msg, and parse errors are only printed.
        createViewModel.getDraw().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The dialog is dismissed before any parsing, so an empty or unparsable reply
                // still clears it.
                dismissProgressDialog();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        if (object.optString("code").equals("200")) {
                            ArtDrawBean requestModel = new Gson().fromJson(s, ArtDrawBean.class);
                            if (requestModel != null) {
                                if (requestModel.getData() != null) {
                                    ArtDrawBean.DataBean data = requestModel.getData();
                                    if (data.getStyles() != null && data.getStyles().size() > 0) {
                                        styleId = data.getStyles().get(0).getId();
                                        createSexAdapter.setData(data.getStyles(), styleId);
                                    }
                                }
                            }
                        } else {
                            toast(object.optString("msg"), Toast.LENGTH_SHORT);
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
                dismissProgressDialogAI();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        // Code "2001" opens CreateNoNumberDialog with the reply's content, number,
                        // getIs_exchannge and getM1_integral values. Its button shows the progress
                        // dialog and calls exchange("0", ""), whose reply is handled by the
                        // exchange observer below.
                        if (code.equals("2001")) {
                            Create2001Bean requestModel = new Gson().fromJson(s, Create2001Bean.class);
                            if (requestModel != null) {
                                if (requestModel.getData() != null) {
                                    Create2001Bean.DataBean data = requestModel.getData();
                                    CreateNoNumberDialog createNoNumberDialog = new CreateNoNumberDialog(CreateSexActivity.this);
                                    createNoNumberDialog.setDialogTv(data.getContent(), "" + data.getNumber(), data.getIs_exchannge(), data.getM1_integral());
                                    createNoNumberDialog.setOnClick(new CreateNoNumberDialog.DialogOnClick() {
                                        @Override
                                        public void onClick() {
                                            showProgressDialog();
                                            createViewModel.exchange("0", "");
                                        }
                                    });
                                    createNoNumberDialog.show();
                                }
                            }
                        } else {
                            if (code.equals("200")) {
                                // If the reply has no data object, the next line throws inside the
                                // try and the exception is only printed. Otherwise the url is
                                // stored under "create_url" and SavePictureActivity receives the
                                // same request values with data.title as content.
                                JSONObject data = jsonObject.optJSONObject("data");
                                SPUtils.getInstance().put("create_url", "" + data.optString("url"));
                                //图片、提示词、风格id、画质id、类型
                                startActivity(new Intent(CreateSexActivity.this, SavePictureActivity.class)
                                        .putExtra("image", ""+imageId)
                                        .putExtra("prompts", "")
                                        .putExtra("style_id", ""+styleId)
                                        .putExtra("pixel_id", "")
                                        .putExtra("type", "3")
                                        .putExtra("content", data.optString("title")));
                            } else {
                                toast(jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        createViewModel.getExchangeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The reply is not checked for emptiness, so an empty string raises JSONException,
                // which is printed. Otherwise msg is toasted with the application context.
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Toast.makeText(getApplication(), "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * CreateSexAdapter calls this when a style is tapped. It only records the id; nothing is sent
     * until startLinear is tapped.
     */
    @Override
    public void onClick(int id) {
        styleId = id;
    }

    /**
     * EventBus delivers CreateMessageBean on the main thread. It closes the AI progress dialog and
     * toasts the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetCreateMessageBean(CreateMessageBean createMessageBean) {
        if (createMessageBean != null) {
            dismissProgressDialogAI();
            Toast.makeText(CreateSexActivity.this, "" + createMessageBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
