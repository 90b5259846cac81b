/*
 * Empty marker type passed to a directions constructor; it holds no data.
 */
package app.navigation2;

public class BleInstructionNoArgs {
}
