/*
 * Draws a horizontal temperature scale as a seek bar whose track is split into colored bands and
 * labels chosen by a child's age, with a white ring thumb on top. setProfileAge stores the age and
 * marks the band layouts stale. The next onDraw then rebuilds the bands through
 * getTemperatureColor and getTemperatureText, lays them out at the view's width and paints them
 * over a rounded bar. Each onDraw then places the thumb from progress/max and reports to the
 * OnIndicatorSeekBarChangeListener. The platform listener set in init only forwards touch start
 * and stop. Without an age, only the bar and thumb are drawn.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.seekbar

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView
import com.jalbebex.care.R

class CustomTemperatureSeekBar : AppCompatSeekBar {
    /**
     * Indices 0 to 3 are the normal, home care, fever and high fever colors. For children under
     * three, getTemperatureColor overwrites entries 1 and 2 in place, and pickColor reads the same
     * array afterwards.
     */
    private var colorSeeds: IntArray =
        intArrayOf(
            ContextCompat.getColor(context, R.color.normal_temperature_color),
            ContextCompat.getColor(context, R.color.home_care_temperature_color),
            ContextCompat.getColor(context, R.color.fever_temperature_color),
            ContextCompat.getColor(context, R.color.high_fever_temperature_color)
        )
    private val rectf = RectF()
    private var paddingStart = 30f
    private var paddingEnd = 30f
    private var canvasHeight = 60
    private var barHeight = 100
    private var barCornerRadius = 8f

    private var rectPaint = Paint()
    private var thumbY = (canvasHeight / 2).toFloat()
    private var thumbPaint = Paint()
    private var thumbBorder = 16f
    private var thumbRadius = 60f
    /**
     * Computed here from the initializer values (60 + 16 = 76); init recomputes it from barHeight.
     */
    private var thumbBorderRadius = thumbRadius + thumbBorder
    private var thumbBorderPaint: Paint = Paint()
    private var mIndicatorSeekBarChangeListener: OnIndicatorSeekBarChangeListener? = null
    /**
     * Thumb width in pixels, for example 120 at density 2. It is used only in the offset reported
     * to the listener, not when drawing the thumb.
     */
    private val mThumbWidth: Int = dp2px(60f)
    private val minThumbRadius: Float = 16f
    private val paint: Paint

    private var profileAge: ChildAge? = null

    private lateinit var backgroundColorLayout: LinearLayout
    private lateinit var backgroundTextLayout: LinearLayout
    /**
     * Set by setProfileAge so the next onDraw rebuilds both band layouts; onDraw clears it after
     * the rebuild.
     */
    private var layoutsStale = false

    /**
     * These start from the initializer radii; init resets them to the recomputed values.
     */
    private var oldThumbRadius = thumbRadius
    private var oldThumbBorderRadius = thumbBorderRadius
    private var thumbBorderColor = Color.WHITE

    init {

        max = 100
        thumbPaint.isAntiAlias = true
        rectPaint.isAntiAlias = true
        thumbBorderPaint.isAntiAlias = true
        thumbBorderPaint.color = thumbBorderColor

        // Half the bar height gives the thumb radius, with minThumbRadius as a floor. barHeight
        // 100 gives radius 50, border radius 66, canvasHeight 3 × 66 = 198 and thumbY 99.
        var tempV = (barHeight / 2).toFloat()
        thumbRadius = if (tempV >= minThumbRadius) tempV else minThumbRadius
        thumbBorderRadius = thumbRadius + thumbBorder
        canvasHeight = (3 * thumbBorderRadius).toInt()
        thumbY = (canvasHeight / 2).toFloat()
        oldThumbRadius = thumbRadius
        oldThumbBorderRadius = thumbBorderRadius
        paint = Paint()
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND

        // Forwards only touch start and stop; progress is reported from onDraw instead. Calling
        // the platform setOnSeekBarChangeListener from outside would replace this forwarder.
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (mIndicatorSeekBarChangeListener != null) {
                    this@CustomTemperatureSeekBar.mIndicatorSeekBarChangeListener
                        ?.onStartTrackingTouch(seekBar)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (mIndicatorSeekBarChangeListener != null) {
                    this@CustomTemperatureSeekBar.mIndicatorSeekBarChangeListener
                        ?.onStopTrackingTouch(seekBar)
                }
            }

        })


    }


    /**
     * returns custom Horizontal SeekBar Background color [LinearLayout]
     * whose Views will be set color from [colorSeeds] based on profileAge
     */
    private fun getTemperatureColor(
        width: Int,
        topMargin: Int,
        bottomMargin: Int,
        height: Int
    ): LinearLayout {
        val layout = LinearLayout(context).also { it.orientation = LinearLayout.HORIZONTAL }

        // Band count by age: 2 under three months, 3 under three years, otherwise 4, which also
        // applies with no age. Weight 1.0 lets the row share its width evenly among the views
        // actually added.
        var divisionFactor = 4

        profileAge?.let { child ->
            if (child.months < 3 && child.years == 0) {
                divisionFactor = 2
            } else if (child.years < 3) {
                divisionFactor = 3
            }
        }

        val layoutParams = LinearLayout.LayoutParams(
            width / divisionFactor,
            height, 1.0f
        ).apply { this.setMargins(0, topMargin, 0, bottomMargin) }

        val normalColorBg = View(context).apply {
            this.layoutParams = layoutParams
            setBackgroundColor(colorSeeds[0])
        }
        layout.addView(normalColorBg)

        // Views added per age: under three months gives normal plus fever in the high fever color,
        // so 2. Three months to under three years gives normal, home care and fever in the high
        // fever color, so 3. Three years and up gives all four. With no age, only the normal view
        // is added.
        profileAge?.let { child ->
            if (child.years > 0 || (child.months >= 3 && child.years == 0)) {
                val homecareColorBg = View(context).apply {
                    this.layoutParams = layoutParams
                    setBackgroundColor(colorSeeds[1])
                }
                layout.addView(homecareColorBg)
            } else if (child.years < 3) {
                colorSeeds[1] = colorSeeds[0]
                colorSeeds[2] = colorSeeds[3]
            }

            // For every child under three, the fever band uses the high fever color, and seed 2 is
            // set to match it.
            if (child.years < 3) {
                val feverColorBg = View(context).apply {
                    this.layoutParams = layoutParams
                    this.setBackgroundColor(colorSeeds[3]);
                }
                layout.addView(feverColorBg)
                colorSeeds[2] = colorSeeds[3]
            }

            if (child.years >= 3) {
                val feverColorBg = View(context).apply {
                    this.layoutParams = layoutParams
                    this.setBackgroundColor(colorSeeds[2]);
                }
                layout.addView(feverColorBg)

                val highFeverColorBg = View(context).apply {
                    this.layoutParams = layoutParams
                    this.setBackgroundColor(colorSeeds[3])
                }
                layout.addView(highFeverColorBg)
            }
        }
        return layout
    }

    /**
     * returns expected Horizontal SeekBar Background Text [LinearLayout]
     * whose child will be set based on profileAge
     */
    private fun getTemperatureText(height: Int): LinearLayout {
        val layout = LinearLayout(context).also { it.orientation = LinearLayout.HORIZONTAL }
        val textColor = ContextCompat.getColor(context, R.color.black_3)

        var divisionFactor = 4

        profileAge?.let { child ->
            if (child.months < 3 && child.years == 0) {
                divisionFactor = 2
            } else if (child.years < 3) {
                divisionFactor = 3
            }
        }

        // Width comes from the view's own width, not a parameter. No margins are set, so labels
        // span the full height passed in, which is canvasHeight from onDraw.
        val layoutParams = LinearLayout.LayoutParams(
            width / divisionFactor,
            height, 1.0f
        )


        val normalText = AutoResizeTextView(context).apply {
            this.text = context.resources.getString(R.string.normal)
            this.layoutParams = layoutParams
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(textColor)
        }
        layout.addView(normalText)

        // Labels mirror the bands: Normal and Fever always appear when an age is set, Home care
        // for all but under three months, and High fever from three years.
        profileAge?.let { child ->
            if (child.years > 0 || (child.months >= 3 && child.years == 0)) {
                val homecareText = AutoResizeTextView(context).apply {
                    this.text = context.resources.getString(R.string.home_care)
                    this.layoutParams = layoutParams
                    gravity = Gravity.CENTER
                    maxLines = 1
                    // Only this label truncates with MARQUEE; the others use END.
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                    setTextColor(textColor)
                }
                layout.addView(homecareText)
            }

            val feverText = AutoResizeTextView(context).apply {
                this.text = context.resources.getString(R.string.fever)
                this.layoutParams = layoutParams
                this.gravity = Gravity.CENTER
                this.maxLines = 1
                this.ellipsize = TextUtils.TruncateAt.END
                this.setTextColor(textColor)
            }
            layout.addView(feverText)

            if (child.years >= 3) {
                val highFeverText = AutoResizeTextView(context).apply {
                    this.text = context.resources.getString(R.string.high_fever)
                    this.layoutParams = layoutParams
                    this.gravity = Gravity.CENTER
                    this.maxLines = 1
                    this.ellipsize = TextUtils.TruncateAt.END
                    this.setTextColor(textColor)
                }
                layout.addView(highFeverText)
            }
        }

        return layout
    }

    /**
     * pick bar color for the given position based on profileAge
     */
    @ColorInt
    private fun pickColor(position: Int): Int {
        // Thresholds are on the 0–100 scale set by max in init. Under three months splits at 51,
        // under three years at 34 and 67, and older ages at 26, 51 and 76. For example, a
        // two-year-old at position 60 gets seed 1. Negative positions fall through to the last
        // branch, seed 3, and no age returns seed 0.
        profileAge?.let { age ->
            return if (age.years == 0 && age.months < 3) {
                if (position >= 0 && position < 51) {
                    colorSeeds[0]
                } else {
                    colorSeeds[3]
                }
            } else if (age.years < 3) {
                if (position >= 0 && position < 34) {
                    colorSeeds[0]
                } else if (34 <= position && position < 67) {
                    colorSeeds[1]
                } else {
                    colorSeeds[3]
                }
            } else {
                if (position >= 0 && position < 26) {
                    colorSeeds[0]
                } else if (26 <= position && position < 51) {
                    colorSeeds[1]
                } else if (51 <= position && position < 76) {
                    colorSeeds[2]
                } else {
                    colorSeeds[3]
                }
            }
        }
        return colorSeeds[0]
    }

    /**
     * Converts scaled pixels to pixels with the current display metrics, truncating toward zero.
     */
    private fun sp2px(sp: Float): Int {
        val resources: Resources = this.resources
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics).toInt()
    }

    fun dp2px(dp: Float): Int {
        val resources: Resources = this.resources
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bar spans the width minus 30 px on each side and is vertically centered. With
        // canvasHeight 198 and barHeight 100, top is 49 and bottom is 149. rectPaint has no color
        // set, so it uses Paint's default black.
        val left = paddingStart
        val right = width - paddingEnd
        val top = (canvasHeight / 2 - barHeight / 2).toFloat()
        val bottom = (barHeight / 2 + canvasHeight / 2).toFloat()
        rectf.set(left, top, right, bottom)
        canvas?.drawRoundRect(rectf, barCornerRadius, barCornerRadius, rectPaint)
        val layoutWidth = width
        val layoutHeight = (height / 2)
        profileAge?.let { profile ->
            if (!this::backgroundColorLayout.isInitialized || layoutsStale) {
                backgroundColorLayout =
                    getTemperatureColor(
                        layoutWidth,
                        top.toInt(),
                        canvasHeight - bottom.toInt(),
                        barHeight
                    )
            }
            if (!this::backgroundTextLayout.isInitialized || layoutsStale) {
                backgroundTextLayout =
                    getTemperatureText(canvasHeight)
                // Cleared only after both checks above have run, so both layouts rebuild in the
                // same frame.
                layoutsStale = false
            }

            // The layouts have no parent, so each frame they are measured, laid out and drawn by
            // hand onto this canvas. The text row gets half the view height.
            canvas?.run {
                backgroundColorLayout.measure(layoutWidth, height)
                backgroundColorLayout.layout(0, 0, layoutWidth, height)

                backgroundTextLayout.measure(layoutWidth, layoutHeight)
                backgroundTextLayout.layout(0, 0, layoutWidth, layoutHeight)

            }


            backgroundColorLayout.draw(canvas)
            backgroundTextLayout.draw(canvas)

        }


        // Fraction of the way along the scale; progress 50 of 100 gives 0.5.
        val offsetP = (progress.toFloat() / max)

        val newP = rectf.width() - thumbRadius
        val realLeft = (newP / 2f - mThumbWidth * offsetP) + offsetP * width
        val tempX = offsetP * width
        // A pixel value built from the view width, rectf and mThumbWidth, not a 0–1 fraction. For
        // example, with width 1000 and progress 0: rectf width is 940, newP is 890, realLeft is
        // 445, and process is −(445 − 50)/2 = −197.5.
        val process = tempX - (realLeft - thumbRadius) / 2f - mThumbWidth * offsetP
        var trackImageX = 0f
        // Keeps the thumb center one radius inside each end. At progress 0 it is 0 + 0.5 × 100 =
        // 50 px, at max it is width − 50, and at half it is width / 2.
        trackImageX =
            offsetP * width + (0.5f - offsetP) * (thumbRadius * 2f)


        thumbPaint.color = Color.WHITE
        thumbPaint.style = Paint.Style.STROKE
        thumbPaint.strokeWidth = 12f

        // The outer circle is filled transparent, so only the white 12 px stroke ring at radius 50
        // shows.
        thumbBorderPaint.color = Color.TRANSPARENT
        thumbBorderPaint.style = Paint.Style.FILL

        canvas?.drawCircle(trackImageX, thumbY, thumbBorderRadius, thumbBorderPaint)
        canvas?.drawCircle(trackImageX, thumbY, thumbRadius, thumbPaint)

        // Runs on every draw, so the listener fires on any redraw, not only when progress changes.
        if (mIndicatorSeekBarChangeListener != null) {
            mIndicatorSeekBarChangeListener?.onProgressChanged(
                this,
                progress.toDouble(),
                process
            )
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Height is always canvasHeight, 198 px with the defaults, whatever the parent allows;
        // width takes the spec size.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), canvasHeight)
    }

    interface OnIndicatorSeekBarChangeListener {

        /**
         * Notification that the progress level has changed.
         */
        fun onProgressChanged(
            seekBar: SeekBar,
            progress: Double,
            mThumbPosPercent: Float
        )

        /**
         * Notification that the user has started a touch gesture. Clients may want to use this to disable advancing the
         * seekBar.
         */
        fun onStartTrackingTouch(seekBar: SeekBar?)

        /**
         * Notification that the user has finished a touch gesture. Clients may want to use this to re-enable advancing the seekBar.
         */
        fun onStopTrackingTouch(seekBar: SeekBar?)

    }

    /**
     * Stores the indicator listener only; the platform listener from init stays in place and
     * forwards touches to it.
     */
    fun setOnSeekBarChangeListener(listener: OnIndicatorSeekBarChangeListener) {
        mIndicatorSeekBarChangeListener = listener
    }

    /**
     * Property initializers and init run after this super call, so context is already available to
     * them.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * Both layouts are rebuilt on the next draw; postInvalidate may be called from a non-UI
     * thread.
     */
    fun setProfileAge(childAge: ChildAge?) {
        this.profileAge = childAge
        layoutsStale = true
        postInvalidate()
    }
}
