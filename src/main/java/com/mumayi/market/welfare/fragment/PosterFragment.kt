package com.mumayi.market.welfare.fragment

import android.graphics.Bitmap
import androidx.fragment.app.Fragment

/** A share page that can hand its current poster image and text to the share panel. */
abstract class PosterFragment : Fragment() {

    abstract fun provideCurrentPosterImage(): Bitmap?

    abstract fun providePosterText(): CharSequence
}
