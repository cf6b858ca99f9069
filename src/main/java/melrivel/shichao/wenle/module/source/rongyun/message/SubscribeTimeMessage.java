/*
 * Custom RongCloud message holding four strings: an order id, subscribeTime, subscribeAddress and
 * a content text. encode writes the four fields as one UTF-8 JSON object, and the byte[]
 * constructor reads each key back only if it is present. writeToParcel and the Parcel constructor
 * copy the same four fields in one fixed order, which CREATOR relies on through the Parcel
 * constructor.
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
 * 申请修改预约时间
 */
@MessageTag(value = "app:SubscribeTimeMessage", flag = 3)
@SuppressLint("ParcelCreator")
public class SubscribeTimeMessage extends MessageContent {
    public String orderId;

    public String subscribeTime;

    public String subscribeAddress;

    public String content;

    public SubscribeTimeMessage(String orderId,
                                String subscribeTime,
                                String subscribeAddress,
                                String content
    ) {
        this.orderId = orderId;
        this.subscribeTime = subscribeTime;
        this.subscribeAddress = subscribeAddress;
        this.content = content;
    }

    public static final Parcelable.Creator<SubscribeTimeMessage> CREATOR = new Parcelable.Creator<SubscribeTimeMessage>() {

        @Override
        public SubscribeTimeMessage createFromParcel(Parcel source) {
            return new SubscribeTimeMessage(source);
        }

        @Override
        public SubscribeTimeMessage[] newArray(int size) {
            return new SubscribeTimeMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The four key names are shared with the byte[] constructor, and renaming one on only
            // one side makes that field decode as null. Null fields are omitted, because put
            // removes null mappings.
            jsonObj.put("orderId", orderId);
            jsonObj.put("subscribeTime", subscribeTime);
            jsonObj.put("subscribeAddress", subscribeAddress);
            jsonObj.put("content", content);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only reached when the UTF-8 conversion throws, in which case the caller receives null.
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is orderId, subscribeTime, subscribeAddress, content. The Parcel constructor
        // reads in exactly this order, so a new field must take the same position in both methods.
        ParcelUtils.writeToParcel(dest, orderId);
        ParcelUtils.writeToParcel(dest, subscribeTime);
        ParcelUtils.writeToParcel(dest, subscribeAddress);
        ParcelUtils.writeToParcel(dest, content);
    }


    public SubscribeTimeMessage(Parcel in) {
        orderId = ParcelUtils.readFromParcel(in);
        subscribeTime = ParcelUtils.readFromParcel(in);
        subscribeAddress = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
    }

    public SubscribeTimeMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each field is set only when its key exists. A payload with only orderId and content
            // therefore decodes with subscribeTime and subscribeAddress left null.
            if (jsonObj.has("orderId")) {
                orderId = jsonObj.optString("orderId");
            }

            if (jsonObj.has("subscribeTime")) {
                subscribeTime = jsonObj.optString("subscribeTime");
            }

            if (jsonObj.has("subscribeAddress")) {
                subscribeAddress = jsonObj.optString("subscribeAddress");
            }

            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
        } catch (JSONException e) {
            // Invalid JSON is logged, and fields not yet assigned stay null.
            LogUtils.d("JSONException", e.getMessage());
        }
    }

}
