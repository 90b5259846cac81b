/*
 * Holds one shared integer default of zero for feeding values.
 */
package app.feeding;

public class FeedingConstants {
    /* Feeding Constants */
    public static final int DEFAULT_VALUE = 0;
}
