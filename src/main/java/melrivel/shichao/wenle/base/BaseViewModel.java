package melrivel.shichao.wenle.base;

/**
 * Base of the view models of the screens built on createViewModel / initViewModel (package
 * viewmodel). BaseActivity drives it as its view module (init, then the lifecycle calls); these
 * models work through their own calls, so the list hooks of BaseViewModule have nothing to do.
 */
public abstract class BaseViewModel extends BaseViewModule {

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore(int page) {
    }
}
