// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): reports the stand-in device's
// position (DevicePosition) to its listeners on the main thread: once when started, on each
// requestLocation(), every scan span while started when one is set, and to a listener registered while
// the client is started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable periodic = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            report(null);
            if (option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        if (started) report(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(periodic);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(periodic);
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) return 1;
        report(null);
        return 0;
    }

    private void report(final BDLocationListener only) {
        main.post(() -> {
            BDLocation location = DevicePosition.get();
            if (only != null) {
                if (listeners.contains(only)) only.onReceiveLocation(location);
                return;
            }
            for (BDLocationListener l : listeners) l.onReceiveLocation(location);
        });
    }
}
