/*
 * Binds the prenatal shortcut cards in a RecyclerView: an add-shortcut card, a water tracker card,
 * a kick-count timer card and plain image-and-text cards. The water and kick cards read and write
 * a shared TrackerState and ProfileViewModel, and they pass user actions on to the hosting
 * PrenatalFragment as named shortcut events. Dragging reorders the list in place. The new order,
 * merged with previously stored shortcuts, is then written to encrypted preferences, and any
 * plain-text copy of that entry is moved there first.
 */
package app.prenatal;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImagePairBinding;
import app.databinding.MediaItemBinding;
import app.databinding.RooShortcutsImageTextBinding;
import app.databinding.TimerCardBinding;
import com.google.gson.reflect.TypeToken;
import app.securestore.SecureSharedPreferences;
import app.tls.KeyStoreCrypto;
import app.ui.adapter.BindingInflater;
import app.ui.touch.DragStartListener;
import app.ui.touch.ItemMoveListener;
import app.ui.touch.ItemTouchViewHolder;

import com.google.gson.Gson;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the prenatal shortcut cards
 */

public class ShortcutsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {

    /**
     * Held by reference, not copied, so reordering in onItemMove also changes the caller's list.
     */
    public List<ItemModel> items;
    /**
     * Long-pressing any card except the add card starts a drag through this listener.
     */
    public DragStartListener dragListener;
    /**
     * Cast to PrenatalFragment in onItemMove to reach its preference stores and shortcutItems.
     */
    public PrenatalFragment host;
    /**
     * Every click handler casts this to PrenatalFragment, because ShortcutClickListener declares
     * no methods of its own.
     */
    public ShortcutClickListener clickListener;
    public Context context;
    /**
     * Source of water intake and goal, timer state, timer base and kick counts. The kick card
     * reads it at bind time, and its click handlers write timerBase and kickCount back into it.
     */
    public TrackerState tracker;
    /**
     * Set on the water and kick bindings both when they are created and on every bind.
     */
    public ProfileViewModel kickCounter;

    /**
     * While true, taps on a card body are ignored. The value is also passed to each binding's
     * visibility or enabled flag.
     */
    public Boolean editMode = false;
    /**
     * One flag for the whole adapter, not one per holder. Each kick card bind sets it from
     * tracker.timerActive, and the action button toggles it.
     */
    public boolean timerRunning = false;

