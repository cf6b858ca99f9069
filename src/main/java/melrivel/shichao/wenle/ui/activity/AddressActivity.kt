/*
 * Lets the user choose a city for one of three stored city slots and saves it through
 * PreferenceUtil before finishing with a result code. The base class hooks build state in steps.
 * getViewModel creates the header binding that init and initData use, and initData creates
 * headAdapter, which initListener wires, so they must run in that order. Picking a city in the
 * grouped list or the header grid stores it in cityStr and calls getLocation. The geocode listener
 * then writes the city and any coordinates into the slot chosen by level and returns code 1, while
 * the header's location and all-city views skip geocoding and return code 100.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView

import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.ac_address.*

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.AddressAdapter
import melrivel.shichao.wenle.adapter.AddressHeadAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.constant.AddressConstant
import melrivel.shichao.wenle.data.AddressData
import melrivel.shichao.wenle.databinding.AcAddressBinding
import melrivel.shichao.wenle.databinding.HeadViewAddressBinding
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.view.SideLetterBar
import melrivel.shichao.wenle.viewmodle.AddressVM

/**
 * Acts as its own listener for group clicks, child clicks, side-bar letter changes and header grid
 * item clicks, all registered in init and initListener.
 */
class AddressActivity : BaseActivity() , ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, SideLetterBar.OnLetterChangedListener, BaseQuickAdapter.OnItemClickListener {
    private lateinit var binding: AcAddressBinding
    private lateinit var headViewBinding: HeadViewAddressBinding
    private lateinit var vm:AddressVM
    /**
     * Stays empty until init replaces it with the parsed my_city.json contents.
     */
    private var data = AddressData()
    /**
     * Holds the last picked city. The geocode listener reads it when the result arrives, so it
     * saves whichever city was picked most recently at that moment.
     */
    private lateinit var cityStr: String
    /**
     * Replaced in initData by the parsed group list; onChildClick reads only its first element.
     */
    private var datas = ArrayList<AddressData.ArrBean>()
    private lateinit var expandAdapter: AddressAdapter
    private lateinit var headAdapter: AddressHeadAdapter
    private var level: Int = 0
    /**
     * Keeps the live geocoder so that the next getLocation call and onDestroy can destroy it. It
     * is null before the first lookup and after destroy.
     */
    private var geoCoder: GeoCoder? = null

