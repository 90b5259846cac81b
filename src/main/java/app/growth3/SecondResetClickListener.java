/*
 * Scrolls the host fragment's weightPicker back to 0.0 whenever the attached view is clicked.
 */
package app.growth3;

import android.view.View;

public class SecondResetClickListener implements View.OnClickListener
{
    public final GrowthAddEditFragment host;
    public SecondResetClickListener(GrowthAddEditFragment host) {this.host=host;}
    @Override
    public void onClick(View v)
    {
        this.host.weightPicker.scrollToValue(0.0);
    }
}
