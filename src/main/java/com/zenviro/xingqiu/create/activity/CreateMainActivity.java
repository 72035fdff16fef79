/*
 * Hub screen for image creation. On start and on each resume it asks ChatViewModel.indexHome for
 * the account state. The observer stores ai_type and vip_type with SPUtils and picks the VIP icon
 * to show. The image, head and sex buttons report the choice through CreateViewModel.hotStart, ask
 * for the storage permissions, and show PictureSelectorDialog. After a successful upload, the
 * matching creation activity opens with the two result strings. Other icons open the record list,
 * the AI creation screen, settings or the VIP purchase page. The service icon registers permission
 * explanations with the feedback SDK and then opens its feedback page.
 */
package com.zenviro.xingqiu.create.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt;
import com.alibaba.sdk.android.feedback.impl.InterruptCallback;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.chat.bean.IndexHomeBean;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.create.dialog.PictureSelectorDialog;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.home.activity.CreateImgActivity;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CreateMainActivity extends Hilt_CreateMainActivity {

    /**
     * Its background shows the membership level taken from the latest indexHome reply.
     */
    @BindView(R.id.vipIv)
    AppCompatImageView vipIv;

    @OnClick({R.id.serviceIv, R.id.createImgIv, R.id.createHeadIv, R.id.createSexIv, R.id.listIv, R.id.createAiIv, R.id.setUpIv, R.id.vipIv, R.id.blackIv})
    public void onClick(View v) {
        int i1 = v.getId();
        if (i1 == R.id.blackIv) {
            finish();
        } else if (i1 == R.id.serviceIv) {
            //监听拍照权限
            FeedbackAPI.setPermissionInterrupt("camera", new IPermissionRequestInterrupt() {
                @Override
                public void interrupt(Context context, String permission, String[] permissions, InterruptCallback callback) {
                    Log.d("DemoApplication", "interrupt " + permission + " permission request");
                    showDialog(context, "相机", "拍照问题进行反馈", callback);
                }
            });
            //监听相册权限
            FeedbackAPI.setPermissionInterrupt("album", new IPermissionRequestInterrupt() {
                @Override
                public void interrupt(Context context, String permission, String[] permissions, InterruptCallback callback) {
                    Log.d("DemoApplication", "interrupt " + permission + " permission request");
                    showDialog(context, "相册", "选择问题照片进行反馈", callback);
                }
            });
            //监听录音权限
            FeedbackAPI.setPermissionInterrupt("audio_record", new IPermissionRequestInterrupt() {
                @Override
                public void interrupt(Context context, String permission, String[] permissions, InterruptCallback callback) {
                    Log.d("DemoApplication", "interrupt " + permission + " permission request");
                    showDialog(context, "录音", "录制语音描述进行反馈", callback);
                }
            });
            // The feedback page opens 500 ms after the tap, after all three explanations have been
            // registered.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FeedbackAPI.openFeedbackActivity();
                }
            }, 500);
        } else if (i1 == R.id.createImgIv) {
            // The hotStart value matches the int given to startActivity(int), which chooses the
            // screen to open. The AI button sends "0" and opens CreateImgActivity directly, with
            // no permission step.
            createViewModel.hotStart("1");
            startActivity(1);
        } else if (i1 == R.id.createHeadIv) {
            createViewModel.hotStart("2");
            startActivity(2);
        } else if (i1 == R.id.createSexIv) {
            createViewModel.hotStart("3");
            startActivity(3);
        } else if (i1 == R.id.listIv) {
            startActivity(new Intent(this, CreateImgListActivity.class));
        } else if (i1 == R.id.createAiIv) {
            createViewModel.hotStart("0");
            startActivity(new Intent(this, CreateImgActivity.class));
        } else if (i1 == R.id.setUpIv) {
            startActivity(new Intent(this, SetUpActivity.class));
        } else if (i1 == R.id.vipIv) {
            startActivity(new Intent(this, PayVipActivity.class));
        }
    }

    private ChatViewModel chatViewModel;
    private CreateViewModel createViewModel;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_create_main;
    }


    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // indexHome is called only if observeViewModels has already created the view model.
        // onResume asks again, so one start can send two requests.
        if (chatViewModel != null) {
            chatViewModel.indexHome();
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        if (createViewModel == null) {
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        //监听vip ai类型是否可用
        chatViewModel.getIndexhomeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                IndexHomeBean indexHomeBean = new Gson().fromJson(string, IndexHomeBean.class);
                if (indexHomeBean != null) {
                    if (indexHomeBean.getCode() == 200 && indexHomeBean.getData() != null) {
                        IndexHomeBean.DataBean dataBean = indexHomeBean.getData();
                        // ai_type is stored as text and vip_type as its number.
                        SPUtils.getInstance().put("ai_type", "" + dataBean.getAi_type());
                        SPUtils.getInstance().put("vip_type", dataBean.getVip_type());
                        //按会员类型显示对应的会员图标
                        switch (dataBean.getVip_type()) {
                            case 1:
                                vipIv.setBackgroundResource(R.mipmap.chat_vip_ic);
                                break;
                            case 2:
                                vipIv.setBackgroundResource(R.mipmap.chat_vip_ic_2);
                                break;
                            case 3:
                                vipIv.setBackgroundResource(R.mipmap.chat_vip_ic_3);
                                break;
                            default:
                                vipIv.setBackgroundResource(R.mipmap.no_vip_ic);
                                break;
                        }
                    } else {
                        // A reply without code 200, or without data, shows the server message as a
                        // toast. A null message appears as "null".
                        Toast.makeText(CreateMainActivity.this, "" + indexHomeBean.getMsg(), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is posted to this thread's handler queue instead of being made inline during
        // onResume.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (chatViewModel != null) {
                    chatViewModel.indexHome();
                }
            }
        });
    }

    //  显示一个对话框，用于提示用户授予权限给应用程序
    private void showDialog(Context context, String permission, String desc, InterruptCallback interruptCallback) {
        // The dialog is built on the context the feedback SDK passes in, not necessarily this
        // activity.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("即将进行敏感权限授权");
        dialog.setMessage(permission + "权限作用：" + desc);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm lets the SDK continue its permission request, and cancel tells it to
                // stop.
                interruptCallback.goOnRequest();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                interruptCallback.stopRequest();
            }
        });
        dialog.show();
    }

    /**
     * Overloads startActivity with an int type. Type 1 opens CreateImageActivity, 2
     * CreateHeadActivity and 3 CreateSexActivity, and only after storage permission, a picture
     * choice and an upload.
     */
    private void startActivity(int type) {
        List<String> permissionList = new ArrayList<>();
        // Both storage permissions must be granted. If either is denied, a toast is shown and no
        // picker opens.
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionX.init(this)
                .permissions(permissionList)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @androidx.annotation.NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            PictureSelectorDialog dialog = PictureSelectorDialog.Companion.show(getSupportFragmentManager());
                            dialog.setOnDialog(new PictureSelectorDialog.OnDialog() {
                                @Override
                                public void showProgress() {
                                    // While the dialog uploads, it drives this activity's progress
                                    // dialog through these two callbacks.
                                    showProgressDialog();
                                }

                                @Override
                                public void dismissProgress() {
                                    dismissProgressDialog();
                                }
                            });

                            //上传成功后跳转
                            dialog.doOnUploadSucceed((s, s2) -> {
                                // Nothing opens when s2 is empty or the type is not 1 to 3. Both
                                // strings are passed on as extras named s and s2.
                                if (!(TextUtils.isEmpty(s2))) {
                                    switch (type) {
                                        case 1:
                                            startActivity(new Intent(CreateMainActivity.this, CreateImageActivity.class).putExtra("s", "" + s).putExtra("s2", "" + s2));
                                            break;
                                        case 2:
                                            startActivity(new Intent(CreateMainActivity.this, CreateHeadActivity.class).putExtra("s", "" + s).putExtra("s2", "" + s2));
                                            break;
                                        case 3:
                                            startActivity(new Intent(CreateMainActivity.this, CreateSexActivity.class).putExtra("s", "" + s).putExtra("s2", "" + s2));
                                            break;
                                    }
                                }
                                // The upload callback must return a value, so it returns null once
                                // the screen has been opened.
                                return null;
                            });
                        } else {
                            Toast.makeText(CreateMainActivity.this, "拒绝可能会导致部分功能无法正常工作", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
