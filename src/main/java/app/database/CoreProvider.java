/*
 * Serves four no-argument ServiceModule factories through one javax.inject.Provider type, picking
 * the factory by an integer id fixed at construction. get() calls the chosen module method every
 * time and keeps no instance of its own. A null result from the module becomes a
 * NullPointerException carrying the @Provides message.
 */
package app.database;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import app.core.AppExecutors;

public final class CoreProvider implements Provider {
  public final int providerId;

  public final ServiceModule module;

  public CoreProvider(ServiceModule module, int providerId) {
    this.providerId = providerId;
    // Every branch stores the same module, so the id changes only which factory get() calls.
    switch (providerId) {
      case 0 :
        this.module = module;
        break;
      case 1 :
        this.module = module;
        break;
      case 2 :
        this.module = module;
        break;
      case 3 :
        this.module = module;
        break;
      
      default:
        this.module = module;
    }
  }

  @Override
  public Object get() {
    // Ids 0, 1 and 2 select AppExecutors, Gson and AuthHeaderInterceptor. Every other value, such
    // as 3, 7 or -1, reaches the default and yields a SessionHolder.
    switch (providerId) {
      case 0 :
        return provideSessionStore(module);
      case 1 :
        return provideGson(module);
      case 2 :
        return provideAuthInterceptor(module);
      
      default:
        return provideServiceHolder(module);
    }
  }

  private static AppExecutors provideSessionStore(ServiceModule instance) {
    return Objects.requireNonNull(instance.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static Gson provideGson(ServiceModule instance) {
    return Objects.requireNonNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static AuthHeaderInterceptor provideAuthInterceptor(ServiceModule instance) {
    return Objects.requireNonNull(instance.provideAuthInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static SessionHolder provideServiceHolder(ServiceModule instance) {
    return Objects.requireNonNull(instance.provideServiceHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
