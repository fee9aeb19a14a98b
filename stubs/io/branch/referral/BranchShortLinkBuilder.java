// Stand-in for Branch's short-link builder: builds the link locally as LINK_PREFIX + URL-encoded parameters
// ("breakingsports://link?k1=v1&k2=v2") and reports it at once, with no error.
package io.branch.referral;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class BranchShortLinkBuilder {
    public static final String LINK_PREFIX = "breakingsports://link?";

    private final Map<String, String> parameters = new LinkedHashMap<>();

    public BranchShortLinkBuilder(Context context) {
    }

    public BranchShortLinkBuilder addParameters(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public void generateShortUrl(Branch.BranchLinkCreateListener callback) {
        StringBuilder url = new StringBuilder(LINK_PREFIX);
        try {
            for (Map.Entry<String, String> e : parameters.entrySet()) {
                if (url.length() > LINK_PREFIX.length()) url.append('&');
                url.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // Built on the device and delivered synchronously; Branch itself asks its server for the
        // short link and answers asynchronously.
        callback.onLinkCreate(url.toString(), null);
    }
}
