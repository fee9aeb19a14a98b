// Stand-in for Branch (deep-link and attribution service): no server; initSession reports the link's query
// parameters (plus "+clicked_branch_link") to the listener at once, with no error.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;
    private String identity;

    private Branch() {
    }

    public static synchronized Branch getInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public void setIdentity(String userId) {
        identity = userId;
    }

    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        try {
            if (data != null && data.isHierarchical()) {
                for (String name : data.getQueryParameterNames()) {
                    params.put(name, data.getQueryParameter(name));
                }
            }
            params.put("+clicked_branch_link", data != null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Calls back synchronously before returning, with parameters taken from the link's own
        // query; Branch itself resolves the link through its server and answers asynchronously.
        if (callback != null) {
            callback.onInitFinished(params, null);
        }
        return true;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }
}
