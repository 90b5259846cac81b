/*
 * Binds a list of FeedingItem records to timeline rows in a RecyclerView. onCreateViewHolder
 * inflates one row layout and also builds a fresh edit/delete popupWindow. onBindViewHolder passes
 * each item's id to NorleRaUtils to get the date and time text. It then fills the text fields by
 * one of three paths: solid, breast, or any other type, which it shows as bottle. It also tags the
 * click listeners with small integer codes, shows a progress animation for ids in loadingIds, and
 * picks a thumbnail source from the thumbnails map. addRecords appends pages of items with a
 * ranged insert notification, while clear empties the list.
 */
package app.feeding3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.jalbebex.android.app.ui.account.ConfirmDialogClickListener;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.feeding.FeedingItem;
import app.image.ImageCacheKey;
import app.image.TrackerImageHelper;
import app.support2.AppContextHolder;
import logging.AppLogger;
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
import java.util.concurrent.TimeUnit;

/**
 * Adapter used to display feeding data in the form of a
 * timeline.
 */
public class FeedingTimelineAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; getItemCount and onBindViewHolder read it directly, and addRecords
     * adopts the caller's list as this field when it is null.
     */
    public List<FeedingItem> records = new ArrayList<>();
    public PhotoActionCallback itemListener;
    /**
     * Read once in the constructor from "unit_pref" with "standard" as the default, so a
     * preference change only shows in a newly built adapter; "metric" gives ml with rounding to
     * the nearest five, "standard" gives quarter rounding, and any other value keeps the oz label
     * with the raw amount.
     */
    public String unitPref;
    public Context context;
    /**
     * Ids whose rows show the loading animation; the constructor stores the caller's list object,
     * so the caller's later additions and removals take effect on the next bind of each row.
     */
    public List<Integer> loadingIds = new ArrayList<>();
    /**
     * Replaced on every onCreateViewHolder call, so it holds the popup built for the most recently
     * created holder.
     */
    public PopupWindow popupWindow;
    /**
     * Keyed by item id; an empty map sends every row down the placeholder path with codes 5 and 6,
     * while a non-empty map without the row's id uses codes 3 and 4.
     */
    public Map<Integer, ImageCacheKey> thumbnails = new HashMap<>();

    public FeedingTimelineAdapter(Context context, PhotoActionCallback itemListener, List<Integer> loadingIds) {
        this.itemListener = itemListener;
        this.loadingIds = loadingIds;
        this.context = context;
        SDKSharedPreferenceHelper sharedPreferenceHelper = SDKSharedPreferenceHelper.getInstance();
        unitPref = sharedPreferenceHelper.getString("unit_pref", "standard");

        new TrackerImageHelper();
    }

    // clear list
    public void clear() {
        // The null check covers a records list set to null from outside; skipping the empty case
        // avoids a needless full rebind.
        if (records != null && !records.isEmpty()) {
            records.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Zero or negative seconds fall through to "" because minutes is then at most 0; for 1 to 59
     * seconds the seconds string is used alone; for 125 seconds minutes is 2 and secondsPart 5, so
     * "2" is appended with R.string.mins and then the result plus " 5 " with
     * R.string.only_seconds, while 120 seconds stops after the minutes part.
     */
    public final String formatDuration(int seconds) {
        int minutes = (int) TimeUnit.SECONDS.toMinutes(seconds);
        if (seconds > 0 && seconds < 60) {
            return AppContextHolder.context.getString(R.string.video_recording_duration_time, String.valueOf(seconds));
        } else if (minutes > 0) {
            int secondsPart = seconds % 60;
            String result = ResourceTextAppender.appendString(AppContextHolder.context, R.string.mins,
                    new StringBuilder().append(minutes).append(""));
            if (secondsPart != 0) {
                result = ResourceTextAppender.appendString(AppContextHolder.context, R.string.only_seconds,
                        new StringBuilder().append(result).append(" ").append(secondsPart).append(" "));
            }
            return result;
        }
        return "";
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so the layout params from the XML are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feeding_timeline_item,
                parent, false);
        final LayoutInflater layoutInflater
                = (LayoutInflater) AppContextHolder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup content has no parent, so it is inflated with a null root and sized by the
        // PopupWindow's WRAP_CONTENT arguments instead.
        final View popupView = layoutInflater.inflate(R.layout.tracker_edit_delete_popup, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.edit_delete_popup_bg));
        return new FeedingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SimpleDateFormat sdf1;
        Date todayDate = null;
        Date date = null;
        String edt1 = "";

        // The cast holds because onCreateViewHolder only ever returns FeedingViewHolder.
        FeedingViewHolder feedingViewHolder = (FeedingViewHolder) holder;
        FeedingItem feedingItem = records.get(position);

        // US devices get "MMM dd, yyyy" and all others "dd MMM yyyy"; the same formatter is reused
        // below, so the today check compares strings of the same pattern.
        if (LocaleUtils.getCountryCode().equals(Locale.US.getCountry())) {
            sdf1 = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            edt1 = NorleRaUtils.formatEpochSeconds(feedingItem.id, sdf1);
        } else {
            sdf1 = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            edt1 = NorleRaUtils.formatEpochSeconds(feedingItem.id, sdf1);
        }
        // Formatting and then parsing both the item's date and the current date drops the time of
        // day, so equals compares calendar days only; on a ParseException one date stays null and
        // the formatted date is shown instead of the today label.
        try {
            date = sdf1.parse(edt1);

            String currentDate = sdf1.format(new Date());

            todayDate = sdf1.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateDisplay = edt1;
        if (date != null && date.equals(todayDate)) {
            dateDisplay = AppContextHolder.context.getString(R.string.today);
        }

        // The time line uses a 12-hour clock with an AM/PM marker regardless of the country branch
        // above.
        SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        String edt2 = NorleRaUtils.formatEpochSeconds(feedingItem.id, sdf2);
        feedingViewHolder.timeText.setText(dateDisplay + "\n\n" +
                context.getResources().getString(R.string.feeding_time) + ": " +
                edt2);

        // check for solid or breast or bottle
        if (feedingItem.type.equalsIgnoreCase(NorleRaUtils.FeedingCategory.Solid.toString())) {
            // In solid rows durationText carries the food names rather than a duration, and the
            // breast side line is hidden.
            feedingViewHolder.durationText.setVisibility(View.VISIBLE);
            feedingViewHolder.sideText.setVisibility(View.GONE);

            String solidFoodStr = "";
            // "noData" is treated like an empty note, and both fall back to the names for
            // SolidFoodType.Other.
            if (!TextUtils.isEmpty(feedingItem.note) && !feedingItem.note.equalsIgnoreCase("noData")) {
                solidFoodStr = NorleRaUtils.getFoodTypeNames(feedingItem.note);
            } else {
                solidFoodStr = NorleRaUtils.getFoodTypeNames(NorleRaUtils.SolidFoodType.Other.toString());
            }

            if (!TextUtils.isEmpty(solidFoodStr)) {
                feedingViewHolder.durationText.setText(AppContextHolder.context.getResources().getString(R.string.solid_food) + " "
                        + solidFoodStr);
            } else {
                feedingViewHolder.durationText.setText(AppContextHolder.context.getResources().getString(R.string.solid_food));
            }

            // For solid items the name field holds the reaction; "noData" counts as no reaction
            // and hides the line.
            if (!TextUtils.isEmpty(feedingItem.name) && !feedingItem.name.equalsIgnoreCase("noData")) {
                feedingViewHolder.typeText.setVisibility(View.VISIBLE);
                String reactionType = "";
                String reactionLike = feedingItem.name;

                AppLogger.tree.d("Reaction Like is Liked\u00a0it");
                AppLogger.tree.d("Reaction Like is Hated\u00a0it");
                AppLogger.tree.d("Reaction Like is Allergic\u00a0reaction");

                AppLogger.tree.d("Reaction from server is " + reactionLike);
                // set the reaction in the food type
                if ("Liked\u00a0it".equalsIgnoreCase(reactionLike)) {
                    reactionType = AppContextHolder.context.getResources().getString(R.string.liked_it);
                } else if ("Hated\u00a0it".equalsIgnoreCase(reactionLike)) {
                    reactionType = AppContextHolder.context.getResources().getString(R.string.hated_it);
                } else if ("Allergic\u00a0reaction".equalsIgnoreCase(reactionLike)) {
                    reactionType = AppContextHolder.context.getResources().getString(R.string.allergic);
                }

                feedingViewHolder.typeText.setText(AppContextHolder.context.getResources().getString(R.string.reaction) + " " + reactionType);
            } else {
                feedingViewHolder.typeText.setVisibility(View.GONE);
            }

        } else {
            // For non-solid items bottleAmount is passed to formatDuration, so it is read as
            // seconds here.
            if (feedingItem.bottleAmount > 0) {
                feedingViewHolder.durationText.setVisibility(View.VISIBLE);
                feedingViewHolder.durationText.setText(AppContextHolder.context.getResources().getString(R.string.duration) + " "
                        + formatDuration(feedingItem.bottleAmount));
            } else {
                feedingViewHolder.durationText.setVisibility(View.GONE);
            }

            String typeStr = null;
            if (feedingItem.type.equalsIgnoreCase(NorleRaUtils.FeedingCategory.Breast.toString())) {
                feedingViewHolder.sideText.setVisibility(View.VISIBLE);
                String side = AppContextHolder.context.getResources().getString(R.string.side) + ": ";
                // The switch has no default, so a side outside Left, Right and Both leaves sideStr
                // empty and shows just the "Side: " label.
                NorleRaUtils.BreastSide breastSide = NorleRaUtils.BreastSide.toSide(feedingItem.note);
                String sideStr = "";
                switch (breastSide) {
                    case Left:
                        sideStr = AppContextHolder.context.getResources().getString(R.string.left);
                        break;
                    case Right:
                        sideStr = AppContextHolder.context.getResources().getString(R.string.right);
                        break;
                    case Both:
                        sideStr = AppContextHolder.context.getResources().getString(R.string.both);
                        break;
                }
                feedingViewHolder.sideText.setText(side + sideStr);

                // This overrides the visibility set just above: in breast rows the total duration
                // only stays visible when the side is Both and bottleAmount is positive.
                if (feedingItem.bottleAmount > 0 && !TextUtils.isEmpty(feedingItem.note) && feedingItem.note.equalsIgnoreCase(NorleRaUtils.BreastSide.Both.toString())) {
                    feedingViewHolder.durationText.setVisibility(View.VISIBLE);
                } else {
                    feedingViewHolder.durationText.setVisibility(View.GONE);
                }

                // The left part ends with three spaces and a right part is then added after two
                // more, so both sides read as "Left: … Right: …"; with only one positive duration,
                // just that side is shown, and with neither, typeStr stays null and the line is
                // hidden.
                if (feedingItem.leftDuration > 0) {
                    typeStr = AppContextHolder.context.getResources().getString(R.string.left) + ": " + formatDuration(feedingItem.leftDuration)
                            + "   ";
                }

                if (feedingItem.rightDuration > 0) {
                    String rightSide = AppContextHolder.context.getResources().getString(R.string.right) + ": " +
                            formatDuration(feedingItem.rightDuration);
                    if (TextUtils.isEmpty(typeStr)) {
                        typeStr = rightSide;
                    } else {
                        typeStr = typeStr + "  " + rightSide;
                    }
                }
            } else {
                feedingViewHolder.sideText.setVisibility(View.GONE);
                // Every type other than Solid and Breast lands here, and typeStr always starts
                // with the bottle label, so typeText is always visible for these rows even when
                // amount is 0.
                typeStr = AppContextHolder.context.getResources().getString(R.string.bottle) + ": ";
                if (feedingItem.amount != 0) {
                    String unitStr = context.getString(R.string.oz_unit);
                    String unitSPref = unitPref;
                    float selectedDefaultBottleVolume = feedingItem.amount;
                    if (unitSPref.equalsIgnoreCase("metric")) {
                        unitStr = context.getString(R.string.ml_unit);
                    }
                    float outPutValue = selectedDefaultBottleVolume;
                    // The rounding helper is chosen by the unit preference; other preference
                    // values show the amount unrounded.
                    if (unitSPref.equalsIgnoreCase("standard")) {
                        outPutValue = NorleRaUtils.roundFloatToQuarter(selectedDefaultBottleVolume);
                    } else if (unitSPref.equalsIgnoreCase("metric")) {
                        outPutValue = NorleRaUtils.roundToNearestFive(selectedDefaultBottleVolume);
                    }
                    typeStr = typeStr + outPutValue + " " + unitStr + " ";
                }

                // The note marks the milk type; a note matching neither FormulaMilk nor BreastMilk
                // adds no suffix.
                if (!TextUtils.isEmpty(feedingItem.note)) {
                    if (feedingItem.note.equalsIgnoreCase(NorleRaUtils.SolidFoodType.FormulaMilk.toString())) {
                        typeStr += "(" + AppContextHolder.context.getResources().getString(R.string.formula) + ")";
                    } else if (feedingItem.note.equalsIgnoreCase(NorleRaUtils.SolidFoodType.BreastMilk.toString())) {
                        typeStr += "(" + AppContextHolder.context.getResources().getString(R.string.breast_milk) + ")";
                    }
                }
            }

            if (!TextUtils.isEmpty(typeStr)) {
                feedingViewHolder.typeText.setVisibility(View.VISIBLE);
                feedingViewHolder.typeText.setText(typeStr);
            } else {
                feedingViewHolder.typeText.setVisibility(View.GONE);
            }
        }

        // Codes 0, 1 and 2 tell GrowthMenuClickListener which control was tapped: menu, edit or
        // delete.
        feedingViewHolder.menuImage.setOnClickListener(new GrowthMenuClickListener(this, feedingItem, 0));

        // The literal string "null" is handled the same as an empty detail and hides the notes
        // line.
        if (!TextUtils.isEmpty(feedingItem.detail) && !feedingItem.detail.equalsIgnoreCase("null")) {
            feedingViewHolder.notesText.setVisibility(View.VISIBLE);
            feedingViewHolder.notesText.setText(feedingItem.detail);
        } else {
            feedingViewHolder.notesText.setVisibility(View.GONE);
        }

        feedingViewHolder.editImage.setOnClickListener(new GrowthMenuClickListener(this, feedingItem, 1));

        feedingViewHolder.deleteImage.setOnClickListener(new GrowthMenuClickListener(this, feedingItem, 2));

        // Both branches set the animation state because holders are recycled; without the cancel,
        // a row reused for an idle item would keep spinning.
        if (loadingIds.contains(feedingItem.id)) {
            feedingViewHolder.animationView.setVisibility(View.VISIBLE);
            feedingViewHolder.animationView.setAnimation("color_progress.json");
            feedingViewHolder.animationView.playAnimation();
        } else {
            feedingViewHolder.animationView.cancelAnimation();
            feedingViewHolder.animationView.setVisibility(View.GONE);
        }

        // Each of the three thumbnail paths sets the image, the edit icon visibility and the click
        // listener, so a recycled row never keeps the previous item's picture or action.
        if (thumbnails.size() > 0) {
            if (thumbnails.containsKey(feedingItem.id)) {
                feedingViewHolder.imageEdit.setVisibility(View.GONE);

                int imageSize = AppContextHolder.context.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
                // A locally stored image for the profile and item id is tried first at thumbnail
                // size; only when it is missing does Picasso load the cached key's name, with the
                // feeding icon shown while loading and on error.
                Bitmap profileImage = TrackerImageHelper.loadLocalImage(context,
                        "" + LocaleUtils.getImageFileName(feedingItem.profileId, feedingItem.id, 2), imageSize);
                if (profileImage != null) {
                    // The local image is scaled to an exact square of the thumbnail size, and that
                    // scaled bitmap is also handed to the click listener.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(profileImage, imageSize, imageSize, true);
                    feedingViewHolder.feedingImage.setImageBitmap(scaledBitmap);

                    feedingViewHolder.feedingImage.setOnClickListener(new ClickActionListener(this,
                            feedingViewHolder.feedingImage, feedingItem, scaledBitmap));
                } else {
                    RequestCreator requestCreator = Picasso.get().load(thumbnails.get(feedingItem.id).name);
                    requestCreator.placeholder(R.drawable.ic_feeding_timeline);
                    requestCreator.resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size);
                    requestCreator.error(R.drawable.ic_feeding_timeline);
                    requestCreator.into(feedingViewHolder.feedingImage, null);

                    feedingViewHolder.feedingImage.setOnClickListener(
                            new ClickDispatcher(this,
                                    feedingViewHolder.feedingImage, feedingItem));
                }
            } else {
                feedingViewHolder.feedingImage.setImageResource(R.drawable.ic_feeding_timeline);
                feedingViewHolder.imageEdit.setVisibility(View.VISIBLE);

                feedingViewHolder.feedingImage.setOnClickListener(new GrowthMenuClickListener(this, feedingItem, 3));
                feedingViewHolder.imageEdit.setOnClickListener(new GrowthMenuClickListener(this, feedingItem, 4));
            }
        } else {
            feedingViewHolder.feedingImage.setImageResource(R.drawable.ic_feeding_timeline);
            feedingViewHolder.imageEdit.setVisibility(View.VISIBLE);

            feedingViewHolder.feedingImage.setOnClickListener(new GrowthMenuClickListener(this, feedingItem, 5));
            feedingViewHolder.imageEdit.setOnClickListener(new GrowthMenuClickListener(this, feedingItem, 6));
        }
    }

    /**
     * Cancel only dismisses; the delete button hands the item to ConfirmDialogClickListener. The
     * buttons and message view are looked up after show() because AlertDialog creates them only
     * when shown, and getButton returns null before that.
     */
    public final void showDeleteDialog(FeedingItem feedingItem) {
        AlertDialog logoutDialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.delete_warning))
                .setPositiveButton(context.getString(R.string.delete),
                        new ConfirmDialogClickListener(this, feedingItem))
                .setNegativeButton(context.getString(R.string.cancel),
                        (dialogInterface, which) -> dialogInterface.dismiss())
                .show();
        Button cancelBtn = logoutDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        ButtonStyler.styleButton(context, R.color.colorBluePrimaryDark,
                cancelBtn, true);

        Button okBtn = logoutDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ButtonStyler.styleButton(context, R.color.colorBluePrimaryDark,
                okBtn, true);

        TextView subTitle = logoutDialog.findViewById(android.R.id.message);
        subTitle.setGravity(Gravity.CENTER);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * The default id and view type are kept, so all rows use one layout and no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * With 20 rows held and 10 added, oldSize is 20 and rows 20 to 29 are announced as inserted;
     * an empty page changes no size and notifies nothing, and a null list is replaced by the
     * caller's list, which is announced from 0.
     */
    public void addRecords(List<FeedingItem> recordItems) {
        int oldSize = 0;

        if (records == null) {
            records = recordItems;
        } else {
            oldSize = records.size();
            records.addAll(recordItems);
        }

        AppLogger.tree.i("Previous size: %s and local list size: %s and total list size: %s", oldSize, recordItems.size(),
                records.size());

        if (oldSize != records.size()) {
            notifyItemRangeInserted(oldSize, records.size() - oldSize);
        }
    }

    /**
     * Looks up each row view once at creation so that binding only sets text, images and
     * listeners.
     */
    public static class FeedingViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView feedingImage;
        public ImageView imageEdit;
        public LottieAnimationView animationView;

        public TextView timeText;
        public TextView durationText;
        public TextView sideText;
        public TextView typeText;
        public TextView notesText;

        public ImageView menuImage;

        public ImageView deleteImage;
        public ImageView editImage;

        public FeedingViewHolder(View view) {
            super(view);

            feedingImage = view.findViewById(R.id.feeding_image);
            imageEdit = view.findViewById(R.id.image_edit);
            animationView = view.findViewById(R.id.animation_view);
            timeText = view.findViewById(R.id.time_text);
            durationText = view.findViewById(R.id.duration_text);
            sideText = view.findViewById(R.id.side_text);
            typeText = view.findViewById(R.id.type_text);
            notesText = view.findViewById(R.id.notes);
            menuImage = view.findViewById(R.id.menu);
            deleteImage = view.findViewById(R.id.delete_img);
            editImage = view.findViewById(R.id.edit_img);
        }
    }
}
