/*
 * A custom chat message that carries four string fields as a UTF-8 JSON byte payload or as an
 * Android Parcel. encode() writes the fields under their own names as keys, and the byte[]
 * constructor reads them back. writeToParcel and the Parcel constructor must keep the same field
 * order. The MessageTag gives the message's type name and marks it with the ISCOUNTED and
 * ISPERSISTED flags.
 */
package melrivel.shichao.wenle.rongyun;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

//这个类里面发送作品消息体 (名称, 价格, 图片, 类型: "0" 全款, "1" 预约)
@MessageTag(value = "app:RedPackageMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class RedPackageMessage extends MessageContent {
    private String workName;
    private String workPrice;
    private String workImg;
    private String workType;

    /**
     * Required for Parcelable; it rebuilds the message through the Parcel constructor.
     */
    public final static Parcelable.Creator<RedPackageMessage> CREATOR = new Parcelable.Creator<RedPackageMessage>() {
        @Override
        public RedPackageMessage createFromParcel(Parcel source) {
            return new RedPackageMessage(source);
        }

        @Override
        public RedPackageMessage[] newArray(int size) {
            return new RedPackageMessage[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: workName, workPrice, workImg, workType.
     */
    public RedPackageMessage(Parcel in) {
        setWorkName(ParcelUtils.readFromParcel(in));
        setWorkPrice(ParcelUtils.readFromParcel(in));
        setWorkImg(ParcelUtils.readFromParcel(in));
        setWorkType(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes the payload made by encode(). A missing key leaves its field null.
     */
    public RedPackageMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Only the JSONObject constructor can throw here, so a malformed payload leaves all four
        // fields null.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("workName")) {
                setWorkName(jsonObject.optString("workName"));
            }
            if (jsonObject.has("workPrice")) {
                setWorkPrice(jsonObject.optString("workPrice"));
            }
            if (jsonObject.has("workImg")) {
                setWorkImg(jsonObject.optString("workImg"));
            }
            if (jsonObject.has("workType")) {
                setWorkType(jsonObject.optString("workType"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // put with a null value removes the key, so a null field is left out of the payload
            // and decodes back to null.
            jsonObject.put("workName", getWorkName());
            jsonObject.put("workPrice", getWorkPrice());
            jsonObject.put("workImg", getWorkImg());
            jsonObject.put("workType", getWorkType());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding throws.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string goes through ParcelUtils, the same helper the Parcel constructor reads with,
        // in the same order.
        ParcelUtils.writeToParcel(dest, getWorkName());
        ParcelUtils.writeToParcel(dest, getWorkPrice());
        ParcelUtils.writeToParcel(dest, getWorkImg());
        ParcelUtils.writeToParcel(dest, getWorkType());
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public String getWorkImg() {
        return workImg;
    }

    public void setWorkImg(String workImg) {
        this.workImg = workImg;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
