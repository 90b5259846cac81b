/*
 * Copies each ruler value into the host fragment's headCircumference field and headText, formatted
 * by formatZeroWithUnit. A scroll also hides the keyboard, while a settled value only updates the
 * field and the text.
 */
package app.growth3;

import com.jalbebex.android.app.ui.rulerpicker.RulerValueListener;

public class SecondRulerListener implements RulerValueListener
{


    public final GrowthAddEditFragment host;
    public SecondRulerListener(GrowthAddEditFragment host) {this.host=host;}

    @Override
    public void onValueSettled(float value)
    {
        this.host.headCircumference = value;
        this.host.headText.setText(this.host.formatZeroWithUnit(value));
    }

    @Override
    public void onValueScrolled(float value)
    {
        this.host.headCircumference = value;
        this.host.headText.setText(this.host.formatZeroWithUnit(value));
        this.host.hideKeyboard();
    }
}
