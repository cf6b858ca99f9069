// Stand-in for the Sobot customer-service SDK (com.sobot.chat.api.model.Information): the app key and
// the user (id, name, avatar, phone) a chat is started for.
package com.sobot.chat.api.model;

public class Information {

    private String appkey;
    private String uid;
    private String uname;
    private String face;
    private String tel;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