    override fun onDestroy() {
        // Destroys any pending geocoder before the base teardown, so no result listener outlives
        // the activity.
        geoCoder?.destroy()
        geoCoder = null
        super.onDestroy()
    }

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView<AcAddressBinding>(this, R.layout.ac_address)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // Inflated without a parent because initData attaches it later as the list header; the
        // same binding is handed to AddressVM.
        headViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.head_view_address, null, false) as HeadViewAddressBinding
        vm = AddressVM(headViewBinding)
        return vm
    }

    override fun init() {
        // level picks which stored city set is written: LEVEL_LOWEST temp, LEVEL_MIDDLE my,
        // LEVEL_BEST the main city. Without the extra it is LEVEL_LOWEST; any other value writes
        // nothing but still returns a result.
        level = intent.getIntExtra("AddressConstant", AddressConstant.LEVEL_LOWEST)
        // A caller passing s_result = 100 hides the all-city view, so the path that clears the
        // slot cannot be reached from that screen.
        if (intent.getIntExtra("s_result", 0) == 100) {
             headViewBinding.allCityTv.visibility=View.GONE
        }
        val titleTv = findViewById<TextView>(R.id.base_title_tv)
        titleTv.text = "地址选择"
        // Parses the bundled city list into data, which must be set here before initData reads
        // data.arr.
        val json = GsonUtils.getJson(context, "my_city.json")
        data = GsonUtils.classFromJson(json, AddressData::class.java!!)
        datas.clear()
        // Letter changes from the side bar arrive at onLetterChanged.
        side_letter_bar.setOverlay(tv_letter_overlay)
        side_letter_bar.setOnLetterChangedListener(this)
    }


    override fun initData() {
        headViewBinding.locationTv.setText(PreferenceUtil.getCity())
        // The cast requires data.arr to be an ArrayList at runtime. The expandable adapter and
        // onChildClick share this same list.
        datas = data.arr as  ArrayList<AddressData.ArrBean>
        expandAdapter = AddressAdapter(datas, context)
        expand_listview.setAdapter(expandAdapter)
        expand_listview.addHeaderView(headViewBinding.root)
        // Every group is expanded up front, and onGroupClick consuming clicks keeps them expanded.
        for (i in datas.indices)
            expand_listview.expandGroup(i)
        // The grid adapter and onItemClick both use vm.getDatas(), so a grid position indexes
        // directly into that list.
        headAdapter = AddressHeadAdapter(R.layout.item_head_address,vm.getDatas())
        headViewBinding.recyclerView.setAdapter(headAdapter)
        headViewBinding.recyclerView.setLayoutManager(GridLayoutManager(context, 3))
    }

    override fun initListener() {
        finish_iv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        expand_listview.setOnGroupClickListener(this)
        expand_listview.setOnChildClickListener(this)
        headAdapter.setOnItemClickListener(this)
        headViewBinding.locationTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent()
                when (level) {
                    AddressConstant.LEVEL_LOWEST -> {
                        // Copies the current city into the slot for this level; for LEVEL_BEST the value
                        // is written back to the same key.
                        PreferenceUtil.setTempCity(PreferenceUtil.getCity())
                    }
                    AddressConstant.LEVEL_MIDDLE -> {
                        PreferenceUtil.setMyCity(PreferenceUtil.getCity())
                    }
                    AddressConstant.LEVEL_BEST -> {
                        PreferenceUtil.setCity(PreferenceUtil.getCity())
                    }
                }
                // Result 100 marks a choice made without geocoding; the geocode path returns 1
                // instead.
                setResult(100, intent)
                finish()
            }
        })

        headViewBinding.allCityTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent()
                // Clears the slot for this level by storing an empty string. It then returns 100
                // just like the location view, so the result code alone does not tell the two
                // apart.
                when (level) {
                    AddressConstant.LEVEL_LOWEST -> {
                        PreferenceUtil.setTempCity("")
                    }
                    AddressConstant.LEVEL_MIDDLE -> {
                        PreferenceUtil.setMyCity("")
                    }
                    AddressConstant.LEVEL_BEST -> {
                        PreferenceUtil.setCity("")
                    }
                }
                setResult(100, intent)
                finish()
            }
        })
    }

    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        // Returning true consumes the click, so tapping a group header never collapses it.
        return true
    }

    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // Each group index maps to one letter list in the first element of datas: 0 is a, 7 is h,
        // 8 is j, 12 is n, 13 is p, 17 is t and 18 is w. The letters i, o, u and v have no group,
        // giving 22 groups numbered 0 to 21. An index outside that range leaves cityStr unchanged.
        when (groupPosition) {
            0 -> {
                cityStr = datas.get(0).a.get(childPosition)
            }
            1 -> {
                cityStr = datas.get(0).b.get(childPosition)
            }
            2 -> {
                cityStr = datas.get(0).c.get(childPosition)
            }
            3 -> {
                cityStr = datas.get(0).d.get(childPosition)
            }
            4 -> {
                cityStr = datas.get(0).e.get(childPosition)
            }
            5 -> {
                cityStr = datas.get(0).f.get(childPosition)
            }
            6 -> {
                cityStr = datas.get(0).g.get(childPosition)
            }
            7 -> {
                cityStr = datas.get(0).h.get(childPosition)
            }
            8 -> {
                cityStr = datas.get(0).j.get(childPosition)
            }
            9 -> {
                cityStr = datas.get(0).k.get(childPosition)
            }
            10 -> {
                cityStr = datas.get(0).l.get(childPosition)
            }
            11 -> {
                cityStr = datas.get(0).m.get(childPosition)
            }
            12 -> {
                cityStr = datas.get(0).n.get(childPosition)
            }
            13 -> {
                cityStr = datas.get(0).p.get(childPosition)
            }
            14 -> {
                cityStr = datas.get(0).q.get(childPosition)
            }
            15 -> {
                cityStr = datas.get(0).r.get(childPosition)
            }
            16 -> {
                cityStr = datas.get(0).s.get(childPosition)
            }
            17 -> {
                cityStr = datas.get(0).t.get(childPosition)
            }
            18 -> {
                cityStr = datas.get(0).w.get(childPosition)
            }
            19 -> {
                cityStr = datas.get(0).x.get(childPosition)
            }
            20 -> {
                cityStr = datas.get(0).y.get(childPosition)
            }
            21 -> {
                cityStr = datas.get(0).z.get(childPosition)
            }
        }
        // Starts the lookup for the picked name; returning false leaves the default child-click
        // handling in place.
        getLocation(cityStr)
        return false
    }

    override fun onLetterChanged(letter: String?, position: Int) {
        // Maps a bar position to a group by subtracting 2, so bar position 2 selects group 0 and
        // position 23 selects group 21.
        expand_listview.setSelectedGroup(position - 2)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        // The position indexes the same list the grid adapter was built with.
        cityStr = vm.getDatas().get(position)
        getLocation(cityStr)
    }

    /**
     * A new GeoCoder is made per selection, replacing and destroying the previous one, and the city
     * name is used both as the address and as the city to search in.
     */
    fun getLocation(city: String) {
        //创建GeoCoder实例对象
        geoCoder?.destroy()
        val mCoder = GeoCoder.newInstance();
        geoCoder = mCoder
        val option = GeoCodeOption();
        option.address(city);
        option.city(city);
        mCoder.geocode(option);
        // Results go to mOnGetGeoCoderResultListener, which saves cityStr and returns to the
        // caller.
        mCoder.setOnGetGeoCodeResultListener(mOnGetGeoCoderResultListener)
    }

    /**
     * Saves cityStr, not the geocoded address, into the slot picked by level. Latitude and
     * longitude are stored as strings, and only when the result has a location. A lookup without a
     * location therefore still saves the city name but keeps that slot's previous coordinates.
     */
    private val mOnGetGeoCoderResultListener = object : OnGetGeoCoderResultListener {
        override fun onGetGeoCodeResult(result: GeoCodeResult) {
            var intent = Intent()
            when(level){
                AddressConstant.LEVEL_LOWEST->{
                    PreferenceUtil.setTempCity(cityStr)
                    if (result.location != null) {
                        PreferenceUtil.setTempLat(result.location.latitude.toString())
                        PreferenceUtil.setTempLng(result.location.longitude.toString())
                    }
                }
                AddressConstant.LEVEL_MIDDLE->{
                    PreferenceUtil.setMyCity(cityStr)
                    if (result.location != null) {
                        PreferenceUtil.setMyLat(result.location.latitude.toString())
                        PreferenceUtil.setMyLng(result.location.longitude.toString())
                    }
                }
                AddressConstant.LEVEL_BEST->{
                    PreferenceUtil.setCity(cityStr)
                    if (result.location != null) {
                        PreferenceUtil.setLng(result.location.longitude.toString())
                        PreferenceUtil.setLat(result.location.latitude.toString())
                    }
                }
            }
            // Result 1 marks a geocoded choice, as opposed to the 100 returned by the header
            // views. A level matching none of the three constants still returns 1 after saving
            // nothing.
            setResult(1, intent)
            finish()
        }

        // Reverse geocoding is never requested here, so this callback does nothing.
        override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
        }


    }
}
