package app.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * List adapter for the setup error texts: one row of the given layout a text.
 */
public class SetupErrorAdapter extends ArrayAdapter<String> {
    public SetupErrorAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
    }
}
