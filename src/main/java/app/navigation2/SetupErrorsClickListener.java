/*
 * On click, switches a QrCodeGenerationFragment from its QR code view to its error view. It hides
 * the QR layout and the bottom layout and fills the error list from the setup_errors string array
 * through a DeviceAdapter2. It also gives the action button a QrCodeClickListener with argument 2
 * and makes links in the support text respond to taps.
 */
package app.navigation2;

import android.text.method.LinkMovementMethod;
import android.view.View;

import app.ui.adapter.DeviceAdapter2;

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
        qrCodeFragment.bindingHolder.value.qrCodeView.layout.setVisibility(View.GONE);
        qrCodeFragment.bindingHolder.value.errorView.layout.setVisibility(View.VISIBLE);
        List<String> errs = Arrays.asList(qrCodeFragment.getResources().getStringArray(R.array.setup_errors));
        DeviceAdapter2 deviceAdapter = new DeviceAdapter2(qrCodeFragment.requireContext(), android.R.layout.simple_list_item_1, errs);
        qrCodeFragment.bindingHolder.value.errorView.errorList.setAdapter(deviceAdapter);
        qrCodeFragment.bindingHolder.value.errorView.actionButton.setOnClickListener(new QrCodeClickListener(qrCodeFragment, 2));
        // Without LinkMovementMethod, link spans in supportLink's text would show but would not
        // react to taps.
        qrCodeFragment.bindingHolder.value.errorView.supportLink.setMovementMethod(LinkMovementMethod.getInstance());
        qrCodeFragment.bindingHolder.value.bottomLayout.setVisibility(View.GONE);
    }
}
