/*
 * Produces one of seven injected objects on demand, and a fixed integer type chooses which. Types
 * 0 to 5 call a provide method on an AppModule2, and every other type calls provideHubbleDb on a
 * DatabaseModule. Each binding takes one argument, fetched from the argument provider when get()
 * runs. A null result makes get() throw NullPointerException, and nothing is cached, so every call
 * repeats both the provider call and the module call.
 */
package app.di;

import android.app.Application;

import app.norlera.widget.FeedingWidgetScheduler;
import app.database.DatabaseModule;
import app.faq.ContentPrefs;
import app.prefs.AppPreferences;
import app.securestore.PlainPreferences;

import com.jalbebex.android.app.ui.norlera.util.FeedingTracker;
import com.jalbebex.android.app.ui.norlera.util.PumpingTracker;
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler;
import com.jalbebex.sdk.model.db.HubbleDb;
import prenatal.tracker.BumpImageIdStore;

import java.util.Objects;

import javax.inject.Provider;

public final class DatabaseProviderFactory implements Provider {
    // Selects which binding get() produces.
    public final int type;

    /**
     * Held as Object because it is an AppModule2 for types 0 to 5 and a DatabaseModule on the
     * default path; each case casts it before calling.
     */
    public final Object module;

    /**
     * Queried once per get(), and its value is cast to the chosen case's parameter type, so a
     * provider yielding the wrong type fails with ClassCastException.
     */
    public final Provider arg0Provider;

    /**
     * Type 6 matches no case label, so this constructor always sends get() down the default path,
     * which reads module as a DatabaseModule.
     */
    public DatabaseProviderFactory(DatabaseModule databaseModule, Provider provider) {
        this.type = 6;
        this.module = databaseModule;
        this.arg0Provider = provider;
    }

    @Override
    public Object get() {
        // Values 0 to 5 map to AppModule2 bindings; 6 and every other unlisted value, negatives
        // included, fall through to default.
        switch (this.type) {
            case 0: {
                BumpImageIdStore bumpImageIdStore = ((AppModule2) this.module).provideBumpImageIdStore((AppPreferences) this.arg0Provider.get());
                Objects.requireNonNull(bumpImageIdStore, "Cannot return null from a non-@Nullable @Provides method");
                return bumpImageIdStore;
            }
            case 1: {
                ContentPrefs contentPrefs = ((AppModule2) this.module).provideContentPrefs((Application) this.arg0Provider.get());
                Objects.requireNonNull(contentPrefs, "Cannot return null from a non-@Nullable @Provides method");
                return contentPrefs;
            }
            case 2: {
                FeedingTracker feedingTracker = ((AppModule2) this.module).provideFeedingTracker((PlainPreferences) this.arg0Provider.get());
                Objects.requireNonNull(feedingTracker, "Cannot return null from a non-@Nullable @Provides method");
                return feedingTracker;
            }
            case 3: {
                FeedingWidgetScheduler feedingWidgetScheduler = ((AppModule2) this.module).provideFeedingWidgetScheduler((PlainPreferences) this.arg0Provider.get());
                Objects.requireNonNull(feedingWidgetScheduler, "Cannot return null from a non-@Nullable @Provides method");
                return feedingWidgetScheduler;
            }
            case 4: {
                PumpingTracker pumpingTracker = ((AppModule2) this.module).providePumpingTracker((PlainPreferences) this.arg0Provider.get());
                Objects.requireNonNull(pumpingTracker, "Cannot return null from a non-@Nullable @Provides method");
                return pumpingTracker;
            }
            case 5: {
                ThermometerNotificationScheduler scheduler = ((AppModule2) this.module).provideThermometerNotificationScheduler((Application) this.arg0Provider.get());
                Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
                return scheduler;
            }
            default: {
                HubbleDb hubbleDb = ((DatabaseModule) this.module).provideHubbleDb((Application) this.arg0Provider.get());
                Objects.requireNonNull(hubbleDb, "Cannot return null from a non-@Nullable @Provides method");
                return hubbleDb;
            }
        }
    }

    /**
     * The type picks the AppModule2 binding: for example, type 3 makes get() call
     * provideFeedingWidgetScheduler with the PlainPreferences the provider yields.
     */
    public DatabaseProviderFactory(AppModule2 appModule, Provider provider, int type) {
        this.type = type;
        this.module = appModule;
        this.arg0Provider = provider;
    }
}
