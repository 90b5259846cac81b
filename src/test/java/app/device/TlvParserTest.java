package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The name a BLE device advertises is read from its scan record's length-tag-value records. */
public class TlvParserTest {
    @Test
    public void findsTheRecordOfTheTagAfterSkippingOthers() {
        byte[] record = {3, 1, 'a', 'b', 5, 9, 'c', 'a', 'm', '1'};
        assertEquals("cam1", TlvParser.findStringByTag(9, record));
        assertEquals("ab", TlvParser.findStringByTag(1, record));
    }

    @Test
    public void stopsAtMalformedRecordsAndAtTheLimitOf31Bytes() {
        assertNull(TlvParser.findStringByTag(2, new byte[] {0, 2, 'x'}));
        assertNull(TlvParser.findStringByTag(2, new byte[] {9, 2, 'x'}));
        byte[] longName = new byte[34];
        longName[0] = 33;
        longName[1] = 7;
        assertNull(TlvParser.findStringByTag(7, longName));
        byte[] fits = "\u0002\u0001z".getBytes(StandardCharsets.ISO_8859_1);
        assertEquals("z", TlvParser.findStringByTag(1, fits));
    }
}
