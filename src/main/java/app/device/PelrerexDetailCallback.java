package app.device;

/**
 * The sleep sensor's detail screen as its shortcut list knows it (ShortcutAdapter keeps it to
 * hand the new shortcut order back). PelrerexDetailFragment implements it.
 */
public interface PelrerexDetailCallback {
}
