package androidx.core.view.inputmethod;

import ag.f_2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.app.JobIntentService;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.accounts.AccountSettingsViewModel3;
import app.accounts.TrustedDevicesViewModel;
import app.config.KeyboardVisibilityListener;
import app.norlera.sleep.SleepDataManager;
import app.feeding3.FeedingTrackerFragment;
import app.growth3.GrowthTrackerFragment;
import app.prenatal.IntPair;
import app.securestore.WrappedSharedPreferences;
import app.support2.EmptyLiveData;
import prenatal.tracker.BumpDetailAdapter;
import prenatal.tracker.BumpTrackerAdapter;
import profile.MideNixMapper;
import ui.cast.CastFragment;

import com.facebook.login.LoginClient;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.material.navigation.NavigationBarView;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.SecurityActivity;
import com.jalbebex.android.app.ui.account.ForgotPasswordViewModel;
import com.jalbebex.android.app.ui.account.LoginViewModel;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.android.app.ui.account.SocialLoginViewModel;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;
import com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;
import com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoGeneratorJobIntentService;
import com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.entity.MideNixNameIdData;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;
import com.jalbebex.sdk.model.vo.request.account.AccountSettings;
import com.jalbebex.sdk.model.vo.request.account.ForgotPassword;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.request.account.Register;
import com.jalbebex.sdk.model.vo.request.account.SocialLogin;
import com.jalbebex.sdk.model.vo.request.account.TrustedDevicesDeleteReq;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import o2.h_2;

import org.json.JSONArray;
import org.json.JSONObject;



import app.util.LocaleUtils;

import v2.t_2;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * One object serves many callback interfaces. The constructor used fixes `kind` and the type of
 * `target`, and each callback casts `target` to the type its kind implies. A callback must only be
 * invoked on an instance built for it, or the cast throws ClassCastException.
 */
