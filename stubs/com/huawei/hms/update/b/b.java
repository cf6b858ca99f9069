// Stand-in for HMS SDK (com.huawei.hms.update.b.b, as the app's HMS update files name it): the answer of
// the update check, a JSON object whose "url" (at the top or in the first of "components") is the base
// URL of the update files.
package com.huawei.hms.update.b;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b {

    private final String url;

    private b(String url) {
        this.url = url;
    }

    public static b a(String json) {
        try {
            JSONObject o = new JSONObject(json);
            String url = o.optString("url", null);
            JSONArray components = o.optJSONArray("components");
            if (url == null && components != null && components.length() > 0) url = components.getJSONObject(0).optString("url", null);
            return new b(url);
        } catch (JSONException e) {
            return new b(null);
        }
    }

    /** The base URL, or null when the answer has none. */
    public String a() {
        return url;
    }
}
