/*
 * A screen where the user writes a prompt of at most 100 characters, picks a style from a
 * horizontal list, can replace the reference image, and then asks the view model to paint an
 * image. On start it shows the image URL from extra "s" and keeps extra "s2" as the image
 * identifier sent with requests. Once the view model exists, onResume calls draw("1"), whose reply
 * fills the style list and selects its first style. A painting reply with code 200 stores the
 * result URL and opens SavePictureActivity, code 2001 opens a dialog that can trigger an exchange,
 * and other codes show the server message.
 */
package com.zenviro.xingqiu.create.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.utils.SoftKeyBoardListener;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import com.zenviro.xingqiu.create.adapter.ImageStyleAdapter;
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

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hilt entry point; implementing CreateListOnClick lets the style adapter report the chosen style
 * id back through onClick(int).
 */
@SuppressWarnings("all")
@AndroidEntryPoint
public class CreateImageActivity extends Hilt_CreateImageActivity implements ImageStyleAdapter.CreateListOnClick {

    /**
     * 输入框
     */
    @BindView(R.id.editTv)
    AppCompatEditText editTv;
    /**
     * 输入框数字
     */
    @BindView(R.id.numberTv)
    AppCompatTextView numberTv;

    @BindView(R.id.headIv)
    YLCircleImageView headIv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_keybord)
    View view_keybord;
    @BindView(R.id.bottomRelate)
    RelativeLayout bottomRelate;
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Created lazily in observeViewModels and set to null in onDestroy, which is why onResume
     * checks it for null.
     */
    private CreateViewModel createViewModel;
    private ImageStyleAdapter adapter;
    /**
     * Starts at 0, is reset to the first style by each draw reply, changes when the adapter
     * reports a click, and is sent with every painting request.
     */
    private int styleId;
    /**
     * message holds the prompt sent with the last painting request and is reused as the "prompts"
     * extra; s2 is the image id from the intent, replaced by the id of a successful upload.
     */
    private String message, s2;
    /**
     * Time in milliseconds of the last back press that showed the warning; starting at 0 makes the
     * first press always warn.
     */
    private long first = 0;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_create_image;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        EventBusUtils.register(this);

        // This URL is only displayed; requests use s2 instead.
        String s = getIntent().getStringExtra("s");
        s2 = getIntent().getStringExtra("s2");
        Glide.with(this).load(s).into(headIv);

        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        adapter = new ImageStyleAdapter(this);
        adapter.setCreateOnClick(this);
        // Nested scrolling is disabled on the horizontal list inside the NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        //输入框
        initEdit();
        initEditHight();

        // This progress dialog stays up until the draw observer dismisses it.
        showProgressDialog();

        // The registered callback finishes the activity when the base class reports a dismissal.
        setOnDismiss(new OnDismiss() {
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
        // Pairs with the register call in onContentReady, so bus events stop once the activity is
        // destroyed.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (createViewModel != null) {
            // Runs on every resume, so returning to this screen reloads the styles and resets
            // styleId to the first style.
            createViewModel.draw("1");
        }
    }

    /**
     * 点击边缘隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press on ACTION_DOWN is checked, and only while an EditText has focus; a touch
        // outside that field's global visible rect clears its focus and hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is still dispatched, so the touched view receives it as usual.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        long second = System.currentTimeMillis();
        // With presses at t, t + 1500 and t + 4000 ms, the first shows the toast and sets first =
        // t, the second is within 2000 ms and closes the page, while a press 2500 ms after the
        // last warning would warn again.
        if (second - first >= 2000) {
            first = second;
            Toast.makeText(this, "再按一次退出页面", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 文本框的监听
     */
    private void initEdit() {
        //监听器
        editTv.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            // Limit that matches the "/100" shown in numberTv.
            private final int charMaxNum = 100;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = editTv.getSelectionStart();
                editEnd = editTv.getSelectionEnd();

                // The counter is refreshed on every edit, including the edit made by the trimming
                // below.
                numberTv.setText(s.length() + "/100");
                if (s.length() > charMaxNum) {
                    Toast.makeText(CreateImageActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    // Deletes the character before the cursor plus any selection; typing a 101st
                    // character at the end gives editStart = editEnd = 101, so [100, 101) is
                    // removed and 100 characters remain.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // setText runs this watcher again, which refreshes numberTv for the shortened
                    // text.
                    editTv.setText(s);
                    editTv.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * 软键盘监听
     */
    private void initEditHight() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘显示时执行
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        view_keybord.getLayoutParams();
                // The spacer takes the keyboard height minus the bottom bar height; an 800 px
                // keyboard with a 150 px bar gives a 650 px spacer.
                layoutParams.height = height - bottomRelate.getHeight();
                view_keybord.setLayoutParams(layoutParams);

                // This listener runs on the next layout pass and then removes itself. That pass
                // scrolls to the bottom and refocuses editTv.
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Posting defers the scroll until the current layout pass has finished.
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                                editTv.requestFocus();
                            }
                        });
                    }
                });
            }

            @Override
            public void keyBoardHide(int height) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        view_keybord.getLayoutParams();
                // Collapsing the spacer to 0 restores the layout once the keyboard is gone.
                layoutParams.height = 0;
                view_keybord.setLayoutParams(layoutParams);

            }
        });
    }


    @OnClick({R.id.headIv, R.id.blackIv, R.id.startLinear})
    public void onClick(View view) {
        // The listener also receives the debounced clicks registered by the generated view
        // binding.
        switch (view.getId()) {
            case R.id.headIv:
                // Both storage permissions must be granted before the picture dialog opens; a
                // partial grant only shows a toast.
                ArrayList<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                PermissionX.init(this).permissions(permissionList).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (!allGranted) {
                            Toast.makeText(CreateImageActivity.this, "拒绝可能会导致部分功能无法正常工作", Toast.LENGTH_SHORT).show();
                        } else {
                            PictureSelectorDialog.Companion.show(getSupportFragmentManager())
                                    .doOnUploadSucceed((url, uploadId) -> {
                                        // An empty upload id leaves both s2 and the displayed
                                        // image unchanged.
                                        if (!TextUtils.isEmpty(uploadId)) {
                                            s2 = uploadId;
                                            Glide.with(CreateImageActivity.this).load(url).into(headIv);
                                        }
                                        return null;
                                    });
                        }
                    }
                });
                break;
            case R.id.blackIv:
                finish();
                break;
            case R.id.startLinear:
                // A prompt of only whitespace is rejected, but the untrimmed text is what gets
                // sent.
                if (TextUtils.isEmpty(editTv.getText().toString().trim())) {
                    Toast.makeText(this, "描述词不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                message = editTv.getText().toString();

                showProgressDialogAI();
                // Concatenation with "" turns each argument into a String, so a missing s2 extra
                // is sent as "null" and an unset style as "0".
                createViewModel.painting("" + s2, "" + message, "" + styleId, "", "1");
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // ViewModelProvider returns the instance it already holds for this activity, so the
        // observers below attach to one shared view model.
        if (createViewModel == null) {
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }

        createViewModel.getDraw().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // An empty reply only dismisses the dialog; optString yields "" for a missing
                // code, so such a reply counts as an error and its msg is shown.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (!jsonObject.optString("code").equals("200")) {
                            toast(jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                            return;
                        }
                        ArtDrawBean bean = new Gson().fromJson(s, ArtDrawBean.class);
                        if (bean != null) {
                            ArtDrawBean.DataBean data = bean.getData();
                            if (data != null) {
                                if (data.getStyles() != null && data.getStyles().size() > 0) {
                                    // Selecting the first style here is what gives painting a
                                    // style id when the user never taps the list.
                                    styleId = data.getStyles().get(0).getId();
                                    adapter.setData(data.getStyles(), styleId);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The 2001 check must come before the generic non-200 check, or that reply would only show
        // a toast instead of the dialog.
        createViewModel.getPainting().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialogAI();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        if (code.equals("2001")) {
                            Create2001Bean bean = new Gson().fromJson(s, Create2001Bean.class);
                            if (bean != null) {
                                Create2001Bean.DataBean data = bean.getData();
                                if (data != null) {
                                    CreateNoNumberDialog numberDialog = new CreateNoNumberDialog(CreateImageActivity.this);
                                    // The number is turned into a String by concatenation; the
                                    // other values are passed through unchanged.
                                    numberDialog.setDialogTv(data.getContent(), "" + data.getNumber(),
                                            data.getIs_exchannge(), data.getM1_integral());
                                    numberDialog.setOnClick(new CreateNoNumberDialog.DialogOnClick() {
                                        @Override
                                        public void onClick() {
                                            showProgressDialog();
                                            // The reply arrives through getExchangeDataSource and
                                            // is handled by the observer below, which dismisses
                                            // this progress dialog.
                                            createViewModel.exchange("" + "0", "");
                                        }
                                    });
                                    numberDialog.show();
                                }
                            }
                            return;
                        }
                        if (!code.equals("200")) {
                            toast(jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                            return;
                        }
                        //跳转保存生产图
                        JSONObject data = jsonObject.optJSONObject("data");
                        // The result URL goes into SPUtils' shared preferences under "create_url",
                        // not into the intent.
                        SPUtils.getInstance().put("create_url", "" + data.optString("url"));
                        startActivity(new Intent(CreateImageActivity.this,
                                SavePictureActivity.class)
                                .putExtra("image", "" + s2)
                                .putExtra("prompts", "" + message)
                                .putExtra("style_id", "" + styleId)
                                .putExtra("pixel_id", "")
                                .putExtra("type", "1")
                                .putExtra("content", data.optString("prompts")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // An exchange reply is only reported as a toast of its msg; an empty reply fails to parse
        // and the JSONException is caught.
        createViewModel.getExchangeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //兑换生成文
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

    @Override
    public void onClick(int id) {
        styleId = id;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetCreateMessageBean(CreateMessageBean bean) {
        if (bean != null) {
            dismissProgressDialogAI();
            //提示消息内容
            Toast.makeText(this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
