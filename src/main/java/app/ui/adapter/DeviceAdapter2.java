package app.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * List adapter for the setup error texts: one row of the given layout a text.
 */
public class DeviceAdapter2 extends ArrayAdapter<String> {
    public DeviceAdapter2(Context context, int resource, List<String> items) {
        super(context, resource, items);
    }
}
