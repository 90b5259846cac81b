package app.pumping;

/**
 * The pumping tracker's data repository as its view model holds it; PumpingRepository is the one
 * built.
 */
public interface PumpingSource {
}
