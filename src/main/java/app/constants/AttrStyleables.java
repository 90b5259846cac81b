package app.constants;

import com.jalbebex.care.R;

/**
 * The attribute sets that the app's custom views read by index from their layout attributes.
 */
public final class AttrStyleables {

    public static final int[] RulerView = R.styleable.RulerView;

    public static final int[] RulerValuePicker = R.styleable.RulerValuePicker;

    public static final int[] TimerSlider = R.styleable.TimerSlider;

    private AttrStyleables() {
    }
}
