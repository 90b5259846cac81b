/*
 * Holds the two navigation arguments of the FAQ data screen, faqsTitle and faqType, copied from a
 * Bundle into a map. fromBundle requires both keys with non-null String values and throws
 * IllegalArgumentException otherwise. As a result, the getters on a built instance return non-null
 * strings. equals and hashCode compare both values, so argument sets with the same title and type
 * count as equal.
 */
package app.faq;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.navigation.BundleUtils;

public class FaqDataFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle is the only code shown that fills it, always with String
     * values.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private so instances only come from fromBundle.
     */
    private FaqDataFragmentArgs() {
    }

    @NonNull
    public static FaqDataFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FaqDataFragmentArgs __result = new FaqDataFragmentArgs();
        // The title's presence is tested through BundleUtils.hasArgument and the type's through
        // containsKey; failing either check throws.
        if (BundleUtils.hasArgument(FaqDataFragmentArgs.class, bundle, "faqsTitle")) {
            String faqsTitle;
            faqsTitle = bundle.getString("faqsTitle");
            if (faqsTitle == null) {
                // A key that is present with a null value is rejected too, not only a missing key.
                throw new IllegalArgumentException("Argument \"faqsTitle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("faqsTitle", faqsTitle);
        } else {
            throw new IllegalArgumentException("Required argument \"faqsTitle\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("faqType")) {
            String faqType;
            faqType = bundle.getString("faqType");
            if (faqType == null) {
                throw new IllegalArgumentException("Argument \"faqType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("faqType", faqType);
        } else {
            throw new IllegalArgumentException("Required argument \"faqType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getFaqType() {
        return (String) arguments.get("faqType");
    }

    @NonNull
    public String getFaqsTitle() {
        return (String) arguments.get("faqsTitle");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FaqDataFragmentArgs that = (FaqDataFragmentArgs) object;
        if (arguments.containsKey("faqsTitle") != that.arguments.containsKey("faqsTitle")) {
            return false;
        }
        // Null-safe comparison: two null titles are equal, but one null against a value is not.
        if (getFaqsTitle() != null ? !getFaqsTitle().equals(that.getFaqsTitle()) : that.getFaqsTitle() != null) {
            return false;
        }
        if (arguments.containsKey("faqType") != that.arguments.containsKey("faqType")) {
            return false;
        }
        if (getFaqType() != null ? !getFaqType().equals(that.getFaqType()) : that.getFaqType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier combination; a null value contributes 0, matching how
        // equals treats nulls.
        result = 31 * result + (getFaqsTitle() != null ? getFaqsTitle().hashCode() : 0);
        result = 31 * result + (getFaqType() != null ? getFaqType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FaqDataFragmentArgs{"
                + "faqsTitle=" + getFaqsTitle()
                + ""
                + getFaqType()
                + "}";
    }
}
