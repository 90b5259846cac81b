/*
 * Shows a collapsible list of question-and-answer items for one FAQ topic and lets the user
 * download that topic's PDF. onCreateView builds the binding and the adapter. onStart reads the
 * navigation arguments into faqTitle and contentType, picks the matching string resources and
 * hands the resulting list to the adapter. Item taps come back through onItemClicked, which flips
 * one item's expanded flag and refreshes that row. The download menu action reuses a PDF already
 * saved under the mother's media subfolder or fetches it over HTTP, and onDestroyView deletes the
 * PDFs in that same subfolder.
 */
package com.jalbebex.android.app.ui.prenatal.tips;

import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.config.FaqDownloadCallback;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.navigation.BaseFragment;
import app.image.TextAppendUtil;
import app.prenatal.MotherProfile;
import app.faq.FaqItem;
import app.faq.ItemListBuilder;
import app.faq.FaqDataFragmentArgs;
import app.faq.OnItemClickListener;
import app.faq.FaqDataAdapter;
import app.faq.EmptyStub;
import app.databinding.SubscriptionListBinding;
import app.di.SyncMarker;
import analytics.EventTracker;
import logging.AppLogger;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registers itself as the adapter's click listener in onCreateView, so every row tap comes back to
 * onItemClicked. The fields binding, adapter and items are filled in lifecycle order: the first
 * two in onCreateView, then items in onStart, so later callbacks rely on that order having run.
 */
