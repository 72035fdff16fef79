/*
 * A TextureView with no behaviour of its own; its three constructors pass the context, attributes
 * and default style straight to TextureView, so it can be built in code or from XML.
 */
package com.zenviro.xingqiu.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The TextureView the video call's front-camera preview is drawn into. */
public class CameraPreview extends TextureView {

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
