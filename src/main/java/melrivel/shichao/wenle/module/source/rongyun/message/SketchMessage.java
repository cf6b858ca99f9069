/*
 * Custom RongCloud message type pairing an order id with a content string. Both fields are
 * serialised to UTF-8 JSON in encode and restored in the byte[] constructor. writeToParcel and the
 * Parcel constructor handle the same two fields in the same order, and CREATOR builds instances
 * from a Parcel.
 */
package melrivel.shichao.wenle.module.source.rongyun.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.apkfuns.logutils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 草图消息
 */
@MessageTag(value = "app:SketchMessage", flag = 3)
@SuppressLint("ParcelCreator")
public class SketchMessage extends MessageContent {
    public String orderId;

    public String content;

    public SketchMessage(String orderId,
                         String content
    ) {
        this.orderId = orderId;
        this.content = content;
    }

    public static final Parcelable.Creator<SketchMessage> CREATOR = new Parcelable.Creator<SketchMessage>() {

        @Override
        public SketchMessage createFromParcel(Parcel source) {
            return new SketchMessage(source);
        }

        @Override
        public SketchMessage[] newArray(int size) {
            return new SketchMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // These JSON keys must match the keys the byte[] constructor looks up. A field that is
            // null is omitted, because put removes null mappings.
            jsonObj.put("orderId", orderId);
            jsonObj.put("content", content);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returned only when the UTF-8 conversion throws, so callers must cope with null.
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // orderId is written before content, matching the reads in the Parcel constructor below.
        ParcelUtils.writeToParcel(dest, orderId);
        ParcelUtils.writeToParcel(dest, content);
    }


    public SketchMessage(Parcel in) {
        orderId = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
    }

    public SketchMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A key missing from the JSON leaves its field null rather than empty. For example,
            // {"orderId":"7"} gives orderId "7" and content null.
            if (jsonObj.has("orderId")) {
                orderId = jsonObj.optString("orderId");
            }

            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, so the message is still created with whatever fields
            // were set before the error.
            LogUtils.d("JSONException", e.getMessage());
        }
    }

}
