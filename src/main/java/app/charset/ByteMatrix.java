package app.charset;

/**
 * One card of the grid that the home screen shows while no device is set up: the position it
 * reports when tapped (1 tracker, 2 content, 3 Alexa, 5 add a device), its title and its icon.
 */
public class ByteMatrix {
    public final int position;
    public final String title;
    public final int iconRes;

    public ByteMatrix(int position, String title, int iconRes) {
        this.position = position;
        this.title = title;
        this.iconRes = iconRes;
    }
}
