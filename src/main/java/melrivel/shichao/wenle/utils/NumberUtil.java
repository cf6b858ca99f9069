package melrivel.shichao.wenle.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Random picks.
 */
public class NumberUtil {

    /**
     * size distinct random numbers from begin to end inclusive, or null when the range holds
     * fewer than size numbers.
     */
    public static int[] generateRandomNumber(int begin, int end, int size) {
        if (size < 0 || end - begin + 1 < size) {
            return null;
        }
        List<Integer> all = new ArrayList<>();
        for (int i = begin; i <= end; i++) {
            all.add(i);
        }
        Collections.shuffle(all);
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = all.get(i);
        }
        return result;
    }
}
