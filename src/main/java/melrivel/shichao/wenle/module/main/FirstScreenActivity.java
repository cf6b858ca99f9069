/*
 * Decides the first screen after launch from a flag kept in MMKV, after asking for location
 * permission on every start. A first launch clears the flag and builds a swipeable pager over
 * three guide images, with a text link into the main screen and login and register buttons that
 * lead to the login screen. Each route finishes this activity once the next screen is started.
 */
package melrivel.shichao.wenle.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mmkv.MMKV;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.permission.Acp;
import melrivel.shichao.wenle.permission.AcpListener;
import melrivel.shichao.wenle.permission.AcpOptions;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.ui.activity.SplashActivity;

/**
 * Entry screen. On first launch it shows a three-page guide. Every later launch goes straight to
 * SplashActivity.
 */
public class FirstScreenActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These views are looked up only on the first-launch path and stay null when the activity
     * forwards to SplashActivity.
     */
    private ViewPager viewpager;
    private TextView tv_into_home;
    private Button bt_register, bt_login;
    /**
     * Each entry becomes one pager page; getCount returns this array's length, so adding a
     * resource adds a page.
     */
    private int[] images = new int[]{
            R.mipmap.first_1, R.mipmap.first_2, R.mipmap.first_3
    };
    private Intent mIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);
        MMKV mmkv = MMKV.defaultMMKV();

        // Runs before routing, on every launch; onGranted only logs and onDenied is empty, so a
        // refusal changes nothing about where the app goes.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        LogUtils.e("申请权限");
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });

        // The default of true makes a missing key count as a first launch: on a fresh install the
        // key is absent, the test is false, and the else branch runs.
        if (!mmkv.decodeBool("firstStartApp", true)) {
            mIntent = new Intent(FirstScreenActivity.this, SplashActivity.class);
            startActivity(mIntent);
            finish();
        } else {
            // The flag is written before the guide appears, so closing the app mid-guide still
            // makes the next start go to SplashActivity.
            mmkv.encode("firstStartApp", false);

            ImmersionBar.with(this).init();

            viewpager = findViewById(R.id.viewpager);
            tv_into_home = findViewById(R.id.tv_into_home);
            bt_register = findViewById(R.id.bt_register);
            bt_login = findViewById(R.id.bt_login);

            MyAdapter adapter = new MyAdapter();
            viewpager.setAdapter(adapter);


            tv_into_home.setOnClickListener(FirstScreenActivity.this);
            bt_register.setOnClickListener(FirstScreenActivity.this);
            bt_login.setOnClickListener(FirstScreenActivity.this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            View view = View.inflate(FirstScreenActivity.this, R.layout.view_imageview, null);
            ImageView imageView = view.findViewById(R.id.imageview);

            imageView.setImageResource(images[position]);
            imageView.setBackgroundResource(images[position]);

            // Returning the added view itself lets isViewFromObject compare by identity and lets
            // destroyItem remove it by casting the key back to View.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    public void onClick(View v) {
        // The three listeners set in onCreate all land here; an unmatched id does nothing.
        switch (v.getId()) {
            case R.id.tv_into_home:
                mIntent = new Intent(FirstScreenActivity.this, MainActivity_v2.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.bt_login:
            case R.id.bt_register:
                // MainActivity_v2 is started before LoginActivity3, so with default launch modes
                // the main screen sits under the login screen once this activity finishes.
                startActivity(new Intent(FirstScreenActivity.this, MainActivity_v2.class));

                mIntent = new Intent(FirstScreenActivity.this, LoginActivity3.class);
                startActivity(mIntent);
                finish();
                break;
        }

    }
}
