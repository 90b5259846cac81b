// Stand-in for the Iterable marketing SDK (no version served): a plain analytics and in-app messaging
// stand-in that sends nothing. It holds the settings that the app hands to IterableApi.initialize.
package com.iterable.iterableapi;

/**
 * Holds only four settings copied from the builder at build(): a push integration name and URL,
 * custom-action and in-app handlers. Unlike Iterable's config, it has no other options, and no
 * code here calls these handlers.
 */
public class IterableConfig {
    public final String pushIntegrationName;
    public final IterableUrlHandler urlHandler;
    public final IterableCustomActionHandler customActionHandler;
    public final IterableInAppHandler inAppHandler;

    private IterableConfig(Builder builder) {
        pushIntegrationName = builder.pushIntegrationName;
        urlHandler = builder.urlHandler;
        customActionHandler = builder.customActionHandler;
        inAppHandler = builder.inAppHandler;
    }

    public static class Builder {
        private String pushIntegrationName;
        private IterableUrlHandler urlHandler;
        private IterableCustomActionHandler customActionHandler;
        private IterableInAppHandler inAppHandler;

        public Builder setPushIntegrationName(String pushIntegrationName) {
            this.pushIntegrationName = pushIntegrationName;
            return this;
        }

        public Builder setUrlHandler(IterableUrlHandler urlHandler) {
            this.urlHandler = urlHandler;
            return this;
        }

        public Builder setCustomActionHandler(IterableCustomActionHandler customActionHandler) {
            this.customActionHandler = customActionHandler;
            return this;
        }

        public Builder setInAppHandler(IterableInAppHandler inAppHandler) {
            this.inAppHandler = inAppHandler;
            return this;
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
