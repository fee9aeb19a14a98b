// Stand-in for the Awareness API (device activity sensing): entry point to the in-memory FenceApi.
package com.google.android.gms.awareness;

public final class Awareness {
    /** Token to pass to GoogleApiClient.Builder.addApi. */
    public static final Object API = new Object();
    public static final FenceApi FenceApi = new FenceApi();

    private Awareness() {
    }
}