    /**
     * Recomputed each time the kick card binds, then compared with tracker.kickState.
     */
    public int todayIndex = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());

    /**
     * Stores every argument as given and performs no binding or reading of state.
     */
    public ShortcutsAdapter(Context context, List<ItemModel> list, DragStartListener dragStartListener, PrenatalFragment host
            , ShortcutClickListener clickListener, TrackerState tracker, ProfileViewModel kickCounter) {
        this.context = context;
        this.items = list;
        this.dragListener = dragStartListener;
        this.host = host;
        this.clickListener = clickListener;
        this.tracker = tracker;
        this.kickCounter = kickCounter;
    }

    @Override
    public int getItemViewType(int position) {
        // Values 0, 1 and 2 select the add, water and kick cards; any other value gets the
        // image-and-text layout in onCreateViewHolder.
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final ItemModel item = items.get(position);
        // The holder's own view type decides the cast, so it must match what onCreateViewHolder
        // built for the same type.
        switch (holder.getItemViewType()) {
            case 0:
                final AddShortcutViewHolder addShortcutViewHolder = (AddShortcutViewHolder) holder;
                // The add card does nothing itself and hands the tap to the fragment's
                // updateShortcuts.
                addShortcutViewHolder.binding.container.setOnClickListener(v -> ((PrenatalFragment) clickListener).updateShortcuts(true, true));
                break;
            case 1: {
                WaterTrackerViewHolder trackerViewHolder = (WaterTrackerViewHolder) holder;
                trackerViewHolder.binding.setMediaItem(item);
                trackerViewHolder.binding.setVisible(editMode);
                trackerViewHolder.binding.setMediaState(kickCounter);

                // Each water handler calls the fragment first and then redraws the title from
                // tracker.waterIntake and tracker.waterGoal, so the text shows whatever values the
                // fragment left in the tracker.
                trackerViewHolder.binding.iconView.setOnClickListener( v -> {
                    ((PrenatalFragment) clickListener).toggleShortcut(item);
                    trackerViewHolder.binding.titleText.setText(context.getString(R.string.water_intake, tracker.waterIntake,tracker.waterGoal));
                });
                // Returns false, so the long press is not consumed.
                trackerViewHolder.itemView.setOnLongClickListener(v -> {
                    dragListener.onStartDrag(holder);
                    return false;
                });

                trackerViewHolder.itemView.setOnClickListener(v -> {
                    if (!editMode) {
                        ((PrenatalFragment) clickListener).handleShortcutClick(item, "water_shortcuts");
                    }
                });

                trackerViewHolder.binding.footerLayout.setOnClickListener( v -> {
                    ((PrenatalFragment) clickListener).handleShortcutClick(item, "subtract_water");
                    trackerViewHolder.binding.titleText.setText(context.getString(R.string.water_intake, tracker.waterIntake,tracker.waterGoal));
                });

                trackerViewHolder.binding.contentLayout.setOnClickListener( v -> {
                    ((PrenatalFragment) clickListener).handleShortcutClick(item, "add_water");
                    trackerViewHolder.binding.titleText.setText(context.getString(R.string.water_intake, tracker.waterIntake,tracker.waterGoal));
                });
                break;
            }
            case 2: {
                FootTrackerViewHolder timerViewHolder = (FootTrackerViewHolder) holder;
                timerViewHolder.binding.setMediaItem(item);
                timerViewHolder.binding.setDetail(kickCounter);
                timerViewHolder.binding.setLoading(editMode);
                // Recomputed here so that a card bound after midnight is compared against the new
                // day.
                todayIndex = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());

                // Timer still running: the chronometer resumes from the saved tracker.timerBase,
                // so elapsed time keeps counting from the original start rather than from this
                // bind.
                if (tracker.timerActive) {
                    timerViewHolder.binding.actionButton.setText(context.getString(R.string.stop));
                    timerRunning = true;

                    kickCounter.setGrowthMode(tracker.kickCount);
                    kickCounter.setEditFlag(true);
                    timerViewHolder.binding.setExpanded(true);

                    timerViewHolder.binding.timer.setBase(tracker.timerBase);
                    timerViewHolder.binding.timer.start();
                    kickCounter.setGrowthMode(tracker.kickCount);
                    // Counts below 9 use 12sp. From 9 on, the label shrinks to 10sp, which makes
                    // room for two digits once the count reaches 10.
                    if (tracker.kickCount < 9) {
                        timerViewHolder.binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    } else {
                        timerViewHolder.binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    timerViewHolder.binding.timer.setText("00:00:00");
                    timerViewHolder.binding.progressBar.setProgress(tracker.kickCount);

                } else if (tracker.kickState==todayIndex) { // on the next day reset the counters
                    // kickState holds a day index of the form PrenatalUtils.startOfDaySeconds returns. When
                    // it equals todayIndex, the stored result belongs to today.
                    timerViewHolder.binding.actionButton.setText(context.getString(R.string.start));
                    timerRunning = false;
                    kickCounter.setEditFlag(false);
                    timerViewHolder.binding.setExpanded(false);
                    // Restores today's stored kick progress and the stored value for the growth
                    // count, with the card collapsed.
                    kickCounter.setGrowthMode(tracker.kickProgress);
                    kickCounter.setGrowthCount(tracker.kickTarget);
                    if (tracker.kickCount < 9) {
                        timerViewHolder.binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    } else {
                        timerViewHolder.binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    timerViewHolder.binding.progressBar.setProgress(tracker.kickProgress);

                } else {
                    // The stored result belongs to another day, so the card shows zero progress
                    // and a zero count.
                    timerViewHolder.binding.actionButton.setText(context.getString(R.string.start));
                    timerRunning = false;
                    kickCounter.setEditFlag(false);
                    timerViewHolder.binding.setExpanded(false);
                    kickCounter.setGrowthMode(0);
                    kickCounter.setGrowthCount(0);
                    timerViewHolder.binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    timerViewHolder.binding.progressBar.setProgress(0);
                }

                // Tapping the thumbnail toggles this shortcut through the fragment, as the other
                // cards' icons do.
                timerViewHolder.binding.thumbnail.setOnClickListener(v -> {
                    ((PrenatalFragment) clickListener).toggleShortcut(item);
                });

                timerViewHolder.itemView.setOnLongClickListener(v -> {
                    dragListener.onStartDrag(holder);
                    return false;
                });

                // Start and stop are decided by the adapter-wide timerRunning flag, not by
                // tracker.timerActive.
                timerViewHolder.binding.actionButton.setOnClickListener(v -> {
                    if (!timerRunning) {
                        // elapsedRealtime is used so that the base matches the clock Chronometer
                        // measures against.
                        long base = SystemClock.elapsedRealtime();
                        timerViewHolder.binding.timer.setBase(base);
                        timerViewHolder.binding.timer.start();
                        timerViewHolder.binding.actionButton.setText(context.getString(R.string.stop));
                        timerRunning = true;

                        timerViewHolder.binding.setExpanded(true);

                        // Saved before the fragment is told, so a later bind while the timer runs
                        // can restore the same start time.
                        tracker.timerBase = base;

                        ((PrenatalFragment) clickListener).handleShortcutClick(item, "kick_timer_start");

                    } else {
                        timerViewHolder.binding.timer.stop();
                        timerViewHolder.binding.actionButton.setText(context.getString(R.string.start));

                        // Whole seconds since the chronometer base, truncated by integer division:
                        // 95,400 ms gives 95, which becomes the growth count.
                        long duration = (SystemClock.elapsedRealtime() - timerViewHolder.binding.timer.getBase()) / 1000;
                        kickCounter.setGrowthCount((int) duration);

                        timerRunning = false;
                        ((PrenatalFragment) clickListener).handleShortcutClick(item, "kick_timer_stop");
                        timerViewHolder.binding.setExpanded(false);
                    }
                });

                timerViewHolder.itemView.setOnClickListener(v -> {
                    if (!editMode) {
                        ((PrenatalFragment) clickListener).handleShortcutClick(item, "kick_shortcuts");
                    }
                });

                // A new tick handler, holding this adapter, replaces the previous one on each
                // bind.
                timerViewHolder.binding.timer.setOnChronometerTickListener(new ChronometerTickHandler(this));

                timerViewHolder.binding.icon.setOnClickListener( v -> {
                    // A kick is recorded only while tracker.timerActive is set. Otherwise a
                    // snackbar asks the user to start the timer.
                    if (tracker.timerActive) {// timer running
                        int counter = kickCounter.getGrowthMode().getValue();
                        // Tracker count 8 becomes 9 and is shown at 12sp. The first test reads the
                        // view model's value, while the second reads tracker.kickCount.
                        if ( counter < 9 ) {
                            int progress = tracker.kickCount + 1;
                            timerViewHolder.binding.label.setText(String.valueOf(progress));
                            timerViewHolder.binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            timerViewHolder.binding.progressBar.setProgress(progress);
                            tracker.kickCount = progress;
                            kickCounter.setGrowthMode(progress);
                        } else if (tracker.kickCount == 9) {
                            int progress = tracker.kickCount + 1;
                            timerViewHolder.binding.label.setText(String.valueOf(progress));
                            timerViewHolder.binding.progressBar.setProgress(progress);
                            tracker.kickCount = progress;
                            kickCounter.setGrowthMode(progress);

                            timerViewHolder.binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            timerViewHolder.binding.timer.stop();
                            timerViewHolder.binding.actionButton.setText(context.getString(R.string.start));

                            long duration = (SystemClock.elapsedRealtime() - timerViewHolder.binding.timer.getBase()) / 1000;
                            kickCounter.setGrowthCount((int) duration);

                            timerRunning = false;
                            ((PrenatalFragment) clickListener).handleShortcutClick(item, "kick_timer_stop");
                            timerViewHolder.binding.setExpanded(false);
                        }
                    } else {
                        SnackbarUtils.showSnackbar(context, R.string.start_timer_validation, 0);
                    }
                });
                break;
            }
            default:
                final ImageTextViewHolder imgTextVH = (ImageTextViewHolder) holder;
                imgTextVH.binding.setItem(item);
                imgTextVH.binding.setEnabledFlag(editMode);

                imgTextVH.binding.iconImage.setOnClickListener(view -> {
                    ((PrenatalFragment) clickListener).toggleShortcut(item);
                });
                imgTextVH.itemView.setOnLongClickListener(v -> {
                    dragListener.onStartDrag(holder);
                    return false;
                });

                imgTextVH.itemView.setOnClickListener(view -> {
                    if (!editMode) {
                        ((PrenatalFragment) clickListener).handleShortcutClick(item, "other_shortcuts");
                    }
                });
                break;
        }
    }

    /**
     * List move
     *
     * @param fromPosition source
     * @param toPosition   target
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the entry to its new position, as the move reported below does.
        items.add(toPosition, items.remove(fromPosition));

        // The fragment provides both the plain and the secure preference stores.
        PrenatalFragment fragment = (PrenatalFragment) host;
        // A copy of the reordered list. Stored shortcuts that are missing from it are appended to
        // it.
        List<ItemModel> merged = new ArrayList<>();
        merged.addAll(items);
        // Move a plain stored shortcut list into the secure preferences
        if (!TextUtils.isEmpty(fragment.appPreferences.sharedPreferences.getString("json_roo_shortcuts_list_data", ""))) {
            // The plain entry is removed once it has been copied into the secure entry.
            SecureSharedPreferences.Editor editor = fragment.securePreferences.editor;
            // The plain value is encrypted with the secure store's key and written under the same
            // key name. It is committed before the plain entry is removed.
            String plain = fragment.appPreferences.sharedPreferences.getString("json_roo_shortcuts_list_data", "");
            String encrypted = KeyStoreCrypto.encrypt(fragment.securePreferences.key, plain);
            editor.prefsEditor.putString("json_roo_shortcuts_list_data", encrypted);
            editor.commit();
            fragment.appPreferences.sharedPreferences.edit().remove("json_roo_shortcuts_list_data").apply();
        }
        // The list is read back through the secure store and parsed with Gson.
        String json = fragment.securePreferences.getString("json_roo_shortcuts_list_data", "");
        Gson gson = new Gson();
        // Gson returns null for an empty string, so when nothing is stored no merge or save
        // happens. The move still stands.
        List<ItemModel> savedItems = gson.fromJson(json, new TypeToken<List<ItemModel>>() {}.getType());
        if (savedItems != null) {
            // Append the stored shortcuts that are not in the current list
            for (int i = 0; i < savedItems.size(); i++) {
                boolean missing = true;
                for (int k = 0; k < items.size(); k++) {
                    // Shortcuts match when their shortCutId values compare equal with ==.
                    if (savedItems.get(i).shortCutId == items.get(k).shortCutId) {
                        missing = false;
                    }
                }
                if (missing) {
                    merged.add(savedItems.get(i));
                }
            }
            // The list is saved only when the merge yields exactly five entries. Three shown plus
            // five stored, three of which overlap, gives 3 + 2 = 5 and is saved; any other size
            // saves nothing.
            if (merged.size() == 5) {
                // The fragment receives the visible reordered list, not the merged one that is
                // written to storage.
                fragment.shortcutItems = items;
                String mergedJson = gson.toJson(merged);
                SecureSharedPreferences.Editor editor = fragment.securePreferences.editor;
                String encrypted = KeyStoreCrypto.encrypt(fragment.securePreferences.key, mergedJson);
                editor.prefsEditor.putString("json_roo_shortcuts_list_data", encrypted);
                editor.commit();
            }
        }

        // RecyclerView is told about the move only after the preference work has finished.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        ViewDataBinding binding;
        // The layout and binding class follow the same type codes as onBindViewHolder.
        switch (viewType) {
            case 0: {
                binding = BindingInflater.inflate(parent, R.layout.roo_add_shortcuts, parent, false);
                holder = new AddShortcutViewHolder((ImagePairBinding) binding);
                break;
            }
            case 1: {
                binding = BindingInflater.inflate(parent, R.layout.roo_shortcuts_water_tracker, parent, false);
                ((MediaItemBinding) binding).setMediaState(kickCounter);
                holder = new WaterTrackerViewHolder((MediaItemBinding) binding);
                break;
            }
            case 2: {
                binding = BindingInflater.inflate(parent, R.layout.roo_shortcuts_foot_tracker, parent, false);
                ((TimerCardBinding) binding).setDetail(kickCounter);
                holder = new FootTrackerViewHolder((TimerCardBinding) binding);
                break;
            }
            default: {
                binding = BindingInflater.inflate(parent, R.layout.roo_shortcuts_image_text, parent, false);
                holder = new ImageTextViewHolder((RooShortcutsImageTextBinding) binding);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * View Holders
     */
    public class WaterTrackerViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public MediaItemBinding binding;

        WaterTrackerViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The row turns light grey while it is selected for a drag and back to white when it is
         * released.
         */
        @Override
        public void onItemSelected() {
            binding.rootLayout.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            binding.rootLayout.setBackgroundColor(Color.WHITE);
        }
    }

    public class FootTrackerViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public TimerCardBinding binding;

        FootTrackerViewHolder(TimerCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onItemSelected() {
            // The kick card highlights its container view rather than a root layout.
            binding.container.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            binding.container.setBackgroundColor(Color.WHITE);
        }
    }

    public class AddShortcutViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public ImagePairBinding binding;

        AddShortcutViewHolder(ImagePairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onItemSelected() {
            // The add card highlights its whole item view and clears to transparent, not white.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public class ImageTextViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public RooShortcutsImageTextBinding binding;

        ImageTextViewHolder(RooShortcutsImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onItemSelected() {
            // The image-and-text card uses the same grey-then-white pattern on its container.
            binding.container.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            binding.container.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Handles the clicks on individual rows
     */
    public interface ShortcutClickListener {
    }
}
