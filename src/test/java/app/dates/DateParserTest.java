package app.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** A free trial's created_at from the server is read as UTC; a value in another form gives no date. */
public class DateParserTest {

    @Test
    public void readsTheServersUtcTimestamps() {
        assertEquals(1620122400000L, DateParser.parse("2021-05-04T10:00:00Z").getTime());
        assertNull(DateParser.parse("04/05/2021"));
    }
}
