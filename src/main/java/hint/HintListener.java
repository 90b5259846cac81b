/*
 * Callbacks that the host of the hint screen receives when the hints are finished or dismissed.
 */
package hint;

public interface HintListener {

    void onHintDone();

    void onHintDismissed();
}
