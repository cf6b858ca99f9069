package com.lorvinix.base;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvinix.event.LiveBus;
import com.lorvinix.stateview.ErrorState;
import com.lorvinix.stateview.LoadingState;
import com.lorvinix.stateview.TagStateControl;
import com.tqzhang.stateview.stateview.BaseStateControl;

/**
 * A BaseFragment with the view model its subclass names (AbsLifecycleFragment&lt;MyViewModel&gt;).
 * initView creates the view model, follows the page state posted under getStateEventKey() and
 * getStateEventTag() with {@link #observer}, and calls dataObserver for the subclass's own events.
 */
public abstract class AbsLifecycleFragment<T extends AbsViewModel> extends BaseFragment {

    protected T mViewModel;

    /**
     * Shows the page state a repository posts: "1" no network, "2" failure (error view with that
     * tag), "3" loading, "4" success.
     */
    @SuppressWarnings("rawtypes")
    protected Observer observer = new Observer<Object>() {
        @Override
        public void onChanged(@Nullable Object state) {
            if (state == null) {
                return;
            }
            switch (state.toString()) {
                case "1":
                case "2":
                    showError(ErrorState.class, state);
                    break;
                case "3":
                    showLoading();
                    break;
                case "4":
                    showSuccess();
                    break;
                default:
                    break;
            }
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    public void initView(Bundle savedInstanceState) {
        Class<T> viewModel = TypeArguments.of(getClass(), AbsLifecycleFragment.class, 0);
        mViewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(viewModel);
        if (mViewModel.mRepository != null) {
            mViewModel.mRepository.onAttach(activity);
        }
        // After dataObserver, where some pages (the order lists) take the tag from their arguments.
        dataObserver();
        if (getStateEventKey() != null) {
            registerObserver(getStateEventKey(), getStateEventTag(), String.class).observe(this, observer);
        }
    }

    /**
     * The event key of this page's state, or null when it follows none.
     */
    protected Object getStateEventKey() {
        return null;
    }

    /**
     * Tells apart pages that share a state key.
     */
    protected String getStateEventTag() {
        return "";
    }

    /**
     * Subscribes the subclass's own data events.
     */
    protected void dataObserver() {
    }

    /**
     * Requests the page's data.
     */
    protected void getRemoteData() {
    }

    protected <E> MutableLiveData<E> registerObserver(Object eventKey, Class<E> tClass) {
        return registerObserver(eventKey, null, tClass);
    }

    protected <E> MutableLiveData<E> registerObserver(Object eventKey, String tag, Class<E> tClass) {
        return LiveBus.getDefault().subscribe(eventKey, tag, tClass);
    }

    protected void showSuccess() {
        loadManager.showSuccess();
    }

    protected void showLoading() {
        loadManager.showStateView(LoadingState.class);
    }

    protected void showError(Class<? extends BaseStateControl> stateView, Object tag) {
        TagStateControl.setNextTag(tag);
        loadManager.showStateView(stateView);
    }
}