public class FaqDataFragment extends BaseFragment implements SyncMarker, OnItemClickListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Inflated in onCreateView; onStart writes the title and the enabled flag into it, so the view
     * must exist before onStart runs.
     */
    public SubscriptionListBinding binding;
    /**
     * Built with this fragment as its listener; after onStart its items field refers to the same
     * list object as items below.
     */
    public FaqDataAdapter adapter;
    /**
     * Shares one list instance with adapter.items. Edits made here in onItemClicked are therefore
     * what the adapter rebinds, with no copy needed.
     */
    public List<FaqItem> items;

    /**
     * Supplies name, which sets the subfolder that PDFs are saved to and deleted from, and
     * doctorName, which feeds the file name prefix.
     */
    @Inject
    public MotherProfile motherProfile;

    /**
     * Holds the FAQ download counter that the download action increments; it is also passed to the
     * rating dialog in onResume.
     */
    @Inject
    public UserPreferences userPreferences;

    @Inject
    public BackupPreferences backupPreferences;

    /**
     * Gives the base media directory under which the per-mother PDF subfolder is created and later
     * cleared.
     */
    @Inject
    public MediaStorage mediaStorage;

    /**
     * Set from the navigation arguments in onStart. It picks both the item list and the PDF URL by
     * exact match against localized string resources, so a title that differs from those strings,
     * even only in case, matches nothing.
     */
    public String faqTitle;
    /**
     * Empty or null hides the download menu item, turns off the binding's enabled flag and selects
     * the fallback screen name in onResume.
     */
    public String contentType;

    @Override
    public void onItemClicked(final Object object) {
        final FaqItem item = (FaqItem) object;
        final int itemIndex = items.indexOf(item);
        // Flips the item in place. Because the adapter holds the same list, the removal and
        // re-insertion at the same index below leave the row order unchanged.
        item.expanded = !item.expanded;
        items.remove(itemIndex);
        items.add(itemIndex, item);
        // Rebinds only the tapped row, so the other rows keep their expanded or collapsed state
        // and scroll position is not disturbed.
        adapter.notifyItemChanged(itemIndex);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        // Inflates the FAQ menu on every call. The download entry is shown only when contentType
        // is non-empty; TextUtils.isEmpty treats both null and "" as empty, so either one hides
        // the entry.
        inflater.inflate(R.menu.menu_faqs, menu);
        MenuItem downloadItem = menu.findItem(R.id.download);
        downloadItem.setVisible(!TextUtils.isEmpty(contentType));
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            @Nullable final Bundle savedInstanceState) {
        // Uses attachToParent false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_data, parent, false);
        adapter = new FaqDataAdapter(this);
        // Hands the adapter to the layout through data binding; the layout variable that receives
        // it is named planDetails.
        binding.setPlanDetails(adapter);
        // Lets lifecycle-aware bindings in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        ((AppCompatActivity) (getActivity())).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) (requireActivity())).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) (requireActivity())).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow runs the activity's normal back handling instead of separate
        // navigation code.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment, and the download action does not appear.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the list that the adapter also refers to. It relies on onStart having assigned
        // items earlier in the lifecycle.
        items.clear();
    }


    @Override
    public void onDestroyView() {
        // Removes the downloaded PDFs each time the view is torn down, so a later visit downloads
        // them again instead of opening a saved copy.
        super.onDestroyView();
        if (motherProfile != null) {
            if (motherProfile.name != null) {
                // Derives the directory name from the mother's name with the same conversion used
                // when saving, so the folder deleted here is the one the download wrote into; no
                // deletion happens when the profile or its name is null.
                PrenatalUtils.deletePdfs(mediaStorage, PermissionUtils.toDirectoryName(motherProfile.name));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Handles only the download entry. Any other menu id falls through to the superclass
            // after the switch.
            case R.id.download:
                Bundle bundle = new Bundle();
                if (contentType != null) {
                    // The analytics event carries content_type only when one is set; otherwise an
                    // empty bundle is logged.
                    bundle.putString("content_type", contentType);
                }
                // Logs the tap before the network check, so taps made while offline are counted as
                // well.
                hubbleAnalyticsManager.logEvent("faq_download", bundle);
                // When the device is offline, nothing is counted or downloaded; a snackbar appears
                // instead and the event is still consumed.
                if (NetworkMonitor.isNetworkConnected(requireContext())) {
                    // Count the FAQ downloads for the feedback prompt
                    long downloadCount = userPreferences.sharedPreferences
                            .getLong("prefs.user.feedback_faq_download", 0L) + 1L;
                    // Stores the incremented tap count; for example, a stored 2 becomes 3, and a
                    // missing key starts from 0, giving 1. The count includes taps that only
                    // reopen a saved file.
                    userPreferences.store.editor.putLong("prefs.user.feedback_faq_download", downloadCount);
                    // Commits the edit at once, so the counter is written before the download work
                    // begins.
                    userPreferences.store.commit();
                    EventTracker.getInstance().trackPregnancyFaq(false, faqTitle.toLowerCase());
                    Context context = requireContext();
                    String pdfUrl = null;
                    // Matches the title against localized strings in order, first match wins. A
                    // title matching none of these branches leaves pdfUrl null.
                    if (faqTitle.equals(context.getString(R.string.morning_sickness))) {
                        pdfUrl = "https://faq-docs.example/FAQ/morning_sickness_faq.pdf";
                    } else if (faqTitle.equals(context.getString(R.string.back_pain))) {
                        pdfUrl = "https://faq-docs.example/FAQ/Back_pain_faq.pdf";
                    } else if (faqTitle.equals(context.getString(R.string.nutrition))) {
                        pdfUrl = "https://faq-docs.example/FAQ/nutrition_faq.pdf";
                    } else if (faqTitle.equals(context.getString(R.string.pregnancy_exercise))) {
                        pdfUrl = "https://faq-docs.example/FAQ/exercise_faq.pdf";
                    } else if (faqTitle.equals(context.getString(R.string.travel))) {
                        pdfUrl = "https://faq-docs.example/FAQ/travel_faq.pdf";
                    } else if (faqTitle.equals(context.getString(R.string.fetal_heart_rate))) {
                        pdfUrl = "https://faq-docs.example/FAQ/fetal_heartrate_faq.pdf";
                    } else if(faqTitle.equals(context.getString(R.string.partner_guide))){
                        pdfUrl = "http://guides.example/pregnancy_guide.pdf";
                    }
                    // Reads both names without a null check on motherProfile, so the injected
                    // profile is assumed to be present here.
                    String motherName = motherProfile.name;
                    String doctorName = motherProfile.doctorName;

                    String fileName = faqTitle;
                    // String.replace swaps every space, so a title such as "Back pain" becomes
                    // "Back_pain"; the contains check only skips a replace that would change
                    // nothing.
                    if (faqTitle.contains(" ")) {
                        fileName = faqTitle.replace(" ", "_");
                    }
                    StringBuilder sb = new StringBuilder();
                    // Whatever appendSubstring writes into sb from doctorName (range 0 to 4, "_"
                    // separator) comes before the title, so the saved name depends on the doctor
                    // as well as the topic.
                    TextAppendUtil.appendSubstring(doctorName, 0, 4, sb, "_");
                    // Completes the name with a .pdf suffix, so a saved file is named by the
                    // doctor-derived prefix, then the title, then .pdf.
                    sb.append(fileName).append(".").append("pdf");
                    fileName = sb.toString();
                    AppLogger.LogTree logger = AppLogger.tree;
                    logger.debug("filename" + fileName);
                    File folder = mediaStorage.getMediaDir();
                    // Uses the same directory-name conversion as onDestroyView, which ties the
                    // download location to the cleanup location.
                    File subfolder = new File(folder, PermissionUtils.toDirectoryName(motherName));

                    if (!subfolder.exists()) {
                        // mkdir creates only this last level, so the media directory itself must
                        // already exist. Its return value is not checked.
                        subfolder.mkdir();
                    }
                    File pdfFile = new File(subfolder, fileName);

                    // A file with this name already in the subfolder is opened directly, with no
                    // network request. The name depends only on the doctor prefix and the title,
                    // so each topic keeps one file per mother folder.
                    if (pdfFile.exists()) {
                        PrenatalUtils.openPdf(context, pdfFile);
                    } else {
                        logger.debug("PDF Downloaded path : %s", pdfFile.getAbsolutePath());
                        // Shows progress before the request starts; FaqDownloadCallback receives
                        // the same context and handles the request's completion.
                        PrenatalUtils.showProgressDialog(context, context.getString(R.string.downloading));
                        FaqDownloadCallback callback = new FaqDownloadCallback(context);
                        // Ion issues a GET for the chosen URL. The timeout is in milliseconds, so
                        // 90000 gives up after 90 seconds.
                        Builders.Any.B httpRequest = Ion.with(context).load("GET", pdfUrl);
                        httpRequest.setTimeout(90000);
                        // Logging level 2 is the value of Android's Log.VERBOSE, so Ion logs every
                        // step of the request under the given tag.
                        httpRequest.setLogging("BumpTracker", 2);
                        // Streams the response body straight into pdfFile and hands the completion
                        // to the callback's onCompleted by method reference.
                        httpRequest.write(pdfFile).setCallback(callback::onCompleted);
                    }
                } else {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.no_network_msg, 0);
                }
                // Returns true for the download entry whether it was online or offline, so the
                // event never reaches the superclass.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An FAQ with a content type gets a screen name built from it. For example, contentType
        // "nutrition" produces "PregnancyTips-FAQ-nutrition".
        if (!TextUtils.isEmpty(contentType)) {
            String event = "PregnancyTips" + "-" + "FAQ" + "-" + contentType;
            hubbleAnalyticsManager.setScreen(getActivity(), event);
            // Only this branch can show the rating prompt; it is given the preferences, the
            // analytics manager, the remote config and a context to make that decision.
            PrenatalUtils.showRatingDialog(userPreferences, hubbleAnalyticsManager, mHubbleRemoteConfigUtil, backupPreferences, requireContext());
        } else {
            // An empty content type reports a fixed screen name and never shows the rating prompt.
            hubbleAnalyticsManager.setScreen(getActivity(), "FeverManagementAdvice Tracker");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-reads the arguments on every start, so faqTitle and contentType are set before
        // onResume and the menu action read them. The title must be non-null, because it is
        // dereferenced for the comparisons below.
        faqTitle = FaqDataFragmentArgs.fromBundle(getArguments()).getFaqsTitle();
        contentType = FaqDataFragmentArgs.fromBundle(getArguments()).getFaqType();
        binding.setTitle(faqTitle);
        // Exposes the same non-empty test that controls the menu entry, letting the layout disable
        // parts that apply only to downloadable FAQs.
        binding.setEnabled(!TextUtils.isEmpty(contentType));
        String title = faqTitle;
        new EmptyStub();
        Context context = requireContext();
        // Starts empty, so a title matching no branch shows an empty list rather than keeping the
        // previous one.
        ArrayList<FaqItem> list = new ArrayList<>();
        // Each branch builds its items from paired question and answer resources. The on-screen
        // order follows the order in which they are added to the list.
        if (title.equals(context.getString(R.string.morning_sickness))) {
            list = new ArrayList<>();
            FaqItem item1 = new FaqItem(false, context.getString(R.string.morning_sickness_question_1),
                    context.getString(R.string.morning_sickness_answer_1));
            FaqItem item2 = new FaqItem(false, context.getString(R.string.morning_sickness_question_2),
                    context.getString(R.string.morning_sickness_answer_2));
            FaqItem item3 = new FaqItem(false, context.getString(R.string.morning_sickness_question_3),
                    context.getString(R.string.morning_sickness_answer_3));
            FaqItem item4 = new FaqItem(false, context.getString(R.string.morning_sickness_question_4),
                    context.getString(R.string.morning_sickness_answer_4));
            FaqItem item5 = new FaqItem(false, context.getString(R.string.morning_sickness_question_5),
                    context.getString(R.string.morning_sickness_answer_5));
            FaqItem item6 = new FaqItem(false, context.getString(R.string.morning_sickness_question_6),
                    context.getString(R.string.morning_sickness_answer_6));
            FaqItem item7 = new FaqItem(false, context.getString(R.string.morning_sickness_question_7),
                    context.getString(R.string.morning_sickness_answer_7));
            FaqItem item8 = new FaqItem(false, context.getString(R.string.morning_sickness_question_8),
                    context.getString(R.string.morning_sickness_answer_8));
            FaqItem item9 = new FaqItem(false, context.getString(R.string.morning_sickness_question_9),
                    context.getString(R.string.morning_sickness_answer_9));
            FaqItem item10 = new FaqItem(false, context.getString(R.string.morning_sickness_question_10),
                    context.getString(R.string.morning_sickness_answer_10));
            FaqItem item11 = new FaqItem(false, context.getString(R.string.morning_sickness_question_11),
                    context.getString(R.string.morning_sickness_answer_11));
            // Adds items 1 to 11 in order: two groups of four through the helper, then the last
            // three one at a time.
            ItemListBuilder.addAllItems(list, item1, item2, item3, item4);
            ItemListBuilder.addAllItems(list, item5, item6, item7, item8);
            list.add(item9);
            list.add(item10);
            list.add(item11);
        } else if (title.equals(context.getString(R.string.back_pain))) {
            list = new ArrayList<>();
            FaqItem item1 = new FaqItem(false, context.getString(R.string.back_pain_question_1),
                    context.getString(R.string.back_pain_answer_1));
            FaqItem item2 = new FaqItem(false, context.getString(R.string.back_pain_question_2),
                    context.getString(R.string.back_pain_answer_2));
            FaqItem item3 = new FaqItem(false, context.getString(R.string.back_pain_question_3),
                    context.getString(R.string.back_pain_answer_3));
            FaqItem item4 = new FaqItem(false, context.getString(R.string.back_pain_question_4),
                    context.getString(R.string.back_pain_answer_4));
            FaqItem item5 = new FaqItem(false, context.getString(R.string.back_pain_question_5),
                    context.getString(R.string.back_pain_answer_5));
            FaqItem item6 = new FaqItem(false, context.getString(R.string.back_pain_question_6),
                    context.getString(R.string.back_pain_answer_6));
            FaqItem item7 = new FaqItem(false, context.getString(R.string.back_pain_question_7),
                    context.getString(R.string.back_pain_answer_7));
            // Back pain has 7 items, added as one group of four followed by three single adds.
            ItemListBuilder.addAllItems(list, item1, item2, item3, item4);
            list.add(item5);
            list.add(item6);
            list.add(item7);
        } else if (title.equals(context.getString(R.string.nutrition))) {
            list = new ArrayList<>();
            FaqItem item1 = new FaqItem(false, context.getString(R.string.nutrition_question_1),
                    context.getString(R.string.nutrition_answer_1));
            FaqItem item2 = new FaqItem(false, context.getString(R.string.nutrition_question_2),
                    context.getString(R.string.nutrition_answer_2));
            FaqItem item3 = new FaqItem(false, context.getString(R.string.nutrition_question_3),
                    context.getString(R.string.nutrition_answer_3));
            FaqItem item4 = new FaqItem(false, context.getString(R.string.nutrition_question_4),
                    context.getString(R.string.nutrition_answer_4));
            FaqItem item5 = new FaqItem(false, context.getString(R.string.nutrition_question_5),
                    context.getString(R.string.nutrition_answer_5));
            FaqItem item6 = new FaqItem(false, context.getString(R.string.nutrition_question_6),
                    context.getString(R.string.nutrition_answer_6));
            FaqItem item7 = new FaqItem(false, context.getString(R.string.nutrition_question_7),
                    context.getString(R.string.nutrition_answer_7));
            FaqItem item8 = new FaqItem(false, context.getString(R.string.nutrition_question_8),
                    context.getString(R.string.nutrition_answer_8));
            FaqItem item9 = new FaqItem(false, context.getString(R.string.nutrition_question_9),
                    context.getString(R.string.nutrition_answer_9));
            FaqItem item10 = new FaqItem(false, context.getString(R.string.nutrition_question_10),
                    context.getString(R.string.nutrition_answer_10));
            FaqItem item11 = new FaqItem(false, context.getString(R.string.nutrition_question_11),
                    context.getString(R.string.nutrition_answer_11));
            FaqItem item12 = new FaqItem(false, context.getString(R.string.nutrition_question_12),
                    context.getString(R.string.nutrition_answer_12));
            FaqItem item13 = new FaqItem(false, context.getString(R.string.nutrition_question_13),
                    context.getString(R.string.nutrition_answer_13));
            FaqItem item14 = new FaqItem(false, context.getString(R.string.nutrition_question_14),
                    context.getString(R.string.nutrition_answer_14));
            FaqItem item15 = new FaqItem(false, context.getString(R.string.nutrition_question_15),
                    context.getString(R.string.nutrition_answer_15));
            FaqItem item16 = new FaqItem(false, context.getString(R.string.nutrition_question_16),
                    context.getString(R.string.nutrition_answer_16));
            FaqItem item17 = new FaqItem(false, context.getString(R.string.nutrition_question_17),
                    context.getString(R.string.nutrition_answer_17));
            // Nutrition has 17 items: four groups of four through the helper, then item 17 on its
            // own.
            ItemListBuilder.addAllItems(list, item1, item2, item3, item4);
            ItemListBuilder.addAllItems(list, item5, item6, item7, item8);
            ItemListBuilder.addAllItems(list, item9, item10, item11, item12);
            ItemListBuilder.addAllItems(list, item13, item14, item15, item16);
            list.add(item17);
        } else if (title.equals(context.getString(R.string.pregnancy_exercise))) {
            list = new ArrayList<>();
            FaqItem item1 = new FaqItem(false, context.getString(R.string.exercise_question_1),
                    context.getString(R.string.exercise_answer_1));
            FaqItem item2 = new FaqItem(false, context.getString(R.string.exercise_question_2),
                    context.getString(R.string.exercise_answer_2));
            FaqItem item3 = new FaqItem(false, context.getString(R.string.exercise_question_3),
                    context.getString(R.string.exercise_answer_3));
            FaqItem item4 = new FaqItem(false, context.getString(R.string.exercise_question_4),
                    context.getString(R.string.exercise_answer_4));
            FaqItem item5 = new FaqItem(false, context.getString(R.string.exercise_question_5),
                    context.getString(R.string.exercise_answer_5));
            FaqItem item6 = new FaqItem(false, context.getString(R.string.exercise_question_6),
                    context.getString(R.string.exercise_answer_6));
            FaqItem item7 = new FaqItem(false, context.getString(R.string.exercise_question_7),
                    context.getString(R.string.exercise_answer_7));
            FaqItem item8 = new FaqItem(false, context.getString(R.string.exercise_question_8),
                    context.getString(R.string.exercise_answer_8));
            FaqItem item9 = new FaqItem(false, context.getString(R.string.exercise_question_9),
                    context.getString(R.string.exercise_answer_9));
            FaqItem item10 = new FaqItem(false, context.getString(R.string.exercise_question_10),
                    context.getString(R.string.exercise_answer_10));
            // Exercise has 10 items, added as two groups of four followed by two single adds.
            ItemListBuilder.addAllItems(list, item1, item2, item3, item4);
            ItemListBuilder.addAllItems(list, item5, item6, item7, item8);
            list.add(item9);
            list.add(item10);
        } else if (title.equals(context.getString(R.string.travel))) {
            list = new ArrayList<>();
            FaqItem item1 = new FaqItem(false, context.getString(R.string.travel_question_1),
                    context.getString(R.string.travel_answer_1));
            FaqItem item2 = new FaqItem(false, context.getString(R.string.travel_question_2),
                    context.getString(R.string.travel_answer_2));
            FaqItem item3 = new FaqItem(false, context.getString(R.string.travel_question_3),
                    context.getString(R.string.travel_answer_3));
            FaqItem item4 = new FaqItem(false, context.getString(R.string.travel_question_4),
                    context.getString(R.string.travel_answer_4));
            FaqItem item5 = new FaqItem(false, context.getString(R.string.travel_question_5),
                    context.getString(R.string.travel_answer_5));
            FaqItem item6 = new FaqItem(false, context.getString(R.string.travel_question_6),
                    context.getString(R.string.travel_answer_6));
            FaqItem item7 = new FaqItem(false, context.getString(R.string.travel_question_7),
                    context.getString(R.string.travel_answer_7));
            FaqItem item8 = new FaqItem(false, context.getString(R.string.travel_question_8),
                    context.getString(R.string.travel_answer_8));
            FaqItem item9 = new FaqItem(false, context.getString(R.string.travel_question_9),
                    context.getString(R.string.travel_answer_9));
            FaqItem item10 = new FaqItem(false, context.getString(R.string.travel_question_10),
                    context.getString(R.string.travel_answer_10));
            FaqItem item11 = new FaqItem(false, context.getString(R.string.travel_question_11),
                    context.getString(R.string.travel_answer_11));
            FaqItem item12 = new FaqItem(false, context.getString(R.string.travel_question_12),
                    context.getString(R.string.travel_answer_12));
            // Travel has 12 items, which fit exactly into three groups of four.
            ItemListBuilder.addAllItems(list, item1, item2, item3, item4);
            ItemListBuilder.addAllItems(list, item5, item6, item7, item8);
            ItemListBuilder.addAllItems(list, item9, item10, item11, item12);
        } else if (title.equals(context.getString(R.string.fetal_heart_rate))) {
            list = new ArrayList<>();
            FaqItem item1 = new FaqItem(false, context.getString(R.string.fetal_heart_rate_question_1),
                    context.getString(R.string.fetal_heart_rate_answer_1));
            FaqItem item2 = new FaqItem(false, context.getString(R.string.fetal_heart_rate_question_2),
                    context.getString(R.string.fetal_heart_rate_answer_2));
            FaqItem item3 = new FaqItem(false, context.getString(R.string.fetal_heart_rate_question_3),
                    context.getString(R.string.fetal_heart_rate_answer_3));
            FaqItem item4 = new FaqItem(false, context.getString(R.string.fetal_heart_rate_question_4),
                    context.getString(R.string.fetal_heart_rate_answer_4));
            FaqItem item5 = new FaqItem(false, context.getString(R.string.fetal_heart_rate_question_5),
                    context.getString(R.string.fetal_heart_rate_answer_5));
            FaqItem item6 = new FaqItem(false, context.getString(R.string.fetal_heart_rate_question_6),
                    context.getString(R.string.fetal_heart_rate_answer_6));
            FaqItem item7 = new FaqItem(false, context.getString(R.string.fetal_heart_rate_question_7),
                    context.getString(R.string.fetal_heart_rate_answer_7));
            // Question 8 is built inline and placed third. If the helper appends in argument
            // order, the shown order is 1, 2, 8, 3, 4, 5, 6, 7.
            ItemListBuilder.addAllItems(list, item1, item2,
                    new FaqItem(false, context.getString(R.string.fetal_heart_rate_question_8),
                    context.getString(R.string.fetal_heart_rate_answer_8)), item3);
            ItemListBuilder.addAllItems(list, item4, item5, item6, item7);
        } else if (title.equals(context.getString(R.string.partner_guide))) {
            list = new ArrayList<>();
            FaqItem item1 = new FaqItem(false, context.getString(R.string.partner_guide_question_1),
                    context.getString(R.string.partner_guide_answer_1));
            FaqItem item2 = new FaqItem(false, context.getString(R.string.partner_guide_question_2),
                    context.getString(R.string.partner_guide_answer_2));
            FaqItem item3 = new FaqItem(false, context.getString(R.string.partner_guide_question_3),
                    context.getString(R.string.partner_guide_answer_3));
            FaqItem item4 = new FaqItem(false, context.getString(R.string.partner_guide_question_4),
                    context.getString(R.string.partner_guide_answer_4));
            FaqItem item5 = new FaqItem(false, context.getString(R.string.partner_guide_question_5),
                    context.getString(R.string.partner_guide_answer_5));
            FaqItem item6 = new FaqItem(false, context.getString(R.string.partner_guide_question_6),
                    context.getString(R.string.partner_guide_answer_6));
            FaqItem item7 = new FaqItem(false, context.getString(R.string.partner_guide_question_7),
                    context.getString(R.string.partner_guide_answer_7));
            FaqItem item8 = new FaqItem(false, context.getString(R.string.partner_guide_question_8),
                    context.getString(R.string.partner_guide_answer_8));
            FaqItem item9 = new FaqItem(false, context.getString(R.string.partner_guide_question_9),
                    context.getString(R.string.partner_guide_answer_9));
            FaqItem item10 = new FaqItem(false, context.getString(R.string.partner_guide_question_10),
                    context.getString(R.string.partner_guide_answer_10));
            FaqItem item11 = new FaqItem(false, context.getString(R.string.partner_guide_question_11),
                    context.getString(R.string.partner_guide_answer_11));
            FaqItem item12 = new FaqItem(false, context.getString(R.string.partner_guide_question_12),
                    context.getString(R.string.partner_guide_answer_12));
            FaqItem item13 = new FaqItem(false, context.getString(R.string.partner_guide_question_13),
                    context.getString(R.string.partner_guide_answer_13));
            FaqItem item14 = new FaqItem(false, context.getString(R.string.partner_guide_question_14),
                    context.getString(R.string.partner_guide_answer_14));
            FaqItem item15 = new FaqItem(false, context.getString(R.string.partner_guide_question_15),
                    context.getString(R.string.partner_guide_answer_15));
            FaqItem item16 = new FaqItem(false, context.getString(R.string.partner_guide_question_16),
                    context.getString(R.string.partner_guide_answer_16));
            // The partner guide has 16 items, which fit exactly into four groups of four.
            ItemListBuilder.addAllItems(list, item1, item2, item3, item4);
            ItemListBuilder.addAllItems(list, item5, item6, item7, item8);
            ItemListBuilder.addAllItems(list, item9, item10, item11, item12);
            ItemListBuilder.addAllItems(list, item13, item14, item15, item16);
        } else if (title.equals(context.getString(R.string.fever_management_advice))) {
            list = new ArrayList<>();
            FaqItem item1 = new FaqItem(false, context.getString(R.string.fever_help_question1),
                    context.getString(R.string.fever_help_answer1));
            FaqItem item2 = new FaqItem(false, context.getString(R.string.fever_help_question2),
                    context.getString(R.string.fever_help_answer2));
            FaqItem item3 = new FaqItem(false, context.getString(R.string.fever_help_question3),
                    context.getString(R.string.fever_help_answer3));
            FaqItem item4 = new FaqItem(false, context.getString(R.string.fever_help_question4),
                    context.getString(R.string.fever_help_answer4));
            FaqItem item5 = new FaqItem(false, context.getString(R.string.fever_help_question5),
                    context.getString(R.string.fever_help_answer5));
            FaqItem item6 = new FaqItem(false, context.getString(R.string.fever_help_question6),
                    context.getString(R.string.fever_help_answer6));
            FaqItem item7 = new FaqItem(false, context.getString(R.string.fever_help_question7),
                    context.getString(R.string.fever_help_answer7));
            FaqItem item8 = new FaqItem(false, context.getString(R.string.fever_help_question8),
                    context.getString(R.string.fever_help_answer8));
            FaqItem item9 = new FaqItem(false, context.getString(R.string.fever_help_question9),
                    context.getString(R.string.fever_help_answer9));
            FaqItem item10 = new FaqItem(false, context.getString(R.string.fever_help_question10),
                    context.getString(R.string.fever_help_answer10));
            FaqItem item11 = new FaqItem(false, context.getString(R.string.fever_help_question11),
                    context.getString(R.string.fever_help_answer11));
            FaqItem item12 = new FaqItem(false, context.getString(R.string.fever_help_question12),
                    context.getString(R.string.fever_help_answer12));
            FaqItem item13 = new FaqItem(false, context.getString(R.string.fever_help_question13),
                    context.getString(R.string.fever_help_answer13));
            FaqItem item14 = new FaqItem(false, context.getString(R.string.fever_help_question14),
                    context.getString(R.string.fever_help_answer14));
            FaqItem item15 = new FaqItem(false, context.getString(R.string.fever_help_question15),
                    context.getString(R.string.fever_help_answer15));
            FaqItem item16 = new FaqItem(false, context.getString(R.string.fever_help_question16),
                    context.getString(R.string.fever_help_answer16));
            FaqItem item17 = new FaqItem(false, context.getString(R.string.fever_help_question17),
                    context.getString(R.string.fever_help_answer17));
            // Adds fever items 1 to 16 in groups of four, then item 17 on its own, for 17 in
            // total.
            ItemListBuilder.addAllItems(list, item1, item2, item3, item4);
            ItemListBuilder.addAllItems(list, item5, item6, item7, item8);
            ItemListBuilder.addAllItems(list, item9, item10, item11, item12);
            ItemListBuilder.addAllItems(list, item13, item14, item15, item16);
            list.add(item17);
        }
        // Points both the fragment and the adapter at the same new list, which is what lets
        // onItemClicked edit the rows the adapter shows.
        items = list;
        adapter.items = list;
        // Rebinds every row, because the whole list object has been replaced rather than changed
        // item by item.
        adapter.notifyDataSetChanged();
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    }

    @Override
    public void onStop() {
        // Adds nothing beyond the superclass; the state set in onStart stays in place until the
        // next onStart replaces it.
        super.onStop();
    }
}
