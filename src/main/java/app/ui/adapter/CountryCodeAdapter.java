/*
 * Spinner adapter for country-code strings that shows each full entry in the drop-down list but
 * only the part inside parentheses in the closed spinner. Both views inflate the country_code_view
 * layout through data binding, keep the binding in the view's tag for reuse, and pass the same
 * callback to it. The drop-down uses the text_color resource, while the closed view uses the
 * textColor given to the constructor.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.CheckedTextBinding;
import app.util.StringCallback;

import com.jalbebex.care.R;

import java.util.List;

public class CountryCodeAdapter extends ArrayAdapter<String> {
    public List<String> countries;
    public Context context;
    public StringCallback callback;
    public int textColor;

    public CountryCodeAdapter(@NonNull Context context, int resource,
                              List<String> objects, StringCallback callback, int textColor) {
        super(context, resource, objects);
        this.countries = objects;
        this.context = context;
        this.callback = callback;
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View mView = convertView;
        CheckedTextBinding mReportReasonBinding;
        // A recycled view carries its binding in its tag, stored at the end of an earlier call, so
        // only a null convertView needs inflating; storing the tag again below keeps that true for
        // views created here.
        if (mView == null) {
            mReportReasonBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.country_code_view, parent, false);

            mView = mReportReasonBinding.getRoot();
        } else {
            mReportReasonBinding = (CheckedTextBinding) mView.getTag();

        }

        mReportReasonBinding.setText(countries.get(position));
        mReportReasonBinding.setPosition(context.getResources().getColor(R.color.text_color));
        mReportReasonBinding.setState(callback);


        mView.setTag(mReportReasonBinding);
        return mView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = convertView;
        CheckedTextBinding mReportReasonBinding;
        if (mView == null) {
            mReportReasonBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.country_code_view, parent, false);

            mView = mReportReasonBinding.getRoot();
        } else {
            mReportReasonBinding = (CheckedTextBinding) mView.getTag();

        }

        String text = countries.get(position);
        // Keeps the text between the first '(' and the first ')', so an entry such as "United
        // Kingdom (+44)" is shown as "+44"; each entry is expected to contain both brackets in
        // that order.
        text = text.substring(text.indexOf("(") + 1, text.indexOf(")"));
        mReportReasonBinding.setText(text);
        mReportReasonBinding.setPosition(textColor);
        mReportReasonBinding.setState(callback);


        mView.setTag(mReportReasonBinding);
        return mView;
    }

}
