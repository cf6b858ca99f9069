/*
 * Shows the camera UI layout and makes its cancel label open WLCameraActivity. onCreate looks up
 * the views, but only tv_cancel gets a click listener, so onClick handles only that label. This
 * activity does not finish, so it stays underneath the one it opens.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.magic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.ui.adapter.magic.SelectPictrueAdapter;

public class CameraUiActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int REQUEST_CODE = 0;
    private ImageView iv_picture;
    private TextView iv_select_picture;
    private RecyclerView recycler_view;
    private SelectPictrueAdapter mAdapter;
    private Intent mIntent;
    private TextView tv_cancel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_ui);
        tv_cancel = findViewById(R.id.tv_cancel);
        recycler_view = findViewById(R.id.recycler_view);
        iv_picture = findViewById(R.id.iv_picture);
        iv_select_picture = findViewById(R.id.iv_select_picture);
        tv_cancel.setOnClickListener(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                // A new explicit Intent is made and stored on every click, replacing the previous
                // one.
                mIntent = new Intent(this, WLCameraActivity.class);
                startActivity(mIntent);

                break;
        }
    }
}
