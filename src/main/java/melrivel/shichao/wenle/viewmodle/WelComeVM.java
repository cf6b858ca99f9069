/*
 * Supplies fixed image resource lists for a welcome screen, and leaves every lifecycle hook
 * inherited from BaseViewModule empty. All its behaviour is in the two getters, and each call
 * builds new list and entry objects, so a caller may change a returned list without affecting
 * later calls.
 */
package melrivel.shichao.wenle.viewmodle;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.BaseViewModule;
import melrivel.shichao.wenle.data.WelComeData;
import melrivel.shichao.wenle.data.WelComeDownData;

public class WelComeVM extends BaseViewModule {

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(int page) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Returns three entries, one per mipmap image, in the order img_1, img_2, img_3.
     */
    public List<WelComeData> getTopDatas() {
        List<WelComeData> list = new ArrayList<>();
        WelComeData welComeData1 = new WelComeData(R.mipmap.img_1);
        WelComeData welComeData2 = new WelComeData(R.mipmap.img_2);
        WelComeData welComeData3 = new WelComeData(R.mipmap.img_3);
        list.add(welComeData1);
        list.add(welComeData2);
        list.add(welComeData3);
        return list;
    }

    /**
     * Each entry bundles three mipmap ids in the constructor order hou, zhong, qian, and the three
     * entries use suffixes 1 to 3.
     */
    public List<WelComeDownData> getDownDatas() {
        List<WelComeDownData> datas = new ArrayList<>();
        WelComeDownData welComeDownData1 = new WelComeDownData(R.mipmap.hou1, R.mipmap.zhong1, R.mipmap.qian1);
        WelComeDownData welComeDownData2 = new WelComeDownData(R.mipmap.hou2, R.mipmap.zhong2, R.mipmap.qian2);
        WelComeDownData welComeDownData3 = new WelComeDownData(R.mipmap.hou3, R.mipmap.zhong3, R.mipmap.qian3);
        datas.add(welComeDownData1);
        datas.add(welComeDownData2);
        datas.add(welComeDownData3);
        return datas;
    }

}
