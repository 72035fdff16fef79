/*
 * Screen where the user writes a prompt, then picks a suggested prompt, a style and a pixel size
 * from three horizontal lists and requests an AI painting. CreateViewModel loads the options
 * through draw("0") on every resume. Its result fills the lists, sets a random suggestion as the
 * input hint and preselects the first style and size. The chosen styleId and pixelId live in
 * fields that the adapter callbacks update, and they are sent with the message to painting. A
 * "2001" reply opens an exchange dialog, and a "200" reply stores the image URL and opens
 * SavePictureActivity.
 */
package com.zenviro.xingqiu.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import com.zenviro.xingqiu.create.adapter.CreateSizeListAdapter;
import com.zenviro.xingqiu.create.bean.Create2001Bean;
import com.zenviro.xingqiu.create.bean.CreateMessageBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.home.adapter.CreateListAdapter;
import com.zenviro.xingqiu.home.adapter.CreateTitleAdapter;
import com.zenviro.xingqiu.home.bean.ArtDrawBean;
import com.zenviro.xingqiu.home.model.HomeViewModel;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.zenviro.xingqiu.mine.bean.MineUserInfoBean;
import com.zenviro.xingqiu.mine.dialog.CreateNoNumberDialog;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapters report the user's choices through titleClick, onClick(int) and onPixelClick.
 */
public class CreateImgActivity extends Hilt_CreateImgActivity implements CreateTitleAdapter.CreateTitleOnClick, CreateListAdapter.CreateListOnClick, CreateSizeListAdapter.CreateListOnClick {


