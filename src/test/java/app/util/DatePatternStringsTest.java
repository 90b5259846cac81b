/*
 * Pins the locale to US and the time zone to UTC, formats one fixed instant with each date-pattern
 * string resource through bindTimeStamp, and compares the output. The previous defaults are
 * restored even if an assertion fails.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.widget.TextView;

import com.jalbebex.care.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pattern strings that the bindings hand to bindTimeStamp format a time as their names say. */
@RunWith(RobolectricTestRunner.class)
public class DatePatternStringsTest {

    @Test
    public void patternStringsFormatATimeStamp() {
        // The defaults are saved first because later tests in the same JVM would otherwise inherit
        // US and UTC.
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            formatsAsNamed();
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }

    private static void formatsAsNamed() {
        Calendar calendar = Calendar.getInstance();
        // In UTC this is Saturday, 19 December 2026, at 17:30:00. Leftover milliseconds from now
        // do not matter, because no pattern shows them.
        calendar.set(2026, Calendar.DECEMBER, 19, 17, 30, 0);
        long time = calendar.getTimeInMillis();
        Resources res = RuntimeEnvironment.getApplication().getResources();
        TextView view = new TextView(RuntimeEnvironment.getApplication());

        BindingAdapters.bindTimeStamp(view, time, res.getString(R.string.time_date_full_format), "");
        // The 12-hour clock turns 17:30 into 05:30 PM.
        assertEquals("05:30 PM, 19 Dec 2026", view.getText().toString());
        BindingAdapters.bindTimeStamp(view, time, res.getString(R.string.day_date_month_format), "");
        assertEquals("Sat, 19 Dec", view.getText().toString());
        BindingAdapters.bindTimeStamp(view, time, res.getString(R.string.us_date_format), "");
        // The US pattern puts the month first, 12/19. The other pattern below puts the day first,
        // 19/12.
        assertEquals("12/19/2026", view.getText().toString());
        BindingAdapters.bindTimeStamp(view, time, res.getString(R.string.other_date_format), "");
        assertEquals("19/12/2026", view.getText().toString());
    }
}
