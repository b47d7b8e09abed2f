/*
 * Stand-in for GSYVideoPlayer's IjkExo2MediaPlayer (ExoPlayer behind IMediaPlayer), a library the
 * registry does not serve. Written from the app's caller (Exo2VideoPlayer). The decoder is a device:
 * this plays by the clock, as AbstractMediaPlayer describes.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

public class IjkExo2MediaPlayer extends AbstractMediaPlayer {

    public IjkExo2MediaPlayer(Context context) {
    }

    /** The pitch is the renderer's concern and is not modelled. */
    public void setSpeed(float speed, float pitch) {
        setPlaybackSpeed(speed);
    }
}
