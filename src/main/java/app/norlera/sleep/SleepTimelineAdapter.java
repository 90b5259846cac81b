/*
 * Renders a list of sleep entries as timeline cards in a RecyclerView. Each bind formats the
 * entry's date, start/end times and duration, shows an optional rating and notes, and wires edit,
 * delete and photo taps to SleepEntryClickListener, ClickActionListener or ClickDispatcher, unless
 * the adapter is read-only. The items, the highlightedEpochs list and the profileImages map are
 * public fields that callers fill, and the adapter reads them on every bind. Entries are matched
 * to highlights and thumbnails by their start epoch value.
 */
package app.norlera.sleep;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.account.ClickActionListener;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

import app.feeding3.ClickDispatcher;
import app.feeding3.ResourceTextAppender;
import app.image.ImageCacheKey;
import app.image.TrackerImageHelper;
import app.prefs.AppPreferences;
import app.support2.AppContextHolder;
import de.hdodenhof.circleimageview.CircleImageView;
import app.util.LocaleUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SleepTimelineAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for getItemCount and onBindViewHolder; callers add entries directly and must
     * notify the adapter themselves, since only clearItems notifies here.
     */
    public List<SleepMetaData> items = new ArrayList<>();

    public Context context;
    public SleepItemActionCallback listener;
    public AppPreferences helper;
    /**
     * The constructor replaces this default with the caller's list, which must be non-null because
     * every bind calls contains on it.
     */
    public List<Integer> highlightedEpochs = new ArrayList<>();
    /**
     * Keyed by an entry's start epoch; an entry with a key here gets a thumbnail instead of the
     * default sleep icon.
     */
    public Map<Integer, ImageCacheKey> profileImages = new HashMap<>();
    /**
     * Holds only the popup built by the most recent onCreateViewHolder call, because each call
     * overwrites it.
     */
    public PopupWindow popupWindow;
    public boolean readOnly = false;

    public SleepTimelineAdapter(Context context, boolean readOnly, AppPreferences helper, SleepItemActionCallback listener, List<Integer> epochsToHighlight) {
        this.listener = listener;
        this.highlightedEpochs = epochsToHighlight;
        this.context = context;
        this.readOnly = readOnly;
        this.helper = helper;
    }


    public static class SleepViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatarImage;
        public TextView timeText;
        public TextView durationText;
        public TextView notesText;
        public ImageView imageEdit;
        public ImageView editImg;
        public ImageView deleteImg;
        public LottieAnimationView animationView;
        public RatingBar ratingBar;
        public ImageView ratingDisableView;

        public SleepViewHolder(View v) {
            super(v);
            avatarImage = v.findViewById(R.id.sleep_image);
            animationView = v.findViewById(R.id.animation_view);
            imageEdit = v.findViewById(R.id.image_edit);
            timeText = v.findViewById(R.id.time_text);
            durationText = v.findViewById(R.id.duration_text);
            notesText = v.findViewById(R.id.notes);
            deleteImg = v.findViewById(R.id.delete_img);
            editImg = v.findViewById(R.id.edit_img);
            ratingBar = v.findViewById(R.id.sleep_rating);
            ratingDisableView = v.findViewById(R.id.sleep_ratingbar_disable);
        }
    }
    /**
     * Does nothing on an empty list, so readOnly is reset to false and the view refreshed only
     * when there were items to remove.
     */
    public void clearItems(){
        if (items != null && !items.isEmpty()) {
            items.clear();
            readOnly =false;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Only one view type is used, which is why onBindViewHolder can cast every holder to
     * SleepViewHolder without checking.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sleep_timeline_item, parent, false);
        LayoutInflater inflater = (LayoutInflater) AppContextHolder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.tracker_edit_delete_popup, null);
        // The final true makes the popup focusable; its wrap-content size follows the inflated
        // popup layout.
        popupWindow = new PopupWindow(
                popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.edit_delete_popup_bg));
        SleepViewHolder viewHolder = new SleepViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SleepViewHolder sleepViewHolder = (SleepViewHolder) holder;
        final SleepMetaData entry = items.get(position);

        // US country codes get "MMM dd, yyyy" and all others "dd MMM yyyy"; the same sdf is reused
        // below for the today check.
        String dateText;
        SimpleDateFormat sdf;
        if (LocaleUtils.getCountryCode().equals(Locale.US.getCountry())) {
            sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            dateText = NorleRaUtils.formatEpochSeconds(entry.getStartEpochValue(), sdf);
        } else {
            sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            dateText = NorleRaUtils.formatEpochSeconds(entry.getStartEpochValue(), sdf);
        }
        // Formatting and then parsing both the entry's date and the current date through sdf drops
        // the time of day, so equals is true only when both fall on the same calendar day. If
        // parsing fails, date stays null and the formatted date is kept instead of "today".
        Date date = null;
        Date currentDate = null;
        try {
            date = sdf.parse(dateText);
            currentDate = sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date!=null) {
            if (date.equals(currentDate)) {
                dateText = AppContextHolder.context.getString(R.string.today);
            }
        }
        // Start and end values are multiplied by 1000 before formatting, so formatTime receives
        // them in a unit a thousand times smaller than the stored values.
        String startTime = NorleRaUtils.formatTime(entry.getStartEpochValue() * 1000L);
        String endTime = NorleRaUtils.formatTime(entry.getEndEpochValue() * 1000L);

        StringBuilder textBuilder = new StringBuilder(dateText).append("\n\n")
                .append(AppContextHolder.context.getResources().getString(R.string.sleep_time_text, startTime, endTime));

        String timeText = textBuilder.toString();

        if (entry.getDuration() == 0) {
            entry.getEndEpochValue();
            entry.getStartEpochValue();
        }
        StringBuilder durationTextBuilder = new StringBuilder()
                .append(AppContextHolder.context.getResources().getString(R.string.duration)).append(": ");

        // Duration is in seconds, as the SECONDS conversions show. The branches below pick the
        // wording: 45 gives a fixed "1 min"; 600 gives min = 10, so "10 mins"; 5400 gives hours =
        // 1 and timeMin = 30, so "1 hour 30 mins"; 7200 gives "2 hours". Zero or negative
        // durations leave the value empty after the "Duration: " prefix.
        int duration = entry.getDuration();
        int min = (int) TimeUnit.SECONDS.toMinutes(duration);
        int hours = (int) TimeUnit.SECONDS.toHours(duration);

        String durationValue;
        if (duration > 0 && duration < 60 ) {
            durationValue = ResourceTextAppender.appendString(AppContextHolder.context, R.string.min, new StringBuilder().append(1));
        } else if ( min > 0 && min < 60 ) {
            int minutes = duration / 60;
            String minsString = AppContextHolder.context.getString(R.string.mins);
            durationValue = minutes + " " + (minutes == 1 ? AppContextHolder.context.getString(R.string.min) : minsString);
        } else if (hours > 0) {
            int timeHours = duration / 3600;
            // Whole minutes left over after removing full hours; the seconds remainder is dropped.
            int timeMin = (duration - timeHours * 3600) / 60;
            String hoursString = AppContextHolder.context.getString(R.string.hours);
            String sb1 = timeHours == 1 ? AppContextHolder.context.getString(R.string.hour) : hoursString;
            String minsString = AppContextHolder.context.getString(R.string.mins);
            String sb2 = timeMin == 1 ? AppContextHolder.context.getString(R.string.min) : minsString;
            String hoursText = timeHours + " " + sb1;

            if (timeMin == 0) {
                durationValue = hoursText;
            } else {
                durationValue = hoursText + " " + timeMin + " " + sb2;
            }
        } else {
            durationValue = "";
        }
        String durationText = durationTextBuilder.append(durationValue).toString();
        sleepViewHolder.timeText.setText(timeText);
        sleepViewHolder.durationText.setText(durationText);

        // Show rating if exist
        float sleepRating = entry.getSleepQuality();
        if (sleepRating != 0f) {
            sleepViewHolder.ratingBar.setVisibility(View.VISIBLE);
            // The star count is the rating plus 0.1, rounded; for example, 3.5 gives 3.6 and then
            // 4 stars, and 4.0 gives 4.1 and then 4 stars.
            sleepViewHolder.ratingBar.setNumStars(Math.round(entry.getSleepQuality() + 0.1f));
            sleepViewHolder.ratingBar.setRating(sleepRating);
            sleepViewHolder.ratingDisableView.setOnClickListener(null);
        } else {
            // Every branch sets visibility both ways because holders are recycled and would
            // otherwise keep the state of a previous entry.
            sleepViewHolder.ratingBar.setVisibility(View.GONE);
        }

        //show notes if available
        if (!TextUtils.isEmpty(entry.getNotes()) && !entry.getNotes().equalsIgnoreCase("nill")
                && !entry.getNotes().equalsIgnoreCase("null")) {
            sleepViewHolder.notesText.setVisibility(View.VISIBLE);
            sleepViewHolder.notesText.setText(entry.getNotes());
        } else {
            sleepViewHolder.notesText.setVisibility(View.GONE);
        }

        // Read-only mode always hides edit and delete. Otherwise they are shown only for entries
        // that are not CC data, and the two buttons are told apart by the codes 0 and 1.
        if (readOnly) {
            sleepViewHolder.editImg.setVisibility(View.GONE);
            sleepViewHolder.deleteImg.setVisibility(View.GONE);
        } else {
            if (!entry.isCCData()) {
                sleepViewHolder.editImg.setVisibility(View.VISIBLE);
                sleepViewHolder.deleteImg.setVisibility(View.VISIBLE);
                sleepViewHolder.editImg.setOnClickListener(
                    new SleepEntryClickListener(this, entry, 0));
                sleepViewHolder.deleteImg.setOnClickListener(
                    new SleepEntryClickListener(this, entry, 1));
            } else {
                sleepViewHolder.editImg.setVisibility(View.GONE);
                sleepViewHolder.deleteImg.setVisibility(View.GONE);
            }
        }

        // A highlighted entry plays the Lottie animation loaded from the named asset. Other
        // entries cancel it, so a recycled holder does not keep playing.
        if (highlightedEpochs.contains(entry.getStartEpochValue())) {

            sleepViewHolder.animationView.setVisibility(View.VISIBLE);

            sleepViewHolder.animationView.setAnimation("color_progress.json");
            sleepViewHolder.animationView.playAnimation();
        } else {
            sleepViewHolder.animationView.cancelAnimation();
            sleepViewHolder.animationView.setVisibility(View.GONE);

        }

        // The avatar is resolved in this order: a local thumbnail file, then Picasso loading the
        // cached key's name, then the default icon with an edit badge. Codes 2 and 3 are used when
        // the map has other keys, and codes 4 and 5 when the map is empty.
        if (profileImages.size() > 0) {
            if (profileImages.containsKey(entry.getStartEpochValue())) {
                sleepViewHolder.imageEdit.setVisibility(View.GONE);
                int size = AppContextHolder.context.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
                // The default value equals the key itself, so a missing preference still produces
                // a media name built from that string.
                String babyId = helper.preferences.getString("selected_profile", "selected_profile");

                // The thumbnail file name is "th_" followed by the media name for this profile,
                // the entry's start epoch and the index 0.
                Bitmap bitmap = TrackerImageHelper.loadLocalImage(context,
                        new StringBuilder("th_").append(LocaleUtils.buildMediaName(babyId, entry.getStartEpochValue(), 0))
                                .toString(), size);

                if(bitmap != null){
                    // The decoded bitmap is scaled to exactly size by size pixels, while the
                    // listener keeps the unscaled bitmap.
                    Bitmap scaledBitMap = Bitmap.createScaledBitmap(bitmap, size,
                            size, true);
                    sleepViewHolder.avatarImage.setImageBitmap(scaledBitMap);
                    CircleImageView avatarImage = sleepViewHolder.avatarImage;
                    if (!readOnly) {
                        avatarImage.setOnClickListener(new ClickActionListener(this,
                                avatarImage, entry, bitmap));
                    } else {
                        avatarImage.setOnClickListener(null);
                    }
                } else{
                    // Used when no local thumbnail could be loaded. The sleep icon serves both
                    // while loading and on error, and the image is resized to the same thumbnail
                    // dimension.
                    RequestCreator request = Picasso.get().load(profileImages.get(entry.getStartEpochValue()).name);
                    request.placeholder(R.drawable.ic_sleep_timeline);
                    request.resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size);
                    request.error(R.drawable.ic_sleep_timeline);
                    request.into(sleepViewHolder.avatarImage, null);

                    CircleImageView avatarImage = sleepViewHolder.avatarImage;
                    if (!readOnly) {
                        avatarImage.setOnClickListener(new ClickDispatcher(this,
                                avatarImage, entry));
                    } else {
                        avatarImage.setOnClickListener(null);
                    }
                }
            } else {
                sleepViewHolder.avatarImage.setImageResource(R.drawable.ic_sleep_timeline);
                sleepViewHolder.imageEdit.setVisibility(View.VISIBLE);
                if (!readOnly) {
                    sleepViewHolder.avatarImage.setOnClickListener(
                            new SleepEntryClickListener(this, entry, 2));
                    sleepViewHolder.imageEdit.setOnClickListener(
                            new SleepEntryClickListener(this, entry, 3));
                } else {
                    // In read-only mode both listeners are cleared rather than left alone, so a
                    // recycled holder cannot keep a tap handler from an editable bind.
                    sleepViewHolder.imageEdit.setOnClickListener(null);
                    sleepViewHolder.avatarImage.setOnClickListener(null);
                }
            }
        } else {
            sleepViewHolder.avatarImage.setImageResource(R.drawable.ic_sleep_timeline);
            sleepViewHolder.imageEdit.setVisibility(View.VISIBLE);
            if (!readOnly) {
                sleepViewHolder.avatarImage.setOnClickListener(
                        new SleepEntryClickListener(this, entry, 4));
                sleepViewHolder.imageEdit.setOnClickListener(
                        new SleepEntryClickListener(this, entry, 5));
            } else {
                sleepViewHolder.imageEdit.setOnClickListener(null);
                sleepViewHolder.avatarImage.setOnClickListener(null);
            }
        }
    }


}
