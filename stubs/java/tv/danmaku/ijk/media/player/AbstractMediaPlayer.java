/*
 * Stand-in for a video decoder (a device), shared by the ijkplayer/GSY player stand-ins the app's
 * players call (IjkMediaPlayer, AndroidMediaPlayer, IjkExo2MediaPlayer); the registry serves none of
 * those libraries. Written from the app's callers. It decodes nothing and draws nothing:
 * - prepareAsync fetches the data source on a background thread. An HLS playlist gives the duration
 *   as the sum of its "#EXTINF:<seconds>," lines; any other body, or a playlist without them, gives
 *   DEFAULT_DURATION_MS. Then onVideoSizeChanged (1280x720) and onPrepared follow on the main
 *   looper. A source that cannot be opened, or an HTTP error, gives
 *   onError(MEDIA_ERROR_IJK_PLAYER, the HTTP status or MEDIA_ERROR_IO) instead.
 * - Playback runs by the clock (SystemClock.uptimeMillis, the clock of the main looper): start and
 *   pause, the position in ms, seekTo with onSeekComplete, onCompletion when the position reaches
 *   the duration. Every callback is a message posted to the main looper.
 * - setDataSource, stop, reset and release drop the playback state and every pending callback.
 * - The display and the screen-on flag are accepted and ignored.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public abstract class AbstractMediaPlayer implements IMediaPlayer {

    /** The "what" of onError for a source that cannot be opened. */
    public static final int MEDIA_ERROR_IJK_PLAYER = -10000;
    /** The "extra" of onError when the source is unreachable (no HTTP status). */
    public static final int MEDIA_ERROR_IO = -1004;
    /** The duration of a source that is not a playlist with #EXTINF lines. */
    public static final long DEFAULT_DURATION_MS = 60_000L;

    private static final int VIDEO_WIDTH = 1280;
    private static final int VIDEO_HEIGHT = 720;
    private static final int TIMEOUT_MS = 15_000;
    private static final String PLAYLIST_HEADER = "#EXTM3U";
    private static final String SEGMENT_TAG = "#EXTINF:";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCompletion = this::complete;

    private String mDataSource;
    /** Raised whenever the playback state is dropped, so a prepare still running is ignored. */
    private int mGeneration;
    private boolean mPrepared;
    private boolean mPlaying;
    private long mDurationMs;
    /** The position when playback last started, paused or sought. */
    private long mPositionMs;
    /** The uptime at which playback last started or sought while playing. */
    private long mStartedAt;
    private float mSpeed = 1f;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setDataSource(String path) {
        stop();
        mDataSource = path;
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    @Override
    public void prepareAsync() {
        if (mDataSource == null) {
            throw new IllegalStateException("prepareAsync called without a data source");
        }
        stop();
        final int generation = mGeneration;
        final String url = mDataSource;
        Thread fetcher = new Thread(() -> {
            int extra;
            try {
                final long duration = fetchDuration(url);
                mHandler.post(() -> onFetched(generation, duration));
                return;
            } catch (HttpStatusException e) {
                extra = e.status;
            } catch (IOException | RuntimeException e) {
                extra = MEDIA_ERROR_IO;
            }
            final int error = extra;
            mHandler.post(() -> onFetchFailed(generation, error));
        }, "media-prepare");
        fetcher.setDaemon(true);
        fetcher.start();
    }

    @Override
    public void start() {
        if (!mPrepared || mPlaying) {
            return;
        }
        if (mPositionMs >= mDurationMs) {
            mPositionMs = 0;
        }
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    @Override
    public void pause() {
        if (!mPlaying) {
            return;
        }
        mPositionMs = position();
        mPlaying = false;
        mHandler.removeCallbacks(mCompletion);
    }

    @Override
    public void stop() {
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
        mPrepared = false;
        mPlaying = false;
        mDurationMs = 0;
        mPositionMs = 0;
    }

    @Override
    public void reset() {
        stop();
        mDataSource = null;
    }

    @Override
    public void release() {
        reset();
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void seekTo(long msec) {
        if (!mPrepared) {
            return;
        }
        mPositionMs = Math.max(0, Math.min(msec, mDurationMs));
        if (mPlaying) {
            mStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        mHandler.post(() -> {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        return mPrepared ? position() : 0;
    }

    @Override
    public long getDuration() {
        return mPrepared ? mDurationMs : 0;
    }

    /** Playback rate: the position moves speed ms per ms of the clock. */
    protected void setPlaybackSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (mPlaying) {
            mPositionMs = position();
            mStartedAt = SystemClock.uptimeMillis();
            mSpeed = speed;
            scheduleCompletion();
        } else {
            mSpeed = speed;
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    private long position() {
        if (!mPlaying) {
            return mPositionMs;
        }
        long played = (long) ((SystemClock.uptimeMillis() - mStartedAt) * mSpeed);
        return Math.min(mPositionMs + played, mDurationMs);
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletion);
        long left = (long) Math.ceil((mDurationMs - mPositionMs) / mSpeed);
        mHandler.postAtTime(mCompletion, mStartedAt + left);
    }

    private void complete() {
        mPositionMs = mDurationMs;
        mPlaying = false;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
    }

    private void onFetched(int generation, long duration) {
        if (generation != mGeneration) {
            return;
        }
        mPrepared = true;
        mDurationMs = duration;
        mPositionMs = 0;
        if (mOnVideoSizeChangedListener != null) {
            mOnVideoSizeChangedListener.onVideoSizeChanged(this, VIDEO_WIDTH, VIDEO_HEIGHT, 1, 1);
        }
        if (generation == mGeneration && mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
        if (generation == mGeneration && startsOnPrepared()) {
            start();
        }
    }

    /** Whether playback starts by itself once prepared, as ijkplayer's default "start-on-prepared" does. */
    protected boolean startsOnPrepared() {
        return false;
    }

    private void onFetchFailed(int generation, int extra) {
        if (generation == mGeneration && mOnErrorListener != null) {
            mOnErrorListener.onError(this, MEDIA_ERROR_IJK_PLAYER, extra);
        }
    }

    /** Reads the source: the sum of an HLS playlist's segment lengths, else DEFAULT_DURATION_MS. */
    private static long fetchDuration(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            if (connection instanceof HttpURLConnection) {
                int status = ((HttpURLConnection) connection).getResponseCode();
                if (status >= 400) {
                    throw new HttpStatusException(status);
                }
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] head = new byte[PLAYLIST_HEADER.length()];
                int read = 0;
                while (read < head.length) {
                    int n = in.read(head, read, head.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                if (!PLAYLIST_HEADER.equals(new String(head, 0, read, StandardCharsets.UTF_8))) {
                    return DEFAULT_DURATION_MS;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                double seconds = 0;
                boolean segments = false;
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (!line.startsWith(SEGMENT_TAG)) {
                        continue;
                    }
                    int comma = line.indexOf(',');
                    String value = line.substring(SEGMENT_TAG.length(), comma < 0 ? line.length() : comma);
                    try {
                        seconds += Double.parseDouble(value.trim());
                        segments = true;
                    } catch (NumberFormatException ignored) {
                        // a malformed length counts for nothing
                    }
                }
                return segments ? Math.round(seconds * 1000) : DEFAULT_DURATION_MS;
            }
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    private static class HttpStatusException extends IOException {
        private static final long serialVersionUID = 1L;

        final int status;

        HttpStatusException(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }
}
