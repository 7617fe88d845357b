package org.kie.kogito.index;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import io.quarkus.runner.ApplicationImpl;

/**
 * Starts the program once for all tests, through ApplicationImpl as Quarkus.run does, on port 8081.
 */
public final class RunningService {

    public static final String URL = "http://localhost:8081";
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static ApplicationImpl application;

    private RunningService() {
    }

    public static synchronized void start() {
        if (application == null) {
            System.setProperty("quarkus.http.port", "8081");
            application = new ApplicationImpl();
            application.start(new String[0]);
            Runtime.getRuntime().addShutdownHook(new Thread(application::stop));
        }
    }

    public static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    public static HttpResponse<String> get(String path) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(URL + path)));
    }
}
