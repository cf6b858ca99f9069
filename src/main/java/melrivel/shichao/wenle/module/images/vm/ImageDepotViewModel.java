package melrivel.shichao.wenle.module.images.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.images.source.ImageDepotRepository;
import melrivel.shichao.wenle.module.images.view.ImageDepotIView;

/**
 * Forwards calls to ImageDepotRepository. Set the view before loading so results have a receiver.
 */
public class ImageDepotViewModel extends AbsViewModel<ImageDepotRepository> {
    public void setImageDepotIView(ImageDepotIView imageDepotIView) {
        mRepository.setImageDepotIView(imageDepotIView);
    }

    public ImageDepotViewModel(@NonNull Application application) {
        super(application);
    }

    public void getStyle() {
        mRepository.getStyle();
    }
    public void getImageDepot(int userId,int page,int pageSize,int type){
        mRepository.getImageDepot(userId,page,pageSize,type);
    }
    /**
     * This takes the same paging arguments as getImageDepot plus a location. Results arrive
     * through getGallery on the view.
     */
    public void getGallery(int userId,double lat,double lng,int page,int pageSize,int type){
        mRepository.getGallery(userId,lat,lng,page,pageSize,type);
    }

    /**
     * Unlike the detail screen, there is no position here, and the view's like() takes no
     * arguments.
     */
    public void like(int id, int type, int userId) {
        mRepository.like(id, type, userId);
    }

    public void unLike(int id, int type, int userId) {
        mRepository.unLike(id, type, userId);
    }

}
