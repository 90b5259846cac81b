package com.jalbebex.android.app.ui.wellness.thermometer.seekbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalbebex.care.R

import java.math.RoundingMode
import java.text.DecimalFormat

import logging.AppLogger

import kotlin.math.roundToInt

/**
 * Horizontal bar split into four equal colored temperature bands with text labels over them, and a
 * round thumb on top. The thumb's fill color blends between the band colors at its x position.
 */
class TemperatureSeekBar : View {
    private var convertValue = 0.0
    private var maxValue = 100
    private var minValue = 0
    private var thumbCenterX = 0f
    private var thumbPreCenterX = 0f

    /** The number of pixels comprised in one section of the track, used for calculating the value  */
    private var trackSectionLength = 0f

    /** The track's start coordinate on x axis.  */
    private var trackStartX = 0f

    /** The track's end coordinate on x axis.  */
    private var trackEndX = 0f

    private var isUnitCelsius = false

    /** The count of sections when calculating the value of all track.  */
    private var sectionCount = 100

    /** The length of the whole track in pixels.  */
    private var trackLength = 0f

    /**
     * if the user is scrolling the thumb, the value is true; else, the value is false.
     */
    private var isThumbDragging = false

    /** The height of the seek bar, default value is 80.  */
    private var barHeight = 80

    /**
     * The height of the view, in pixels, equal to 3 * thumbBorderRadius.
     */
    private var canvasHeight = 60

    /**
     * The colors of the four temperature sections.
     */
    private lateinit var colorSeeds: IntArray

    /**
     * Whether or not the track is sensitive to the touch event.
     * If true, the progress value will jump as the user touches each position.
     * Else, the progress value will only change when the user drag the thumb.
     * Default is true.
     */
    private var trackTouchEnable = false

    /**
     * The factor when calculating the thumb's touch area.
     * The touch area is a circle of radius touchAreaFactor * thumbPressedRadius around the
     * center of the thumb. Default value is 1.7.
     */
    private var touchAreaFactor = 0f

    /**
     * The milliseconds of thumb move animation when the user release the thumb.
     * Default is 300 ms.
     */
    private var animDuration: Long = 0

    /** The y position of the thumb center.  */
    private var thumbY = 0f
    private var thumbPaint = Paint()

    /** The x position of the thumb center.  */
    private var thumbX = 50f

    /** The width of the thumb border.  */
    private var thumbBorder = 16f

    /** The radius of the thumb.  */
    private var thumbRadius = 0f

    /** The radius of the thumb border.  */
    private var thumbBorderRadius = 0f

    private var thumbBorderColor = -1

    /** The px value of the seek bar's padding value at two ends.  */
    private var paddingStart = 30f
    private var paddingEnd = 30f

    /** The radius of the bar's four corners.  */
    private var barCornerRadius = 8f

    /** The radius and border radius of previous thumb.  */
    private var oldThumbRadius = 0f
    private var oldThumbBorderRadius = 0f

    /**
     * The bar's rectangle for canvas to draw the bar.
     */
    private var rectf = RectF()

    /**
     * The paint used to draw the bar's rectangle.
     */
    private var rectPaint = Paint()
    private var textColor = 0
    private var thumbBorderPaint = Paint()

    /**
     * The minimum value of the thumb radius.
     * When half of the bar height is smaller, the thumb radius takes this value.
     */
    private val minThumbRadius = 16f
    private var seekBarEnable = true

    /** The value corresponding to each section.  */
    private var unitValue = 0

    /**
     * The current progress value.
     */
    private var value = 0
    /**
     * Integer division, recomputed from value on every read. maxValue - minValue must be at least
     * sectionCount, otherwise unitValue is 0 and this division throws. With the defaults,
     * unitValue = (100 - 0) / 100 = 1, so the index equals value.
     */
    private var valueIndex = 0
        get() = (value - minValue) / unitValue

    /** The radius of the thumb's touch area, in pixels.  */
    private var thumbPressedRadius = 0

    private var trackWidth = 0
    private val paint: Paint

    /** The text rectangle of the tick mark.  */
    private val tickMarkTextRect = Rect()

