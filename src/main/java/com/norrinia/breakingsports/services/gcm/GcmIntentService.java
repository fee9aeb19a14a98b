/*
 * Turns incoming push message extras into posted notifications. onHandleIntent filters intents by
 * GCM message type and passes data messages to sendNotification. A "scores" message gets one
 * notification per numeric gameId. Every other message is appended to an in-memory group keyed by
 * nId. The group's first message shows as big text with share and optional link actions, and later
 * messages turn it into an inbox list. The groups live in a static list that lasts only as long as
 * the process. clearCount empties one, so the next message for that id starts a fresh
 * notification.
 */
package com.norrinia.breakingsports.services.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.FeedActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * When the service is finished, it calls {@code completeWakefulIntent()}
 * on {@code GcmBroadcastReceiver} to release the wake lock.
 */
public class GcmIntentService extends IntentService {

    private static final String TAG = "GcmIntentService";
    private static final String CHANNEL_ID = "main_channel";
    /**
     * Messages received for one notification id, oldest first. groupId is that id, which
     * sendNotification also uses as the notification id and as the content PendingIntent request
     * code.
     */
    public static class FeedNotificationGroup {
        ArrayList<String> messages = new ArrayList<String>();
        int groupId;

        public FeedNotificationGroup(int id, ArrayList<String> messages){
            this.groupId = id;
            this.messages = messages;
        }

        /**
         * Replaces the list instead of emptying it, so a list reference obtained earlier keeps its
         * contents. The next message added then counts as the first again.
         */
        public void clear(){
            this.messages = new ArrayList<String>();
        }
    }

