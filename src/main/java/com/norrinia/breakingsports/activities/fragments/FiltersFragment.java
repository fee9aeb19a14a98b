/*
 * Shows the device's notification subscriptions as a list in one of two modes. Simple mode has one
 * row per category group, and advanced mode has one row per category; a switch picks the mode and
 * the choice is saved in the default shared preferences. Each start loads the groups and then this
 * device's subscriptions, and copies the feedOn and alertsOn flags onto the Category objects held
 * in mCategoryGroupsResponse before drawing the mode the switch shows. Every successful subscribe
 * or unsubscribe call reloads the device subscriptions, so the list is redrawn from the server's
 * state after each change. Both adapters hold those same Category objects, which is why a
 * notifyDataSetChanged is enough to show new flags.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.adapters.AdvancedNotificationAdapter;
import com.norrinia.breakingsports.adapters.SimpleNotificationAdapter;
import com.norrinia.breakingsports.api.models.BatchSubscribeCategoriesRequest;
import com.norrinia.breakingsports.api.models.BatchUnsubscribeCategoriesRequest;
import com.norrinia.breakingsports.api.models.CategoriesDeviceResponse;
import com.norrinia.breakingsports.api.models.Category;
import com.norrinia.breakingsports.api.models.CategoryGroupsResponse;
import com.norrinia.breakingsports.api.models.DeviceCategory;
import com.norrinia.breakingsports.api.models.SubscribeCategoryRequest;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FiltersFragment extends Fragment {
    private static final String TAG = FiltersFragment.class.getSimpleName();
    /**
     * Preference key for the chosen mode. It is read once in onViewCreated, written as true as
     * soon as the switch turns on, and written as false only after the reset dialog is confirmed.
     */
    private static final String PREF_ADVANCED_NOTIFICATIONS = "pref_advanced_notifications";
    private RecyclerView mRecyclerView;
    private ProgressBar mProgress;
    /**
     * Adapters are cached between redraws; null means the next setSimpleAdapter or
     * setAdvancedAdapter builds a new one over the current groups.
     */
    private SimpleNotificationAdapter mAdapterSimple;
    private AdvancedNotificationAdapter mAdapterAdvanced;
    /**
     * Each decoration is created together with the first adapter of its mode and is then kept. The
     * set methods remove both decorations before adding one, so at most one is attached at a time.
     */
    private StickyRecyclerHeadersDecoration simpleStickyRecyclerHeadersDecoration;
    private StickyRecyclerHeadersDecoration advancedStickyRecyclerHeadersDecoration;
    private Switch mAdvancedSwitch;
    /**
     * Assigned in onViewCreated; the switch handler and the dialog buttons both write through it.
     */
    private SharedPreferences prefs;

    // Holds no groups until the first load succeeds, so the switch can be used before that.
    private CategoryGroupsResponse mCategoryGroupsResponse = new CategoryGroupsResponse();

    /**
     * Turning the switch on takes effect and is saved at once. Turning it off changes nothing yet
     * and only opens the confirmation dialog, whose buttons either apply simple mode or put the
     * switch back on.
     */
    private CompoundButton.OnCheckedChangeListener advancedSwitchChangeHandler = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                setAdvancedAdapter();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(PREF_ADVANCED_NOTIFICATIONS, true);
                // apply() writes the preference in the background and does not wait for the write
                // to finish.
                editor.apply();
            } else {
                showSimpleConfirmDialog();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filters, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        mProgress = (ProgressBar) view.findViewById(R.id.progress);
        mAdvancedSwitch = (Switch) view.findViewById(R.id.advanced_switch);

        prefs = PreferenceManager.getDefaultSharedPreferences(view.getContext());
        if (prefs.getBoolean(PREF_ADVANCED_NOTIFICATIONS, false)) {
            mAdvancedSwitch.setChecked(true);
        }
        // The listener is attached only after the saved state is applied, so restoring "advanced"
        // does not run the handler. The mode's adapter is set later, by loadDeviceCategories.
        mAdvancedSwitch.setOnCheckedChangeListener(advancedSwitchChangeHandler);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen refetches the groups and subscriptions
        // and rebuilds both adapters.
        loadCategoryGroups();
    }


    /**
     * Step one of a two-step load. On success the progress bar stays up because
     * loadDeviceCategories hides it. On failure the list stays empty and a snackbar offers Retry.
     */
    private void loadCategoryGroups() {
        mProgress.setVisibility(View.VISIBLE);
        BreakingSportsApplication.instance().getBreakngSportsService().loadCategoryGroups(new Callback<CategoryGroupsResponse>() {

            @Override
            public void success(CategoryGroupsResponse categoryGroupsResponse, Response response) {
                // Replaces the empty placeholder; from here on, group holds the objects that
                // loadDeviceCategories updates.
                mCategoryGroupsResponse = categoryGroupsResponse;
                // The adapters are rebuilt over the new groups, which loadDeviceCategories updates.
                mAdapterSimple = null;
                mAdapterAdvanced = null;
                loadDeviceCategories();
            }

            @Override
            public void failure(RetrofitError error) {
                mProgress.setVisibility(View.GONE);
                if (getView() != null) {
                    Snackbar.make(getView(), error.getLocalizedMessage(), Snackbar.LENGTH_LONG)
                            .setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry restarts both steps, not just the group load.
                                    loadCategoryGroups();
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * The adapter is built once per group load, and later calls only reattach it and refresh it.
     * Before the first load it is built over no groups and shows an empty list.
     */
    private void setSimpleAdapter() {
        if (this.mAdapterSimple == null) {
            // The listener answers by row position. A feed check subscribes the whole group with
            // alerts on, and a feed uncheck unsubscribes every category in the group. For example,
            // checking a group holding categories 3 and 7 sends one batch naming both, each with
            // notifications true.
            this.mAdapterSimple = new SimpleNotificationAdapter(getContext(), mCategoryGroupsResponse.group, new AdvancedNotificationAdapter.CheckBoxListener() {
                @Override
                public void onFeedCheckBoxChange(int position, boolean isChecked) {
                    Log.d(TAG, "feed check box " + position + " " + isChecked);
                    if (isChecked) {
                        subscribeToGroup(mAdapterSimple.getItem(position), true);
                    } else {
                        unSubscribeGroup(mAdapterSimple.getItem(position));
                    }
                }

                @Override
                public void onAlertsCheckBoxChange(int position, boolean isChecked) {
                    Log.d(TAG, "alerts check box " + position + " " + isChecked);
                    // The alerts box resubscribes the group with notifications set to the box's
                    // state. Unchecking it therefore keeps the feed and turns off only the alerts.
                    subscribeToGroup(mAdapterSimple.getItem(position), isChecked);
                }
            });
            if (this.simpleStickyRecyclerHeadersDecoration == null) {
                this.simpleStickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(this.mAdapterSimple);
            }
            // Both decorations are removed before the simple one is added, so the list never draws
            // the advanced headers or a second copy of the simple ones.
            this.mRecyclerView.removeItemDecoration(this.advancedStickyRecyclerHeadersDecoration);
            this.mRecyclerView.removeItemDecoration(this.simpleStickyRecyclerHeadersDecoration);
            this.mRecyclerView.addItemDecoration(this.simpleStickyRecyclerHeadersDecoration);
            this.mRecyclerView.setAdapter(mAdapterSimple);
            // Drops the header views cached for earlier data, so headers are built again for this
            // adapter.
            this.simpleStickyRecyclerHeadersDecoration.invalidateHeaders();
        } else {
            // setAdapter is called only when the other mode's adapter is showing. Otherwise the
            // same adapter is kept and only refreshed.
            if (!(this.mRecyclerView.getAdapter() instanceof SimpleNotificationAdapter)) {
                this.mRecyclerView.setAdapter(mAdapterSimple);
            }
            this.mRecyclerView.removeItemDecoration(this.advancedStickyRecyclerHeadersDecoration);
            this.mRecyclerView.removeItemDecoration(this.simpleStickyRecyclerHeadersDecoration);
            this.mRecyclerView.addItemDecoration(this.simpleStickyRecyclerHeadersDecoration);
            this.simpleStickyRecyclerHeadersDecoration.invalidateHeaders();
            // loadDeviceCategories changed flags on the objects this adapter already holds, so a
            // data-set change is enough to show them.
            this.mAdapterSimple.notifyDataSetChanged();
        }
    }

    private void showSimpleConfirmDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Reset options?")
                .setMessage("By switching to \"Simple Mode\" your Feed/Alert settings will be reset to default. " +
                        "Are you sure you would like to proceed?")
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is detached while the switch is set back on. Otherwise the
                        // handler would run, rebuild the advanced list and write the preference
                        // again. The list stays in advanced mode because nothing else changed.
                        mAdvancedSwitch.setOnCheckedChangeListener(null);
                        mAdvancedSwitch.setChecked(true);
                        mAdvancedSwitch.setOnCheckedChangeListener(advancedSwitchChangeHandler);
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends one request per group, and each successful request reloads the
                        // subscriptions. The simple list is drawn at once with the old flags and
                        // is redrawn as those reloads arrive.
                        setDefaultsCategories();
                        setSimpleAdapter();

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean(PREF_ADVANCED_NOTIFICATIONS, false);
                        editor.apply();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing the dialog with back or a tap outside reverts the switch the
                        // same way Cancel does.
                        mAdvancedSwitch.setOnCheckedChangeListener(null);
                        mAdvancedSwitch.setChecked(true);
                        mAdvancedSwitch.setOnCheckedChangeListener(advancedSwitchChangeHandler);
                    }
                })
                .show();
    }

    /**
     * Sets every group back to its default: groups marked defaultSelected are subscribed with
     * alerts on, and all others are unsubscribed. With three groups this sends three requests and
     * triggers up to three reloads. Before the first load group is null and nothing is sent.
     */
    private void setDefaultsCategories() {
        if (mCategoryGroupsResponse.group != null) {
            for (CategoryGroupsResponse.CategoryGroup group : mCategoryGroupsResponse.group) {
                if (group.defaultSelected) {
                    subscribeToGroup(group, true);
                } else {
                    unSubscribeGroup(group);
                }
            }
        }
    }

    private void subscribeToGroup(CategoryGroupsResponse.CategoryGroup group, boolean alertsOn) {
        // Each entry carries a new Category with only the id set, not the listed object with its
        // flags and names.
        BatchSubscribeCategoriesRequest subscribeRequest = new BatchSubscribeCategoriesRequest();
        subscribeRequest.deviceCategory = new ArrayList<BatchSubscribeCategoriesRequest.DeviceCategory>();
        // The Android id is the device key the server stores subscriptions under; the reload uses
        // the same key.
        subscribeRequest.deviceId = BreakingSportsApplication.instance().getAndroidId();

        for (Category cat : group.category) {
            Category category = new Category();
            category.realmSet$id(cat.realmGet$id());
            BatchSubscribeCategoriesRequest.DeviceCategory deviceCategory = new BatchSubscribeCategoriesRequest.DeviceCategory();
            deviceCategory.category = category;
            deviceCategory.notifications = alertsOn;
            subscribeRequest.deviceCategory.add(deviceCategory);
        }

        mProgress.setVisibility(View.VISIBLE);
        BreakingSportsApplication.instance().getBreakngSportsService().batchSubscribeToCategories(subscribeRequest, new Callback<CategoriesDeviceResponse>() {
            @Override
            public void success(CategoriesDeviceResponse subscribeResponse, Response response) {
                mProgress.setVisibility(View.GONE);
                // The response body is not used; the reload fetches the full subscription list
                // again instead.
                loadDeviceCategories();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure nothing is shown to the user and nothing is reloaded, so the list is
                // not redrawn from the server.
                mProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Built the same way as subscribeToGroup, but the entries carry no notifications flag.
     */
    private void unSubscribeGroup(CategoryGroupsResponse.CategoryGroup group) {
        BatchUnsubscribeCategoriesRequest unsubscribeRequest = new BatchUnsubscribeCategoriesRequest();
        unsubscribeRequest.deviceId = BreakingSportsApplication.instance().getAndroidId();
        unsubscribeRequest.deviceCategory = new ArrayList<BatchUnsubscribeCategoriesRequest.DeviceCategory>();

        for (Category cat : group.category) {
            Category category = new Category();
            category.realmSet$id(cat.realmGet$id());
            BatchUnsubscribeCategoriesRequest.DeviceCategory deviceCategory = new BatchUnsubscribeCategoriesRequest.DeviceCategory();
            deviceCategory.category = category;
            unsubscribeRequest.deviceCategory.add(deviceCategory);
        }
        mProgress.setVisibility(View.VISIBLE);
        BreakingSportsApplication.instance().getBreakngSportsService().batchUnsubscribeFromCategories(unsubscribeRequest, new ResponseCallback() {
            @Override
            public void success(Response response) {
                mProgress.setVisibility(View.GONE);
                loadDeviceCategories();
            }

            @Override
            public void failure(RetrofitError error) {
                mProgress.setVisibility(View.GONE);
            }
        });
    }

    private void setAdvancedAdapter() {
        // The categories are collected from every group, in group order. Each one is stamped with
        // its group's id and name, so every row knows which group it came from.
        ArrayList<Category> categories = new ArrayList<>();
        // Before the first group load nothing happens at all, and the list keeps whatever adapter
        // it already had.
        if (mCategoryGroupsResponse.group != null) {
            for (CategoryGroupsResponse.CategoryGroup categoryGroup : mCategoryGroupsResponse.group) {
                for (Category c : categoryGroup.category) {
                    c.categoryId = categoryGroup.id;
                    c.categoryName = categoryGroup.name;
                    categories.add(c);
                }
            }

            // The list built above is only used here, when the adapter is created for this group
            // load. Later calls keep the adapter's list.
            if (mAdapterAdvanced == null) {
                this.mAdapterAdvanced = new AdvancedNotificationAdapter(getContext(), categories, new AdvancedNotificationAdapter.CheckBoxListener() {
                    @Override
                    public void onFeedCheckBoxChange(int position, boolean isChecked) {
                        Log.d(TAG, "feed check box advanced " + position + " " + isChecked);
                        if (isChecked) {
                            // Advanced rows act on one category: feed on subscribes it with alerts
                            // on, and feed off unsubscribes it.
                            subscribeToCategory( mAdapterAdvanced.getItem(position).realmGet$id(), true);
                        } else {
                            unsubscribeFromCategory( mAdapterAdvanced.getItem(position).realmGet$id());
                        }
                    }

                    @Override
                    public void onAlertsCheckBoxChange(int position, boolean isChecked) {
                        Log.d(TAG, "alerts check box advanced " + position + " " + isChecked);
                        // The alerts box resubscribes the single category with notifications set
                        // to the box's state, leaving the feed subscribed.
                        subscribeToCategory( mAdapterAdvanced.getItem(position).realmGet$id(), isChecked);
                    }
                });
                if (this.advancedStickyRecyclerHeadersDecoration == null) {
                    this.advancedStickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(this.mAdapterAdvanced);
                }
                this.mRecyclerView.removeItemDecoration(this.simpleStickyRecyclerHeadersDecoration);
                this.mRecyclerView.removeItemDecoration(this.advancedStickyRecyclerHeadersDecoration);
                this.mRecyclerView.addItemDecoration(this.advancedStickyRecyclerHeadersDecoration);
                this.mRecyclerView.setAdapter(mAdapterAdvanced);
                this.advancedStickyRecyclerHeadersDecoration.invalidateHeaders();
            } else {
                if (!(this.mRecyclerView.getAdapter() instanceof AdvancedNotificationAdapter)) {
                    this.mRecyclerView.setAdapter(this.mAdapterAdvanced);
                }
                this.mRecyclerView.removeItemDecoration(this.simpleStickyRecyclerHeadersDecoration);
                this.mRecyclerView.removeItemDecoration(this.advancedStickyRecyclerHeadersDecoration);
                this.mRecyclerView.addItemDecoration(this.advancedStickyRecyclerHeadersDecoration);
                this.advancedStickyRecyclerHeadersDecoration.invalidateHeaders();
                this.mAdapterAdvanced.notifyDataSetChanged();
            }
        }
    }

    /**
     * Subscribing a category that is already subscribed is how its alerts flag gets changed; both
     * check boxes lead here.
     */
    private void subscribeToCategory(int id, boolean alertsOn) {
        SubscribeCategoryRequest subscribeCategoryRequest = new SubscribeCategoryRequest();
        subscribeCategoryRequest.deviceId = BreakingSportsApplication.instance().getAndroidId();
        subscribeCategoryRequest.notifications = alertsOn;
        Category category = new Category();
        category.realmSet$id(id);
        subscribeCategoryRequest.category = category;
        mProgress.setVisibility(View.VISIBLE);
        BreakingSportsApplication.instance().getBreakngSportsService().subscribeToCategory(subscribeCategoryRequest, new Callback<DeviceCategory>() {
            @Override
            public void success(DeviceCategory category, Response response) {
                mProgress.setVisibility(View.GONE);
                loadDeviceCategories();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, error.toString());
                mProgress.setVisibility(View.GONE);
            }
        });
    }

    private void unsubscribeFromCategory(int id) {
        // The subscribe request type is reused here; notifications is left unset because the
        // unsubscribe call does not need it.
        SubscribeCategoryRequest subscribeCategoryRequest = new SubscribeCategoryRequest();
        subscribeCategoryRequest.deviceId = BreakingSportsApplication.instance().getAndroidId();
        Category category = new Category();
        category.realmSet$id(id);
        subscribeCategoryRequest.category = category;
        mProgress.setVisibility(View.VISIBLE);
        BreakingSportsApplication.instance().getBreakngSportsService().unsubscribeFromCategory(subscribeCategoryRequest, new ResponseCallback() {
            @Override
            public void success(Response response) {
                mProgress.setVisibility(View.GONE);
                loadDeviceCategories();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, error.toString());
                mProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies this device's subscriptions onto the shared Category objects and then redraws the
     * current mode. All callers run after the groups have loaded, so mCategoryGroupsResponse.group
     * is set.
     */
    private void loadDeviceCategories() {
        String deviceId = BreakingSportsApplication.instance().getAndroidId();
        mProgress.setVisibility(View.VISIBLE);
        BreakingSportsApplication.instance().getBreakngSportsService().loadDeviceCategories(deviceId, new Callback<CategoriesDeviceResponse>() {
            @Override
            public void success(CategoriesDeviceResponse result, Response response) {
                // Every category is checked against every device entry. A category with no entry
                // gets feedOn and alertsOn both false. For example, a device entry for id 5 with
                // notifications false gives category 5 feedOn true and alertsOn false. If an id
                // appears twice, the last entry's flag wins.
                for (CategoryGroupsResponse.CategoryGroup categoryGroup : mCategoryGroupsResponse.group) {
                    for (Category category : categoryGroup.category) {
                        boolean match = false;
                        boolean alertsOn = false;
                        for (DeviceCategory deviceCategory : result.deviceCategory) {
                            if (deviceCategory.category.realmGet$id() == category.realmGet$id()) {
                                match = true;
                                alertsOn = deviceCategory.notifications;
                            }
                        }
                        category.feedOn = match;
                        category.alertsOn = alertsOn;
                    }
                }

                // The mode comes from the switch as it is now, not from the preference, so a
                // switch still waiting on the dialog counts as advanced.
                if (mAdvancedSwitch.isChecked()) {
                    setAdvancedAdapter();
                } else {
                    setSimpleAdapter();
                }
                // Hides the progress bar that loadCategoryGroups left showing.
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, error.toString());
                mProgress.setVisibility(View.GONE);
                // Retry repeats only this device load, not the group load. Once the screen is
                // gone there is no view to show it on.
                if (getView() != null) {
                    Snackbar.make(getView(), error.getLocalizedMessage(), Snackbar.LENGTH_LONG)
                            .setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadDeviceCategories();
                                }
                            })
                            .show();
                }
            }
        });
    }
}
