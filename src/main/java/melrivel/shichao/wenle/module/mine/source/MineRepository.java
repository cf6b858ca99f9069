/*
 * Loads the current user's authentication status in a fixed chain that ends by delivering the
 * user's grade to MineIView; favorCounts is a separate call. loadAuthStatusVo checks the first
 * status: approve 1 stores it and goes straight to loadGradeVo, while any other value, or an
 * error, falls through to loadUserAuth. loadUserAuth moves on to loadGradeVo after any non-null
 * response or an error. Each step reads the user id from PreferenceUtil and writes what it learns
 * back there, so later screens can read the stored state. The flush flag is never inspected, only
 * passed along to uploadGradeVo.
 */
package melrivel.shichao.wenle.module.mine.source;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.module.mine.view.MineIView;
import melrivel.shichao.wenle.module.store.data.FavorCountsVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.AuthStatusVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class MineRepository extends BaseRepository {
    /**
     * loadGradeVo checks this for null before using it; favorCounts calls it directly.
     */
    private MineIView mMineIView;
    private Flowable<AuthStatusVo> mAuthStatusVoFlowable;
    private Flowable<GradeVo> mGradeVoFlowable;

    public void setMineIView(MineIView mineIView) {
        mMineIView = mineIView;
    }

    /**
     * Entry of the auth chain. Example: approve 2 stores vo.reason and runs loadUserAuth; if that
     * returns approve 1, the user-auth state and id are stored and loadGradeVo delivers the grade.
     */
    public void loadAuthStatusVo(boolean flush) {
        apiService.loadAuthStatus(Token.getHeader(), "" + PreferenceUtil.getUserID())
                .compose(RxSchedulers.<AuthStatusVo>io_main())
                .subscribe(new DisposableSubscriber<AuthStatusVo>() {
                    @Override
                    public void onNext(AuthStatusVo vo) {
                        if (vo != null) {
                            // Only approve 1 counts as approved; it stores the state and id and
                            // skips the user-auth step.
                            if (vo.approve == 1) {
                                PreferenceUtil.setTattoState(vo.approve);
                                PreferenceUtil.setTattoID(vo.id);
                                loadGradeVo(flush);
                            } else {
                                // approve -2 resets the stored id to 0 and approve 2 stores the
                                // reason text. Other values store nothing, but every value other
                                // than 1 continues to loadUserAuth.
                                if (vo.approve == -2) {
                                    PreferenceUtil.setTattoID(0);
                                }
                                if (vo.approve == 2) {
                                    PreferenceUtil.setTattoApprove(vo.reason);
                                }
                                loadUserAuth(flush);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed first step does not stop the chain; the user-auth step still
                        // runs.
                        loadUserAuth(flush);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Second step of the auth chain. When approve is 1, it stores the user-auth state and id. Any
     * answer, and an error (2002: no user authentication), then loads the grade.
     */
    private void loadUserAuth(boolean flush) {
        apiService.userAuth(Token.getHeader(), "" + PreferenceUtil.getUserID())
                .compose(RxSchedulers.<AuthStatusVo>io_main())
                .subscribe(new DisposableSubscriber<AuthStatusVo>() {
                    @Override
                    public void onNext(AuthStatusVo vo) {
                        if (vo != null) {
                            if (vo.approve == 1) {
                                PreferenceUtil.setUserAuthState(vo.approve);
                                PreferenceUtil.setUserAuthID(vo.id);
                                loadGradeVo(flush);
                            } else {
                                if (vo.approve == -2) {
                                    PreferenceUtil.setUserAuthID(0);
                                }
                                if (vo.approve == 2) {
                                    PreferenceUtil.setUserAuthApprove(vo.reason);
                                }
                                loadGradeVo(flush);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        loadGradeVo(flush);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Last step of the chain, and also callable on its own. The request is signed over the grade
     * path with the user id, and the grade object reaches the view unchanged along with flush.
     */
    public void loadGradeVo(boolean flush) {
        apiService.loadGrade(Token.getHeader(), "" + PreferenceUtil.getUserID(), EncryptionURLUtils.getGetSign("v1/authenticates/grade?", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<GradeVo>io_main())
                .subscribe(new DisposableSubscriber<GradeVo>() {
                    @Override
                    public void onNext(GradeVo gradeVo) {
                        if (mMineIView != null)
                            mMineIView.uploadGradeVo(gradeVo, flush);
                    }

                    // Errors are dropped, so the view receives nothing when the grade request
                    // fails.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches favor counts for the given id. A failed request is ignored and nothing reaches the
     * view.
     */
    public void favorCounts(int id) {
        apiService.favorCounts(Token.getHeader(), id)
                .compose(RxSchedulers.<FavorCountsVo>io_main())
                .subscribe(new DisposableSubscriber<FavorCountsVo>() {
                    @Override
                    public void onNext(FavorCountsVo favorCountsVo) {
                        if (favorCountsVo != null) {
                            mMineIView.favorCounts(favorCountsVo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
