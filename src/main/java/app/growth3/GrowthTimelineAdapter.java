/*
 * RecyclerView adapter that draws a child's growth timeline, one row per GrowthEntry in items.
 * Each row shows the entry's date, the child's age then (taken from birthDate), and height, head
 * and weight in the unit preference read at construction. Each measurement is coloured by the
 * percentile band it falls in when ageLimitMonths is 24 or less. Row taps go to per-row listeners
 * that call back into showDeleteDialog or report action codes to listener. The single popup field
 * is shared by every row and is replaced whenever a view holder is created.
 */
package app.growth3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.account.ClickActionListener;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.config.PermissionUtils;
import app.feeding3.ButtonStyler;
import app.feeding3.ClickDispatcher;
import app.growth.GrowthEntry;
import app.image.ImageCacheKey;
import app.image.TrackerImageHelper;
import app.support2.AppContextHolder;
import app.util.LocaleUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Callers fill items, birthDate, thumbnails, altStandards and ageLimitMonths directly and then
 * refresh the adapter. Binding reads these fields on every call.
 */
public class GrowthTimelineAdapter extends RecyclerView.Adapter {
    /**
     * Receives code 0 from edit taps, 1 after a confirmed delete and 2 from image taps. Only the
     * delete path checks it for null.
     */
    public ImageActionListener listener;
    public Context context;
    /**
     * Display order is list order; position n binds items.get(n).
     */
    public List<GrowthEntry> items = new ArrayList<>();
    public PopupWindow popup;
    /**
     * Holds entry epochs, compared with entry.epoch, whose rows play the highlight animation. The
     * constructor replaces this default list with the caller's.
     */
    public List<Integer> highlightedIds = new ArrayList<>();
    /**
     * Read once in the constructor. Weight and the unit label test for "metric", and length
     * rounding tests for "standard". Any other value therefore rounds lengths the metric way but
     * labels them with the inch unit and shows weight in pounds and ounces.
     */
    public String unitPref;
    /**
     * Expected as "yyyy-MM-dd". If it is null or cannot be parsed, no age text is set and every
     * percentile lookup uses month index 0.
     */
    public String birthDate;
    /**
     * Keyed by entry epoch. An empty map and a map without the entry's key lead to different
     * listener kinds in onBindViewHolder.
     */
    public Map<Integer, ImageCacheKey> thumbnails = new HashMap<>();
    /**
     * When true, the Alt percentile tables replace the Std ones for all three measurements.
     */
    public boolean altStandards = false;
    /**
     * Percentile colouring runs only while this is 24 or less, so the default of 0 leaves it on.
     */
    public int ageLimitMonths = 0;

    public GrowthTimelineAdapter(Context context, ImageActionListener listener,
                                 List<Integer> highlightedIds) {
        this.listener = listener;
        this.highlightedIds = highlightedIds;
        this.context = context;
        unitPref = SDKSharedPreferenceHelper.getInstance().
                getString("unit_pref", "standard");
    }

    /**
     * Caches the row's child views so binding does not look them up again; all ids come from
     * growth_timeline_item.
     */
    public static class GrowthViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView growthImage;
        public LottieAnimationView animationView;
        public ImageView imageEdit;
        public TextView dateText;
        public TextView dateAgeText;
        public TextView heightText;
        public TextView weightText;
        public TextView headText;
        public ImageView menuButton;
        public TextView noteText;
        public ImageView deleteButton;
        public ImageView editButton;

        public GrowthViewHolder(View view) {
            super(view);
            growthImage = view.findViewById(R.id.growth_image);
            animationView = view.findViewById(R.id.animation_view);
            imageEdit = view.findViewById(R.id.image_edit);
            dateText = view.findViewById(R.id.growth_date);
            dateAgeText = view.findViewById(R.id.growth_date_text);
            heightText = view.findViewById(R.id.growth_height_data);
            weightText = view.findViewById(R.id.growth_weight_data);
            headText = view.findViewById(R.id.growth_head_data);
            menuButton = view.findViewById(R.id.growth_menu);
            noteText = view.findViewById(R.id.growth_note);
            deleteButton = view.findViewById(R.id.growth_delete);
            editButton = view.findViewById(R.id.growth_edit);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.growth_timeline_item, parent, false);

