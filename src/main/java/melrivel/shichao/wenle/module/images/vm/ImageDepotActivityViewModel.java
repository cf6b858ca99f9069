/*
 * A stateless view model for the depot screen that hands its view and its two requests,
 * recommended photos and styles, to the inherited repository; neither request takes arguments.
 */
package melrivel.shichao.wenle.module.images.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.images.source.ImageDepotActivityRepository;
import melrivel.shichao.wenle.module.images.view.ImageDepotActivityIView;

public class ImageDepotActivityViewModel extends AbsViewModel<ImageDepotActivityRepository> {
    /**
     * Registering the view is only a pass-through; this class keeps no reference to it.
     */
    public void setImageDepotActivityIView(ImageDepotActivityIView imageDepotActivityIView) {
        mRepository.setImageDepotActivityIView(imageDepotActivityIView);
    }

    public ImageDepotActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public void recommendPhoto(){
        mRepository.recommendPhoto();
    }

    public void getStyle() {
        mRepository.getStyle();
    }

}
