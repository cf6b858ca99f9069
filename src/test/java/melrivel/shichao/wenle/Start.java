package melrivel.shichao.wenle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.lorvinix.http.HttpHelper;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: does the Android host's part under Robolectric, on a phone-sized screen. It
 * starts the API server stand-in in-process (unless -Dwenle.server names a server), grants the
 * permissions the manifest declares (a user who says yes), starts the launcher activity that the
 * manifest names (or the declared activity that -Dstart.activity names, with string extras from
 * -Dstart.extras=key=value,key=value), runs the main looper so that delayed starts happen, follows
 * each activity that is started, and for each screen prints its class and visible texts and saves
 * a PNG of its window under target/screens/.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
    private static final int MAX_SCREENS = 6;

    @Test
    public void start() throws Exception {
        boolean ownServer = System.getProperty(HttpHelper.SERVER_PROPERTY) == null;
        if (ownServer) {
            System.setProperty(HttpHelper.SERVER_PROPERTY, StubServer.start(0));
        }
        Application app = RuntimeEnvironment.getApplication();
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(declared);
        Intent intent = firstIntent();
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            Intent next = null;
            for (int i = 0; i < 10 && next == null; i++) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                next = shadowOf(activity).getNextStartedActivity();
                while (next != null && next.getComponent() == null) {
                    // an implicit intent (a permission request, a system screen): not one of the app's screens
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
            show(activity, new File(dir, n + "-" + cls.getSimpleName() + ".png"));
            intent = next;
        }
        if (ownServer) {
            StubServer.stop();
            System.clearProperty(HttpHelper.SERVER_PROPERTY);
        }
    }

    static Intent firstIntent() {
        String name = System.getProperty("start.activity", "");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(pkg, found.get(0).activityInfo.name));
        } else {
            intent = new Intent().setComponent(new ComponentName(pkg, name.startsWith(".") ? pkg + name : name));
        }
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return intent;
    }

    /** Prints the screen's class and visible texts, and saves its window as a PNG. */
    static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : texts) {
            System.out.println("   " + text);
        }
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + png);
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
