/*
 * ViewModel for a single social post. It forwards detail loading, paged comment loading and
 * comment posting to its repository, and keeps no state itself.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.social;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.SocailDetailRepository;

public class SocailDetailViewModel extends AbsViewModel<SocailDetailRepository> {
    public SocailDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void getSocialDetailData(String socialId) {
        mRepository.getSocialDetailData(socialId);
    }

    public void getLoadSocailComment(Context context, String socialId, int offset, int sortId) {
        mRepository.getLoadSocailComment(context, socialId, offset, sortId);
    }

    /**
     * Seven values go through in this order, and six of them are Strings, so swapping two of them
     * still compiles. position is forwarded untouched.
     */
    public void addSocialComment(Context context, String tag, String comContent, String themeId, String aitUser, String parentNode, String childNode, int position) {
        mRepository.addSocialComment(context, tag, comContent, themeId, aitUser, parentNode, childNode, position);
    }

}
