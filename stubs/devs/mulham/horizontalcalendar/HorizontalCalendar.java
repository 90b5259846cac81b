// Stand-in for the HorizontalCalendar date strip (no version served): it lists each day of its range
// in its HorizontalCalendarView, a fixed number on screen, with the day name on top and the day number
// in the middle; tapping a day or selecting one in code marks it and tells the listener.
package devs.mulham.horizontalcalendar;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

/**
 * Days are numbered from the start date by their local-midnight difference, with DST offsets added
 * back and floored by whole days. For example, a date two days after the start, at any hour, gives
 * position 2. Any position from a date or the default selection is clamped into the range, and
 * build() throws if the range is unset. Cells are made in code with only a day name and day
 * number. Each cell is as wide as the parent's width divided by the count on screen, or fits its
 * content before layout. showBottomText is stored and never read. select re-binds the old and new
 * cells, scrolls, and then calls the listener, also for selections made in code.
 */
public class HorizontalCalendar {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final HorizontalCalendarView calendarView;
    private final Calendar startDate;
    private final int dayCount;
    private final Builder builder;
    private HorizontalCalendarListener calendarListener;
    private int selectedPosition;

    private HorizontalCalendar(Builder builder) {
        this.builder = builder;
        calendarView = builder.rootView.findViewById(builder.viewId);
        startDate = startOfDay(builder.startDate);
        dayCount = positionOf(builder.endDate) + 1;
        selectedPosition = clamp(positionOf(builder.defaultSelectedDate != null ? builder.defaultSelectedDate : Calendar.getInstance()));
        calendarView.setAdapter(new DaysAdapter());
        calendarView.scrollToPosition(selectedPosition);
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        calendarListener = listener;
    }

    public Calendar getSelectedDate() {
        return dateAt(selectedPosition);
    }

    public void goToday(boolean immediate) {
        selectDate(Calendar.getInstance(), immediate);
    }

    public void selectDate(Calendar date, boolean immediate) {
        select(clamp(positionOf(date)), immediate);
    }

    private void select(int position, boolean immediate) {
        int old = selectedPosition;
        selectedPosition = position;
        RecyclerView.Adapter<?> adapter = calendarView.getAdapter();
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(position);
        if (immediate) {
            calendarView.scrollToPosition(position);
        } else {
            calendarView.smoothScrollToPosition(position);
        }
        if (calendarListener != null) {
            calendarListener.onDateSelected(dateAt(position), position);
        }
    }

    private int positionOf(Calendar date) {
        Calendar day = startOfDay(date);
        long offset = day.getTimeInMillis() + day.get(Calendar.DST_OFFSET) - startDate.getTimeInMillis() - startDate.get(Calendar.DST_OFFSET);
        return (int) Math.floorDiv(offset, DAY_MILLIS);
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(dayCount - 1, position));
    }

    private Calendar dateAt(int position) {
        Calendar date = (Calendar) startDate.clone();
        date.add(Calendar.DAY_OF_YEAR, position);
        return date;
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private class DaysAdapter extends RecyclerView.Adapter<DayHolder> {
        private final SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int width = parent.getWidth() > 0 ? parent.getWidth() / builder.datesNumberOnScreen : ViewGroup.LayoutParams.WRAP_CONTENT;
            cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            return new DayHolder(cell);
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            Calendar date = dateAt(position);
            boolean selected = position == selectedPosition;
            holder.top.setText(dayName.format(date.getTime()));
            holder.top.setTextSize(builder.config.sizeTopText);
            holder.middle.setText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
            holder.middle.setTextSize(builder.config.sizeMiddleText);
            holder.middle.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            holder.itemView.setBackground(selected ? builder.config.selectedDateBackground : null);
            holder.itemView.setSelected(selected);
            holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition(), false));
        }

        @Override
        public int getItemCount() {
            return Math.max(0, dayCount);
        }
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        final TextView top;
        final TextView middle;

        DayHolder(LinearLayout cell) {
            super(cell);
            top = new TextView(cell.getContext());
            middle = new TextView(cell.getContext());
            top.setGravity(Gravity.CENTER);
            middle.setGravity(Gravity.CENTER);
            cell.addView(top);
            cell.addView(middle);
        }
    }

    public static class Builder {
        private final View rootView;
        private final int viewId;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar defaultSelectedDate;
        private int datesNumberOnScreen = 5;
        private final ConfigBuilder config = new ConfigBuilder(this);

        public Builder(View rootView, int viewId) {
            this.rootView = rootView;
            this.viewId = viewId;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder defaultSelectedDate(Calendar date) {
            defaultSelectedDate = date;
            return this;
        }

        public Builder datesNumberOnScreen(int count) {
            datesNumberOnScreen = Math.max(1, count);
            return this;
        }

        public ConfigBuilder configure() {
            return config;
        }

        public HorizontalCalendar build() {
            if (startDate == null || endDate == null) {
                throw new IllegalStateException("HorizontalCalendar range was not specified");
            }
            return new HorizontalCalendar(this);
        }
    }

    public static class ConfigBuilder {
        private final Builder builder;
        private float sizeTopText = 14f;
        private float sizeMiddleText = 24f;
        private boolean showBottomText = true;
        private Drawable selectedDateBackground;

        ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        public ConfigBuilder sizeTopText(float size) {
            sizeTopText = size;
            return this;
        }

        public ConfigBuilder sizeMiddleText(float size) {
            sizeMiddleText = size;
            return this;
        }

        /** The strip shows no bottom text, so this is kept only as asked. */
        public ConfigBuilder showBottomText(boolean show) {
            showBottomText = show;
            return this;
        }

        public ConfigBuilder selectedDateBackground(Drawable background) {
            selectedDateBackground = background;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}
