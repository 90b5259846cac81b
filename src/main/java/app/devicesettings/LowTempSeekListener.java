package app.devicesettings;

/**
 * Low temperature alert threshold: as the high one, with the bar's progress the offset from 10
 * degrees Celsius (50 Fahrenheit), published as "lt".
 */
public class LowTempSeekListener extends HighTempSeekListener {

    public LowTempSeekListener(SensorSettingsFragment fragment) {
        super(fragment, false);
    }
}
