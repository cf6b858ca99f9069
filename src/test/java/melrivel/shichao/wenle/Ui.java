package melrivel.shichao.wenle;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests read of a screen: its visible texts, laid out at a phone's size. */
final class Ui {

    /** Lays the view out at 1080 x 1920 px, as on a phone's screen. */
    static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The visible texts of the activity's window, laid out. */
    static List<String> texts(Activity activity) {
        return texts(laidOut(activity.getWindow().getDecorView()));
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        Start.collectTexts(root, texts);
        return texts;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row at the position of the list, laid out. */
    static View row(RecyclerView list, int position) {
        return laidOut(list).getChildAt(position);
    }

    /** The first view below this one that shows the text. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen, started with one text extra, built and set up. */
    static <A extends Activity> A open(Class<A> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the first view of the laid-out screen that shows the text. */
    static void tap(Activity activity, String text) {
        find(laidOut(activity.getWindow().getDecorView()), text).performClick();
    }

    /** The next start of that screen by the activity (waiting for it; other starts are passed over), built and set up. */
    static <A extends Activity> A next(Activity from, Class<A> type) throws InterruptedException {
        Intent[] intent = new Intent[1];
        assertTrue(Server.until(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                && intent[0].getComponent() != null && type.getName().equals(intent[0].getComponent().getClassName())));
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }
}
