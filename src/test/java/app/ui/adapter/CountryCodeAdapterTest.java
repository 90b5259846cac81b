/*
 * Builds the country spinner's adapter over the app's country list and asks it for the row of the
 * United Kingdom entry. It then checks that the row shows only the calling code.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.config.PermissionUtils;

import com.jalbebex.care.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The phone-number forms' country picker shows the calling code of the entry the forms start on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryCodeAdapterTest {

    @Test
    public void pickerShowsTheCallingCodeOfItsEntry() {
        // The app theme is wrapped around the application so that inflated rows can resolve the
        // theme's attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CountryCodeAdapter adapter = new CountryCodeAdapter(context, android.R.layout.simple_spinner_item,
                Arrays.asList(PermissionUtils.COUNTRIES), country -> { }, 0);
        // If the entry were missing, indexOf would give -1 and getView would be asked for an
        // invalid position.
        int start = Arrays.asList(PermissionUtils.COUNTRIES).indexOf("United Kingdom(+44)");
        CheckedTextView shown = (CheckedTextView) adapter.getView(start, null, new FrameLayout(context));
        // The text is set by data binding, which stays pending until executed; without this the
        // assertion would read unbound text.
        DataBindingUtil.getBinding(shown).executePendingBindings();
        assertEquals("+44", shown.getText().toString());
    }
}
