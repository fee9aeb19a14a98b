/*
 * First-launch setup helpers. isFirstTime returns true on its first call and false afterwards,
 * clearing the stored flag as it reads it. setInitialFiltersIfNeeded asks the server which
 * categories this device, identified by ANDROID_ID, already has. Only when there are none does it
 * call setInitialFilters. That method loads every category, subscribes the device to those in the
 * "IMPORTANT" group and unsubscribes it from the rest. All server calls are asynchronous, and
 * their failures are only logged, with no retry.
 */
package com.norrinia.breakingsports.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.api.models.CategoriesDeviceResponse;
import com.norrinia.breakingsports.api.models.CategoriesResponse;
import com.norrinia.breakingsports.api.models.Category;
import com.norrinia.breakingsports.api.models.DeviceCategory;
import com.norrinia.breakingsports.api.models.SubscribeCategoryRequest;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FirstTimeHelper {

    private static final String IMPORTANT = "IMPORTANT";
    private static final String TAG = "FirstTimeHelper";

    /**
     * The result cannot be read a second time, so a caller must act on the true it gets. commit
     * writes synchronously, so false is stored before the method returns.
     */
    public static boolean isFirstTime(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isFirst = preferences.getBoolean("first_time", true);
        if (isFirst) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("first_time", false);
            editor.commit();
        }
        return isFirst;
    }

    public static void setInitialFiltersIfNeeded(final Context context) {
        final String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        BreakingSportsApplication.instance().getBreakngSportsService().loadDeviceCategories(deviceId, new Callback<CategoriesDeviceResponse>() {
            @Override
            public void success(CategoriesDeviceResponse deviceCategoriesListResponse, Response response) {
                // A null and an empty list both count as a device with no categories. Any existing
                // category skips the setup entirely, leaving current subscriptions as they are.
                if (deviceCategoriesListResponse.deviceCategory == null ||
                        deviceCategoriesListResponse.deviceCategory.isEmpty()) {
                    setInitialFilters(context);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG,error.toString());
            }
        });
    }

    public static void setInitialFilters(final Context context) {
        // One subscribe or unsubscribe request is sent per category, each on its own with no
        // ordering between them.
        BreakingSportsApplication.instance().getBreakngSportsService().loadCategories(new Callback<CategoriesResponse>() {
            @Override
            public void success(CategoriesResponse categoriesListResponse, Response response) {
                ArrayList<Category> categories = categoriesListResponse.category;
                if (categories != null) {
                    for (Category category : categories) {
                        // The match ignores case, so a group of "important" also subscribes.
                        if (category.realmGet$group().equalsIgnoreCase(IMPORTANT)) {
                            subscribeToCategory(context,category.realmGet$id());
                        } else {
                            unsubscribeFromCategory(context,category.realmGet$id());
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, error.toString());
            }
        });
    }

    /**
     * The request carries only the device id and a Category with just its id set.
     * unsubscribeFromCategory builds the same shape for the other service call.
     */
    private static void subscribeToCategory(Context context, int id) {
        SubscribeCategoryRequest subscribeCategoryRequest = new SubscribeCategoryRequest();
        subscribeCategoryRequest.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Category category = new Category();
        category.realmSet$id(id);
        subscribeCategoryRequest.category = category;
        BreakingSportsApplication.instance().getBreakngSportsService().subscribeToCategory(subscribeCategoryRequest, new Callback<DeviceCategory>() {
            @Override
            public void success(DeviceCategory deviceCategory, Response response) {
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Log.d(TAG, retrofitError.toString());
            }
        });
    }

    private static void unsubscribeFromCategory(Context context, int id) {
        SubscribeCategoryRequest subscribeCategoryRequest = new SubscribeCategoryRequest();
        subscribeCategoryRequest.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Category category = new Category();
        category.realmSet$id(id);
        subscribeCategoryRequest.category = category;
        // A ResponseCallback is used here because no response body is read.
        BreakingSportsApplication.instance().getBreakngSportsService().unsubscribeFromCategory(subscribeCategoryRequest, new ResponseCallback() {
            @Override
            public void success(Response o) {
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Log.d(TAG, retrofitError.toString());
            }
        });
    }

}
