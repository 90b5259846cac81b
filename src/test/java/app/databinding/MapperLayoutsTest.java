package app.databinding;

import static org.junit.Assert.assertEquals;

import android.content.res.XmlResourceParser;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.jalbebex.android.app.DataBinderMapperImpl;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.xmlpull.v1.XmlPullParser;

/**
 * Every screen and row inflates its layout through DataBindingUtil, which asks the app's mapper for the
 * binding: each layout the mapper maps must give a binding, with every view the binding reads in place
 * and of the type it casts to (a mismatch throws as the screen opens). A layout that hosts a navigation
 * graph is left to its activity: the first screen it starts is injected by that activity alone.
 */
@RunWith(RobolectricTestRunner.class)
public class MapperLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesThroughItsBinding() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        SparseIntArray mapped = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < mapped.size(); i++) {
            int layout = mapped.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layout);
            List<String> tags = elements(activity, layout);
            if (tags.contains("androidx.fragment.app.FragmentContainerView")) continue;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(activity), "merge".equals(tags.get(0)));
                if (binding == null) failures.add(name + ": no binding");
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }

    /** The layout's element names, the root first. */
    private static List<String> elements(FragmentActivity activity, int layout) throws Exception {
        List<String> names = new ArrayList<>();
        try (XmlResourceParser parser = activity.getResources().getLayout(layout)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) names.add(parser.getName());
            }
        }
        return names;
    }
}
