// Stand-in for RongCloud IM 2.x (io.rong.common.ParcelUtils): writes values to a Parcel with a presence flag
// (so null survives) and reads them back in the same order.
package io.rong.common;

import android.os.Parcel;

public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeInt(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }

    /** The int written by writeToParcel(Parcel, Integer); 0 for a null one. */
    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readInt() : 0;
    }
}
