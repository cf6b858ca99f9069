/*
 * Relays store-management calls and two views to the StoreManageRepository in mRepository: one
 * view for store data and one for head-image upload. Only uploadHead does any work, building a
 * list before the call. The other methods forward their arguments as they are.
 */
package melrivel.shichao.wenle.module.manage.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.module.manage.source.StoreManageRepository;
import melrivel.shichao.wenle.module.manage.view.StoreManageIView;
import melrivel.shichao.wenle.module.manage.view.UploadStoreHeadIView;

public class StoreManageViewModel extends AbsViewModel<StoreManageRepository> {

    public StoreManageViewModel(@NonNull Application application) {
        super(application);
    }

    public void setStoreManageIView(StoreManageIView storeManageIView) {
        mRepository.setStoreManageIView(storeManageIView);
    }
    /**
     * A second view, separate from the StoreManageIView, is handed to the repository. It serves
     * the head-image upload path.
     */
    public void setUploadStoreHeadIView(UploadStoreHeadIView iView){
        mRepository.setUploadStoreHeadIView(iView);
    }

    public void getStatStoreInfoData(String id) {
        mRepository.getStatStoreInfoData(id);
    }

    /**
     * The repository takes a list of files, so the single path is wrapped in a one-element list. A
     * null imgUrl is still added as an element.
     */
    public void uploadHead(String storeId,String imgUrl){
        List<String> imgs = new ArrayList<>();
        imgs.add(imgUrl);
        mRepository.uploadHead(storeId, imgs);
    }

    /**
     * The store id stays a String here and is passed through unchanged.
     */
    public void uploadStoreWorkData(String storeId){
        mRepository.uploadStoreWorkData(storeId);
    }

    /**
     * storeInfo takes an int id. getStatStoreInfoData and the upload methods take the store id as
     * a String, so callers must convert between the two.
     */
    public void storeInfo(int id){
        mRepository.storeInfo(id);
    }

}
