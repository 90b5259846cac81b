/*
 * Records one checkbox change into the expandable adapter's nested checked-state map, using the
 * first position passed to the constructor as the outer key and the second as the inner key.
 */
package app.prenatal.ui;

import android.util.SparseBooleanArray;
import android.widget.CompoundButton;

public final class ExpandableCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final TrendsExpandableAdapter parent;
    public final int groupPosition;
    public final int childPosition;

    public ExpandableCheckListener(TrendsExpandableAdapter trendsExpandableAdapter, int groupPosition, int childPosition) {
        this.parent = trendsExpandableAdapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TrendsExpandableAdapter adapter = this.parent;
        int outerKey = this.groupPosition;
        int innerKey = this.childPosition;
        // checkedStates type: SparseArray<SparseBooleanArray>
        SparseBooleanArray sa = adapter.checkedStates.get(outerKey);
        // The first change under an outer key creates its inner array, which the put below stores;
        // later changes reuse the stored array.
        if (sa == null) {
            sa = new SparseBooleanArray();
        }
        sa.put(innerKey, isChecked);
        adapter.checkedStates.put(outerKey, sa);
    }
}
