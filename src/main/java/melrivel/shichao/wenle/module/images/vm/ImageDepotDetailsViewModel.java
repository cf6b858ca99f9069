package melrivel.shichao.wenle.module.images.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.images.source.ImageDepotDetailsRepository;
import melrivel.shichao.wenle.module.images.view.ImageDepotDetailsIView;

/**
 * Forwards calls to ImageDepotDetailsRepository. Set the view first so results have a receiver.
 */
public class ImageDepotDetailsViewModel extends AbsViewModel<ImageDepotDetailsRepository> {
    public void setImageDepotDetailsIView(ImageDepotDetailsIView imageDepotDetailsIView) {
        mRepository.setImageDepotDetailsIView(imageDepotDetailsIView);
    }

    public ImageDepotDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    public void depotDetails(int galleryId,int uid){
        mRepository.depotDetails(galleryId,uid);
    }

    /**
     * position is passed to the repository, but the view's like and unLike callbacks receive only
     * an int id.
     */
    public void like(int id, int type, int userId,int position) {
        mRepository.like(id, type, userId, position);
    }

    public void unLike(int id, int type, int userId,int position) {
        mRepository.unLike(id, type, userId, position);
    }

    public void sendComment(int type,int targetId,int userId,int parentId,int level,String content){
        mRepository.sendComment(type,targetId,userId,parentId,level,content);
    }
}
