package norlera.dashboard;

/**
 * The baby tracker's launch activity as the screens it shows drive it: back navigation, the
 * toolbar, the delete action, the greeting shown on the dashboard and the profile list.
 */
public interface DashboardHost {
    void setDeleteVisibility(int visibility);

    void setGreetingData(boolean babyGreetingsShow, boolean motherDueDateUpdate, String dob, String name);

    void setToolbarTitle(String title);

    void popAllFragments();

    void navigateBack();

    void loadProfiles(boolean refresh);
}