public final class MultiCallback implements
        InputConnectionCompat.OnCommitContentListener,
        FragmentResultListener,
        NavigationBarView.OnItemSelectedListener,
        h_2.a_2,
        LoginClient.d_2,
        t_2.a_2,
        m7.b_2,
        Function,
        SwipeRefreshLayout.OnRefreshListener,
        f_2,
        KeyboardVisibilityListener.Callback {

    /**
     * Fixed per constructor, from 0 to 29. Values must stay distinct because the switches below
     * dispatch on them, and any kind a switch does not list goes to that switch's default branch.
     */
    public final int kind;
    /**
     * Held as a strong reference for as long as this callback is registered.
     */
    public final Object target;

    /**
     * Pairs with onCommitContent, which casts without checking `kind`.
     */
    public MultiCallback(View target) {
        this.kind = 0;
        this.target = target;
    }

    public MultiCallback(Function2 target) {
        this.kind = 1;
        this.target = target;
    }

    public MultiCallback(NavController target) {
        this.kind = 2;
        this.target = target;
    }

    public MultiCallback(List target) {
        this.kind = 3;
        this.target = target;
    }

    public MultiCallback(com.facebook.login.l_2 target) {
        this.kind = 4;
        this.target = target;
    }

    public MultiCallback(ProfilePictureView target) {
        this.kind = 5;
        this.target = target;
    }

    public MultiCallback(FlavourBaseActivity target) {
        this.kind = 6;
        this.target = target;
    }

    public MultiCallback(CastFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public MultiCallback(SecurityActivity target) {
        this.kind = 8;
        this.target = target;
    }

    public MultiCallback(SocialLoginViewModel target) {
        this.kind = 9;
        this.target = target;
    }

    public MultiCallback(ForgotPasswordViewModel target) {
        this.kind = 10;
        this.target = target;
    }

    public MultiCallback(LoginViewModel target) {
        this.kind = 11;
        this.target = target;
    }

    public MultiCallback(SignUpViewModel target) {
        this.kind = 12;
        this.target = target;
    }

    public MultiCallback(FeedingTrackerFragment target) {
        this.kind = 13;
        this.target = target;
    }

    public MultiCallback(GrowthTrackerFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public MultiCallback(SleepDataManager target) {
        this.kind = 15;
        this.target = target;
    }

    public MultiCallback(FeedingAppWidgetProviderX2 target) {
        this.kind = 16;
        this.target = target;
    }

    public MultiCallback(FeedingAppWidgetProviderX4 target) {
        this.kind = 17;
        this.target = target;
    }

    public MultiCallback(FeedingWidgetReceiver target) {
        this.kind = 18;
        this.target = target;
    }

    public MultiCallback(SleepAppWidgetProviderX4 target) {
        this.kind = 19;
        this.target = target;
    }

    public MultiCallback(AccountSettingsFragment target) {
        this.kind = 20;
        this.target = target;
    }

    public MultiCallback(AccountSettingsViewModel3 target) {
        this.kind = 21;
        this.target = target;
    }

    public MultiCallback(DevicesFragment target) {
        this.kind = 22;
        this.target = target;
    }

    /**
     * Kind 23 reaches the default branch of apply.
     */
    public MultiCallback(TrustedDevicesViewModel target) {
        this.kind = 23;
        this.target = target;
    }

    /**
     * Kind 24 reaches the default branch of onRefresh.
     */
    public MultiCallback(PrenatalFragment target) {
        this.kind = 24;
        this.target = target;
    }

    public MultiCallback(PrenatalTrendsFragment target) {
        this.kind = 25;
        this.target = target;
    }

    public MultiCallback(RooSettingsFragment target) {
        this.kind = 26;
        this.target = target;
    }

    public MultiCallback(BumpTrackerFragment target) {
        this.kind = 27;
        this.target = target;
    }

    public MultiCallback(MotherProfileCreationFragment target) {
        this.kind = 28;
        this.target = target;
    }

    /**
     * Kind 29 reaches the default branch of accept, which posts tracker images to this LiveData.
     */
    public MultiCallback(MutableLiveData target) {
        this.kind = 29;
        this.target = target;
    }

    @Override
    public boolean onCommitContent(
            InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return InputConnectionCompat.a((View) target, inputContentInfo, flags, opts);
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        FragmentKt.a((Function2) target, requestKey, result);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.c((NavController) target, item);
    }

    /**
     * Builds a p2.b_2 from the file and registers one rule per list element. Failure at any stage
     * (short file, bad JSON, a tensor past the end, a key mapped to null, a constructor exception)
     * leaves the list untouched and raises nothing.
     */
    @Override
    public void a(File file) {
        List slaves = (List) target;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        // Throws NullPointerException before the file is opened if this static field is null.
        Objects.requireNonNull(p2.b_2.m);
        Intrinsics.checkNotNullParameter(file, "file");

        // Weights file: a little-endian header length, a JSON header of tensor shapes, then the float data.
        HashMap<String, p2.a_2> weights = null;
        // The whole parse is skipped when this check returns true; any Throwable escaping it is
        // handed to a3.a_2.a with the same class.
        if (!a3.a_2.b(p2.e_2.class)) {
            try {
                try {
                    InputStream inputStream = new FileInputStream(file);
                    // available() on a FileInputStream gives the remaining byte count, so the
                    // whole file is read into memory at once; a shorter read throws and is
                    // swallowed below.
                    int length = inputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(inputStream);
                    byte[] bytes = new byte[length];
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    // The first 4 bytes hold the header length; a file under 4 bytes yields no
                    // weights.
                    if (length >= 4) {
                        ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                        headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = headerBuffer.getInt();
                        // Start of the tensor data. For example, a header length of 20 puts the
                        // JSON at bytes 4..23 and the first tensor at byte 24.
                        int offset = headerLength + 4;
                        if (length >= offset) {
                            JSONObject header = new JSONObject(new String(bytes, 4, headerLength, zh.c_2.b));
                            JSONArray names = header.names();
                            int count = names.length();
                            String[] keys = new String[count];
                            for (int index = 0; index < count; index++) {
                                keys[index] = names.getString(index);
                            }
                            // Tensors are read in sorted key order, so their data blocks must
                            // appear in the file in that same order; each key advances `offset`
                            // past its own block.
                            if (count > 1) {
                                Arrays.sort(keys);
                            }
                            HashMap<String, p2.a_2> parsed = new HashMap<>();
                            boolean complete = true;
                            for (String key : keys) {
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = header.getJSONArray(key);
                                int dimensions = shapeArray.length();
                                int[] shape = new int[dimensions];
                                // Element count is the product of the dimensions. Shape [3, 4]
                                // gives 12 floats and 48 bytes; an empty shape counts as 1
                                // element; any zero dimension gives 0 bytes.
                                int size = 1;
                                for (int index = 0; index < dimensions; index++) {
                                    shape[index] = shapeArray.getInt(index);
                                    size *= shape[index];
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // One tensor running past the end discards every tensor parsed so
                                // far, not only the failing one.
                                if (end > length) {
                                    complete = false;
                                    break;
                                }
                                ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                p2.a_2 tensor = new p2.a_2(shape);
                                // Copies `size` little-endian floats into the tensor's array `c`.
                                // Bytes after the last tensor are ignored.
                                dataBuffer.asFloatBuffer().get(tensor.c, 0, size);
                                parsed.put(key, tensor);
                                offset = end;
                            }
                            // `weights` stays null unless every key's data fit in the file.
                            if (complete) {
                                weights = parsed;
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // an unreadable weights file yields no model
                }
            } catch (Throwable t) {
                a3.a_2.a(t, p2.e_2.class);
            }
        }

        // Rename weight keys through the model's key mapping.
        HashMap<String, p2.a_2> renamedWeights = null;
        // Keys absent from the mapping keep their name. A key mapped to null aborts the whole
        // rename, so no model is built. If two keys map to the same name, whichever HashMap
        // iteration visits later overwrites the other.
        if (weights != null) {
            HashMap<String, p2.a_2> mapped = new HashMap<>();
            Map<String, String> weightNames;
            if (!a3.a_2.b(p2.b_2.class)) {
                try {
                    weightNames = p2.b_2.n;
                } catch (Throwable t) {
                    a3.a_2.a(t, p2.b_2.class);
                    weightNames = null;
                }
            } else {
                weightNames = null;
            }
            boolean allMapped = true;
            for (Map.Entry<String, p2.a_2> entry : weights.entrySet()) {
                String key = entry.getKey();
                if (weightNames.containsKey(entry.getKey())) {
                    key = weightNames.get(entry.getKey());
                    if (key == null) {
                        allMapped = false;
                        break;
                    }
                }
                mapped.put(key, entry.getValue());
            }
            if (allMapped) {
                renamedWeights = mapped;
            }
        }

        p2.b_2 model = null;
        if (renamedWeights != null) {
            // Constructor exceptions are swallowed; `model` then stays null and nothing is
            // registered.
            try {
                model = new p2.b_2(renamedWeights, null);
            } catch (Exception unused) {
            }
        }
        if (model != null) {
            for (p2.c_2.b_2 slave : (List<p2.c_2.b_2>) slaves) {
                // Registration name, e.g. a = "cat" and d = "1" give "cat_1_rule".
                String name = slave.a + "_" + slave.d + "_rule";
                // Every element gets its own e.d_2 pairing it with the one shared model,
                // registered under its `c` value.
                p2.c_2.b_2.i.b(slave.c, name, new e.d_2(slave, model));
            }
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 15: {
                SleepDataManager sleepDataManager = (SleepDataManager) target;
                List list = (List) value;
                Objects.requireNonNull(sleepDataManager);
                // A null or empty list changes nothing. Otherwise three values per profile are
                // reset to 0. The start and end keys put the profile id first, while the widget
                // key puts it last; readers must use the same forms.
                if (list != null && list.size() > 0) {
                    ArrayList<MideNixNameIdData> profiles = (ArrayList) new MideNixMapper().toNameIdData(list);
                    if (profiles.size() > 0) {
                        for (MideNixNameIdData profile : profiles) {
                            sleepDataManager.preferences.putInt(
                                    profile.getMideNixId() + "sleep_start_time", 0);
                            sleepDataManager.preferences.putInt(
                                    profile.getMideNixId() + "sleep_end_time", 0);
                            sleepDataManager.preferences.putInt(
                                    "widget_sleep_state" + profile.getMideNixId(), 0);
                        }
                    }
                }
                break;
            }
            case 16: {
                FeedingAppWidgetProviderX2 feedingAppWidgetProviderX2 = (FeedingAppWidgetProviderX2) target;
                String tag = feedingAppWidgetProviderX2.className;
                // Kinds 16 to 19 expect `value` to be a Throwable, logged with the prefix "Error:"
                // under the target's tag.
                ErrorLogger.log((Throwable) value, new StringBuilder("Error:"), tag);
                break;
            }
            case 17: {
                FeedingAppWidgetProviderX4 feedingAppWidgetProviderX4 = (FeedingAppWidgetProviderX4) target;
                String tag = feedingAppWidgetProviderX4.className;
                ErrorLogger.log((Throwable) value, new StringBuilder("Error:"), tag);
                break;
            }
            case 18: {
                FeedingWidgetReceiver feedingWidgetReceiver = (FeedingWidgetReceiver) target;
                String tag = feedingWidgetReceiver.tag;
                ErrorLogger.log((Throwable) value, new StringBuilder("Error:"), tag);
                break;
            }
            case 19: {
                SleepAppWidgetProviderX4 sleepAppWidgetProviderX4 = (SleepAppWidgetProviderX4) target;
                String tag = sleepAppWidgetProviderX4.className;
                ErrorLogger.log((Throwable) value, new StringBuilder("Error:"), tag);
                break;
            }
            case 27: {
                BumpTrackerFragment bumpTrackerFragment = (BumpTrackerFragment) target;
                List images = (List) value;
                // The link check runs at most once per fragment, and only on a non-empty emission,
                // so an empty first emission does not use it up.
                if (!bumpTrackerFragment.linkChecked && images.size() > 0) {
                    bumpTrackerFragment.linkChecked = true;
                    // The preference is in minutes. For example, 30 becomes 1,800,000 ms.
                    long expiryMillis = bumpTrackerFragment.prefs.getLong("baby_image_link_expiry") * 60000L;
                    ArrayList expiredImageIds = new ArrayList();
                    Iterator iterator = images.iterator();
                    while (iterator.hasNext()) {
                        ImageTrackerData imageTrackerData = (ImageTrackerData) iterator.next();
                        // link_updated_at is compared against currentTimeMillis, so it must be
                        // epoch milliseconds. Images at or beyond the expiry are collected.
                        long elapsed = System.currentTimeMillis() - Long.valueOf(imageTrackerData.getLink_updated_at());
                        Timber.d("testPic,timediff %d", Long.valueOf(elapsed));
                        if (elapsed >= expiryMillis) {
                            expiredImageIds.add(imageTrackerData.getImage_id());
                        }
                    }
                    if (expiredImageIds.size() > 0) {
                        Timber.d("testPic,update link server call %d", Integer.valueOf(expiredImageIds.size()));
                        // One server call carries all expired ids. toArray into UUID[] requires
                        // every image id to be a UUID, else ArrayStoreException.
                        bumpTrackerFragment.viewModel.repository.updateImageLinkFromServer(
                                bumpTrackerFragment.profile.profileId, "hubble_pregnancy_tracker",
                                (UUID[]) expiredImageIds.toArray(new UUID[0]));
                    }
                }
                // The week list is rebuilt from the ranges on every emission, before any images
                // are attached.
                List bumps = PrenatalUtils.createBumpList(bumpTrackerFragment.pregnancy.weekRanges);
                bumpTrackerFragment.bumpList = bumps;
                bumpTrackerFragment.displayList.clear();
                bumpTrackerFragment.displayList.addAll(bumps);
                Collections.reverse(bumpTrackerFragment.displayList);
                // Images are grouped by consecutive equal epoch ids. This relies on the list
                // arriving ordered so that images of one epoch id are adjacent.
                if (images != null && images.size() > 0) {
                    ArrayList<BumpDetailData> weekImages = new ArrayList<>();
                    int weekIndex = 0;
                    int previousEpochId = 0;
                    for (ImageTrackerData imageTrackerData : (List<ImageTrackerData>) images) {
                        List<IntPair> weekRanges = bumpTrackerFragment.pregnancy.weekRanges;
                        int imageEpochId = ImageEpochHelper.imageEpochId(imageTrackerData);
                        Iterator<IntPair> rangeIterator = weekRanges.iterator();
                        IntPair weekRange;
                        // the last range is used when the image falls in none of them
                        do {
                            if (!rangeIterator.hasNext()) {
                                weekRange = weekRanges.get(weekRanges.size() - 1);
                                break;
                            }
                            weekRange = rangeIterator.next();
                        } while (imageEpochId < weekRange.first || imageEpochId > weekRange.second);
                        // Only images whose epoch id equals the start of their range are
                        // collected. With range (4, 7), epoch 4 is kept and epochs 5 to 7 are
                        // skipped.
                        if (weekRange.first == ImageEpochHelper.imageEpochId(imageTrackerData)) {
                            // A new group starts whenever the epoch id differs from the previous
                            // image's, including an image that was skipped.
                            if (previousEpochId != ImageEpochHelper.imageEpochId(imageTrackerData)) {
                                int nextWeekIndex = PrenatalUtils.findWeekIndex(bumpTrackerFragment.pregnancy.weekRanges, Integer.valueOf(imageTrackerData.getImage_epoch_id()));
                                if (!weekImages.isEmpty()) {
                                    // weekIndex is used as 1-based, hence the -1.
                                    bumpTrackerFragment.bumpList.get(weekIndex - 1).setBumpDetailData(weekImages);
                                    weekImages.clear();
                                }
                                weekIndex = nextWeekIndex;
                            }
                            weekImages.add(new BumpDetailData(imageTrackerData.getImage_id(), imageTrackerData.getThumbnail_link(), imageTrackerData.getFile_link(), imageTrackerData.getDescription()));
                        }
                        previousEpochId = ImageEpochHelper.imageEpochId(imageTrackerData);
                    }
                    // Flushes the group still open after the last image.
                    if (bumpTrackerFragment.bumpList.size() > 0 && weekImages.size() > 0) {
                        bumpTrackerFragment.bumpList.get(weekIndex - 1).setBumpDetailData(weekImages);
                    }
                    Timber.e("Bump called ", new Object[0]);
                    // JobIntentService requires one job id per service class; all work enqueued
                    // for BumpVideoGeneratorJobIntentService must keep using 1024.
                    Intent intent = new Intent(bumpTrackerFragment.requireContext(), BumpVideoGeneratorJobIntentService.class);
                    Bundle bundle = new Bundle();
                    // bumpList must be Serializable, or this cast fails.
                    bundle.putSerializable("bump_image_list", (Serializable) bumpTrackerFragment.bumpList);
                    intent.putExtras(bundle);
                    JobIntentService.enqueueWork(bumpTrackerFragment.requireContext(), BumpVideoGeneratorJobIntentService.class, 1024, intent);
                    // Rebuilt so the displayed weeks carry the attached images, in reversed order.
                    bumpTrackerFragment.displayList.clear();
                    bumpTrackerFragment.displayList.addAll(bumpTrackerFragment.bumpList);
                    Collections.reverse(bumpTrackerFragment.displayList);
                    // selectedWeek 0 means no choice, which falls back to currentWeek. If both are
                    // 0 the detail adapter is left as is. Weeks are 1-based.
                    int week = bumpTrackerFragment.selectedWeek;
                    if (week == 0) {
                        week = bumpTrackerFragment.currentWeek;
                    }
                    if (week != 0) {
                        bumpTrackerFragment.selectedImages = bumpTrackerFragment.bumpList.get(week - 1).getBumpDetailData();
                        BumpDetailAdapter bumpDetailAdapter = bumpTrackerFragment.detailAdapter;
                        bumpDetailAdapter.items = bumpTrackerFragment.selectedImages;
                        bumpDetailAdapter.notifyDataSetChanged();
                    }
                    BumpTrackerAdapter bumpTrackerAdapter = bumpTrackerFragment.weekAdapter;
                    bumpTrackerAdapter.items = bumpTrackerFragment.displayList;
                    bumpTrackerAdapter.notifyDataSetChanged();
                    bumpTrackerFragment.weekAdapter.notifyDataSetChanged();
                    break;
                }
                // With no images, displayList holds the rebuilt weeks, but neither adapter is
                // notified here.
                break;
            }
            default:
                // Reached by every kind other than 15 to 19 and 27.
                ImageTrackerRepository.postTrackerImages((MutableLiveData) target, (List) value);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Kind 22 refreshes devices, 13 feeding and 14 growth. Every other kind is treated as a
        // PrenatalFragment.
        switch (kind) {
            case 22: {
                DevicesFragment devicesFragment = (DevicesFragment) target;
                // Offline, the spinner is stopped at once so it does not keep spinning with no
                // load running.
                if (!NetworkMonitor.isNetworkConnected(devicesFragment.requireContext())) {
                    SnackbarUtils.showSnackbar(devicesFragment.requireActivity(), R.string.no_network_msg, -1);
                    devicesFragment.binding.content.swipeRefresh.setRefreshing(false);
                    break;
                } else {
                    devicesFragment.binding.content.swipeRefresh.setRefreshing(true);
                    devicesFragment.binding.content.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
                    List<Device> list = devicesFragment.devices;
                    // A null device list skips the messages, but the loading and refreshing flags
                    // are still set.
                    if (list != null) {
                        for (Device device : list) {
                            DeviceNotifier.sendDeviceMessage(device, devicesFragment.hintStore, "sd_card_interval");
                            DeviceNotifier.sendDeviceMessage(device, devicesFragment.hintStore, "temperature_interval");
                            DeviceNotifier.sendDeviceMessage(device, devicesFragment.hintStore, "battery_interval");
                            DeviceNotifier.sendDeviceMessage(device, devicesFragment.hintStore, "wifi_fetch_interval");
                        }
                    }
                    devicesFragment.devicesViewModel.setLoading(true);
                    devicesFragment.devicesViewModel.setRefreshing(true);
                    break;
                }
            }
            default: {
                PrenatalFragment prenatalFragment = (PrenatalFragment) target;
                if (!NetworkMonitor.isNetworkConnected(prenatalFragment.requireContext())) {
                    SnackbarUtils.showSnackbar(prenatalFragment.requireActivity(), R.string.no_network_msg, -1);
                    prenatalFragment.binding.content.swipeRefresh.setRefreshing(false);
                    break;
                } else {
                    long lastRefreshTime = prenatalFragment.feedbackPrefs.preferences.getLong("prefs.user.swipe_to_refresh_time", 0L);
                    long currentTimeMillis = System.currentTimeMillis();
                    // A full profile update runs on the first refresh or when more than 5 whole
                    // minutes have passed. toMinutes truncates, so 5 min 59 s counts as 5 and
                    // takes the light update; 6 minutes are needed.
                    if (lastRefreshTime == 0L || TimeUnit.MILLISECONDS.toMinutes(currentTimeMillis - lastRefreshTime) > 5L) {
                        WrappedSharedPreferences wrappedSharedPreferences = prenatalFragment.feedbackPrefs;
                        // The timestamp is stored before the update is started.
                        wrappedSharedPreferences.editor.prefsEditor.putLong("prefs.user.swipe_to_refresh_time", currentTimeMillis);
                        wrappedSharedPreferences.editor.commit();
                        ((FlavourBaseActivity) prenatalFragment.requireActivity()).updateFlavourBasedUserProfile(true);
                    } else {
                        ((FlavourBaseActivity) prenatalFragment.requireActivity()).updateFlavourBasedUserProfile();
                    }
                    prenatalFragment.binding.content.swipeRefresh.setRefreshing(true);
                    prenatalFragment.binding.content.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
                    // Set in both branches, so the refresh indicator state does not depend on
                    // which update ran.
                    prenatalFragment.rooViewModel.refreshing.setValue(Boolean.TRUE);
                    break;
                }
            }
            case 13: {
                FeedingTrackerFragment feedingTrackerFragment = (FeedingTrackerFragment) target;
                Log.d(feedingTrackerFragment.className, "User is refreshing. Loading all feedingData");
                // The preference must hold a UUID string; the fallback text "selected_profile"
                // makes UUID.fromString throw IllegalArgumentException.
                feedingTrackerFragment.babyId = UUID.fromString(feedingTrackerFragment.sessionPrefs.preferences.getString("selected_profile", "selected_profile"));
                LocaleUtils.CacheOption cacheOption = LocaleUtils.CacheOption.CACHE_ONLY;
                // At most one network fetch per 30 s, and only when a network is available;
                // otherwise the cache is read. The timestamp moves only when the network is
                // chosen, so a refresh 10 s after a network fetch reads the cache.
                if (30000L < System.currentTimeMillis() - feedingTrackerFragment.pendingElapsed && LocaleUtils.isNetworkAvailable()) {
                    feedingTrackerFragment.pendingElapsed = System.currentTimeMillis();
                    cacheOption = LocaleUtils.CacheOption.NETWORK_ONLY;
                }
                // Cleared before the fetch so the refreshed rows replace the old ones instead of
                // being appended.
                if (feedingTrackerFragment.timelineAdapter != null) {
                    feedingTrackerFragment.timelineAdapter.clear();
                }
                feedingTrackerFragment.fetchFeedingList(feedingTrackerFragment.babyId.toString(), cacheOption, null);
                break;
            }
            case 14: {
                GrowthTrackerFragment growthTrackerFragment = (GrowthTrackerFragment) target;
                Objects.requireNonNull(growthTrackerFragment);
                Timber.d("User is refreshing. Loading all growthData", new Object[0]);
                // The same UUID precondition as the feeding refresh applies here.
                growthTrackerFragment.selectedProfileId = UUID.fromString(growthTrackerFragment.userSessionPrefs.preferences.getString("selected_profile", "selected_profile"));
                LocaleUtils.CacheOption cacheOption = LocaleUtils.CacheOption.CACHE_ONLY;
                // The same 30 s network throttle as feeding, kept with its own timestamp.
                if (30000L < System.currentTimeMillis() - growthTrackerFragment.lastRefreshTime && LocaleUtils.isNetworkAvailable()) {
                    growthTrackerFragment.lastRefreshTime = System.currentTimeMillis();
                    cacheOption = LocaleUtils.CacheOption.NETWORK_ONLY;
                }
                if (growthTrackerFragment.growthAdapter != null) {
                    growthTrackerFragment.growthAdapter.clear();
                }
                growthTrackerFragment.loadGrowthPage(growthTrackerFragment.selectedProfileId.toString(), cacheOption, null);
                break;
            }
        }
    }

    @Override
    public Object apply(Object input) {
        // Maps a request object to LiveData. A null request yields EmptyLiveData.create() instead
        // of a repository call.
        switch (kind) {
            case 12: {
                SignUpViewModel signUpViewModel = (SignUpViewModel) target;
                Register register = (Register) input;
                Objects.requireNonNull(signUpViewModel);
                return register == null ? EmptyLiveData.create() : signUpViewModel.accountRepository.registerUser(register);
            }
            case 11: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                Login login = (Login) input;
                Objects.requireNonNull(loginViewModel);
                // Needs the request and both the username and password values to be non-null; the
                // credentials come from the view model, not from `login`.
                return (login == null || loginViewModel.username.getValue() == null || loginViewModel.password.getValue() == null) ? EmptyLiveData.create() : loginViewModel.accountRepository.login(loginViewModel.username.getValue(), loginViewModel.password.getValue(), login);
            }
            case 10: {
                ForgotPasswordViewModel forgotPasswordViewModel = (ForgotPasswordViewModel) target;
                ForgotPassword forgotPassword = (ForgotPassword) input;
                Objects.requireNonNull(forgotPasswordViewModel);
                return forgotPassword == null ? EmptyLiveData.create() : forgotPasswordViewModel.accountRepository.forgotPassword(forgotPassword);
            }
            case 9: {
                SocialLoginViewModel socialLoginViewModel = (SocialLoginViewModel) target;
                SocialLogin socialLogin = (SocialLogin) input;
                Objects.requireNonNull(socialLoginViewModel);
                return socialLogin == null ? EmptyLiveData.create() : socialLoginViewModel.accountRepository.socialLogin(socialLogin);
            }
            case 21: {
                AccountSettingsViewModel3 accountSettingsViewModel = (AccountSettingsViewModel3) target;
                AccountSettings accountSettings = (AccountSettings) input;
                Objects.requireNonNull(accountSettingsViewModel);
                // The AccountSettings contents are not passed on; only userId and isLinked from
                // the view model reach the repository, so the input acts as a trigger.
                return accountSettings == null ? EmptyLiveData.create() : accountSettingsViewModel.accountRepository.accountSettings(accountSettingsViewModel.userId, accountSettingsViewModel.isLinked);
            }
            default:
                // Here the null check is on the view model's deleteRequest field, not on `input`;
                // `input` is passed on as it is.
                TrustedDevicesViewModel trustedDevicesViewModel = (TrustedDevicesViewModel) target;
                TrustedDevicesDeleteReq trustedDevicesDeleteReq = (TrustedDevicesDeleteReq) input;
                return trustedDevicesViewModel.deleteRequest == null ? EmptyLiveData.create() : trustedDevicesViewModel.accountRepository.deleteDevices(trustedDevicesViewModel.userId, trustedDevicesDeleteReq);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 8 updates SecurityActivity. Every other kind is treated as an
        // AccountSettingsFragment.
        switch (kind) {
            case 8: {
                SecurityActivity securityActivity = (SecurityActivity) target;
                com.google.android.play.core.appupdate.a_2 updateInfo = (com.google.android.play.core.appupdate.a_2) result;
                Objects.requireNonNull(securityActivity);
                // Only the value 2 in field `a` sets the flag; any other value leaves it
                // unchanged, and it is never reset to false here.
                if (updateInfo.a == 2) {
                    securityActivity.state.updateAvailable = true;
                    break;
                }
                break;
            }
            default:
                AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) target;
                com.google.android.play.core.appupdate.a_2 updateInfo = (com.google.android.play.core.appupdate.a_2) result;
                Objects.requireNonNull(accountSettingsFragment);
                // The same rule: only 2 sets the binding to true, and nothing here sets it back.
                if (updateInfo.a == 2) {
                    accountSettingsFragment.binding.setValue(Boolean.TRUE);
                    break;
                }
                break;
        }
    }
}
