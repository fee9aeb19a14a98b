/*
 * Sets up process-wide state when the app starts and shares it through a static instance. onCreate
 * migrates an old preference, picks the night mode, configures the default Realm, and adds an
 * offline cache rule and a 50 MiB disk cache to the shared OkHttp client. It then starts the
 * config, subscription, league and contest loads and registers for push messages. setupApiServices
 * builds one Retrofit adapter per backend, with endpoints read from default shared preferences,
 * and most adapters share that client and one Gson instance. The static image URL helpers and the
 * beacon tracking depend on instance being set in onCreate.
 */
package com.norrinia.breakingsports;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.norrinia.breakingsports.api.BreakingSportsService;
import com.norrinia.breakingsports.api.FantasyFeudService;
import com.norrinia.breakingsports.api.FlexibleUIService;
import com.norrinia.breakingsports.api.GcmBreakingSportsService;
import com.norrinia.breakingsports.api.InstagramService;
import com.norrinia.breakingsports.api.models.AppConfigResponse;
import com.norrinia.breakingsports.api.models.BotService;
import com.norrinia.breakingsports.api.models.Category;
import com.norrinia.breakingsports.api.models.SubscriptionBucketsResponse;
import com.norrinia.breakingsports.db.models.RealmString;
import com.norrinia.breakingsports.managers.ContestsManager;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.norrinia.breakingsports.services.fcm.BSFirebaseInstanceIDService;
import com.norrinia.breakingsports.util.GcmRegistrationHelper;
import com.norrinia.breakingsports.util.GeneralHelpers;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import io.branch.referral.BranchApp;
import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class BreakingSportsApplication extends BranchApp {

    public final static String DEV_PREFERENCE_CHANGED = "com.breakingsports.DEV_PREFERENCE_CHANGED";
    private static final String TRACKER_PROPERTY_ID = "UA-XXXXXXXX-X";
    private static final String TAG = "BSApp";

    /**
     * Assigned in onCreate, so instance() and the static URL helpers that go through it see null
     * before then.
     */
    private static BreakingSportsApplication instance;
    private RestAdapter restAdapter;
    private RestAdapter gcmRestAdapter;
    private RestAdapter suggestionRestAdapter;
    private RestAdapter fantasyFeudRestAdapter;
    private RestAdapter instagramRestAdapter;
    private RestAdapter botRestAdapter;

    private BreakingSportsService breakngSportsService;
    private GcmBreakingSportsService gcmBreakngSportsService;
    private BreakingSportsService suggestionBreakngSportsService;
    private FantasyFeudService fantasyFeudService;
    private InstagramService instagramService;
    private BotService botService;

    /**
     * Static and created lazily by getTracker, so one tracker serves the whole process whichever
     * context first asks for it.
     */
    private static Tracker tracker;
    private ArrayList<Category> filterCategories;

    private int itemsLoaded;
    private int itemsShared;
    private int itemsTapped;
    private AppConfigResponse appConfig;
    private SubscriptionBucketsResponse subscriptions;
    private RestAdapter flexibleRestAdapter;
    private FlexibleUIService flexibleUIService;
    private String appVersion;
    /**
     * Used by every adapter except the fantasy feud one, and by callBeaconUrl. setupApiServices
     * wraps this same object before onCreate adds the interceptors and cache, and those additions
     * go onto this same client.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate and the libraries it starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LeakCanary.install(this);

        Fabric.with(this, new Crashlytics());

        // Set before setupApiServices and the loads below, because the offline interceptor reads
        // it through isNetworkOffline(instance).
        instance = this;
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        setupApiServices();

        // Move an old "silent" setting to the equivalent, inverted "sound" preference.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        // The old key is removed once it is copied, so this runs at most once per install. For
        // example, silent_preference = true becomes sound_preference = false. The default passed
        // to getBoolean never applies because contains was checked first.
        if (settings.contains("silent_preference")) {
            boolean silent = settings.getBoolean("silent_preference", true);
            editor.putBoolean("sound_preference", !silent);
            editor.remove("silent_preference");
        }
        // Commits even when no migration happened; an editor with no changes writes nothing new.
        editor.commit();

        String nightdayPreference = settings.getString("day_night_preference", getString(R.string.default_day_night_pref));
        // Only the value "night", in any letter case, selects night mode. Every other stored
        // value, and the resource default unless it is "night", selects day mode.
        if (nightdayPreference.equalsIgnoreCase("night")) {
            // always night
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            // always day
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        Realm.init(this);

        // When the stored schema no longer matches the model classes, the local database is
        // deleted instead of migrated. Cached rows, such as the saved AppConfigResponse, are then
        // gone until the next successful load.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();

        Realm.setDefaultConfiguration(config);

        // Application-level interceptor, applied to every call on the shared client. When there is
        // no connected network, it rewrites the request to be answered only from the disk cache
        // and to accept entries up to 60*60*24*30 = 2,592,000 seconds (30 days) old.
        okHttpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                if (isNetworkOffline(instance)) {
                    originalRequest = originalRequest.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 30)
                            .build();
                }

                return chain.proceed(originalRequest);
            }
        });

        // Network interceptor, so it sees only responses that really came from the server. It
        // replaces a no-cache directive with private, max-age=0, which makes the stored entry
        // stale at once. Online requests therefore go back to the network, while the offline
        // branch above can still accept the entry under max-stale.
        okHttpClient.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response originalResponse = chain.proceed(request);

                if (originalResponse.cacheControl().noCache()) {
                    originalResponse = originalResponse.newBuilder()
                            .header("Cache-Control", "private, max-age=0")
                            .build();
                }

                return originalResponse;
            }
        });

        // Install a HTTP response cache in the application cache directory.
        File httpCacheDirectory = new File(getCacheDir(), "responses");
        // 50 * 1024 * 1024 = 52,428,800 bytes, the most the responses directory is allowed to
        // hold.
        int cacheSize = 50 * 1024 * 1024; // 50 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        okHttpClient.setCache(cache);

        // The first calls go out once the shared client has its interceptors and cache.
        loadAppConfig();
        SubscriptionsManager.getInstance().loadSubscriptions();
        LeaguesManager.getInstance().loadLeagues();
        ContestsManager.getInstance().loadContests();

        // A boolean resource chooses the push path: FCM token upload when true, otherwise the GCM
        // helper. Only one of the two runs per start.
        if (getResources().getBoolean(R.bool.uses_fcm)) {
            BSFirebaseInstanceIDService.sendRegistrationIdToBackend(this.getApplicationContext());
        } else {
            GcmRegistrationHelper gcmRegistrationHelper = new GcmRegistrationHelper();
            gcmRegistrationHelper.resgister(this);
        }
    }

    public static BreakingSportsApplication instance() {
        return instance;
    }

    /**
     * Each call rebuilds every adapter and service from the preferences as they are now. Endpoint
     * preferences override the string resource defaults. Service references fetched earlier keep
     * pointing at the endpoints they were built with.
     */
    public void setupApiServices() {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

        // Used only by the main and flexible UI adapters. Every request they make carries the
        // device type, Android ID and app version name as query parameters. It also gets a
        // User-Agent such as "Breaking!/<version> (Android; <release>; <sdk>; <manufacturer>;
        // <model>)".
        RequestInterceptor requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addQueryParam("deviceType", "Android");
                request.addQueryParam("deviceId", getAndroidId());
                request.addQueryParam("clientVersion", getAppVersion());
                request.addQueryParam("buildvariant", "prod".equalsIgnoreCase("aus") ? "aus" : "defaultAndroid");

                request.addHeader("User-Agent", "Breaking!/" + getAppVersion() + " " + getOsInfo());
            }
        };

        // The notification adapter adds only the app version as a query parameter, with no device
        // id or User-Agent.
        RequestInterceptor gcmRequestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addQueryParam("version", getAppVersion());
            }
        };

        // The anonymous TypeToken subclass keeps the generic argument, so the adapter below
        // applies only to RealmList<RealmString> fields and not to other RealmList types.
        Type elementType = new TypeToken<RealmList<RealmString>>() {
        }.getType();

        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips only fields declared on RealmObject itself, so Realm's internal
                        // base-class state stays out of JSON while the model subclasses' own
                        // fields are kept.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapter(elementType, new TypeAdapter<RealmList<RealmString>>() {
                    @Override
                    public void write(JsonWriter out, RealmList<RealmString> value) throws IOException {
                        // Ignore
                    }

                    @Override
                    public RealmList<RealmString> read(JsonReader in) throws IOException {
                        RealmList<RealmString> list = new RealmList<>();
                        in.beginArray();
                        while (in.hasNext()) {
                            list.add(new RealmString(in.nextString()));
                        }
                        in.endArray();
                        return list;
                    }
                })
                .create();

        // Main API adapter: default device query parameters and User-Agent, logging of headers and
        // arguments, the shared Gson, and the shared cached client.
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(settings.getString(getString(R.string.api_endpoint_preference), getString(R.string.default_api_endpoint)))
                .setLogLevel(RestAdapter.LogLevel.HEADERS_AND_ARGS)
                .setRequestInterceptor(requestInterceptor)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        breakngSportsService = restAdapter.create(BreakingSportsService.class);

        flexibleRestAdapter = new RestAdapter.Builder()
                .setEndpoint(settings.getString(getString(R.string.flexible_api_endpoint_preference), getString(R.string.default_flexible_api_endpoint)))
                .setLogLevel(RestAdapter.LogLevel.HEADERS_AND_ARGS)
                .setRequestInterceptor(requestInterceptor)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        flexibleUIService = flexibleRestAdapter.create(FlexibleUIService.class);

        // Notification backend: uses the lighter version-only interceptor but the same Gson and
        // shared client.
        gcmRestAdapter = new RestAdapter.Builder()
                .setEndpoint(settings.getString(getString(R.string.notification_api_endpoint_preference), getString(R.string.default_notifications_api_endpoint)))
                .setLogLevel(RestAdapter.LogLevel.HEADERS_AND_ARGS)
                .setRequestInterceptor(gcmRequestInterceptor)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        gcmBreakngSportsService = gcmRestAdapter.create(GcmBreakingSportsService.class);

        // Uses the same service interface as the main adapter but its own endpoint and no request
        // interceptor, so these calls carry no device parameters.
        suggestionRestAdapter = new RestAdapter.Builder()
                .setEndpoint(settings.getString(getString(R.string.suggestion_api_endpoint_preference), getString(R.string.default_suggestions_api_endpoint)))
                .setLogLevel(RestAdapter.LogLevel.HEADERS_AND_ARGS)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        suggestionBreakngSportsService = suggestionRestAdapter.create(BreakingSportsService.class);

        // Gets its own new OkHttpClient, so fantasy feud calls skip the offline interceptor, the
        // no-cache rewrite and the 50 MiB disk cache.
        fantasyFeudRestAdapter = new RestAdapter.Builder()
                .setEndpoint(settings.getString(getString(R.string.fantasyfeud_api_endpoint_preference), getString(R.string.default_fantasyfeud_api_endpoint)))
                .setLogLevel(RestAdapter.LogLevel.HEADERS_AND_ARGS)
                .setClient(new OkClient(new OkHttpClient()))
                .setConverter(new GsonConverter(gson))
                .build();

        fantasyFeudService = fantasyFeudRestAdapter.create(FantasyFeudService.class);

        // No request interceptor, so only what the service interface itself sets is sent.
        instagramRestAdapter = new RestAdapter.Builder()
                .setEndpoint(settings.getString(getString(R.string.instagram_api_endpoint_preference), getString(R.string.default_instagram_api_endpoint)))
                .setLogLevel(RestAdapter.LogLevel.HEADERS_AND_ARGS)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        instagramService = instagramRestAdapter.create(InstagramService.class);

        // Like the Instagram adapter: shared client and Gson, with no added parameters or headers.
        botRestAdapter = new RestAdapter.Builder()
                .setEndpoint(settings.getString(getString(R.string.bot_api_endpoint_preference), getString(R.string.default_bot_api_endpoint)))
                .setLogLevel(RestAdapter.LogLevel.HEADERS_AND_ARGS)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        botService = botRestAdapter.create(BotService.class);
    }

    public BreakingSportsService getBreakngSportsService() {
        return breakngSportsService;
    }

    public FlexibleUIService getFlexibleUIService() {
        return flexibleUIService;
    }

    public GcmBreakingSportsService getGcmBreakngSportsService() {
        return gcmBreakngSportsService;
    }

    public BreakingSportsService getSuggestionBreakngSportsService() {
        return suggestionBreakngSportsService;
    }

    public FantasyFeudService getFantasyFeudService() {
        return fantasyFeudService;
    }

    public InstagramService getInstagramService() {
        return instagramService;
    }

    public BotService getBotService() {
        return botService;
    }

    /**
     * Asynchronous: the result arrives through the callback, so getAppConfig may still hold its
     * old value, or null, right after this returns.
     */
    public void loadAppConfig() {
        getBreakngSportsService().getAppConfig(getAppVersion(), new Callback<AppConfigResponse>() {
            @Override
            public void success(AppConfigResponse appConfigResponse, retrofit.client.Response response) {
                // Keeps the fresh config in memory, then replaces the stored copy. The delete and
                // the copy share one transaction, so Realm ends up holding just this one row.
                setAppConfig(appConfigResponse);
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.delete(AppConfigResponse.class);
                realm.copyToRealmOrUpdate(appConfigResponse);
                realm.commitTransaction();
                realm.close();
            }

            @Override
            public void failure(RetrofitError error) {
                Realm realm = Realm.getDefaultInstance();
                // Offline or failed call: falls back to the first stored config. That is null when
                // no load has ever succeeded, and getAppConfig then returns null.
                AppConfigResponse result = realm.where(AppConfigResponse.class).findFirst();
                setAppConfig(result);
            }
        });
    }

    public static String getTeamLogoUrl(int teamId) {
        return instance().getImagesPath() + "teams/" + teamId + ".png";
    }

    public static String getTeamLogoHiResUrl(int teamId) {
        return instance().getImagesPath() + "teams_hi/" + teamId + ".png";
    }

    public static String getPlayerImageUrl(int playerId) {
        return instance().getImagesPath() + "players/" + playerId + ".png";
    }

    public static String getPlayerHiResImageUrl(int playerId) {
        return instance().getImagesPath() + "players_hi/" + playerId + ".png";
    }

    public static String getPlayerActionImageUrl(int playerId) {
        return instance().getImagesPath() + "playersaction/" + playerId + ".png";
    }

    public static String getCoachImageUrl(int coachId) {
        return instance().getImagesPath() + "coaches/" + coachId + ".png";
    }

    public static String getCoachHiResImageUrl(int coachId) {
        return instance().getImagesPath() + "coaches_hi/" + coachId + ".png";
    }

    /**
     * The id is placed under the venue_id folder, whatever entity the caller's number refers to.
     */
    public static String getVenueImageUrl(int teamId) {
        return instance().getImagesPath() + "venue_id/" + teamId + ".png";
    }

    /**
     * Synchronized so two first calls cannot create two trackers. After the first call, the
     * context argument is ignored.
     */
    synchronized public static Tracker getTracker(Context context) {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
            tracker = analytics.newTracker(TRACKER_PROPERTY_ID);
            // Screens are not tracked automatically, so callers must send their own screen hits,
            // while uncaught exceptions are reported.
            tracker.enableAutoActivityTracking(false);
            tracker.enableExceptionReporting(true);
            analytics.getLogger().setLogLevel(0);
        }

        return tracker;
    }

    /**
     * Read on every call, so a changed image endpoint preference affects the next built URL
     * without a restart.
     */
    public String getImagesPath() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        return settings.getString(getString(R.string.image_endpoint_preference), getString(R.string.defualt_images_endpoint));
    }

    /**
     * Set the categories used to filter content.
     */
    public void setFilterCategories(ArrayList<Category> filterCategories) {
        this.filterCategories = filterCategories;
    }

    /**
     * Get the categories used to filter.
     *
     * @return null if the categories have not been set/loaded.
     */
    public ArrayList<Category> getFilterCategories() {
        return filterCategories;
    }

    /**
     * Looked up on each call, including once or twice per intercepted request. It returns an empty
     * string if the package info cannot be found.
     */
    public String getAppVersion() {
        String appVersion = "";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    public String getOsInfo() {
        return "(" + "Android" + "; " + Build.VERSION.RELEASE + "; " + Build.VERSION.SDK_INT + "; " + Build.MANUFACTURER + "; " + Build.MODEL + ")";
    }

    /**
     * Reads the platform's ANDROID_ID setting; this value is sent as deviceId and fills
     * [device_id] in beacon URLs.
     */
    public String getAndroidId() {
        return Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Call the given url.  The response is only logged.
     */
    public void callBeaconUrl(String url) {

        Log.d(TAG, "should call beacon " + url);

        Request request = new Request.Builder()
                .url(url)
                .build();

        // Goes through the shared client, so when offline the request becomes cache-only through
        // the interceptor in onCreate. The failure branch closes the body explicitly, and string()
        // reads the successful body and closes it.
        okHttpClient.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // nop - nothing to do
                Log.d(TAG, "failed to load url");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.d(TAG, "Unexpected code " + response);
                    response.body().close();
                } else {
                    Log.d(TAG, "response code: " + response.code());
                    String result = response.body().string();
                    Log.d(TAG, result);
                }
            }
        });
    }

    public void notificationTracking(String trackingUrl, String action, String location, String url) {
        String beaconUrl = trackingUrl.replace("[action]", action).replace("[location]", location);
        try {
            beaconUrl = beaconUrl.replace("[url]", URLEncoder.encode(url, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If UTF-8 were reported unsupported, the raw url is inserted without encoding.
            beaconUrl = beaconUrl.replace("[url]", url);
        }
        beaconUrl = beaconUrl.replace("[device_id]", getAndroidId());
        beaconUrl = beaconUrl.replace("[platform]", "Android");
        callBeaconUrl(beaconUrl);
    }

    public void notificationTracking(String trackingUrl, String action, String location, String url, String contentId) {
        // Fills [content_id] first, then hands the partly filled template to the four-argument
        // overload for the remaining placeholders.
        String contentTrackingUrl = trackingUrl.replace("[content_id]", contentId);
        notificationTracking(contentTrackingUrl, action, location, url);
    }

    public void setAppConfig(AppConfigResponse appConfig) {
        this.appConfig = appConfig;
    }

    public AppConfigResponse getAppConfig() {
        return appConfig;
    }

    /**
     * Counts as offline when there is no active network at all or the active one is not connected;
     * the cache interceptor calls this for every request.
     */
    public static boolean isNetworkOffline(Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return !(netInfo != null && netInfo.isConnected());
    }
}
