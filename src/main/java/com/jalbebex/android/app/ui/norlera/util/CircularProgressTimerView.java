/*
 * Draws a 24-hour circular dial with two draggable handles that mark a start and an end time, both
 * held as epoch seconds, and pushes the formatted times and the span between them to a sleep
 * screen. onTouchEvent turns finger angles into handle angles and converts them to seconds with
 * the 13750.987... factor, since 2π times it is 86400. It accepts a move only if the times stay
 * ordered, the span is at most 18 hours and neither time is in the future. onDraw renders the arc
 * and handles and, on every redraw, writes the texts into the listener's fragment. setChangeDate
 * and setParameterForNew reset the dates from outside, and save/restore keeps the angles and
 * dates.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jalbebex.care.R;

import java.util.concurrent.TimeUnit;

import app.support2.AppContextHolder;
import app.norlera.sleep.TimerChangeListener;
import app.norlera.sleep.TimerStateListener;

public class CircularProgressTimerView extends View {

    /**
     * Every use of the set listener first casts it to TimerChangeListener, so any other
     * implementation throws ClassCastException on the first redraw or drag.
     */
    public interface TimeChangedListener
    {
        void updateStatus(String status, int endDate);

        void onTimeChanged(int startDate, int endDate);
    };
    /**
     * Declares no methods. onTouchEvent casts the registered object to TimerStateListener to reach
     * its scroll container, so it must be that class.
     */
    public interface TimeChangeProgressListener
    {}

    /**
     * Handle angles in radians, clockwise from the top of the dial. The touch code keeps them
     * within 0 to 2π. Multiplied by 13750.987... they give seconds into the day of startDate or
     * endDate.
     */
    public float startRadian = 0f;
    public float endRadian = 0f;

    public Paint trackPaint;
    public Paint arcPaint;
    public int startHandleColor;
    public int endHandleColor;
    public int arcColor;
    public int trackColor;
    public Drawable endHandleIcon;
    public Drawable startHandleIcon;

    /**
     * Set in onMeasure and zero until the first measure pass.
     */
    public float radius;
    public float centerX;
    public float centerY;
    public float textSize;
    public float strokeWidth;
    /**
     * A 12dp margin kept outside the circle for the handle icons. It also places each icon and
     * widens the touch target.
     */
    public float handleOffset;
    public Paint startHandlePaint;
    public Paint endHandlePaint;

    /**
     * Finger angle at the previous touch event. Each move adds only the change since this value to
     * the dragged handle.
     */
    public float lastTouchAngle;
    /**
     * isDraggingStart moves endRadian and isDraggingEnd moves startRadian. endHandleIcon is drawn
     * at startRadian and startHandleIcon at endRadian, so pair each flag and icon by the angle it
     * touches.
     */
    public boolean isDraggingStart;
    public boolean isDraggingEnd;

    public TimeChangedListener onTimeChangedListener;
    public TimeChangeProgressListener onTimeChangeProgressListener;



    /* Time variables */
    public int startDate;
    /**
     * Dates are the epoch seconds at which each time's day begins, and times are full epoch
     * seconds. Times are compared with System.currentTimeMillis() / 1000 to block future values,
     * so time = date + radian * 13750.987... must keep holding.
     */
    public int endDate;
    public int startTime;
    public int endTime;

    /**
     * Set when the startRadian handle is grabbed or setChangeDate runs. It picks which handle is
     * drawn on top and whether onDraw pushes the start text or the end status.
     */
    public boolean isEndActive;

    public CircularProgressTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressTimerView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        Log.d("CircleTimerView", "initialize");

        // Sizes are converted from dp to pixels, so text, stroke and margin keep their physical
        // size on every density.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics());
        handleOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());

        startHandleColor = AppContextHolder.context.getResources().getColor(R.color.colorPrimary);
        endHandleColor = AppContextHolder.context.getResources().getColor(R.color.colorPrimary);
        arcColor = AppContextHolder.context.getResources().getColor(R.color.colorPrimary);
        trackColor = AppContextHolder.context.getResources().getColor(R.color.color_timer_grey);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        startHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        endHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        trackPaint.setColor(trackColor);
        trackPaint.setTextSize(textSize);
        trackPaint.setTextAlign(Paint.Align.CENTER);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        startHandlePaint.setColor(startHandleColor);
        startHandlePaint.setAntiAlias(true);
        startHandlePaint.setStyle(Paint.Style.FILL);

        endHandlePaint.setColor(endHandleColor);
        endHandlePaint.setAntiAlias(true);
        endHandlePaint.setStyle(Paint.Style.FILL);

        endHandleIcon = getResources().getDrawable(R.drawable.icn_knob);
        endHandleIcon.setBounds(0, 0, endHandleIcon.getIntrinsicWidth(), endHandleIcon.getIntrinsicHeight());
        startHandleIcon = getResources().getDrawable(R.drawable.icn_knob_start);
        startHandleIcon.setBounds(0, 0, startHandleIcon.getIntrinsicWidth(), startHandleIcon.getIntrinsicHeight());

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("CircleTimerView", "onMeasure");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Integer division, so a width of 301 gives centerX 150. The radius uses the width only
        // and leaves handleOffset between the circle and the left and right edges.
        centerX = width / 2;
        centerY = height / 2;

        radius = centerX - handleOffset;

        setMeasuredDimension(width, height);
    }

    /**
     * Returns the touch angle clockwise from 12 o'clock, in screen coordinates where y grows
     * downward. Off the axes, upper-right maps to 0..π/2, lower-right to π/2..π, lower-left to
     * π..3π/2 and upper-left to 3π/2..2π.
     */
    public final float angleFromTouch(float x, float y) {
        float val = (float) Math.atan((x - centerX) / (centerY - y));
        // Below the center, atan gives a value in (-π/2, π/2) that belongs to the lower half, so π
        // is added. Upper-left gives a negative value that 2π lifts into the last quadrant.
        if ((x > centerX && y > centerY) || (x < centerX && y > centerY)) {
            val += Math.PI;
        } else if (x < centerX && y < centerY) {
            val += 2 * Math.PI;
        }
        return val;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();

        canvas.drawCircle(centerX, centerY, radius, trackPaint);

        canvas.save();
        // Rotating by -90 degrees moves drawArc's zero angle from 3 o'clock to 12 o'clock, which
        // matches angleFromTouch.
        canvas.rotate(-90f, centerX, centerY);

        RectF rect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // When start is past end, the span crosses the top and the sweep is 360 - start + end
        // degrees; for example, start 300 and end 60 give a 120-degree arc.
        if (startRadian > endRadian) {
            canvas.drawArc(rect, (float) Math.toDegrees(startRadian),
                    (float) Math.toDegrees((float) (Math.PI * 2)) - (float) Math.toDegrees(startRadian) + (float) Math.toDegrees(endRadian), false, arcPaint);
        } else {
            canvas.drawArc(rect, (float) Math.toDegrees(startRadian),
                    (float) Math.toDegrees(endRadian) - ((float) Math.toDegrees((float) startRadian)), false, arcPaint);
        }
        canvas.restore();

        // Handle icons; the active one is drawn last so it stays on top
        canvas.save();
        if(!isEndActive) {
            canvas.rotate((float) Math.toDegrees(startRadian), centerX, centerY);
            // After rotating, the icon's top-left corner is placed handleOffset left of and above
            // the dial's topmost point.
            canvas.translate(centerX - handleOffset,
                    centerY - radius - handleOffset);
            endHandleIcon.draw(canvas);
            canvas.restore();
            canvas.save();
            canvas.rotate((float) Math.toDegrees(endRadian), centerX, centerY);
            canvas.translate(centerX - handleOffset,
                    centerY - radius - handleOffset);
            startHandleIcon.draw(canvas);
            canvas.restore();
        } else {
            canvas.rotate((float) Math.toDegrees(endRadian), centerX, centerY);
            canvas.translate(centerX - handleOffset,
                    centerY - radius - handleOffset);
            startHandleIcon.draw(canvas);
            canvas.restore();
            canvas.save();
            canvas.rotate((float) Math.toDegrees(startRadian), centerX, centerY);
            canvas.translate(centerX - handleOffset,
                    centerY - radius - handleOffset);
            endHandleIcon.draw(canvas);
            canvas.restore();
        }
        canvas.save();

        int endHours, endMinutes;
        //notify time
        if (onTimeChangedListener != null) {
            if (isEndActive) {
                String timeText;
                // Splits the offset into its day into hours and whole minutes; for example, 5430 s
                // gives 1 hour, 1830 s left, 30 minutes, so the text is 01:30.
                int lTime = startTime - startDate;
                endHours = lTime / (60 * 60);
                int lRemainingSeconds = lTime - (endHours * 60 * 60);
                endMinutes = lRemainingSeconds / 60;

                timeText = "";
                if(endHours < 10) {
                    timeText += "0" + endHours;
                } else {
                    timeText += endHours;
                }

                timeText += ":";
                if(endMinutes < 10) {
                    timeText += "0" + endMinutes;
                } else {
                    timeText += endMinutes;
                }

                TimerChangeListener changeListener = (TimerChangeListener) onTimeChangedListener;
                changeListener.sleepFragment.startText.setText(timeText);
                // Start time truncated to whole minutes
                changeListener.sleepFragment.startEpochSecond = endMinutes * 60 + endHours * 60 * 60 + startDate;
                changeListener.sleepFragment.dismissNotesKeyboard();

            } else {
                String timeText;
                // Same formatting for the end offset. updateStatus gets the end epoch cut to whole
                // minutes, so endDate + 5430 is sent as endDate + 5400.
                int lTime = endTime - endDate;
                endHours = lTime / (60 * 60);
                int lRemainingSeconds = lTime - (endHours * 60 * 60);
                endMinutes = lRemainingSeconds / 60;

                timeText = "";
                if(endHours < 10) {
                    timeText += "0" + endHours;
                } else {
                    timeText += endHours;
                }

                timeText += ":";
                if(endMinutes < 10) {
                    timeText += "0" + endMinutes;
                } else {
                    timeText += endMinutes;
                }

                ((TimerChangeListener) onTimeChangedListener).updateStatus(timeText, endMinutes * 60 + endHours * 60 * 60 + endDate);

            }

            TimeUnit time = TimeUnit.SECONDS;
            // Both times are cut to whole minutes before subtracting; for example, start 1000 s
            // and end 8230 s give (137 - 16) * 60 = 7260 s, which is 2 hours and 1 minute.
            int difference = (int) (time.toMinutes(endTime) * 60 - time.toMinutes(startTime) * 60);
            int hours = difference / 3600;
            int minutes = (difference - (3600 * hours)) / 60;

            String durationLabel;
            // Singular or plural labels come from resources. The hours part ends with a space so
            // minutes can be appended directly.
            if (hours > 0) {
                String hoursLabel = AppContextHolder.context.getString(R.string.hours);
                durationLabel = hours + " " + (1 == hours ? AppContextHolder.context.getString(R.string.hour) : hoursLabel) + " ";
            } else {
                durationLabel = null;
            }
            // When both parts are zero, durationLabel stays null and is handed to setText as is.
            if (minutes > 0) {
                String minutesLabel = AppContextHolder.context.getString(R.string.mins);
                if (1 == minutes) {
                    minutesLabel = AppContextHolder.context.getString(R.string.min);
                }
                if (TextUtils.isEmpty(durationLabel)) {
                    durationLabel = minutes + " " + minutesLabel;
                } else {
                    durationLabel = durationLabel + minutes + " " + minutesLabel;
                }
            }
            ((TimerChangeListener) onTimeChangedListener).sleepFragment.totalSleepText.setText(durationLabel);
        }

        canvas.restore();

        canvas.save();
        canvas.restore();

        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean handled = false;
        boolean signalTopCoach = false;

        // ANDing getAction with getActionMasked leaves the masked action, so pointer-index bits
        // never affect the switch.
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A handle sits at (centerX + r·sin θ, centerY - r·cos θ), the same
                // clockwise-from-top convention as angleFromTouch. A press within 20 px plus
                // handleOffset of it grabs that handle.
                float deltaX = event.getX() - ((float) (centerX + (radius * Math.sin(endRadian))));
                float deltaY = event.getY() - (float) (centerY - (radius * Math.cos(endRadian)));
                double distance = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
                // The endRadian handle is tested first, so where the two handles overlap, a press
                // grabs that one.
                if (distance < 20 + handleOffset && isEnabled()) {
                    isDraggingStart = true;
                    isEndActive = false;
                    lastTouchAngle = angleFromTouch(event.getX(), event.getY());
                    handled = true;
                    signalTopCoach= true;
                } else
                {
                    deltaX = event.getX() - ((float) (centerX + (radius * Math.sin(startRadian))));
                    deltaY = event.getY() - (float) (centerY - (radius * Math.cos(startRadian)));
                    distance = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
                    if (distance < 20 + handleOffset && isEnabled()) {
                        isDraggingEnd = true;
                        isEndActive = true;
                        lastTouchAngle = angleFromTouch(event.getX(), event.getY());
                        handled = true;
                        signalTopCoach = true;
                    }

                }
                break;
            // Lifting the finger ends either drag, and signalTopCoach false lets the parent scroll
            // again.
            case MotionEvent.ACTION_UP:
                signalTopCoach = false;
                if (isDraggingStart && isEnabled()) {
                    isDraggingStart = false;
                    handled = true;
                } else if (isDraggingEnd && isEnabled()) {
                    isDraggingEnd = false;
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float currentTouchAngle;
                double delta;
                if (isDraggingStart && isEnabled()) {
                    signalTopCoach = true;
                    currentTouchAngle = angleFromTouch(event.getX(), event.getY());
                    // Crossing the top between two events would look like a jump of nearly 2π, so
                    // lastTouchAngle is shifted by a full turn to keep the change small.
                    if (lastTouchAngle > Math.toRadians(270) && (currentTouchAngle < Math.toRadians(90))) {
                        lastTouchAngle -= Math.PI * 2;//last is <0, now is NE
                    } else if ((lastTouchAngle < Math.toRadians(90)) && currentTouchAngle > Math.toRadians(270)) { //was NE, now <0
                        lastTouchAngle += Math.PI * 2;
                    }

                    // Adds the finger's angular change to the handle's angle, then wraps the
                    // result back into 0 to 2π.
                    float modifyArc = (float) endRadian + (currentTouchAngle - lastTouchAngle);
                    lastTouchAngle = currentTouchAngle;
                    if (modifyArc > Math.PI * 2)
                        modifyArc -= (float) (Math.PI * 2);
                    if (modifyArc < 0)
                        modifyArc += (float) (Math.PI * 2);

                    boolean animateDayChange = false;
                    int tempEndDate = endDate;

                    // A jump of about a full turn means the handle passed midnight. For example,
                    // endRadian 6.2 moved 0.2 clockwise wraps to 0.117, so delta is 6.08 and the
                    // end day advances 86400 s.
                    delta = endRadian - modifyArc;
                    if (delta <= -6) {
                        animateDayChange = true;
                        tempEndDate -= 24 * 60 * 60;
                    } else if (delta >= 6) {
                        animateDayChange = true;
                        tempEndDate += 24 * 60 * 60;
                    }

                    // 0.117 rad times 13750.987 is about 1606 s, so the new end lands near 00:26
                    // of the next day.
                    int newEndTime = (int) (tempEndDate + modifyArc * (13750.987083139758)); // seconds
                    // When a check fails, the angle and dates stay put, but lastTouchAngle has
                    // already advanced. The handle therefore stops while the finger keeps moving.
                    if(newEndTime >= startTime && newEndTime - startTime <= 18 * 60 * 60 &&
                            newEndTime <= (System.currentTimeMillis() / 1000)) {

                        if(animateDayChange) {
                            endDate = tempEndDate;

                            if(onTimeChangedListener != null) {
                                ((TimerChangeListener) onTimeChangedListener).onTimeChanged(startDate, endDate);
                            }
                        }

                        endTime = newEndTime;
                        endRadian = modifyArc;
                        invalidate();
                    }
                    handled = true;
                } else if (isDraggingEnd && isEnabled()) {
                    signalTopCoach = true;
                    currentTouchAngle = angleFromTouch(event.getX(), event.getY());
                    if (lastTouchAngle > Math.toRadians(270) && (currentTouchAngle < Math.toRadians(90))) {
                        lastTouchAngle -= Math.PI * 2;//last is <0, now is NE
                    } else if ((lastTouchAngle < Math.toRadians(90)) && currentTouchAngle > Math.toRadians(270)) { //was NE, now <0
                        lastTouchAngle += Math.PI * 2;
                    }

                    // Mirrors the branch above for the startRadian handle. The new start must not
                    // pass endTime, must keep the span within 18 hours and must not lie in the
                    // future.
                    float modifyArc = (float) startRadian + (currentTouchAngle - lastTouchAngle);
                    lastTouchAngle = currentTouchAngle;
                    if (modifyArc > Math.PI * 2)
                        modifyArc -= (float) (Math.PI * 2);
                    if (modifyArc < 0)
                        modifyArc += (float) (Math.PI * 2);

                    boolean animateDayChange = false;
                    int tempStartDate = startDate;
                    delta = startRadian - modifyArc;
                    if(delta <= -6) {
                        animateDayChange = true;
                        tempStartDate -= 24 * 60 * 60;
                    } else if(delta >= 6) {
                        animateDayChange = true;
                        tempStartDate += 24 * 60 * 60;
                    }

                    int newStartTime = (int) (tempStartDate + modifyArc * (13750.987083139758)); // seconds

                    if(newStartTime <= endTime && endTime - newStartTime <= 18 * 60 * 60 &&
                            newStartTime <= (System.currentTimeMillis() / 1000)) {

                        if(animateDayChange) {
                            startDate = tempStartDate;

                            if(onTimeChangedListener != null) {
                                ((TimerChangeListener) onTimeChangedListener).onTimeChanged(startDate, endDate);
                            }
                        }

                        startTime = newStartTime;
                        startRadian = modifyArc;

                        invalidate();
                    }
                    handled = true;
                }
                break;
            }
            case MotionEvent.ACTION_OUTSIDE:
                break;
            default:
                break;
        }

        // While a handle is held or dragged, scrolling in the surrounding container is turned off
        // so the drag is not taken as a scroll.
        if(onTimeChangeProgressListener != null) {
            ((TimerStateListener) onTimeChangeProgressListener).fragment.scrollRoot.setAllowScroll(!signalTopCoach);
        }
        // Events that grab or drag no handle fall through to View's default handling.
        return handled ? handled : super.onTouchEvent(event);
    }

    public void setOnTimeChangedListener(TimeChangedListener listener)
    {
        // A null listener is ignored rather than clearing the current one.
        if(listener != null)
            this.onTimeChangedListener = listener;
    }

    public void setOnTimeChangeProgress(TimeChangeProgressListener listener) {
        if(listener != null) {
            this.onTimeChangeProgressListener = listener;
        }
    }

    /**
     * Collapses both times to the start of newDate, a zero-length span. The angles are left
     * unchanged until something recomputes them.
     */
    public void setParameterForNew(int newDate) {
        startDate = newDate;
        endDate = newDate;
        startTime = startDate;
        endTime = startDate;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Restore instance state
        if(state instanceof Bundle) {
            Bundle restore = (Bundle) state;
            // The superclass state was nested under "instance_status" by onSaveInstanceState, so
            // it is unwrapped first.
            super.onRestoreInstanceState(restore.getParcelable("instance_status"));
            this.endRadian = restore.getFloat("status_end_radian");
            this.startRadian = restore.getFloat("status_start_radian");
            this.endDate = restore.getInt("status_end_date");
            this.startDate = restore.getInt("status_start_date");
            // Times are not stored; they are rebuilt from each date plus angle * 13750.987..., and
            // the int cast drops any fraction of a second.
            this.endTime = (int) (endDate + endRadian * 13750.987083139758);
            this.startTime = (int) (startDate + startRadian * 13750.987083139758);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Persist instance state
        Bundle toSave = new Bundle();

        // Saves only the angles and dates. isEndActive, the drag flags and the listeners are not
        // kept.
        toSave.putParcelable("instance_status", super.onSaveInstanceState());
        toSave.putFloat("status_end_radian", endRadian);
        toSave.putFloat("status_start_radian", startRadian);
        toSave.putInt("status_end_date", endDate);
        toSave.putInt("status_start_date", startDate);

        return toSave;
    }

    /**
     * Moves the dial to a new day while keeping each time's offset into its own day. Equal dates
     * mean a same-day span; otherwise the span crosses midnight and endDate is the following day,
     * unless the end is cut to the current time before that day begins.
     * The listener is called without a null check, so a TimerChangeListener must be set first.
     */
    public void setChangeDate(int dateStartSeconds)
    {
        Log.d("timechange", "dateStartSeconds " + dateStartSeconds);
        // Offsets into each old day are taken before the dates change; for example, startTime =
        // startDate + 79200 keeps 22:00 on the new day.
        int startTimeDifference = startTime - startDate;
        int endTimeDifference = endTime - endDate;
        if (startDate == endDate) {
            startDate = endDate = dateStartSeconds;
            // If the start would fall in the future, both times collapse to the day start, giving
            // a zero-length span.
            if(startDate+startTimeDifference > System.currentTimeMillis() / 1000 ) {
                startTime = startDate;
                endTime = endDate;
            }
            else {
                startTime = startDate+startTimeDifference;

                if (endDate+endTimeDifference > System.currentTimeMillis() / 1000 ) {
                    // Truncate a future end time to the current time
                    endTime = (int) (System.currentTimeMillis() / 1000);
                } else {
                    endTime = endDate+endTimeDifference;
                }
            }
            Log.d("timechange", "mStartDate " + startDate+" mStartTime "+startTime+" mEndTime "+endTime);
        } else {
            startDate = dateStartSeconds;
            // A span across midnight puts the end on the next day, 86400 s after the new start
            // date.
            endDate = startDate + (24 * 60 * 60);
            if(startDate+startTimeDifference > System.currentTimeMillis() / 1000 ) {
                startTime = startDate;
                endTime = endDate;
            }
            else {
                startTime = startDate+startTimeDifference;
                if (endDate+endTimeDifference > System.currentTimeMillis() / 1000 ) {
                    // Truncate a future end time to the current time
                    endTime = (int) (System.currentTimeMillis() / 1000);
                    if (endTime < endDate) {
                        endDate = startDate;
                    }
                } else {
                    endTime = endDate+endTimeDifference;
                }
            }

            Log.d("timechange", "mStartDate " + startDate+" mEndDate "+endDate+" mStartTime "+startTime+" mEndTime "+endTime);
        }

        ((TimerChangeListener) onTimeChangedListener).onTimeChanged(startDate, endDate);
        // Convert the seconds into the day to handle angles
        startRadian = (float) ((startTime - startDate) / (13750.987083139758));
        endRadian = (float) ((endTime - endDate) / (13750.987083139758));
        // Marks the startRadian handle as active, so the next onDraw pushes the start text and
        // draws that handle on top.
        isEndActive = true;
        invalidate();

        // The end offset is formatted as HH:mm as in onDraw, but updateStatus here gets endTime
        // itself, not cut to whole minutes.
        int _diff = endTime - endDate;
        int _endhours = _diff / (60 * 60);
        int _diff_minus_hours = _diff - (_endhours * 60 * 60);
        int _endmins = _diff_minus_hours / 60;

        String timeText = "";
        if(_endhours < 10) {
            timeText += "0" + _endhours;
        } else {
            timeText += _endhours;
        }

        timeText += ":";
        if(_endmins < 10) {
            timeText += "0" + _endmins;
        } else {
            timeText += _endmins;
        }
        ((TimerChangeListener) onTimeChangedListener).updateStatus(timeText, endTime);
    }
}
