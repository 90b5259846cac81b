/*
 * A navigation action that carries a FAQ title and type as Bundle string arguments for the
 * launchFaqDataFragment action id. The constructor rejects null for either string and stores both
 * in the arguments map. getArguments copies them into a Bundle, and equals, hashCode and toString
 * read them through the getters.
 */
package app.faq;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class LaunchFaqDataFragmentDirections implements NavDirections {
    /**
     * Raw map keyed by argument name; the getters cast values back to String.
     */
    public final HashMap arguments = new HashMap();

    public LaunchFaqDataFragmentDirections(@NonNull String faqsTitle,
                                           @NonNull String faqType,
                                           PlaceholderArgs placeholderArgs) {
        // @NonNull is only an annotation, so null is rejected here at runtime with
        // IllegalArgumentException.
        if (faqsTitle == null) {
            throw new IllegalArgumentException(
                    "Argument \"faqsTitle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("faqsTitle", faqsTitle);
        if (faqType == null) {
            throw new IllegalArgumentException(
                    "Argument \"faqType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("faqType", faqType);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Copies only keys present in the map. A constructed instance sets both, so both reach the
        // Bundle.
        if (arguments.containsKey("faqsTitle")) {
            String faqsTitle = (String) arguments.get("faqsTitle");
            __result.putString("faqsTitle", faqsTitle);
        }
        if (arguments.containsKey("faqType")) {
            String faqType = (String) arguments.get("faqType");
            __result.putString("faqType", faqType);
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
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            LaunchFaqDataFragmentDirections that = (LaunchFaqDataFragmentDirections) object;

            // Equal only when the same keys are present and the title and type strings are equal;
            // a null value matches only null.
            if (arguments.containsKey("faqsTitle") != that.arguments.containsKey("faqsTitle")) {
                return false;
            }
            if (getFaqsTitle() != null
                    ? !getFaqsTitle().equals(that.getFaqsTitle())
                    : that.getFaqsTitle() != null) {
                return false;
            }

            if (arguments.containsKey("faqType") != that.arguments.containsKey("faqType")) {
                return false;
            }
            return getFaqType() != null
                    ? getFaqType().equals(that.getFaqType())
                    : that.getFaqType() == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        result = 1;
        result = 31 * result + (getFaqsTitle() != null ? getFaqsTitle().hashCode() : 0);
        result = 31 * result + (getFaqType() != null ? getFaqType().hashCode() : 0);
        // The action id is mixed in last: 31 * (31 * (31 + titleHash) + typeHash) + actionId.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append("LaunchFaqDataFragment(actionId=").append(getActionId())
                .append("){");
        sb.append("faqsTitle=").append(getFaqsTitle()).append(", ");
        sb.append("faqType=").append(getFaqType());
        sb.append("}");
        return sb.toString();
    }

    @Override
    public int getActionId() {
        return R.id.launchFaqDataFragment;
    }
}
