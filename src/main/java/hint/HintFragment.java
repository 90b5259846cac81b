/*
 * Shows a three-page swipeable hint screen: the fragment inflates a ViewPager, binds a circle page
 * indicator to it and gets its pages from the inner adapter. When the fragment attaches, the host
 * context is taken as the HintListener and handed to the adapter. The done button on the last page
 * reports back through that listener. Pages are inflated as the pager asks for them and removed
 * when the pager destroys them.
 */
package hint;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import com.jalbebex.care.R;

import app.support2.AppContextHolder;

import app.di.SyncMarker;

public class HintFragment extends Fragment implements SyncMarker {

    public HintPagerAdapter hintAdapter = new HintPagerAdapter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement HintListener. onAttach
        // runs before onCreateView, so the listener is set before any page exists.
        hintAdapter.listener = (HintListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View hintScreen = inflater.inflate(R.layout.fragment_hint_screen, container, false);
        ViewPager pager = (ViewPager) hintScreen.findViewById(R.id.hint_view_pager);
        pager.setAdapter(hintAdapter);
        CirclePageIndicator hintIndicator = (CirclePageIndicator) hintScreen.findViewById(
                R.id.hint_page_indicator);
        hintIndicator.setViewPager(pager);
        hintIndicator.setFillColor(getResources().getColor(R.color.colorPrimaryDark));
        hintIndicator.setPageColor(getResources().getColor(R.color.color_divider_grey));
        hintIndicator.setStrokeColor(getResources().getColor(R.color.colorPrimaryDark));
        return hintScreen;
    }

    public class HintPagerAdapter extends PagerAdapter {

        public HintListener listener;

        @Override
        public int getCount() {
            // The page count is fixed. instantiateItem has a case only for positions 0 to 2, so
            // raising this count without adding cases makes the extra pages show the fallback
            // sleep tracker hint.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root view as its key object, so an identity check
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // Inflates with the application-wide context from AppContextHolder and a null parent,
            // so layout params declared on each layout's root are not applied.
            LayoutInflater inflater = LayoutInflater.from(AppContextHolder.context);
            // sleep tracker hint is the fallback page
            View view = inflater.inflate(R.layout.sleep_tracker_hint, null);

            // Position 0 inflates the same layout as the fallback again, so the switch only
            // changes which layout is shown for positions 1 and 2.
            switch (position) {
                case 0:
                    view = inflater.inflate(R.layout.sleep_tracker_hint, null);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.tracker_widget_hint, null);
                    break;
                case 2:
                    view = inflater.inflate(R.layout.feeding_reminder_hint, null);
                    // Only the third page has a done action. A click does nothing if no listener
                    // was attached.
                    view.findViewById(R.id.feeding_hint_done).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onHintDone();
                            }
                        }
                    });
                    break;
            }

            // The page is added to the collection here because the pager expects instantiateItem
            // to do it, and destroyItem later removes this same view object.
            collection.addView(view);
            return view;
        }
    }

}
