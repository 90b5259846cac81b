/*
 * PagerAdapter that shows one promotion per page. Each page inflates plan_promo_details_layout,
 * loads the item's image with Glide and stretches it to fill. Tapping the image logs a
 * viewSalesPromotion event to Iterable and navigates, through the monitorBottomNavFragment nav
 * controller, to a WebPageDirections destination built from the item's link and the app name. The
 * inflated layout itself serves as the page key, which is why isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package app.ui.adapter;

import app.accounts.WebPageDirections;
import app.devices.ItemList;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.PagerAdapter;

import analytics.EventTracker;

import com.jalbebex.care.R;

import java.util.Objects;

import org.json.JSONException;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iterable.iterableapi.IterableApi;

public class PromoPagerAdapter extends PagerAdapter {
    public Activity activity;
    public ItemList.Item[] promos;

    public PromoPagerAdapter(Activity activity, ItemList.Item[] promos) {
        this.activity = activity;
        this.promos = promos;
    }

    @Override
    public int getCount() {
        // A null promos array gives zero pages, so the pager shows nothing instead of failing.
        if (null != promos)
            return promos.length;
        else return 0;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object ;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ItemList.Item item = promos[position];
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.plan_promo_details_layout, container, false);

        AppCompatImageView promoImageView = (AppCompatImageView) layout.findViewById(R.id.plan_promo_image);
        // Fails fast with a NullPointerException carrying this message when the adapter holds no
        // Activity, before Glide is asked to load.
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // DiskCacheStrategy.ALL caches both the source image and the resized result, so a page
        // that is swiped back into view can load from disk.
        Glide.with(activity).load(item.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(promoImageView);
        promoImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        promoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker eventTracker = EventTracker.getInstance();
                try {
                    // If building the event throws JSONException, the error is logged and the
                    // click still goes on to navigate.
                    IterableApi.getInstance().track("viewSalesPromotion", eventTracker.newBaseEvent());
                } catch (JSONException e) {
                    Timber.e(e.getMessage(), new Object[0]);
                }
                String url = item.getLink();
                String title = activity.getResources().getString(R.string.app_name);
                WebPageDirections direction = new WebPageDirections(url, title);
                // The lookup depends on monitorBottomNavFragment being present in the Activity's
                // view hierarchy. If it is not, Navigation throws.
                NavController navController = Navigation.findNavController(activity, R.id.monitorBottomNavFragment);
                navController.navigate(direction);
            }
        });

        // The page must be attached to the container here, because the pager only tracks the
        // returned key.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }
}
