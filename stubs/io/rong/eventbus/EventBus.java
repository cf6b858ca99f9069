// Stand-in for RongCloud IM 2.x (io.rong.eventbus.EventBus, its copy of EventBus 2.x): subscribers are
// found by method name - public one-argument methods onEvent (run on the posting thread),
// onEventMainThread (main thread), onEventBackgroundThread (a worker when posted from the main thread) and
// onEventAsync (always a new worker) - and get every posted event their argument type accepts.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background-mode calls here go to a cached thread pool, so several can run at once. The library
 * instead queues them and runs them one after another on a single background thread.
 */
public class EventBus {

    private static volatile EventBus defaultInstance;

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) defaultInstance = new EventBus();
            }
        }
        return defaultInstance;
    }

    /**
     * A subscriber with no matching onEvent methods registers here without complaint, while the
     * library throws an EventBusException for it.
     */
    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) {
            throw new IllegalStateException("Subscriber " + subscriber.getClass() + " already registered");
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("java.") && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                int mod = m.getModifiers();
                if (m.getName().startsWith("onEvent") && Modifier.isPublic(mod) && !Modifier.isStatic(mod)
                        && m.getParameterTypes().length == 1 && threadMode(m) != null) {
                    methods.add(m);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    if (m.getParameterTypes()[0].isInstance(event)) targets.add(new Object[]{e.getKey(), m});
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Object[] t : targets) {
            final Object subscriber = t[0];
            final Method method = (Method) t[1];
            Runnable call = () -> invoke(subscriber, method, event);
            switch (threadMode(method)) {
                case "MainThread":
                    if (onMain) call.run();
                    else main.post(call);
                    break;
                case "BackgroundThread":
                    if (onMain) background.execute(call);
                    else call.run();
                    break;
                case "Async":
                    background.execute(call);
                    break;
                default:
                    call.run();
            }
        }
    }

    private static String threadMode(Method m) {
        String suffix = m.getName().substring("onEvent".length());
        return suffix.isEmpty() || suffix.equals("MainThread") || suffix.equals("BackgroundThread") || suffix.equals("Async") ? suffix : null;
    }

    private void invoke(Object subscriber, Method method, Object event) {
        synchronized (this) {
            if (!subscribers.containsKey(subscriber)) return;   // unregistered meanwhile
        }
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Subscriber " + subscriber.getClass() + " failed on " + event.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
