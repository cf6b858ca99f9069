package melrivel.shichao.wenle.module.order.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.ratingbar.CBRatingBar;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import org.jetbrains.annotations.Nullable;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.order.activity.MoOrderActivity;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.order.vm.OrderDetailsViewModel;
import melrivel.shichao.wenle.module.store.data.GetCommentListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * Rating form for a finished order. Each of the three star bars is compared with the store's
 * current scores, and the result is submitted through tv_ok.
 */
@SuppressLint("SetTextI18n")
public class ReplyDetailsFragment extends AbsLifecycleFragment<OrderDetailsViewModel> implements View.OnClickListener {
    private ImageView iv_anonymity;
    private EditText tv_evaluate;
    private CBRatingBar ratingbar_link_up,ratingbar_service_quality,ratingbar_store_environment;
    private TextView tv_ok;
    private static final String params = "args_orderId";
    private OrderVo orderVo;
    private TextView tv_eva,tv_evaluate1,tv_evaluate2,tv_evaluate3;
    private boolean isSelect = false;
    private double count1,count2,count3;
    private ApiService apiService;
    private double average1,average2,average3;
    /**
     * Use this factory, not the bare constructor: initView reads orderVo.storeInfo, and orderVo is
     * only set from these arguments.
     */
    public static ReplyDetailsFragment newInstance(OrderVo orderVo) {
        ReplyDetailsFragment fragment = new ReplyDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(params,orderVo);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected Object getStateEventKey() {
        return "ReplyDetailsFragment";
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_modify_scomment;
    }
    /**
     * Each instance builds its own ApiService from the shared HttpHelper.
     */
    public ReplyDetailsFragment() {
        apiService = HttpHelper.getInstance().create(ApiService.class);
    }
    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orderVo= (OrderVo) args.getSerializable(params);
        }
    }
    @Override
    public void initView(Bundle state) {
        super.initView(state);
        loadManager.showSuccess();
        tv_eva = getViewById(R.id.tv_eva);
        tv_evaluate1 = getViewById(R.id.tv_evaluate1);
        tv_evaluate2= getViewById(R.id.tv_evaluate2);
        tv_evaluate3= getViewById(R.id.tv_evaluate3);
        iv_anonymity = getViewById(R.id.iv_anonymity);
        tv_evaluate = getViewById(R.id.tv_evaluate);
        ratingbar_link_up= getViewById(R.id.ratingbar_link_up);
        ratingbar_service_quality= getViewById(R.id.ratingbar_service_quality);
        ratingbar_store_environment= getViewById(R.id.ratingbar_store_environment);

        // tv_ok belongs to the host activity's layout, not this fragment's, so the host must
        // contain it. It is shown here and wired in initListener.
        tv_ok=getActivity().findViewById(R.id.tv_ok);
        tv_ok.setVisibility(View.VISIBLE);
        // Loads page 0, 10 items, of the store's comments only to get the averages used by
        // setColorAndText. Until that response arrives, all three averages stay 0.
        getCommentList(orderVo.storeInfo.storeId,0);
        initListener();
    }

    private void initListener() {
        iv_anonymity.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        ratingbar_link_up.setOnStarTouchListener(new CBRatingBar.OnStarTouchListener() {
            @Override
            public void onStarTouch(int count) {
                // The count is kept as a double so it can be compared with the double averages. A
                // count of 0 marks the bar as unrated, and onClick checks for that.
                count1 = Double.valueOf("" + count);
                if(count1!=0){
                    setColorAndText(count1, average1, ratingbar_link_up ,tv_evaluate1);
                }else {
                    tv_evaluate1.setVisibility(View.GONE);
                }
            }
        });
        ratingbar_service_quality.setOnStarTouchListener(new CBRatingBar.OnStarTouchListener() {
            @Override
            public void onStarTouch(int count) {
                count2 = Double.valueOf("" + count);
                if(count2!=0){
                    setColorAndText(count2, average2, ratingbar_service_quality ,tv_evaluate2);
                }else {
                    tv_evaluate2.setVisibility(View.GONE);
                }
            }
        });
        ratingbar_store_environment.setOnStarTouchListener(new CBRatingBar.OnStarTouchListener() {
            @Override
            public void onStarTouch(int count) {
                count3 = Double.valueOf("" + count);
                if(count3!=0){
                    setColorAndText(count3, average3, ratingbar_store_environment, tv_evaluate3);
                }else {
                    tv_evaluate3.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Compares a star count with the store's score for the same item. For example, with an average
     * of 4: 5 stars gives base_red and "非常好", 4 gives black and "好", 3 gives text_2 and "一般". With
     * the default average of 0, any touched count shows red.
     */
    private void setColorAndText(double count, double average, CBRatingBar ratingBar, TextView textView) {
        if(count>average){
            ratingBar.setStarCoverColor(R.color.base_red);
            textView.setText("非常好");
            textView.setVisibility(View.VISIBLE);
        }else if(count== average){
            ratingBar.setStarCoverColor(R.color.black);
            textView.setText("好");
            textView.setVisibility(View.VISIBLE);
        }else if(count< average){
            ratingBar.setStarCoverColor(R.color.text_2);
            textView.setText("一般");
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Toggles the anonymity flag and its icon. The flag is sent as 1 or 0 on submit.
        if (id == R.id.iv_anonymity) {
            if (isSelect) {
                isSelect = false;
                iv_anonymity.setImageResource(R.mipmap.pay_page_icon);
            } else {
                isSelect = true;
                iv_anonymity.setImageResource(R.mipmap.pay_page_selected_icon);
            }
        } else if (id == R.id.tv_ok) {
            // Checks run in a fixed order: communication, then service quality, then store
            // environment, then comment text. Only the first missing item is reported. The text
            // counts as missing when it is empty after trimming.
            if(count1==0){
                ToastManage.d(getActivity(),"请对沟通交流进行评价");
                return;
            }else if(count2==0){
                ToastManage.d(getActivity(),"请对服务质量进行评价");
                return;
            }else if(count3==0){
                ToastManage.d(getActivity(),"请对店铺环境进行评价");
                return;
            }else if(tv_evaluate.getText().toString().trim().isEmpty()){
                ToastManage.d(getActivity(),"请对输入评价内容");
                return;
            }
            // The counts started as ints, so intValue gives back the exact star count.
            if (isSelect) {
                commentOrder(orderVo.storeInfo.storeId,
                        PreferenceUtil.getNickname(),
                        orderVo.workOrder.orderId,
                        tv_evaluate.getText().toString().trim(),
                        new Double(count1).intValue(),
                        new Double(count2).intValue(),
                        new Double(count3).intValue(),
                        1);
            } else {
                commentOrder(orderVo.storeInfo.storeId,
                        PreferenceUtil.getNickname(),
                        orderVo.workOrder.orderId,
                        tv_evaluate.getText().toString().trim(),
                        new Double(count1).intValue(),
                        new Double(count2).intValue(),
                        new Double(count3).intValue(),
                        0);
            }
        }
    }

    private void commentOrder(int storeId, String nickname,int orderId, String comment, int communication, int serviceScore, int storeEnvironment, int isAnonymous) {
        apiService.commentOrder(Token.getHeader(),PreferenceUtil.getUserID(),storeId,nickname,orderId,comment,communication,serviceScore,storeEnvironment,isAnonymous)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<CommonVo>() {
                    @Override
                    public void onNext(CommonVo commonVo) {
                        // On success, opens MoOrderActivity with orderType 0 and finishes the host
                        // activity. A response without success shows nothing.
                        if(commonVo.success && getActivity() != null){
                            ToastManage.d(getActivity(),"评论成功");
                            Intent intent = new Intent(getActivity(), MoOrderActivity.class);
                            intent.putExtra("orderType", 0);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getActivity() != null) {
                            ToastManage.d(getActivity(),"评论失败，请重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getCommentList(int storeId,int page) {
        apiService.getCommentList(Token.getHeader(),storeId,10,page)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<GetCommentListVo>() {
                    @Override
                    public void onNext(GetCommentListVo vo) {
                        if(vo!=null){
                            if(vo.data!=null&&vo.data.size()>0){
                                // Only the first comment's score object is read. With no comments,
                                // the averages reset to 0.
                                average1 = Double.parseDouble(vo.data.get(0).score.communication);
                                average2 = Double.parseDouble(vo.data.get(0).score.serviceScore);
                                average3 = Double.parseDouble(vo.data.get(0).score.storeEnvironment);
                            }else {
                                average1 = 0;
                                average2 = 0;
                                average3 = 0;
                            }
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
