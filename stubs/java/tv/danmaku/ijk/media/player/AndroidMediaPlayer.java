/*
 * Stand-in for ijkplayer's AndroidMediaPlayer (the system decoder behind IMediaPlayer), a library the
 * registry does not serve. Written from the app's caller (SystemVideoPlayer). The system decoder is
 * a device too: this plays by the clock, as AbstractMediaPlayer describes.
 */
package tv.danmaku.ijk.media.player;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
}
