/*
 * Feeds a list of strings to a spinner, inflating the same country_spinner row layout for the
 * closed view and for each drop-down row. Every call reads the public items list at the given
 * position, and getItemId simply returns the position. Drop-down rows are styled by position: the
 * last row gets a rounded-bottom background and hides its inner background view, and all other
 * rows keep the plain spinner background.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalbebex.care.R;

import java.util.ArrayList;

public class CountryAdapter extends BaseAdapter {

    public ArrayList<String> items;
    public final Context context;

    /**
     * The list is stored by reference, so later edits to it change what the adapter reports.
     */
    public CountryAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Only a null view is inflated; a recycled view is reused as it is, so the text and
        // background below must be set on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.country_spinner, null);
        }

        TextView textView = view.findViewById(R.id.country_row_tv);
        textView.setText(items.get(i));
        view.setBackground(context.getResources().getDrawable(R.drawable.baby_spinner_bg));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.country_spinner, null);
        }

        TextView textView = convertView.findViewById(R.id.country_row_tv);
        textView.setText(items.get(position));
        // Recycled rows can move between positions, so both branches set the background and the
        // visibility of country_bg_view. For example, with 5 items only position 4 gets the
        // rounded bottom and the hidden view.
        if (position == items.size()-1) {
            convertView.setBackground(context.getResources().getDrawable(R.drawable.rounded_country_bottom_bg));
            View bgView = convertView.findViewById(R.id.country_bg_view);
            bgView.setVisibility(View.GONE);
        } else {
            convertView.setBackground(context.getResources().getDrawable(R.drawable.spinner_country_bg));
            View bgView = convertView.findViewById(R.id.country_bg_view);
            bgView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
