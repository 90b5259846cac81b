package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Vector;

/**
 * Static helpers for 8-bit strings, UTF-8 encoding, ASCII case changes and splitting on one char.
 */
public final class TextUtil {
    public static String lineSeparator;
    public TextUtil() {}

    static {
        try {
                    // Reading the property through doPrivileged lets it succeed under a security
                    // manager that grants this code but not its callers; any exception falls
                    // through to the fallbacks.
                    lineSeparator = (String)AccessController.doPrivileged(new PrivilegedAction() {
            @Override
            public Object run() {
                return System.getProperty("line.separator");
            }
        });
        } catch (Exception ex) {
            try {
            // "%n" formats to the platform line separator; "\n" is the last resort if even that
            // fails.
            lineSeparator = String.format("%n");
            } catch (Exception e) {
            lineSeparator = "\n";
            }
        }
    }
    /**
     * Convert a byte array of 8 bit characters into a String.
     *
     * @param bytes the array containing the characters
     * @return a String representation of bytes
     */
    public static String bytesToString(byte[] bytes) {
        int size = bytes.length;
        char[] chars = new char[size];

        for (int index = 0; index != size; index++) {
            chars[index] = (char)(bytes[index] & 0xff);
        }

        return new String(chars);
    }

    public static String[] split(String input, char delimiter) {
        Vector v = new Vector();
        boolean moreTokens = true;
        String subString;

        while (moreTokens) {
            int tokenLocation = input.indexOf(delimiter);
            // Only a delimiter after position 0 splits. A leading delimiter ends the loop and
            // stays in the last element, so split("a,,b", ',') gives ["a", ",b"] and "" gives
            // [""].
            if (tokenLocation > 0) {
                subString = input.substring(0, tokenLocation);
                v.addElement(subString);
                input = input.substring(tokenLocation + 1);
            } else {
                moreTokens = false;
                v.addElement(input);
            }
        }

        String[] res = new String[v.size()];

        for (int i = 0; i != res.length; ++i)
            res[i] = (String) v.elementAt(i);
        return res;
    }

    /**
     * return the passed in String as a byte array of 8 bit characters.
     *
     * @param string the String to convert
     */
    public static byte[] toBytes(String string) {
        int length = string.length();
        byte[] bytes = new byte[length];

        for (int index = 0; index != length; index++) {
            char ch = string.charAt(index);
            // The cast keeps only the low 8 bits, so chars above 0xFF do not round-trip through
            // bytesToString.
            bytes[index] = (byte)ch;
        }

        return bytes;
    }

    /**
     * Return a string containing only the lower case of the characters passed
     * in.
     *
     * @param str string to be lowercased - ASCII only.
     * @return lowercased representation of string, ASCII only.
     */
    public static String toLowerAscii(String str) {
        char[] chars = str.toCharArray();
        boolean changed = false; 
        for (int i = 0; i != chars.length; i++) { 
            char ch = chars[i]; 
            if ('A' <= ch && ch <= 'Z') { 
                chars[i] = (char) (ch - 'A' + 'a'); 
                changed = true; 
                } 
        } 
        // Returns the same instance when no letter changed, which avoids a copy.
        return changed ? new String(chars) : str; 
    }

    public static void writeUtf8(final char[] chars, final OutputStream out) throws IOException {
        for (int i=0; i < chars.length; i++) {
            char c = chars[i];
            if (c < 0x80) {
                out.write(c);
            } else if (c < 0x800) {
                // Two bytes for 0x80..0x7FF, e.g. 0xE9 gives C3 A9.
                out.write(0xc0 | (c >> 6));
                out.write(0x80 | (c & 0x3f));
            } else if (c >= 0xD800 && c <= 0xDFFF) {
                // A surrogate in the last position has no partner and throws.
                if (++i >= chars.length) {
                    throw new IllegalStateException("invalid UTF-16 codepoint");
                } else {
                    final char w1 = c;
                    c = chars[i];
                    // c is now W2, and w1 is W1
                    if (w1 > 0xDBFF) {
                        throw new IllegalStateException("invalid UTF-16 codepoint");
                    }
                    // Example: D83D DE00 gives (0x3D << 10 | 0x200) + 0x10000 = 0x1F600, written
                    // as F0 9F 98 80.
                    final int uc = (((w1 & 0x03FF) << 10) | (c & 0x03FF)) + 0x10000;
                    out.write(0xf0 | (uc >> 18));
                    out.write(0x80 | ((uc >> 12) & 0x3F));
                    out.write(0x80 | ((uc >> 6) & 0x3F));
                    out.write(0x80 | (uc & 0x3F));
                }
            } else {
                out.write(0xe0 | (c >> 12));
                out.write(0x80 | ((c >> 6) & 0x3f));
                out.write(0x80 | (c & 0x3f));
            }
        }
    }

    public static byte[] toUtf8Bytes(final char[] chars) {
        final ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try {
            writeUtf8(chars, bOut);
        } catch (IOException ex) {
            // ByteArrayOutputStream does not throw IOException, so this catch only satisfies the
            // signature; IllegalStateException from writeUtf8 passes through unchanged.
            throw new IllegalStateException("cannot encode string to byte array!");
        }

        return bOut.toByteArray();
    }

    /**
     * Return a string containing only the upper case of the characters passed
     * in.
     *
     * @param str string to be uppercased - ASCII only.
     * @return uppercased representation of string, ASCII only.
     */
    public static String toUpperAscii(String str) {
        char[] chars = str.toCharArray(); 
        boolean changed = false; 
        for (int i = 0; i != chars.length; i++) { 
            char ch = chars[i]; 
            if ('a' <= ch && ch <= 'z') { 
                chars[i] = (char) (ch - 'a' + 'A'); 
                changed = true; 
                } 
        } 
        // Returns the same instance when no letter changed.
        return changed ? new String(chars) : str; 
    }
}
