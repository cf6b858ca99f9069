/*
 * Keeps the user's profile, location, chat-draft and flag values in one private SharedPreferences
 * file, using static getters and setters that each pair a key constant with a default value. init
 * must run first: it opens the file, creates the shared editor mEditor and fills nameList, which
 * is the set of keys that removeAll deletes. Most setters write through mEditor and commit at
 * once. The private commitX helpers and the remove methods first replace mEditor with a fresh
 * editor from edit(). Getters wrapped in try return their default when the read throws, for
 * example before init; the others let the exception reach the caller. Lists are stored as Gson
 * JSON, and Serializable objects as Base64 text of their serialized bytes.
 */
package melrivel.shichao.wenle.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreferenceUtil {

    /**
     * Every key in this class lives in this one file, opened in init; if the name changes, the app
     * reads a different, empty file and earlier values are no longer found.
     */
    private static final String FILE_NAME = "my_file_preferences";
    private static final String city = "city";           //所在城市
    private static final String lng = "lng";               //经度
    private static final String lat = "lat";               //纬度
    private static final String nickname = "nickname";           //昵称
    private static final String phone = "phone";              //电话
    private static final String imUsername = "imUsername";              //聊天人名
    private static final String imPassword = "imPassword";              //聊天密码
    private static final String isLogin = "isLogin";              //登录标识
    private static final String userID = "userID";              //用户userID
    private static final String token = "token";              //用户token
    private static final String sex = "sex";
    private static final String socialId = "socialId";
    private static final String headImg = "headImg";              //用户头像
    private static final String isAtMe = "isAtMe";              //@提醒
    private static final String isMyPraise = "isMyPraise";              //点赞提醒
    private static final String isCommentInfor = "isCommentInfor";              //评论提醒
    private static final String myAddress = "myAddress";              //地址
    private static final String myLat = "myLat";              //地址纬度
    private static final String myLng = "myLng";              //地址经度
    private static final String myCity = "myCity";              //地址城市
    private static final String tattoID = "tattoID";              //纹身师ID
    private static final String tattoApprove = "tattoApprove";              //纹身师审核状态
    private static final String tattoState = "tattoState";              //纹身师是否接单
    private static final String tattoGrade = "tattoGrade";              //纹身师等级
    private static final String userAuthID = "userAuthID";              //用户认证ID
    private static final String userAuthApprove = "userAuthApprove";   //用户认证审核状态
    private static final String userAuthState = "userAuthState";        //用户认证状态
    private static final String ImCustomViewIsShow = "ImCustomViewIsShow";        //是否显示自定义view
    private static final String imWorkImg = "imWorkImg";        //作品图片
    private static final String imWorkName = "imWorkName";        //作品名称
    private static final String imWorkPrice = "imWorkPrice";        //作品一口出价
    private static final String imWorkId = "imWorkId";        //作品ID
    private static final String imWorkType = "imWorkType";        //消息类别
    private static final String storeProhibitionStatus = "storeProhibitionStatus";        //店铺被封状态
    private static final String authProhibitionStatus = "authProhibitionStatus";        //纹身师被封状态
    private static final String isPayUser = "isPayUser";              //用户支付
    private static final String isFocusCollection = "isFocusCollection";              //关注
    /**
     * Data is stored under the quoted text, not the field name, and here the two differ; changing
     * the text leaves any value saved under the old text unread.
     */
    private static final String firstLoginApp = "firstLoginApp_c";              //第一次登录新app版本
    /**
     * The stored key is "userStoreid", so lookups must use this exact text.
     */
    private static final String userStoreID = "userStoreid";              //商铺id
    private static final String tempLng = "tempLng";              //临时经度
    private static final String tempLat = "tempLat";              //临时纬度
    private static final String tempCity = "tempCity";              //临时选择城市
    /**
     * The key text is the short word "total", shared by nothing else in this class.
     */
    private static final String userTotal = "total";              //可用积分
    private static final String userEndTime = "endTime";              //积分到期时间
    private static final String usercumulativePoint = "cumulativePoint";              //累计积分
    private static final String firstCoupon = "firstCoupon";              //第一次刷新优惠券
    private static final String isFirstSquareShow = "isFirstSquareShow";              //第一次进入纹身师广场
    private static final String firstAuthentication = "firstAuthentication";              //认证成功弹窗
    private static final String firstCouponDot = "firstCouponDot";              //红点显示
    private static final String optionalCity = "optionalCity";              //城市选择
    /**
     * The key text "firstIApp" is what is persisted; the field name plays no part in storage.
     */
    private static final String firstIntoApp = "firstIApp";              //第一次进入App   true/false
    private static final String infoCity = "infoCity";              //信息城市


    /**
     * Stays null until init runs; the methods that read it without a try or a null check throw
     * NullPointerException before then.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * Shared editor used by most setters. The commitX helpers and the remove methods reassign it,
     * so after one of them runs, the direct setters keep using that newer editor.
     */
    private static SharedPreferences.Editor mEditor;
    /**
     * Built by init with 40 keys; removeAll deletes exactly the keys in this list. Keys left out
     * of it, such as firstLoginApp, firstCoupon, myCity, storeId and isFirstSquareShow, survive
     * removeAll. The list is public and mutable, so callers can add to it.
     */
    public static List<String> nameList;
    /**
     * Public key constant, so other classes can pass it to removeKey or other key-based calls.
     */
    public static final String storeStatus = "storeStatus";              //店铺状态
    /**
     * Public and not final, so the key that getUserIdentityStatus and setUserIdentityStatus use
     * can be reassigned from outside.
     */
    public static String userIdentityStatus = "userIdentityStatus";              //身份选择


    /**
     * 初始化SharedPreferences
     */
    public static void init(Context context) {
        // The outer check skips locking once the file is open. The inner check inside the lock
        // stops two threads that both saw null from opening the file and rebuilding nameList
        // twice. After the first call, the context passed to later calls is ignored.
        if (mSharedPreferences == null) {
            synchronized (PreferenceUtil.class) {
                if (mSharedPreferences == null) {
                    // MODE_PRIVATE keeps the file readable only by this app's user id.
                    mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                    mEditor = mSharedPreferences.edit();
                    // nameList is created here, so before init it is null, and removeAll then
                    // clears the whole file instead of the listed keys.
                    nameList = new ArrayList<>();
                    nameList.add(isLogin);
                    nameList.add(token);
                    nameList.add(nickname);
                    nameList.add(phone);
                    nameList.add(imUsername);
                    nameList.add(imPassword);
                    nameList.add(userID);
                    nameList.add(sex);
                    nameList.add(headImg);
                    nameList.add(lng);
                    nameList.add(lat);
                    nameList.add(city);
                    nameList.add(socialId);
                    nameList.add(myAddress);
                    nameList.add(tempCity);
                    nameList.add(tempLat);
                    nameList.add(tempLng);
                    nameList.add(tattoID);
                    nameList.add(tattoState);
                    nameList.add(tattoApprove);
                    nameList.add(tattoGrade);
                    nameList.add(userAuthID);
                    nameList.add(userAuthState);
                    nameList.add(userAuthApprove);
                    nameList.add(ImCustomViewIsShow);
                    nameList.add(imWorkImg);
                    nameList.add(imWorkName);
                    nameList.add(imWorkPrice);
                    nameList.add(imWorkId);
                    nameList.add(imWorkType);
                    nameList.add(isCommentInfor);
                    nameList.add(isMyPraise);
                    nameList.add(isAtMe);
                    nameList.add(isFocusCollection);
                    nameList.add(isPayUser);
                    nameList.add(userStoreID);
                    nameList.add(userTotal);
                    nameList.add(userEndTime);
                    nameList.add(usercumulativePoint);
                    nameList.add(infoCity);
                }
            }
        }

    }


    public static void setInfoCity(String infoCitys) {
        // Any exception, such as the NullPointerException from a null mEditor before init, is
        // swallowed and the value is silently not saved.
        try {
            mEditor.putString(infoCity, infoCitys);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    public static String getInfoCity() {
        try {
            // The same fixed city name is returned both when the key is missing and when the read
            // throws.
            return mSharedPreferences.getString(infoCity, "北京");
        } catch (Exception e) {
            return "北京";
        }
    }

    public static void setFirstLoginApp(int s) {
        try {
            mEditor.putInt(firstLoginApp, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * -2 is the default for this and several other int keys. A caller can tell "never set" apart
     * from a stored value only as long as -2 is never written.
     */
    public static int getFirstLoginApp() {
        try {
            return mSharedPreferences.getInt(firstLoginApp, -2);
        } catch (Exception e) {
            return -2;
        }
    }

    public static void setFirstCouponDot(int s) {
        try {
            mEditor.putInt(firstCouponDot, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    public static int getFirstCouponDot() {
        try {
            return mSharedPreferences.getInt(firstCouponDot, -2);
        } catch (Exception e) {
            return -2;
        }
    }

    public static void setFirstAuthentication(int s) {
        try {
            mEditor.putInt(firstAuthentication, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    public static int getFirstAuthentication() {
        try {
            return mSharedPreferences.getInt(firstAuthentication, -2);
        } catch (Exception e) {
            return -2;
        }
    }

    /**
     * commit writes to disk synchronously on the calling thread, and its true/false result is
     * ignored here and in every setter.
     */
    public static void setFirstCoupon(boolean s) {
        try {
            mEditor.putBoolean(firstCoupon, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    public static boolean getFirstCoupon() {
        try {
            return mSharedPreferences.getBoolean(firstCoupon, false);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setTattoGrade(int s) {
        try {
            mEditor.putInt(tattoGrade, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    public static int getTattoGrade() {
        try {
            return mSharedPreferences.getInt(tattoGrade, -2);
        } catch (Exception e) {
            return -2;
        }
    }

    public static void setUsercumulativePoint(int s) {
        try {
            mEditor.putInt(usercumulativePoint, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Defaults to 0, unlike the -2 used by the flag-style int keys above.
     */
    public static int getUsercumulativePoint() {
        try {
            return mSharedPreferences.getInt(usercumulativePoint, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * This key must only ever be written with putLong. Reading a Long with getInt, or an Integer
     * with getLong, throws ClassCastException.
     */
    public static void setUserEndTime(long s) {
        try {
            mEditor.putLong(userEndTime, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    public static long getUserEndTime() {
        try {
            // The default is returned when the key is absent. If the key holds another type, the
            // ClassCastException is caught and the same number comes back.
            return mSharedPreferences.getLong(userEndTime, 1355284800);
        } catch (Exception e) {
            return 1355284800;
        }
    }

    public static void setUserTotal(int s) {
        try {
            mEditor.putInt(userTotal, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    public static int getUserTotal() {
        try {
            return mSharedPreferences.getInt(userTotal, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Coordinates are stored as text, so callers must parse them; the getters below return default
     * numbers in string form.
     */
    public static void setTempLat(String s) {
        try {
            mEditor.putString(tempLat, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    public static String getTempLat() {
        try {
            return mSharedPreferences.getString(tempLat, "39.90");
        } catch (Exception e) {
            return "39.90";
        }
    }

    public static void setTempLng(String s) {
        try {
            mEditor.putString(tempLng, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    public static String getTempLng() {
        try {
            return mSharedPreferences.getString(tempLng, "116.40");
        } catch (Exception e) {
            return "116.40";
        }
    }

    public static void setTempCity(String s) {
        try {
            mEditor.putString(tempCity, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    public static String getTempCity() {
        try {
            return mSharedPreferences.getString(tempCity, "北京市");
        } catch (Exception e) {
            return "北京市";
        }
    }

    public static void setUserStoreID(int s) {
        try {
            mEditor.putInt(userStoreID, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    public static int getUserStoreID() {
        try {
            return mSharedPreferences.getInt(userStoreID, -2);
        } catch (Exception e) {
            return -2;
        }
    }


    /**
     * The parameter is a boxed Boolean. Passing null throws NullPointerException while unboxing
     * for putBoolean; the catch swallows it and nothing is stored.
     */
    public static void setImCustomViewIsShow(Boolean s) {
        try {
            mEditor.putBoolean(ImCustomViewIsShow, s);
            mEditor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * No try here: before init this throws NullPointerException instead of returning false.
     */
    public static Boolean getImCustomViewIsShow() {
        return mSharedPreferences.getBoolean(ImCustomViewIsShow, false);
    }

    /**
     * Unlike the setters above, this one has no try, so a failure before init reaches the caller.
     */
    public static void setImWorkId(String s) {
        mEditor.putString(imWorkId, s);
        mEditor.commit();
    }

    public static String getImWorkId() {
        try {
            return mSharedPreferences.getString(imWorkId, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void setImWorkType(String s) {
        mEditor.putString(imWorkType, s);
        mEditor.commit();
    }

    public static String getImWorkType() {
        try {
            return mSharedPreferences.getString(imWorkType, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void setImWorkImg(String s) {
        mEditor.putString(imWorkImg, s);
        mEditor.commit();
    }

    public static String getImWorkImg() {
        try {
            return mSharedPreferences.getString(imWorkImg, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void setImWorkName(String s) {
        mEditor.putString(imWorkName, s);
        mEditor.commit();
    }

    public static String getImWorkName() {
        try {
            return mSharedPreferences.getString(imWorkName, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void setImWorkPrice(String s) {
        mEditor.putString(imWorkPrice, s);
        mEditor.commit();
    }

    public static String getImWorkPrice() {
        try {
            return mSharedPreferences.getString(imWorkPrice, "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null argument is unboxed for putBoolean and throws NullPointerException straight to the
     * caller, because there is no catch.
     */
    public static void setFirstIntoApp(Boolean s) {
        mEditor.putBoolean(firstIntoApp, s);
        mEditor.commit();
    }

    /**
     * Returns false when unset, so a fresh install reads false until setFirstIntoApp writes a
     * value.
     */
    public static Boolean getFirstIntoApp() {
        return mSharedPreferences.getBoolean(firstIntoApp, false);
    }

    public static void setMyAddress(String s) {
        mEditor.putString(myAddress, s);
        mEditor.commit();
    }

    public static String getMyAddress() {
        try {
            // The default is a city name, not an address, and it is returned when the key is
            // absent or the read fails.
            return mSharedPreferences.getString(myAddress, "北京市");
        } catch (Exception e) {
            return "北京市";
        }
    }

    public static void setSocialId(String s) {
        mEditor.putString(socialId, s);
        mEditor.commit();
    }

    public static String getSocialId() {
        try {
            return mSharedPreferences.getString(socialId, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void setUserAuthID(int s) {
        mEditor.putInt(userAuthID, s);
        mEditor.commit();
    }

    /**
     * Defaults to 0 with no try, while getUserAuthState defaults to -2; the two unset states look
     * different to callers.
     */
    public static int getUserAuthID() {
        return mSharedPreferences.getInt(userAuthID, 0);
    }

    public static void setUserAuthApprove(String s) {
        mEditor.putString(userAuthApprove, s);
        mEditor.commit();
    }

    public static String getUserAuthApprove() {
        try {
            // The default is a status text, the same one getTattoApprove uses.
            return mSharedPreferences.getString(userAuthApprove, "审核未通过");
        } catch (Exception e) {
            return "审核未通过";
        }
    }

    public static void setUserAuthState(int s) {
        mEditor.putInt(userAuthState, s);
        mEditor.commit();
    }

    public static int getUserAuthState() {
        return mSharedPreferences.getInt(userAuthState, -2);
    }

    public static void setTattoApprove(String s) {
        mEditor.putString(tattoApprove, s);
        mEditor.commit();
    }

    public static void setMyCity(String s) {
        mEditor.putString(myCity, s);
        mEditor.commit();
    }

    public static String getMyCity() {
        try {
            return mSharedPreferences.getString(myCity, "北京市");
        } catch (Exception e) {
            return "北京市";
        }
    }

    public static void setMyLat(String s) {
        mEditor.putString(myLat, s);
        mEditor.commit();
    }

    public static String getMyLat() {
        try {
            return mSharedPreferences.getString(myLat, "39.90");
        } catch (Exception e) {
            return "39.90";
        }
    }

    public static void setMyLng(String s) {
        mEditor.putString(myLng, s);
        mEditor.commit();
    }

    public static String getMyLng() {
        try {
            return mSharedPreferences.getString(myLng, "116.40");
        } catch (Exception e) {
            return "116.40";
        }
    }

    /**
     * Uses an explicit null check instead of try, so before init it returns the default rather
     * than throwing.
     */
    public static String getTattoApprove() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString(tattoApprove, "审核未通过");
        }
        return "审核未通过";
    }

    public static void setCity(String cityName) {
        mEditor.putString(city, cityName);
        mEditor.commit();
    }

    public static String getCity() {
        try {
            // This unset default differs from the one in getInfoCity and getMyCity, so the three
            // city keys disagree until they are written.
            return mSharedPreferences.getString(city, "杭州市");
        } catch (Exception e) {
            return "杭州市";
        }

    }

    public static void setLat(String Lat) {
        mEditor.putString(lat, Lat);
        mEditor.commit();
    }

    public static String getLat() {
        try {
            // Defaults to "0.0", unlike getMyLat and getTempLat, which default to other numbers.
            return mSharedPreferences.getString(lat, "0.0");
        } catch (Exception e) {
            return "0.0";
        }
    }

    public static void setLng(String Lng) {
        mEditor.putString(lng, Lng);
        mEditor.commit();
    }

    public static String getLng() {
        try {
            return mSharedPreferences.getString(lng, "0.0");
        } catch (Exception e) {
            return "0.0";
        }
    }

    public static void setTattoID(int s) {
        mEditor.putInt(tattoID, s);
        mEditor.commit();
    }

    public static int getTattoID() {
        try {
            return mSharedPreferences.getInt(tattoID, 0);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Defaults to -2 when unset or when the read throws.
     */
    public static int getTattoState() {
        try {
            return mSharedPreferences.getInt(tattoState, -2);
        } catch (Exception e) {
            return -2;
        }
    }

    public static void setTattoState(int s) {
        mEditor.putInt(tattoState, s);
        mEditor.commit();
    }

    public static void setHeadImg(String s) {
        mEditor.putString(headImg, s);
        mEditor.commit();
    }

    public static String getHeadImg() {
        try {
            return mSharedPreferences.getString(headImg, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void setSex(String s) {
        mEditor.putString(sex, s);
        mEditor.commit();
    }

    public static String getSex() {
        try {
            // The default text is returned when no value was stored.
            return mSharedPreferences.getString(sex, "男");
        } catch (Exception e) {
            return "男";
        }
    }

    public static void setUserID(int s) {
        mEditor.putInt(userID, s);
        mEditor.commit();
    }

    public static int getUserID() {
        try {
            return mSharedPreferences.getInt(userID, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static void setImPassword(String s) {
        mEditor.putString(imPassword, s);
        mEditor.commit();
    }

    public static String getImPassword() {
        try {
            return mSharedPreferences.getString(imPassword, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void setImUsername(String s) {
        mEditor.putString(imUsername, s);
        mEditor.commit();
    }

    public static String getImUsername() {
        try {
            return mSharedPreferences.getString(imUsername, "");
        } catch (Exception e) {
            return "";
        }
    }


    public static void setPhone(String Phone) {
        // Goes through commitString, which takes a fresh editor before writing, instead of using
        // the shared mEditor directly.
        commitString(phone, Phone);
    }

    public static String getPhone() {
        // getString has no try, so this throws before init instead of returning "".
        return getString(phone, "");
    }

    public static void setNickname(String Nickname) {
        mEditor.putString(nickname, Nickname);
        mEditor.commit();
    }

    public static String getNickname() {
        try {
            return mSharedPreferences.getString(nickname, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void setIsLogin(boolean login) {
        // Written through commitBoolean and read back in getIsLogin with false as the default;
        // removeAll deletes this key because it is in nameList.
        commitBoolean(isLogin, login);
    }


    public static boolean getIsFirstSquareShow() {
        // Defaults to true, unlike the other boolean flags here, so the first read after install
        // or removeAllData is true. removeAll keeps this key because it is not in nameList.
        return mSharedPreferences.getBoolean(isFirstSquareShow, true);
    }

    public static void setIsFirstSquareShow(boolean s) {
        mEditor.putBoolean(isFirstSquareShow, s);
        mEditor.commit();
    }

    public static void setIsCommentInfor(boolean login) {
        mEditor.putBoolean(isCommentInfor, login);
        mEditor.commit();
    }

    public static boolean getIsCommentInfor() {
        try {
            return mSharedPreferences.getBoolean(isCommentInfor, false);
        } catch (Exception e) {
            return false;
        }

    }


    public static void setIsMyPraise(boolean login) {
        mEditor.putBoolean(isMyPraise, login);
        mEditor.commit();
    }

    public static boolean getIsMyPraise() {
        try {
            return mSharedPreferences.getBoolean(isMyPraise, false);
        } catch (Exception e) {
            return false;
        }

    }

    public static void setIsAtMe(boolean login) {
        mEditor.putBoolean(isAtMe, login);
        mEditor.commit();
    }

    public static boolean getIsAtMe() {
        try {
            return mSharedPreferences.getBoolean(isAtMe, false);
        } catch (Exception e) {
            return false;
        }

    }

    public static void setIsFocusCollection(boolean login) {
        mEditor.putBoolean(isFocusCollection, login);
        mEditor.commit();
    }

    public static boolean getIsFocusCollection() {
        try {
            return mSharedPreferences.getBoolean(isFocusCollection, false);
        } catch (Exception e) {
            return false;
        }

    }

    public static void setIsPayUser(boolean login) {
        mEditor.putBoolean(isPayUser, login);
        mEditor.commit();
    }

    public static boolean getIsPayUser() {
        try {
            return mSharedPreferences.getBoolean(isPayUser, false);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean getIsLogin() {
        return getBoolean(isLogin, false);
    }

    public static void setToken(String t) {
        // Logs the fixed text "setToken" at error level; the token value itself is not logged.
        LogUtils.e("setToken");
        mEditor.putString(token, t);
        mEditor.commit();
    }

    public static String getToken() {
        try {
            return mSharedPreferences.getString(token, "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 店铺被封状态
     */
    public static void setStoreProhibitionStatus(int storeProhibitionStatuss) {
        // Written through commitInt; this key is not in nameList, so removeAll leaves it in place.
        commitInt(storeProhibitionStatus, storeProhibitionStatuss);
    }

    public static int getStoreProhibitionStatus() {
        return getInt(storeProhibitionStatus, 0);
    }


    /**
     * 纹身师被封状态
     */
    public static void setAuthProhibitionStatus(int authProhibitionStatuss) {
        commitInt(authProhibitionStatus, authProhibitionStatuss);
    }

    public static int getAuthProhibitionStatus() {
        return getInt(authProhibitionStatus, 0);
    }


    /**
     * 保存List
     */
    public static <T> void setDataList(String tag, List<T> datalist) {
        // A null or empty list returns without writing, so any list already stored under tag
        // stays. For example, after saving two items, passing an empty list still leaves those two
        // items readable.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        mEditor.remove(tag);
        mEditor.putString(tag, strJson);
        mEditor.commit();

    }


    /**
     * 获取List
     */
    public static  <T> List<T> getDataList(String tag, Class<T> clazz) {
        // A missing key yields a new empty, modifiable list rather than null.
        List<T>  datalist = new ArrayList<>();
        String strJson = mSharedPreferences.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // T is erased at runtime, so the element class comes from the caller; Gson then builds
        // each element as an instance of clazz.
        datalist = gson.fromJson(strJson, TypeToken.getParameterized(List.class, clazz).getType());
        return datalist;

    }


    /**
     * 保存一个序列化对象到SharedPreferences中
     */
    public static void putBean(String key, Object obj) {
        // A non-Serializable object throws IllegalArgumentException before anything is written.
        if (obj instanceof Serializable) {// obj必须实现Serializable接口
            try {
                // 创建字节输出流
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // 创建序列化输出流
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                // 把对象写到流里
                oos.writeObject(obj);
                // 将对象放到preferences中
                String bean = new String(Base64.encode(baos.toByteArray(),
                        Base64.DEFAULT));
                // putString returns the same editor, so commit saves the value in the same
                // statement.
                mEditor.putString(key, bean).commit();
            } catch (IOException e) {
                // A write failure, such as a field that cannot be serialized, is printed and thrown
                // as IllegalArgumentException, and the key keeps its previous value.
                e.printStackTrace();
                throw new IllegalArgumentException("the obj could not be serialized", e);
            }
        } else {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }

    }


    /**
     * 获取对象
     */
    public static Object getBean(String key) {
        // Stays null when decoding or deserializing fails, and that null is what the method
        // returns.
        Object obj = null;
        try {
            String base64 = mSharedPreferences.getString(key, "");
            // An empty string, the default for a missing key, is treated as "no object stored" and
            // returns null without decoding.
            if (base64.equals("")) {
                return null;
            }
            // 读取字节数组
            byte[] base64Bytes = Base64.decode(base64.getBytes(),
                    Base64.NO_PADDING);
            // 创建字节输入流
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            // 读取对象流
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The result is an untyped Object that the caller must cast. Any failure, including a
            // class that can no longer be loaded or an incompatible serialized form, is printed
            // and yields null.
            obj = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * 删除已经存在的键
     *
     * @param key 键
     */
    public static void removeKey(String key) {
        // Takes a fresh editor when the file is open. Before init, mEditor is still null and the
        // remove call throws NullPointerException.
        if (null != mSharedPreferences) {
            mEditor = mSharedPreferences.edit();
        }
        mEditor.remove(key);
        mEditor.commit();
    }

    /**
     * 清空nameList中的数据，nameList为空时清空所有数据
     */
    public static void removeAll() {
        // Uses a fresh editor, so only the removals queued below are committed.
        if (null != mSharedPreferences) {
            mEditor = mSharedPreferences.edit();
        }
        if (nameList != null) {
            for (String key : nameList) {
                mEditor.remove(key);
            }
        } else {
            // nameList is null until init builds it, so in that state this clears every key in the
            // file.
            mEditor.clear();
        }
        mEditor.commit();

    }

    /**
     * 清空所有数据
     */
    public static void removeAllData() {
        // Unlike removeAll, this deletes every key, including first-run flags and store keys.
        if (null != mSharedPreferences) {
            mEditor = mSharedPreferences.edit();
        }
        mEditor.clear();
        mEditor.commit();

    }

    //用户身份
    public static int getUserIdentityStatus() {
        // Defaults to 1 when unset, and the read has no try.
        return getInt(userIdentityStatus, 1);
    }

    public static void setUserIdentityStatus(int identityStatus) {
        commitInt(userIdentityStatus, identityStatus);
    }

    //店铺id
    public static void setStoreId(String identityStatus) {
        // storeId is declared further down, but as a compile-time constant it can be used here
        // before its declaration.
        commitString(storeId, identityStatus);
    }

    private static final String storeId = "storeId";              //店铺Id，默认-1

    public static String getStoreId() {
        // The id is stored as text, and "-1" marks an unset value.
        return getString(storeId, "-1");
    }


    //店铺状态
    public static void setStoreStatus(String identityStatus) {
        commitString(storeStatus, identityStatus);
    }

    public static String getStoreStatus() {
        // The default status text "1" is returned when no status was stored.
        return getString(storeStatus, "1");
    }
    /******************************  String  ********************************/

    private static void commitString(String key, String value) {
        // The fresh editor replaces the shared mEditor, so the direct setters called afterwards
        // also write through it.
        if (null != mSharedPreferences) {
            mEditor = mSharedPreferences.edit();
        }
        mEditor.putString(key, value);
        mEditor.commit();
    }

    /**
     * No try or null check, so callers such as getPhone throw before init; a value of another type
     * under key throws ClassCastException.
     */
    private static String getString(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    /******************************  String  ********************************/

    /******************************  Int  ********************************/

    private static void commitInt(String key, int value) {
        // Same fresh-editor pattern as commitString, for int values.
        if (null != mSharedPreferences) {
            mEditor = mSharedPreferences.edit();
        }
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    /**
     * Reads with no try, like getString; the default applies only when the key is absent.
     */
    private static int getInt(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }

    /******************************  Int  ********************************/

    /******************************  Long  ********************************/

    private static void commitLong(String key, long value) {
        // Same fresh-editor pattern, for long values.
        if (null != mSharedPreferences) {
            mEditor = mSharedPreferences.edit();
        }
        mEditor.putLong(key, value);
        mEditor.commit();
    }

    /**
     * Returns defValue only when the key is absent; a stored non-long value throws
     * ClassCastException.
     */
    private static long getLong(String key, long defValue) {
        return mSharedPreferences.getLong(key, defValue);
    }

    /******************************  Long  ********************************/




    /******************************  boolean  ********************************/

    private static void commitBoolean(String key, boolean value) {
        // Same fresh-editor pattern, for boolean values; setIsLogin writes through it.
        if (null != mSharedPreferences) {
            mEditor = mSharedPreferences.edit();
        }
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    private static boolean getBoolean(String key, boolean defValue) {
        // Reads with no try, so getIsLogin throws before init instead of returning false.
        return mSharedPreferences.getBoolean(key, defValue);
    }

    /******************************  boolean  ********************************/


}
