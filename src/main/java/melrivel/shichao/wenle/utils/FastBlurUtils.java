/*
 * Blurs a bitmap by copying its pixels into an int array, running a horizontal then a vertical box
 * blur three times, and writing them back. boxBlur alternates between pix and tmp, so each pass
 * ends with the result in pix again. Every channel, alpha included, is averaged on its own, and
 * edges repeat the border pixel.
 */
package melrivel.shichao.wenle.utils;

import android.graphics.Bitmap;

/**
 * A fast blur of a bitmap (a box blur run three times in each direction, close to a Gaussian).
 */
public class FastBlurUtils {

    /**
     * The bitmap blurred with the given radius in pixels; the bitmap itself is changed when
     * canReuseInBitmap and it is mutable, else a copy.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // A null bitmap or a radius below 1 comes back untouched, with no copy made.
        if (sentBitmap == null || radius < 1) {
            return sentBitmap;
        }
        // setPixels needs a mutable bitmap; otherwise a mutable ARGB_8888 copy is blurred and the
        // caller's bitmap keeps its pixels.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            // Per-channel sums over a window of 2r+1 samples, so count always ends at 2r+1.
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            // Seeds the window for position 0 with indices -r..r, negatives clamped to the first
            // pixel.
            for (int i = -r; i <= r; i++) {
                int c = in[index(line, clamp(i, length), w, horizontal)];
                a += c >>> 24; red += (c >> 16) & 0xff; green += (c >> 8) & 0xff; blue += c & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                // Writes the average, then slides the window: adds the sample at i+r+1, drops the
                // one at i-r, both clamped. With r=1 and length 3, position 0 averages p0,p0,p1,
                // position 1 p0,p1,p2, position 2 p1,p2,p2.
                out[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (green / count) << 8 | (int) (blue / count);
                int add = in[index(line, clamp(i + r + 1, length), w, horizontal)];
                int sub = in[index(line, clamp(i - r, length), w, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                blue += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Horizontal reads along row line; vertical reads down column line with stride w.
        return horizontal ? line * w + i : i * w + line;
    }
}
