// Stand-in for RongCloud IM 2.x (io.rong.imlib.model.MessageContent): the body of a message; subclasses
// name their type with @MessageTag and encode themselves (JSON bytes) and to a Parcel.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;

    public abstract byte[] encode();

    /** The sender's info carried with the message (RongIM.setMessageAttachedUserInfo). */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
