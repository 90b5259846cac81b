/*
 * Inflates the recording sheet layout with data binding, sets its title LiveData and checks that
 * the text view shows that value.
 */
package lullaby;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.care.R;

import databinding.RecordTransferLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The lullaby recording sheet shows the recording time that the recording screen hands its binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordingSheetBindingTest {

    @Test
    public void sheetShowsTheRecordingTime() {
        // Wrapping the application in the app theme gives the inflated layout a themed context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecordTransferLayoutBinding sheet = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.record_transfer_layout, null, false);
        sheet.setTitleLive(new MutableLiveData<>("00:05"));
        // Bindings are applied lazily; executing them now writes the LiveData's current value into
        // the view, since no lifecycle owner is set to observe it.
        sheet.executePendingBindings();
        assertEquals("00:05", sheet.titleText.getText().toString());
    }
}
