package com.lorvinix.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

/**
 * A view model with the repository its subclass names: AbsViewModel&lt;MyRepository&gt; creates a
 * MyRepository through its no-argument constructor. Clearing the view model disposes the
 * repository's requests.
 */
public class AbsViewModel<T extends AbsRepository> extends AndroidViewModel {

    public T mRepository;

    public AbsViewModel(@NonNull Application application) {
        super(application);
        Class<T> repository = TypeArguments.of(getClass(), AbsViewModel.class, 0);
        if (repository != null) {
            try {
                mRepository = repository.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create " + repository, e);
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mRepository != null) {
            mRepository.unDisposable();
        }
    }
}
