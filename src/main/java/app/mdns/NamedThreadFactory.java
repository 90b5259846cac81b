/*
 * Wraps the default thread factory from Executors and puts "JmDNS " in front of each new thread's
 * name, so "pool-1-thread-1" becomes "JmDNS pool-1-thread-1".
 */
package app.mdns;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory(String name) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread result = this.defaultFactory.newThread(runnable);
        result.setName("JmDNS " + result.getName());
        return result;
    }
}
