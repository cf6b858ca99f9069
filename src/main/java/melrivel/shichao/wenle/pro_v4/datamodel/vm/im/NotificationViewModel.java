/*
 * Forwards a notification lookup by id to NotificationRepository through the inherited
 * mRepository. The id String passes unchanged and nothing is returned to the caller.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.im;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.NotificationRepository;

public class NotificationViewModel extends AbsViewModel<NotificationRepository> {
    public NotificationViewModel(@NonNull Application application) {
        super(application);
    }

    public void getNotification(String id){
        mRepository.getNotification(id);
    }
}
