/*
 * Backs a RecyclerView of pumping sessions, one card per PumpingRecord in items. onBindViewHolder
 * formats the date (shown as today when it matches the current date), the start time, the
 * duration, the rounded left and right amounts in the unit from "unit_pref", and the notes. It
 * then attaches ItemActionListener instances for edit and delete. Those listeners report through
 * listener; for deletes they also change items directly and close popup, which onCreateViewHolder
 * replaces for each new holder.
 */
package app.pumping3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util.LocaleUtils;
import app.feeding3.ResourceTextAppender;
import app.pumping.PumpingRecord;
import app.support2.AppContextHolder;

public class PumpingTimelineAdapter extends RecyclerView.Adapter {

    /**
     * Changed here and by DeleteConfirmListener; when this is null, addItems adopts the caller's
     * list itself.
     */
    public List<PumpingRecord> items = new ArrayList<>();

    public RefreshListener listener;
    public Context context;
    /**
     * Read once in the constructor, so a later preference change shows only in a new adapter.
     */
    public String unitPref;
    /**
     * Only the popup of the most recently created holder is kept, and the delete listeners dismiss
     * whichever popup this holds.
     */
    public PopupWindow popup;


    public PumpingTimelineAdapter(Context context, RefreshListener listener) {
        this.listener = listener;
        this.context = context;
        unitPref = SDKSharedPreferenceHelper.getInstance().getString("unit_pref", "standard");
    }


