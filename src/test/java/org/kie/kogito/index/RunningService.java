package org.kie.kogito.index;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import io.quarkus.runner.ApplicationImpl;
import standin.StandIns;

/**
 * Starts the stand-ins and then the program once for all tests, through ApplicationImpl as Quarkus.run does:
 * HTTP on 8081, MongoDB on 27018, Kafka on 9093, so that they do not meet an instance started by hand.
 */
public final class RunningService {

    public static final String URL = "http://localhost:8081";
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static ApplicationImpl application;

    private RunningService() {
    }

    public static synchronized void start() {
        if (application == null) {
            try {
                StandIns.startMongo(27018);
                StandIns.startKafka(9093, 2182);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("quarkus.http.port", "8081");
            System.setProperty("quarkus.mongodb.connection-string", "mongodb://localhost:27018");
            System.setProperty("kafka.bootstrap.servers", "localhost:9093");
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
