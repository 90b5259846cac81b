/*
 * Mutable status record of two ints and two strings with getters; both strings start as a single
 * space, not empty.
 */
package app.livestream;

public class StreamStatus {
    public int level;
    public String label = " ";
    public int code;
    public String text = " ";

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
