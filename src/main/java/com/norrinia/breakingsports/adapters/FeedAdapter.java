/*
 * Binds a Realm-backed list of feed entries to RecyclerView rows that all use one layout, which
 * can show a story, a tweet with tappable entities, an inline looping video, a YouTube thumbnail
 * or a Facebook native ad. onBindViewHolder first resets every optional part of the recycled
 * holder, then decodes the entry's JSON payload with Gson and switches parts on by URL host and
 * payload fields. Asynchronous work (ad loading, the Vine page fetch, YouTube thumbnail loading)
 * writes back into the holder later. Inline playback runs through the ViewHolder's MediaPlayer
 * listeners once playVideo sets a path, and user actions go to a FeedAdapterListener. Shared state
 * lives in the latest native ad, the latest thumbnail loader and a static current-video holder.
 */
package com.norrinia.breakingsports.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.gson.Gson;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Category;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.FeedContent;
import com.norrinia.breakingsports.api.models.FeedPayloadData;
import com.norrinia.breakingsports.api.models.InstagramItem;
import com.norrinia.breakingsports.api.models.Link;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.api.models.TweetData;
import com.norrinia.breakingsports.util.CircleTransform;
import com.norrinia.breakingsports.viewcomponents.CustomTextureVideoView;
import com.norrinia.breakingsports.viewcomponents.TextViewFixTouchConsume;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;

