// Stand-in for Glide's video decoder options.
package video;

public final class VideoOptions {
    public static final String FRAME_POSITION = "video.frame_position";
}
