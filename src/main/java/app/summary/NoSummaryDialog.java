/*
 * Shows a title-less dialog with a transparent window background, telling the user there is no
 * summary. It picks the VSD title or the daily-summary title from the flag given at construction.
 * Tapping the OK text closes the dialog, and it can also be cancelled like any cancelable dialog.
 */
package app.summary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbebex.care.R;

public class NoSummaryDialog extends Dialog {

    public Context context;

    public boolean isVsd = false;

    public NoSummaryDialog(@NonNull Context context, boolean isVsd) {
        super(context);
        this.context = context;
        this.isVsd = isVsd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws at runtime.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // A transparent window background leaves only what the layout itself draws visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.ds_dialog_layout);
        TextView okTextView = (TextView) findViewById(R.id.okay_text);
        TextView titleTextView = (TextView) findViewById(androidx.media.R.id.title);
        titleTextView.setText(isVsd ? context.getString(R.string.no_vsd_title) : context.getString(R.string.no_ds_title));
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the dialog is actually shown.
                if (NoSummaryDialog.this.isShowing()) {
                    NoSummaryDialog.this.dismiss();
                }
            }
        });
    }
}
