/*
 * Custom RongCloud chat message carrying an order id and a content string. encode turns the two
 * fields into UTF-8 JSON, and the byte[] constructor reads that JSON back. writeToParcel and the
 * Parcel constructor copy the same fields in one fixed order, and CREATOR links the parcel side to
 * that constructor.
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
 * 申请订单消息
 */
@MessageTag(value = "app:ApplyOrderMessage", flag = 3)
@SuppressLint("ParcelCreator")
public class ApplyOrderMessage extends MessageContent {
    public String orderId;

    public String content;

    public ApplyOrderMessage(String orderId,
                             String content
    ) {
        this.orderId = orderId;
        this.content = content;
    }

    public static final Parcelable.Creator<ApplyOrderMessage> CREATOR = new Parcelable.Creator<ApplyOrderMessage>() {

        @Override
        public ApplyOrderMessage createFromParcel(Parcel source) {
            return new ApplyOrderMessage(source);
        }

        @Override
        public ApplyOrderMessage[] newArray(int size) {
            return new ApplyOrderMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // Android's JSONObject.put drops a key whose value is null, so a null orderId or content
        // is left out of the JSON and comes back as null when decoded.
        JSONObject jsonObj = new JSONObject();
        try {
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
        // Reached only if UTF-8 is reported unsupported; the caller then gets null instead of
        // bytes.
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: orderId first, then
        // content.
        ParcelUtils.writeToParcel(dest, orderId);
        ParcelUtils.writeToParcel(dest, content);
    }


    public ApplyOrderMessage(Parcel in) {
        orderId = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
    }

    public ApplyOrderMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // If the text is not valid JSON, the exception is logged and both fields stay null. A
            // key that is absent also leaves its field null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("orderId")) {
                orderId = jsonObj.optString("orderId");
            }

            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
        } catch (JSONException e) {
            LogUtils.d("JSONException", e.getMessage());
        }
    }

}