    /**
     * Shared by every call in the process and never pruned. Groups are found by linear search in
     * getGroupMessages, and access is not synchronized.
     */
    private static ArrayList<FeedNotificationGroup> feedNotificationGroups = new ArrayList<FeedNotificationGroup>();
 
    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);
 
        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type. Since it is likely that GCM
             * will be extended in the future with new message types, just ignore
             * any message types you're not interested in, or that you don't
             * recognize.
             * */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
 
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {

                Log.i(TAG, "Received: " + extras.toString());

                sendNotification(extras, this);
            } else{

            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Put the message into a notification and post it.
     */
    public static void sendNotification(Bundle extras, Context appContext) {
        NotificationManager mNotificationManager = (NotificationManager)
                appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each branch below sets the title again with its own default, so this title is always
        // overridden.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(appContext)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(extras.getString("title", "Breaking Sports"))
                        .setColor(appContext.getResources().getColor(R.color.app_secondary_color))
                        .setAutoCancel(true);

        Uri soundUri = null;

        // Sound and lights apply only when the user enabled sound, which is off by default.
        // Leagues "1" to "4" each pick their own sound. Any other or missing league leaves soundUri null, so
        // no sound is set.
        if(PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("sound_preference", false)) {
            //check for notification category
            if(extras.getString("league", "").equalsIgnoreCase("1"))
            {
                soundUri = Uri.parse("android.resource://" + appContext.getPackageName() + "/" + R.raw.sound_league_1);
            }
            else if(extras.getString("league", "").equalsIgnoreCase("2"))
            {
                soundUri = Uri.parse("android.resource://" + appContext.getPackageName() + "/" + R.raw.sound_league_2);
            }
            else if(extras.getString("league", "").equalsIgnoreCase("3"))
            {
                soundUri = Uri.parse("android.resource://" + appContext.getPackageName() + "/" + R.raw.sound_league_3);
            }
            else if(extras.getString("league", "").equalsIgnoreCase("4"))
            {
                soundUri = Uri.parse("android.resource://" + appContext.getPackageName() + "/" + R.raw.sound_league_4);
            }
            // Lights blink 500 ms on and 3000 ms off in the primary color. They are tied to the
            // sound preference and have no setting of their own.
            mBuilder.setLights(appContext.getResources().getColor(R.color.app_primary_color), 500, 3000);
            mBuilder.setSound(soundUri);
        }

        //vibration
        if(PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("vibration_preference", true)) {
            // Vibration defaults to on, so it applies unless the user turned it off.
            mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }

        //create channal from notification on android O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O on, and the channel's sound, lights and
            // vibration replace the notification's own. They are fixed once the channel exists,
            // so each combination of them has a channel of its own. Creating one again with an
            // existing id does not reset the user's settings for it.
            boolean sound = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("sound_preference", false);
            boolean vibrate = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("vibration_preference", true);
            // Example: sound on, league "2" and vibration on give main_channel_true_<league 2
            // resource URI>_true. Sound off gives main_channel_false_null_true, because a null
            // soundUri concatenates as "null".
            String channelId = CHANNEL_ID + "_" + sound + "_" + soundUri + "_" + vibrate;
            NotificationChannel appChannal = new NotificationChannel(channelId, "BreakingSports", NotificationManager.IMPORTANCE_DEFAULT);
            appChannal.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // Lights follow the sound preference here too, matching the builder settings used
            // before Android O.
            appChannal.enableLights(sound);
            appChannal.setLightColor(appContext.getResources().getColor(R.color.app_primary_color));
            appChannal.enableVibration(vibrate);
            mNotificationManager.createNotificationChannel(appChannal);

            mBuilder.setChannelId(channelId);
        }

        PendingIntent pi;
        // Scores path: the notification id is the numeric gameId, so a later update for the same
        // game replaces the earlier one. This path does not touch the feed groups. gameId must
        // parse as an int, or parseInt throws NumberFormatException.
        if(extras.getString("type") != null && extras.getString("type").equalsIgnoreCase("scores")){
            Intent resultIntent = new Intent(appContext, FeedActivity.class);
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TOP
            // brings an existing FeedActivity instance forward and removes the activities above
            // it.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            resultIntent.putExtra("type", extras.getString("type"));
            resultIntent.putExtra("gameDate", extras.getString("gameDate"));
            resultIntent.putExtra("league", extras.getString("league"));
            resultIntent.putExtra("gameId", extras.getString("gameId"));
            resultIntent.putExtra("leagueType", extras.getString("leagueType"));
            // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code, so a tap
            // delivers this message's extras rather than stale ones.
            pi = PendingIntent.getActivity(appContext, Integer.parseInt(extras.getString("gameId")), resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            mBuilder.setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(extras.getString("message")))
                    .setContentText(extras.getString("message"))
                    .setContentTitle(extras.getString("title", "Score update!"))
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setContentIntent(pi);

            mNotificationManager.notify(Integer.parseInt(extras.getString("gameId")), mBuilder.build());
        }else{

            // Feed path: nId selects both the group and the notification. When nId is missing, "0"
            // is used, so all such messages share group and notification 0. A non-numeric nId
            // throws NumberFormatException.
            int nId = Integer.parseInt(extras.getString("nId", "0"));
            Intent resultIntent = new Intent(appContext, FeedActivity.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            resultIntent.putExtra("contentId", extras.getString("contentId"));
            resultIntent.putExtra("nId", String.valueOf(nId));

            FeedNotificationGroup currentFeedNotificationGroup = getGroupMessages(nId);
            // Appended before the size check, so a size of 1 means this is the first message since
            // the group was created or cleared.
            currentFeedNotificationGroup.messages.add(extras.getString("message"));

            if(currentFeedNotificationGroup.messages.size() == 1){
                //share action
                String message = String.format(appContext.getString(R.string.share_content_notification), currentFeedNotificationGroup.messages.get(0));
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appContext.getString(R.string.share_subject));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
                // Each group's share action has its own request code, nId. FLAG_UPDATE_CURRENT
                // refreshes that PendingIntent with this message's text.
                PendingIntent shareActionPendingIntent = PendingIntent.getActivity(appContext,
                        nId, Intent.createChooser(sharingIntent, appContext.getResources().getString(R.string.share_using)),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                // The size is always 1 in this branch, so the default title reads "1 new feed
                // item".
                mBuilder.setContentTitle(extras.getString("title", String.format("%d new feed item",currentFeedNotificationGroup.messages.size())))
                        .setContentText(currentFeedNotificationGroup.messages.get(0))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(currentFeedNotificationGroup.messages.get(0)));

                // The link action is added only for a non-empty url. Its extras are also copied
                // onto the content intent, so tapping the notification body carries them too.
                if(!extras.getString("url", "").isEmpty()){

                    Intent actionIntent = new Intent(appContext, FeedActivity.class);
                    actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    actionIntent.putExtra("type", "action");
                    actionIntent.putExtra("url", extras.getString("url"));
                    actionIntent.putExtra("tracking_url", extras.getString("tracking_url"));
                    actionIntent.putExtra("button_label", extras.getString("button_label"));
                    actionIntent.putExtra("button_image", extras.getString("button_image"));
                    actionIntent.putExtra("nId", String.valueOf(nId));

                    // Request code -(nId + 1) keeps this apart from every group's content intent,
                    // which uses nId for the same FeedActivity target. Differing extras alone
                    // would not separate them.
                    PendingIntent tipsterActionPendingIntent = PendingIntent.getActivity(appContext, -(nId + 1), actionIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                    // A button image containing the literal checked below gets a logo icon picked
                    // to contrast with the notification text. Other buttons pass 0 as the icon.
                    if(extras.getString("button_image", "").contains("fanduel")){
                        mBuilder.addAction((isNotificationTextDark(appContext)) ? R.drawable.fanduel_logo : R.drawable.fanduel_logo_white, extras.getString("button_label"), tipsterActionPendingIntent);
                    }else{
                        mBuilder.addAction(0, extras.getString("button_label"), tipsterActionPendingIntent);
                    }
                    resultIntent.putExtra("url", extras.getString("url"));
                    resultIntent.putExtra("tracking_url", extras.getString("tracking_url"));
                    resultIntent.putExtra("button_label", extras.getString("button_label"));
                    resultIntent.putExtra("button_image", extras.getString("button_image"));
                }

                // The dark or white share icon is picked by isNotificationTextDark to contrast
                // with the notification text color.
                mBuilder.addAction((isNotificationTextDark(appContext)) ? R.drawable.ic_share : R.drawable.ic_share_white, "Share", shareActionPendingIntent);
            }else {
                // Later messages: no actions are added here. When this notification replaces the
                // first one under the same nId, the share and link buttons disappear.
                resultIntent.putExtra("type", "grouped");
                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                // Iterates from the end, so the newest message comes first. Example: messages A,
                // B, C are listed as C, B, A.
                for (int i = currentFeedNotificationGroup.messages.size() - 1; i >= 0; i--) {
                    // Moves events into the expanded layout
                    inboxStyle.addLine(currentFeedNotificationGroup.messages.get(i));
                }

                // Example: 10 messages give the summary "+3 more".
                if (currentFeedNotificationGroup.messages.size() > 7)
                    inboxStyle.setSummaryText("+" + (currentFeedNotificationGroup.messages.size() - 7) + " more");

                // The size is at least 2 in this branch, so only the plural "%d new feed items"
                // default is ever used.
                if (currentFeedNotificationGroup.messages.size() == 1)
                    mBuilder.setContentTitle(extras.getString("title", String.format("%d new feed item",currentFeedNotificationGroup.messages.size())));
                else
                    mBuilder.setContentTitle(extras.getString("title", String.format("%d new feed items",currentFeedNotificationGroup.messages.size())));

                mBuilder.setStyle(inboxStyle).
                        setContentText(extras.getString("message"));
            }

            // Request code nId with FLAG_CANCEL_CURRENT replaces the group's earlier content
            // intent, so a tap carries the latest message's extras.
            pi = PendingIntent.getActivity(appContext, nId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            mBuilder.setContentIntent(pi);

            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

            mNotificationManager.notify(nId, mBuilder.build());
        }
    }

    /**
     * Creates an empty group when none exists for the id. It does not cancel the notification
     * already posted.
     */
    public static void clearCount(int groupId){
        getGroupMessages(groupId).clear();
    }

    /**
     * Returns the matching group, or creates, stores and returns an empty one, so the result is
     * never null.
     */
    public static FeedNotificationGroup getGroupMessages(int groupId){

        for(FeedNotificationGroup currentFeed : feedNotificationGroups){
            if(currentFeed.groupId == groupId)
                return currentFeed;
        }

        FeedNotificationGroup currentFeed = new FeedNotificationGroup(groupId, new ArrayList<String>());
        feedNotificationGroups.add(currentFeed);
        return currentFeed;
    }

    /**
     * Reads the title text color of the platform notification style: the Material style from
     * Lollipop on, the status bar style before. Black is the fallback when the attribute is
     * absent, which counts as dark.
     */
    private static boolean isNotificationTextDark(Context ctx) {
        // Get the notification text color
        int[] attrs = {android.R.attr.textColor};
        TypedArray ta = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ta = ctx.obtainStyledAttributes(android.R.style.
                    TextAppearance_Material_Notification_Title, attrs);
        } else {
            ta = ctx.obtainStyledAttributes(android.R.style.
                    TextAppearance_StatusBar_EventContent_Title, attrs);
        }
        int textColor = ta.getColor(0, Color.BLACK);
        // The color is read before recycle because the TypedArray must not be used after it is
        // returned to the pool.
        ta.recycle();
        // Check if the text color is dark
        return isColorDark(textColor);
    }

    private static boolean isColorDark(int color) {
        // Darkness is 1 minus the weighted luminance (0.299 R, 0.587 G, 0.114 B) scaled to 0..1.
        // Example: white gives 0 and black gives 1. Pure red gives 1 - 0.299 = 0.701, so it counts
        // as dark.
        double darkness = 1-(0.299*Color.red(color) + 0.587*Color.green(color) +
                0.114*Color.blue(color))/255;
        return darkness > 0.5;
    }
}
