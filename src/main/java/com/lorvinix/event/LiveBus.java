/*
 * Keeps one LiveBusData per channel name in a process-wide map; subscribe and postEvent both reach
 * it through bus(), so whichever comes first creates the channel and the other gets the same
 * instance. Each channel counts its setValue calls, and observe wraps every observer with the
 * count at that moment, so the value a channel already held is not replayed.
 */
package com.lorvinix.event;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * An event bus on LiveData. Each event key (plus an optional tag) has one channel;
 * subscribe(key).observe(owner, observer) delivers the events posted after the subscription while
 * the owner is active, and stops with the owner's lifecycle.
 */
public class LiveBus {

    private static volatile LiveBus sDefault;

    private final Map<String, LiveBusData<Object>> mChannels = new HashMap<>();

    public static LiveBus getDefault() {
        if (sDefault == null) {
            synchronized (LiveBus.class) {
                if (sDefault == null) {
                    sDefault = new LiveBus();
                }
            }
        }
        return sDefault;
    }

    private static String channel(Object eventKey, Object tag) {
        // The name joins key and tag text: key "order" with tag "1" gives "order1"; a null tag
        // adds nothing.
        return String.valueOf(eventKey) + (tag == null ? "" : tag.toString());
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> LiveBusData<T> bus(Object eventKey, Object tag) {
        String key = channel(eventKey, tag);
        LiveBusData<Object> data = mChannels.get(key);
        if (data == null) {
            data = new LiveBusData<>();
            mChannels.put(key, data);
        }
        return (LiveBusData<T>) data;
    }

    public MutableLiveData<Object> subscribe(Object eventKey) {
        return bus(eventKey, null);
    }

    public <T> MutableLiveData<T> subscribe(Object eventKey, Class<T> tClass) {
        return bus(eventKey, null);
    }

    public <T> MutableLiveData<T> subscribe(Object eventKey, String tag, Class<T> tClass) {
        return bus(eventKey, tag);
    }

    public <T> void postEvent(Object eventKey, T value) {
        postEvent(eventKey, null, value);
    }

    public <T> void postEvent(Object eventKey, Object tag, T value) {
        LiveBusData<T> data = bus(eventKey, tag);
        // setValue may only be called on the main thread; from any other thread the value is
        // posted to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    /**
     * A channel. Its observers see only the values set after they subscribed, not the value a
     * channel already holds.
     */
    static class LiveBusData<T> extends MutableLiveData<T> {
        private int mVersion = 0;

        @Override
        public void setValue(T value) {
            // Counted before delivery, so observers called inside super.setValue already compare
            // against the new version.
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            super.observe(owner, new VersionObserver<>(this, observer));
        }
    }

    private static class VersionObserver<T> implements Observer<T> {
        private final LiveBusData<T> mData;
        private final Observer<T> mObserver;
        private final int mSince;

        VersionObserver(LiveBusData<T> data, Observer<T> observer) {
            mData = data;
            mObserver = observer;
            mSince = data.mVersion;
        }

        @Override
        public void onChanged(@Nullable T t) {
            // Example: a channel set twice has version 2, so an observer added then keeps mSince
            // 2; the held value redelivered when the owner becomes active fails 2 > 2, while the
            // next setValue (version 3) passes.
            if (mData.mVersion > mSince) {
                mObserver.onChanged(t);
            }
        }
    }
}
