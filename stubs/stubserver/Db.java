// Stand-in for the app's API server (test and try support, not app code): what the app has sent,
// kept in memory by resource (users, stores, works, orders, ...), and the uploaded files.
package stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Db {
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, Long> nextId = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, int[]> sizes = new HashMap<>();
    /** page=batch: where the next batch of a request starts. */
    final Map<String, Integer> batches = new HashMap<>();

    List<JsonObject> all(String resource) {
        List<JsonObject> l = records.get(resource);
        if (l == null) records.put(resource, l = new ArrayList<>());
        return l;
    }

    /** Adds the record under a new id (1, 2, ... per resource) and a creation time. */
    JsonObject add(String resource, JsonObject rec) {
        long id = nextId.containsKey(resource) ? nextId.get(resource) : 1;
        nextId.put(resource, id + 1);
        rec.addProperty("id", id);
        if (!rec.has("created")) rec.addProperty("created", System.currentTimeMillis());
        all(resource).add(rec);
        return rec;
    }

    void putFile(String key, byte[] data, String type) {
        files.put(key, data);
        fileTypes.put(key, type);
        sizes.remove(key);
    }

    /** Width and height of a picture held here (by its URL's key), else a square. */
    int[] size(String url) {
        int at = url.indexOf("/file/");
        String key = at < 0 ? url : url.substring(at + 6);
        if (!files.containsKey(key)) return new int[]{1, 1};
        if (!sizes.containsKey(key)) {
            int[] wh = {1, 1};
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(files.get(key)));
                if (img != null) wh = new int[]{img.getWidth(), img.getHeight()};
            } catch (Exception e) {
                // not a picture: a square
            }
            sizes.put(key, wh);
        }
        return sizes.get(key);
    }
}
