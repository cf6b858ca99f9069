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
    public void getImageDepot(int styleId,int offset,int limit,int uid){
        mRepository.getImageDepot(styleId,offset,limit,uid);
    }
    /**
     * This takes the same paging arguments as getImageDepot plus a price range. Results arrive
     * through getGallery on the view.
     */
    public void getGallery(int styleId,double minPrice,double maxPrice,int offset,int limit,int uid){
        mRepository.getGallery(styleId,minPrice,maxPrice,offset,limit,uid);
    }

    /**
     * Unlike the detail screen, there is no type here, and the view's like() takes no
     * arguments.
     */
    public void like(int likeType, int likeId, int uid) {
        mRepository.like(likeType, likeId, uid);
    }

    public void unLike(int likeType, int likeId, int uid) {
        mRepository.unLike(likeType, likeId, uid);
    }

}
