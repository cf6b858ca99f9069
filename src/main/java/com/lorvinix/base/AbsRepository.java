package com.lorvinix.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the repositories that AbsViewModel creates. It keeps the subscriptions it is given and
 * disposes them when the view model is cleared.
 */
public abstract class AbsRepository {

    private CompositeDisposable mCompositeDisposable;

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Called by the screen that owns the view model each time it is created, with that screen as
     * context.
     */
    protected void onAttach(Context context) {
    }
}
