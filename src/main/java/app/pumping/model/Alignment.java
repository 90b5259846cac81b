/*
 * Enumerates six alignment choices, from NONE through CENTER, for pumping models.
 */
package app.pumping.model;

public enum Alignment {
    NONE, LEFT, RIGHT, FORWARD, BACKWARD, CENTER;
}
