package com.lorvinix.stateview;

import trecyclerview.com.mvvm.R;

/**
 * The page failed to load: tag "1" for no network, otherwise ("2") the request failed. A tap asks
 * the page to load again.
 */
public class ErrorState extends TagStateControl {

    @Override
    protected void onShow(Object tag) {
        boolean noNetwork = tag != null && "1".equals(tag.toString());
        iv_error.setImageResource(R.mipmap.img_no_content);
        tv_title.setText(noNetwork ? "网络连接失败，请检查网络设置" : "加载失败了");
        tv_des.setText("点击重新加载");
    }
}
