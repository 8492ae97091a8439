/*
 * Video view made of a cover ImageView stacked over a TextureView and driven by one MediaPlayer at
 * a time. setVideoUri only stores the source and drops any old player. preparePlayer creates a
 * player and prepares it asynchronously, and play records playWhenReady so onPrepared can start
 * it. The surface is attached once both the player and the TextureView's surface exist, in
 * whichever order they appear. While playing, progress is polled every 500 ms and sent to the
 * listeners; releasing the player shows the cover again until the next first frame is rendered.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.App;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Video view of the previews and results: a cover image shown until the first frame, and the video drawn on a
 * {@link TextureView} by the platform {@link MediaPlayer}. Remote videos go through the app's proxy cache.
 */
public class ExoPlayerVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * Repeat modes, with the values of the player's own constants
     */
    public static final int REPEAT_MODE_OFF = 0;
    /**
     * Only OFF changes behavior: ONE and ALL both turn on looping of the single video.
     */
    public static final int REPEAT_MODE_ONE = 1;
    public static final int REPEAT_MODE_ALL = 2;

    private static final long PROGRESS_INTERVAL_MS = 500L;

    /**
     * Playback state reported to the listeners
     */
    public interface ProgressListener {
        void onProgress(boolean isReady, boolean isBuffering, boolean isPlaying, boolean isMuted,
                        long durationMs, long positionMs);
    }

    private final TextureView textureView;
    private final ImageView coverView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ProgressListener> progressListeners = new ArrayList<>();
    private final Runnable progressTask = this::dispatchProgress;

    @Nullable
    private MediaPlayer player;
    @Nullable
    private Surface surface;
    @Nullable
    private Uri videoUri;
    private int repeatMode = REPEAT_MODE_ONE;
    private boolean muted;
    private boolean prepared;
    /**
     * The request to play outlives players: it is kept across setVideoUri, so a new video resumes
     * the old playing state.
     */
    private boolean playWhenReady;

    public ExoPlayerVideoView(@NonNull Context context) {
        this(context, null);
    }

    public ExoPlayerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoPlayerVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets a local path, a content/resource uri or a remote url; an empty value clears the video.
     */
    public void setVideoUri(@Nullable String video) {
        if (TextUtils.isEmpty(video)) {
            setVideoUri((Uri) null);
            return;
        }
        if (video.startsWith("http://") || video.startsWith("https://")) {
            setVideoUri(Uri.parse(App.getProxyCache().getProxyUrl(video)));
        } else if (video.startsWith("/")) {
            setVideoUri(Uri.fromFile(new File(video)));
        } else {
            // Other strings, such as content: or android.resource: uris, are parsed as they are.
            setVideoUri(Uri.parse(video));
        }
    }

    public void setVideoUri(@Nullable Uri uri) {
        // Setting the same uri again while a player exists keeps that player, so playback is not
        // restarted.
        if (uri != null && uri.equals(videoUri) && player != null) {
            return;
        }
        // The request to play is carried over, so after preparePlayer the new video starts as soon
        // as it is ready.
        boolean wasPlaying = playWhenReady;
        releasePlayer();
        videoUri = uri;
        playWhenReady = wasPlaying;
    }

    public void loadCover(@Nullable String coverUrl) {
        // The cover is shown at once; onInfo hides it only when the video renders its first frame.
        coverView.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(coverUrl)) {
            coverView.setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(coverUrl).into(coverView);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (player != null) {
            player.setLooping(repeatMode != REPEAT_MODE_OFF);
        }
    }

    public void mute() {
        muted = true;
        if (player != null) {
            player.setVolume(0f, 0f);
        }
    }

    /**
     * Creates the player for the current video and starts preparing it.
     */
    public void preparePlayer() {
        // A second call while a player exists does nothing. A new source set through setVideoUri
        // releases the old player first.
        if (player != null || videoUri == null) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        // player is set before setDataSource so that releasePlayer can release this instance if
        // setDataSource throws.
        player = mediaPlayer;
        prepared = false;
        try {
            mediaPlayer.setDataSource(getContext(), videoUri);
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
            return;
        }
        mediaPlayer.setLooping(repeatMode != REPEAT_MODE_OFF);
        if (muted) {
            mediaPlayer.setVolume(0f, 0f);
        }
        // If there is no surface yet, onSurfaceTextureAvailable attaches it later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnInfoListener(this::onInfo);
        mediaPlayer.setOnCompletionListener(mp -> onCompleted());
        // Any playback error releases the player and shows the cover. Returning true stops the
        // completion callback that MediaPlayer would otherwise send after an error.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            releasePlayer();
            return true;
        });
        mediaPlayer.prepareAsync();
    }

    /**
     * Plays as soon as the player is ready.
     */
    public void play() {
        playWhenReady = true;
        // Before preparation finishes, this only records the request; onPrepared does the start.
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
        }
        scheduleProgress();
    }

    public void startPlayback() {
        preparePlayer();
        play();
    }

    public boolean isPlaying() {
        // Reports the request, not the engine state: it is true while a player is still preparing
        // or has been asked to play.
        return player != null && playWhenReady;
    }

    public void release() {
        playWhenReady = false;
        releasePlayer();
    }

    public void addProgressListener(@NonNull ProgressListener listener) {
        if (!progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    public void removeProgressListener(@NonNull ProgressListener listener) {
        progressListeners.remove(listener);
    }

    private void onPrepared(MediaPlayer mp) {
        if (mp != player) {
            return;
        }
        prepared = true;
        if (playWhenReady) {
            mp.start();
        }
        // The first report after preparation goes out at once and, when playback is wanted, starts
        // the 500 ms polling.
        dispatchProgress();
    }

    private boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            coverView.setVisibility(GONE);
        }
        return false;
    }

    private void onCompleted() {
        // With repeat off the request to play ends here, so isPlaying turns false and polling
        // stops after this report.
        if (repeatMode == REPEAT_MODE_OFF) {
            playWhenReady = false;
        }
        dispatchProgress();
    }

    private void releasePlayer() {
        // Any pending poll is cancelled first so it cannot report on a released player.
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.setOnPreparedListener(null);
            player.setOnInfoListener(null);
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.release();
            player = null;
        }
        prepared = false;
        coverView.setVisibility(VISIBLE);
    }

    private void scheduleProgress() {
        handler.removeCallbacks(progressTask);
        // With no listeners nothing is polled. A listener added during playback is first called on
        // the next play or preparation.
        if (!progressListeners.isEmpty()) {
            handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
        }
    }

    private void dispatchProgress() {
        MediaPlayer mp = player;
        boolean playing = mp != null && prepared && mp.isPlaying();
        long duration = mp != null && prepared ? mp.getDuration() : 0L;
        long position = mp != null && prepared ? mp.getCurrentPosition() : 0L;
        // The listeners are iterated over a copy, so one can remove itself during its callback.
        for (ProgressListener listener : new ArrayList<>(progressListeners)) {
            listener.onProgress(prepared, mp != null && !prepared, playing, muted, duration, position);
        }
        // Polling continues only while playback is wanted and a player exists, and each report
        // schedules the next one.
        if (playWhenReady && mp != null) {
            scheduleProgress();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window releases the player and clears the request to play, so the caller
        // must prepare and play again after reattaching.
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }
}
