/*
 * Forwards a token request to WLCameraRepository through the inherited mRepository, handing over
 * both the Context and the CommentBeanVo unchanged. The view model keeps neither and returns
 * nothing.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.magic;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.CommentBeanVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.source.WLCameraRepository;

public class WLCameraViewModel extends AbsViewModel<WLCameraRepository> {
    public WLCameraViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadQiniuToken(Context context, CommentBeanVo beanVo) {
        mRepository.loadQiniuToken(context,beanVo);
    }
}
