// Stand-in for Umeng social (com.umeng.socialize.weixin.view.WXCallbackActivity): the screen WeChat answers
// a sign-in or share to. No request is ever handed to WeChat through Umeng here, so it only closes. The
// app's subclass (wxapi.WXEntryActivity) must be declared in its manifest.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
