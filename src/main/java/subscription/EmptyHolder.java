package subscription;

// Marker type taken by the ShowPlansSummaryDirections constructor.
public class EmptyHolder {}