    private lateinit var backgroundColorLayout: LinearLayout

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The order matters. pickColor and getTemperatureColor read index 0 as the leftmost band
        // and index 3 as the rightmost.
        colorSeeds = intArrayOf(
            ContextCompat.getColor(context, R.color.normal_temperature_color),
            ContextCompat.getColor(context, R.color.home_care_temperature_color),
            ContextCompat.getColor(context, R.color.fever_temperature_color),
            ContextCompat.getColor(context, R.color.high_fever_temperature_color)
        )
        trackTouchEnable = true
        touchAreaFactor = 1.7f
        animDuration = 300
        thumbX = 50f
        thumbY = (canvasHeight / 2).toFloat()
        thumbRadius = 40f
        thumbBorderRadius = thumbRadius + 16
        thumbBorderColor = Color.WHITE
        barCornerRadius = 8f
        paddingStart = 30f
        paddingEnd = 30f
        oldThumbRadius = thumbRadius
        oldThumbBorderRadius = thumbBorderRadius
        textColor = ContextCompat.getColor(context, R.color.white_f4)
        unitValue = (maxValue - minValue) / sectionCount
        valueIndex = (value - minValue) / unitValue

        rectPaint.isAntiAlias = true
        thumbBorderPaint.isAntiAlias = true
        thumbBorderPaint.color = thumbBorderColor

