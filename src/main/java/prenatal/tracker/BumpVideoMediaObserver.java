/*
 * Copies each Media list the observer receives into the bump video fragment's mediaList.
 */
package prenatal.tracker;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment;

import java.util.List;

public class BumpVideoMediaObserver implements Observer<List<Media>> {
    public final BumpVideoFragment fragment;

    public BumpVideoMediaObserver(BumpVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Media> media) {
        // Clearing before addAll makes mediaList hold only the latest emission. For example, a
        // list of two items followed by a list of three leaves three items, not five.
        if (fragment.mediaList != null) {
            fragment.mediaList.clear();
        }

        fragment.mediaList.addAll(media);
    }
}
