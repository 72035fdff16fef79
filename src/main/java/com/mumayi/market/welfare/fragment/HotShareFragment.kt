/*
 * Builds every poster page in code inside onCreateView. Each page is a white frame with the
 * Glide-loaded image filling it, the title in the top-left corner and the link's QR bitmap in the
 * bottom-right corner. A ViewPager shows the pages. provideCurrentPosterImage draws the page in
 * view into a new bitmap, and providePosterText joins the title and link, both reached through
 * PosterFragment.
 */
package com.mumayi.market.welfare.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.zenviro.xingqiu.common.drawQrCode

/**
 * 热门分享: one poster per image, each with the share title and the QR code of the share link.
 * The page in view is the poster handed to the share panel.
 */
class HotShareFragment : PosterFragment() {

    companion object {
        private const val KEY_THUMBS = "thumbs"
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        /**
         * The thumbnails, url and title go into the arguments Bundle, which onCreateView and the
         * provide methods read back.
         */
        fun create(thumbList: ArrayList<String>, url: String, title: String): HotShareFragment {
            val fragment = HotShareFragment()
            fragment.arguments = Bundle().apply {
                putStringArrayList(KEY_THUMBS, thumbList)
                putString(KEY_URL, url)
                putString(KEY_TITLE, title)
            }
            return fragment
        }
    }

    private var viewPager: ViewPager? = null
    private val posters = mutableListOf<View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val thumbs = arguments?.getStringArrayList(KEY_THUMBS) ?: arrayListOf()
        val url = arguments?.getString(KEY_URL) ?: ""
        val density = resources.displayMetrics.density
        // Drawn once and set on every page's code view, since all pages share one link.
        val qr = drawQrCode(url, 500)
        // onCreateView can run again when the view is recreated, and clearing keeps the list in
        // step with the new pages.
        posters.clear()
        for (thumb in thumbs) {
            val poster = FrameLayout(context)
            poster.setBackgroundColor(Color.WHITE)
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the image fills the frame and the
            // title and code sit on top of it.
            poster.addView(image, FrameLayout.LayoutParams(-1, -1))
            Glide.with(this).load(thumb).into(image)
            val title = TextView(context)
            title.text = arguments?.getString(KEY_TITLE) ?: ""
            title.setTextColor(Color.BLACK)
            title.setBackgroundColor(Color.WHITE)
            title.setPadding((8 * density).toInt(), (4 * density).toInt(), (8 * density).toInt(), (4 * density).toInt())
            poster.addView(title, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.START))
            val code = ImageView(context)
            code.setImageBitmap(qr)
            val size = (80 * density).toInt()
            poster.addView(code, FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.END))
            posters.add(poster)
        }
        val pager = ViewPager(context)
        // ViewPager saves and restores its current page only when it has an id.
        pager.id = View.generateViewId()
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = posters.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // A poster is in the container only between instantiateItem and destroyItem, since
                // a view can have only one parent.
                container.addView(posters[position])
                return posters[position]
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        pager.layoutParams = ViewGroup.LayoutParams(-1, (420 * density).toInt())
        viewPager = pager
        return pager
    }

    override fun provideCurrentPosterImage(): Bitmap? {
        val pager = viewPager ?: return null
        if (posters.isEmpty()) return null
        val poster = posters[pager.currentItem]
        // A poster not yet laid out has zero size, and createBitmap would throw on it, so null is
        // returned instead.
        if (poster.width == 0 || poster.height == 0) return null
        val bitmap = Bitmap.createBitmap(poster.width, poster.height, Bitmap.Config.ARGB_8888)
        // Draws the page as it currently looks, including the image once Glide has loaded it.
        poster.draw(Canvas(bitmap))
        return bitmap
    }

    override fun providePosterText(): CharSequence {
        // A missing part becomes empty; for example, a title with no url gives the title and a
        // trailing space.
        return (arguments?.getString(KEY_TITLE) ?: "") + " " + (arguments?.getString(KEY_URL) ?: "")
    }
}
