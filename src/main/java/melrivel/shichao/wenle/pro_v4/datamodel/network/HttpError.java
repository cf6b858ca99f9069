/*
 * Turns a failed request into an HttpErrorVo and, depending on a flag, shows a toast for it. For a
 * Retrofit HttpException, the error body is parsed as JSON. A code of 103 clears stored
 * preferences and shows a non-cancelable tip; its confirm button opens MainActivity_v2 and posts
 * an "outloginmain" LiveBus event. Any other failure keeps a default HttpErrorVo with code 2333.
 * The single instance holds the Context used for toasts and for starting the activity.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.event.LiveBus;

import okhttp3.ResponseBody;

import per.goweii.anylayer.common.TipLayer;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;

import retrofit2.HttpException;

/**
 * 解析错误回调并进行提示
 */
public class HttpError {
    private Context mContext;
    /**
     * Created lazily by whichever getInstance runs first. The Context passed at that point is kept
     * in the static instance, and Context arguments on later calls are ignored.
     */
    private static HttpError error;

    private HttpError(Context context) {
        this.mContext = context;
    }

    private HttpError() {

    }

    //双重校验锁   单例模式
    public static HttpError getInstance(Context context) {
        if (null == error) {
            synchronized (HttpError.class) {
                if (null == error) {
                    error = new HttpError(context);
                }
            }
        }
        return error;
    }

    public static HttpError getInstance() {
        if (null == error) {
            synchronized (HttpError.class) {
                if (null == error) {
                    // If this overload runs first, mContext stays null, and every later
                    // getInstance(context) call returns this instance without a context.
                    error = new HttpError();
                }
            }
        }
        return error;
    }

    /**
     * 错误解析并提示
     *
     * @param throwable
     * @return HttpErrorVo数据增体
     */
    public HttpErrorVo errorScheme(Throwable throwable) {
        return errorScheme(throwable, true);
    }

    /**
     * @param throwable
     * @param errorDialog 网络请求错误提示框开关 true 显示提示框  false  不显示提示框
     * @return HttpErrorVo数据增体
     */
    public HttpErrorVo errorScheme(Throwable throwable, boolean errorDialog) {
        // This default is returned as is when the throwable is not an HttpException, when the
        // error body is null, or when reading or parsing the body throws.
        HttpErrorVo mHttpErrorVo = new HttpErrorVo(2333, "网络出现异常-01");
        if (null != throwable && throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            if (null != body) {
                try {
                    // body.string() consumes the body, so it can be read only once; the parsed
                    // object replaces the default entirely.
                    mHttpErrorVo = GsonUtils.classFromJson(body.string(), HttpErrorVo.class);

                    if (mHttpErrorVo.code == 103) {//别处登录 退出当前账号
                        PreferenceUtil.removeAllData();
                        TipLayer.make().message("您的帐号在别的设备上登录，您被迫下线！")
                            .singleYesBtn().cancelable(false)
                            .onYes(() -> {
                                Intent mainIntent = new Intent(mContext, MainActivity_v2.class);
                                mContext.startActivity(mainIntent);
                                LiveBus.getDefault().postEvent("outloginmain", "");
                            }).show();
                    }

                    if (errorDialog) {
                        if (!TextUtils.isEmpty(mHttpErrorVo.msg)) {
                            //该提示信息不弹Toast
                            if (!mHttpErrorVo.msg.equals("手机号已被使用")) {
                                ToastManage.d(mContext, mHttpErrorVo.msg);
                            }
                        } else {
                            ToastManage.d(mContext, "服务器异常，请稍候再试。-_-");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (errorDialog) {//无响应  网络接口调用出现异常
            try {
                // Uses the application instance instead of mContext, so this toast does not depend
                // on which Context the singleton captured.
                ToastManage.d(MyApp.getInstance(), "网络出现异常-_-——01");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Normalizes a null or empty msg to the same fallback text, so callers can show e.msg
        // directly.
        if (mHttpErrorVo.msg == null) {
            mHttpErrorVo.msg = "服务器异常，请稍候再试";
        } else if (mHttpErrorVo.msg.isEmpty()) {
            mHttpErrorVo.msg = "服务器异常，请稍候再试";
        }
        return mHttpErrorVo;
    }
}
