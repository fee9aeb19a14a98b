// Stand-in for Fabric (crash/usage reporting set-up): with() only logs the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        Log.d("Fabric", "with " + Arrays.toString(kits));
        return new Fabric();
    }
}
