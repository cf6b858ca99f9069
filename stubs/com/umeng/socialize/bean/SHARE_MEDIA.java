// Stand-in for Umeng social (com.umeng.socialize.bean.SHARE_MEDIA): the platforms, with the package of the
// app each needs on the device.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    WEIXIN_FAVORITE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getName() {
        return name();
    }

    /** The package of the platform's app. */
    public String getAppPackage() {
        return appPackage;
    }
}
