package app.plan;

/**
 * Sub plan types of a subscription plan.
 */
public final class PlanTypes {
    public static final String FREEMIUM = "FREEMIUM";

    private PlanTypes() {
    }

    /**
     * True for the free (freemium) sub plan type, in any letter case; a null type is not free.
     */
    public static boolean isFree(String subPlanType) {
        return subPlanType != null && subPlanType.compareToIgnoreCase(FREEMIUM) == 0;
    }
}
