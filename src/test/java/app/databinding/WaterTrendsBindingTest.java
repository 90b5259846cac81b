/*
 * Inflates two prenatal layouts through DataBindingUtil under the app theme. It checks that the
 * generated binding's view fields are the same views found by id in the inflated tree, and that
 * values set on the binding reach those views once pending bindings run. Each test builds its own
 * themed context from the application, without an activity.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;
import com.jalbebex.care.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Prenatal screens' layouts inflate through the app's mapper, and their binding classes find their views and fill them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaterTrendsBindingTest {

    @Test
    public void waterTrendsLayoutBindsThroughItsBinding() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // With no parent and no attach, the binding's root is the layout's own root view; the
        // assignment casts to the implementation class, so a different binding class from the
        // mapper throws here.
        CombinedChartBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_water_trends, null, false);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.toolbar), binding.toolbar);
        assertSame(root.findViewById(R.id.trends_chart), binding.combinedChart);

        binding.setTitleLiveData(new MutableLiveData<>("This week"));
        binding.setSubtitleLiveData(new MutableLiveData<>("6 glasses"));
        binding.setValueLiveData(new MutableLiveData<>("1.5 l"));
        // The setters only schedule the update; without this call the text views would still hold
        // their inflated text when read below.
        binding.executePendingBindings();
        assertEquals("This week", binding.titleView.getText().toString());
        assertEquals("6 glasses", binding.leftValueView.getText().toString());
        assertEquals("1.5 l", binding.rightValueView.getText().toString());
    }

    @Test
    public void prenatalHomeHandsItsFragmentToTheToolbar() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        PrenatalHomeFragmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_prenatal_home, null, false);
        PrenatalHomeFragment fragment = new PrenatalHomeFragment();
        binding.setFragment(fragment);
        binding.executePendingBindings();
        // The included layout has its own binding, and the generated code must pass the outer
        // binding's fragment down to it.
        assertSame(fragment, binding.includedHome.fragment);
    }
}
