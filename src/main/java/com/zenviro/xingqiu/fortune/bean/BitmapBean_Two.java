/*
 * Mutable value holder that pairs a Bitmap with a title string and an AstroReportBean. All three
 * are set in the constructor and can be replaced through setters.
 */
package com.zenviro.xingqiu.fortune.bean;

import android.graphics.Bitmap;

public class BitmapBean_Two {
    private Bitmap topBitmap;
    private String title;
    private AstroReportBean astroReportBean;

    /**
     * No argument is checked, so any of the three may be null, and the getters return exactly what
     * was stored; the bitmap is kept by reference, not copied.
     */
    public BitmapBean_Two(Bitmap topBitmap, String title, AstroReportBean astroReportBean) {
        this.topBitmap = topBitmap;
        this.title = title;
        this.astroReportBean = astroReportBean;
    }

    public Bitmap getTopBitmap() {
        return topBitmap;
    }

    public void setTopBitmap(Bitmap topBitmap) {
        this.topBitmap = topBitmap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AstroReportBean getAstroReportBean() {
        return astroReportBean;
    }

    public void setAstroReportBean(AstroReportBean astroReportBean) {
        this.astroReportBean = astroReportBean;
    }
}
