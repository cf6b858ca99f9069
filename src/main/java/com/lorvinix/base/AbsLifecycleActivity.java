package com.lorvinix.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvinix.stateview.ErrorState;
import com.lorvinix.stateview.LoadingState;
import com.lorvinix.stateview.TagStateControl;
import com.tqzhang.stateview.stateview.BaseStateControl;

/**
 * A BaseActivity with the view model its subclass names (AbsLifecycleActivity&lt;MyViewModel&gt;).
 * initViews creates the view model and calls dataObserver, where the subclass subscribes its
 * events; a page state event observed with {@link #observer} switches the state views.
 */
public abstract class AbsLifecycleActivity<T extends AbsViewModel> extends BaseActivity {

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
    public void initViews(Bundle savedInstanceState) {
        Class<T> viewModel = TypeArguments.of(getClass(), AbsLifecycleActivity.class, 0);
        mViewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(viewModel);
        if (mViewModel.mRepository != null) {
            mViewModel.mRepository.onAttach(this);
        }
        dataObserver();
    }

    /**
     * Subscribes the subclass's own data events.
     */
    protected void dataObserver() {
    }

    protected void showSuccess() {
        loadManager.showSuccess();
    }

    private void showLoading() {
        loadManager.showStateView(LoadingState.class);
    }

    protected void showError(Class<? extends BaseStateControl> stateView, Object tag) {
        TagStateControl.setNextTag(tag);
        loadManager.showStateView(stateView);
    }
}
