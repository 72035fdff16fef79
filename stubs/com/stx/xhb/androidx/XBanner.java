// Stand-in for the XBanner library view: the app's own copy of it, com.zenviro.xingqiu.mine.view.XBanner,
// pages the given layout once per data item, filled by its XBannerAdapter, taps to its OnItemClickListener.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;

public class XBanner extends com.zenviro.xingqiu.mine.view.XBanner {
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
