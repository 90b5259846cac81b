/*
 * Builds the navigation requests that the thermometer dashboard screen passes to the Navigation
 * component, with one nested class for each outgoing action. Each static factory takes the
 * arguments that the action requires, and the private constructor it calls rejects any null among
 * them. The returned object's setters add optional arguments and return the same instance, so
 * calls can be chained. Arguments stay in a per-instance string-keyed map until getArguments
 * copies them into a fresh Bundle, adding fixed defaults for some optional keys, while getActionId
 * names the action resource. Setters must therefore run before the object is handed over, and
 * equals, hashCode and toString all read the same map and action id.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and the nested direction types. The private constructor at the
 * bottom keeps the class itself from being instantiated.
 */
public class ThermometerDashboardFragmentDirections {
    
    /**
     * Both strings are required. A null for either makes the constructor throw
     * IllegalArgumentException, so every Bundle built later carries both faqsTitle and faqType.
     */
    @NonNull
    public static LaunchFaqDataFragment launchFaqDataFragment(@NonNull String faqsTitle, @NonNull String faqType) {
        return new LaunchFaqDataFragment(faqsTitle, faqType);
    }

    /**
     * Takes no parameters because registrationID is optional for this action. When it is left
     * unset, getArguments writes a fixed default string in its place.
     */
    @NonNull
    public static ShowAlexaInstructionFragment showAlexaInstructionFragment() {
        return new ShowAlexaInstructionFragment();
    }

    /**
     * Has no required arguments. The bottom-bar flag is written as true in the Bundle unless
     * setIsBottomBarVisible is called on the returned object.
     */
    @NonNull
    public static ShowBabyToolsFragment showBabyToolsFragment() {
        return new ShowBabyToolsFragment();
    }

    /**
     * All three arguments of this action are optional and are defaulted inside getArguments, so
     * the factory needs no parameters.
     */
    @NonNull
    public static ShowHealthTipsFragment showHealthTipsFragment() {
        return new ShowHealthTipsFragment();
    }

    /**
     * registrationID is required here. The isCurrentReading flag stays optional and is written as
     * true in the Bundle when it is never set.
     */
    @NonNull
    public static ShowLatestSingleTemperatureFragment showLatestSingleTemperatureFragment(@NonNull String registrationID) {
        return new ShowLatestSingleTemperatureFragment(registrationID);
    }

    /**
     * profileID must be non-null, but medicationData may be null. The null is still stored under
     * its key, so the Bundle always contains a medicationData entry.
     */
    @NonNull
    public static ShowManualMedicationFragment showManualMedicationFragment(@NonNull String profileID, @Nullable
            TemperatureMedicationDataClass medicationData) {
        return new ShowManualMedicationFragment(profileID, medicationData);
    }

    /**
     * Has the same shape as the medication factory: a required profileID plus a nullable
     * temperatureData object that is always put in the map, whether or not it is null.
     */
    @NonNull
    public static ShowManualTemperatureFragment showManualTemperatureFragment(@NonNull String profileID, @Nullable
            TemperatureMedicationDataClass temperatureData) {
        return new ShowManualTemperatureFragment(profileID, temperatureData);
    }

    /**
     * Requires profileID and accepts a nullable remainderData object, which is recorded under its
     * key even when it is null.
     */
    @NonNull
    public static ShowMedicationReminderFragment showMedicationReminderFragment(@NonNull String profileID, @Nullable
            MedicationRemainderData remainderData) {
        return new ShowMedicationReminderFragment(profileID, remainderData);
    }

    /**
     * Only profileID is passed, and it is required; this action has no optional arguments.
     */
    @NonNull
    public static ShowMedicationTimelineFragment showMedicationTimelineFragment(@NonNull String profileID) {
        return new ShowMedicationTimelineFragment(profileID);
    }

    /**
     * Takes a single required profileID; the returned object offers no extra optional arguments.
     */
    @NonNull
    public static ShowRemindersListFragment showRemindersListFragment(@NonNull String profileID) {
        return new ShowRemindersListFragment(profileID);
    }

    /**
     * Takes a single required profileID, which the private constructor checks against null before
     * storing it.
     */
    @NonNull
    public static ShowTemperatureFeverCycleFragment showTemperatureFeverCycleFragment(@NonNull String profileID) {
        return new ShowTemperatureFeverCycleFragment(profileID);
    }

    /**
     * Takes a single required profileID, which the private constructor checks against null before
     * storing it.
     */
    @NonNull
    public static ShowTemperatureReminderFragment showTemperatureReminderFragment(@NonNull String profileID) {
        return new ShowTemperatureReminderFragment(profileID);
    }

    /**
     * The boolean cannot be null, so only registrationID is checked. Both values are stored at
     * construction, so neither one needs a default when the Bundle is built.
     */
    @NonNull
    public static ShowThermometerProfileSelectionFragment showThermometerProfileSelectionFragment(boolean
            isCallFromDashBoard, @NonNull String registrationID) {
        return new ShowThermometerProfileSelectionFragment(isCallFromDashBoard, registrationID);
    }

