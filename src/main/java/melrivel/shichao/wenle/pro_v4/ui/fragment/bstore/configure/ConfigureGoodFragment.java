/*
 * Shows a vertical RecyclerView of goods rows backed by ConfigureGoodAdapter. initView connects
 * the adapter to goodsVos, which starts empty. lazyLoad later switches the page to its success
 * state and gives the adapter six GoodsVo objects built in place, without going through the view
 * model.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.bstore.configure;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorvinix.base.AbsLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.GoodsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.configure.ConfigureGoodViewModel;
import melrivel.shichao.wenle.pro_v4.ui.adapter.configure.ConfigureGoodAdapter;

/**
 * 配件商品
 */

public class ConfigureGoodFragment extends AbsLifecycleFragment<ConfigureGoodViewModel> {

    private RecyclerView recycler_view;
    private ConfigureGoodAdapter configureGoodAdapter;

    private String params = "args";
    private List<GoodsVo> goodsVos = new ArrayList<>();

    public static ConfigureGoodFragment newInstance() {
        ConfigureGoodFragment fragment = new ConfigureGoodFragment();
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        recycler_view = (RecyclerView) getViewById(R.id.recycler_view);

        // lazyLoad calls this adapter directly, so it must already exist by then.
        configureGoodAdapter = new ConfigureGoodAdapter(R.layout.item_configure_good, goodsVos);
        recycler_view.setAdapter(configureGoodAdapter);
        recycler_view.setLayoutManager(createLayoutManager());
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // Vertical and not reversed, so item 0 sits at the top.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }
    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showSuccess();
        // The whole data set is six GoodsVo objects made with the no-argument constructor; the
        // list passed to setNewData is a new one, separate from goodsVos.
        List<GoodsVo> results = new ArrayList<>();
        results.add(new GoodsVo());
        results.add(new GoodsVo());
        results.add(new GoodsVo());
        results.add(new GoodsVo());
        results.add(new GoodsVo());
        results.add(new GoodsVo());
        configureGoodAdapter.setNewData(results);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutResId() {
        // The base class inflates this layout, and getViewById in initView finds recycler_view
        // inside it.
        return R.layout.fragment_configure_good_list;
    }

    @Override
    protected Object getStateEventKey() {
        return "1321";
    }

    @Override
    protected boolean isMoreVisible() {
        return false;
    }

}
