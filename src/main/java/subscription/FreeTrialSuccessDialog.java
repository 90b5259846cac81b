/*
 * Shows a centered dialog reporting whether a free trial was activated. onCreate picks either
 * success text with the trial day count and a tick icon, or a failure message and an error icon,
 * and onStart makes the window background transparent. The OK button closes the dialog through
 * cancel.
 */
package subscription;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalbebex.care.R;

public class FreeTrialSuccessDialog extends Dialog {
    public Context context;
    public int trialDays;
    public boolean activated;
    public FreeTrialSuccessDialog(Context context, int trialDays, boolean activated) {
        super(context, R.style.CustomAlertDialogTheme);
        this.context = context;
        this.trialDays = trialDays;
        this.activated = activated;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.free_trial_success_layout);

        if (activated) {
            TextView description = findViewById(R.id.free_trial_success_tv);
            // The day count fills the format argument of the success string, so 7 inserts 7;
            // trialDays is not used on the failure path.
            description.setText(context.getString(R.string.free_trial_activation_success, trialDays));
            AppCompatImageView icon = findViewById(R.id.status_iv);
            icon.setImageDrawable(context.getDrawable(R.drawable.ic_fill_tick));
        } else {
            TextView description = findViewById(R.id.free_trial_success_tv);
            description.setText(context.getString(R.string.free_trial_activation_failure_msg));
            AppCompatImageView icon = findViewById(R.id.status_iv);
            icon.setImageDrawable(context.getDrawable(R.drawable.ic_error));
        }

        View ok = findViewById(R.id.free_trial_success_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded so a click while the dialog is already hidden does not cancel it again.
                if(isShowing()){
                    cancel();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getWindow() != null) {
            // The transparent background replaces the theme's window background, so only the
            // layout's own drawing is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.CENTER);
        }
    }
}
