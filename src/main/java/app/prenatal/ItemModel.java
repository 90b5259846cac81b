package app.prenatal;

/**
 * One shortcut card on the pregnancy dashboard (water, kicks, bump, weight, breathing, or the
 * card that adds shortcuts). The list is saved as JSON, so the fields are plain and public.
 */
public class ItemModel {
    public int viewType;
    public int icon;
    public String name;
    public int shortCutId;
    public boolean enabled;
    public String countText;
    public String timerText;

    public ItemModel(int viewType, int icon, String name, int shortCutId, boolean enabled, String countText, String timerText) {
        this.viewType = viewType;
        this.icon = icon;
        this.name = name;
        this.shortCutId = shortCutId;
        this.enabled = enabled;
        this.countText = countText;
        this.timerText = timerText;
    }
}
