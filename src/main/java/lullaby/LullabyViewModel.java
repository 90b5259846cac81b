/*
 * Activity-scoped holder for the lullaby screens: it exposes the media repository used for list
 * queries, the subscription state whose authToken is sent with server requests, and the
 * downloadedItems list that the library filters against.
 */
package lullaby;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.MediaRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.config.SubscriptionState;

public class LullabyViewModel extends ViewModel {
    public MediaRepository mediaRepository;
    public List<LullabyItem> downloadedItems = new ArrayList<LullabyItem>();
    public List<LullabyItem> items = new ArrayList<>();
    public SubscriptionState appConfig;


    @Inject
    public LullabyViewModel(MediaRepository mediaRepository, Application application,
                            SubscriptionState appConfig) {
        this.mediaRepository = mediaRepository;

        this.appConfig = appConfig;
    }

}
