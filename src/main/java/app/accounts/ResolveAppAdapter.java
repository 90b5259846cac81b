/*
 * Lists resolved apps, loading each icon and label from the package manager on every getView call,
 * on top of the row ArrayAdapter builds.
 */
package app.accounts;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;

import java.util.List;

public class ResolveAppAdapter extends ArrayAdapter<ResolveInfo> {
    public final List resolveList;

    public ResolveAppAdapter(AccountSettingsFragment fragment, Context context, int layout, int id, List list, List objects) {
        super(context, layout, id, list);
        this.resolveList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The row position indexes resolveList, not the adapter's own list, so the two lists must
        // line up entry by entry and resolveList must be at least as long.
        ResolveInfo info = (ResolveInfo) this.resolveList.get(position);
        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(info.loadIcon(getContext().getPackageManager()));
        ((TextView) view.findViewById(R.id.title)).setText(info.loadLabel(getContext().getPackageManager()).toString());
        return view;
    }
}
