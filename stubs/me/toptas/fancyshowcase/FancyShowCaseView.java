// Stand-in for the FancyShowCaseView tip overlay library (no version served): a tip is the layout it is given,
// inflated over the whole activity on a dimmed background; a tap anywhere dismisses it. The focus shape
// around the view it points at is kept but not drawn.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.OnQueueListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

/**
 * The Builder copies its settings into a new view. show dims it, inflates and reports the custom
 * layout, and attaches it full-size to the activity's decor view; show is ignored with no activity
 * or once attached. dismiss detaches it, clears its children and calls onNext so a queue shows the
 * next tip.
 */
public class FancyShowCaseView extends FrameLayout {
    private Activity activity;
    private View focusView;
    private int customViewRes;
    private OnViewInflateListener viewInflateListener;
    private FocusShape focusShape = FocusShape.CIRCLE;
    private int roundRectRadius;
    private OnQueueListener queueListener;

    public FancyShowCaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getFocusView() {
        return focusView;
    }

    public FocusShape getFocusShape() {
        return focusShape;
    }

    public int getRoundRectRadius() {
        return roundRectRadius;
    }

    public OnQueueListener getQueueListener() {
        return queueListener;
    }

    public void setQueueListener(OnQueueListener queueListener) {
        this.queueListener = queueListener;
    }

    public void show() {
        if (activity == null || getParent() != null) {
            return;
        }
        setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        setClickable(true);
        setOnClickListener(v -> dismiss());
        if (customViewRes != 0) {
            View inflated = LayoutInflater.from(activity).inflate(customViewRes, this, false);
            addView(inflated);
            if (viewInflateListener != null) {
                viewInflateListener.onViewInflated(inflated);
            }
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes the tip off the screen without telling the queue. */
    public void removeView() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        removeAllViews();
    }

    /** Takes the tip off the screen and lets its queue go on to the next one. */
    public void dismiss() {
        removeView();
        if (queueListener != null) {
            queueListener.onNext();
        }
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private int customViewRes;
        private OnViewInflateListener viewInflateListener;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private int roundRectRadius;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            customViewRes = layoutResource;
            viewInflateListener = listener;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            roundRectRadius = radius;
            return this;
        }

        public FancyShowCaseView build() {
            FancyShowCaseView view = new FancyShowCaseView(activity, null, 0);
            view.activity = activity;
            view.focusView = focusView;
            view.customViewRes = customViewRes;
            view.viewInflateListener = viewInflateListener;
            view.focusShape = focusShape;
            view.roundRectRadius = roundRectRadius;
            return view;
        }
    }
}
