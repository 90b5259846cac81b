/*
 * Shows an image clipped to a circle: the view clips to the outline of its bg_circle background,
 * center-crops the drawable and always measures itself as a square.
 */
package com.jalbebex.android.app.util

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.jalbebex.care.R
import kotlin.math.min

class CircleImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
        setBackgroundResource(R.drawable.bg_circle)
        scaleType = ScaleType.CENTER_CROP
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the smaller of the two spec sizes and ignores their modes, so a 300 by 200 spec
        // gives a 200 by 200 view.
        val size = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(size, size)
    }

}
