/*
 * Scrolls the host fragment's headPicker back to 0.0 whenever the attached view is clicked.
 */
package app.growth3;

import android.view.View;

public class ThirdResetClickListener implements View.OnClickListener
{
    public final GrowthAddEditFragment host;
    public ThirdResetClickListener(GrowthAddEditFragment host) {this.host=host;}
    @Override
    public void onClick(View v)
    {
        this.host.headPicker.scrollToValue(0.0);
    }
}
