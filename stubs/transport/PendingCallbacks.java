// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): the replies
// awaited by a transport's requests. A request registers its frame id in ids; the transport's
// feedBytes puts the matching reply frame, which wakes the waiting request.
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import packet.Packet;

public class PendingCallbacks {
    public final Set<String> ids = Collections.synchronizedSet(new HashSet<String>());
    private final Map<Integer, Packet> replies = new HashMap<>();

    public synchronized void put(int id, Packet reply) {
        replies.put(id, reply);
        notifyAll();
    }

    /** Waits up to timeoutMs for the reply to frame id; null when none came. */
    public synchronized Packet await(int id, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        long left = timeoutMs;
        while (!replies.containsKey(id) && left > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            left = end - System.currentTimeMillis();
        }
        ids.remove(String.valueOf(id));
        return replies.remove(id);
    }
}
