/*
 * Copies each ruler value into the host fragment's weight field and weightText, choosing the
 * formatter from the fragment's unitPreference. Scrolling also hides the keyboard; settling does
 * not.
 */
package app.growth3;

import com.jalbebex.android.app.ui.rulerpicker.RulerValueListener;

public class UnitRulerListener implements RulerValueListener
{


    public final GrowthAddEditFragment host;
    public UnitRulerListener(GrowthAddEditFragment host) {this.host=host;}

    @Override
    public void onValueSettled(float value)
    {
        this.host.weight = value;
        // Any preference other than "metric", matched case-insensitively, is shown through
        // formatPoundsSpan. A null unitPreference throws NullPointerException here.
        if(this.host.unitPreference.equalsIgnoreCase("metric"))
        {
            this.host.weightText.setText(this.host.formatKgSpan(value));
        }else{
            this.host.weightText.setText(this.host.formatPoundsSpan((double)value));
        }

    }

    @Override
    public void onValueScrolled(float value)
    {
        this.host.weight = value;
        // Same unit choice as onValueSettled, so the text matches whether the ruler is moving or
        // has stopped.
        if(this.host.unitPreference.equalsIgnoreCase("metric"))
        {
            this.host.weightText.setText(this.host.formatKgSpan(value));
        }else{
            this.host.weightText.setText(this.host.formatPoundsSpan((double)value));
        }
        this.host.hideKeyboard();
    }
}
