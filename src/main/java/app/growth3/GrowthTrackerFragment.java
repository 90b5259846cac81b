/*
 * Shows the selected child's growth timeline: once the host activity is attached and created,
 * onActivityCreated binds the views and view models, and the observers it registers drive the page
 * loads. loadGrowthPage appends each page of entries to a GrowthTimelineAdapter and calls itself
 * with nextToken until no token is left. Tracker image records arrive through observeTrackerImages
 * and are kept in entriesByEpoch, keyed by entry epoch; loadNextBatch then asks for fresh links
 * for the expired ones among the first 100 entries. Listener and observer helpers receive this
 * fragment and a mode number, and the flags allPagesLoaded, isFetching and refreshRequested
 * coordinate link refreshes and reloads. Saving an image checks the storage permission first and
 * can resume in onRequestPermissionsResult using selectedEntry and pendingIndex.
 */
package app.growth3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.norlera.util.ToggleListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Months;

import app.core.AppExecutors;
import app.midenix.ProfileViewModel;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.util.LocaleUtils.CacheOption;
import app.di.SyncMarker;
import app.faq.ContentPrefs;
import app.growth.GrowthData;
import app.growth.GrowthDataRepository;
import app.growth.GrowthEntry;
import app.image.ImageCacheKey;
import app.image.ImageTrackerViewModel;
import app.image.ProgressEpochHolder;
import app.image.TrackerImageHelper;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import app.securestore.PlainPreferences;
import app.storage.ScopedStorageViewModel;
import app.support2.AppContextHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.core.view.inputmethod.MultiCallback;

public class GrowthTrackerFragment extends BaseFragment implements Selectable, SyncMarker {

    public static final int DEFAULT_POSITION = 0;

    public TextView babyNameText;

    public IntValueListener toolbarController;
    public LinearLayout emptyLayout;

    public ImageView babyContentView, expandedImage;

    public CircleImageView profileImage;

    public Spinner babySwitchSpinner;

    public RecyclerView dashboardRecycler;

    public View timelineView, rootView;

    public GrowthTimelineAdapter growthAdapter;

    public FrameLayout recyclerContainer, containerLayout;

    public RelativeLayout imageContainer;

    public ToggleListener loadingController;

    public ProgressEpochHolder progressEpochProvider;

    public FragmentHost fragmentNavigator;

    public ImageView shareImage, downloadImage;

    public GrowthViewModel growthViewModel;

    public ImageTrackerViewModel trackerImageViewModel;

    public List<MideNix> babyProfiles;

    public TextView percentileInfoText;

    public LinearLayout percentileInfoLayout;

    public final String logTag = GrowthTrackerFragment.class.getName();

    /**
     * Index into babyProfiles of the shown child; it supplies the name and birth date for editing,
     * saving and deleting images, so it must be in range whenever babyProfiles is non-empty.
     */
    public int selectedBabyIndex;

    /**
     * Read from preferences in onActivityCreated and used as the key for page requests, tracker
     * images, the profile image and the matching profile in babyProfiles.
     */
    public UUID selectedProfileId;

    /**
     * Image whose url and tagType are saved by saveImageWithPermission and by the permission
     * callback; it must be set before either runs.
     */
    public ImageCacheKey selectedEntry;

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Last page received; its nextToken decides whether loadGrowthPage requests another page.
     */
    public GrowthData growthPage = new GrowthData();


    /**
     * Maps an entry epoch to its cached image links and is rebuilt whenever a non-empty image list
     * arrives. The adapter's thumbnails field is given this same map instance, not a copy.
     */
    public Map<Integer, ImageCacheKey> entriesByEpoch = new HashMap<>();


    /**
     * Reset for each new view in onCreateView and set once the last page of a load chain arrives.
     */
    public boolean hasLoadedOnce = false;

    @Inject
    public ImageTrackerRepository imageTrackerRepository;

    public SwipeRefreshLayout swipeRefreshLayout;

    public long lastRefreshTime = 0;

