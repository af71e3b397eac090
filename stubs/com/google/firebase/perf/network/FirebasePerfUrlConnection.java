package com.google.firebase.perf.network;

import java.net.URLConnection;

/**
 * Stand-in for Firebase Performance Monitoring's URL connection wrapper (firebase-perf is not served): no performance
 * service exists here, so the connection is handed back as it is.
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
