// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.entity.LocalMedia): one picked photo or video,
// with the paths of its cropped and compressed copies when the picker made them.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only these seven fields exist here, and they travel through the Parcel written and read in the
 * same order; the library's LocalMedia also carries more, such as position, num, pictureType,
 * width and height, and has setters for the mime type and duration.
 */
public class LocalMedia implements Parcelable {

    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;
    /** PictureMimeType.ofImage() or ofVideo(). */
    private int mimeType;
    private long duration;

    public LocalMedia() {
    }

    public LocalMedia(String path, int mimeType, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        cutPath = in.readString();
        compressed = in.readByte() != 0;
        cut = in.readByte() != 0;
        mimeType = in.readInt();
        duration = in.readLong();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public int getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeByte((byte) (cut ? 1 : 0));
        dest.writeInt(mimeType);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
