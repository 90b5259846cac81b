/*
 * Copies each ruler value into the host fragment's height field and heightText, formatted by
 * formatZeroWithUnit. A scroll also hides the keyboard, while a settled value only updates the
 * field and the text.
 */
package app.growth3;

import com.jalbebex.android.app.ui.rulerpicker.RulerValueListener;

public class FirstRulerListener implements RulerValueListener
{
    public final GrowthAddEditFragment host;
    public FirstRulerListener(GrowthAddEditFragment host) {this.host=host;}

    @Override
    public void onValueSettled(float value)
    {
        this.host.height = value;
        this.host.heightText.setText(this.host.formatZeroWithUnit(value));
    }

    @Override
    public void onValueScrolled(float value)
    {
        this.host.height = value;
        this.host.heightText.setText(this.host.formatZeroWithUnit(value));
        this.host.hideKeyboard();
    }
}
