/*
 * Shows a fixed grid of seven pregnancy FAQ topic cards and opens the FAQ data screen for the card
 * tapped. onCreateView inflates the layout and binds a FaqGridAdapter that reports taps back to
 * this fragment. onStart then rebuilds the card list and hands it to that adapter, so the adapter
 * must already exist. A tap logs analytics and navigates with the card's title and type.
 */
package app.faq;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jalbebex.care.R;

import java.util.ArrayList;

import analytics.EventTracker;
import app.databinding.RecyclerListBinding;
import app.di.SyncMarker;
import app.navigation.BaseFragment;

public class FaqFragment extends BaseFragment implements SyncMarker, OnItemClickListener{

    public RecyclerListBinding binding;
    public FaqGridAdapter adapter;

    @Override
    public void onItemClicked(Object item) {
        // The grid adapter's list holds CardDetail objects, and this fragment is its listener, so
        // taps arrive as CardDetail.
        CardDetail detail = (CardDetail) item;
        String title = detail.title;
        String type = detail.type;
        Bundle bundle = new Bundle();
        // Only the travel card has a non-empty type; the others carry an empty string, which is
        // non-null and so still added to the bundle.
        if (type != null) {
            bundle.putString("content_type", type);
        }
        this.hubbleAnalyticsManager.logEvent("", bundle);
        // The tracked name is the card title lowercased.
        EventTracker.getInstance().trackPregnancyFaq(true, title.toLowerCase());
        LaunchFaqDataFragmentDirections action = new LaunchFaqDataFragmentDirections(title, type, null);
        // The controller comes from the activity's prenatal bottom-nav host view rather than this
        // fragment, so navigation replaces content in that host.
        NavController navController = Navigation.findNavController(requireActivity(),R.id.prenatalBottomNavFragment);
        navController.navigate(action);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.faq_fragment, container, false);
        this.adapter = new FaqGridAdapter(this);
        binding.setListViewModel(adapter);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        hubbleAnalyticsManager.setScreen(getActivity(), "PregnancyTips-FAQ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = requireContext();
        // Rebuilt on every start; assigning a new list and then notifying replaces whatever the
        // adapter showed before, in the order the cards are added below.
        ArrayList<CardDetail> items = new ArrayList<>();
        CardDetail morningSickness = new CardDetail(R.drawable.ic_morning_sickness, context.getString(R.string.morning_sickness),"");
        CardDetail backPain = new CardDetail(R.drawable.ic_back_pain, context.getString(R.string.back_pain),"");
        CardDetail nutrition = new CardDetail(R.drawable.ic_nutrition, context.getString(R.string.nutrition),"");
        CardDetail exercise = new CardDetail(R.drawable.ic_pregnancy_exercise, context.getString(R.string.pregnancy_exercise),"");
        CardDetail travel = new CardDetail(R.drawable.ic_travel, context.getString(R.string.travel),"Travel");
        CardDetail partnerGuide = new CardDetail(R.drawable.ic_partner_guide, context.getString(R.string.partner_guide),"");
        CardDetail fetalHeartRate = new CardDetail(R.drawable.ic_heartbeat, context.getString(R.string.fetal_heart_rate),"");

        items.add(morningSickness);
        items.add(backPain);
        items.add(nutrition);
        items.add(exercise);
        items.add(travel);
        items.add(partnerGuide);
        items.add(fetalHeartRate);
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }
}
