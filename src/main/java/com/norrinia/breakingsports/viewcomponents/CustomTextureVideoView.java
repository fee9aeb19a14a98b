/*
 * setVideoPath and onSurfaceTextureAvailable both call openVideo. It does nothing until a path and
 * a Surface both exist, and from then on each call releases the current player and prepares a new
 * one. seekTo, start and isPlaying also need mIsPrepared, which the view itself only ever clears;
 * callers set it through setIsPrepared. When the surface is destroyed, the player is released and
 * the Surface dropped, so the next available surface reopens the same path.
 */
package com.norrinia.breakingsports.viewcomponents;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video from a url on a TextureView, so it can scroll inside a list. The player is
 * prepared once both the path and the surface are there; the listeners are handed to it.
 */
public class CustomTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "CustomTextureVideoView";

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private String mVideoPath;
    /**
     * Cleared on each new path and on release, and set only through setIsPrepared. While it is
     * false, seekTo and start do nothing and isPlaying returns false.
     */
    private boolean mIsPrepared;
    /**
     * The four listeners are read only when openVideo builds a player. A listener set after that
     * reaches the next player, not the current one.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnInfoListener mOnInfoListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;

    public CustomTextureVideoView(Context context) {
        super(context);
        // The view listens to its own surface, so surface creation and destruction drive openVideo
        // and release.
        setSurfaceTextureListener(this);
    }

    public CustomTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
        // Reset before openVideo so the controls stay off until the new source is marked prepared
        // again.
        mIsPrepared = false;
        openVideo();
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setIsPrepared(boolean isPrepared) {
        mIsPrepared = isPrepared;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void seekTo(int msec) {
        if (mMediaPlayer != null && mIsPrepared) {
            mMediaPlayer.seekTo(msec);
        }
    }

    public void start() {
        if (mMediaPlayer != null && mIsPrepared) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        // Going through isPlaying means pause does nothing unless a player exists, is marked
        // prepared and is actually playing.
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mIsPrepared && mMediaPlayer.isPlaying();
    }

    private void openVideo() {
        // The path and the surface may arrive in either order; whichever call supplies the second
        // one builds the player.
        if (mVideoPath == null || mSurface == null) {
            return;
        }
        // Any player from an earlier path or surface is released before the new one is built.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        mMediaPlayer.setSurface(mSurface);
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            // prepareAsync returns at once; when preparation ends, the OnPreparedListener set
            // above is called.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // An unopenable path is only logged; the controls stay inert because the prepared flag
            // stays false.
            Log.w(TAG, "cannot open " + mVideoPath, e);
        }
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mIsPrepared = false;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurface = new Surface(surface);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        release();
        mSurface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
