/*
 * Dagger module that supplies three repositories, each built by passing its injected dependencies
 * straight to the repository's constructor. Dagger calls these methods; application code does not.
 * With @Singleton, each method runs at most once per component that includes this module, and
 * every later injection shares that instance. If a repository's constructor changes, the matching
 * provider's parameters must change too, and Dagger resolves the new parameters from other
 * bindings.
 */
package app.database;

import android.app.Application;

import app.securestore.PlainPreferences;
import app.tracker.sytalio.SytalioTrackerRepository;

import com.jalbebex.sdk.appsync.prenatal.AWSPrenatalTrackerRepository;
import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.repository.CognitoOpenIdRepository;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;
import com.jalbebex.sdk.model.restapi.HubbleService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RepositoryModule {
    @Provides
    @Singleton
    public SytalioTrackerRepository provideImageTracker(Application hubbleApp, ImageTrackerRepository imageTrackerRepository) {
        return new SytalioTrackerRepository(hubbleApp, imageTrackerRepository);
    }

    @Provides
    @Singleton
    public AWSPrenatalTrackerRepository providePrenatalTrackerRepository(Application application, PlainPreferences sharedPreferences) {
        return new AWSPrenatalTrackerRepository(application, sharedPreferences);
    }

    @Provides
    @Singleton
    public CognitoOpenIdRepository provideCognitoOpenIdRepository(final Application application, HubbleService hubbleService, AccountDao accountDao) {
        return new CognitoOpenIdRepository(application, hubbleService, accountDao);
    }
}
