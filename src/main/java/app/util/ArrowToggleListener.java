package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public class ArrowToggleListener implements View.OnClickListener {

    public final View view;
    public final CheckBox checkBox;
    public final ImageView arrow;
    public final Drawable collapsedIcon;
    public final Drawable expandedIcon;

    public ArrowToggleListener(View view, CheckBox checkBox, ImageView arrow, Drawable collapsedIcon,
                               Drawable expandedIcon) {
        this.view = view;
        this.checkBox = checkBox;
        this.arrow = arrow;
        this.collapsedIcon = collapsedIcon;
        this.expandedIcon = expandedIcon;
    }

    /**
     * With a check box the view is shown while the box is checked (the reading rows click their card
     * after each toggle of the box). Without one the view itself is shown or hidden, and the arrow
     * points the matching way.
     */
    @Override
    public void onClick(View v) {
        if (checkBox != null) {
            view.setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
            return;
        }
        boolean expand = view.getVisibility() != View.VISIBLE;
        view.setVisibility(expand ? View.VISIBLE : View.GONE);
        if (arrow != null) {
            arrow.setImageDrawable(expand ? expandedIcon : collapsedIcon);
        }
    }
}
