/*
 * Builds one pager page per title, each showing an image, a heading and a list of strings taken
 * from three parallel lists at the same index. The caller fills the public lists after
 * construction. The page count follows titles alone, so images and items need at least as many
 * entries. Each page is its inflated root view, added to the container in instantiateItem and
 * removed in destroyItem.
 */
package app.prenatal.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.ListContentBinding;
import com.jalbebex.care.R;

import java.util.List;

public class AlexaPagerAdapter extends PagerAdapter {
    public Context context;
    public List<Integer> images;
    public List<String> titles;
    public List<List<String>> items;

    public AlexaPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Null or empty titles give zero pages, so instantiateItem is never asked for any
        // position.
        if (titles != null && titles.size() > 0)
            return titles.size();
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity holds because instantiateItem returns the same root view it adds as its key
        // object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ListContentBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.roo_alexa_item, container, false);
        binding.iconView.setImageResource(images.get(position));
        binding.iconView.setClipToOutline(true);
        binding.emptyText.setText(titles.get(position));
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(context,
                R.layout.roo_alexa_list_item, R.id.alexa_list_text, items.get(position));
        binding.listView.setAdapter(listAdapter);
        binding.listView.setFooterDividersEnabled(false);
        binding.listView.setFastScrollEnabled(true);
        container.addView(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