        thumbPaint.isAntiAlias = true
        // With barHeight 80 the radius is 40, and it never drops below minThumbRadius (16). The
        // border radius is then 16 + 40 = 56, canvasHeight is 3 * 56 = 168 and thumbY is 84.
        var radius = (barHeight / 2).toFloat()
        if (radius < minThumbRadius) {
            radius = minThumbRadius
        }
        thumbRadius = radius
        thumbBorderRadius = thumbBorder + thumbRadius
        canvasHeight = (3 * thumbBorderRadius).toInt()
        thumbY = (canvasHeight / 2).toFloat()
        oldThumbRadius = thumbRadius
        oldThumbBorderRadius = thumbBorderRadius
        // Half of 24 dp. At density 2.0 this gives 48 / 2 = 24 px.
        thumbPressedRadius = dp2px(24) / 2
        trackWidth = 60
        paint = Paint()
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
    }

    fun setOnValueChangedListener(onValueChangedListener: OnValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener
    }

    private fun pickColor(x: Float, viewWidth: Int): Int {
        // The position as a fraction of the padded bar. With width 1000 and 30 px padding at each
        // end, x = 500 gives 470 / 940 = 0.5, so scaledPosition is 1.5. That is halfway between
        // colorSeeds[1] and colorSeeds[2].
        val scale: Float = (x - paddingStart) / (viewWidth - (paddingStart + paddingEnd))
        // Clamping here keeps leftSideIndex + 1 inside the array when scale reaches 1.
        if (scale <= 0) {
            return colorSeeds[0]
        } else if (scale >= 1) {
            return colorSeeds[colorSeeds.size - 1]
        }

        val scaledPosition: Float = scale * (colorSeeds.size - 1)
        val leftSideIndex: Int = scaledPosition.toInt()
        val fraction: Float = scaledPosition - leftSideIndex

        val leftSide: Int = colorSeeds[leftSideIndex]
        val rightSide: Int = colorSeeds[leftSideIndex + 1]

        return Color.rgb(
            mix(Color.red(leftSide), Color.red(rightSide), fraction),
            mix(Color.green(leftSide), Color.green(rightSide), fraction),
            mix(Color.blue(leftSide), Color.blue(rightSide), fraction)
        )
    }

    private fun mix(valueA: Int, valueB: Int, fraction: Float): Int {
        // Linear blend of one channel, rounded. Color.rgb builds an opaque color, so any alpha in
        // the seeds is dropped.
        return (fraction * (valueB - valueA)).roundToInt() + valueA
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val startX: Float = paddingStart
        val endX: Float = (width - paddingEnd)
        // The bar is vertically centered in the canvas. With canvasHeight 168 and barHeight 80 it
        // spans y 44 to 124.
        val startY: Float = (canvasHeight / 2 - barHeight / 2).toFloat()
        val endY: Float = (canvasHeight / 2 + barHeight / 2).toFloat()
        rectf.set(startX, startY, endX, endY)

        canvas.drawRoundRect(rectf, barCornerRadius, barCornerRadius, rectPaint)
        canvas.drawText("Normal", 0f, 0f, rectPaint)

        // Keeps the thumb circle and its sampled color within the bar ends.
        if (thumbX < startX) thumbX = startX
        else if (thumbX > endX) thumbX = endX
        val thumbColor = pickColor(thumbX, this.width)
        thumbPaint.color = thumbColor

        // Built once from the first canvas width. Later width changes do not resize the bands.
        if (!::backgroundColorLayout.isInitialized)
            backgroundColorLayout =
                getTemperatureColor(canvas.width, startY.toInt(), endY.toInt())

        // These views are not attached to a window, so they must be measured, laid out and drawn
        // by hand on every frame.
        val llTemperatures = LinearLayout(context)
        llTemperatures.orientation = LinearLayout.HORIZONTAL
        llTemperatures.weightSum = 4f
        val width: Int = canvas.width / 4
        val tvNormal = TextView(context)
        tvNormal.text = context.resources.getString(R.string.normal)
        tvNormal.layoutParams = LinearLayout.LayoutParams(width, canvasHeight, 1f)
        tvNormal.gravity = Gravity.CENTER
        tvNormal.setTextColor(textColor)
        llTemperatures.addView(tvNormal)

        val tvHomeCare = TextView(context)
        tvHomeCare.text = context.resources.getString(R.string.home_care)
        tvHomeCare.layoutParams = LinearLayout.LayoutParams(width, canvasHeight, 1f)
        tvHomeCare.gravity = Gravity.CENTER
        tvHomeCare.setTextColor(textColor)
        llTemperatures.addView(tvHomeCare)

        val tvFever = TextView(context)
        tvFever.text = context.resources.getString(R.string.fever)
        tvFever.layoutParams = LinearLayout.LayoutParams(width, canvasHeight, 1f)
        tvFever.gravity = Gravity.CENTER
        tvFever.setTextColor(textColor)
        llTemperatures.addView(tvFever)

        val tvHighFever = TextView(context)
        tvHighFever.text = context.resources.getString(R.string.high_fever)
        tvHighFever.layoutParams = LinearLayout.LayoutParams(width, canvasHeight, 1f)
        tvHighFever.gravity = Gravity.CENTER
        tvHighFever.setTextColor(textColor)
        llTemperatures.addView(tvHighFever)

        llTemperatures.measure(canvas.width, canvas.height)
        llTemperatures.layout(0, 0, canvas.width, canvas.height)

        backgroundColorLayout.measure(canvas.width, canvas.height)
        backgroundColorLayout.layout(0, 0, canvas.width, canvas.height)
        // Draw order sets the stacking: bands first, then labels over them, then the thumb on top.
        backgroundColorLayout.draw(canvas)
        llTemperatures.draw(canvas)

        canvas.drawCircle(thumbX, this.thumbY, thumbBorderRadius, thumbBorderPaint)
        canvas.drawCircle(thumbX, this.thumbY, thumbRadius, thumbPaint)

    }

    private fun getTemperatureColor(width: Int, startY: Int, endY: Int): LinearLayout {
        val backgroundColorLayout = LinearLayout(context)
        backgroundColorLayout.orientation = LinearLayout.HORIZONTAL
        // Every band shares these params. The top margin startY lines the bands up with the bar
        // drawn in onDraw.
        val layoutParams = LinearLayout.LayoutParams(width / 4, barHeight, 1f)
        layoutParams.setMargins(0, startY, 0, endY)
        val normalView = View(context)
        normalView.layoutParams = layoutParams
        normalView.setBackgroundColor(colorSeeds[0])
        backgroundColorLayout.addView(normalView)

        val homeCareView = View(context)
        homeCareView.layoutParams = layoutParams
        homeCareView.setBackgroundColor(colorSeeds[1])
        backgroundColorLayout.addView(homeCareView)

        val feverView = View(context)
        feverView.layoutParams = layoutParams
        feverView.setBackgroundColor(colorSeeds[2])
        backgroundColorLayout.addView(feverView)

        val highFeverView = View(context)
        highFeverView.layoutParams = layoutParams
        highFeverView.setBackgroundColor(colorSeeds[3])
        backgroundColorLayout.addView(highFeverView)

        return backgroundColorLayout
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is always canvasHeight, whatever the parent asks for.
        setMeasuredDimension(measuredWidth, canvasHeight)

        //  Consider two sides of the bar
        trackStartX = Math.rint((paddingLeft + thumbPressedRadius).toDouble()).toFloat()
        trackEndX = (measuredWidth - paddingRight - thumbPressedRadius).toFloat()

        //  Calculate each section length
        trackSectionLength = (trackEndX - trackStartX) / sectionCount
        // The section length is kept fractional, and the end is then recomputed so the track is
        // exactly sectionCount sections. Example: width 1000 with a 24 px inset gives a span of
        // 952 and sections of 9.52 px, so the end stays at 24 + 952 = 976, inside the view edge.
        trackEndX = sectionCount * trackSectionLength + trackStartX
        trackLength = trackEndX - trackStartX
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                //  When touched down, disallow the parent view from intercepting touch events.
                performClick()
                // Stops a scrolling parent from taking horizontal drags. This is released again on
                // UP/CANCEL.
                parent.requestDisallowInterceptTouchEvent(true)

                // A hit on the thumb is tried first. A tap elsewhere on the track jumps the thumb
                // only when trackTouchEnable is set.
                animate().cancel()
                isThumbDragging = detectThumbIsTouched(event)
                if (isThumbDragging) {
                    invalidate()
                } else if (trackTouchEnable && detectTrackIsTouched(event)) {
                    isThumbDragging = true

                    //  Calculate the thumb center X, if the center does not change, no redraw progress
                    val centerX: Float = getThumbCenterX(event.x)
                    // Work and the callback run only when the snapped section boundary changes.
                    if (centerX != thumbPreCenterX) {
                        thumbPreCenterX = centerX
                        // The drawn thumb follows the raw touch x, while value comes from the
                        // snapped center.
                        thumbX = event.x
                        thumbCenterX = thumbPreCenterX

                        updateValueWithThumbCenterX()
                        invalidate()
                        notifyValueChanged(value)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isThumbDragging) {
                    //  Calculate the thumb center X, if the center does not change, no redraw progress
                    val centerX: Float = getThumbCenterX(event.x)
                    if (centerX != thumbPreCenterX) {
                        thumbPreCenterX = centerX
                        thumbCenterX = thumbPreCenterX

                        updateValueWithThumbCenterX()
                        thumbX = event.x
                        invalidate()
                        notifyValueChanged(value)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)

                if (isThumbDragging) {
                    // No properties are animated, so this acts as a timer. isThumbDragging stays
                    // true, and events stay consumed, for animDuration after release. Both end and
                    // cancel clear it.
                    animate().setDuration(animDuration)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                isThumbDragging = false
                                invalidate()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                isThumbDragging = false
                                invalidate()
                            }
                        }).start()
                }
            }
        }
        // Returning true while dragging keeps MOVE and UP events coming to this view.
        return if (isThumbDragging) true else super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun updateValueWithThumbCenterX() {
        AppLogger.log(
            "Min Value: %s -- %s -- %s--%s -- %s",
            minValue,
            thumbCenterX,
            trackStartX,
            sectionCount,
            unitValue
        )
        // Example: trackStartX 24, center 524, unitValue 1, trackSectionLength 10 gives 0 + 500 *
        // 1 / 10 = 50.
        value = (minValue.toFloat() + (thumbCenterX - trackStartX) * unitValue / trackSectionLength).roundToInt()
    }

    private fun getThumbCenterX(touchX: Float): Float {
        // Touches outside the track clamp to its ends.
        if (touchX <= trackStartX) {
            return trackStartX
        } else if (touchX >= trackEndX) {
            return trackEndX
        }

        var left = 0f

        //Find the section start point the touch point lies after, then snap the thumb to the nearer end
        for (i in 0..sectionCount) {
            left = trackStartX + i * trackSectionLength

            if (left <= touchX && touchX - left <= trackSectionLength) {
                break
            }
        }
        // Snaps to the nearer section boundary. With start 24 and section 10, touch 57 finds left
        // 54 and stays at 54, while touch 60 is past half a section and goes to 64.
        return if ((touchX - left) <= trackSectionLength / 2f) left else left + trackSectionLength
    }

    private fun notifyValueChanged(value: Int) {
        // Listeners get the value as a Double, plus the unsnapped thumb x in pixels.
        onValueChangedListener?.onValueChanged(value.toDouble(), thumbX)
    }

    private fun detectTrackIsTouched(event: MotionEvent): Boolean {
        // The hit area reaches thumbPressedRadius past each track end and is bounded vertically by
        // the padding.
        return if (!isEnabled) false else event.x >= trackStartX - thumbPressedRadius && event.x <= trackEndX + thumbPressedRadius && event.y >= paddingTop && event.y <= measuredHeight - paddingBottom
    }

    private fun roundOffDecimal(tempValue: Double?): Double {
        // FLOOR to one decimal, so 98.67 becomes 98.6. A null input gives minValue.
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.FLOOR
        return if (tempValue != null) {
            df.format(tempValue).toDouble()
        } else {
            minValue.toDouble()
        }
    }

    fun setValue(
        tempValue: Double = 95.0,
        f: Double = 105.3,
        temperatureUnit: Double?,
        isAnimate: Boolean = true,
        paint: Boolean = false,
        startDelay: Float = 0f
    ) {
    }


    private fun calculateSeekBarCelsiusThumbPosition(value: Double) {
        // The track is split into four equal bands. Each band's pixels-per-degree is sectionLength
        // divided by the band's width in tenths, times 10. Values outside the three listed ranges,
        // including gaps such as 37.25, take the last branch.
        val sectionLength = (trackEndX - trackStartX) / 4
        AppLogger.log("Celsius Each section: %s -- %s", sectionLength, value)
        if (value in 35.0..37.2) {
            val oneDegreeSectionLength = sectionLength / 22 * 10
            thumbX =
                ((value - 36) * oneDegreeSectionLength).toFloat()
            invalidate()
        } else if (value in 37.3..38.2) {
            thumbX =
                sectionLength + ((value - 37.2) * (sectionLength / 9 * 10)).toFloat()
            invalidate()
        } else if (value in 38.3..39.2) {
            thumbX =
                2 * sectionLength + ((value - 38.2) * (sectionLength / 9 * 10)).toFloat()
            invalidate()
        } else {
            thumbX =
                3 * sectionLength + ((value - 39.2) * (sectionLength / 14 * 10)).toFloat()
            invalidate()
        }
    }

    private fun calculateSeekBarFahrenheitThumbPosition(value: Double) {
        // Same band scheme. The first band covers 40 tenths (95.0–99.0), so with sectionLength
        // 250, 97.0 maps to 2.0 * 62.5 = 125 and 99.0 maps to 250.
        val sectionLength = (trackEndX - trackStartX) / 4
        AppLogger.log("Fahrenheit Each section: %s -- %s", sectionLength, value)
        when (value) {
            in 95.0..99.0 -> {
                thumbX = ((value - 95) * (sectionLength / 40 * 10)).toFloat()
                invalidate()
            }
            in 99.1..100.8 -> {
                thumbX =
                    ((value - 99.1) * (sectionLength / 17 * 10) + sectionLength).toFloat()
                invalidate()
            }
            in 100.9..102.6 -> {
                thumbX =
                    ((value - 100.8) * (sectionLength / 17 * 10) + 2 * sectionLength).toFloat()
                invalidate()
            }
            else -> {
                thumbX =
                    3 * sectionLength + ((value - 102.7) * (sectionLength / 26 * 10)).toFloat()
                invalidate()
            }
        }
    }

    private fun detectThumbIsTouched(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        // The hit test uses the position implied by value, not the drawn thumbX.
        val thumbCenterX = trackStartX + trackSectionLength * valueIndex //thumb center X
        val thumbCenterY = (measuredHeight / 2).toFloat() //thumb center Y
        val dx = (event.x - thumbCenterX).toDouble()
        val dy = (event.y - thumbCenterY).toDouble()
        //true when the touched point is inside the thumb touched area
        return squareOf(dx) + squareOf(dy) <= squareOf((thumbPressedRadius * touchAreaFactor).toDouble())
    }

    private fun squareOf(value: Double): Double {
        return value * value
    }

    /** Converts a dp value to pixels.  */
    private fun dp2px(dpValue: Int): Int {
        // Uses the system display metrics, and the result is truncated toward zero.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /** Converts an sp value to pixels.  */
    private fun sp2px(spValue: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spValue.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    interface OnValueChangedListener {
        fun onValueChanged(value: Double, position: Float)
    }

    private var onValueChangedListener: OnValueChangedListener? = null
}
