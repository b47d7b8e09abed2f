/*
 * Stand-in for ijkplayer's IjkMediaPlayer, a library the registry does not serve. Written from the
 * app's caller (GsyIjkVideoPlayer). The decoder is a device: this plays by the clock, as
 * AbstractMediaPlayer describes.
 */
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AbstractMediaPlayer {

    public static final int OPT_CATEGORY_PLAYER = 4;

    /** Decoder options (hardware decoding and the like) are the device's concern: accepted, unused. */
    public void setOption(int category, String name, long value) {
    }

    public void setSpeed(float speed) {
        setPlaybackSpeed(speed);
    }

    @Override
    protected boolean startsOnPrepared() {
        return true;
    }
}
