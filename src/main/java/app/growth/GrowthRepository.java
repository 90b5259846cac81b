package app.growth;

/**
 * The growth tracker's data repository as its view model holds it; GrowthDataRepository is the
 * one built.
 */
public interface GrowthRepository {
}
