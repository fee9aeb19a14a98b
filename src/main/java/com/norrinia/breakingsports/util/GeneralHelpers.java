package com.norrinia.breakingsports.util;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import retrofit.mime.TypedInput;

/**
 * Small helpers for building API calls from the URL templates the server sends.
 */
public class GeneralHelpers {

    /**
     * The query parameters of the uri, in a map the caller may change.
     */
    public static Map<String, String> extractParams(Uri uri) {
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /**
     * The path of the uri without its leading slash, e.g. "api/sports/v1/leagues/1/feed".
     */
    public static String extractPathWithoutSlash(Uri uri) {
        String path = uri.getEncodedPath();
        if (path == null) {
            return "";
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /**
     * The body as text, or an empty string when it can't be read.
     */
    public static String getRawResponse(TypedInput body) {
        if (body == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream in = body.in();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
