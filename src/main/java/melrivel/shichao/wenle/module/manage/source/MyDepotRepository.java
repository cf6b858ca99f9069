/*
 * Fetches, deletes and comments on the user's depot works, and passes each result to the
 * MyDepotIView set through setMyDepotIView. Each method signs its request the same way: it builds
 * a random string and a seconds timestamp, then passes a parameter map with them to
 * EncryptionURLUtils.getSortSign. It then calls apiService with the Token header and runs the call
 * through RxSchedulers.io_main. Every subscriber shows the shared _mDialog on start and dismisses
 * it on completion. Errors go to _mHttpError. The view must be set before a response arrives,
 * because the callbacks use it without a null check.
 */
package melrivel.shichao.wenle.module.manage.source;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.Map;

import melrivel.shichao.wenle.module.images.data.BaseVo;
import melrivel.shichao.wenle.module.manage.data.MyDepotVo;
import melrivel.shichao.wenle.module.manage.view.MyDepotIView;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class MyDepotRepository extends BaseRepository {

    /**
     * Receives every result; it is read inside asynchronous callbacks, so replacing or clearing it
     * while a request is in flight changes who is notified.
     */
    private MyDepotIView mMyDepotIView;

    public void setMyDepotIView(MyDepotIView myDepotIView) {
        mMyDepotIView = myDepotIView;
    }

    /**
     * The signed map stays empty here, so the signature covers only the random string and
     * timestamp; uid travels only as a call argument.
     */
    public void myDepot(int uid) {

        Map<String, String> map = new HashMap<>();

        String random = EncryptionURLUtils.getRandomString();
        // Whole seconds as text, e.g. 12345678 ms / 1000 gives "12345"; the same value is both
        // signed and sent, so they must not be computed separately.
        String timeStamp = (System.currentTimeMillis() / 1000) + "";
        String sign = EncryptionURLUtils.getSortSign(map, random, timeStamp);

        // The argument order here puts uid first, unlike deleteDepot and sendComment, where the
        // header, random, timestamp and sign come first.
        apiService.myDepot(uid, Token.getHeader(), random,timeStamp,sign)
                .compose(RxSchedulers.<MyDepotVo>io_main())
                .subscribe(new DisposableSubscriber<MyDepotVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog opens before the request starts and is closed only in
                        // onComplete, directly or through onError.
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(MyDepotVo myDepotVo) {
                        // Only the data list is forwarded; a null response leaves the view
                        // untouched, and the dialog still closes on completion.
                        if (myDepotVo != null){
                            mMyDepotIView.myDepot(myDepotVo.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        _mHttpError.errorScheme(e);
                        // A failed stream gets onError but never onComplete, so calling it by hand
                        // is what closes the dialog on failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    /// 删除仓库作品
    public void deleteDepot(int depotId,int uid) {

        Map<String, String> map = new HashMap<>();

        String random = EncryptionURLUtils.getRandomString();
        String timeStamp = (System.currentTimeMillis() / 1000) + "";

        // The map must be filled before getSortSign runs so that id and uid are covered by the
        // signature, e.g. depotId 42 is signed as "42".
        map.put("id",depotId +"");
        map.put("uid",uid +"");

        String sign = EncryptionURLUtils.getSortSign(map, random, timeStamp);

        apiService.deleteDepot(Token.getHeader(), random,timeStamp,sign,depotId,uid)
                .compose(RxSchedulers.<BaseVo>io_main())
                .subscribe(new DisposableSubscriber<BaseVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(BaseVo myDepotVo) {
                        // Only a response with code 0 reaches the view. Any other code, or a null
                        // response, ends with just the dialog being dismissed.
                        if (myDepotVo != null && myDepotVo.code == 0){
                            mMyDepotIView.deleteDepot(myDepotVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        _mHttpError.errorScheme(e);
                        // Routes the error path through the same dismissal as a normal completion.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    /// 发表评论，成功后回调评论类型
    public void sendComment(int targetType,int targetId,int uid,int pid,int commentType,String content) {

        Map<String, String> map = new HashMap<>();

        String random = EncryptionURLUtils.getRandomString();
        String timeStamp = (System.currentTimeMillis() / 1000) + "";

        // All six values are signed as strings under these keys, so a key name changed here
        // without a matching server change alters the sign.
        map.put("targetType",targetType +"");
        map.put("targetId",targetId +"");
        map.put("uid",uid +"");
        map.put("pid",pid +"");
        map.put("commentType",commentType +"");
        map.put("content",content);

        String sign = EncryptionURLUtils.getSortSign(map, random, timeStamp);

        apiService.sendComment(Token.getHeader(), random,timeStamp,sign,targetType,targetId,uid,pid,commentType,content)
                .compose(RxSchedulers.<CommonVo>io_main())
                .subscribe(new DisposableSubscriber<CommonVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(CommonVo commonVo) {
                        if (commonVo != null){
                            // Hands back the commentType argument captured from the method call,
                            // not a value from the response.
                            mMyDepotIView.sendComment(commentType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        _mHttpError.errorScheme(e);
                        // Closes the dialog after a failure, since onComplete is not delivered
                        // after onError.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

}