    /**
     * Takes a single required registrationID, which the private constructor checks against null.
     */
    @NonNull
    public static ShowThermometerSettingFragment showThermometerSettingFragment(@NonNull String registrationID) {
        return new ShowThermometerSettingFragment(registrationID);
    }

    /**
     * url and title are both required strings. They are checked for null in order, url first; the
     * URL's content or format is not checked anywhere in this class.
     */
    @NonNull
    public static ShowWebPageFragment showWebPageFragment(@NonNull String url, @NonNull String title) {
        return new ShowWebPageFragment(url, title);
    }

    /**
     * Direction for the FAQ action. It carries the faqsTitle and faqType strings, and both are set
     * at construction.
     */
    public static class LaunchFaqDataFragment implements NavDirections {
        /**
         * Raw map from argument name to value. Its keys double as the Bundle keys written by
         * getArguments, and the getters, equals, hashCode and toString all read from it.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The unchecked warning is suppressed because values go into a raw HashMap.
         */
        @SuppressWarnings("unchecked")
        private LaunchFaqDataFragment(@NonNull String faqsTitle, @NonNull String faqType) {
            // Each check runs before its own put, but faqsTitle is stored before faqType is
            // checked. A null faqType still throws, and the half-filled object is never returned
            // to the caller.
            if (faqsTitle == null) {
                throw new IllegalArgumentException("Argument \"faqsTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("faqsTitle", faqsTitle);
            if (faqType == null) {
                throw new IllegalArgumentException("Argument \"faqType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("faqType", faqType);
        }

        /**
         * Overwrites the title on this same instance and returns it, so calls can be chained. A
         * null is rejected exactly as in the constructor.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public LaunchFaqDataFragment setFaqsTitle(@NonNull String faqsTitle) {
            if (faqsTitle == null) {
                throw new IllegalArgumentException("Argument \"faqsTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("faqsTitle", faqsTitle);

            return this;
        }

        /**
         * Replaces faqType in place with the same null rule as the constructor. Because the
         * instance is mutated, any hash-based collection already holding it will see a changed
         * hashCode.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public LaunchFaqDataFragment setFaqType(@NonNull String faqType) {
            if (faqType == null) {
                throw new IllegalArgumentException("Argument \"faqType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("faqType", faqType);

            return this;
        }

        /**
         * Builds a new Bundle on every call from the current map contents, so a Bundle obtained
         * earlier does not reflect later setter calls. Both keys are always copied because the
         * constructor sets them.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("faqsTitle")) {
                result.putString("faqsTitle", (String) arguments.get("faqsTitle"));
            }
            if (arguments.containsKey("faqType")) {
                result.putString("faqType", (String) arguments.get("faqType"));
            }
            return result;
        }

        /**
         * Resource id of the navigation action. The Navigation component's
         * NavController.navigate(NavDirections) reads it together with getArguments.
         */
        @Override
        public int getActionId() {
            return R.id.launchFaqDataFragment;
        }

        /**
         * Casts the value back from the raw map. It is never null here, because both the
         * constructor and the setter refuse null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getFaqsTitle() {
            return (String) arguments.get("faqsTitle");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getFaqType() {
            return (String) arguments.get("faqType");
        }

        /**
         * Two directions are equal only when they are the same class and have the same key set,
         * the same values and the same action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Compares with getClass rather than instanceof, so directions of different nested
            // classes never compare equal, even when their maps match.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            LaunchFaqDataFragment that = (LaunchFaqDataFragment) object;
            // Key presence is compared before the value, so an unset key and a key holding null
            // count as different even though both getters would return null.
            if (arguments.containsKey("faqsTitle") != that.arguments.containsKey("faqsTitle")) {
                return false;
            }
            // Null-tolerant comparison: two nulls match, a single null does not, and otherwise
            // String.equals decides.
            if (getFaqsTitle() != null ? !getFaqsTitle().equals(that.getFaqsTitle()) : that.getFaqsTitle() != null) {
                return false;
            }
            if (arguments.containsKey("faqType") != that.arguments.containsKey("faqType")) {
                return false;
            }
            if (getFaqType() != null ? !getFaqType().equals(that.getFaqType()) : that.getFaqType() != null) {
                return false;
            }
            // getActionId returns the same resource constant for every instance of this class, so
            // this comparison holds for any two objects that passed the class check.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds values with the multiplier 31, starting from 1. Expanded, the result is 29791 +
         * 961 × hash(faqsTitle) + 31 × hash(faqType) + actionId, with int overflow wrapping
         * silently.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFaqsTitle() != null ? getFaqsTitle().hashCode() : 0);
            result = 31 * result + (getFaqType() != null ? getFaqType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Debug text showing the action id followed by each argument, read through its getter.
         */
        @Override
        public String toString() {
            return "LaunchFaqDataFragment(actionId=" + getActionId() + "){"
                + "faqsTitle=" + getFaqsTitle()
                + ", faqType=" + getFaqType()
                + "}";
        }
    }

    /**
     * Direction for the instruction action. Its only argument, registrationID, is optional.
     */
    public static class ShowAlexaInstructionFragment implements NavDirections {
        /**
         * Starts empty because the constructor adds nothing. registrationID appears here only
         * after setRegistrationID has run.
         */
        private final HashMap arguments = new HashMap();

        private ShowAlexaInstructionFragment() {
        }

        /**
         * Adds or replaces registrationID and returns this same object. A null is rejected with
         * IllegalArgumentException.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowAlexaInstructionFragment setRegistrationID(@NonNull String registrationID) {
            if (registrationID == null) {
                throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registrationID", registrationID);

            return this;
        }

        /**
         * When registrationID was never set, the Bundle gets a fixed default string instead, so
         * the receiving side always finds the key.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("registrationID")) {
                result.putString("registrationID", (String) arguments.get("registrationID"));
            } else {
                result.putString("registrationID", "06");
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showAlexaInstructionFragment;
        }

        /**
         * Reads the map, not the Bundle default. It therefore returns null until setRegistrationID
         * has run, despite the non-null marking, and toString then prints null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getRegistrationID() {
            return (String) arguments.get("registrationID");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowAlexaInstructionFragment that = (ShowAlexaInstructionFragment) object;
            // A direction whose registrationID was set to the same string as the default still
            // differs from one left unset, although both produce the same Bundle.
            if (arguments.containsKey("registrationID") != that.arguments.containsKey("registrationID")) {
                return false;
            }
            if (getRegistrationID() != null ? !getRegistrationID().equals(that.getRegistrationID()) : that.getRegistrationID() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // An unset registrationID contributes 0, so the hash is then 31 × (31 × 1 + 0) +
            // actionId, which is 961 + actionId.
            int result = 1;
            result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowAlexaInstructionFragment(actionId=" + getActionId() + "){"
                + "registrationID=" + getRegistrationID()
                + "}";
        }
    }

    /**
     * Direction for the baby-tools action, carrying a single optional boolean.
     */
    public static class ShowBabyToolsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ShowBabyToolsFragment() {
        }

        /**
         * Boxes the flag into the map. A primitive has no null case, so no check is needed before
         * the put.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowBabyToolsFragment setIsBottomBarVisible(boolean isBottomBarVisible) {
            this.arguments.put("isBottomBarVisible", isBottomBarVisible);

            return this;
        }

        /**
         * Falls back to true when the flag was never set, so every Bundle holds
         * isBottomBarVisible.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("isBottomBarVisible")) {
                result.putBoolean("isBottomBarVisible", (Boolean) arguments.get("isBottomBarVisible"));
            } else {
                result.putBoolean("isBottomBarVisible", true);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showBabyToolsFragment;
        }

        /**
         * Unboxes the map value directly. Before setIsBottomBarVisible runs, the key is absent,
         * get yields null and unboxing throws NullPointerException; equals, hashCode and toString
         * share this precondition because they call this getter.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsBottomBarVisible() {
            return (Boolean) arguments.get("isBottomBarVisible");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowBabyToolsFragment that = (ShowBabyToolsFragment) object;
            // When both objects have set the flag, presence matches and the primitive values are
            // then compared with !=.
            if (arguments.containsKey("isBottomBarVisible") != that.arguments.containsKey("isBottomBarVisible")) {
                return false;
            }
            if (getIsBottomBarVisible() != that.getIsBottomBarVisible()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A true flag adds 1 and false adds 0. With true, the result is 31 × (31 × 1 + 1) +
            // actionId, which is 992 + actionId.
            result = 31 * result + (getIsBottomBarVisible() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowBabyToolsFragment(actionId=" + getActionId() + "){"
                + "isBottomBarVisible=" + getIsBottomBarVisible()
                + "}";
        }
    }

    /**
     * Direction for the health-tips action. It has three optional arguments, each defaulted by
     * getArguments.
     */
    public static class ShowHealthTipsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ShowHealthTipsFragment() {
        }

        /**
         * Boxes the flag under its own key and returns this, so the three setters can be chained
         * in any order.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowHealthTipsFragment setIsWellness(boolean isWellness) {
            this.arguments.put("isWellness", isWellness);

            return this;
        }

        /**
         * Stores the int exactly as given; no range is checked. 0 is what getArguments writes when
         * this setter is never called.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowHealthTipsFragment setDestination(int destination) {
            this.arguments.put("destination", destination);

            return this;
        }

        /**
         * Records the back-arrow flag. Without this call, getArguments writes true for
         * showBackArrow.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowHealthTipsFragment setShowBackArrow(boolean showBackArrow) {
            this.arguments.put("showBackArrow", showBackArrow);

            return this;
        }

        /**
         * Each key is filled either from the map or from its default, so the Bundle always carries
         * all three. With no setter calls, it holds isWellness true, destination 0 and
         * showBackArrow true.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("isWellness")) {
                result.putBoolean("isWellness", (Boolean) arguments.get("isWellness"));
            } else {
                result.putBoolean("isWellness", true);
            }
            if (arguments.containsKey("destination")) {
                result.putInt("destination", (Integer) arguments.get("destination"));
            } else {
                result.putInt("destination", 0);
            }
            if (arguments.containsKey("showBackArrow")) {
                result.putBoolean("showBackArrow", (Boolean) arguments.get("showBackArrow"));
            } else {
                result.putBoolean("showBackArrow", true);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showHealthTipsFragment;
        }

        /**
         * Like the other two getters here, it reads only the map and ignores the Bundle defaults.
         * Calling it before the matching setter unboxes null and throws NullPointerException.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsWellness() {
            return (Boolean) arguments.get("isWellness");
        }

        /**
         * The Integer from the map is unboxed to int, and the same absent-key rule applies.
         */
        @SuppressWarnings("unchecked")
        public int getDestination() {
            return (Integer) arguments.get("destination");
        }

        @SuppressWarnings("unchecked")
        public boolean getShowBackArrow() {
            return (Boolean) arguments.get("showBackArrow");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Presence and value are checked per key, in the order isWellness, destination,
            // showBackArrow, and the first mismatch returns false. If a key is absent on both
            // sides, the value getter that follows throws as described above.
            ShowHealthTipsFragment that = (ShowHealthTipsFragment) object;
            if (arguments.containsKey("isWellness") != that.arguments.containsKey("isWellness")) {
                return false;
            }
            if (getIsWellness() != that.getIsWellness()) {
                return false;
            }
            if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
                return false;
            }
            if (getDestination() != that.getDestination()) {
                return false;
            }
            if (arguments.containsKey("showBackArrow") != that.arguments.containsKey("showBackArrow")) {
                return false;
            }
            if (getShowBackArrow() != that.getShowBackArrow()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * With isWellness true, destination 0 and showBackArrow true, the steps give 32, then 992,
         * then 30753, and finally 953343 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsWellness() ? 1 : 0);
            result = 31 * result + getDestination();
            result = 31 * result + (getShowBackArrow() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the three values through their getters, so it needs all three setters to have run
         * first.
         */
        @Override
        public String toString() {
            return "ShowHealthTipsFragment(actionId=" + getActionId() + "){"
                + "isWellness=" + getIsWellness()
                + ", destination=" + getDestination()
                + ", showBackArrow=" + getShowBackArrow()
                + "}";
        }
    }

    /**
     * Direction for the latest-reading action. registrationID is required, and isCurrentReading is
     * optional.
     */
    public static class ShowLatestSingleTemperatureFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Validates and stores only registrationID. isCurrentReading stays absent from the map
         * until its setter runs.
         */
        @SuppressWarnings("unchecked")
        private ShowLatestSingleTemperatureFragment(@NonNull String registrationID) {
            if (registrationID == null) {
                throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registrationID", registrationID);
        }

        /**
         * Records the flag. Without this call, getArguments writes true for it.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowLatestSingleTemperatureFragment setIsCurrentReading(boolean isCurrentReading) {
            this.arguments.put("isCurrentReading", isCurrentReading);

            return this;
        }

        /**
         * Replaces the required ID in place with the same null rule as the constructor.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowLatestSingleTemperatureFragment setRegistrationID(@NonNull String registrationID) {
            if (registrationID == null) {
                throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registrationID", registrationID);

            return this;
        }

        /**
         * isCurrentReading falls back to true. registrationID is copied whenever it is present,
         * which the constructor guarantees.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("isCurrentReading")) {
                result.putBoolean("isCurrentReading", (Boolean) arguments.get("isCurrentReading"));
            } else {
                result.putBoolean("isCurrentReading", true);
            }
            if (arguments.containsKey("registrationID")) {
                result.putString("registrationID", (String) arguments.get("registrationID"));
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showLatestSingleTemperatureFragment;
        }

        /**
         * Reads the map without the Bundle default, so before setIsCurrentReading runs, unboxing
         * null throws NullPointerException; equals, hashCode and toString reach this same path.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsCurrentReading() {
            return (Boolean) arguments.get("isCurrentReading");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRegistrationID() {
            return (String) arguments.get("registrationID");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Presence of the flag key is compared first because it may be missing on either side.
            // registrationID is present on every instance, so its presence check always passes.
            ShowLatestSingleTemperatureFragment that = (ShowLatestSingleTemperatureFragment) object;
            if (arguments.containsKey("isCurrentReading") != that.arguments.containsKey("isCurrentReading")) {
                return false;
            }
            if (getIsCurrentReading() != that.getIsCurrentReading()) {
                return false;
            }
            if (arguments.containsKey("registrationID") != that.arguments.containsKey("registrationID")) {
                return false;
            }
            if (getRegistrationID() != null ? !getRegistrationID().equals(that.getRegistrationID()) : that.getRegistrationID() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * The flag adds 1 or 0, then registrationID's String hash, then the action id, with each
         * step multiplied by 31: 992 + 31 × hash(registrationID) + actionId when the flag is true.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsCurrentReading() ? 1 : 0);
            result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowLatestSingleTemperatureFragment(actionId=" + getActionId() + "){"
                + "isCurrentReading=" + getIsCurrentReading()
                + ", registrationID=" + getRegistrationID()
                + "}";
        }
    }

    /**
     * Direction for the manual medication action. It carries a required profileID and a nullable
     * medicationData object.
     */
    public static class ShowManualMedicationFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ShowManualMedicationFragment(@NonNull String profileID, @Nullable
                TemperatureMedicationDataClass medicationData) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);
            // Stored even when null, so the medicationData key is always present and getArguments
            // always writes an entry for it.
            this.arguments.put("medicationData", medicationData);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ShowManualMedicationFragment setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);

            return this;
        }

        /**
         * Accepts null and stores it, replacing any earlier object. The key therefore never
         * disappears from the map.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowManualMedicationFragment setMedicationData(@Nullable
                TemperatureMedicationDataClass medicationData) {
            this.arguments.put("medicationData", medicationData);

            return this;
        }

        /**
         * Writes profileID as a string, then chooses how to store medicationData based on the type
         * that the value is declared as.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("profileID")) {
                result.putString("profileID", (String) arguments.get("profileID"));
            }
            if (arguments.containsKey("medicationData")) {
                TemperatureMedicationDataClass medicationData = 
                        (TemperatureMedicationDataClass) arguments.get("medicationData");
                // The test is on the class, not the instance, so it gives the same answer for
                // every non-null value. A Parcelable type, or any null value, goes through
                // putParcelable, so a null always lands as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || medicationData == null) {
                    result.putParcelable("medicationData", (Parcelable) Parcelable.class.cast(medicationData));
                } else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
                    result.putSerializable("medicationData", (Serializable) Serializable.class.cast(medicationData));
                } else {
                    // Any other non-null value makes getArguments throw
                    // UnsupportedOperationException when the Bundle is built, not when the
                    // direction is created.
                    throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + 
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showManualMedicationFragment;
        }

        /**
         * Never null here, because both the constructor and setProfileID refuse null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getProfileID() {
            return (String) arguments.get("profileID");
        }

        /**
         * May legitimately return null, unlike profileID.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public TemperatureMedicationDataClass getMedicationData() {
            return (TemperatureMedicationDataClass) arguments.get("medicationData");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Both instances always hold the medicationData key, so its presence check passes, and
            // the comparison rests on profileID and the value's own equals.
            ShowManualMedicationFragment that = (ShowManualMedicationFragment) object;
            if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
                return false;
            }
            if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
                return false;
            }
            if (arguments.containsKey("medicationData") != that.arguments.containsKey("medicationData")) {
                return false;
            }
            // Relies on TemperatureMedicationDataClass.equals. If that class does not override it,
            // only the very same instance matches.
            if (getMedicationData() != null ? !getMedicationData().equals(that.getMedicationData()) : that.getMedicationData()
                    != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
            // A null medicationData contributes 0; otherwise the object's own hashCode is used.
            // This keeps hashCode consistent with equals only if that class keeps its own equals
            // and hashCode consistent.
            result = 31 * result + (getMedicationData() != null ? getMedicationData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowManualMedicationFragment(actionId=" + getActionId() + "){"
                + "profileID=" + getProfileID()
                + ", medicationData=" + getMedicationData()
                + "}";
        }
    }

    /**
     * Direction for the manual temperature action. It has the same layout as the medication one,
     * with a temperatureData object in place of medicationData.
     */
    public static class ShowManualTemperatureFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ShowManualTemperatureFragment(@NonNull String profileID, @Nullable
                TemperatureMedicationDataClass temperatureData) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);
            // Stored even when null, so temperatureData is always a key in the map.
            this.arguments.put("temperatureData", temperatureData);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ShowManualTemperatureFragment setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);

