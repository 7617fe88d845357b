/*
 * Starts the shared service if needed and checks that a request for an unmapped path gets a 404
 * response.
 */
package org.kie.kogito.index;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartupTest {

    @BeforeAll
    static void start() {
        RunningService.start();
    }

    @Test
    void unknownPathAnswersNotFoundThroughTheFilters() throws Exception {
        assertEquals(404, RunningService.get("/nothing-here").statusCode());
    }
}