import io.realm.RealmList;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.RetrofitError;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.ViewHolder> {
    private final static String TAG = "FeedAdapter";
    /**
     * Backing list, kept as the same instance the caller passed; getItems hands it back, and the
     * add, clear and remove methods change it in place before notifying the RecyclerView.
     */
    private RealmList<FeedContent> mDataset;
    /**
     * May be null; every callback site checks it before calling.
     */
    private final FeedAdapterListener mListener;
    public String source = "";

    /**
     * Built from the constructor's context and used to inflate pills, subscription icons and link
     * buttons into a holder.
     */
    private LayoutInflater mInflater;
    /**
     * Must be an Activity once YouTube rows are tapped, since the player intent is built from it
     * cast to Activity; its main looper also receives the Vine page results.
     */
    private Context mContext;

    private static final String TWITTER_HOST = "https://www.twitter.com";
    private static final String TWITTER = "twitter";
    private static final String VINE = "vine";
    private static final String GIF = "gif";

    /**
     * Passed both to thumbnail view initialization and to every standalone player intent.
     */
    private static final String YOUTUBE_API_KEY= "YOUR_YOUTUBE_API_KEY";
    /**
     * Most recent loader handed out by any thumbnail view; kept so onDetachedFromRecyclerView can
     * release it, and set back to null by releaseThumbnailLoader when that same loader is
     * released.
     */
    private YouTubeThumbnailLoader mYouTubeThumbnailLoader;

    /**
     * Static, so shared by every adapter and holder: the holder whose video counts as the current
     * one. Focus loss stops a video only when its holder matches this field, and stopVideo and
     * playback completion both set it to null.
     */
    static ViewHolder currentVideoViewHolder;

    /**
     * Ad most recently requested by any ad row; onAdLoaded ignores callbacks from older ads once a
     * newer request replaces this field.
     */
    private NativeAd nativeAd;

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView summaryTextView;
        public ImageView thumbnailImageView;
        public ImageView photoImageView;
        /**
         * Inline player for Twitter and Vine streams; its listeners are installed once in the
         * ViewHolder constructor and serve every item later bound to this holder.
         */
        private CustomTextureVideoView videoView;
        private ProgressBar progressBar;
        public TextView sourceNameTextView;
        public TextView sourceHandleTextView;
        public ViewGroup pillHolder;
        public TextView dateTextView;
        public ViewGroup contentHolder;
        /**
         * Overlay registered with the native ad so the ad library receives its clicks; hidden for
         * story rows.
         */
        public View facebookViewInteraction;
        private ViewGroup itemTopLevelView;
        public ViewGroup subscriptionIconHolder;
        public ViewGroup linkHolder;
        private ImageView shareIcon;
        private ViewGroup sourceGroup;
        private ViewGroup breakMarker;
        /**
         * Media area holding the photo, video and YouTube parts; while a video plays it is also
         * the tap target that pauses and resumes it.
         */
        private ViewGroup videoPhotoHolder;
        private ImageView videoSound;
        private FrameLayout adChoicesHolder;
        private Button adCallToAction;
        private TextView sponsoredTextView;
        YouTubeThumbnailView youTubeThumbnailView;
        ViewGroup youtubeHolder;
        TextView videoTime;
        ImageView videoProvider;
        ViewGroup videoProviderTimeGroup;
        ImageView videoPlayButton;

        /**
         * Countdown that refreshes the remaining-time label while a non-GIF video plays;
         * onBindViewHolder cancels it before reuse so it cannot write into a recycled row.
         */
        CountDownTimer timer;

        /**
         * Whether the current MediaPlayer has its volume up; set from the mute preference in
         * onPrepared and flipped by the sound button.
         */
        boolean soundIsOn = false;

        /**
         * One of the TWITTER, VINE or GIF constants once a video is chosen; decides whether the
         * sound button and countdown appear and which provider icon returns on resume.
         * onBindViewHolder does not reset it; only the video branches assign it.
         */
        public String videoType = "";

        /**
         * Looks up every child view once and installs the MediaPlayer listeners that drive inline
         * playback for whatever URL is later set on videoView.
         */
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            titleTextView = (TextView) itemLayoutView.findViewById(R.id.title);
            summaryTextView = (TextView) itemLayoutView.findViewById(R.id.summary);
            thumbnailImageView = (ImageView) itemLayoutView.findViewById(R.id.thumbnail);
            photoImageView = (ImageView) itemLayoutView.findViewById(R.id.photo);
            videoView = (CustomTextureVideoView) itemLayoutView.findViewById(R.id.video);
            progressBar = (ProgressBar) itemLayoutView.findViewById(R.id.progress);
            sourceNameTextView = (TextView) itemLayoutView.findViewById(R.id.source_name);
            sourceHandleTextView = (TextView) itemLayoutView.findViewById(R.id.source_handle);
            pillHolder = (ViewGroup) itemLayoutView.findViewById(R.id.pills);
            dateTextView = (TextView) itemLayoutView.findViewById(R.id.date);
            contentHolder = (ViewGroup) itemLayoutView.findViewById(R.id.content_holder);
            facebookViewInteraction = itemLayoutView.findViewById(R.id.facebook_view_interaction);
            itemTopLevelView = (ViewGroup) itemLayoutView.findViewById(R.id.item_top_level);
            subscriptionIconHolder = (ViewGroup) itemLayoutView.findViewById(R.id.subscription_icon_holder);
            linkHolder = (ViewGroup) itemLayoutView.findViewById(R.id.link_holder);
            shareIcon = (ImageView) itemLayoutView.findViewById(R.id.action_share);
            sourceGroup = (ViewGroup) itemLayoutView.findViewById(R.id.twitter_source_group);
            breakMarker = (ViewGroup) itemLayoutView.findViewById(R.id.break_marker);
            videoPhotoHolder = (ViewGroup) itemLayoutView.findViewById(R.id.video_photo_holder);
            videoSound = (ImageView) itemLayoutView.findViewById(R.id.video_sound);
            adChoicesHolder = (FrameLayout) itemLayoutView.findViewById(R.id.ad_choices);
            adCallToAction = (Button) itemLayoutView.findViewById(R.id.ad_call_to_action);
            sponsoredTextView = (TextView) itemLayoutView.findViewById(R.id.sponsored);
            // itemView is the same view as itemLayoutView, set by the super call above.
            youTubeThumbnailView = (YouTubeThumbnailView) itemView.findViewById(R.id.youtube_thumbnail);
            youtubeHolder = (ViewGroup) itemView.findViewById(R.id.youtube_holder);
            videoTime = (TextView) itemView.findViewById(R.id.video_time);
            videoProvider = (ImageView) itemView.findViewById(R.id.video_provider);
            videoProviderTimeGroup = (ViewGroup) itemView.findViewById(R.id.video_provider_time_group);
            videoPlayButton = (ImageView) itemView.findViewById(R.id.play_button);

            // Runs when a path set by playVideo finishes preparing: restarts from zero, loops, and
            // wires the sound, countdown and tap-to-pause controls to this specific MediaPlayer.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    Log.v("Video", "onPrepared" + videoView.getVideoPath());
                    videoView.setIsPrepared(true);
                    videoView.seekTo(0);
                    videoView.start();

                    // With looping on, MediaPlayer does not report completion, so the completion
                    // listener below does not fire for this clip.
                    mp.setLooping(true);

                    // GIF clips get no audio control, so the sound toggle is shown only for other
                    // video types.
                    if (videoType != null && !videoType.equalsIgnoreCase(GIF)) {
                        videoSound.setVisibility(View.VISIBLE);
                    }

                    // The mute preference defaults to true, so a missing setting starts playback
                    // silent; volume is 0 or 1 on both channels.
                    if (PreferenceManager.getDefaultSharedPreferences(videoSound.getContext()).getBoolean("mute_video_preference", true)) {
                        videoSound.setImageResource(R.drawable.ic_vid_sound_off_24dp);
                        soundIsOn = false;
                        mp.setVolume(0, 0);
                    } else {
                        videoSound.setImageResource(R.drawable.ic_vid_sound_on_24dp);
                        soundIsOn = true;
                        mp.setVolume(1, 1);
                    }

                    // The toggle captures this mp, so each new preparation replaces the listener
                    // with one bound to the new player.
                    videoSound.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (soundIsOn) {
                                mp.setVolume(0, 0);
                                videoSound.setImageResource(R.drawable.ic_vid_sound_off_24dp);
                                soundIsOn = false;
                            } else {
                                mp.setVolume(1, 1);
                                videoSound.setImageResource(R.drawable.ic_vid_sound_on_24dp);
                                soundIsOn = true;
                            }
                        }
                    });

                    // Timer length is the duration times 50, ticking every 500 ms; e.g. a 12,000
                    // ms clip gives a 600,000 ms timer, so the label updates twice a second for
                    // about 50 loops of the clip.
                    if (videoType != null && !videoType.equalsIgnoreCase(GIF)) {
                        timer = new CountDownTimer(mp.getDuration()*50, 500) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Formats the remaining milliseconds through SimpleDateFormat as
                                // minutes and seconds, e.g. 12,000 − 4,500 = 7,500 ms left shows
                                // 0:07 in a whole-hour time zone.
                                SimpleDateFormat df = new SimpleDateFormat("m:ss");
                                try {
                                    if (videoTime != null) {
                                        videoTime.setText(""+df.format(mp.getDuration()-mp.getCurrentPosition()));
                                    }
                                }
                                catch (IllegalStateException e) {
                                    // getDuration and getCurrentPosition throw
                                    // IllegalStateException once the player has been reset or
                                    // released; the timer then cancels itself and clears the
                                    // field.
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                }
                            }
                            @Override
                            public void onFinish() {
                            }
                        };
                        timer.start();
                    }


                    // Tapping the media area toggles pause and play; pausing shows the pause icon
                    // in the provider slot, and resuming restores the provider logo, with the
                    // Twitter logo for any type other than GIF or Vine.
                    videoPhotoHolder.setClickable(true);
                    videoPhotoHolder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mp.isPlaying()) {
                                mp.pause();
                                videoProvider.setImageResource(R.drawable.ic_pause_white_18dp);
                            } else {
                                mp.start();
                                if (videoType != null) {
                                    int videoIcon;
                                    if (videoType.equalsIgnoreCase(GIF)) {
                                        videoIcon = R.drawable.gif_icon;
                                    } else if (videoType.equalsIgnoreCase(VINE)) {
                                        videoIcon = R.drawable.vine_logo;
                                    } else {
                                        videoIcon = R.drawable.twitter_logo;
                                    }
                                    videoProvider.setImageResource(videoIcon);
                                }
                            }
                        }
                    });
                }
            });

            // Losing focus stops playback only for the holder recorded as current.
            videoView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Log.v("Video", "onFocusChange" + hasFocus);

                    if (!hasFocus) {
                        if (currentVideoViewHolder == ViewHolder.this) {
                            stopVideo();
                        }
                    }
                }
            });

            // Any info event, such as the start of rendering, is taken as the moment the video is
            // ready: it is revealed over the photo and the spinner hidden. Returning false leaves
            // the event marked unhandled.
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    Log.v("Video", "onInfo" + what + " " + extra);
                    videoView.setVisibility(View.VISIBLE);
                    photoImageView.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            });

            // Clears the shared current-holder field when playback ends.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.v("Video", "onCompletion");
                    currentVideoViewHolder = null;
                }
            });

            // Returning true marks the error handled, so the player does not go on to call the
            // completion listener.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.d("blah", "there was an error "+ what+" : "+extra);
                    return true;
                }
            });
        }

        /**
         * Pauses only if playing, switching the provider icon to pause, and in every case clears
         * the shared current-holder field, whichever holder was stored there.
         */
        public void stopVideo() {
            Log.v("Video", "stopVideo");
            // If it is playing, pause this video
            if (videoView.isPlaying()) {
                videoView.pause();
                videoProvider.setImageResource(R.drawable.ic_pause_white_18dp);
            }

            currentVideoViewHolder = null;
        }


        /**
         * Pauses this row's video once its media area is VISIBLE yet has no part left on screen.
         */
        public void onScrolled(RecyclerView recyclerView) {
            if (isViewNotVisible(videoPhotoHolder, recyclerView)) {
                stopVideo();
            }
        }

        /**
         * True only when the view is VISIBLE and getLocalVisibleRect reports no visible part; GONE
         * or INVISIBLE views return false. getLocalVisibleRect fills the same rect that getHitRect
         * filled, so only its return value decides.
         */
        public  boolean isViewNotVisible(View view, RecyclerView recyclerView) {
            Rect scrollBounds = new Rect();
            recyclerView.getHitRect(scrollBounds);
            if (view.getVisibility() == View.VISIBLE && !view.getLocalVisibleRect(scrollBounds)) {
                return true;
            }
            return false;
        }

    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mYouTubeThumbnailLoader != null) {
            // Frees the latest thumbnail loader, if no result has released it yet, when the
            // adapter leaves its RecyclerView.
            mYouTubeThumbnailLoader.release();
        }
    }

    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     */
    public FeedAdapter(Context context, RealmList<FeedContent> myDataset, FeedAdapterListener listener) {
        mContext = context;
        mDataset = myDataset;
        mListener = listener;
        mInflater = LayoutInflater.from(context);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feed_item, parent, false);
        // Listeners are installed once per holder in its constructor; everything that depends on
        // the item is set in onBindViewHolder.
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are recycled, so every optional part (YouTube, video controls, ad parts) is put
        // back to its hidden state before the entry decides what to show.
        holder.youTubeThumbnailView.setVisibility(View.INVISIBLE);
        holder.videoProviderTimeGroup.setVisibility(View.INVISIBLE);
        holder.videoPlayButton.setVisibility(View.GONE);
        holder.videoSound.setVisibility(View.GONE);
        // Placeholder until the countdown of a newly prepared video writes a real time.
        holder.videoTime.setText("-:--");

        // Drops the tap-to-pause listener that was bound to a previous item's MediaPlayer.
        holder.videoPhotoHolder.setOnClickListener(null);
        holder.videoPhotoHolder.setClickable(false);
        holder.facebookViewInteraction.setVisibility(View.GONE);
        holder.adChoicesHolder.setVisibility(View.GONE);
        holder.adCallToAction.setVisibility(View.GONE);
        holder.sponsoredTextView.setVisibility(View.GONE);

        // Stops the previous item's countdown so it cannot keep writing into this row's time
        // label.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }


        // Used by the thumbnail loader created for this bind; on either outcome it releases the
        // loader stored in the view's tag, so each loader is freed after one result.
        final YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener =
                new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                    @Override
                    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                        releaseThumbnailLoader(youTubeThumbnailView);
                    }

                    @Override
                    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, final String s) {
                        // Swaps the spinner and photo for the thumbnail, and makes the thumbnail
                        // itself launch the standalone player.
                        youTubeThumbnailView.setVisibility(View.VISIBLE);
                        holder.photoImageView.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                        youTubeThumbnailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loaded string is passed through youtubeIDFromYoutubeURL; a
                                // null id shows a toast instead of launching.
                                String youtubeVideoID = youtubeIDFromYoutubeURL(s);
                                if (youtubeVideoID != null) {
                                    try {
                                        // Starts at 0 ms with autoplay on and lightbox mode off;
                                        // the cast requires mContext to be an Activity.
                                        Intent lIntent = YouTubeStandalonePlayer.createVideoIntent((Activity) mContext, YOUTUBE_API_KEY, youtubeVideoID, 0, true, false);
                                        mContext.startActivity(lIntent);
                                    } catch (ActivityNotFoundException e1) {
                                        // Thrown when no activity can handle the player intent.
                                        Toast.makeText(mContext, "Youtube app required.", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, "Unable to play video.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        releaseThumbnailLoader(youTubeThumbnailView);
                    }
                };

        // Position is the adapter position at bind time; later async callbacks re-check with
        // getAdapterPosition instead of trusting it.
        final FeedContent content = mDataset.get(position);
        holder.videoPhotoHolder.setVisibility(View.GONE);
        holder.videoSound.setVisibility(View.GONE);
        holder.youtubeHolder.setVisibility(View.GONE);
        holder.videoView.setVisibility(View.INVISIBLE);
        // Ad rows hide all item content until a native ad arrives, then return early so none of
        // the story code below runs for them.
        if (content.realmGet$isFacebookAd()) {
            holder.sourceNameTextView.setVisibility(View.GONE);
            holder.titleTextView.setVisibility(View.GONE);
            holder.summaryTextView.setVisibility(View.GONE);

            holder.sourceNameTextView.setText("");
            holder.titleTextView.setText("");
            holder.summaryTextView.setText("");
            holder.progressBar.setVisibility(View.GONE);
            holder.itemTopLevelView.setVisibility(View.GONE);
            // A new ad is requested on every bind of an ad row and replaces the adapter-wide
            // nativeAd field.
            nativeAd = new NativeAd(mContext, "YOUR_FACEBOOK_PLACEMENT_ID");
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // On failure the row stays hidden, so no ad shows in this slot.
                    Log.d("blah", error.getErrorMessage());
                    holder.itemTopLevelView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Drops callbacks from ads superseded by a later request; e.g. if two ad rows
                    // bind before the first ad loads, only the second row is filled and the first
                    // stays hidden.
                    if (ad != nativeAd) {
                        return;
                    }
                    // Fills the row from the ad's fields and clears story leftovers on the
                    // recycled holder, such as pills, subscription icons, date, handle and the
                    // story click listener.
                    holder.itemTopLevelView.setVisibility(View.VISIBLE);
                    holder.sourceNameTextView.setText(nativeAd.getAdSocialContext());
                    holder.titleTextView.setText(nativeAd.getAdTitle());
                    holder.summaryTextView.setText(nativeAd.getAdBody());
                    holder.sourceNameTextView.setVisibility(View.VISIBLE);
                    holder.titleTextView.setVisibility(View.VISIBLE);
                    holder.summaryTextView.setVisibility(View.VISIBLE);
                    holder.dateTextView.setText("");
                    holder.adCallToAction.setVisibility(View.VISIBLE);
                    holder.adCallToAction.setText(nativeAd.getAdCallToAction());
                    holder.sponsoredTextView.setVisibility(View.VISIBLE);
                    holder.sourceHandleTextView.setText("");
                    holder.subscriptionIconHolder.removeAllViews();
                    holder.pillHolder.removeAllViews();
                    holder.contentHolder.setOnClickListener(null);
                    // The cover image fills the media area; the ad icon goes into the thumbnail
                    // slot at the small icon size.
                    Picasso.with(mContext).load(nativeAd.getAdCoverImage().getUrl()).fit().centerCrop().into(holder.photoImageView);
                    holder.photoImageView.setVisibility(View.VISIBLE);
                    holder.videoPhotoHolder.setVisibility(View.VISIBLE);
                    Picasso.with(mContext).load(nativeAd.getAdIcon().getUrl())
                            .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
                            .centerInside()
                            .into(holder.thumbnailImageView);
                    // Ads get no share action; the overlay is shown and registered so taps on it
                    // go to the ad library.
                    holder.shareIcon.setVisibility(View.GONE);
                    holder.facebookViewInteraction.setVisibility(View.VISIBLE);
                    nativeAd.registerViewForInteraction(holder.facebookViewInteraction);

                    // adding ad choices
                    holder.adChoicesHolder.setVisibility(View.VISIBLE);
                    // A fresh AdChoices view per load, replacing any earlier one left in the
                    // holder.
                    AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd, true);
                    holder.adChoicesHolder.removeAllViews();
                    holder.adChoicesHolder.addView(adChoicesView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            // Loading is asynchronous; the listener above fills the row later, possibly after the
            // holder was bound to another item.
            nativeAd.loadAd();
            return;
        }
        // Undoes the hiding an earlier ad bind may have left on this recycled holder.
        holder.itemTopLevelView.setVisibility(View.VISIBLE);
        // Entries without payload data keep only the resets above.
        if(content.realmGet$payload() == null || content.realmGet$payload().realmGet$data() == null) {
            return;
        }
        // The payload data is a JSON string, decoded afresh on every bind.
        Gson gson = new Gson();
        final FeedPayloadData payloadData = gson.fromJson(content.realmGet$payload().realmGet$data(), FeedPayloadData.class);
        holder.titleTextView.setText(payloadData.title);
        holder.titleTextView.setVisibility(View.VISIBLE);

        // Vine links are matched by URL substring; url must be non-null here since contains is
        // called on it.
        if (payloadData.url.contains("vine.co")) {
            Log.d(TAG, "is vine " + payloadData.url);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.videoPhotoHolder.setVisibility(View.VISIBLE);
            holder.videoProviderTimeGroup.setVisibility(View.VISIBLE);
            holder.videoTime.setVisibility(View.VISIBLE);
            holder.videoProvider.setImageResource(R.drawable.vine_logo);

            // A new client per bind; the page is fetched off the main thread and then scraped for
            // its player stream meta tag.
            OkHttpClient client = new OkHttpClient();

            Request request = new Request.Builder().url(payloadData.url).build();

            final Handler mainHandler = new Handler(mContext.getMainLooper());

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // The whole page body is read as one string; the regex captures the content
                    // attribute of the stream meta tag, non-greedy up to the first closing quote
                    // and bracket.
                    String homepage = response.body().string();
                    Pattern pattern = Pattern.compile("<meta property=\"twitter:player:stream\" content=\"(.+?)\">");
                    final Matcher matcher = pattern.matcher(homepage);
                    // Views may only be changed on the main thread, so the match is handed to a
                    // Handler on the main looper.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The holder may show another item by now.
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION || mDataset.get(holder.getAdapterPosition()).realmGet$id() != content.realmGet$id()) {
                                return;
                            }
                            // Each match calls playVideo, so with several matches the last stream
                            // URL is the path left on the view.
                            while (matcher.find()) {
                                holder.videoType = VINE;
                                playVideo(matcher.group(1), holder);
                            }
                        }
                    });

                }
            });
        }



        //youtube
        if (payloadData.url.contains("youtu.be") || payloadData.url.contains("youtube.com")) {
            // Matched by host substring, so both short share links and full watch URLs reach
            // youtubeIDFromYoutubeURL.
            Log.d(TAG, "is youtube " + payloadData.url);
            String youtubeVideoID = youtubeIDFromYoutubeURL(payloadData.url);
            Log.d(TAG, "is youtube " + youtubeVideoID);
            // YouTube rows show the provider logo and play button but no time label, since
            // playback happens in the external player.
            holder.videoProviderTimeGroup.setVisibility(View.VISIBLE);
            holder.videoTime.setVisibility(View.GONE);
            holder.videoProvider.setImageResource(R.drawable.youtube_logo);
            holder.videoPlayButton.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);

            holder.videoPlayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is derived again at click time from the same URL; null means no id
                    // could be read from it.
                    String youtubeVideoID = youtubeIDFromYoutubeURL(payloadData.url);
                    if (youtubeVideoID != null) {
                        try {
                            Intent lIntent = YouTubeStandalonePlayer.createVideoIntent((Activity) mContext, YOUTUBE_API_KEY, youtubeVideoID, 0, true, false);
                            mContext.startActivity(lIntent);
                        } catch (ActivityNotFoundException e1) {
                            Toast.makeText(mContext, "Youtube app required.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "Unable to play video.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Each view keeps its own initialized loader (its tag), released after its result, when
            // the view is bound again, or, for the latest one, when the adapter detaches.
            releaseThumbnailLoader(holder.youTubeThumbnailView);
            // Initialization is asynchronous; the loader arrives in onInitializationSuccess, which
            // records it as the latest loader and in the view's tag so releaseThumbnailLoader can
            // find it.
            holder.youTubeThumbnailView.initialize(YOUTUBE_API_KEY, new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    mYouTubeThumbnailLoader = youTubeThumbnailLoader;
                    youTubeThumbnailView.setTag(youTubeThumbnailLoader);
                    // Requesting the video leads to onThumbnailLoaded or onThumbnailError on the
                    // listener built above.
                    youTubeThumbnailLoader.setVideo(youtubeIDFromYoutubeURL(payloadData.url));
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                }
            });
            // The spinner shows until a loaded thumbnail hides it.
            holder.videoView.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.videoPhotoHolder.setVisibility(View.VISIBLE);
        }


        // A tweet payload is a second JSON string; its entities become tappable spans over the
        // tweet text, which replaces the plain title set earlier.
        if(payloadData.tweet != null && !payloadData.tweet.isEmpty()) {
            TweetData tweetData = gson.fromJson(payloadData.tweet, TweetData.class);
            SpannableString title = new SpannableString(tweetData.text);

            // Every span offset is clamped to this length because setSpan throws
            // IndexOutOfBoundsException for offsets past the text.
            int titleLength = tweetData.text.length();

            // Entity offsets may not line up with this string, so each span is moved to where the
            // '@' plus name text is found at or after the given start, keeping its width; e.g.
            // start 3, end 8 with the text found at 5 becomes 5 to 10, then clamped. If not found,
            // the original offsets stay.
            for (TweetData.UserMentionEntity mention : tweetData.userMentionEntities) {
                int nameLocation = tweetData.text.indexOf("@"+mention.name, mention.start);
                int startLocation = mention.start;
                int endLocation = mention.end;
                if (nameLocation != -1) {
                    int offset = nameLocation - mention.start;
                    startLocation = mention.start + offset;
                    endLocation = mention.end + offset;
                }

                if (startLocation > titleLength) {
                    startLocation = titleLength;
                }
                if (endLocation > titleLength) {
                    endLocation = titleLength;
                }

                // Tapping a mention sends the profile URL, with '@screenName' as title, to
                // onLinkClick.
                ClickableSpanNoUnderline clickSpan = new ClickableSpanNoUnderline(TWITTER_HOST+"/"+mention.screenName, "@"+mention.screenName, "@"+mention.screenName);
                title.setSpan(clickSpan, startLocation, endLocation, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Same realignment for hashtags, searched as '#' plus text; a tap sends the hashtag
            // page URL.
            for (TweetData.HashtagEntity hashtag : tweetData.hashtagEntities) {
                int hashtagLocation = tweetData.text.indexOf("#"+hashtag.text, hashtag.start);
                int startLocation = hashtag.start;
                int endLocation = hashtag.end;
                if (hashtagLocation != -1) {
                    int offset = hashtagLocation - hashtag.start;
                    startLocation = hashtag.start + offset;
                    endLocation = hashtag.end + offset;
                }

                if (startLocation > titleLength) {
                    startLocation = titleLength;
                }
                if (endLocation > titleLength) {
                    endLocation = titleLength;
                }

                ClickableSpanNoUnderline clickSpan = new ClickableSpanNoUnderline(TWITTER_HOST+"/hashtag/"+hashtag.text, "#"+hashtag.text, "#"+hashtag.text);
                title.setSpan(clickSpan, startLocation, endLocation, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // URL entities are searched by the URL string itself; this loop also forces end to be
            // at least start, since setSpan rejects a reversed range.
            for (TweetData.UrlEntity urlEntity : tweetData.urlEntities) {
                int urlLocation = tweetData.text.indexOf(urlEntity.url, urlEntity.start);
                int startLocation = urlEntity.start;
                int endLocation = urlEntity.end;
                if (urlLocation != -1) {
                    int offset = urlLocation - urlEntity.start;
                    startLocation = urlEntity.start + offset;
                    endLocation = urlEntity.end + offset;
                }

                if (startLocation > titleLength) {
                    startLocation = titleLength;
                }
                if (endLocation > titleLength) {
                    endLocation = titleLength;
                }

                if (endLocation < startLocation) {
                    endLocation = startLocation;
                }

                ClickableSpanNoUnderline clickSpan = new ClickableSpanNoUnderline(urlEntity.url, urlEntity.url, urlEntity.url);
                title.setSpan(clickSpan, startLocation, endLocation, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Media entities are realigned the same way; their span opens the media URL.
            for (TweetData.MediaEntity mediaEntity : tweetData.mediaEntities) {
                int mediaLocation = tweetData.text.indexOf(mediaEntity.url, mediaEntity.start);
                int startLocation = mediaEntity.start;
                int endLocation = mediaEntity.end;
                if (mediaLocation != -1) {
                    int offset = mediaLocation - mediaEntity.start;
                    startLocation = mediaEntity.start + offset;
                    endLocation = mediaEntity.end + offset;
                }

                if (startLocation > titleLength) {
                    startLocation = titleLength;
                }
                if (endLocation > titleLength) {
                    endLocation = titleLength;
                }

                ClickableSpanNoUnderline clickSpan = new ClickableSpanNoUnderline(mediaEntity.url, mediaEntity.url, mediaEntity.url);
                title.setSpan(clickSpan, startLocation, endLocation, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            holder.titleTextView.setText(title);
            // A movement method must be set for ClickableSpan taps to reach onClick.
            holder.titleTextView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

            holder.titleTextView.setVisibility(View.VISIBLE);

            // The author area opens the profile, titled as 'name #handle'.
            holder.sourceGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = TWITTER_HOST+"/"+payloadData.sourcehandle;
                    if (mListener != null) {
                        mListener.onStoryClick(url, String.format("%s #%s", payloadData.sourcename, payloadData.sourcehandle), content.realmGet$id());
                    }
                }
            });

            holder.videoView.setVisibility(View.INVISIBLE);

            // try to play the video preview

            if (tweetData.extendedMediaEntities != null && !tweetData.extendedMediaEntities.isEmpty()) {
                // Only the first extended media entity is considered; among its variants the MP4
                // with the lowest bitrate wins, e.g. 320000 over 832000 and 2176000, and other
                // content types are skipped.
                String videoUrl = null;
                if (tweetData.extendedMediaEntities.get(0).videoVariants != null && !tweetData.extendedMediaEntities.get(0).videoVariants.isEmpty()) {
                    int lowest = Integer.MAX_VALUE;
                    for (TweetData.VideoVariants videoVariants : tweetData.extendedMediaEntities.get(0).videoVariants) {
                        if (videoVariants.contentType.equalsIgnoreCase("video/mp4") && videoVariants.bitrate < lowest) {
                            videoUrl = videoVariants.url;
                            lowest = videoVariants.bitrate;
                        }
                    }
                }

                if (videoUrl != null) {
                    // Animated GIFs play without a time label or sound button; any other media
                    // type counts as a Twitter video.
                    if (tweetData.extendedMediaEntities.get(0).type.equalsIgnoreCase("animated_gif")) {
                        holder.videoProvider.setImageResource(R.drawable.gif_icon);
                        holder.videoType = GIF;
                        holder.videoTime.setVisibility(View.GONE);
                    } else {
                        holder.videoProvider.setImageResource(R.drawable.twitter_logo);
                        holder.videoType = TWITTER;
                        holder.videoTime.setVisibility(View.VISIBLE);
                    }
                    // playVideo chooses between autoplay and a play button.
                    playVideo(videoUrl, holder);
                    holder.videoProviderTimeGroup.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Non-tweet rows clear listeners a previous tweet bind left on this holder.
            holder.dateTextView.setOnClickListener(null);
            holder.sourceGroup.setOnClickListener(null);
        }

        // A null or empty summary hides the view so it takes no space.
        if(payloadData.summary != null && !payloadData.summary.isEmpty()) {
            holder.summaryTextView.setText(payloadData.summary);
            holder.summaryTextView.setVisibility(View.VISIBLE);
        } else {
            holder.summaryTextView.setVisibility(View.GONE);
        }

        holder.sourceNameTextView.setText(payloadData.sourcename);
        holder.sourceNameTextView.setVisibility(View.VISIBLE);

        // The handle is shown with a leading '@'; null or empty clears the text.
        if(payloadData.sourcehandle != null && !payloadData.sourcehandle.isEmpty()) {
            holder.sourceHandleTextView.setText("@"+payloadData.sourcehandle);
        } else {
            holder.sourceHandleTextView.setText("");
        }

        // The payload timestamp is epoch milliseconds, shown as a short age such as '3h'.
        holder.dateTextView.setText(getAbbreviatedTimeSpan(content.realmGet$payload().realmGet$timeStamp()));

        // Loaded only when present, resized to the small icon size.
        if (payloadData.thumbnail != null && !payloadData.thumbnail.isEmpty()) {
            Picasso.with(mContext).load(payloadData.thumbnail)
                    .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
                    .centerInside()
                            .into(holder.thumbnailImageView);
        }

        if(payloadData.photo != null && !payloadData.photo.isEmpty()) {
            if (payloadData.photo.toLowerCase().contains("instagram.com/p/") && !payloadData.photo.toLowerCase().endsWith("/media")) {
                Picasso.with(mContext).load(payloadData.photo+"media").fit().centerCrop().into(holder.photoImageView);
                holder.photoImageView.setVisibility(View.VISIBLE);
                holder.videoPhotoHolder.setVisibility(View.VISIBLE);
            } else {
                Picasso.with(mContext).load(payloadData.photo).fit().centerCrop().into(holder.photoImageView);
                holder.photoImageView.setVisibility(View.VISIBLE);
                holder.videoPhotoHolder.setVisibility(View.VISIBLE);
            }
        } else {
            holder.photoImageView.setVisibility(View.GONE);
        }

        // Pills are rebuilt from scratch on each bind; a category named 'trusted', in any case,
        // gets no pill.
        holder.pillHolder.removeAllViews();
        for(Category category: content.realmGet$category()) {
            if (!category.realmGet$name().equalsIgnoreCase("trusted")) {
                View pillView = mInflater.inflate(R.layout.pill_layout, holder.pillHolder, false);
                TextView textView = (TextView) pillView.findViewById(R.id.title);
                textView.setText(category.realmGet$name());
                holder.pillHolder.addView(pillView);
                // Colors are stored without '#'; e.g. 'FF5722' becomes '#FF5722'. Color.parseColor
                // throws IllegalArgumentException for anything that is not 6 or 8 hex digits after
                // the '#'.
                if (category.realmGet$color() != null) {
                    ImageView circle = (ImageView) pillView.findViewById(R.id.circle);
                    circle.setColorFilter(Color.parseColor("#" + category.realmGet$color()));
                }
            }
        }

        // Tapping the content opens the story URL with its title and entry id.
        holder.contentHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onStoryClick(payloadData.url, payloadData.title, content.realmGet$id());
                }
            }
        });

        // entities
        holder.subscriptionIconHolder.removeAllViews();

        // Caps the icons at four, counted before the type check, so an unknown type uses up a
        // slot; e.g. team, unknown, player, coach, team shows three icons and never reaches the
        // fifth.
        int subscriptionItemCount = 0;
        for (final Subscription subscription : content.realmGet$subscription()) {
            if (subscriptionItemCount >= 4) {
                break;
            }
            subscriptionItemCount ++;
            ImageView subscriptionImage = (ImageView) mInflater.inflate(R.layout.subscription_image, holder.subscriptionIconHolder, false);
            // Icons load from the app's image path plus a per-type folder and the id with '.png';
            // players and coaches also get a placeholder and a circular crop.
            switch (subscription.realmGet$subscriptionType()) {
                case Entity.ENTITY_TYPE_TEAM:
                    Picasso.with(mContext).load(BreakingSportsApplication.instance().getImagesPath()+"teams/"+subscription.realmGet$subscriptionId()+".png")
                            .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
                            .centerInside()
                            .into(subscriptionImage);
                    break;
                case Entity.ENTITY_TYPE_PLAYER:
                    Picasso.with(mContext).load(BreakingSportsApplication.instance().getImagesPath()+"players/"+subscription.realmGet$subscriptionId()+".png")
                            .placeholder(R.drawable.default_player)
                            .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
                            .centerCrop()
                            .transform(new CircleTransform())
                            .into(subscriptionImage);
                    break;
                case Entity.ENTITY_TYPE_COACH:
                    Picasso.with(mContext).load(BreakingSportsApplication.instance().getImagesPath()+"coaches/"+subscription.realmGet$subscriptionId()+".png")
                            .placeholder(R.drawable.default_player)
                            .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
                            .centerCrop()
                            .transform(new CircleTransform())
                            .into(subscriptionImage);
                    break;
                default:
                    // cannot create icon for an unknown subscription type
                    continue;
            }

            holder.subscriptionIconHolder.addView(subscriptionImage);

            // Each icon forwards its own subscription to onEntityClick.
            subscriptionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onEntityClick(subscription);
                    }
                }
            });
        }

        // link
        if (content.realmGet$link() != null && !content.realmGet$link().isEmpty() && BreakingSportsApplication.instance().getAppConfig() != null) {
            // Link buttons are rebuilt only when the entry has links and the app config is loaded;
            // only links whose type equals the configured contentLinkType, ignoring case, get a
            // button.
            holder.linkHolder.removeAllViews();
            for(final Link link: content.realmGet$link()) {
                if (link.realmGet$type().equalsIgnoreCase(BreakingSportsApplication.instance().getAppConfig().getAttribute("contentLinkType"))) {
                    holder.linkHolder.setVisibility(View.VISIBLE);
                    // Each matching link adds one button and sends a 'displayed' tracking event
                    // for its Android URL once per bind, so scrolling the row back into view sends
                    // it again.
                    ViewGroup linkButton = (ViewGroup) mInflater.inflate(R.layout.feed_link_button, holder.linkHolder, false);
                    holder.linkHolder.addView(linkButton);
                    TextView linkButtonLabel = (TextView) linkButton.findViewById(R.id.label);
                    ImageView linkButtonImage = (ImageView) linkButton.findViewById(R.id.icon);
                    // the bet button image from the app config is used as the icon
                    Picasso.with(mContext).load(BreakingSportsApplication.instance().getAppConfig().getAttribute("betButtonImage")).into(linkButtonImage);
                    linkButtonLabel.setText(link.realmGet$title());
                    linkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onBetLinkClick(link.realmGet$urlAndroid(), content.realmGet$id());
                            }
                        }
                    });
                    // Tracking with Beacon
                    BreakingSportsApplication.instance().notificationTracking(
                            BreakingSportsApplication.instance().getAppConfig().getAttribute("betBeaconURL"),
                            "displayed",
                            "feed",
                            link.realmGet$urlAndroid(),
                            String.valueOf(content.realmGet$id()));
                }
            }
        } else {
            // Entries without links, or any entry while the app config is not loaded, hide the
            // link area.
            holder.linkHolder.setVisibility(View.GONE);
        }

        // Share is switched back on because an ad bind may have hidden it on this holder.
        holder.shareIcon.setVisibility(View.VISIBLE);
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onShareClick(payloadData.url, payloadData.title);
                }
            }
        });

        // break marker
        if (mDataset.get(position).realmGet$showBreakMarker()) {
            holder.breakMarker.setVisibility(View.VISIBLE);
            holder.breakMarker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index of the first entry with this id, counted at click time so items
                    // inserted since the bind are taken into account; no match means no callback.
                    int count = 0;

                    for(final FeedContent c: mDataset) {
                        // find the correspond item
                        if (c.realmGet$id() != content.realmGet$id()) {
                            count ++;
                        } else {
                            if (mListener != null) {
                                mListener.onBreakMarkerClick(count);
                            }
                            break;
                        }
                    }
                }
            });
        } else {
            // The listener is cleared so a recycled holder cannot report an old entry.
            holder.breakMarker.setVisibility(View.GONE);
            holder.breakMarker.setOnClickListener(null);
        }
    }

    /**
     * Clickable span that keeps the default link styling except the underline, and forwards its
     * URL and title to onLinkClick when tapped.
     */
    private class ClickableSpanNoUnderline extends ClickableSpan {
        private String url;
        private String title;
        private String entity;

        public ClickableSpanNoUnderline(String url, String title, String entity) {
            this.url = url;
            this.title = title;
            this.entity = entity;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies the link color and underline; the underline is then turned
            // off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (mListener != null) {
                mListener.onLinkClick(url, title);
            }
        }
    }

    /**
     * Splits a query-style string on '&' and each part on '=', URL-decoding the value as UTF-8;
     * parts without '=' are skipped and anything after a second '=' is dropped, e.g.
     * 'a=1&b&c=x%20y=z' gives a to '1' and c to 'x y'. A later duplicate key overwrites an earlier
     * one.
     */
    private Hashtable<String, String> getYoutubeEntrySet(String responseString) {
        String[] lArgs = responseString.split("&");
        String lKeyValue[] = null;
        Hashtable<String, String> lArgsList = new Hashtable<>();
        for (int j = 0; j < lArgs.length; j++) {
            lKeyValue = lArgs[j].split("=");
            if (lKeyValue != null && lKeyValue.length>=2)
                try {
                    lArgsList.put(lKeyValue[0], URLDecoder.decode(lKeyValue[1], "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
        }
        return lArgsList;
    }

    /** Releases the loader of the view's own bind, not another row's. */
    private void releaseThumbnailLoader(YouTubeThumbnailView view) {
        // The tag holds the loader stored by onInitializationSuccess; releasing it and clearing
        // the tag makes a second call do nothing, and the adapter-wide reference is cleared only
        // when it is this same loader.
        YouTubeThumbnailLoader loader = (YouTubeThumbnailLoader) view.getTag();
        if (loader != null) {
            loader.release();
            view.setTag(null);
            if (loader == mYouTubeThumbnailLoader) {
                mYouTubeThumbnailLoader = null;
            }
        }
    }

    /**
     * Sets the stream on the holder's video view, either now or on a play-button tap, per the
     * autoplay preference: 'on' always autoplays, the default 'wifi' autoplays only while the
     * Wi-Fi network reports connected, and any other value shows the play button. Setting the path
     * starts preparation, after which the holder's onPrepared and onInfo listeners start playback
     * and reveal the video; the media area is made visible either way.
     */
    private void playVideo(final String videoUrl, final ViewHolder holder) {
        Log.d("blah", videoUrl);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (sharedPref.getString("autoplay_video_preference", "wifi").equalsIgnoreCase("on") || (sharedPref.getString("autoplay_video_preference", "wifi").equalsIgnoreCase("wifi") && ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected())) {
            holder.videoView.setVideoPath(videoUrl);
            holder.videoView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.videoPlayButton.setVisibility(View.GONE);
        } else {
            holder.videoPlayButton.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.videoPlayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.videoView.setVideoPath(videoUrl);
                    holder.videoView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.videoPlayButton.setVisibility(View.GONE);
                }
            });
        }
        holder.videoPhotoHolder.setVisibility(View.VISIBLE);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mDataset == null) ? 0 : mDataset.size();
    }

    /**
     * Prepends the new items and notifies one inserted range at 0, shifting existing rows down by
     * its size; e.g. 5 rows plus 3 new puts the new ones at 0 to 2 and the old ones at 3 to 7.
     */
    public void addFrontItems(RealmList<FeedContent> nextDataset) {
        mDataset.addAll(0, nextDataset);
        notifyItemRangeInserted(0, nextDataset.size());
    }

    /**
     * Appends after the current last index and notifies that range; e.g. 10 rows plus 4 new
     * notifies positions 10 to 13.
     */
    public void addItems(RealmList<FeedContent> nextDataset) {
        int positionStart = mDataset.size();
        mDataset.addAll(nextDataset);
        notifyItemRangeInserted(positionStart, nextDataset.size());
    }
    
    /**
     * Empties the shared list and redraws every row.
     */
    public void clearItems() {
        mDataset.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so changes made through it bypass the adapter's notifications.
     */
    public RealmList<FeedContent> getItems() {
        return mDataset;
    }

    /**
     * Bounds-checked read: null when the list is null or i is at or past its size, e.g. i of 5 on
     * a 5-item list.
     */
    public FeedContent getItem(int i) {
        if (mDataset != null && mDataset.size() >= i + 1) {
            return mDataset.get(i);
        } else {
            return null;
        }

    }

    /**
     * Removes every item from position to the end, keeping rows 0 to position − 1; a position
     * equal to the size removes nothing. Notifies a full data-set change rather than a removed
     * range.
     */
    public void removeItemsBelow(int position) {
        mDataset.subList(position, mDataset.size()).clear();
        notifyDataSetChanged();
    }


    /**
     * Looks up an Instagram item through the app's Instagram service, lower-casing 'Instagram' in
     * the URL, and on success loads its thumbnail into the view and shows it; a failure leaves the
     * view as it was.
     */
    private void findInstagramImage(String url, final ImageView imageView) {
        BreakingSportsApplication.instance().getInstagramService().getInstagramItem(url.replace("Instagram", "instagram"), new retrofit.Callback<InstagramItem>() {
            @Override
            public void success(InstagramItem instagramItem, retrofit.client.Response response) {
                Picasso.with(imageView.getContext()).load(instagramItem.thumbnail_url).into(imageView);
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Receives every user action from feed rows; the adapter performs no navigation itself.
     */
    public interface FeedAdapterListener {
        public void onStoryClick(String url, String title, int id);
        public void onLinkClick(String url, String title);
        public void onEntityClick(Subscription subscription);
        public void onShareClick(String url, String title);
        public void onBetLinkClick(String url, int contentId);
        public void onBreakMarkerClick(int position);
    }

    /**
     * Unit suffixes appended by getAbbreviatedTimeSpan.
     */
    private static final String ABBR_YEAR = "y";
    private static final String ABBR_WEEK = "w";
    private static final String ABBR_DAY = "d";
    private static final String ABBR_HOUR = "h";
    private static final String ABBR_MINUTE = "m";

    /**
     * Formats the age of a timestamp in the largest whole unit that fits, truncating; future times
     * clamp to zero and anything under a minute reads 'just now'. E.g. 90 minutes ago is 5,400,000
     * ms, under a day but at least an hour, so '1h'; 10 days ago gives '1w'.
     */
    public static String getAbbreviatedTimeSpan(long millis) {
        final long span = Math.max(System.currentTimeMillis() - millis, 0);
        if (span >= DateUtils.YEAR_IN_MILLIS) {
            return (span / DateUtils.YEAR_IN_MILLIS) + ABBR_YEAR;
        } else if (span >= DateUtils.WEEK_IN_MILLIS) {
            return (span / DateUtils.WEEK_IN_MILLIS) + ABBR_WEEK;
        } else if (span >= DateUtils.DAY_IN_MILLIS) {
            return (span / DateUtils.DAY_IN_MILLIS) + ABBR_DAY;
        } else if (span >= DateUtils.HOUR_IN_MILLIS) {
            return (span / DateUtils.HOUR_IN_MILLIS) + ABBR_HOUR;
        } else if (span >= DateUtils.MINUTE_IN_MILLIS) {
            return (span / DateUtils.MINUTE_IN_MILLIS) + ABBR_MINUTE;
        }
        return "just now";
    }

    private static String youtubeIDFromYoutubeURL(String youTubeURl) {
        String videoID;
        Uri shareUrl = Uri.parse(youTubeURl);
        if (shareUrl.getHost().equalsIgnoreCase("youtu.be")) {
            videoID = shareUrl.getPathSegments().get(0);
        } else {
            videoID = shareUrl.getQueryParameter("v");
        }
        return videoID;
    }
}
