/*
 * Screen with two tabs, a social list and a topic list, each shown by its own fragment in
 * fl_container. The starting tab comes from the position extra; later switches come from taps on
 * the two tab rows. selectPosition switches the fragment and sets the two WLCusButton modes.
 * Fragments are created once and found again by tag, then hidden and shown rather than replaced.
 */
package melrivel.shichao.wenle.module.mine.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.mine.fragment.MSocialFragment;
import melrivel.shichao.wenle.module.mine.fragment.MTopicFragment;
import melrivel.shichao.wenle.module.mine.vm.SocialAnimalViewModel;
import melrivel.shichao.wenle.module.view.WLCusButton;

public class SocialAnimalsActivity extends AbsLifecycleActivity<SocialAnimalViewModel> implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_circle_num;
    private WLCusButton wl_circle;
    private TextView tv_topic_num;
    private WLCusButton wl_topic;
    private LinearLayout layout_socail;
    private LinearLayout layout_topic;

    private MSocialFragment mMSocialFragment;
    private MTopicFragment mMTopicFragment;
    /**
     * 0 opens the social tab and 1 the topic tab. Other values add no fragment but still set the
     * button modes.
     */
    private int position;

    @Override
    protected void initIntent() {
        super.initIntent();
        position=getIntent().getIntExtra("position",0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        tv_circle_num=findViewById(R.id.tv_circle_num);
        wl_circle=findViewById(R.id.wl_circle);
        tv_topic_num=findViewById(R.id.tv_topic_num);
        wl_topic=findViewById(R.id.wl_topic);
        layout_socail=findViewById(R.id.layout_socail);
        layout_topic=findViewById(R.id.layout_topic);

        tv_title.setText("社群动物");
        // Runs after the views are found, because selectPosition sets modes on both buttons.
        selectPosition(position);
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        layout_socail.setOnClickListener(this);
        layout_topic.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_socail:
                selectPosition(0);
                break;
            case R.id.layout_topic:
                selectPosition(1);
                break;
        }
    }

    private void selectPosition(int type){
        initFragment(type);
        // The two modes mirror each other. Tab 0 gives circle 1 and topic 0; tab 1 gives circle 0
        // and topic 1.
        wl_circle.setMode(type==1 ? 0 : 1);
        wl_topic.setMode(type);
    }

    private void initFragment(int t){
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        // The tag lookup picks up fragments the FragmentManager kept across recreation, so a
        // second copy is not added on top of them.
        if (mMSocialFragment == null) mMSocialFragment = (MSocialFragment) getSupportFragmentManager().findFragmentByTag("M-Sco");
        if (mMTopicFragment == null) mMTopicFragment = (MTopicFragment) getSupportFragmentManager().findFragmentByTag("M-Top");
        // Every known fragment is hidden first, then only the chosen one is added or shown, all
        // within one transaction.
        hideFragment(mTransaction);
        switch (t){
            case 0:
                // A fragment is added only the first time its tab is chosen. After that it is
                // shown again with the state it had.
                if (mMSocialFragment == null){
                    mMSocialFragment=MSocialFragment.newInstance();
                    mTransaction.add(R.id.fl_container,mMSocialFragment,"M-Sco");
                }else mTransaction.show(mMSocialFragment);
                break;
            case 1:
                if (mMTopicFragment == null){
                    mMTopicFragment=MTopicFragment.newInstance();
                    mTransaction.add(R.id.fl_container,mMTopicFragment,"M-Top");
                }else mTransaction.show(mMTopicFragment);
                break;
        }
        // commit schedules the transaction, so the add or show takes effect a little later on the
        // main thread, not immediately.
        mTransaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mMSocialFragment != null){
            transaction.hide(mMSocialFragment);
        }
        if (mMTopicFragment !=null){
            transaction.hide(mMTopicFragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_socail_animal;
    }
}
