// Stand-in for the Sophix hot-fix SDK (com.taobao.sophix.SophixManager): there is no patch server here, so
// a query never finds a patch to load; it is only logged.
package com.taobao.sophix;

import android.util.Log;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
        Log.d("SophixManager", "no patch server: no new patch");
    }
}
