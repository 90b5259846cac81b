/*
 * On each spinner selection, re-applies the position to the country spinner and stores the string
 * at that position as the selected device's setup key.
 */
package app.navigation2;

import android.view.View;
import android.widget.AdapterView;

import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;

import java.util.List;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final DeviceDiscoverSuccessFragment fragment;
    public final List<String> items;


    public SpinnerSelectionListener(DeviceDiscoverSuccessFragment fragment, List<String> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.ssidBinding.countrySpinner.setSelection(position);
        // items must line up with the spinner's entries; a position past the end of the list
        // throws IndexOutOfBoundsException, and onNothingSelected leaves the last key in place.
        fragment.selectedDevice.setupKey = items.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