    @BindView(R.id.editTv)
    AppCompatEditText editTv;
    @BindView(R.id.numberTv)
    AppCompatTextView numberTv;
    @BindView(R.id.titleRcy)
    RecyclerView titleRcy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sizeRv)
    RecyclerView sizeRv;
    @BindView(R.id.topNumberTv)
    AppCompatTextView topNumberTv;

    private CreateTitleAdapter createTitleAdapter;
    private CreateListAdapter createListAdapter;
    private CreateSizeListAdapter createSizeListAdapter;
    @BindView(R.id.coinTv)
    AppCompatTextView coinTv;

    /**
     * Both view models are obtained in observeViewModels and set to null in onDestroy. The null
     * checks in onResume and in the delayed runnable rely on this.
     */
    private HomeViewModel homeViewModel;
    private CreateViewModel createViewModel;
    /**
     * styleId and pixelId stay 0 until a draw response preselects the first entries or the user
     * taps one. They are sent as strings with the painting request.
     */
    private int styleId;
    private int pixelId;
    /**
     * The prompt sent by the last painting request, which is also passed on to
     * SavePictureActivity.
     */
    private String message;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_create_img;
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);


        // Registration lets GetCreateMessageBean receive events, and onDestroy unregisters.
        EventBusUtils.register(CreateImgActivity.this);
        // The user info request is delayed by 1000 ms on a Handler bound to this thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // the activity may already be destroyed when this runs
                if (homeViewModel != null)
                    homeViewModel.GetUserInfo();
            }
        }, 1000);


        initRecycler();
        initEdit();


        // Both the draw observer and the user info observer call dismissProgressDialog, so this
        // dialog closes on whichever response arrives first.
        showProgressDialog();
        setOnDismiss(new BaseAcitivity.OnDismiss() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the options on every resume, including after returning from SavePictureActivity.
        // The draw observer then sets styleId and pixelId back to the first entries.
        if (createViewModel != null)
            createViewModel.draw("0");

    }

    private void initEdit() {

        editTv.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is read after the edit, so for a plain typed character editStart
                // is just past it.
                editStart = editTv.getSelectionStart();
                editEnd = editTv.getSelectionEnd();

                // Shows the current length against the 200-character limit, for example "57/200".
                numberTv.setText(s.length()+"/200");

                if (s.length() > 200) {
                    Toast.makeText(CreateImgActivity.this,
                            "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    // Removes the character just before the caret. Typing a 201st character at the
                    // end gives editStart 201, so delete(200, 201) brings the length back to 200.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    editTv.setText(s);
                    editTv.setSelection(tempSelection);
                }
            }
        });
    }

    private void initRecycler() {

        createTitleAdapter = new CreateTitleAdapter(this);
        createTitleAdapter.setCreateTitleOnClick(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        titleRcy.setNestedScrollingEnabled(false);
        titleRcy.setLayoutManager(linearLayoutManager);
        titleRcy.setAdapter(createTitleAdapter);

        LinearLayoutManager linear = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        createListAdapter = new CreateListAdapter(this);
        createListAdapter.setCreateListOnClick(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linear);
        recyclerView.setAdapter(createListAdapter);


        LinearLayoutManager linearSize = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        createSizeListAdapter = new CreateSizeListAdapter(this);
        createSizeListAdapter.setCreateListOnClick(this);
        sizeRv.setNestedScrollingEnabled(false);
        sizeRv.setLayoutManager(linearSize);
        sizeRv.setAdapter(createSizeListAdapter);
    }

    @OnClick({R.id.startLinear, R.id.blackIv, R.id.bottomRelate})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.startLinear:
                // 开始创作
                if (TextUtils.isEmpty(editTv.getText().toString().trim())){
                    message = editTv.getHint().toString().trim();
                }else {
                    message = editTv.getText().toString().trim();
                }

                // This dialog is closed by the painting observer or by a CreateMessageBean event.
                showProgressDialogAI();
                // The int ids become strings through concatenation, so an id that was never loaded
                // is sent as "0".
                createViewModel.painting("",""+message,""+styleId,""+pixelId,"0");
                break;
            case R.id.blackIv:
                // 返回
                finish();
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();

        // Guarded so that repeated calls keep the same fields. ViewModelProvider scoped to this
        // activity also returns the same instance across configuration changes.
        if (homeViewModel == null) {
            homeViewModel = (new ViewModelProvider(this)).get(HomeViewModel.class);
        }

        if (createViewModel == null) {
            createViewModel = (new ViewModelProvider(this)).get(CreateViewModel.class);
        }
        // Handles the option data from draw. Any non-empty body is parsed, only code "200" fills
        // the lists, and other codes show the msg field as a toast.
        createViewModel.getDraw().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {

                dismissProgressDialog();
                // TextUtils.isEmpty covers both null and "", so such a reply only closes the
                // dialog.
                if (!TextUtils.isEmpty(data)) {
                    try {

                        JSONObject jsonObject = new JSONObject(data);
                        // optString returns "" when code is absent, so a missing code takes the
                        // failure branch.
                        if (jsonObject.optString("code").equals("200")) {
                            ArtDrawBean bean = new Gson().fromJson(data, ArtDrawBean.class);
                            if (bean != null && bean.getData() != null) {

                                ArtDrawBean.DataBean dataBean = bean.getData();
                                if (dataBean.getPrompts() != null && dataBean.getPrompts().size() > 0) {

                                    List<ArtDrawBean.DataBean.PromptsBean> list = dataBean.getPrompts();
                                    // nextInt(size) returns 0 to size-1, for example 0 to 4 for
                                    // five prompts. The size check above keeps the bound positive.
                                    int size = new Random().nextInt(list.size());
                                    int random = size;
                                    String string = list.get(random).getMessage();
                                    String str =""+string;
                                    editTv.setHint("");
                                    editTv.setHint(""+str);
                                    // The full prompt list goes to the title adapter, and tapping
                                    // an entry comes back through titleClick.
                                    createTitleAdapter.setData(list);
                                }

                                if (dataBean.getStyles() != null && dataBean.getStyles().size() > 0) {

                                    // Preselects the first style, replacing any earlier user
                                    // choice each time a draw response arrives.
                                    styleId = dataBean.getStyles().get(0).getId();
                                    createListAdapter.setData(dataBean.getStyles(), styleId);
                                }

                                if (dataBean.getPixel() != null && dataBean.getPixel().size() > 0) {

                                    List<ArtDrawBean.DataBean.PixelBean> pixel = dataBean.getPixel();
                                    // The size list is handled the same way: the first pixel entry
                                    // becomes the selected pixelId.
                                    pixelId = pixel.get(0).getId();
                                    createSizeListAdapter.setData(pixel,pixelId);
                                }
                            }
                        } else {

                            toast(jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                        }

                    } catch (Exception e) {
                        // Any parse or binding failure is only logged, and the lists keep what
                        // they showed before.
                        e.printStackTrace();
                    }
                }
            }
        });

        // Stores nickname, phone, coin and avatar through SPUtils under those keys. This observer
        // changes no view on this screen.
        homeViewModel.getUserInfoDataSource().observe(this, data -> {

            dismissProgressDialog();
            if (!TextUtils.isEmpty(data)) {
                try {

                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("code").equals("200")) {

                        MineUserInfoBean mineUserInfoBean = new Gson().fromJson(data, MineUserInfoBean.class);
                        if (mineUserInfoBean != null && mineUserInfoBean.getData() != null) {

                            MineUserInfoBean.DataBean dataBean = mineUserInfoBean.getData();
                            SPUtils.getInstance().put("nickname", dataBean.getNickname());
                            SPUtils.getInstance().put("phone", dataBean.getPhone());
                            SPUtils.getInstance().put("coin", dataBean.getCoin());
                            SPUtils.getInstance().put("avatar", dataBean.getAvatar());

                        }
                    } else {

                        toast(jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Routes the painting result by code. "2001" opens the exchange dialog, "200" opens the
        // result screen, and any other code shows msg as a toast.
        createViewModel.getPainting().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {

                dismissProgressDialogAI();
                if (!TextUtils.isEmpty(data)){
                    try {

                        JSONObject jsonObject = new JSONObject(data);
                        String code = jsonObject.optString("code");
                        if (code.equals("2001")){

                            // 次数不足
                            Create2001Bean bean = new Gson().fromJson(data, Create2001Bean.class);
                            // The dialog is built only when the reply's data parses, so a "2001"
                            // reply without data shows nothing.
                            if (bean!=null&&bean.getData()!=null){

                                Create2001Bean.DataBean dataBean = bean.getData();
                                CreateNoNumberDialog createNoNumberDialog = new CreateNoNumberDialog(CreateImgActivity.this);
                                createNoNumberDialog.setDialogTv(dataBean.getContent(),""+dataBean.getNumber(),dataBean.getIs_exchannge(),dataBean.getM1_integral());
                                createNoNumberDialog.setOnClick(new CreateNoNumberDialog.DialogOnClick() {
                                    @Override
                                    public void onClick() {
                                        // 兑换
                                        showProgressDialog();
                                        // The exchange observer reports the outcome and closes the
                                        // progress dialog shown here.
                                        createViewModel.exchange("0","");
                                    }
                                });

                                createNoNumberDialog.show();
                            }
                        }else if (code.equals("200")){

                            // The image URL is kept in preferences under create_url, while the
                            // Intent's image extra is empty. The data object's prompts field
                            // travels as content.
                            JSONObject data1 = jsonObject.optJSONObject("data");
                            SPUtils.getInstance().put("create_url",""+data1.optString("url"));
                            // The extras carry this request's inputs as strings: message as
                            // prompts, plus style_id and pixel_id.
                            startActivity(new Intent(CreateImgActivity.this,SavePictureActivity.class)
                                    .putExtra("image","")
                                    .putExtra("prompts",""+message)
                                    .putExtra("style_id",""+styleId)
                                    .putExtra("pixel_id",""+pixelId)
                                    .putExtra("type","0").putExtra("content",data1.optString("prompts")));
                        }else {

                            toast(jsonObject.optString("msg"),Toast.LENGTH_SHORT);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        // Shows the exchange reply's msg after closing the dialog. An empty string fails to parse
        // here and is only logged.
        createViewModel.getExchangeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {

                dismissProgressDialog();

                try {

                    JSONObject jsonObject = new JSONObject(data);
                    Toast.makeText(getApplication(),""+jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void titleClick(String message) {

        editTv.setText("");
        editTv.setText(""+message);
    }


    @Override
    public void onClick(int styleId) {

        this.styleId = styleId;
    }

    @Override
    public void onPixelClick(int pixelId) {

        this.pixelId = pixelId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Clearing the references makes a still-pending delayed runnable skip its user info
        // request.
        if (null!=createViewModel) {
            createViewModel = null;
        }

        if (null!=homeViewModel) {
            homeViewModel = null;
        }

        // Unregistering stops event delivery to this activity once it is destroyed.
        EventBusUtils.unregister(CreateImgActivity.this);
    }


    /**
     * Runs on the main thread. Each non-null event closes the AI progress dialog and shows its
     * message, so an event can end a pending painting wait.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetCreateMessageBean(CreateMessageBean createMessageBean) {

        if (createMessageBean != null) {

            dismissProgressDialogAI();
            Toast.makeText(CreateImgActivity.this,""+createMessageBean.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

}