    /**
     * Skips the notify call when there is nothing to remove.
     */
    public void clearItems() {
        if (items == null || items.isEmpty())
            return;

        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends newItems and reports only the inserted range. For example, 3 existing items plus 2
     * new ones notifies a start of 3 and a count of 2.
     */
    public void addItems(List<PumpingRecord> newItems) {
        int size = 0;
        int offset = 0;
        if (items == null) {
            size = 0;
            items = newItems;
        } else {
            offset = size = items.size();
            items.addAll(newItems);
        }
        // The count is the growth in size; when items was null, it is the new list's full size.
        notifyItemRangeInserted(offset, items.size() - size);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TimelineViewHolder viewHolder = (TimelineViewHolder) holder;

        String time;

        PumpingRecord session = items.get(position);

        // Day-month-year by default; when the current country is the US, the format switches to
        // month-day-year.
        String pattern = "dd MMM yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());

        if (LocaleUtils.getCurrentCountry().equals(Locale.US.getCountry())) {
            pattern = "MMM dd, yyyy";
            simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        }

        // Formats the session timestamp with the date pattern. Both this text and the current date
        // are parsed back through the same pattern, so the comparison below works at day
        // precision.
        String todaysDate = NorleRaUtils.formatEpochSeconds(session.timestamp, simpleDateFormat);

        Date date = null;
        Date currentDate = null;

        try {
            date = simpleDateFormat.parse(todaysDate);
            String dateStr = simpleDateFormat.format(new Date());
            currentDate = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String todayDate;
        // A parse failure leaves date null, so the plain date text is shown instead of today.
        if (date != null && date.equals(currentDate))
            todayDate = AppContextHolder.context.getString(R.string.today);
        else
            todayDate = todaysDate;

        pattern = "";

        simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());

        time = NorleRaUtils.formatEpochSeconds(session.timestamp, simpleDateFormat);

        // The card's first text is the day, then a blank line, then the labelled start time.
        String locationStr2 = new StringBuilder(todayDate).append("\n\n")
                .append(context.getResources().getString(R.string.pumping_time)).append(": ").append(time)
                .toString();

        viewHolder.timeText.setText(locationStr2);


        // Duration is in seconds. Under 60 uses the seconds resource; otherwise it shows whole
        // minutes plus any leftover seconds, so 125 gives 2 minutes and 5 seconds.
        if (session.duration > 0) {
            viewHolder.durationText.setVisibility(View.VISIBLE);

            StringBuilder sb = new StringBuilder();
            sb.append(AppContextHolder.context.getResources().getString(R.string.duration))
                    .append(": ");
            final long sec = session.duration;
            final int minutes = (int) TimeUnit.SECONDS.toMinutes(sec);
            final int hrs = (int) TimeUnit.SECONDS.toHours(sec);

            String durationText = "";

            if (sec > 0 && sec < 60) {
                durationText = AppContextHolder.context.getString(R.string.video_recording_duration_time, String.valueOf(sec));
            } else if (minutes > 0) {
                int min = (int) sec / 60;
                int left = (int) sec % 60;

                durationText = ResourceTextAppender.appendString(AppContextHolder.context, R.string.mins, new StringBuilder().append(minutes).append(""));
                if (left != 0) {
                    durationText = ResourceTextAppender.appendString(AppContextHolder.context, R.string.only_seconds,
                            new StringBuilder().append(durationText).append(" ").append(left).append(" "));
                }
            }

            sb.append(durationText);
            viewHolder.durationText.setText(sb.toString());

        } else {
            viewHolder.durationText.setVisibility(View.GONE);
        }

        String unit;
        String location;

        double leftonceVal = session.leftQuantity;

        // Ounces unless the preference is metric; the same preference picks the rounding below.
        unit = context.getString(R.string.oz_unit);

        if (unitPref.equalsIgnoreCase("metric")) {
            unit = context.getString(R.string.ml_unit);
        }

        // A side with a zero amount is left out of the amount line.
        if (leftonceVal != 0) {

            // A preference other than standard or metric leaves the amount unrounded.
            if (unitPref.equalsIgnoreCase("standard")) {
                leftonceVal = NorleRaUtils.roundDoubleToQuarter(leftonceVal);
            } else if (unitPref.equalsIgnoreCase("metric")) {
                leftonceVal = NorleRaUtils.roundToNearestFive((float) leftonceVal);
            }

            // The two trailing spaces separate the left part from a right part added after it.
            locationStr2 = AppContextHolder.context.getResources().getString(R.string.left) + ": " + leftonceVal + " " + unit + "  ";

        } else {
            locationStr2 = null;
        }

        double rightOnceVal = session.rightQuantity;
        if (rightOnceVal != 0) {
            if (unitPref.equalsIgnoreCase("standard")) {
                rightOnceVal = NorleRaUtils.roundDoubleToQuarter(rightOnceVal);
            } else if (unitPref.equalsIgnoreCase("metric")) {
                rightOnceVal = NorleRaUtils.roundToNearestFive((float) rightOnceVal);
            }

            location = AppContextHolder.context.getResources().getString(R.string.right) + ": " + rightOnceVal + " " + unit;

            if (TextUtils.isEmpty(locationStr2)) {
                locationStr2 = location;
            } else {

                locationStr2 = locationStr2 + location;
            }
        }

        if (!TextUtils.isEmpty(locationStr2))
            viewHolder.typeText.setText(locationStr2);


        // Notes stored as the literal text "null", in any case, are treated as absent.
        if (TextUtils.isEmpty(session.notes) || session.notes.equalsIgnoreCase("null")) {
            viewHolder.notesText.setVisibility(View.GONE);
        } else {
            viewHolder.notesText.setVisibility(View.VISIBLE);
            viewHolder.notesText.setText(session.notes);
        }


        // Action 0 means edit and 1 means delete, as ItemActionListener and DeleteConfirmListener
        // read them.
        viewHolder.editButton.setOnClickListener(new ItemActionListener(this, session, 0));
        viewHolder.deleteButton.setOnClickListener(new ItemActionListener(this, session, 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.pump_timeline_item, parentView, false);
        View popupView = ((LayoutInflater) AppContextHolder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tracker_edit_delete_popup, null);
        this.popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.edit_delete_popup_bg));

        return new TimelineViewHolder(view);
    }


    public static class TimelineViewHolder extends RecyclerView.ViewHolder {
        public TextView durationText;

        public TextView timeText;
        public TextView typeText;
        public TextView notesText;
        public ImageView editButton;
        public ImageView deleteButton;

        /**
         * Looks up each child view once, so every later bind reuses these references.
         */
        public TimelineViewHolder(View view) {
            super(view);
            durationText = view.findViewById(R.id.duration_text);
            timeText = view.findViewById(R.id.time_text);
            typeText = view.findViewById(R.id.type_text);
            notesText = view.findViewById(R.id.notes);
            deleteButton = view.findViewById(R.id.delete_img);

            editButton = view.findViewById(R.id.edit_img);
        }
    }

}
