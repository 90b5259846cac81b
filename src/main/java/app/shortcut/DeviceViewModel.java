package app.shortcut;

import android.graphics.drawable.Drawable;

/**
 * One tracker shortcut card of the sleep sensor's detail screen (ShortcutAdapter's rows). id 1, 2
 * and 3 are the feeding, sytalio and growth trackers, 0 the placeholder. status is the card's view
 * type: 0 the add card, 1 a tracker with no records yet, 2 a tracker with records (countText and
 * detail then tell how many and how long ago). selected marks a shortcut the user keeps.
 */
public class DeviceViewModel {
    public long id;
    public String title;
    public String countText;
    public int status;
    public String detail;
    public Drawable icon;
    public boolean selected;

    public DeviceViewModel(long id, String title, String countText, int status, String detail, Drawable icon, Boolean selected) {
        this.id = id;
        this.title = title;
        this.countText = countText;
        this.status = status;
        this.detail = detail;
        this.icon = icon;
        this.selected = selected;
    }
}
