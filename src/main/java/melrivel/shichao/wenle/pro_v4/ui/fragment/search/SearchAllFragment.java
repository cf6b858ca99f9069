/*
 * Search tab built on BaseSearchFragment, with a two-column staggered grid and an adapter that
 * registers no item types. The tab position is stored under the "param1" argument and read in
 * onCreate, with 0 as the fallback. It is returned as the state-event tag, alongside the fixed key
 * "00".
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.trecyclerview.adapter.DelegateAdapter;

import melrivel.shichao.wenle.pro_v4.datamodel.vm.search.SearchResultViewModel;

public class SearchAllFragment extends BaseSearchFragment<SearchResultViewModel, String> {

    private static final String param1 = "param1";
    private int position;

    public static SearchAllFragment newInstance(int position) {
        SearchAllFragment fragment = new SearchAllFragment();
        Bundle args = new Bundle();
        args.putInt(param1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) position = bundle.getInt(param1, 0);
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // No request is sent; after the base call the page is marked successful at once.
        showSuccess();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected DelegateAdapter createAdapter() {
        return new DelegateAdapter.Builder<>().build();
    }

    @Override
    protected Object getStateEventKey() {
        return "00";
    }

    @Override
    protected String getStateEventTag() {
        // Each instance's tag is its position, so position 2 gives tag "2". This tells apart
        // instances that share the key.
        return String.valueOf(position);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

    }

    @Override
    protected void showLoading() {
        super.showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
