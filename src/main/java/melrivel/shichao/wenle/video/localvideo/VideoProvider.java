/*
 * Lists the videos in external media storage by querying MediaStore for path, duration and album,
 * one Video per row, newest first. The cursor is closed in every case, and a null cursor gives an
 * empty list.
 */
package melrivel.shichao.wenle.video.localvideo;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能  : 读取本机的视频 (MediaStore), 最新的在前
 */
public class VideoProvider implements AbstructProvider {

    private final Context context;

    public VideoProvider(Context context) {
        this.context = context;
    }

    @Override
    public List<Video> getList() {
        List<Video> list = new ArrayList<>();
        String[] projection = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.ALBUM
        };
        // Null selection and arguments mean every row is returned. DATE_ADDED descending puts the
        // most recently added video first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor yields an empty list instead of an exception.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column. The
                // finally below still closes the cursor in that case.
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
                list.add(new Video(path, duration, album));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
