/*
 * Activity that performs only the standard AppCompatActivity creation step and sets no layout or
 * behaviour of its own.
 */
package melrivel.shichao.wenle.module.source.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class BNaviGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
