/*
 * The watcher registers itself on the root view's tree observer when built. On every global layout
 * it compares the window's visible frame with the root's height. A flag keeps the listeners from
 * hearing the same state twice in a row.
 */
package melrivel.shichao.wenle.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Watches a root view's visible height and tells its listeners when the soft keyboard opens
 * (the view lost more than a fifth of its height) or closes.
 */
public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    /**
     * Listeners are only added, and each is called in the order it was added.
     */
    private final List<SoftKeyboardStateListener> mListeners = new LinkedList<>();
    private final View mRootView;
    private boolean mIsSoftKeyboardOpened;

    public SoftKeyboardStateWatcher(View rootView) {
        mRootView = rootView;
        // Registering here means layout passes are reported from construction on, even before any
        // listener is added.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = mRootView.getRootView().getHeight();
        // The part of the root's height outside the visible frame; with a height of 2000 and a
        // visible frame of 1200, it is 800.
        int heightDiff = screenHeight - (r.bottom - r.top);
        // Any difference above a fifth counts as a keyboard, so 800 > 400 opens it, while smaller
        // system bars do not.
        if (!mIsSoftKeyboardOpened && heightDiff > screenHeight / 5) {
            mIsSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener l : mListeners) {
                l.onSoftKeyboardOpened(heightDiff);
            }
        } else if (mIsSoftKeyboardOpened && heightDiff < screenHeight / 5) {
            mIsSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener l : mListeners) {
                l.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.add(listener);
    }
}
