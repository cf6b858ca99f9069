/*
 * Lets the user pick a city, either from an alphabetical expandable list, from a grid in the list
 * header, as the current city, or as "all cities", and hands the choice back to the caller through
 * PreferenceUtil and a result code. getViewModel must run before init and initData, because both
 * read headViewBinding, and initData also reads vm and the data that init parses from
 * my_city.json. Picking a city in the list or the grid stores it in cityStr and geocodes it with
 * the Baidu GeoCoder. The geocode callback saves the temp city and its coordinates, sets result 1
 * and finishes. The current-city and all-cities taps skip geocoding and return result 100.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.chad.library.adapter.base.BaseQuickAdapter

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.AddressAdapter
import melrivel.shichao.wenle.adapter.AddressHeadAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.data.AddressData
import melrivel.shichao.wenle.databinding.AcAddressBinding
import melrivel.shichao.wenle.databinding.HeadViewAddressBinding
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.view.SideLetterBar
import melrivel.shichao.wenle.viewmodle.AddressVM

class TempAddressActivity : BaseActivity(), ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, SideLetterBar.OnLetterChangedListener, BaseQuickAdapter.OnItemClickListener {


    private lateinit var binding: AcAddressBinding
    private lateinit var headViewBinding: HeadViewAddressBinding
    private lateinit var vm: AddressVM
    private lateinit var headAdapter: AddressHeadAdapter
    private lateinit var expandAdapter: AddressAdapter
    /**
     * initData replaces this with data.arr itself, so it shares that list with expandAdapter;
     * onChildClick reads only element 0.
     */
    private var datas: ArrayList<AddressData.ArrBean> = ArrayList()
    /**
     * Set just before each getLocation call and read later in the geocode callback, which saves it
     * as the temp city.
     */
    private lateinit var cityStr: String
    /**
     * Keeps only the latest coder, so that onDestroy and the next getLocation can destroy it.
     */
    private var geoCoder: GeoCoder? = null

    override fun onDestroy() {
        geoCoder?.destroy()
        geoCoder = null
        super.onDestroy()
    }

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_address)
        return binding
    }

    private var data: AddressData = AddressData()


    override fun getViewModel(): BaseViewModule? {

        // The header is inflated with no parent; initData attaches it to the list. It has to exist
        // before AddressVM is built, because the view model takes it.
        headViewBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.head_view_address, null, false) as HeadViewAddressBinding
        vm = AddressVM(headViewBinding)
        return vm
    }

    override fun init() {
        // A caller that passes s_result 100 hides the all-cities option; a missing extra defaults
        // to 0 and keeps it visible.
        if (intent.getIntExtra("s_result", 0) == 100) {
            headViewBinding.allCityTv.visibility = View.GONE
        }
        findViewById<TextView>(R.id.base_title_tv).text = "地址选择"
        // Parsed once here; initData then takes data.arr, so init must come first.
        data = GsonUtils.classFromJson(GsonUtils.getJson(context, "my_city.json"), AddressData::class.java) as AddressData
        datas.clear()
        findViewById<SideLetterBar>(R.id.side_letter_bar).setOverlay(findViewById<TextView>(R.id.tv_letter_overlay))
        findViewById<SideLetterBar>(R.id.side_letter_bar).setOnLetterChangedListener(this)
    }

    override fun initData() {
        headViewBinding.locationTv.text = PreferenceUtil.getCity()
        // The groups come from this cast list; onChildClick indexes the same list.
        datas = data.arr as ArrayList<AddressData.ArrBean>
        expandAdapter = AddressAdapter(datas, context)
        findViewById<ExpandableListView>(R.id.expand_listview).setAdapter(expandAdapter)
        findViewById<ExpandableListView>(R.id.expand_listview).addHeaderView(headViewBinding.root)
        // Every group is expanded at start, and onGroupClick consumes group taps, so the groups
        // stay open.
        for (i in 0 until expandAdapter.getGroupCount()) {
            findViewById<ExpandableListView>(R.id.expand_listview).expandGroup(i)
        }
        headAdapter = AddressHeadAdapter(R.layout.item_head_address, vm.getDatas())
        headViewBinding.recyclerView.adapter = headAdapter
        // The header cities are laid out three per row.
        headViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
        findViewById<ExpandableListView>(R.id.expand_listview).setOnGroupClickListener(this)
        findViewById<ExpandableListView>(R.id.expand_listview).setOnChildClickListener(this)
        headAdapter.setOnItemClickListener(this)
        headViewBinding.locationTv.setOnClickListener {
            val intent = Intent()
            // Copies the current city into the temp city without geocoding, so the temp latitude
            // and longitude are left as they were.
            PreferenceUtil.setTempCity(PreferenceUtil.getCity())
            setResult(100, intent)
            finish()
        }
        headViewBinding.allCityTv.setOnClickListener {
            val intent = Intent()
            // An empty temp city marks the all-cities choice; this also returns 100.
            PreferenceUtil.setTempCity("")
            setResult(100, intent)
            finish()
        }
    }

    // Consume group clicks so the groups cannot be collapsed
    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        return true
    }

    override fun onLetterChanged(letter: String?, pos: Int) {
        // The side bar position is shifted by two to get a group index; for example, pos 5 selects
        // group 3.
        findViewById<ExpandableListView>(R.id.expand_listview).setSelectedGroup(pos - 2);
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        // position indexes the same list that was handed to headAdapter in initData.
        cityStr = vm.getDatas()[position]
        getLocation(cityStr)
    }

    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {


        // Group positions 0 to 21 map in order to the fields a to h, j to n, p to t, and w to z of
        // the first ArrBean, so group 8 reads j. Any other position leaves cityStr unchanged.
        when (groupPosition) {
            0 -> {
                cityStr = datas[0].a[childPosition]
            }
            1 -> {
                cityStr = datas[0].b[childPosition]
            }
            2 -> {
                cityStr = datas[0].c[childPosition]
            }
            3 -> {
                cityStr = datas[0].d[childPosition]
            }
            4 -> {
                cityStr = datas[0].e[childPosition]
            }
            5 -> {
                cityStr = datas[0].f[childPosition]
            }
            6 -> {
                cityStr = datas[0].g[childPosition]
            }
            7 -> {
                cityStr = datas[0].h[childPosition]
            }
            8 -> {
                cityStr = datas[0].`j`[childPosition]
            }
            9 -> {
                cityStr = datas[0].`k`[childPosition]
            }
            10 -> {
                cityStr = datas[0].`l`[childPosition]
            }
            11 -> {
                cityStr = datas[0].`m`[childPosition]
            }
            12 -> {
                cityStr = datas[0].`n`[childPosition]
            }
            13 -> {
                cityStr = datas[0].`p`[childPosition]
            }
            14 -> {
                cityStr = datas[0].`q`[childPosition]
            }
            15 -> {
                cityStr = datas[0].`r`[childPosition]
            }
            16 -> {
                cityStr = datas[0].`s`[childPosition]
            }
            17 -> {
                cityStr = datas[0].`t`[childPosition]
            }
            18 -> {
                cityStr = datas[0].`w`[childPosition]
            }
            19 -> {
                cityStr = datas[0].`x`[childPosition]
            }
            20 -> {
                cityStr = datas[0].`y`[childPosition]
            }
            21 -> {
                cityStr = datas[0].`z`[childPosition]
            }
        }
        getLocation(cityStr)
        // Returning false leaves the list free to handle the child click as well.
        return false
    }

    private val mOnGetGeoCoderResultListener = object : OnGetGeoCoderResultListener {
        // Reverse geocoding is never requested, so this callback does nothing.
        override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
        }

        override fun onGetGeoCodeResult(result: GeoCodeResult) {
            //获取地理编码结果
            //获取地址结果，进行以下回调操作

            val intent = Intent()
            // The city is saved even when geocoding found no location; in that case the temp
            // latitude and longitude keep their earlier values.
            PreferenceUtil.setTempCity(cityStr)
            if (result.location != null) {
                PreferenceUtil.setTempLat(result.location.latitude.toString())
                PreferenceUtil.setTempLng(result.location.longitude.toString())
            }

            // Result 1 marks a geocoded pick; the two direct choices in initListener return 100.
            setResult(1, intent)
            finish()
        }
    }

    /**
     * A new GeoCoder is made per call, replacing and destroying the previous one; the answer comes
     * back through mOnGetGeoCoderResultListener, which ends the activity.
     */
    fun getLocation(city: String) {

        //利用百度定位
        //创建地理编码对象
        val option = GeoCodeOption()
        // The previous coder is destroyed before it is replaced, so a second tap never leaves two
        // coders held.
        geoCoder?.destroy()
        val coder = GeoCoder.newInstance()
        geoCoder = coder
        option.address(city)
        option.city(city)
        //根据地址信息获取地理编码信息
        coder.geocode(option)
        coder.setOnGetGeoCodeResultListener(mOnGetGeoCoderResultListener)
    }

}
