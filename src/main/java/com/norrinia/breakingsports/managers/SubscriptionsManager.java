/*
 * Keeps the subscription buckets the service returns for this device and lets callers query, add
 * and remove subscriptions in memory. loadSubscriptions passes the device ANDROID_ID to the
 * service, replaces the buckets through setSubscriptionBuckets and broadcasts
 * SUBSCRIPTIONS_LOADED, or SUBSCRIPTIONS_FAILED on error. addSubscription and removeSubscription
 * change only the in-memory list; nothing here sends them back to the service. Buckets are keyed
 * by subscription type, and only editable buckets are searched by getEditableSubscriptions and
 * removeSubscription.
 */
package com.norrinia.breakingsports.managers;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.api.models.SubscriptionBucket;
import com.norrinia.breakingsports.api.models.SubscriptionBucketsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SubscriptionsManager {

    public static final String SUBSCRIPTIONS_LOADED = "com.breakingsports.SUBSCRIPTIONS_LOADED";

    public static final String SUBSCRIPTIONS_FAILED = "com.breakingsports.SUBSCRIPTIONS_FAILED";

    private static 	SubscriptionsManager instance = null;

    private List<SubscriptionBucket> mBuckets = new ArrayList<>();

    protected SubscriptionsManager() {
    }

    public static SubscriptionsManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionsManager();
        }

        return instance;
    }
    
    public void loadSubscriptions() {
        String android_id = Settings.Secure.getString(BreakingSportsApplication.instance().getContentResolver(), Settings.Secure.ANDROID_ID);

        BreakingSportsApplication.instance().getBreakngSportsService().loadSubscriptionBuckets(android_id, new Callback<SubscriptionBucketsResponse>() {
            @Override
            public void success(SubscriptionBucketsResponse subscriptionBucketsResponse, Response response) {
                // A null bucket list is ignored by setSubscriptionBuckets, keeping the previous
                // buckets, but SUBSCRIPTIONS_LOADED is still broadcast.
                setSubscriptionBuckets(subscriptionBucketsResponse.subscriptionBucket);

                Intent intent = new Intent(SUBSCRIPTIONS_LOADED);
                LocalBroadcastManager.getInstance(BreakingSportsApplication.instance()).sendBroadcast(intent);
            }

            @Override
            public void failure(RetrofitError error) {
                Intent intent = new Intent(SUBSCRIPTIONS_FAILED);
                LocalBroadcastManager.getInstance(BreakingSportsApplication.instance()).sendBroadcast(intent);
            }
        });
    }

    /**
     * Searches every bucket, editable or not, for items matching both id and type; the result is
     * empty when nothing matches, and an item held in two buckets appears twice.
     */
    public ArrayList<Subscription> getSubscriptions(int id, int type) {
        ArrayList<Subscription> subscriptions = new ArrayList<>();

        for (SubscriptionBucket bucket: mBuckets) {
            if (bucket.subscriptions != null) {
                for (Subscription item: bucket.subscriptions) {
                    if (item.realmGet$subscriptionId() == id && item.realmGet$subscriptionType() == type) {
                        subscriptions.add(item);
                    }
                }
            }
        }

        return subscriptions;
    }

    /**
     * Same search as getSubscriptions, but skips buckets whose editable flag is false.
     */
    public ArrayList<Subscription> getEditableSubscriptions(int id, int type) {
        ArrayList<Subscription> subscriptions = new ArrayList<>();

        for (SubscriptionBucket bucket: mBuckets) {
            if (bucket.subscriptions != null && bucket.editable) {
                for (Subscription item: bucket.subscriptions) {
                    if (item.realmGet$subscriptionId() == id && item.realmGet$subscriptionType() == type) {
                        subscriptions.add(item);
                    }
                }
            }
        }

        return subscriptions;
    }

    public void addSubscription(Subscription subscription) {
        // The bucket id equals the subscription type, so a type 2 subscription lands in bucket 2;
        // an existing non-editable bucket is used as well.
        SubscriptionBucket bucket = getSubscriptionBucket(subscription.realmGet$subscriptionType());

        if (bucket == null) {
            bucket = new SubscriptionBucket();

            bucket.id = subscription.realmGet$subscriptionType();
            bucket.editable = true;

            // Bucket ids follow the subscription type
            switch (bucket.id) {
                case Entity.ENTITY_TYPE_TEAM: bucket.name = "Teams"; break;
                case Entity.ENTITY_TYPE_PLAYER: bucket.name = "Players"; break;
                case Entity.ENTITY_TYPE_COACH: bucket.name = "Coaches"; break;
                case Entity.ENTITY_TYPE_GAME: bucket.name = "Games"; break;
            }

            mBuckets.add(bucket);
        }

        if (bucket.subscriptions == null) {
            bucket.subscriptions = new ArrayList<>();
        }

        // No duplicate check: adding the same subscription twice stores it twice.
        bucket.subscriptions.add(subscription);
    }

    /**
     * Matches by subscription id only, ignoring type, and takes the first match from each editable
     * bucket; items in non-editable buckets are never removed.
     */
    public void removeSubscription(Subscription subscription) {
        SubscriptionBucket removeBucket = null;

        for (SubscriptionBucket bucket: mBuckets) {
            if (bucket.subscriptions != null && bucket.editable) {
                Subscription removeSubscription = null;

                for (Subscription item: bucket.subscriptions) {
                    if (item.realmGet$id() == subscription.realmGet$id()) {
                        removeSubscription = item;
                        break;
                    }
                }

                if (removeSubscription != null) {
                    bucket.subscriptions.remove(removeSubscription);
                    // The emptied bucket is only recorded here and removed after the loop, since
                    // removing from mBuckets while iterating it would throw
                    // ConcurrentModificationException.
                    if (bucket.subscriptions.size() == 0) {
                        removeBucket = bucket;
                    }
                }
            }
        }

        if (removeBucket != null) {
            mBuckets.remove(removeBucket);
        }
    }

    /**
     * Returns the first bucket with this id, or null when none exists.
     */
    public SubscriptionBucket getSubscriptionBucket(int id) {
        for (SubscriptionBucket bucket: mBuckets) {
            if (bucket.id == id) {
                return bucket;
            }
        }

        return null;
    }

    public void setSubscriptionBuckets(List<SubscriptionBucket> buckets) {
        // A null list keeps the current buckets; otherwise the caller's list is stored as is, so
        // addSubscription and removeSubscription change that same list.
        if (buckets != null) {
            mBuckets = buckets;
        }
    }

    public List<SubscriptionBucket> getSubscriptionBuckets() {
        return mBuckets;
    }
}
