/*
 * Forwards work-upload and work-detail calls to the ModifyUploadWorkRepository in mRepository.
 * uploadGood takes a list of image paths and hands everything to the repository's loadQiniuToken.
 * upload takes a single imagesUrl string and calls the repository's upload directly, so the two
 * entry points reach different repository methods.
 */
package melrivel.shichao.wenle.module.manage.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import java.util.List;

import melrivel.shichao.wenle.module.manage.source.ModifyUploadWorkRepository;
import melrivel.shichao.wenle.module.manage.view.UploadWorkIView;

public class ModifyUploadWorkViewModel extends AbsViewModel<ModifyUploadWorkRepository> {

    public ModifyUploadWorkViewModel(@NonNull Application application) {
        super(application);
    }

    public void setWorkIView(UploadWorkIView workIView) {
        mRepository.setWorkIView(workIView);
    }

    /**
     * Parameter order here matches loadQiniuToken exactly, with imgs staying in sixth place.
     * Nothing is checked or copied before the hand-off, and nothing is returned.
     */
    public void uploadGood(double price, String content, double deposit, int storeId, String listStyle,List<String> imgs,
                                String introduction, int shelves, String video, int videoTime, String authIds, int operUid, int type, int workId) {
        mRepository.loadQiniuToken(price,content,deposit,storeId,listStyle,imgs,introduction,shelves,video,videoTime,authIds,operUid,type, workId);
    }

    public void getLoadGoodTattooist() {
        mRepository.loadGoodTattooist();
    }

    /**
     * The argument order differs from the repository's: imagesUrl and type move to the
     * front. Any reorder here must match the repository signature.
     */
    public void upload(double price, String content, double deposit, int storeId, String style,
                            String imagesUrl, String introduction, int isSale, String videoUrl, int videoTime, String peId, int operUid, int type, int workId) {
        mRepository.upload(imagesUrl, type, price, content, deposit, storeId, style, introduction, isSale, videoUrl, videoTime, peId, operUid, workId);
    }

    /**
     * Only the id is passed on. The method returns nothing, so callers must get the detail through
     * whatever the repository does with its view.
     */
    public void loadCommodityDetail(int id){
        mRepository.loadCommodityDetail(id);
    }
}