            return this;
        }

        /**
         * Accepts null and overwrites any previous object under the same key.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowManualTemperatureFragment setTemperatureData(@Nullable
                TemperatureMedicationDataClass temperatureData) {
            this.arguments.put("temperatureData", temperatureData);

            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("profileID")) {
                result.putString("profileID", (String) arguments.get("profileID"));
            }
            if (arguments.containsKey("temperatureData")) {
                TemperatureMedicationDataClass temperatureData = (TemperatureMedicationDataClass) arguments.get("temperatureData");
                // Uses the same selection as for medicationData: a Parcelable type or a null value
                // goes through putParcelable, a Serializable-only type through putSerializable,
                // and any other type throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(TemperatureMedicationDataClass.class) || temperatureData == null) {
                    result.putParcelable("temperatureData", (Parcelable) Parcelable.class.cast(temperatureData));
                } else if (Serializable.class.isAssignableFrom(TemperatureMedicationDataClass.class)) {
                    result.putSerializable("temperatureData", (Serializable) Serializable.class.cast(temperatureData));
                } else {
                    throw new UnsupportedOperationException(TemperatureMedicationDataClass.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");

                }
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showManualTemperatureFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProfileID() {
            return (String) arguments.get("profileID");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public TemperatureMedicationDataClass getTemperatureData() {
            return (TemperatureMedicationDataClass) arguments.get("temperatureData");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowManualTemperatureFragment that = (ShowManualTemperatureFragment) object;
            if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
                return false;
            }
            if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
                return false;
            }
            if (arguments.containsKey("temperatureData") != that.arguments.containsKey("temperatureData")) {
                return false;
            }
            // Depends on TemperatureMedicationDataClass.equals; without an override, equality
            // means the same instance.
            if (getTemperatureData() != null ? !getTemperatureData().equals(that.getTemperatureData()) : that.getTemperatureData()
                    != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
            // Expanded, the result is 29791 + 961 × hash(profileID) + 31 × hash(temperatureData or
            // 0) + actionId, wrapping on int overflow.
            result = 31 * result + (getTemperatureData() != null ? getTemperatureData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowManualTemperatureFragment(actionId=" + getActionId() + "){"
                + "profileID=" + getProfileID()
                + ", temperatureData=" + getTemperatureData()
                + "}";
        }
    }

    /**
     * Direction for the medication reminder action. It pairs profileID with a nullable
     * MedicationRemainderData object.
     */
    public static class ShowMedicationReminderFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ShowMedicationReminderFragment(@NonNull String profileID, @Nullable
                MedicationRemainderData remainderData) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);
            // Stored even when null, so remainderData is always present as a key and always
            // written to the Bundle.
            this.arguments.put("remainderData", remainderData);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ShowMedicationReminderFragment setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);

            return this;
        }

        /**
         * Stores the object or null in place and returns this for chaining.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowMedicationReminderFragment setRemainderData(@Nullable
                MedicationRemainderData remainderData) {
            this.arguments.put("remainderData", remainderData);

            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("profileID")) {
                result.putString("profileID", (String) arguments.get("profileID"));
            }
            if (arguments.containsKey("remainderData")) {
                MedicationRemainderData remainderData = 
                        (MedicationRemainderData) arguments.get("remainderData");
                // Chooses between putParcelable and putSerializable from MedicationRemainderData's
                // declared type. A null value always takes the putParcelable branch.
                if (Parcelable.class.isAssignableFrom(MedicationRemainderData.class) || remainderData == null) {
                    result.putParcelable("remainderData", (Parcelable) Parcelable.class.cast(remainderData));
                } else if (Serializable.class.isAssignableFrom(MedicationRemainderData.class)) {
                    result.putSerializable("remainderData", (Serializable) Serializable.class.cast(remainderData));
                } else {
                    // Reached only when the type implements neither interface and the value is
                    // non-null; the exception surfaces from getArguments.
                    throw new UnsupportedOperationException(MedicationRemainderData.class.getName() + 
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showMedicationReminderFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProfileID() {
            return (String) arguments.get("profileID");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public MedicationRemainderData getRemainderData() {
            return (MedicationRemainderData) arguments.get("remainderData");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowMedicationReminderFragment that = (ShowMedicationReminderFragment) object;
            if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
                return false;
            }
            if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
                return false;
            }
            if (arguments.containsKey("remainderData") != that.arguments.containsKey("remainderData")) {
                return false;
            }
            // Delegates to MedicationRemainderData.equals. Without an override, two separately
            // built objects with the same contents do not match.
            if (getRemainderData() != null ? !getRemainderData().equals(that.getRemainderData()) : that.getRemainderData()
                    != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
            // A null remainderData contributes 0, so two directions that differ only by holding
            // null versus an object usually hash differently.
            result = 31 * result + (getRemainderData() != null ? getRemainderData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowMedicationReminderFragment(actionId=" + getActionId() + "){"
                + "profileID=" + getProfileID()
                + ", remainderData=" + getRemainderData()
                + "}";
        }
    }

    /**
     * Direction for the medication timeline action, carrying only profileID.
     */
    public static class ShowMedicationTimelineFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null profileID before storing it, so the key exists on every instance.
         */
        @SuppressWarnings("unchecked")
        private ShowMedicationTimelineFragment(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ShowMedicationTimelineFragment setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);

            return this;
        }

        /**
         * profileID is always present after construction, so the containsKey guard always passes
         * and every Bundle holds the key.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("profileID")) {
                result.putString("profileID", (String) arguments.get("profileID"));
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showMedicationTimelineFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProfileID() {
            return (String) arguments.get("profileID");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Only profileID and the action id decide equality for this type.
            ShowMedicationTimelineFragment that = (ShowMedicationTimelineFragment) object;
            if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
                return false;
            }
            if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Expanded, the result is 961 + 31 × hash(profileID) + actionId.
            int result = 1;
            result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowMedicationTimelineFragment(actionId=" + getActionId() + "){"
                + "profileID=" + getProfileID()
                + "}";
        }
    }

    /**
     * Direction for the reminders list action, carrying only profileID.
     */
    public static class ShowRemindersListFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null profileID, so the key exists on every instance.
         */
        @SuppressWarnings("unchecked")
        private ShowRemindersListFragment(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ShowRemindersListFragment setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);

            return this;
        }

        /**
         * Copies profileID, which is guaranteed present by the constructor, into a fresh Bundle.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("profileID")) {
                result.putString("profileID", (String) arguments.get("profileID"));
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showRemindersListFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProfileID() {
            return (String) arguments.get("profileID");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowRemindersListFragment that = (ShowRemindersListFragment) object;
            if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
                return false;
            }
            if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Gives 961 + 31 × hash(profileID) + actionId, wrapping on int overflow.
            int result = 1;
            result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowRemindersListFragment(actionId=" + getActionId() + "){"
                + "profileID=" + getProfileID()
                + "}";
        }
    }

    /**
     * Direction for the fever-cycle action, carrying only profileID.
     */
    public static class ShowTemperatureFeverCycleFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null profileID before it reaches the map.
         */
        @SuppressWarnings("unchecked")
        private ShowTemperatureFeverCycleFragment(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ShowTemperatureFeverCycleFragment setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);

            return this;
        }

        /**
         * No defaults are applied; the only key is always present.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("profileID")) {
                result.putString("profileID", (String) arguments.get("profileID"));
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showTemperatureFeverCycleFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProfileID() {
            return (String) arguments.get("profileID");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowTemperatureFeverCycleFragment that = (ShowTemperatureFeverCycleFragment) object;
            if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
                return false;
            }
            if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Gives 961 + 31 × hash(profileID) + actionId.
            int result = 1;
            result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowTemperatureFeverCycleFragment(actionId=" + getActionId() + "){"
                + "profileID=" + getProfileID()
                + "}";
        }
    }

    /**
     * Direction for the temperature reminder action, carrying only profileID.
     */
    public static class ShowTemperatureReminderFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null profileID before it reaches the map.
         */
        @SuppressWarnings("unchecked")
        private ShowTemperatureReminderFragment(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ShowTemperatureReminderFragment setProfileID(@NonNull String profileID) {
            if (profileID == null) {
                throw new IllegalArgumentException("Argument \"profileID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileID", profileID);

            return this;
        }

        /**
         * Copies the always-present profileID into a new Bundle on each call.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("profileID")) {
                result.putString("profileID", (String) arguments.get("profileID"));
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showTemperatureReminderFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProfileID() {
            return (String) arguments.get("profileID");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowTemperatureReminderFragment that = (ShowTemperatureReminderFragment) object;
            if (arguments.containsKey("profileID") != that.arguments.containsKey("profileID")) {
                return false;
            }
            if (getProfileID() != null ? !getProfileID().equals(that.getProfileID()) : that.getProfileID() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Gives 961 + 31 × hash(profileID) + actionId.
            int result = 1;
            result = 31 * result + (getProfileID() != null ? getProfileID().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowTemperatureReminderFragment(actionId=" + getActionId() + "){"
                + "profileID=" + getProfileID()
                + "}";
        }
    }

    /**
     * Direction for the profile selection action. It takes a boolean and a registrationID, both
     * set at construction.
     */
    public static class ShowThermometerProfileSelectionFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the flag first and then checks registrationID. On a null registrationID the
         * exception is thrown and the half-built object is discarded.
         */
        @SuppressWarnings("unchecked")
        private ShowThermometerProfileSelectionFragment(boolean isCallFromDashBoard, @NonNull
                String registrationID) {
            this.arguments.put("isCallFromDashBoard", isCallFromDashBoard);
            if (registrationID == null) {
                throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registrationID", registrationID);
        }

        /**
         * Replaces the flag in place. Since it is a primitive, there is no null to reject.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowThermometerProfileSelectionFragment setIsCallFromDashBoard(boolean isCallFromDashBoard) {
            this.arguments.put("isCallFromDashBoard", isCallFromDashBoard);

            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ShowThermometerProfileSelectionFragment setRegistrationID(@NonNull String registrationID) {
            if (registrationID == null) {
                throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registrationID", registrationID);

            return this;
        }

        /**
         * Needs no defaults, because the constructor sets both keys and the Bundle always carries
         * them.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("isCallFromDashBoard")) {
                result.putBoolean("isCallFromDashBoard", (Boolean) arguments.get("isCallFromDashBoard"));
            }
            if (arguments.containsKey("registrationID")) {
                result.putString("registrationID", (String) arguments.get("registrationID"));
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showThermometerProfileSelectionFragment;
        }

        /**
         * Unboxing cannot meet null here, because the constructor always stores the flag.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsCallFromDashBoard() {
            return (Boolean) arguments.get("isCallFromDashBoard");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRegistrationID() {
            return (String) arguments.get("registrationID");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Both keys exist on every instance, so equality comes down to the flag,
            // registrationID and the action id.
            ShowThermometerProfileSelectionFragment that = (ShowThermometerProfileSelectionFragment) object;
            if (arguments.containsKey("isCallFromDashBoard") != that.arguments.containsKey("isCallFromDashBoard")) {
                return false;
            }
            if (getIsCallFromDashBoard() != that.getIsCallFromDashBoard()) {
                return false;
            }
            if (arguments.containsKey("registrationID") != that.arguments.containsKey("registrationID")) {
                return false;
            }
            if (getRegistrationID() != null ? !getRegistrationID().equals(that.getRegistrationID()) : that.getRegistrationID()
                    != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With the flag true, the steps give 32, then 992 + hash(registrationID), and finally
            // 30752 + 31 × hash(registrationID) + actionId.
            result = 31 * result + (getIsCallFromDashBoard() ? 1 : 0);
            result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowThermometerProfileSelectionFragment(actionId=" + getActionId() + "){"
                + "isCallFromDashBoard=" + getIsCallFromDashBoard()
                + ", registrationID=" + getRegistrationID()
                + "}";
        }
    }

    /**
     * Direction for the thermometer settings action, carrying only registrationID.
     */
    public static class ShowThermometerSettingFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null registrationID, so the key exists on every instance.
         */
        @SuppressWarnings("unchecked")
        private ShowThermometerSettingFragment(@NonNull String registrationID) {
            if (registrationID == null) {
                throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registrationID", registrationID);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ShowThermometerSettingFragment setRegistrationID(@NonNull String registrationID) {
            if (registrationID == null) {
                throw new IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registrationID", registrationID);

            return this;
        }

        /**
         * Copies the always-present registrationID into a new Bundle on each call.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("registrationID")) {
                result.putString("registrationID", (String) arguments.get("registrationID"));
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showThermometerSettingFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRegistrationID() {
            return (String) arguments.get("registrationID");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowThermometerSettingFragment that = (ShowThermometerSettingFragment) object;
            if (arguments.containsKey("registrationID") != that.arguments.containsKey("registrationID")) {
                return false;
            }
            if (getRegistrationID() != null ? !getRegistrationID().equals(that.getRegistrationID()) : that.getRegistrationID()
                    != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Gives 961 + 31 × hash(registrationID) + actionId.
            result = 31 * result + (getRegistrationID() != null ? getRegistrationID().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowThermometerSettingFragment(actionId=" + getActionId() + "){"
                + "registrationID=" + getRegistrationID()
                + "}";
        }
    }

    /**
     * Direction for the web page action, carrying a url and a title, both required.
     */
    public static class ShowWebPageFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * url is checked and stored before title is checked. A null title still aborts
         * construction, so callers never receive the object.
         */
        @SuppressWarnings("unchecked")
        private ShowWebPageFragment(@NonNull String url, @NonNull String title) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
        }

        /**
         * Replaces url in place with the same null rule; the string's content is not inspected.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ShowWebPageFragment setUrl(@NonNull String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);

            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ShowWebPageFragment setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);

            return this;
        }

        /**
         * Both keys are set by the constructor, so both are always copied and no defaults are
         * needed.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("url")) {
                result.putString("url", (String) arguments.get("url"));
            }
            if (arguments.containsKey("title")) {
                result.putString("title", (String) arguments.get("title"));
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showWebPageFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUrl() {
            return (String) arguments.get("url");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares url first and then title, with the same presence-then-value pattern as the
            // other types.
            ShowWebPageFragment that = (ShowWebPageFragment) object;
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Expanded, the result is 29791 + 961 × hash(url) + 31 × hash(title) + actionId, with
            // silent int overflow.
            int result = 1;
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowWebPageFragment(actionId=" + getActionId() + "){"
                + "url=" + getUrl()
                + ", title=" + getTitle()
                + "}";
        }
    }

    /**
     * Private, so the class serves only through its static factories.
     */
    private ThermometerDashboardFragmentDirections() {
    }
}
