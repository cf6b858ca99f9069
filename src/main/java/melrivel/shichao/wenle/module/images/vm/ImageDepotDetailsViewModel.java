/*
 * A stateless view model for one depot item's page that forwards detail loading, liking, unliking
 * and commenting to the inherited repository, with every argument in its given order.
 */
package melrivel.shichao.wenle.module.images.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.images.source.ImageDepotDetailsRepository;
import melrivel.shichao.wenle.module.images.view.ImageDepotDetailsIView;

public class ImageDepotDetailsViewModel extends AbsViewModel<ImageDepotDetailsRepository> {
    public void setImageDepotDetailsIView(ImageDepotDetailsIView imageDepotDetailsIView) {
        mRepository.setImageDepotDetailsIView(imageDepotDetailsIView);
    }

    public ImageDepotDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * galleryId and uid go through in that order; swapping them still compiles, as both are int.
     */
    public void depotDetails(int galleryId,int uid){
        mRepository.depotDetails(galleryId,uid);
    }

    /**
     * type is passed to the repository, which hands it back to the view's like and unLike
     * callbacks.
     */
    public void like(int likeType, int likeId, int uid,int type) {
        mRepository.like(likeType, likeId, uid, type);
    }

    /**
     * Mirrors like: the same four ints, forwarded in the same order.
     */
    public void unLike(int likeType, int likeId, int uid,int type) {
        mRepository.unLike(likeType, likeId, uid, type);
    }

    /**
     * Same six arguments as AllCommentViewModel.sendComment, forwarded unchanged.
     */
    public void sendComment(int type,int targetId,int userId,int parentId,int level,String content){
        mRepository.sendComment(type,targetId,userId,parentId,level,content);
    }
}
