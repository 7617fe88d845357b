/*
 * Indexes one process instance, one job and one user task through events. It then checks that the
 * same GraphQL query returns that data over HTTP POST, HTTP GET and the graphql-ws WebSocket
 * protocol, and also checks the error for an unknown field and the GraphiQL page.
 */
package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GraphqlTest {

    /**
     * The query contains no quotes, so it can be pasted into JSON bodies without escaping.
     */
    private static final String QUERY = "{ ProcessInstances { id processId state variables } Jobs { id status } UserTaskInstances { id actualOwner } }";

    @BeforeAll
    static void indexData() throws Exception {
        RunningService.start();
        RunningService.send("kogito-processinstances-events", "{\"id\":\"gq-pi\",\"processId\":\"orders\",\"state\":1,\"variables\":{\"total\":3}}");
        RunningService.send("kogito-jobs-events", "{\"id\":\"gq-job\",\"status\":\"EXECUTED\"}");
        RunningService.send("kogito-usertaskinstances-events", "{\"id\":\"gq-task\",\"actualOwner\":\"alice\"}");
        // Queries run only after all three documents are stored.
        RunningService.await("processinstances", "gq-pi", "processId", "orders");
        RunningService.await("jobs", "gq-job", "status", "EXECUTED");
        RunningService.await("usertaskinstances", "gq-task", "actualOwner", "alice");
    }

    private static void assertIndexed(String body) {
        // In the expected fragments, state comes back as the string "1" though it was sent as 1,
        // and variables comes back as a nested object through the JSON scalar.
        assertTrue(body.contains("{\"id\":\"gq-pi\",\"processId\":\"orders\",\"state\":\"1\",\"variables\":{\"total\":3}}"), body);
        assertTrue(body.contains("{\"id\":\"gq-job\",\"status\":\"EXECUTED\"}"), body);
        assertTrue(body.contains("{\"id\":\"gq-task\",\"actualOwner\":\"alice\"}"), body);
    }

    @Test
    void httpQueriesAnswerIndexedDataAndErrors() throws Exception {
        String post = RunningService.send(HttpRequest.newBuilder(URI.create(RunningService.URL + "/graphql"))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"query\":\"" + QUERY + "\"}"))).body();
        assertIndexed(post);
        // The GET form carries the same query URL-encoded and must yield the same data.
        assertIndexed(RunningService.get("/graphql?query=" + URLEncoder.encode(QUERY, StandardCharsets.UTF_8)).body());
        // Selecting the undefined field nope yields an errors entry that names it.
        String unknown = RunningService.get("/graphql?query=" + URLEncoder.encode("{ Jobs { nope } }", StandardCharsets.UTF_8)).body();
        assertTrue(unknown.contains("\"errors\"") && unknown.contains("nope"), unknown);
        assertEquals(200, RunningService.get("/graphiql/").statusCode());
    }

    @Test
    void graphqlWsAnswersTheSameData() throws Exception {
        BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        WebSocket socket = HttpClient.newHttpClient().newWebSocketBuilder().subprotocols("graphql-ws")
                .buildAsync(URI.create("ws://localhost:8081/graphql"), new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                        messages.add(data.toString());
                        // Each text frame, partial or not, is queued as one string; request(1)
                        // asks for the next frame, and without it the listener receives no more.
                        webSocket.request(1);
                        return null;
                    }
                }).get(10, TimeUnit.SECONDS);
        // connection_init goes first; the start message then runs the query under id 1.
        socket.sendText("{\"type\":\"connection_init\",\"payload\":{}}", true).get();
        socket.sendText("{\"id\":\"1\",\"type\":\"start\",\"payload\":{\"query\":\"" + QUERY + "\"}}", true).get();
        String data = null;
        String complete = null;
        // Polls for up to 10 seconds per message. data keeps the latest data message, complete
        // holds a message only when it is the complete one, and the loop ends on that message or
        // on a timeout.
        for (String message; complete == null && (message = messages.poll(10, TimeUnit.SECONDS)) != null;) {
            data = message.contains("\"type\":\"data\"") ? message : data;
            complete = message.contains("\"type\":\"complete\"") ? message : null;
        }
        assertIndexed(data);
        // The complete message must carry the query's id 1.
        assertTrue(complete != null && complete.contains("\"id\":\"1\""));
        socket.sendClose(WebSocket.NORMAL_CLOSURE, "").get();
    }
}
