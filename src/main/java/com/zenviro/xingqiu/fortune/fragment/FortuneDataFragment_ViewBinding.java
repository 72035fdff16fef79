/*
 * Connects a FortuneDataFragment to the views of its inflated layout using Butter Knife's Unbinder
 * pattern. The constructor looks up each layout id under the given source view and assigns it to a
 * fragment field, cast to the field's type. Fifteen of those views get a debounced click listener
 * that forwards every tap to the fragment's single onClick method. Private copies of those fifteen
 * views stay in this object so that unbind, after clearing the fragment's fields, can still remove
 * their listeners. The object must be constructed before the fragment reads any bound field, and
 * unbind succeeds at most once.
 */
package com.zenviro.xingqiu.fortune.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;

public class FortuneDataFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled in. It is set to null by the first unbind, and a second
     * call uses that null to detect that the bindings were already cleared.
     */
    private FortuneDataFragment target;

    /**
     * The constructor copies each clickable view into one of these fields. unbind nulls the
     * fragment's fields before it detaches listeners, so it reaches the views through these copies
     * rather than through the fragment.
     */
    private View riseRelateView;
    private View handOverRelateView;
    private View scheduleRelateView;
    private View numberRelateView;
    private View colorRelateView;
    private View timeRelateView;
    private View positionRelateView;

    private View focusBgFalseView;
    private View comprehensiveSuoView;
    private View loveSuoView;
    private View causeSuoView;
    private View coinSuoView;
    private View mateSuoIvView;
    private View bottomRelateView;
    /**
     * The only reference to the yunRelate view anywhere in this binding, because the fragment has
     * no field for it. Only its click listener is used.
     */
    private View yunRelateView;

    /**
     * source must contain a view for every id used below. Each find call throws if the id is
     * absent or if the view is not the expected class. The quoted description string names the
     * field or method in that error message. A layout missing any one of these ids therefore fails
     * here, before the fragment can use a partly bound set of fields.
     */
    public FortuneDataFragment_ViewBinding(final FortuneDataFragment target, View source) {
        this.target = target;

        // Plain display views come first. They receive no listener, so unbind only has to null the
        // fragment's fields for them.
        target.riseTv = Utils.findRequiredViewAsType(source, R.id.riseTv, "field 'riseTv'", AppCompatTextView.class);
        target.handOverTv = Utils.findRequiredViewAsType(source, R.id.handOverTv, "field 'handOverTv'", AppCompatTextView.class);
        target.luckTv = Utils.findRequiredViewAsType(source, R.id.luckTv, "field 'luckTv'", AppCompatTextView.class);
        target.luckyValueTv = Utils.findRequiredViewAsType(source, R.id.luckyValueTv, "field 'luckyValueTv'", AppCompatTextView.class);
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.customProgressBar, "field 'customProgressBar'", ProgressBar.class);
        target.healthTv = Utils.findRequiredViewAsType(source, R.id.healthTv, "field 'healthTv'", AppCompatTextView.class);
        target.scheduleTv = Utils.findRequiredViewAsType(source, R.id.scheduleTv, "field 'scheduleTv'", AppCompatTextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", AppCompatTextView.class);
        target.colorTv = Utils.findRequiredViewAsType(source, R.id.colorTv, "field 'colorTv'", AppCompatTextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", AppCompatTextView.class);
        target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", AppCompatTextView.class);

        target.focusIv = Utils.findRequiredViewAsType(source, R.id.focusIv, "field 'focusIv'", AppCompatImageView.class);
        target.focusTv = Utils.findRequiredViewAsType(source, R.id.focusTv, "field 'focusTv'", AppCompatTextView.class);
        target.focusRelate = Utils.findRequiredViewAsType(source, R.id.focusRelate, "field 'focusRelate'", RelativeLayout.class);
        target.comprehensiveTv = Utils.findRequiredViewAsType(source, R.id.comprehensiveTv, "field 'comprehensiveTv'", AppCompatTextView.class);
        // The layout id uses an underscore (comprehensive_iv) while the field is camelCase.
        // Renaming either side means updating both the R.id reference here and the field
        // assignment.
        target.comprehensiveIv = Utils.findRequiredViewAsType(source, R.id.comprehensive_iv, "field 'comprehensiveIv'", AppCompatImageView.class);
        target.comprehensiveRelate = Utils.findRequiredViewAsType(source, R.id.comprehensiveRelate, "field 'comprehensiveRelate'", RelativeLayout.class);
        target.loveTv = Utils.findRequiredViewAsType(source, R.id.loveTv, "field 'loveTv'", AppCompatTextView.class);
        target.loveIv = Utils.findRequiredViewAsType(source, R.id.love_iv, "field 'loveIv'", AppCompatImageView.class);
        target.loveRelate = Utils.findRequiredViewAsType(source, R.id.loveRelate, "field 'loveRelate'", RelativeLayout.class);
        target.causeTv = Utils.findRequiredViewAsType(source, R.id.causeTv, "field 'causeTv'", AppCompatTextView.class);
        target.causeIv = Utils.findRequiredViewAsType(source, R.id.cause_iv, "field 'causeIv'", AppCompatImageView.class);
        target.causeRelate = Utils.findRequiredViewAsType(source, R.id.causeRelate, "field 'causeRelate'", RelativeLayout.class);
        target.coinTv = Utils.findRequiredViewAsType(source, R.id.coinTv, "field 'coinTv'", AppCompatTextView.class);
        target.coinIv = Utils.findRequiredViewAsType(source, R.id.coin_iv, "field 'coinIv'", AppCompatImageView.class);
        target.coinRelate = Utils.findRequiredViewAsType(source, R.id.coinRelate, "field 'coinRelate'", RelativeLayout.class);
        // Both head images are bound as the library's YLCircleImageView. The layout must declare
        // that class, or the typed lookup throws.
        target.mateLeftHead = Utils.findRequiredViewAsType(source, R.id.mateLeftHead, "field 'mateLeftHead'", YLCircleImageView.class);
        target.mateRightHead = Utils.findRequiredViewAsType(source, R.id.mateRightHead, "field 'mateRightHead'", YLCircleImageView.class);
        target.mateTv = Utils.findRequiredViewAsType(source, R.id.mateTv, "field 'mateTv'", AppCompatTextView.class);
        target.noteTv = Utils.findRequiredViewAsType(source, R.id.noteTv, "field 'noteTv'", AppCompatTextView.class);
        target.mateLinear = Utils.findRequiredViewAsType(source, R.id.mateLinear, "field 'mateLinear'", LinearLayout.class);

        // The lookup and the cast are separate steps here, unlike the lines above. A missing view
        // is then reported as needed by both the field and onClick, while a wrong class is
        // reported against the field alone.
        target.riseRelate =  Utils.castView(Utils.findRequiredView(source, R.id.riseRelate, "field 'riseRelate' and method 'onClick'"), R.id.riseRelate, "field 'riseRelate'", RelativeLayout.class);
        // The same view object is kept in riseRelateView. unbind can then still remove the
        // listener after target.riseRelate has been set to null.
        riseRelateView = target.riseRelate;
        // DebouncingOnClickListener drops repeated taps that arrive before it re-enables itself on
        // a later main-thread pass. A quick double tap therefore reaches onClick only once.
        riseRelateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this constructor calls the same target.onClick. The fragment
                // must tell the sources apart by clickedView, typically by its id.
                target.onClick(clickedView);
            }
        });
        // handOverRelate follows the same steps as riseRelate: checked lookup, cast, a saved copy,
        // then the debounced listener.
        target.handOverRelate =  Utils.castView(Utils.findRequiredView(source, R.id.handOverRelate, "field 'handOverRelate' and method 'onClick'"), R.id.handOverRelate, "field 'handOverRelate'", RelativeLayout.class);
        handOverRelateView = target.handOverRelate;
        handOverRelateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.scheduleRelate =  Utils.castView(Utils.findRequiredView(source, R.id.scheduleRelate, "field 'scheduleRelate' and method 'onClick'"), R.id.scheduleRelate, "field 'scheduleRelate'", RelativeLayout.class);
        scheduleRelateView = target.scheduleRelate;
        scheduleRelateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // numberRelate, colorRelate, timeRelate and positionRelate repeat the same four-step
        // pattern. Adding another clickable row means adding a private View field here and a
        // matching removal in unbind.
        target.numberRelate =  Utils.castView(Utils.findRequiredView(source, R.id.numberRelate, "field 'numberRelate' and method 'onClick'"), R.id.numberRelate, "field 'numberRelate'", RelativeLayout.class);
        numberRelateView = target.numberRelate;
        numberRelateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.colorRelate =  Utils.castView(Utils.findRequiredView(source, R.id.colorRelate, "field 'colorRelate' and method 'onClick'"), R.id.colorRelate, "field 'colorRelate'", RelativeLayout.class);
        colorRelateView = target.colorRelate;
        colorRelateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.timeRelate =  Utils.castView(Utils.findRequiredView(source, R.id.timeRelate, "field 'timeRelate' and method 'onClick'"), R.id.timeRelate, "field 'timeRelate'", RelativeLayout.class);
        timeRelateView = target.timeRelate;
        timeRelateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.positionRelate =  Utils.castView(Utils.findRequiredView(source, R.id.positionRelate, "field 'positionRelate' and method 'onClick'"), R.id.positionRelate, "field 'positionRelate'", RelativeLayout.class);
        positionRelateView = target.positionRelate;
        positionRelateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The layout id focusBg_false differs from the field name focusBgFalse. The click views
        // from here through mateSuoIv are bound as AppCompatImageView rather than RelativeLayout.
        target.focusBgFalse = Utils.castView(Utils.findRequiredView(source, R.id.focusBg_false, "field 'focusBgFalse' and method 'onClick'"), R.id.focusBg_false, "field 'focusBgFalse'", AppCompatImageView.class);
        focusBgFalseView = target.focusBgFalse;
        focusBgFalseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // comprehensiveSuo, loveSuo, causeSuo and coinSuo each pair with the Tv, Iv and Relate
        // views of the same prefix bound earlier. They use the shared onClick, like every other
        // listener here.
        target.comprehensiveSuo = Utils.castView(Utils.findRequiredView(source, R.id.comprehensiveSuo, "field 'comprehensiveSuo' and method 'onClick'"), R.id.comprehensiveSuo, "field 'comprehensiveSuo'", AppCompatImageView.class);
        comprehensiveSuoView = target.comprehensiveSuo;
        comprehensiveSuoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.loveSuo = Utils.castView(Utils.findRequiredView(source, R.id.loveSuo, "field 'loveSuo' and method 'onClick'"), R.id.loveSuo, "field 'loveSuo'", AppCompatImageView.class);
        loveSuoView = target.loveSuo;
        loveSuoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.causeSuo = Utils.castView(Utils.findRequiredView(source, R.id.causeSuo, "field 'causeSuo' and method 'onClick'"), R.id.causeSuo, "field 'causeSuo'", AppCompatImageView.class);
        causeSuoView = target.causeSuo;
        causeSuoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.coinSuo = Utils.castView(Utils.findRequiredView(source, R.id.coinSuo, "field 'coinSuo' and method 'onClick'"), R.id.coinSuo, "field 'coinSuo'", AppCompatImageView.class);
        coinSuoView = target.coinSuo;
        coinSuoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // mateSuoIv is stored in mateSuoIvView. The field name already ends in Iv, so the copy
        // keeps that suffix.
        target.mateSuoIv = Utils.castView(Utils.findRequiredView(source, R.id.mateSuoIv, "field 'mateSuoIv' and method 'onClick'"), R.id.mateSuoIv, "field 'mateSuoIv'", AppCompatImageView.class);
        mateSuoIvView = target.mateSuoIv;
        mateSuoIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // bottomRelate is the last click view that also has a fragment field. yunRelate below is
        // click-only.
        target.bottomRelate =Utils.castView(Utils.findRequiredView(source, R.id.bottomRelate, "field 'bottomRelate' and method 'onClick'"), R.id.bottomRelate, "field 'bottomRelate'", RelativeLayout.class);
        bottomRelateView = target.bottomRelate;
        bottomRelateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // These date text views are bound after the listeners. Each step here is an independent
        // lookup, so their position in the sequence has no effect on the result.
        target.yangliTv = Utils.findRequiredViewAsType(source, R.id.yangliTv, "field 'yangliTv'", AppCompatTextView.class);
        target.nongliTv = Utils.findRequiredViewAsType(source, R.id.nongliTv, "field 'nongliTv'", AppCompatTextView.class);

        // Five RecyclerViews are bound here. Only the references are assigned; adapters and layout
        // managers are not set anywhere in this file.
        target.mateRv = Utils.findRequiredViewAsType(source, R.id.mateRv, "field 'mateRv'", RecyclerView.class);
        target.comprehensiveRv = Utils.findRequiredViewAsType(source, R.id.comprehensiveRv, "field 'comprehensiveRv'", RecyclerView.class);
        target.loveRv = Utils.findRequiredViewAsType(source, R.id.loveRv, "field 'loveRv'", RecyclerView.class);
        target.causeRv = Utils.findRequiredViewAsType(source, R.id.causeRv, "field 'causeRv'", RecyclerView.class);
        target.luckRv = Utils.findRequiredViewAsType(source, R.id.luckRv, "field 'luckRv'", RecyclerView.class);
        // relate6 to relate10 are LinearLayouts with no listener. Only their fragment fields are
        // cleared in unbind.
        target.relate6 = Utils.findRequiredViewAsType(source, R.id.relate6, "field 'relate6'", LinearLayout.class);
        target.relate7 = Utils.findRequiredViewAsType(source, R.id.relate7, "field 'relate7'", LinearLayout.class);
        target.relate8 = Utils.findRequiredViewAsType(source, R.id.relate8, "field 'relate8'", LinearLayout.class);
        target.relate9 = Utils.findRequiredViewAsType(source, R.id.relate9, "field 'relate9'", LinearLayout.class);
        target.relate10 = Utils.findRequiredViewAsType(source, R.id.relate10, "field 'relate10'", LinearLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
        // This lookup has no cast and no fragment field. Its description string mentions only the
        // method, so a missing yunRelate is reported as needed by onClick.
        yunRelateView= Utils.findRequiredView(source, R.id.yunRelate, "method 'onClick'");
        yunRelateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Releases every view reference the binding created. The owning fragment is expected to call
     * this when its view hierarchy is torn down.
     */
    @Override
    public void unbind() {
        FortuneDataFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The guard field is cleared before any other work. If a later step throws, this call has
        // still counted as the unbind, and a retry throws at the check above.
        this.target = null;

        // Every fragment field set in the constructor is nulled here, so the fragment stops
        // holding the discarded views. Fragment code that reads these fields after unbind will hit
        // a NullPointerException.
        target.riseTv = null;
        target.handOverTv = null;
        target.luckTv = null;
        target.luckyValueTv = null;
        target.customProgressBar = null;
        target.healthTv = null;
        target.scheduleTv = null;
        target.numberTv = null;
        target.colorTv = null;
        target.timeTv = null;
        target.positionTv = null;
        target.focusIv = null;
        target.focusTv = null;
        target.focusRelate = null;
        target.comprehensiveTv = null;
        target.comprehensiveIv = null;
        target.comprehensiveRelate = null;
        target.loveTv = null;
        target.loveIv = null;
        target.loveRelate = null;
        target.causeTv = null;
        target.causeIv = null;
        target.causeRelate = null;
        target.coinTv = null;
        target.coinIv = null;
        target.coinRelate = null;
        target.mateLeftHead = null;
        target.mateRightHead = null;
        target.mateTv = null;
        target.noteTv = null;
        target.mateLinear = null;

        // The clickable views are cleared from the fragment first. Their listeners are still
        // attached at this point, and they are removed below through the private copies.
        target.riseRelate = null;
        target.handOverRelate = null;
        target.scheduleRelate = null;
        target.numberRelate = null;
        target.colorRelate = null;
        target.timeRelate = null;
        target.positionRelate = null;
        target.focusBgFalse = null;
        target.comprehensiveSuo = null;
        target.loveSuo = null;
        target.causeSuo = null;
        target.coinSuo = null;
        target.mateSuoIv = null;
        target.bottomRelate = null;

        // The date text views are cleared as well. Every field assigned in the constructor must
        // appear in this method, or the fragment keeps holding that view.
        target.yangliTv = null;
        target.nongliTv = null;

        target.mateRv = null;
        target.comprehensiveRv = null;
        target.loveRv = null;
        target.causeRv = null;
        target.luckRv = null;
        target.relate6 = null;
        target.relate7 = null;
        target.relate8 = null;
        target.relate9 = null;
        target.relate10 = null;
        target.linearLayout = null;
        target.titleTv = null;

        // Detaching each listener matters because the anonymous listener captures the final target
        // parameter. While attached, it would keep the view pointing at the fragment even after
        // the fields are cleared.
        riseRelateView.setOnClickListener(null);
        riseRelateView = null;
        handOverRelateView.setOnClickListener(null);
        handOverRelateView = null;
        scheduleRelateView.setOnClickListener(null);
        scheduleRelateView = null;
        // Each copy is nulled right after its listener is removed, so this binding object also
        // stops holding the views.
        numberRelateView.setOnClickListener(null);
        numberRelateView = null;
        colorRelateView.setOnClickListener(null);
        colorRelateView = null;
        timeRelateView.setOnClickListener(null);
        timeRelateView = null;
        positionRelateView.setOnClickListener(null);
        positionRelateView = null;
        focusBgFalseView.setOnClickListener(null);
        focusBgFalseView = null;
        comprehensiveSuoView.setOnClickListener(null);
        comprehensiveSuoView = null;
        loveSuoView.setOnClickListener(null);
        loveSuoView = null;
        causeSuoView.setOnClickListener(null);
        causeSuoView = null;
        coinSuoView.setOnClickListener(null);
        coinSuoView = null;
        mateSuoIvView.setOnClickListener(null);
        mateSuoIvView = null;
        bottomRelateView.setOnClickListener(null);
        bottomRelateView = null;
        // The yunRelate listener is removed last. This copy was the binding's only handle on that
        // view, since the fragment never had a field for it.
        yunRelateView.setOnClickListener(null);
        yunRelateView = null;
    }
}
