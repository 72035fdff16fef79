/*
 * Binds WebViewActivity's title text and web view fields from its layout, sends back-button clicks
 * to its onClick, and clears all of it on unbind. Each lookup throws when a required id is missing
 * or has the wrong type. unbind works only once and throws if called again.
 */
package com.zenviro.xingqiu.common.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenviro.xingqiu.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;
    private View view7f0a00c2;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleBarTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.iv_backBtn, "method 'onClick'");
        this.view7f0a00c2 = view;
        // The debouncing listener drops repeat clicks that arrive too close together, so a double
        // tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitleBarTitle = null;
            target.webView = null;
            this.view7f0a00c2.setOnClickListener(null);
            this.view7f0a00c2 = null;
        }
    }
}
