// Stand-in for Branch's Application base class: sets Branch up in onCreate.
package io.branch.referral;

import android.app.Application;

public class BranchApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Branch.getInstance(this);
    }
}
