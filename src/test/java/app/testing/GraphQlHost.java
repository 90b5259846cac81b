package app.testing;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The trackers' GraphQL endpoint as the cloud sign-in would hand it to them (their host): a client
 * whose server is on this machine and keeps each operation it is sent, answering each with an error.
 */
public final class GraphQlHost {
    public final List<String> operations = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public GraphQlHost() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/graphql", exchange -> {
            operations.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"errors\":[{\"message\":\"no server here\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public AWSAppSyncClient client() {
        return AWSAppSyncClient.builder().context(RuntimeEnvironment.getApplication())
                .serverUrl("http://localhost:" + server.getAddress().getPort() + "/graphql").build();
    }

    /** The first operation whose text holds the given name, waiting up to five seconds for it. */
    public String await(String name) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (String operation : operations) {
                if (operation.contains(name)) return operation;
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("no " + name + " among " + operations);
    }

    public void stop() {
        server.stop(0);
    }
}
