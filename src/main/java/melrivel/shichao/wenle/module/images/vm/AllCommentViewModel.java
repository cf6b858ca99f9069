/*
 * A view model for the comment list that owns no state: each call, including the view
 * registration, goes straight to the AllCommentRepository held in the inherited mRepository.
 */
package melrivel.shichao.wenle.module.images.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.images.source.AllCommentRepository;
import melrivel.shichao.wenle.module.images.view.AllCommentIView;

public class AllCommentViewModel extends AbsViewModel<AllCommentRepository> {
    public AllCommentViewModel(@NonNull Application application) {
        super(application);
    }


    public void setAllCommentIView(AllCommentIView allCommentIView) {
        mRepository.setAllCommentIView(allCommentIView);
    }

    /**
     * Arguments pass through unchanged; offset and limit page the list, and nothing here checks
     * their range.
     */
    public void getAllComment(int idx,int commentType,int offset,int limit){
        mRepository.getAllComment(idx,commentType,offset,limit);
    }

    public void sendComment(int type,int targetId,int userId,int parentId,int level,String content){
        mRepository.sendComment(type,targetId,userId,parentId,level,content);
    }

}
