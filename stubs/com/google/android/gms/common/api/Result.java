// Stand-in for Play services' Result (outcome of an API call): carries a Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
