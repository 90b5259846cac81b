/*
 * An AsyncLoader producing a list of FamCamPricesData; its constructor calls only the superclass's
 * no-argument constructor.
 */
package subscription;

import com.jalbebex.android.app.ui.subs.ViewPlansFragment;

import java.util.List;

import loading.AsyncLoader;

public class PlanListToken extends AsyncLoader<List<FamCamPricesData>> {

    public PlanListToken(ViewPlansFragment fragment) {
        super();
    }

}
