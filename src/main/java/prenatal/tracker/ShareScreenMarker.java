package prenatal.tracker;

/**
 * Has no members. The KickTrackerFragmentDirections constructor takes one but does not store it.
 */
public class ShareScreenMarker {
}
