/*
 * Dialog button listener that dismisses the dialog and opens a web view on the loyalty promotion
 * link from remote config, titled with the loyalty offer string.
 */
package app.prenatal;

import android.content.Context;
import android.content.DialogInterface;

import app.config.RemoteConfigReader;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

public class LoyaltyLinkClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final RemoteConfigReader settings;

    public LoyaltyLinkClickListener(RemoteConfigReader settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The link is read at click time, not at construction, so whatever value remote config
        // holds then is used.
        String url = settings.getString("roo_loyalty_promo_link");
        PrenatalUtils.openWebView(url, context.getResources().getString(R.string.loyalty_offer), context);
    }
}
