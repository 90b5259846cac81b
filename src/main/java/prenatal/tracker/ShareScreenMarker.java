/*
 * Empty class with no members; the share screen navigation action takes one as its last
 * constructor argument.
 */
package prenatal.tracker;

public class ShareScreenMarker {
}
