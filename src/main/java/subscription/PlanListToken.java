package subscription;

import com.jalbebex.android.app.ui.subs.ViewPlansFragment;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * The Gson type of a list of FamCamPricesData. It adds nothing to TypeToken.
 */
public class PlanListToken extends TypeToken<List<FamCamPricesData>> {

    public PlanListToken(ViewPlansFragment fragment) {
        super();
    }

}
