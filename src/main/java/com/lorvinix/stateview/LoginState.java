package com.lorvinix.stateview;

import trecyclerview.com.mvvm.R;

/**
 * The page needs a logged-in user; a tap goes to login.
 */
public class LoginState extends TagStateControl {

    @Override
    protected void onShow(Object tag) {
        iv_error.setImageResource(R.mipmap.smile);
        tv_title.setText("您还没有登录");
        tv_des.setText("点击登录");
    }
}
