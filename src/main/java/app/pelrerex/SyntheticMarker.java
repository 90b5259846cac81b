/*
 * Empty marker type taken by the ShowPelrerexReportDirections constructor.
 */
package app.pelrerex;

public class SyntheticMarker {}