    public boolean pendingRefresh = false;

    public ScopedStorageViewModel profileTrackerViewModel;

    @Inject
    public MediaStorage mediaStorage;

    /**
     * List index kept for saving after the permission result, since onRequestPermissionsResult
     * cannot receive the newListIndex argument.
     */
    public int pendingIndex;

    /**
     * Entry that opens in the edit screen once a crop succeeds; onResume clears it, and on return
     * from the crop activity onResume runs after onActivityResult has used it.
     */
    public GrowthEntry pendingCropEntry;

    @Inject
    public AppPreferences userSessionPrefs;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * While false, every page and every image update calls loadNextBatch. loadNextBatch sets it as
     * soon as it starts a refresh, and an empty page also sets it.
     */
    public boolean allPagesLoaded = false;

    /**
     * Cleared when a page chain ends, when a null page arrives and on error.
     */
    public boolean isFetching = false;

    /**
     * When set, the end of the current page chain clears it and registers observeLoadState again.
     */
    public boolean refreshRequested = false;

    @Inject
    public AppExecutors mediaRepository;

    public int pageSize = 100;

    public int loadMoreOffset = 50;
    @Inject
    public PlainPreferences appRatingPrefs;
    @Inject
    public ContentPrefs appPreferences;
    public TrackerImageHelper shareHelper;
    /**
     * Non-empty paths returned by downloadIfMissing are collected here, and the set goes back into
     * every later downloadIfMissing call.
     */
    public Set<String> savedFilePaths = new HashSet<>();
    public List<Media> mediaList = new ArrayList<>();

    public ImageView patternView;

    public LinearLayout expandedImageLayout;

    /**
     * Requests fresh links only for the first min(size, 100) entries: 37 items check subList(0,
     * 37), 250 items check subList(0, 100). The flag is set before the request so that callers
     * guarded by !allPagesLoaded don't start it again. With null or empty items nothing happens
     * and the flag stays as it was.
     */
    public static void loadNextBatch(GrowthTrackerFragment fragment) {
        if (fragment.growthAdapter.items != null && fragment.growthAdapter.items.size() > 0) {
            fragment.allPagesLoaded = true;
            int limitCount = 0;

            if (fragment.growthAdapter.items.size() < 100) {
                limitCount = fragment.growthAdapter.items.size();
            } else {
                limitCount = 100;
            }

            fragment.loadFeedingData(fragment.getStaleImageIds(fragment.growthAdapter.items.subList(0, limitCount)));
        }
    }

    /**
     * Used when the adapter has no items after a page or an error. The percentile views are hidden
     * as well, so the empty layout is the only visible content.
     */
    public static void showEmptyState(GrowthTrackerFragment fragment) {
        fragment.dashboardRecycler.setVisibility(View.GONE);
        fragment.timelineView.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.percentileInfoLayout.setVisibility(View.GONE);
        fragment.percentileInfoText.setVisibility(View.GONE);
    }

    /**
     * Collapses the expanded image back to its thumbnail when it is shown.
     */
    @Override
    public boolean isSelectable() {
        if (imageContainer.getVisibility() == View.VISIBLE) {
            shareHelper.animateToThumbnail(rootView, expandedImageLayout, containerLayout, imageContainer);
            return true;
        }
        return false;
    }

    /**
     * Turns loadingController off, the reverse of the onToggled(true) made in onResume, then
     * pushes a GrowthAddEditFragment built from the entry, the selected child's name and birth
     * date, and the cropped image path.
     */
    public final void openEditScreen(final GrowthEntry entry, final String croppedPath) {

        loadingController.onToggled(false);

        String babyName = babyProfiles.get(selectedBabyIndex).getName();
        String dateOfBirth = babyProfiles.get(selectedBabyIndex).getDateOfBirth();

        ImageCacheKey cacheKey = null;
        // A missing epoch leaves cacheKey null, so the edit screen opens without a stored image.
        if (entriesByEpoch.containsKey(entry.epoch)) {
            cacheKey = entriesByEpoch.get(entry.epoch);
        }
        final GrowthAddEditFragment addColicFragment = (GrowthAddEditFragment) GrowthAddEditFragment.newInstance(entry, babyName, dateOfBirth, true, cacheKey, croppedPath);

        fragmentNavigator.showFragment(addColicFragment, true, "");
    }

