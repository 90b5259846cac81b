package app.di;

/**
 * AppComponent2 built from AppModule2, in the form Dagger generates: the remote config comes from
 * AppModule2.provideFirebaseRemoteConfig through StorageProviderFactory, fresh on each get().
 */
public final class AppComponent2Impl extends ConfigComponent {

    @SuppressWarnings("unchecked")
    public AppComponent2Impl(AppModule2 module, Object unused) {
        provider = new StorageProviderFactory(module, 2);
    }

    public static final class Builder {
        public Builder(Object unused) {
        }
    }
}
