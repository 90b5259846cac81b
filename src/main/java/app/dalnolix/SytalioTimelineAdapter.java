/*
 * Binds a list of sytalio entries to timeline rows. onBindViewHolder turns each entity's
 * epoch-second timestamp, type, texture, color and note into localized labels, a color swatch and
 * visibility changes, and attaches listener objects that receive this adapter and the entity.
 * Callers fill the list through addItems and clearItems, and supply selectedIds and thumbnails,
 * both keyed by entry timestamp, before rows bind. One PopupWindow is shared by all rows and
 * replaced whenever a holder is created, so confirmDelete needs at least one created holder.
 * Deleting removes the entity locally and passes the server delete to the fragment's view model.
 */
package app.dalnolix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.feeding3.ButtonStyler;
import app.feeding3.ClickDispatcher;
import app.image.ImageCacheKey;
import app.image.TrackerImageHelper;
import app.support2.AppContextHolder;
import app.tracker.sytalio.SytalioEntity;
import app.util.LocaleUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.account.ClickActionListener;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter for the sytalio timeline. Rows are matched to progress animations and image thumbnails by
 * the item's timestamp, not by its position.
 */
public class SytalioTimelineAdapter extends RecyclerView.Adapter {
    /**
     * Used for the delete dialog, string lookups, popup background and swatch colors.
     */
    public Context context;
    /**
     * Backing list read by getItemCount and onBindViewHolder; it starts empty and non-null.
     */
    public List<SytalioEntity> items = new ArrayList<>();
    /**
     * When non-null it must be a SytalioTrackerFragment, because confirmDelete casts it to one.
     */
    public SytalioActionListener listener;
    /**
     * Assigned in onCreateViewHolder and dismissed by both dialog buttons, so it holds whichever
     * popup the latest created holder built.
     */
    public PopupWindow popup;
    /**
     * Timestamps of entries whose rows play the progress animation; the constructor replaces this
     * empty list with the caller's list.
     */
    public List<Integer> selectedIds = new ArrayList<>();
    /**
     * Keyed by entry timestamp. A non-empty map switches binding to the thumbnail branch, and the
     * value's name is what Picasso loads when no local file decodes.
     */
    public Map<Integer, ImageCacheKey> thumbnails = new HashMap<>();

    /**
     * Looks up every child view once per inflated row, so binding only sets values on them.
     */
    public static class SytalioViewHolder extends RecyclerView.ViewHolder {
        public LottieAnimationView animationView;
        public TextView colorText;
        public TextView dateText;
        public ImageView deleteButton;
        public ImageView editButton;
        public ImageView imageEdit;
        public ImageView menuButton;
        public TextView noteText;
        public CircleImageView sytalioImage;
        public TextView textureText;
        public TextView textureValue;
        public TextView typeText;
        public ImageView colorImage;

        public SytalioViewHolder(View view) {
            super(view);
            this.sytalioImage = view.findViewById(R.id.sytalio_image);
            this.animationView = view.findViewById(R.id.animation_view);
            this.imageEdit = view.findViewById(R.id.image_edit);
            this.dateText = view.findViewById(R.id.sytalio_date);
            this.textureValue = view.findViewById(R.id.sytalio_texture_value);
            this.typeText = view.findViewById(R.id.sytalio_type);
            this.noteText = view.findViewById(R.id.sytalio_note);
            this.colorImage = view.findViewById(R.id.sytalio_color_img);
            this.textureText = view.findViewById(R.id.sytalio_texture_text);
            this.colorText = view.findViewById(R.id.sytalio_color_text);
            this.menuButton = view.findViewById(R.id.sytalio_menu);
            this.deleteButton = view.findViewById(R.id.sytalio_delete);
            this.editButton = view.findViewById(R.id.sytalio_edit);
        }
    }

    /**
     * ids is stored as selectedIds itself, so later changes the caller makes to that list take
     * effect on the next bind.
     */
    public SytalioTimelineAdapter(Context context2, SytalioActionListener listener2, List<Integer> ids) {
        this.context = context2;
        this.listener = listener2;
        this.selectedIds = ids;
    }

