/*
 * Scrolls the host fragment's heightPicker back to 0.0 whenever the attached view is clicked.
 */
package app.growth3;

import android.view.View;

public class FirstResetClickListener implements View.OnClickListener
{
    public final GrowthAddEditFragment host;
    public FirstResetClickListener(GrowthAddEditFragment host) {this.host=host;}


    @Override
    public void onClick(View v)
    {
        this.host.heightPicker.scrollToValue(0.0);
    }
}
