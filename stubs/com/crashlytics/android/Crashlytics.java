// Stand-in for the Crashlytics kit (crash reporting): an inert Kit; nothing is reported anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    @Override
    public String toString() {
        return "Crashlytics";
    }
}
