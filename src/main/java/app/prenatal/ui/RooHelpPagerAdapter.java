/*
 * Supplies the pages of a help ViewPager. Each page inflates a data-bound layout, shows either an
 * image loaded by Glide or an animation asset, sets its caption and hands the action listener to
 * the binding. imageResIds and captions are public fields that the constructor leaves unset, so
 * they must be assigned before the pager asks for pages. getCount reports zero while imageResIds
 * is null or empty, and captions needs at least as many entries as imageResIds. Pages are
 * identified by their root view, which instantiateItem adds to the container and destroyItem
 * removes.
 */
package app.prenatal.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.RooHelpPageItemBinding;

import com.jalbebex.care.R;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.drawable.Drawable;

public class RooHelpPagerAdapter extends PagerAdapter {
    public Context context;
    public List<Integer> imageResIds;
    public List<String> captions;
    public ActionListener viewModel;

    public RooHelpPagerAdapter(Context context, ActionListener viewModel) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RooHelpPageItemBinding rooHelpBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.roo_help_page_item, container, false);

        // Every position except 0 gets loading set, and only position 6 gets enabled set to false;
        // what these flags change is decided by the layout.
        rooHelpBinding.setLoading(position != 0);
        rooHelpBinding.setEnabled(position != 6);

        // Positions 1, 3 and 5 show an animation, and all other positions show the image at the
        // same index in imageResIds.
        if (position != 1 && position != 3 && position != 5)
        {
            rooHelpBinding.animationView.setVisibility(View.GONE);
            rooHelpBinding.iconImage.setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(context);
            Integer imageResId = imageResIds.get(position);
            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(imageResId);
            // Cache key signature per package, based on the app version code
            Key signature = ApplicationVersionSignature.obtain(context);
            // The version signature changes the cache key whenever the app version changes, so an
            // update does not reuse stale images. The RESOURCE strategy keeps the decoded result
            // on disk.
            requestBuilder.apply(new RequestOptions().signature(signature)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(rooHelpBinding.iconImage);
        }
        else {
            rooHelpBinding.iconImage.setVisibility(View.GONE);
            rooHelpBinding.animationView.setVisibility(View.VISIBLE);
            // Position 1 keeps this default, position 3 switches to animation2.json and position 5
            // switches to animation3.json.
            String lottieName = "animation1.json";
            if (position == 5) {
                lottieName = "animation3.json";
            } else if (position == 3) {
                lottieName = "animation2.json";
            }
            rooHelpBinding.animationView.setAnimation(lottieName);
        }
        // captions is read for every position, including the animated ones.
        rooHelpBinding.titleText.setText(captions.get(position));
        rooHelpBinding.setSelectedItem(viewModel);
        container.addView(rooHelpBinding.getRoot());
        return rooHelpBinding.getRoot();

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // For example, a list of seven ids gives seven pages at positions 0 to 6, and position 6
        // is the one bound with enabled set to false.
        return (imageResIds != null && imageResIds.size() > 0) ? imageResIds.size() : 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
