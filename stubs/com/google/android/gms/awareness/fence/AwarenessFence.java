// Stand-in for an Awareness fence (a condition on the device's context): here only a description.
package com.google.android.gms.awareness.fence;

public class AwarenessFence {
    private final String description;

    AwarenessFence(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
