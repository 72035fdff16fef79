/*
 * Shows a gift-card sharing poster. On each resume it asks MineViewModel for the card whose c_id
 * came in the intent, and the observer fills the share text, background, card image, nickname and
 * a QR code built from the invite link. Every click first renders the poster layout into a bitmap
 * and a UMImage. The back view then finishes, two share views hand the UMImage to the system
 * share, and the save view writes the bitmap to the gallery after a permission request. onResume
 * relies on observeViewModels having already created mineViewModel.
 */
package com.zenviro.xingqiu.mine.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.core.utils.Toast1;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.CommonKt;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.mine.bean.EarnGiftcardBean;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.umeng.socialize.media.UMImage;

import java.util.List;

public class GiftsActivity extends Hilt_GiftsActivity {
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.headIv)
    AppCompatImageView headIv;
    @BindView(R.id.iv_poster)
    ImageView iv_poster;
    @BindView(R.id.iv_qr_code_shadow)
    ImageView iv_qr_code_shadow;
    @BindView(R.id.cl_poster)
    ConstraintLayout cl_poster;
    @BindView(R.id.validity_textTv)
    AppCompatTextView validity_textTv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    /**
     * Card ID from the "c_id" extra, or 0 when the extra is absent; it is sent unchanged to
     * earnGiftcard.
     */
    private int c_id;
    private UMImage umimage;

    /**
     * Holds the snapshot from the most recent getview; the asynchronous save callback reads this
     * field, not a local copy.
     */
    Bitmap bitmap;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        // Read once here, so every later resume requests the same card.
        c_id = getIntent().getIntExtra("c_id", 0);
    }
    /**
     * Renders cl_poster at its current laid-out size into a new bitmap and wraps it as the share
     * image, using itself as the thumbnail. The result reflects whatever the poster shows at the
     * moment of the click.
     */
    private void getview(){
        Bitmap bitmap = createBitmapFromView(cl_poster);
        this.bitmap = bitmap;
        UMImage umImage = new UMImage(this,bitmap);
        this.umimage = umImage;
        umimage.setThumb(umImage);
    }

    /**
     * If an ImageView already holds a BitmapDrawable, its own bitmap is returned with no drawing.
     * Any other view is drawn into a fresh ARGB_8888 bitmap of its width and height.
     * Bitmap.createBitmap throws on a width or height of 0, so the view must be laid out first.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView)view).getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable)drawable).getBitmap();
            }
        }
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmap;
    }
    /**
     * Besides blackIv, the numeric IDs are the ones the switch below treats as the two share views
     * and the save view.
     */
    @OnClick({R.id.blackIv,2131364197,2131364173,2131364183})
    public void onClick(View view) {

        // The snapshot is taken before the switch, so both share cases and the save case see a
        // bitmap and UMImage matching the current poster.
        getview();

        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case 2131364173:
            case 2131364197:
                // Both share IDs fall through to the same call and send the same UMImage.
                CommonKt.shareBySystem(this,umimage);
                break;
            case 2131364183:
                // Saving happens only when every requested permission is granted (below Android 10
                // the gallery needs the storage permission). It saves the bitmap captured by
                // getview for this click; the toast shows only when the picture was saved.
                PermissionX.init(this).permissions(com.common.core.ktx.CommonKt.getGalleryPermissions()).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // A null return from save2Gallery, or any denied permission, ends silently
                        // with no toast.
                        if (allGranted && com.common.core.ktx.CommonKt.save2Gallery(bitmap, Bitmap.CompressFormat.PNG,80) != null){
                            Toast1.show("已保存到手机！");
                        }
                    }
                });

                break;
        }
    }

    /**
     * Created lazily in observeViewModels and reused after that.
     */
    private MineViewModel mineViewModel;
    @Override
    protected void onResume() {
        super.onResume();

        // Requesting on every resume refreshes the poster after returning from a share or the
        // permission screen.
        mineViewModel.earnGiftcard(c_id);
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null){
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        // Each emission is a raw JSON string, parsed here with Gson every time.
        mineViewModel.getEarnGiftcardDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                EarnGiftcardBean earnGiftcardBean = new Gson().fromJson(s,EarnGiftcardBean.class);
                if (earnGiftcardBean != null){
                    // A code of 200 with both data and giftcard_info fills the poster, and 200
                    // without them changes nothing. Any other code shows the server's msg as a
                    // toast. A null parse result, as Gson gives for empty input, does nothing.
                    if (earnGiftcardBean.getCode() == 200){
                        if (earnGiftcardBean.getData() != null){
                            if (earnGiftcardBean.getData().getGiftcard_info() != null){

                                EarnGiftcardBean.DataBean dataBean = earnGiftcardBean.getData();

                                // Concatenating with "" shows the text "null" instead of throwing
                                // when the field is missing.
                                contentTv.setText(""+dataBean.getShare_text());
                                Glide.with(GiftsActivity.this).load(dataBean.getBg_image()).into(iv_poster);
                                Glide.with(GiftsActivity.this).load(earnGiftcardBean.getData().getGiftcard_info().getImage()).into(headIv);
                                // drawQrCode turns the invite link into a bitmap, with 500 passed
                                // as its size argument.
                                iv_qr_code_shadow.setImageBitmap(CommonKt.drawQrCode(dataBean.getInvite_link(),500));
                                nameTv.setText(""+dataBean.getNickname());
                            }
                        }
                    }else{
                        Toast.makeText(GiftsActivity.this, ""+earnGiftcardBean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private Bitmap createShareImage() {
        cl_poster.setAlpha(1);
        Bitmap bitmap = cl_poster.getDrawingCache();
        cl_poster.setAlpha(0);

        return bitmap;
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_gifts;
    }

}
