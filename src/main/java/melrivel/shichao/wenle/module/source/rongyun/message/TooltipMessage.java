/*
 * Custom RongCloud tip message with tooltip text, an int type that its class comment says tells
 * message kinds apart, an int cPriority and an extra content string. It is encoded to UTF-8 JSON
 * in encode and decoded in the byte[] constructor. writeToParcel and the Parcel constructor copy
 * it through a Parcel in one shared field order, which CREATOR uses.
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
 * 提示消息
 * 根据type判断消息类型
 */
@MessageTag(value = "app:TooltipMessage", flag = 3)
@SuppressLint("ParcelCreator")
public class TooltipMessage extends MessageContent {
    public String tooltip;

    public int type;//消息类型

    public int cPriority;//优先等级

    //附加内容
    public String content = "";

    /**
     * Only type is set: tooltip stays null, cPriority stays 0, and content keeps the empty string
     * from its initialiser.
     */
    public TooltipMessage(int type) {
        this.type = type;
    }

    public TooltipMessage(String tooltip, int type, int cPriority) {
        this.tooltip = tooltip;
        this.type = type;
        this.cPriority = cPriority;
    }

    public static final Parcelable.Creator<TooltipMessage> CREATOR = new Parcelable.Creator<TooltipMessage>() {

        @Override
        public TooltipMessage createFromParcel(Parcel source) {
            return new TooltipMessage(source);
        }

        @Override
        public TooltipMessage[] newArray(int size) {
            return new TooltipMessage[size];
        }
    };

    public TooltipMessage(Parcel in) {
        tooltip = ParcelUtils.readFromParcel(in);
        // The ints are read with readIntFromParcel in the slots where writeToParcel writes type
        // and cPriority. The four reads must keep the order tooltip, type, cPriority, content, and
        // the read content replaces the "" default.
        type = ParcelUtils.readIntFromParcel(in);
        cPriority = ParcelUtils.readIntFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
    }

    public TooltipMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The field initialiser has already set content to "" before this body runs. So JSON
        // without "content" decodes with "", while a missing tooltip stays null and a missing type
        // or cPriority stays 0.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("tooltip")) {
                tooltip = jsonObj.optString("tooltip");
            }
            if (jsonObj.has("type")) {
                type = jsonObj.optInt("type");
            }
            if (jsonObj.has("cPriority")) {
                cPriority = jsonObj.optInt("cPriority");
            }
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
        } catch (JSONException e) {
            LogUtils.d("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("tooltip", tooltip);
            // type and cPriority are always written as numbers. content is written too unless it
            // was set to null, since it starts as "".
            jsonObj.put("type", type);
            jsonObj.put("cPriority", cPriority);
            jsonObj.put("content", content);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order of the Parcel constructor, with the two ints in
        // the middle slots.
        ParcelUtils.writeToParcel(dest, tooltip);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, cPriority);
        ParcelUtils.writeToParcel(dest, content);
    }
}
