package melrivel.shichao.wenle.pro_v4.base;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities that host Fragmentation fragments.
 */
public class MySupportActivity extends SupportActivity {
}
