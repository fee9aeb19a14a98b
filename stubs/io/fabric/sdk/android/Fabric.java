// Stand-in for Fabric (crash/usage reporting set-up): with() only records the kits in memory and logs them.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static final List<Kit> KITS = new ArrayList<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        KITS.addAll(Arrays.asList(kits));
        Log.d("Fabric", "with " + Arrays.toString(kits));
        return new Fabric();
    }

    /** For tests: the kits passed to with(), in order (mutable, so a test may clear it). */
    public static List<Kit> getKits() {
        return KITS;
    }
}
