// Stand-in for Umeng social (com.umeng.socialize.media.WBShareCallBackActivity): the screen Weibo answers a
// share to. No share is ever handed to Weibo here, so it only closes. The app's subclass must be declared
// in its manifest.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
