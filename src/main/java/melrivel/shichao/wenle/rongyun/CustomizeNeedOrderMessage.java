/*
 * Defines the need-order chat message, tagged "app:NeedOrderMsg" as counted and persisted, with
 * four string fields. An instance can be built three ways: from the fields directly, from the JSON
 * bytes that encode produces, or from a Parcel through CREATOR. encode and the byte constructor
 * must agree on the four JSON keys. writeToParcel and the Parcel constructor must agree on field
 * order. The plugins build one from need data, encode it, and rebuild it from the bytes before
 * sending.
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

//这个类里面发送消息体
@MessageTag(value = "app:NeedOrderMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class CustomizeNeedOrderMessage extends MessageContent {
    private String wantPrint;
    private String wantSize;
    private String id;
    private String uid;


    /**
     * Android rebuilds parcelled messages through this creator; it hands the Parcel to the Parcel
     * constructor below.
     */
    public final static Parcelable.Creator<CustomizeNeedOrderMessage> CREATOR = new Parcelable.Creator<CustomizeNeedOrderMessage>() {
        @Override
        public CustomizeNeedOrderMessage createFromParcel(Parcel source) {
            return new CustomizeNeedOrderMessage(source);
        }

        @Override
        public CustomizeNeedOrderMessage[] newArray(int size) {
            return new CustomizeNeedOrderMessage[size];
        }

    };

    /**
     * Reads in the same order writeToParcel writes: wantPrint, wantSize, id, uid. If one side's
     * order changes and the other's does not, values land in the wrong fields.
     */
    public CustomizeNeedOrderMessage(Parcel in) {
        setWantPrint(ParcelUtils.readFromParcel(in));
        setWantSize(ParcelUtils.readFromParcel(in));
        setId(ParcelUtils.readFromParcel(in));
        setUid(ParcelUtils.readFromParcel(in));
    }

    public String getWantPrint() {
        return wantPrint;
    }

    public void setWantPrint(String wantPrint) {
        this.wantPrint = wantPrint;
    }

    public String getWantSize() {
        return wantSize;
    }

    public void setWantSize(String wantSize) {
        this.wantSize = wantSize;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Serializes the four fields as a JSON object in UTF-8. With org.json, putting a null value
     * removes the key, so null fields are left out. For example, wantPrint "A" with the rest null
     * encodes as {"wantPrint":"A"}.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("wantPrint", getWantPrint());
            jsonObject.put("wantSize", getWantSize());
            jsonObject.put("id", getId());
            jsonObject.put("uid", getUid());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // If UTF-8 is rejected, the method falls through and returns null instead of bytes.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Parses bytes made by encode. Each field is set only if its key is present, so keys left out
     * by encode stay null here.
     */
    public CustomizeNeedOrderMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("wantPrint")) {
                // optString turns a non-string JSON value into its text form; for example, a
                // numeric 5 becomes "5".
                setWantPrint(jsonObject.optString("wantPrint"));
            }
            if (jsonObject.has("wantSize")) {
                setWantSize(jsonObject.optString("wantSize"));
            }
            if (jsonObject.has("id")) {
                setId(jsonObject.optString("id"));
            }
            if (jsonObject.has("uid")) {
                setUid(jsonObject.optString("uid"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }


    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getWantPrint());
        ParcelUtils.writeToParcel(dest, getWantSize());
        ParcelUtils.writeToParcel(dest, getId());
        ParcelUtils.writeToParcel(dest, getUid());

    }

    /**
     * Stores the values as given, with no encoding or checks.
     */
    public CustomizeNeedOrderMessage(String wantPrint, String wantSize, String id, String uid) {
        this.wantPrint = wantPrint;
        this.wantSize = wantSize;
        this.id = id;
        this.uid = uid;
    }

    /**
     * Zero marks that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