    /**
     * Observes with the view lifecycle, so updates stop when the view is destroyed and start again
     * with the next view.
     */
    public final void observeTrackerImages() {

        //Listen to the image update here by populating metadata
        trackerImageViewModel.getAllTrackerImages(selectedProfileId.toString(), "hubble_baby_growth_tracker").observe(getViewLifecycleOwner(), new Observer<List<ImageTrackerData>>() {
            @Override
            public void onChanged(@Nullable List<ImageTrackerData> data) {
                // A null or empty list is ignored, which keeps the previous map and highlighted
                // epochs instead of wiping them.
                if (null != data && data.size() > 0) {
                    entriesByEpoch.clear();
                    List<Integer> progressEpochList = progressEpochProvider.getProgressEpoch();
                    for (ImageTrackerData row : data) {
                        // The boxed Integer makes remove work by value. remove(int) would remove
                        // by position, so an epoch that arrives with an image record would drop
                        // some other element from the in-progress list.
                        progressEpochList.remove(Integer.valueOf(row.getImage_epoch_id()));
                        // tracker_type and link_updated_at must be numeric strings; otherwise
                        // parseInt or parseLong throws NumberFormatException inside onChanged.
                        entriesByEpoch.put(Integer.valueOf(row.getImage_epoch_id()), new ImageCacheKey(row.getThumbnail_link(), row.getFile_link(), row.getImage_id(), Integer.parseInt(row.getTracker_type()), Long.parseLong(row.getLink_updated_at())));
                    }
                    // The trimmed list is stored back in the host and then read again, so the
                    // adapter highlights only epochs that still have no image record.
                    progressEpochProvider.setProgressEpochList(progressEpochList);
                    growthAdapter.highlightedIds = progressEpochProvider.getProgressEpoch();
                    growthAdapter.thumbnails = entriesByEpoch;
                    if (growthAdapter.items != null) {
                        growthAdapter.notifyDataSetChanged();
                    }
                    // Image links can expire, so a new image list also triggers the batch link
                    // refresh until it has run once.
                    if(!allPagesLoaded) {
                        loadNextBatch(GrowthTrackerFragment.this);
                    }
                }

            }
        });
    }