        // A new popup is built and stored in the shared field on each holder creation, so the
        // field always points at the most recently created one.
        LayoutInflater layoutInflater = (LayoutInflater) AppContextHolder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.tracker_edit_delete_popup, null);
        // Set up the PopupWindow
        popup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // The popup is created focusable (last constructor argument) and given this drawable as
        // its background frame.
        popup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.edit_delete_popup_bg));

        return new GrowthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GrowthViewHolder growthViewHolder = (GrowthViewHolder) holder;
        GrowthEntry entry = items.get(position);

        //date text
        SimpleDateFormat formatter;
        String currentLocale = LocaleUtils.getCurrentCountry();
        // The US country code picks month-first "MMM dd, yyyy"; every other country gets "dd MMM
        // yyyy". Month names follow the default locale.
        if (currentLocale.equals(Locale.US.getCountry())) {
            formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        } else formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        // The epoch is formatted in UTC so the shown day does not move with the device's time
        // zone.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = NorleRaUtils.formatEpochSeconds(entry.epoch, formatter);
        growthViewHolder.dateText.setText(date);

        //age text
        String strCurrentDate = birthDate;
        Date newToDate = null;

        // The birth date is parsed in UTC, matching the entry date's zone, so calculateAge
        // compares two UTC instants.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (strCurrentDate != null) {
            try {
                newToDate = format.parse(strCurrentDate);
            } catch (ParseException e) {
                Log.e("", "" + e.getMessage());
            }
        }
        String ageText = "";
        // Stays 0 unless the age is at least one month. It doubles as the index into the
        // percentile tables below.
        int totalMonths = 0;
        if (newToDate != null) {
            int day = 0;
            int month = 0;
            int year = 0;

            Date from = newToDate;

            ChildAge childAge = NorleRaUtils.calculateAge(from, entry.epoch);

            day = childAge.days;
            month = childAge.months;
            year = childAge.years;

            // With at least one year, leftover days are dropped and the plural months string is
            // always used; 1 year 2 months gives "(14 months)".
            if (year > 0) {
                totalMonths = year * 12;
                totalMonths += month;
                ageText = "(" + totalMonths + " " +
                        AppContextHolder.context.getResources().getString(R.string.months) + ")";

                growthViewHolder.dateAgeText.setText(ageText);
            } else if (month > 0) {
                if (year > 0) {
                    totalMonths = year * 12;
                    totalMonths += month;
                } else {
                    totalMonths = month;
                }
                String monthTxt = AppContextHolder.context.getResources().getString(R.string.months);
                // Only an age of exactly one month takes the singular string.
                if (1 == totalMonths) {
                    monthTxt = AppContextHolder.context.getResources().getString(R.string.month);
                }
                ageText = "(" + totalMonths + " " + monthTxt + ")";

                growthViewHolder.dateAgeText.setText(ageText);
            } else if (day > 1) {
                // Under one month the age is shown in days.
                ageText = "(" + childAge.days + " " +
                        AppContextHolder.context.getResources().getString(R.string.days) + ")";

                growthViewHolder.dateAgeText.setText(ageText);
            } else if (day == 1) {
                ageText = "(" + childAge.days + " " +
                        AppContextHolder.context.getResources().getString(R.string.day) + ")";

                growthViewHolder.dateAgeText.setText(ageText);
            } else if (day == 0) {
                // Day 0 shows the birthday string. A negative day count, meaning the entry
                // predates the birth date, matches no branch and leaves the text as it was.
                ageText = "(" + AppContextHolder.context.getResources().getString(R.string.birthday) + ")";

                growthViewHolder.dateAgeText.setText(ageText);
            }
        }
        double height = entry.height;
        double head = entry.headSize;
        double weight = entry.weight;

        // A stored 0 means the height was not recorded, so only the grey hint is shown and no
        // colour is applied.
        if (height == 0) {
            growthViewHolder.heightText.setText(hintSpan(context.getString(R.string.growth_height_value)));
        } else {
            int growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.text_gray);
            // displayHeight is the stored value times TrackerUtil.LENGTH_INCH_CM. It is always
            // used for percentile comparison, whatever unit is shown.
            double displayHeight = height * TrackerUtil.LENGTH_INCH_CM;
            // Standard keeps the stored value rounded to a quarter. Otherwise the converted value
            // is rounded to one decimal: a product of 50.83 becomes 508.3, rounds to 508, and
            // shows as 50.8.
            if (unitPref.equalsIgnoreCase("standard")) {
                height = NorleRaUtils.roundDoubleToQuarter(height);
            } else {
                height = Math.round(displayHeight * 10) / 10.0;
            }

            growthViewHolder.heightText.setText(formatValueSpan(height,
                    context.getString(R.string.growth_height_value)));


            // Outside this block the text keeps the text_gray colour chosen above.
            if(ageLimitMonths <= 24) {

                // The tables are indexed by the entry's total months of age, so each table must
                // have an element for every month count that can reach here.
                double heightP5  = PermissionUtils.heightStdP5[totalMonths];
                double heightP25 = PermissionUtils.heightStdP25[totalMonths];
                double heightP50 = PermissionUtils.heightStdP50[totalMonths];
                double heightP75 = PermissionUtils.heightStdP75[totalMonths];
                double heightP95 = PermissionUtils.heightStdP95[totalMonths];

                if(altStandards == true) {

                    heightP5  = PermissionUtils.heightAltP5[totalMonths];
                    heightP25 = PermissionUtils.heightAltP25[totalMonths];
                    heightP50 = PermissionUtils.heightAltP50[totalMonths];
                    heightP75 = PermissionUtils.heightAltP75[totalMonths];
                    heightP95 = PermissionUtils.heightAltP95[totalMonths];

                }

                // Bands are closed at the top: a value equal to P50 gets fifty_per, and only
                // values above P95 get hundred_per.
                if (displayHeight <= heightP5) {
                    //5
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.five_per);
                } else if((displayHeight > heightP5) && (displayHeight <= heightP25)) {
                    //5to25
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.twenty_five_per);
                } else if((displayHeight > heightP25) && (displayHeight <= heightP50)) {
                    //25to50
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.fifty_per);
                } else if ((displayHeight > heightP50) && (displayHeight <= heightP75)) {
                    //50to75
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.seventy_five_per);
                } else if ((displayHeight > heightP75) && (displayHeight <= heightP95)) {
                    //75to95
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.ninety_five_per);
                } else {
                    //95
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.hundred_per);
                }
            }

            // The colour is set on every bind, so a recycled holder does not keep a previous row's
            // colour.
            growthViewHolder.heightText.setTextColor(growthMeasuresColor);
        }

        if (head == 0) {
            growthViewHolder.headText.setText(hintSpan(context.getString(R.string.growth_head_value)));
        } else {
            int growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.text_gray);

            // Head size follows the same conversion, rounding and band rules as height, using the
            // head tables.
            double displayHead = head * TrackerUtil.LENGTH_INCH_CM;
            if (unitPref.equalsIgnoreCase("standard")) {
                head = NorleRaUtils.roundDoubleToQuarter(head);
            } else {
                head = Math.round(displayHead * 10) / 10.0;
            }

            growthViewHolder.headText.setText(formatValueSpan(head,
                    context.getString(R.string.growth_head_value)));

            if(ageLimitMonths <= 24) {

                double headP5, headP25, headP50, headP75, headP95;

                headP5  = PermissionUtils.headStdP5[totalMonths];
                headP25 = PermissionUtils.headStdP25[totalMonths];
                headP50 = PermissionUtils.headStdP50[totalMonths];
                headP75 = PermissionUtils.headStdP75[totalMonths];
                headP95 = PermissionUtils.headStdP95[totalMonths];

                if(altStandards == true) {

                    headP5  = PermissionUtils.headAltP5[totalMonths];
                    headP25 = PermissionUtils.headAltP25[totalMonths];
                    headP50 = PermissionUtils.headAltP50[totalMonths];
                    headP75 = PermissionUtils.headAltP75[totalMonths];
                    headP95 = PermissionUtils.headAltP95[totalMonths];

                }


                if (displayHead <=  headP5) {
                    //5
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.five_per);
                } else if((displayHead > headP5) && (displayHead <= headP25)) {
                    //5to25
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.twenty_five_per);
                } else if((displayHead > headP25) && (displayHead <= headP50)) {
                    //25to50
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.fifty_per);
                } else if ((displayHead > headP50) && (displayHead <= headP75)) {
                    //50to75
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.seventy_five_per);
                } else if ((displayHead > headP75) && (displayHead <= headP95)) {
                    //75to95
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.ninety_five_per);
                } else {
                    //95
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.hundred_per);
                }
            }

            growthViewHolder.headText.setTextColor(growthMeasuresColor);
        }
        // A stored 0 weight shows only the hint, as for the lengths.
        if (weight == 0) {
            growthViewHolder.weightText.setText(hintSpan(context.getString(R.string.weight_unit_hint)));
        } else {
            int growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.text_gray);


            // In metric the stored value goes through the ounce-to-kilogram conversion and is
            // printed as a raw double.
            if (unitPref.equalsIgnoreCase("metric")) {
                weight = TrackerUtil.unitConversionWeightOuncetoKg(weight);
                String hint = context.getString(R.string.weight_unit_hint);
                String valueStr = weight + " " + context.getString(R.string.kg_unit);
                String spanText = valueStr + "\n" + hint;
                SpannableString spanString = new SpannableString(spanText);
                int end = spanText.length();
                int start = spanText.length() - hint.length();
                spanString.setSpan(new RelativeSizeSpan(0.8f), start, end, 0);
                spanString.setSpan(new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.hint_text)), start, end, 0);
                // The range runs from three characters before the hint to the line break, so it
                // shrinks the two characters just before the break, which is the kilogram unit
                // when that string is two characters long.
                spanString.setSpan(new RelativeSizeSpan(0.7f), spanText.length() -
                        hint.length() - 3, spanText.length() - hint.length() - 1, 0);
                growthViewHolder.weightText.setText(spanString);
            } else {
                // displayWeight keeps the kilogram value for percentile comparison; the text
                // itself is built from the stored value.
                double displayWeight = weight;
                displayWeight = TrackerUtil.unitConversionWeightOuncetoKg(weight);
                // The stored value is truncated to whole ounces and split into pounds and
                // remainder ounces: 130.7 becomes 130, shown as 8 pounds 2 ounces.
                int kgs = (int) weight;
                int lbs = kgs / 16;
                String ozStr = String.valueOf(kgs % 16);
                if (ozStr.length() == 1) ozStr = "" + ozStr;
                String hint = context.getString(R.string.weight_unit_hint);
                String spanText = "" + lbs + context.getString(R.string.lb_unit)
                        + " " + ozStr + " " + context.getString(R.string.oz_unit) +
                        "\n" + hint;
                SpannableString spanString = new SpannableString(spanText);
                int end = spanText.length();
                int start = spanText.length() - hint.length();
                spanString.setSpan(new RelativeSizeSpan(0.8f), start, end, 0);
                spanString.setSpan(new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.hint_text)), start, end, 0);
                spanString.setSpan(new RelativeSizeSpan(0.7f), spanText.length() -
                        hint.length() - 3, spanText.length() - hint.length() - 1,
                        0);
                // Both small-size ranges are counted back from the line break, so what they cover
                // depends on the unit strings and the number of ounce digits. With two-character
                // units and a one-digit ounce value, they land on the ounce unit and the pound
                // unit.
                spanString.setSpan(new RelativeSizeSpan(0.7f),
                        spanText.length() - hint.length() - 8, spanText.length() -
                                hint.length() - 6, 0);
                growthViewHolder.weightText.setText(spanString);
                // After this, weight holds kilograms in both unit branches, so the weight tables
                // are compared in kilograms.
                weight = displayWeight;
            }

            // Weight uses the same band boundaries as height, applied to the kilogram value.
            if(ageLimitMonths <= 24) {

                double weightP5, weightP25, weightP50, weightP75, weightP95;

                weightP5  = PermissionUtils.weightStdP5[totalMonths];
                weightP25 = PermissionUtils.weightStdP25[totalMonths];
                weightP50 = PermissionUtils.weightStdP50[totalMonths];
                weightP75 = PermissionUtils.weightStdP75[totalMonths];
                weightP95 = PermissionUtils.weightStdP95[totalMonths];

                if(altStandards == true) {

                    weightP5  = PermissionUtils.weightAltP5[totalMonths];
                    weightP25 = PermissionUtils.weightAltP25[totalMonths];
                    weightP50 = PermissionUtils.weightAltP50[totalMonths];
                    weightP75 = PermissionUtils.weightAltP75[totalMonths];
                    weightP95 = PermissionUtils.weightAltP95[totalMonths];

                }


                if (weight <= weightP5) {
                    //5
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.five_per);
                } else if((weight > weightP5) && (weight <= weightP25)) {
                    //5to25
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.twenty_five_per);
                } else if((weight > weightP25) && (weight <= weightP50)) {
                    //25to50
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.fifty_per);
                } else if ((weight > weightP50) && (weight <= weightP75)) {
                    //50to75
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.seventy_five_per);
                } else if ((weight > weightP75) && (weight <= weightP95)) {
                    //75to95
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.ninety_five_per);
                } else {
                    //95
                    growthMeasuresColor = AppContextHolder.context.getResources().getColor(R.color.hundred_per);
                }

            }


            growthViewHolder.weightText.setTextColor(growthMeasuresColor);
        }
        // Each bind attaches a new listener that holds this row's entry, so a recycled holder
        // never acts on an old entry.
        growthViewHolder.menuButton.setOnClickListener(new EditDeletePopupListener(this, entry));

        // Notes that are empty or the literal text "null" (any case) hide the note view.
        if (TextUtils.isEmpty(entry.notes) || entry.notes.equalsIgnoreCase("null")) {
            growthViewHolder.noteText.setVisibility(View.GONE);
        } else {
            growthViewHolder.noteText.setVisibility(View.VISIBLE);
            growthViewHolder.noteText.setText(entry.notes);
        }

        // Kind 0 reports edit to the listener; kind 1 opens the delete confirmation.
        growthViewHolder.editButton.setOnClickListener(new GrowthActionListener(this, entry, 0));
        growthViewHolder.deleteButton.setOnClickListener(new GrowthActionListener(this, entry, 1));

        // The animation must be cancelled and hidden in the else branch because holders are
        // reused; otherwise a recycled row could keep playing it.
        if (highlightedIds.contains(entry.epoch)) {
            growthViewHolder.animationView.setVisibility(View.VISIBLE);
            growthViewHolder.animationView.setAnimation("color_progress.json");
            growthViewHolder.animationView.playAnimation();
        } else {
            growthViewHolder.animationView.cancelAnimation();
            growthViewHolder.animationView.setVisibility(View.GONE);
        }

        //thumbnail handling
        if(thumbnails.size() > 0) {
            // Only an entry whose epoch has a cached key shows a thumbnail; in that case the
            // image-edit icon is hidden.
            if (thumbnails.containsKey(entry.epoch)) {
                ImageCacheKey image = thumbnails.get(entry.epoch);

                growthViewHolder.imageEdit.setVisibility(View.GONE);
                //pick local file from phone storage. No need to download again.
                int thumbnailSize = AppContextHolder.context.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);

                // The local file name is built from profile id and epoch with 1 as the third
                // argument, and loaded at the thumbnail pixel size.
                String imageName = LocaleUtils.getImageFileName(entry.profileId,
                        entry.epoch, 1);
                Bitmap thumbnailImage = TrackerImageHelper.loadLocalImage(context, imageName + "",
                        thumbnailSize);
                if(null != thumbnailImage) {
                    // The loaded bitmap is scaled to a square of the thumbnail size to fill the
                    // circular view.
                    Bitmap scaledThumbnailImage = Bitmap.createScaledBitmap(thumbnailImage,
                            thumbnailSize, thumbnailSize, true);
                    growthViewHolder.growthImage.setImageBitmap(scaledThumbnailImage);
                    growthViewHolder.growthImage.setOnClickListener(new ClickActionListener(this,
                            growthViewHolder.growthImage, entry, scaledThumbnailImage));
                } else {
                    // When no local file loads, Picasso fetches image.name, showing the growth
                    // icon while loading and on error.
                    RequestCreator creator =
                            Picasso.get().load(image.name);
                    creator.placeholder(R.drawable.ic_growth_timeline);
                    creator.resizeDimen(R.dimen.thumbnail_image_size,
                            R.dimen.thumbnail_image_size);
                    creator.error(R.drawable.ic_growth_timeline);
                    creator.into(growthViewHolder.growthImage,
                            null);
                }
                // This runs after both branches, so in the local-file case it replaces the
                // ClickActionListener set just above.
                growthViewHolder.growthImage.setOnClickListener(new ClickDispatcher(this, growthViewHolder.growthImage, entry));
            } else {
                // Thumbnails exist but none for this entry: the default icon is shown and both
                // image taps use kinds 2 and 3, which report action code 2.
                growthViewHolder.growthImage.setImageResource(R.drawable.ic_growth_timeline);
                growthViewHolder.imageEdit.setVisibility(View.VISIBLE);
                growthViewHolder.growthImage.setOnClickListener(new GrowthActionListener(this, entry, 2));
                growthViewHolder.imageEdit.setOnClickListener(new GrowthActionListener(this, entry, 3));
            }
        } else {
            // No thumbnails at all: same display as above, bound with kinds 4 and 5, which also
            // report action code 2.
            growthViewHolder.growthImage.setImageResource(R.drawable.ic_growth_timeline);

            growthViewHolder.imageEdit.setVisibility(View.VISIBLE);
            growthViewHolder.growthImage.setOnClickListener(new GrowthActionListener(this, entry, 4));
            growthViewHolder.imageEdit.setOnClickListener(new GrowthActionListener(this, entry, 5));
        }
    }

    /** Value with its length unit on the first line and a smaller grey hint below. */
    public final SpannableString formatValueSpan(double value, String hint) {
        // Builds "value unit\nhint". The unit is the cm string under "metric" and the inch string
        // otherwise, and the value is printed as a raw double.
        String inUnit = context.getString(R.string.in_unit);
        String spanText = value + " " + (unitPref.equalsIgnoreCase("metric")
                ? context.getString(R.string.cm_unit) : inUnit) + "\n" + hint;
        SpannableString spanString = new SpannableString(spanText);
        int end = spanText.length();
        spanString.setSpan(new RelativeSizeSpan(0.8f), end - hint.length(), end, 0);
        spanString.setSpan(new ForegroundColorSpan(context.getResources()
                .getColor(R.color.hint_text)), end - hint.length(), end, 0);
        // The range from three before the hint to one before it covers the two characters ahead of
        // the line break; for "20.25 in\nHeight" that is "in".
        spanString.setSpan(new RelativeSizeSpan(0.7f), end - hint.length() - 3,
                end - hint.length() - 1, 0);
        return spanString;
    }

    /** Only the hint, shown smaller and grey, for a missing measurement. */
    public final SpannableString hintSpan(String hint) {
        // Start is end minus the hint length, which is 0, so both spans cover the whole text.
        String spanText = "" + hint;
        SpannableString spanString = new SpannableString(spanText);
        int end = spanText.length();
        spanString.setSpan(new RelativeSizeSpan(0.8f), end - hint.length(), end, 0);
        spanString.setSpan(new ForegroundColorSpan(context.getResources()
                .getColor(R.color.hint_text)), end - hint.length(), end, 0);
        return spanString;
    }

    /**
     * Confirmation dialog for deleting one entry; both buttons also close the shared popup.
     */
    public void showDeleteDialog(GrowthEntry entry) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.delete_warning))
                .setPositiveButton(context.getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The listener is told first; the entry is then removed from items by
                        // List.remove, which matches with equals, and the whole list is redrawn.
                        if (listener != null) {
                            listener.onActionSelected(1, entry);
                        }
                        items.remove(entry);
                        notifyDataSetChanged();
                        popup.dismiss();
                    }
                }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        popup.dismiss();
                    }
                }).show();
        // AlertDialog creates its buttons and message view only on show(), so this styling must
        // come after the show() call.
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        ButtonStyler.styleButton(context, R.color.colorBluePrimaryDark, negativeButton, true);
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ButtonStyler.styleButton(context, R.color.colorBluePrimaryDark, positiveButton, true);
        ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int i) {
        // All rows share one layout, so the default view type is kept.
        return super.getItemViewType(i);
    }
    @Override
    public long getItemId(int i) {
        // The default returns RecyclerView.NO_ID, so rows have no stable ids.
        return super.getItemId(i);
    }

    public void clear() {
        // Notifies only when something was actually removed; an empty list triggers no redraw.
        if(items != null && !items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public GrowthEntry getItem(int position) {
        // Returns null for an empty list. On a non-empty list, a position out of range still
        // throws from List.get.
        if(items != null && items.size() > 0) return items.get(position);
        return null;
    }
}
