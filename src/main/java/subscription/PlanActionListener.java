/*
 * Declares callbacks for plan selection, position changes and auto-renew toggles.
 */
package subscription;

public interface PlanActionListener {
    public void onPlanSelected(int index);
    public void onPositionChanged(int index);
    public void onAutoRenewChanged(Boolean bool);
}
