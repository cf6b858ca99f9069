/*
 * Forwards profile edits from a screen to its repository after the screen registers a
 * UserInfoIView callback. Sex, nickname and personality pass straight through. A head image URL is
 * first wrapped in a list, because the repository's upload takes a list.
 */
package melrivel.shichao.wenle.module.mine.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.module.mine.source.UserInfoRepository;
import melrivel.shichao.wenle.module.mine.view.UserInfoIView;

public class UserInfoViewModel extends AbsViewModel<UserInfoRepository> {

    /**
     * Reused on every head upload; it is cleared first so that the list handed on holds only the
     * newest URL.
     */
    private  List<String> imgs = new ArrayList<>();
    public UserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void setUserInfoIView(UserInfoIView infoIView){
        mRepository.setUserInfoIView( infoIView);
    }

    public  void  uploadHead(String imgUrl){
        imgs.clear();
        imgs.add(imgUrl);
        mRepository.uploadHead(imgs);
    }

    public  void  reviseSex(int sex){
        mRepository.reviseSex(sex);
    }
    public  void  setUserNickname(String nickname){
        mRepository.setUserNickname(nickname);
    }
    public  void  revisePersonality(String personality){
        mRepository.revisePersonality(personality);
    }

}
