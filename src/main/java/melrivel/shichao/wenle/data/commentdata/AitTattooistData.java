/*
 * Holds a mentioned store's id and name and flattens both into a Parcel so the pair can travel in
 * an Intent. CREATOR rebuilds an instance through the Parcel constructor, which reads the fields
 * back in the order writeToParcel wrote them.
 */
package melrivel.shichao.wenle.data.commentdata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评论里 @ 的纹身师 (店铺): 店铺 id 和店名. 在 @ 选择页和发布页之间用 Intent 传递.
 */
public class AitTattooistData implements Parcelable {

    private int storeId;
    private String storeName;

    public AitTattooistData() {
    }

    /**
     * Reads the int first and then the string, mirroring writeToParcel; changing either order
     * alone would misread both fields.
     */
    protected AitTattooistData(Parcel in) {
        storeId = in.readInt();
        storeName = in.readString();
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(storeId);
        dest.writeString(storeName);
    }

    /**
     * Android looks up this static CREATOR by name when unparceling, and newArray supplies typed
     * arrays for parcelled lists.
     */
    public static final Creator<AitTattooistData> CREATOR = new Creator<AitTattooistData>() {
        @Override
        public AitTattooistData createFromParcel(Parcel in) {
            return new AitTattooistData(in);
        }

        @Override
        public AitTattooistData[] newArray(int size) {
            return new AitTattooistData[size];
        }
    };
}
