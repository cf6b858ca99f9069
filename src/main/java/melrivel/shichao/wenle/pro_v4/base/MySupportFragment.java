package melrivel.shichao.wenle.pro_v4.base;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's Fragmentation fragments.
 */
public class MySupportFragment extends SupportFragment {
}
