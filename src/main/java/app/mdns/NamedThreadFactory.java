package app.mdns;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The default name is kept after the given name, e.g. with "JmDNS" "pool-1-thread-1"
        // becomes "JmDNS pool-1-thread-1".
        Thread result = this.defaultFactory.newThread(runnable);
        result.setName(this.name + " " + result.getName());
        return result;
    }
}
