/*
 * List adapter for a chooser dialog that shows an app's icon and label for each ResolveInfo. The
 * base ArrayAdapter builds each row from the list given to the superclass, then the icon and title
 * views are filled from resolveInfos at the same position. Both lists must therefore have the same
 * order and at least as many resolveInfos as rows. Icons and labels are loaded through the package
 * manager of the fragment's context.
 */
package app.midenix;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import java.util.List;

public class ResolveInfoAdapter extends ArrayAdapter<ResolveInfo> {
    public final AddMideNixFragment fragment;
    public final List resolveInfos;

    public ResolveInfoAdapter(AddMideNixFragment addMideNixFragment, Context context, int i2, int i3, List list, List list2) {
        super(context, i2, i3, list);
        this.fragment = addMideNixFragment;
        this.resolveInfos = list2;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int i2, View view, ViewGroup viewGroup) {
        // The base class reuses or inflates the row and binds its text before the icon and title
        // are overwritten.
        View view2 = super.getView(i2, view, viewGroup);
        ResolveInfo resolveInfo = (ResolveInfo) this.resolveInfos.get(i2);
        ((ImageView) view2.findViewById(R.id.icon)).setImageDrawable(resolveInfo.loadIcon(this.fragment.context.getPackageManager()));
        ((TextView) view2.findViewById(R.id.title)).setText(resolveInfo.loadLabel(this.fragment.context.getPackageManager()).toString());
        return view2;
    }
}
