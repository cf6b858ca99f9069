/*
 * Inflates every layout that the generated data-binding mapper knows, inside an activity built by
 * Robolectric, and checks that each public field of its binding holds a view. Faults from all
 * layouts go into one list, so a single run reports every broken layout at once, whether a field
 * is null or inflation throws.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.pro_v4.ui.activity.web.ProtocolActivity;

/** Each data-binding layout inflates through DataBindingUtil and its binding finds all its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingFindsAllItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> faults = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            // A zero id is taken to mean the layout has no data binding, so plain layouts are
            // skipped.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout.getInt(null), new FrameLayout(activity), false);
                // The fields are read from the superclass of the runtime binding class, where the
                // public view fields are declared.
                for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                    if (Modifier.isPublic(view.getModifiers()) && view.get(binding) == null) {
                        faults.add(layout.getName() + ": no " + view.getName());
                    }
                }
            } catch (RuntimeException e) {
                faults.add(layout.getName() + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), faults);
    }
}
