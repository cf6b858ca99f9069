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
     * Starts an upload by asking the repository for a Qiniu token together with the file list. All
     * other fields are passed on in this method's own order.
     */
    public void uploadGood(double changeGrams, String title, double price, int categoryId, String display,List<String> files,
                                String color, int categoryId1, String d2, int chickenType, String d3, int pieces, int queryResult, int compositecode) {
        mRepository.loadQiniuToken(changeGrams,title,price,categoryId,display,files,color,categoryId1,d2,chickenType,d3,pieces,queryResult, compositecode);
    }

    public void getLoadGoodTattooist() {
        mRepository.loadGoodTattooist();
    }

    /**
     * The argument order differs from the repository's: topImage and queryResult move to the
     * front. Any reorder here must match the repository signature.
     */
    public void upload(double changeGrams, String title, double price, int categoryId, String display,
                            String topImage, String color, int categoryId1, String d2, int chickenType, String d3, int pieces, int queryResult, int compositecode) {
        mRepository.upload(topImage, queryResult, changeGrams, title, price, categoryId, display, color, categoryId1, d2, chickenType, d3, pieces, compositecode);
    }

    public void loadCommodityDetail(int id){
        mRepository.loadCommodityDetail(id);
    }
}
