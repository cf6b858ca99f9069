package melrivel.shichao.wenle.pro_v4.datamodel.data;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.lorvinix.base.AbsRepository;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;

import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;

/**
 * Base of the app's repositories: the ApiService, the loading dialog and error handler of the
 * screen they serve, and the LiveBus events through which results reach that screen.
 * Page states: "1" no network, "2" failure, "3" loading, "4" success.
 */
public abstract class BaseRepository extends AbsRepository {

    protected ApiService apiService;
    protected Context mContext;
    protected Dialog _mDialog;
    protected HttpError _mHttpError;

    public BaseRepository() {
        apiService = HttpHelper.getInstance().create(ApiService.class);
    }

    @Override
    protected void onAttach(Context context) {
        mContext = context;
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        _mDialog = dialog;
        _mHttpError = HttpError.getInstance(context);
    }

    protected void sendData(Object eventKey, Object value) {
        LiveBus.getDefault().postEvent(eventKey, value);
    }

    protected void sendData(Object eventKey, Object tag, Object value) {
        LiveBus.getDefault().postEvent(eventKey, tag, value);
    }

    protected void showPageState(Object eventKey, String state) {
        LiveBus.getDefault().postEvent(eventKey, state);
    }

    protected void showPageState(Object eventKey, Object tag, String state) {
        LiveBus.getDefault().postEvent(eventKey, tag, state);
    }
}
