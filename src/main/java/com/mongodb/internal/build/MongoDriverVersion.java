package com.mongodb.internal.build;

/**
 * An informational class encapsulating the MongoDB Driver version
 */
public final class MongoDriverVersion {

    public static final String VERSION = "4.3.3";
    public static final String NAME = "mongo-java-driver";

    /**
     * Holds constants only, and the private constructor blocks instantiation.
     */
    private MongoDriverVersion() {
    }

}
