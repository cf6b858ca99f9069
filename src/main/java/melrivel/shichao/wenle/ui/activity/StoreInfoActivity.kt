/*
 * Shows a store's introduction, address and up to three environment photos, and opens an editor
 * for each of them. The store record arrives as a serialized intent extra and is used to build
 * StoreInfoVM, which is given this activity as its request listener. Replies reaching
 * onRequestUISuccess are told apart by URL, and each one refreshes the bound views. Editors are
 * started for a result; when one returns, onActivityResult either posts the picked address or asks
 * the view model to reload the store or its photos, and it sets isChange. On leaving, isChange
 * decides whether the caller gets RESULT_OK.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.HisHomeShowAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyHomeShowData
import melrivel.shichao.wenle.data.MyStoreData
import melrivel.shichao.wenle.databinding.AcStoreInfoBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.StoreInfoVM

class StoreInfoActivity : BaseActivity(), View.OnClickListener, OnRequestUIListener, BaseQuickAdapter.OnItemClickListener {

    private lateinit var vm: StoreInfoVM//ViewModule

    private lateinit var data: MyStoreData//数据对象

    private lateinit var binding: AcStoreInfoBinding

    /**
     * Set to true by any edit that comes back from an editor or the location picker, and read only
     * when the screen closes.
     */
    private var isChange = false//是否改变数据

    private var environData = MyHomeShowData()//商家环境数据

    private var environDatas = ArrayList<String>()//商家环境list数据

    private lateinit var environAdapter: HisHomeShowAdapter//商家环境适配器

    private lateinit var environEmptyView: View//商家环境空布局

    /**
     * These three fields are filled from the location picker's result just before they are posted
     * to the server.
     */
    private var address = ""//修改的地址,

    private var lng = ""//修改的求经度

    private var lat = ""//修改的求纬度

    /**
     * Request codes for the editors; the location picker uses the literal 10 instead, so these
     * must stay different from it.
     */
    private val Intent_Edit = 2

    private val Intent_EditEnviron = 3

    override fun getViewDataBinding(): ViewDataBinding {//获取dataBinding的view
        binding = DataBindingUtil.setContentView(this, R.layout.ac_store_info)
        return binding
    }

    override fun getViewModel(): BaseViewModule {//获取ViewModule的view
        // This is the only place data is set before the first reply arrives, so init and the click
        // handlers depend on this running first. The cast fails if the extra is missing or is not
        // a MyStoreData.
        data = intent.getSerializableExtra("data") as MyStoreData
        // The activity is passed as the OnRequestUIListener, so the view model's replies come back
        // to onRequestUISuccess and onRequestUIError.
        vm = StoreInfoVM(data.storeId, this)
        return vm
    }

    override fun init() {//初始化view控件
        findViewById<TextView>(R.id.tv_title).text = "信息编辑"
        findViewById<TextView>(R.id.tv_spare).visibility = View.GONE

        if (data.introduce.isEmpty()) {
            binding.tvDec.text = "这个纹身师很酷,没有留下纹身师店铺简介"
        } else {
            binding.tvDec.text = data.introduce
        }
        binding.tvStoreName.text = data.storeName
        binding.tvAddress.text = data.address
    }

    override fun initData() {//初始化数据
        setSwipeBackEnable(false)//禁止右滑关闭当前页面
        // The empty view is inflated with the list's parent only to get layout params; passing
        // false keeps it unattached until setEmptyView is called.
        environEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_store_environ, binding.recyclerView.parent as ViewGroup, false)

        //商家环境照片
        environAdapter = HisHomeShowAdapter(R.layout.item_his_shop_environ2, environDatas)
        binding.recyclerView.adapter = environAdapter
        // The three-column grid is the starting layout, and it can be replaced once the photo list
        // loads.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
    }

    override fun initListener() {//初始化监听事件
        findViewById<TextView>(R.id.finish_iv).setOnClickListener(this)
        binding.ivDec.setOnClickListener(this)
        binding.ivEnviron.setOnClickListener(this)
        binding.ivAddress.setOnClickListener(this)
        binding.llAddress.setOnClickListener(this)
        binding.llDec.setOnClickListener(this)
        environAdapter.onItemClickListener = this
    }

    /**
     * A tap on any photo opens the full environment editor; the position is ignored. A storeId of
     * 0 falls back to data.id.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //商家环境RecyclerView的item点击事件
        if (data.storeId != 0) {
            goTo(WorkEnvironEditActivity::class.java, "storeId", data.storeId, Intent_EditEnviron)
        } else {
            goTo(WorkEnvironEditActivity::class.java, "storeId", data.id, Intent_EditEnviron)
        }

    }


    override fun onClick(v: View?) {//处理控件点击事件
        when (v) {
            // when(v) compares the clicked view against views looked up at click time, so each
            // branch needs the same view instance that got the listener.
            findViewById<TextView>(R.id.finish_iv) -> {//返回
                if (isChange) {
                    // RESULT_OK tells the caller the store data changed and should be reloaded.
                    setResult(RESULT_OK)
                }
                finish()
            }
            binding.llDec, binding.ivDec -> {//简介
                val bundle = Bundle()
                bundle.putSerializable("data", data)
                goTo(EditStoreInfoActivity::class.java, bundle, Intent_Edit)
            }
            binding.ivEnviron ->
                //商家环境修改
                if (data.storeId != 0) {
                    goTo(WorkEnvironEditActivity::class.java, "storeId", data.storeId, Intent_EditEnviron)
                } else {
                    goTo(WorkEnvironEditActivity::class.java, "storeId", data.id, Intent_EditEnviron)
                }
            binding.llAddress, binding.ivAddress -> {//地址修改
                // Request code 10 is matched in onActivityResult only together with resultCode 4.
                val intent = Intent(context, BaiduLocationActivity::class.java)
                intent.putExtra("tag", "editStoreInfoAc")
                startActivityForResult(intent, 10)
            }
            else -> {
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (url) {
            Urls.get_Store_QueryByUid -> {//查询店铺信息
                // The whole record is replaced by the server copy, so later address posts use its
                // province, city, area and introduce values.
                data = GsonUtils.classFromJson(resultStr, MyStoreData::class.java)
                if (data.introduce.isEmpty()) {
                    binding.tvDec.text = "这个纹身师很酷,没有留下纹身师店铺简介"
                } else {
                    binding.tvDec.text = data.introduce
                }
                binding.tvAddress.text = data.address
            }
            Urls.get_Store_Works -> {//查询店铺作品
                environData = GsonUtils.classFromJson(resultStr, MyHomeShowData::class.java)
                if (null != environData.list) {
                    // The view always shows at most three photos. For example, 7 photos show only
                    // the first 3 in the grid, 2 photos show both, and 0 photos or a null list
                    // switch to a horizontal linear layout that shows the empty view.
                    environDatas = environData.list as ArrayList<String>
                    if (environDatas.size > 3) {
                        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
                        environAdapter.setNewData(environDatas.subList(0, 3))
                    } else if (environDatas.size in 1..3) {
                        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
                        environAdapter.setNewData(environDatas)
                    }
                    if (environDatas.size == 0) {
                        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        environAdapter.setNewData(ArrayList())
                        environAdapter.setEmptyView(environEmptyView)
                    }
                } else {
                    binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    environAdapter.setNewData(ArrayList())
                    environAdapter.setEmptyView(environEmptyView)
                }

            }
            Urls.Post_UpLoadStore -> {//店铺信息修改
                // The reply to the address post below is handled here in the same way as a store
                // reload.
                data = GsonUtils.classFromJson(resultStr, MyStoreData::class.java)
                if (data.introduce.isEmpty()) {
                    binding.tvDec.text = "这个纹身师很酷,没有留下纹身师店铺简介"
                } else {
                    binding.tvDec.text = data.introduce
                }
                binding.tvAddress.text = data.address
            }
            else -> {
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        Utils.toastMessage(this, errorStr)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The location picker reports success with resultCode 4, not RESULT_OK, so it is handled
        // apart from the editors below.
        if (resultCode == 4 && data != null) {
            when (requestCode) {
                10 -> {
                    isChange = true
                    // The address is sent to the server together with the region fields that are
                    // already in data; only the address, lng and lat change.
                    address = data.getStringExtra("address")
                    lng = data.getStringExtra("lng")
                    lat = data.getStringExtra("lat")
                    //更新地址信息
                    vm.postUpStoreInfo(
                            this.data.province,
                            this.data.city,
                            this.data.area,
                            this.address,
                            this.lng,
                            this.lat,
                            this.data.introduce)
                }
            }
        }
        when {
            -1 == resultCode -> when (requestCode) {
                // RESULT_OK (-1) from the introduction editor reloads the store record, and from
                // the environment editor it reloads only the photos.
                Intent_Edit -> {
                    isChange = true
                    vm.getStoreUser()
                }
                Intent_EditEnviron -> {
                    isChange = true
                    vm.getStoreImg()
                }
                else -> {
                }
            }
            else -> {
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With `and`, both conditions are always evaluated, and only the key-down action of Back
        // is handled here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) and (event.action == KeyEvent.ACTION_DOWN)) {
            if (isChange) {
                setResult(RESULT_OK)
            }
            // finish() runs here and super is not called, so this code takes the place of the
            // default back handling; the result is set before finish() so that the caller can read
            // it.
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
