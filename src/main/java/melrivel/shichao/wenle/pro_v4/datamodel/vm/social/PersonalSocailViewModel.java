/*
 * ViewModel for one user's profile and social posts, forwarding each call by userId to its
 * repository without holding any state.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.social;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.PersonalSocailRepository;

public class PersonalSocailViewModel extends AbsViewModel<PersonalSocailRepository> {

    public PersonalSocailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * userId is a String passed as is. No null or empty check happens here.
     */
    public void loadUserInfoData(String userId) {
        mRepository.loadUserInfoData(userId);
    }

    /**
     * getUserSocail takes only an offset, while loadSocailData also takes a sortId. Both are
     * forwarded unchanged.
     */
    public void getUserSocail(String userId, int offset) {
        mRepository.getUserSocail(userId, offset);
    }

    public void loadSocailData(String userId, int offset, int sortId) {
        mRepository.loadSocailData(userId, offset, sortId);
    }
}
