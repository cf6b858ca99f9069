package melrivel.shichao.wenle.pro_v4.ui.fragment.home.b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvinix.base.BaseFragment;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.NewPersonActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.PersonPermission;

/**
 * 人员管理: one of the four management tabs under the merchant home (BHomeFragment). Each row opens
 * the merchant screen of that job: 新增人员 (NewPersonActivity)、人员权限 (PersonPermission).
 */
public class PersonnelManagerFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_FLAG = "arg_flag";
    private TextView tv_new_person, tv_person_permission;

    /**
     * @param flag BHomeFragment passes false; it is kept in the arguments as given, and nothing
     *             here reads it
     */
    public static PersonnelManagerFragment newInstance(boolean flag) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_FLAG, flag);
        PersonnelManagerFragment fragment = new PersonnelManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personnel_manager;
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        tv_new_person = getViewById(R.id.tv_new_person);
        tv_new_person.setOnClickListener(this);
        tv_person_permission = getViewById(R.id.tv_person_permission);
        tv_person_permission.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_new_person:
                startActivity(new Intent(activity, NewPersonActivity.class));
                break;
            case R.id.tv_person_permission:
                startActivity(new Intent(activity, PersonPermission.class));
                break;
            default:
                break;
        }
    }
}
