package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

import sun.misc.Signal;

public class GeneratedMain {

    public static void main(String[] args) {
        // SIGTERM is the ordinary way to stop the service: exit normally, running the shutdown hooks.
        Signal.handle(new Signal("TERM"), signal -> System.exit(0));
        Quarkus.run(args);
    }
}
