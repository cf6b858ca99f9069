package melrivel.shichao.wenle.pro_v4.datamodel.network.rx;

import io.reactivex.subscribers.DisposableSubscriber;
import melrivel.shichao.wenle.utils.NetWorkUrils;
import retrofit2.HttpException;

/**
 * Subscriber for the ApiService calls. With no network it reports onNoNetWork and cancels the
 * request; otherwise each result goes to onSuccess and each error, as a message, to onFailure.
 */
public abstract class RxSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    protected void onStart() {
        if (!NetWorkUrils.INSTANCE.isNetworkConnected()) {
            onNoNetWork();
            dispose();
            return;
        }
        showLoading();
        super.onStart();
    }

    /**
     * Called when a request starts with the network up.
     */
    protected void showLoading() {
    }

    /**
     * Called instead of the request when there is no network.
     */
    protected void onNoNetWork() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        String msg;
        if (t instanceof HttpException) {
            msg = "服务器异常，请稍候再试（" + ((HttpException) t).code() + "）";
        } else if (t instanceof java.io.IOException) {
            msg = "网络连接异常，请稍候再试";
        } else {
            msg = t.getMessage() == null ? t.toString() : t.getMessage();
        }
        onFailure(msg);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);
}