    /**
     * Notifies only when something was removed, so clearing an already empty list causes no
     * redraw.
     */
    public void clearItems() {
        List<SytalioEntity> list = this.items;
        if (list != null && !list.isEmpty()) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page of entries and announces only the new range. For example, 5 existing entries
     * plus 3 new ones give startIndex 5 and numInserted 3.
     */
    public void addItems(List<SytalioEntity> items2) {
        int numInserted;
        int startIndex;
        // With no list yet, the caller's list object becomes the backing list, so later clears and
        // removals act on that same object.
        if (this.items == null) {
            startIndex = 0;
            this.items = items2;
            numInserted = items2.size();
        } else {
            startIndex = this.items.size();
            this.items.addAll(items2);
            numInserted = this.items.size() - startIndex;
        }
        notifyItemRangeInserted(startIndex, numInserted);
    }

    /**
     * Asks for confirmation before deleting one entry; the shared popup must already exist, since
     * both buttons dismiss it.
     */
    public void confirmDelete(final SytalioEntity entry) {
        AlertDialog alert = new AlertDialog.Builder(this.context).setMessage(this.context.getString(R.string.delete_warning)).setPositiveButton(this.context.getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (SytalioTimelineAdapter.this.listener != null) {
                    // Gets the fragment's view model and observes the delete result with the
                    // fragment as lifecycle owner, so the observer stops when the fragment does.
                    SytalioTrackerFragment listener = (SytalioTrackerFragment) SytalioTimelineAdapter.this.listener;
                    listener.sytalioViewModel.deleteSytalio(entry.profileId, entry.timestamp).observe(listener, new SytalioTrackerDeleteObserver(listener, entry));
                }
                // Removal happens right after the user confirms, without waiting for the delete
                // result and even with no listener; List.remove finds the entity by equals.
                SytalioTimelineAdapter.this.items.remove(entry);
                // A full refresh is used because the removed row's position is not tracked here.
                SytalioTimelineAdapter.this.notifyDataSetChanged();
                SytalioTimelineAdapter.this.popup.dismiss();
            }
        }).setNegativeButton(this.context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only closes the popup and leaves the list untouched.
                SytalioTimelineAdapter.this.popup.dismiss();
            }
        }).show();
        // These buttons exist only after show(), so styling must follow it.
        Button cancelButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        ButtonStyler.styleButton(this.context, R.color.colorBluePrimaryDark, cancelButton, true);
        Button okButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        ButtonStyler.styleButton(this.context, R.color.colorBluePrimaryDark, okButton, true);
        // Looked up after show() like the buttons; this centers the warning text.
        TextView alertMsg = (TextView) alert.findViewById(android.R.id.message);
        alertMsg.setGravity(Gravity.CENTER);
    }

    /**
     * Delegates to the base class, which returns 0, so every row shares one view type.
     */
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sytalio_timeline_item, parent, false);
        // The popup content is inflated from the app-wide context held in AppContextHolder, while
        // its background comes from the adapter's context.
        LayoutInflater inflater = (LayoutInflater) AppContextHolder.context.getSystemService("layout_inflater");
        // -2 is WRAP_CONTENT for width and height, and true makes the popup focusable.
        this.popup = new PopupWindow(inflater.inflate(R.layout.tracker_edit_delete_popup, (ViewGroup) null), -2, -2, true);
        this.popup.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.edit_delete_popup_bg));
        return new SytalioViewHolder(view);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SytalioViewHolder vh = (SytalioViewHolder) holder;
        SytalioEntity item = this.items.get(position);
        String timestamp;
        // US devices get a month-first pattern and all others a day-first one; both end with a
        // comma and the 12-hour time with AM/PM marker.
        if (LocaleUtils.getCountryCode().equals(Locale.US.getCountry())) {
            timestamp = NorleRaUtils.formatEpochSeconds(item.timestamp, new SimpleDateFormat("MMM dd, yyyy, hh:mm a", Locale.getDefault()));
        } else {
            timestamp = NorleRaUtils.formatEpochSeconds(item.timestamp, new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()));
        }
        // A date-only string in the same pattern is parsed back, so the time of day is dropped and
        // mDate is midnight of the entry's day.
        String dateString = NorleRaUtils.formatEpochSeconds(item.timestamp, new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()));
        Date mDate = null;
        Date tDate = null;
        String timeString = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            mDate = sdf.parse(dateString);
            // Today's date goes through the same format round trip, so the later equals compares
            // calendar days only.
            tDate = sdf.parse(sdf.format(new Date()));
            // The time part is the text after the last comma. It keeps the space that follows
            // the comma.
            String[] dateParts = timestamp.split(",");
            // The US pattern splits into three parts and the other into two; the last part holds
            // the time in either case.
            if (dateParts != null && dateParts.length >= 2) {
                timeString = dateParts[dateParts.length - 1];
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Shows the full timestamp when parsing failed, no time part was found, or the day is not
        // today; otherwise the today label, a comma and the time, such as " 03:15 PM" giving
        // "Today, 03:15 PM" in English.
        if (mDate == null || timeString == null || !mDate.equals(tDate)) {
            vh.dateText.setText(timestamp);
        } else {
            vh.dateText.setText(this.context.getString(R.string.today) + "," + timeString);
        }
        String sytalioType = item.type;
        // 65535 marks no match and is never one of the handled cases below.
        char c = 65535;
        // The hash comparisons only pre-select a branch; each is followed by equals, so a hash
        // collision cannot pick the wrong label.
        int hashCode = sytalioType.hashCode();
        if (hashCode != 80112) {
            if (hashCode != 74357723) {
                if (hashCode == 77298745 && sytalioType.equals("Poopy")) {
                    c = 2;
                }
            } else if (sytalioType.equals("Mixed")) {
                c = 1;
            }
        } else if (sytalioType.equals("Pee")) {
            c = 0;
        }
        if (c == 0) {
            vh.typeText.setText(AppContextHolder.context.getResources().getString(R.string.pee));
        } else if (c == 1 || c != 2) {
            vh.typeText.setText(AppContextHolder.context.getResources().getString(R.string.sytalio_mixed));
        } else {
            vh.typeText.setText(AppContextHolder.context.getResources().getString(R.string.sytalio_poopy));
        }
        // An empty value or the literal strings "null" and "noData", in any case, hide both the
        // texture label and its value.
        if (TextUtils.isEmpty(item.texture) || item.texture.equalsIgnoreCase("null") || item.texture.equalsIgnoreCase("noData")) {
            vh.textureValue.setVisibility(View.GONE);
            vh.textureText.setVisibility(View.GONE);
        } else {
            vh.textureValue.setVisibility(View.VISIBLE);
            vh.textureText.setVisibility(View.VISIBLE);
            String sytalioTexture = item.texture;
            // texture is non-null here because TextUtils.isEmpty returned false, so the string
            // switch cannot throw.
            switch (sytalioTexture) {
                case "Sticky":
                    c = 0;
                    break;
                case "Hard":
                    c = 1;
                    break;
                case "Loose":
                    c = 2;
                    break;
                case "Seedy":
                    c = 3;
                    break;
                case "Thick":
                    c = 4;
                    break;
                case "Chunky":
                    c = 5;
                    break;
                default:
                    c = 65535;
                    break;
            }
            if (c == 0) {
                vh.textureValue.setText(AppContextHolder.context.getResources().getString(R.string.poo_sticky));
            } else if (c == 1) {
                vh.textureValue.setText(AppContextHolder.context.getResources().getString(R.string.poo_hard));
            } else if (c == 2) {
                vh.textureValue.setText(AppContextHolder.context.getResources().getString(R.string.poo_loose));
            } else if (c != 3) {
                if (c == 4) {
                    vh.textureValue.setText(AppContextHolder.context.getResources().getString(R.string.poo_thick));
                } else if (c != 5) {
                    // An unknown texture shows the loose label, the same text as "Loose".
                    vh.textureValue.setText(AppContextHolder.context.getResources().getString(R.string.poo_loose));
                } else {
                    vh.textureValue.setText(AppContextHolder.context.getResources().getString(R.string.poo_chunky));
                }
            } else {
                vh.textureValue.setText(AppContextHolder.context.getResources().getString(R.string.poo_seedy));
            }
        }
        // The same three absent markers as texture hide the color label and swatch.
        if (TextUtils.isEmpty(item.color) || item.color.equalsIgnoreCase("null") || item.color.equalsIgnoreCase("noData")) {
            vh.colorText.setVisibility(View.GONE);
            vh.colorImage.setVisibility(View.GONE);
        } else {
            vh.colorText.setVisibility(View.VISIBLE);
            vh.colorImage.setVisibility(View.VISIBLE);
            // The swatch drawable must be a GradientDrawable for this cast, and setColor recolors
            // it in place.
            GradientDrawable colorBg = (GradientDrawable) vh.colorImage.getDrawable();
            String sytalioColor = item.color;
            switch (sytalioColor) {
                case "#000000":
                    c = 0;
                    break;
                case "#6F7B1A":
                    c = 1;
                    break;
                case "#A03643":
                    c = 2;
                    break;
                case "#BD8428":
                    c = 3;
                    break;
                case "#EFC073":
                    c = 4;
                    break;
                default:
                    c = 65535;
                    break;
            }
            if (c == 0) {
                colorBg.setColor(ResourcesCompat.getColor(this.context.getResources(), R.color.black, null));
            } else if (c == 1) {
                colorBg.setColor(ResourcesCompat.getColor(this.context.getResources(), R.color.sytalio_green, null));
            } else if (c == 2) {
                colorBg.setColor(ResourcesCompat.getColor(this.context.getResources(), R.color.sytalio_red, null));
            } else if (c == 3) {
                colorBg.setColor(ResourcesCompat.getColor(this.context.getResources(), R.color.sytalio_mustard, null));
            } else if (c != 4) {
                // An unknown color string paints the swatch black, the same as "#000000"; matching
                // is exact and case-sensitive.
                colorBg.setColor(ResourcesCompat.getColor(this.context.getResources(), R.color.black, null));
            } else {
                colorBg.setColor(ResourcesCompat.getColor(this.context.getResources(), R.color.sytalio_yellow, null));
            }
        }
        // Only empty or "null" hides the note; unlike texture and color, "noData" is shown as
        // text.
        if (TextUtils.isEmpty(item.note) || item.note.equalsIgnoreCase("null")) {
            vh.noteText.setVisibility(View.GONE);
        } else {
            vh.noteText.setVisibility(View.VISIBLE);
            vh.noteText.setText(item.note);
        }
        // Listeners are replaced on every bind so a recycled holder acts on its current entity,
        // not the one it showed before.
        vh.menuButton.setOnClickListener(new EditDeletePopupListener(this, item));
        vh.deleteButton.setOnClickListener(new ItemClickListener(this, item, 0));
        vh.editButton.setOnClickListener(new ItemClickListener(this, item, 1));
        // The timestamp is boxed so contains compares it with the list's Integer elements by
        // equals.
        if (this.selectedIds.contains(Integer.valueOf(item.timestamp))) {
            vh.animationView.setVisibility(View.VISIBLE);
            vh.animationView.setAnimation("color_progress.json");
            vh.animationView.playAnimation();
        } else {
            // The animation is cancelled before hiding so a recycled row that last showed a
            // selected entry stops playing.
            vh.animationView.cancelAnimation();
            vh.animationView.setVisibility(View.GONE);
        }
        // With an empty map both branches look the same, with the placeholder icon and edit icon
        // shown, but they pass different codes to ItemClickListener: 2 and 3 below, 4 and 5 here.
        if (this.thumbnails.size() > 0) {
            if (this.thumbnails.containsKey(Integer.valueOf(item.timestamp))) {
                // The edit icon is hidden only for entries that already have a thumbnail.
                vh.imageEdit.setVisibility(View.GONE);
                // Pixel size of the square thumbnail, used both for loading and for scaling.
                int extractSize = AppContextHolder.context.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
                // A locally stored thumbnail, named from "th_" plus the thumbnail key, is tried
                // first.
                Bitmap thumbnail = TrackerImageHelper.loadLocalImage(this.context, "th_" + LocaleUtils.getThumbnailKey(item.profileId, item.timestamp, 3), extractSize);
                if (thumbnail != null) {
                    // Scaled to an exact extractSize square whatever size the loader returned, and
                    // this bitmap is also handed to the click listener.
                    Bitmap thumbnail2 = Bitmap.createScaledBitmap(thumbnail, extractSize, extractSize, true);
                    vh.sytalioImage.setImageBitmap(thumbnail2);
                    CircleImageView circleImageView = vh.sytalioImage;
                    circleImageView.setOnClickListener(new ClickActionListener(this, circleImageView, item, thumbnail2));
                } else {
                    // Without a readable local file, Picasso loads the map value's name, resized
                    // to the same dimension, showing the diaper icon while loading and on error;
                    // this click listener gets no bitmap.
                    RequestCreator thumbRequest = Picasso.get().load(this.thumbnails.get(Integer.valueOf(item.timestamp)).name);
                    thumbRequest.placeholder(R.drawable.ic_diaper_timeline);
                    thumbRequest.resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size);
                    thumbRequest.error(R.drawable.ic_diaper_timeline);
                    thumbRequest.into(vh.sytalioImage, null);
                    CircleImageView circleImageView2 = vh.sytalioImage;
                    circleImageView2.setOnClickListener(new ClickDispatcher(this, circleImageView2, item));
                }
            } else {
                // The map has entries but none for this timestamp, so the placeholder and edit
                // icon are shown with codes 2 and 3.
                vh.sytalioImage.setImageResource(R.drawable.ic_diaper_timeline);
                vh.imageEdit.setVisibility(View.VISIBLE);
                vh.sytalioImage.setOnClickListener(new ItemClickListener(this, item, 2));
                vh.imageEdit.setOnClickListener(new ItemClickListener(this, item, 3));
            }
        } else {
            vh.sytalioImage.setImageResource(R.drawable.ic_diaper_timeline);
            vh.imageEdit.setVisibility(View.VISIBLE);
            vh.sytalioImage.setOnClickListener(new ItemClickListener(this, item, 4));
            vh.imageEdit.setOnClickListener(new ItemClickListener(this, item, 5));
        }
    }

    public int getItemCount() {
        // Counts the backing list directly, so items must be non-null whenever the RecyclerView
        // asks.
        return this.items.size();
    }

    public long getItemId(int position) {
        // Delegates to the base class, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }
}
