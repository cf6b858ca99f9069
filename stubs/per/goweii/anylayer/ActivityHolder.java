// Stand-in for AnyLayer (per.goweii.anylayer): the activity that layers made without one (TipLayer,
// BaseLayer) go over: the resumed activity, tracked once the application is known.
package per.goweii.anylayer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.Map;

final class ActivityHolder {

    private static Activity resumed;
    private static Application registered;

    private ActivityHolder() {
    }

    /** Tracks the application's resumed activity from now on (a new application: its own). */
    static void register(Application app) {
        if (app == null || app == registered) {
            return;
        }
        registered = app;
        resumed = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }
        });
    }

    static void remember(Activity activity) {
        register(activity.getApplication());
        if (resumed == null) {
            resumed = activity;
        }
    }

    /** The resumed activity; before any was seen, the one the framework has not paused. */
    static Activity current() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            register((Application) threadClass.getMethod("currentApplication").invoke(null));
            if (resumed != null && !resumed.isFinishing()) {
                return resumed;
            }
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Activity found = null;
            for (Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                Field pausedField = record.getClass().getDeclaredField("paused");
                activityField.setAccessible(true);
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !pausedField.getBoolean(record)) {
                    found = activity;
                }
            }
            if (found != null) {
                resumed = found;
            }
            return found;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
