/*
 * Holds one local video as an immutable value: its file path, its duration in milliseconds and its
 * album name, all set once in the constructor and read through getters.
 */
package melrivel.shichao.wenle.video.localvideo;

/**
 * 功能  : 一条本地视频 (文件路径, 时长毫秒, 所属专辑)
 */
public class Video {

    private final String path;
    /**
     * 时长, 毫秒
     */
    private final long duration;
    /**
     * 专辑名, 可为空
     */
    private final String album;

    public Video(String path, long duration, String album) {
        this.path = path;
        this.duration = duration;
        this.album = album;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public String getAlbum() {
        return album;
    }
}
