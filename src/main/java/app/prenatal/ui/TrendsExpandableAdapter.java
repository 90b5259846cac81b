/*
 * Backs an expandable list whose group headers are strings and whose children are the
 * RooDeviceData lists stored under each header in childrenMap. Child rows reuse the
 * trends_list_item layout and, while selection mode is on, get a checkbox listener tied to their
 * child and group positions. Each row keeps its binding as the view's tag so recycled views are
 * rebound without inflating again. setSelectionMode toggles checkboxes across all rows at once;
 * turning it off forgets every checked state.
 */
package app.prenatal.ui;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import app.databinding.ImageTextBinding;
import app.databinding.TrendsListItemBinding;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;

import java.util.HashMap;
import java.util.List;

public class TrendsExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Each group title in groups is the key for that group's children; getChild and
     * getChildrenCount both look up through it.
     */
    public HashMap<String, List<RooDeviceData>> childrenMap;
    public List<String> groups;
    public Context context;
    public RooDataListener listener;
    /**
     * Shared with every child binding as its loading state, and read directly to pick checkbox
     * behaviour.
     */
    public MutableLiveData<Boolean> selectAllState = new MutableLiveData<>();
    /**
     * Outer key is the child position, inner key the group position, matching how getChildView
     * reads it.
     */
    public SparseArray<SparseBooleanArray> checkedStates = new SparseArray<>();

    public TrendsExpandableAdapter(Context context, List<String> groups,
                                   HashMap<String, List<RooDeviceData>> childrenMap, RooDataListener listener) {
        this.context = context;
        this.groups = groups;
        this.childrenMap = childrenMap;
        this.listener = listener;
    }


    /**
     * Clearing when leaving selection mode means no old checks reappear when it is switched on
     * again.
     */
    public void setSelectionMode(boolean state) {
        selectAllState.setValue(state);
        if (!state) {
            checkedStates.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.childrenMap.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are child positions only, so two groups repeat the same ids; hasStableIds returns
        // false to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        RooDeviceData childModel = (RooDeviceData) getChild(groupPosition, childPosition);
        TrendsListItemBinding binding;
        // A recycled view already holds its binding in the tag set below, so only new views are
        // inflated.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            binding = DataBindingUtil.inflate(inflater, R.layout.trends_list_item, parent, false);
            convertView = binding.getRoot();
        } else binding = (TrendsListItemBinding) convertView.getTag();
        binding.setRooDeviceData(childModel);
        // Stores the binding so the next reuse of this view can get it back from convertView.
        convertView.setTag(binding);
        binding.setLoadingState(selectAllState);
        binding.setDeviceSettings(listener);

        if (selectAllState.getValue()) {
            // Removing the listener first keeps the restoring setChecked from firing a listener
            // left by a previous row.
            binding.selectCheckBox.setOnCheckedChangeListener(null);
            // For child 2 in group 1, the flag is checkedStates[2][1]; a missing inner key reads
            // as false.
            SparseBooleanArray sba = checkedStates.get(childPosition);
            if (sba != null) {
                binding.selectCheckBox.setChecked(sba.get(groupPosition));
            } else {
                binding.selectCheckBox.setChecked(false);
            }
            // Attached after the state is restored, so only user changes reach it with this row's
            // positions.
            binding.selectCheckBox.setOnCheckedChangeListener(new ExpandableCheckListener(this, childPosition, groupPosition));
        } else {
            binding.selectCheckBox.setOnCheckedChangeListener(null);
            binding.selectCheckBox.setChecked(false);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childrenMap.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        ImageTextBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            binding = DataBindingUtil.inflate(inflater, R.layout.trends_group_item, parent, false);
            convertView = binding.getRoot();
        } else binding = (ImageTextBinding) convertView.getTag();
        binding.setText(headerTitle);
        // The arrow drawable reflects the group's expanded state each time the header is redrawn.
        if (isExpanded) binding.setColor(R.drawable.ic_up_arrow);
        else binding.setColor(R.drawable.ic_down_arrow);
        convertView.setTag(binding);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because ids are positions and can repeat across groups.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);

    }
}
