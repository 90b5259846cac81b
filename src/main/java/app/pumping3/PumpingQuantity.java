/*
 * Mutable pair of a double amount and an int unit, both zeroed.
 */
package app.pumping3;

public class PumpingQuantity {

    public double amount;
    public int unit;

    public PumpingQuantity() {
        this.amount = 0;
        this.unit = 0;
    }
}
