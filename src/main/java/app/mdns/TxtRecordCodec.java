/*
 * Converts between TXT-record style bytes and key/value entries, using UTF-8 for text through
 * decodeString and writeString. decode walks length-prefixed entries into a map the caller
 * supplies. encode turns one string into a single length-prefixed entry. zeroValue, one zero byte,
 * is what encode returns when the entry cannot fit.
 */
package app.mdns;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


public class TxtRecordCodec {
    public static final byte[] emptyValue = new byte[0];
    public static Logger logger = LoggerFactory.getLogger(TxtRecordCodec.class.getName());
    public static final byte[] zeroValue = {0};
    public static final Charset utf8 = Charset.forName("UTF-8");

    // Each entry is a length byte followed by "key" or "key=value"; any malformed entry clears the map
    public static void decode(Map<String, byte[]> map, byte[] packetBytes) {
        boolean hadError = false;
        // A null array leaves the map untouched, and entries are added to whatever the map already
        // holds.
        if (packetBytes != null) {
            int index = 0;
            while (true) {
                if (index >= packetBytes.length) {
                    break;
                }
                int i = index + 1;
                // Masking with 255 reads the length byte as unsigned, from 0 to 255.
                int len = packetBytes[index] & 255;
                // A zero length byte is malformed, so decoding encode's zeroValue {0} leaves the
                // map empty.
                if (len != 0) {
                    int start = i;
                    int i2 = start + len;
                    // i2 is one past the entry's last byte, and an entry that runs past the end of
                    // the array is malformed.
                    if (i2 <= packetBytes.length) {
                        int end = start;
                        // Only the first '=' (byte 61) splits the entry, so any later '=' stays in
                        // the value; with no '=', end stops at i2.
                        while (true) {
                            if (end >= i2) {
                                end = i2;
                                break;
                            } else if (packetBytes[end] == 61) {
                                break;
                            } else {
                                end++;
                            }
                        }
                        // For bytes {5,'a','=','x','y','z'}, start is 1, sep is 2 and i2 is 6,
                        // giving key "a" with value "xyz"; a repeated key keeps the value of its
                        // last entry.
                        int sep = end;
                        String key = decodeString(packetBytes, start, sep - start);
                        if (sep == i2) {
                            // A bare key shares the static emptyValue array, while "key=" gets a
                            // fresh zero-length array from the else branch.
                            map.put(key, emptyValue);
                        } else {
                            int sepNext = sep + 1;
                            byte[] b = new byte[(i2 - sepNext)];
                            System.arraycopy(packetBytes, sepNext, b, 0, b.length);
                            map.put(key, b);
                        }
                        index = i2;
                    } else {
                        hadError = true;
                        break;
                    }
                } else {
                    hadError = true;
                    break;
                }
            }
        }
        if (hadError) {
            // Clearing drops entries decoded earlier in this call and any entries the map held
            // before it.
            map.clear();
        }
    }

    public static byte[] encode(String value) throws IOException {
        String str = value;
        ByteArrayOutputStream out = new ByteArrayOutputStream(256);
        ByteArrayOutputStream bout = new ByteArrayOutputStream(100);
        writeString(bout, str);
        byte[] nameValueSet = bout.toByteArray();
        // The length has to fit in one byte, so a string whose UTF-8 form is longer than 255 bytes
        // is logged and replaced by zeroValue.
        if (nameValueSet.length > 255) {
            logger.warn("Cannot have individual values larger that 255 chars. Offending value: {}", str);
            return zeroValue;
        }
        // write keeps the low eight bits, so a length of 255 goes out as 0xFF; "hi" encodes as
        // {2,'h','i'}, and an empty string as {0}.
        out.write((byte) nameValueSet.length);
        out.write(nameValueSet, 0, nameValueSet.length);
        byte[] record = out.toByteArray();
        return record.length > 0 ? record : zeroValue;
    }

    public static String decodeString(byte[] packetBytes, int start, int max) {
        return new String(packetBytes, start, max, utf8);
    }

    public static void writeString(OutputStream out, String value) throws IOException {
        out.write(value.getBytes(utf8));
    }
}
