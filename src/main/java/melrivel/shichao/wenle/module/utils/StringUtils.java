package melrivel.shichao.wenle.module.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Text helpers: picture lists sent as comma-joined text (or a JSON array), ids joined for
 * requests, masked phone numbers, interaction texts and the parameters of the app's H5 links.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0 || "null".contentEquals(s);
    }

    /**
     * Splits "a.jpg,b.jpg" (or ["a.jpg","b.jpg"]) into its items, leaving out empty ones.
     */
    public static ArrayList<String> getStringOfList(String text) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        String s = text.trim();
        if (s.startsWith("[")) {
            try {
                JsonArray array = new JsonParser().parse(s).getAsJsonArray();
                for (JsonElement e : array) {
                    if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                        list.add(e.getAsString());
                    }
                }
                return list;
            } catch (RuntimeException ignored) {
                s = s.substring(1, s.endsWith("]") ? s.length() - 1 : s.length());
            }
        }
        for (String item : s.split(",")) {
            String t = item.trim();
            if (t.startsWith("\"") && t.endsWith("\"") && t.length() >= 2) {
                t = t.substring(1, t.length() - 1);
            }
            if (!t.isEmpty()) {
                list.add(t);
            }
        }
        return list;
    }

    public static String[] getStringOfArray(String text) {
        return getStringOfList(text).toArray(new String[0]);
    }

    public static String[] getStringOfArray(List<String> items) {
        return items == null ? new String[0] : items.toArray(new String[0]);
    }

    public static ArrayList<String> getUrls(String text) {
        return getStringOfList(text);
    }

    /**
     * Joins the items with commas: ["a","b"] gives "a,b".
     */
    public static String toCommaString(Collection<?> items) {
        if (items == null) {
            return "";
        }
        return TextUtils.join(",", items);
    }

    public static String getImgString(Collection<?> items) {
        return toCommaString(items);
    }

    public static String getString(Collection<?> items) {
        return toCommaString(items);
    }

    public static String getUserCommaJointParamt(Collection<?> items) {
        return toCommaString(items);
    }

    /**
     * The values of a map as a list.
     */
    public static <K, V> List<V> mapToList(Map<K, V> map) {
        return map == null ? new ArrayList<V>() : new ArrayList<>(map.values());
    }

    /**
     * "13812345678" gives "138****5678".
     */
    public static String getPhoneNumber(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Null or blank text as "", other text trimmed.
     */
    public static String getStrResult(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text) ? "" : text.trim();
    }

    /**
     * The title to show for a name: null when there is none.
     */
    public static String getTitle(String name) {
        return TextUtils.isEmpty(name) || "null".equals(name) ? null : name;
    }

    /**
     * The part of a message before the nickname it names (the whole message when it has none).
     */
    public static String getNameResult(String msg, String nickname) {
        if (msg == null) {
            return "";
        }
        int i = TextUtils.isEmpty(nickname) ? -1 : msg.indexOf(nickname);
        return i < 0 ? msg : msg.substring(0, i);
    }

    /**
     * The part of a message after the nickname it names ("" when it has none).
     */
    public static String getDesResult(String msg, String nickname) {
        if (msg == null || TextUtils.isEmpty(nickname)) {
            return "";
        }
        int i = msg.indexOf(nickname);
        return i < 0 ? "" : msg.substring(i + nickname.length());
    }

    /**
     * True for a link to an H5 activity page.
     */
    public static boolean isContainsActivity(String url) {
        return url != null && url.contains("/activity/");
    }

    /**
     * True for a link to a store page (".../store/{id}").
     */
    public static boolean isContainsStore(String url) {
        return url != null && url.contains("/store/");
    }

    /**
     * The store id of a store link: ".../store/12?x=1" gives "12".
     */
    public static String replaceId(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return "";
        }
        int i = path.indexOf("/store/");
        String rest = i < 0 ? path.substring(path.lastIndexOf('/') + 1) : path.substring(i + "/store/".length());
        int slash = rest.indexOf('/');
        return slash < 0 ? rest : rest.substring(0, slash);
    }

    /**
     * The "title" parameter of an H5 link.
     */
    public static String replaceTitle(String url) {
        return parameter(url, "title");
    }

    /**
     * The "content" (or "desc") parameter of an H5 link.
     */
    public static String replaceContext(String url) {
        String content = parameter(url, "content");
        return content.isEmpty() ? parameter(url, "desc") : content;
    }

    /**
     * The link to share for an H5 page: the page itself without its fragment.
     */
    public static String shareUrl(String url) {
        int hash = url.indexOf('#');
        String link = hash < 0 ? url : url.substring(0, hash);
        return link.contains("?") ? link : link + "?";
    }

    private static String parameter(String url, String name) {
        try {
            String value = Uri.parse(url).getQueryParameter(name);
            return value == null ? "" : value;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