    /**
     * Requests up to 100 entries for babyId. A null token means the first page, and each later
     * page passes the previous page's nextToken. If the view model gives no observable, nothing
     * else happens, not even the rating counter reset.
     */
    public final void loadGrowthPage(String babyId, CacheOption cacheOption, final String token) {

        final Observable<GrowthData> dataObservable = growthViewModel.getGrowth(babyId, false, 100, token, cacheOption);

        if (dataObservable == null) {
            return;
        }

        // The rating counter is zeroed for the duration of the chain and set to the final item
        // count only when the last page arrives.
        PlainPreferences prefs = appRatingPrefs;
        prefs.editor.putInt("app_rating_tracker_count", 0);
        prefs.editor.apply();

        dataObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<GrowthData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each page's subscription is tracked, so onDestroy can dispose of every
                        // page still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GrowthData data) {
                        swipeRefreshLayout.setRefreshing(false);
                        //update growthData
                        if (null != data) {
                            timelineView.setVisibility(View.VISIBLE);
                            growthPage = data;
                            emptyLayout.setVisibility(View.GONE);
                            timelineView.setVisibility(View.VISIBLE);
                            dashboardRecycler.setVisibility(View.VISIBLE);



                            // Profile ids are compared as strings, ignoring case. For the match,
                            // the percentile views show only up to 24 months: 1 year 11 months
                            // gives 23 and they are shown, 2 years 1 month gives 25 and they are
                            // hidden, and an unknown age hides them.
                            for (MideNix b : babyProfiles) {
                                if (b.getMideNixId().toString().equalsIgnoreCase(selectedProfileId.toString())) {
                                    ChildAge childAge = NorleRaUtils.calculateAgeFromBirthDate(b.getDateOfBirth());
                                    int ageinMonths=0;
                                    if(childAge!=null){
                                        ageinMonths = (childAge.years*12)+childAge.months;
                                        // Percentile info is shown up to 2 years.
                                        if(ageinMonths>24){
                                            percentileInfoLayout.setVisibility(View.GONE);
                                            percentileInfoText.setVisibility(View.GONE);
                                        } else {
                                            percentileInfoLayout.setVisibility(View.VISIBLE);
                                            percentileInfoText.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        percentileInfoLayout.setVisibility(View.GONE);
                                        percentileInfoText.setVisibility(View.GONE);
                                    }
                                    growthAdapter.birthDate = b.getDateOfBirth();
                                    // If the age can't be calculated, ageLimitMonths keeps
                                    // whatever value it had before.
                                    ChildAge adapterAge = NorleRaUtils.calculateAgeFromBirthDate(growthAdapter.birthDate);
                                    if (adapterAge != null) {
                                        growthAdapter.ageLimitMonths = (adapterAge.years * 12) + adapterAge.months;
                                    }
                                    // Only the gender value "male", in any case, sets
                                    // altStandards; every other value clears it.
                                    growthAdapter.altStandards = b.getGender().equalsIgnoreCase("male");

                                }
                            }

                            // The first page of a chain clears the adapter, so a refresh replaces
                            // the timeline instead of appending to it.
                            if (token == null) {
                                growthAdapter.clear();
                            }

                            List<GrowthEntry> newEntries = growthPage.entries;
                            String profileId = selectedProfileId.toString();
                            int insertStart;
                            // With no list yet, the adapter takes the page's own list object, and
                            // later pages are added into that same list.
                            if (growthAdapter.items == null) {
                                growthAdapter.items = newEntries;
                                insertStart = 0;
                            } else {
                                insertStart = growthAdapter.items.size();
                                growthAdapter.items.addAll(newEntries);
                            }
                            // Stores the newest entry's time in milliseconds under a key made with
                            // the profile id. The 1000L keeps the multiplication in long: epoch
                            // 1500 becomes 1500000, and large int epochs cannot overflow.
                            if (growthAdapter.items.size() > 0) {
                                // remember the latest entry time in milliseconds
                                SDKSharedPreferenceHelper.getInstance()
                                        .putLong("growth_last_data" + profileId, growthAdapter.items.get(0).epoch * 1000L);
                            }
                            // Only the appended range is announced. With 40 existing items and 100
                            // new ones this is (40, 100); after the first page's clear the range
                            // starts wherever the cleared list now ends.
                            growthAdapter.notifyItemRangeInserted(insertStart, growthAdapter.items.size() - insertStart);

                            // continue with the next page
                            if (growthPage.nextToken != null) {
                                loadGrowthPage(selectedProfileId.toString(), cacheOption, growthPage.nextToken);
                            } else {
                                // Reached only on the last page, so the stored count is the full
                                // timeline size.
                                PlainPreferences prefs = appRatingPrefs;
                                prefs.editor.putInt("app_rating_tracker_count", growthAdapter.getItemCount());
                                prefs.editor.apply();

                                Log.d(logTag, " Total growth entries " + growthAdapter.getItemCount());

                                if (!hasLoadedOnce) {
                                    hasLoadedOnce = true;
                                }

                                isFetching = false;
                                // A refresh requested during loading is served only after the
                                // whole chain has finished, which keeps two chains from appending
                                // into the same list.
                                if (refreshRequested) {
                                    refreshRequested = false;
                                    observeLoadState();
                                }
                            }

                            if (!allPagesLoaded) {
                                loadNextBatch(GrowthTrackerFragment.this);
                            }

                            // An empty page also stops further batch refreshes, even though no
                            // links were checked.
                            if (growthPage.entries.size() == 0) {
                                allPagesLoaded = true;
                            }

                        } else {
                            // A null page ends the chain the same way the last page does, except
                            // that hasLoadedOnce and the rating count are left unchanged.
                            isFetching = false;
                            if (refreshRequested) {
                                refreshRequested = false;
                                observeLoadState();
                            }
                        }
                        // Checked after both branches, so a first page with no entries, or a null
                        // page on an empty adapter, shows the empty state.
                        if (growthAdapter.getItemCount() == 0) {
                            showEmptyState(GrowthTrackerFragment.this);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        isFetching = false;
                        if (growthAdapter.getItemCount() == 0) {
                            showEmptyState(GrowthTrackerFragment.this);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Falls back to the bundled growth drawable when no saved profile bitmap exists for the
     * selected id.
     */
    public final void loadBabyImage() {
        final Bitmap bitmap = NorleRaUtils.loadProfileImage(selectedProfileId.toString());

        if (bitmap != null) {
            profileImage.setImageBitmap(bitmap);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }

    }

    /**
     * Each call passes a new GrowthTrackerObserver (mode 1) to the repository's syncLive LiveData.
     * It is bound to the view lifecycle and removed with the view.
     */
    public final void observeLoadState() {
        GrowthDataRepository health = (GrowthDataRepository) growthViewModel.repository;
        health.syncLive.observe(getViewLifecycleOwner(), new GrowthTrackerObserver(this, 1));
    }

    /**
     * Saves the selected image, asking for the storage permission first where it is missing.
     */
    public final void saveImageWithPermission(final int newListIndex) {
        //check version and permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //download image
            String savedFilePath = shareHelper.downloadIfMissing(babyProfiles.get(selectedBabyIndex).getName(), getContext(),
                    fragmentNavigator.getCoordinatorLayout(), selectedProfileId.toString(), selectedEntry.tagType, 2, selectedEntry.url,
                    newListIndex, mediaStorage, profileTrackerViewModel, savedFilePaths, mediaList);

            // Below API 23 storage permission is granted at install, so the image is downloaded
            // straight away; only a non-empty returned path is recorded.
            if (!savedFilePath.isEmpty()) {
                savedFilePaths.add(savedFilePath);
            }

        } else if (PermissionUtils.hasStoragePermission(getContext())) {
            //download image
            String savedFilePath = shareHelper.downloadIfMissing(babyProfiles.get(selectedBabyIndex).getName(), getContext(),
                    fragmentNavigator.getCoordinatorLayout(), selectedProfileId.toString(), selectedEntry.tagType, 2, selectedEntry.url,
                    newListIndex, mediaStorage, profileTrackerViewModel, savedFilePaths, mediaList);

            // Same download as the branch above, reached when the runtime permission is already
            // held.
            if (!savedFilePath.isEmpty()) {
                savedFilePaths.add(savedFilePath);
            }
        } else if (!PermissionUtils.hasStoragePermission(getContext())) {
            // Both dialogs use the same text and differ only in their listener:
            // StoragePermissionRequestListener when a rationale should be shown,
            // StoragePermissionRetryListener otherwise. The permission result later saves using
            // pendingIndex, not newListIndex.
            if (shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0])) {
                //show rationale dialog;
                DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new StoragePermissionRequestListener(this));
            } else {
                //first attempt, or user deselected dont ask again
                DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new StoragePermissionRetryListener(this));
            }
        }
    }

    /**
     * Returns the image ids of entries whose cached link was updated linkExpiryMillis or more
     * before now; entries with no cached key are skipped. The timestamp comes from link_updated_at
     * and is compared in milliseconds, and an empty result makes loadFeedingData do nothing.
     */
    public final List<UUID> getStaleImageIds(List<GrowthEntry> items) {
        List<UUID> imageIds = new ArrayList<>();
        ImageCacheKey cacheKey;
        for (GrowthEntry data : items) {
            cacheKey = entriesByEpoch.get(data.epoch);
            if (cacheKey != null && (System.currentTimeMillis() - cacheKey.timestamp) >= TrackerImageHelper.linkExpiryMillis) {
                imageIds.add(cacheKey.uuid);
            }
        }
        return imageIds;
    }

    /**
     * The card and the bottom margin change together, so the list doesn't sit under the tips card.
     * A scale animation plays only while attached to an activity.
     */
    public void setTipsVisible(boolean visible){
        if(visible) {
            babyContentView.setVisibility(View.VISIBLE);
            if(getActivity() != null)
                babyContentView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up));
            setBottomMargin(0);
        }else {
            babyContentView.setVisibility(View.GONE);
            if(getActivity() != null)
                babyContentView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down));
            setBottomMargin(40);
        }
    }

    /**
     * The stored birth date uses day-month-year with dashes and is reformatted to ISO
     * year-month-day, which DateTime.parse accepts. Only whole months count, so exactly 24 months
     * keeps the pattern visible and 25 hides it. A date that won't parse only logs the
     * ParseException and leaves the visibility unchanged.
     */
    public final void updateViewPatternVisibility() {
        try {
            String dateOfBirth = babyProfiles.get(selectedBabyIndex).getDateOfBirth();
            DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String parsedDOB = targetFormat.format(originalFormat.parse(dateOfBirth));
            DateTime dobJoda = DateTime.parse(parsedDOB);
            DateTime nowTime = DateTime.now();

            int months = Months.monthsBetween(dobJoda, nowTime).getMonths();

            if (patternView != null) {
                if (months > 24) {
                    patternView.setVisibility(View.GONE);
                } else {
                    patternView.setVisibility(View.VISIBLE);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts a nonzero dp value to pixels; zero needs no conversion. The cast requires
     * recyclerContainer to sit in a FrameLayout, and the left, top and right margins are reset to
     * 0.
     */
    public final void setBottomMargin(int bottomMarginDp){

        if(getActivity() ==null) return;

        if(bottomMarginDp != 0)
            bottomMarginDp = NorleRaUtils.dpToPx(bottomMarginDp, getActivity());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerContainer.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, bottomMarginDp);
        recyclerContainer.setLayoutParams(layoutParams);
    }

    /**
     * Requests new links for the given image ids of the growth tracker type. The result goes to a
     * GrowthTrackerObserver (mode 2) bound to the fragment's lifecycle, not the view's.
     */
    public final void loadFeedingData(List<UUID> imageIds) {
        if (imageIds.size() > 0) {
            trackerImageViewModel.updateImageLinks(mUserProperty.authToken, "hubble_baby_growth_tracker", imageIds.toArray(new UUID[imageIds.size()])).observe(this, new GrowthTrackerObserver(this, 2));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {

            // View models come from the activity, so they are shared with other fragments of the
            // same activity and outlive this view.
            ProfileViewModel profileViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ProfileViewModel.class);
            growthViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(GrowthViewModel.class);
            trackerImageViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ImageTrackerViewModel.class);
            // The stored value must be a UUID string; the fallback text is not one, so
            // UUID.fromString throws if the key is missing.
            selectedProfileId = UUID.fromString(userSessionPrefs.preferences.getString("selected_profile", "selected_profile"));
            profileTrackerViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ScopedStorageViewModel.class);
            //Invalidate the options menu, so the new options will be created.
            getActivity().invalidateOptionsMenu();
        }

        // Throws if onCreateView returned no view, so every lookup below can assume a view exists.
        View view = requireView();

        if (getActivity() != null) {
            TextView growthTracker = getActivity().findViewById(R.id.growth_toolbar_title);
            if (growthTracker != null) {
                growthTracker.setText(getResources().getString(R.string.growth_tracker_msg));
            }
        }

        babyContentView = view.findViewById(R.id.baby_content);
        recyclerContainer = view.findViewById(R.id.recycler_view_parent);
        containerLayout = view.findViewById(R.id.container);
        imageContainer = view.findViewById(R.id.image_container);
        expandedImage = view.findViewById(R.id.expanded_image);
        expandedImageLayout = view.findViewById(R.id.expanded_image_ll);
        shareImage = view.findViewById(R.id.share_tracker_image);
        downloadImage = view.findViewById(R.id.download_tracker_image);

        // Share, download, the tips card and the pattern view all use GrowthClickListener and
        // differ only by the mode number passed with the fragment.
        shareImage.setOnClickListener(new GrowthClickListener(this, 0));

        downloadImage.setOnClickListener(new GrowthClickListener(this, 1));

        babyContentView.setOnClickListener(new GrowthClickListener(this, 2));

        // The tips card shows only when SHOW_GROWTH_TIPS is stored as 0; a missing key (-1) or any
        // other value hides it and keeps the 40dp margin.
        if(appPreferences.preferences.getInt("SHOW_GROWTH_TIPS",-1) == 0) {
            babyContentView.setVisibility(View.VISIBLE);
            setBottomMargin(0);
        }else {
            babyContentView.setVisibility(View.GONE);
            setBottomMargin(40);
        }

        profileImage = view.findViewById(R.id.tracking_profile);
        babySwitchSpinner = view.findViewById(R.id.baby_switch_spinner);
        ImageView plusButton = view.findViewById(R.id.tracking_add);
        babyNameText = view.findViewById(R.id.baby_name);
        timelineView = view.findViewById(R.id.tracker_timeline_view);
        dashboardRecycler = view.findViewById(R.id.tracker_dashboard_recyclerview);
        swipeRefreshLayout = view.findViewById(R.id.tracker_swipeview);
        emptyLayout = view.findViewById(R.id.tracker_empty_ll);
        TextView textTwo = view.findViewById(R.id.tracker_text_two);
        percentileInfoLayout = view.findViewById(R.id.percentileinfo_ll);
        percentileInfoText = view.findViewById(R.id.percentile_info_text);
        emptyLayout.setVisibility(View.GONE);
        textTwo.setText(AppContextHolder.context.getString(R.string.tracker_text_two_growth));

        plusButton.setOnClickListener(new GrowthAddClickListener(this));



        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        dashboardRecycler.setLayoutManager(llm);
        // The adapter starts with the host's in-progress epochs, which observeTrackerImages later
        // trims.
        List<Integer> progressEpochList = progressEpochProvider.getProgressEpoch();
        growthAdapter = new GrowthTimelineAdapter(getActivity(), new ImagePickerHandler(GrowthTrackerFragment.this), progressEpochList);

        dashboardRecycler.setAdapter(growthAdapter);
        // Kept invisible until the first non-null page makes the timeline visible.
        timelineView.setVisibility(View.INVISIBLE);
        growthAdapter.notifyDataSetChanged();

        loadBabyImage();



        patternView = view.findViewById(R.id.tracker_view_pattern);
        patternView.setVisibility(View.INVISIBLE);
        patternView.setVisibility(View.VISIBLE);
        patternView.setOnClickListener(new GrowthClickListener(this, 3));

        dashboardRecycler.addOnScrollListener(new ListScrollListener(this, llm));

        swipeRefreshLayout.setColorSchemeResources(R.color.app_refreshview_color_1,
                R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3,
                R.color.app_refreshview_color_4);
        // Pull-to-refresh is handled by MultiCallback, which receives this fragment.
        swipeRefreshLayout.setOnRefreshListener(new MultiCallback(this));

        // Unlike the view models above, this one is scoped to the fragment. The profile list
        // drives GrowthTrackerObserver (mode 0).
        HubbleProfileViewModel hubbleProfileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        hubbleProfileViewModel.getAllProfiles(mUserProperty.userId, false).observe(getViewLifecycleOwner(), new GrowthTrackerObserver(this, 0));

        // Starts watching the repository's sync state right away, before any profile has been
        // delivered.
        observeLoadState();

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // 203: crop image request
        if (requestCode == 203) {
            //once cropping is complete, we launch an edit screen based on the cropped image
            final CropImageView.CropResult cropResult = CropImage.getActivityResult(result);
            // The crop result is read before the result code is checked, but it is used only when
            // the crop succeeded, together with pendingCropEntry.
            if (resultCode == Activity.RESULT_OK) {
                openEditScreen(pendingCropEntry, cropResult.uri.toString());
            }
        }
    }

    /**
     * The host activity must implement all four callback interfaces; otherwise attaching throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        fragmentNavigator = (FragmentHost) context;
        toolbarController = (IntValueListener) context;
        loadingController = (ToggleListener) context;
        progressEpochProvider = (ProgressEpochHolder) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so it outlives view recreation and also serves
        // onDestroyView.
        shareHelper = new TrackerImageHelper();
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.growth_tracker_dashboard, container, false);
        // A new view starts with the loaded-once state cleared, even when the fragment instance is
        // reused.
        hasLoadedOnce = false;
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose, the composite also disposes any subscription added later at once, so
        // pages still arriving don't update the UI.
        disposables.dispose();
        growthAdapter.clear();
        growthAdapter = null;
        dashboardRecycler = null;
        // Leaves the host with an empty in-progress epoch list, so the next instance starts
        // without highlights.
        progressEpochProvider.setProgressEpochList(new ArrayList<>());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != babyProfiles && babyProfiles.size() > 0) {
            // Deletes the images saved for the selected child's name; skipped when no profiles
            // arrived, since selectedBabyIndex has nothing to point at then.
            shareHelper.deleteImages(mediaStorage, babyProfiles.get(selectedBabyIndex).getName());
        }
    }

    /**
     * Callback after user has responded to the storage permission request.
     * If it was granted, the selected image is saved. If it was denied with "don't ask again",
     * a dialog pointing to the settings is shown.
     *
     * @param requestCode  The code within the call for the request.
     * @param permissions  The list of permissions to request.
     * @param grantResults The result of the dialog call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // An empty grantResults array, which a cancelled request can produce, is ignored.
        if (requestCode == 4144 && grantResults.length > 0) {

            // Saves with pendingIndex, because the index given to saveImageWithPermission isn't
            // available in this callback.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //download image
                String savedFilePath = shareHelper.downloadIfMissing(babyProfiles.get(selectedBabyIndex).getName(), getContext(),
                        fragmentNavigator.getCoordinatorLayout(), selectedProfileId.toString(), selectedEntry.tagType, 2, selectedEntry.url,
                        pendingIndex, mediaStorage, profileTrackerViewModel, savedFilePaths, mediaList);

                if (!savedFilePath.isEmpty()) {
                    savedFilePaths.add(savedFilePath);
                }

            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0]) && fragmentNavigator.getCoordinatorLayout() != null) {
                //user selected don't ask again; point them to the settings
                DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the dialog before sending the user to the app's system
                                // settings page.
                                DialogHelper.dismissCurrentDialog();
                                DialogHelper.openAppSettings(getActivity());
                            }
                        });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Passes View.GONE to the toolbar controller when one is attached; openEditScreen later
        // switches loadingController back off.
        if (toolbarController != null) toolbarController.onValueSelected(View.GONE);
        loadingController.onToggled(true);

        hubbleAnalyticsManager.setScreen(getActivity(),"Growth Dashboard");
        // Any crop entry left from an earlier screen is dropped, so a later crop result can't open
        // a stale entry.
        pendingCropEntry = null;
        // Reloads the saved images for the selected child whenever profiles are already known, for
        // example on return from another screen.
        if (null != babyProfiles && babyProfiles.size() != 0) {
            profileTrackerViewModel.loadImages(babyProfiles.get(selectedBabyIndex).getName());
        }
    }
}
