/*
 * Click listener that swaps QrCodeGenerationFragment from its QR code section to the setup-errors
 * layout. It hides qrCodeSection and cardContainer and shows qrCodeLayout. It then fills the
 * layout's list from the setup_errors string array through SetupErrorAdapter, gives the title a
 * QrCodeClickListener in mode 2, and makes links in the footer clickable.
 */
package app.navigation2;

import android.text.method.LinkMovementMethod;
import android.view.View;

import app.ui.adapter.SetupErrorAdapter;

import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;
import com.jalbebex.care.R;

import java.util.Arrays;
import java.util.List;

public class SetupErrorsClickListener implements View.OnClickListener {

    public final QrCodeGenerationFragment fragment;

    public SetupErrorsClickListener(QrCodeGenerationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        QrCodeGenerationFragment qrCodeFragment = fragment;
        qrCodeFragment.bindingHolder.value.qrCodeSection.container.setVisibility(View.GONE);
        qrCodeFragment.bindingHolder.value.qrCodeLayout.container.setVisibility(View.VISIBLE);
        // Arrays.asList gives a fixed-size list backed by the resource array, so the adapter
        // cannot add or remove entries.
        List<String> errs = Arrays.asList(qrCodeFragment.getResources().getStringArray(R.array.setup_errors));
        SetupErrorAdapter deviceAdapter = new SetupErrorAdapter(qrCodeFragment.requireContext(), android.R.layout.simple_list_item_1, errs);
        qrCodeFragment.bindingHolder.value.qrCodeLayout.list.setAdapter(deviceAdapter);
        qrCodeFragment.bindingHolder.value.qrCodeLayout.titleText.setOnClickListener(new QrCodeClickListener(qrCodeFragment, 2));
        // Without LinkMovementMethod, link spans in footerText would display but not respond to
        // taps.
        qrCodeFragment.bindingHolder.value.qrCodeLayout.footerText.setMovementMethod(LinkMovementMethod.getInstance());
        qrCodeFragment.bindingHolder.value.cardContainer.setVisibility(View.GONE);
    }
}
