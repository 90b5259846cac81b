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

import app.databinding.LoadingOverlayBinding2;

import com.jalbebex.care.R;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The page count comes from imageResIds. captions needs an entry for every page.
 */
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
        LoadingOverlayBinding2 rooHelpBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.roo_help_page_item, container, false);

        // Only page 0 has loading off, and only page 6 has enabled off.
        rooHelpBinding.setLoading(position != 0);
        rooHelpBinding.setEnabled(position != 6);

        // Pages 1, 3 and 5 play bundled animations and every other page loads its image.
        // imageResIds still sets the count, so it needs an entry at every position, animation
        // pages included.
        if (position != 1 && position != 3 && position != 5)
        {
            rooHelpBinding.animationView.setVisibility(View.GONE);
            rooHelpBinding.iconImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.h_2 requestManager = com.bumptech.glide.b_2.d(context);
            Integer imageResId = imageResIds.get(position);
            com.bumptech.glide.g_2 requestBuilder = requestManager.b();
            requestBuilder.T1 = imageResId;
            requestBuilder.X1 = true;
            Context builderContext = requestBuilder.O1;
            ConcurrentMap<String, g1.b_2> signatureCache = c2.a_2.a;
            // Cache key signature per package, based on the app version code
            String packageName = builderContext.getPackageName();
            // One signature per package is kept in a shared concurrent map, so the version lookup
            // runs only on the first image.
            g1.b_2 signature = (g1.b_2) ((ConcurrentHashMap) c2.a_2.a).get(packageName);
            if (signature == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature",
                            new StringBuilder("Cannot resolve info for").append(builderContext.getPackageName())
                            .toString(), e);
                    packageInfo = null;
                }
                // If the version code cannot be read, a random value is used. It is cached, so it
                // stays the same for the rest of the process.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                signature = new c2.d_2(version);
                // If another thread stored a signature first, that one is used, so every request
                // shares the same value.
                g1.b_2 existingSignature = (g1.b_2) ((ConcurrentHashMap) c2.a_2.a).putIfAbsent(packageName, signature);
                if (existingSignature != null) {
                    signature = existingSignature;
                }
            }
            requestBuilder.a((z1.e_2) new z1.e_2().s(signature)).a(new z1.e_2().e(j1.e_2.d)).D(rooHelpBinding.iconImage);
        }
        else {
            rooHelpBinding.iconImage.setVisibility(View.GONE);
            rooHelpBinding.animationView.setVisibility(View.VISIBLE);
            // Page 1 keeps the default animation.
            String lottieName = "animation1.json";
            if (position == 5) {
                lottieName = "animation3.json";
            } else if (position == 3) {
                lottieName = "animation2.json";
            }
            rooHelpBinding.animationView.setAnimation(lottieName);
        }
        rooHelpBinding.titleText.setText(captions.get(position));
        rooHelpBinding.setSelectedItem(viewModel);
        // The returned root is the page key. isViewFromObject compares it by identity, and
        // destroyItem removes this same view.
        container.addView(rooHelpBinding.getRoot());
        return rooHelpBinding.getRoot();

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        return (imageResIds != null && imageResIds.size() > 0) ? imageResIds.size() : 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
