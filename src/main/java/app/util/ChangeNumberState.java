package app.util;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

/**
 * The country picked in a phone-number form, such as "United Kingdom(+44)", two-way bound to the
 * form's country spinner. The bindings read it under the names of their layouts; each holds the
 * same field.
 */
public class ChangeNumberState {

    public final ObservableField<String> selectedCountry;
    public final ObservableField<String> number;
    public final ObservableField<String> text;

    public ChangeNumberState(Object owner, String initialCountry) {
        selectedCountry = new ObservableField<>(initialCountry);
        number = selectedCountry;
        text = selectedCountry;
    }

    /** The spinner's selected entry, or null when nothing is selected. */
    public static String getSelectedValue(AppCompatSpinner spinner) {
        Object item = spinner.getSelectedItem();
        return item == null ? null : item.toString();
    }

    public static String getSelectedCode(AppCompatSpinner spinner) {
        return getSelectedValue(spinner);
    }

    /**
     * Selects the entry equal to value (an unknown value leaves the selection as it is) and
     * reports each later selection to listener.
     */
    public static void setSelectedValue(AppCompatSpinner spinner, String value,
                                        final InverseBindingListener listener) {
        if (listener == null) {
            spinner.setOnItemSelectedListener(null);
        } else {
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    listener.onChange();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    listener.onChange();
                }
            });
        }
        Adapter adapter = spinner.getAdapter();
        if (value == null || adapter == null || value.equals(getSelectedValue(spinner))) {
            return;
        }
        for (int position = 0; position < adapter.getCount(); position++) {
            Object item = adapter.getItem(position);
            if (item != null && value.equals(item.toString())) {
                spinner.setSelection(position);
                return;
            }
        }
    }

    public static void setSelectedCode(AppCompatSpinner spinner, String value,
                                       InverseBindingListener listener) {
        setSelectedValue(spinner, value, listener);
    }
}
