/*
 * Search screen with a saved history list on top and a list of hot tags from the server below,
 * each in a vertical RecyclerView. init loads the saved history into newList, which backs the
 * history adapter, and onRequestUISuccess fills the tag list. Pressing Enter in the search field
 * or tapping a tag moves that keyword to the front of the history, drops repeats, saves the
 * history and opens SearchDetailsActivity with the keyword. Tapping a history entry only opens the
 * details screen. getViewDataBinding must run before getViewModel, because the view model is built
 * from binding.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.chad.library.adapter.base.BaseQuickAdapter

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.HomeSearchDownAdapter
import melrivel.shichao.wenle.adapter.HomeSearchHistoryAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HomeSearchDownData
import melrivel.shichao.wenle.databinding.AcHomeSearchBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.HomeSearchVM

/**
 * 搜索页面
 */
class HomeSearchActivity : BaseActivity(), OnRequestUIListener, BaseQuickAdapter.OnItemClickListener, View.OnKeyListener {

    private lateinit var downAdapter: HomeSearchDownAdapter
    private lateinit var historyAdapter: HomeSearchHistoryAdapter
    private lateinit var binding: AcHomeSearchBinding
    private lateinit var homeSearchVM: HomeSearchVM
    /**
     * Tag items. This list is replaced when tags arrive, and the same list goes to downAdapter, so
     * a click position indexes the list that is shown.
     */
    private var datas: ArrayList<HomeSearchDownData> = ArrayList()
    /**
     * Scratch list used only to build the merged history before repeats are removed.
     */
    private var historyDatas: ArrayList<String> = ArrayList()
    /**
     * The same object the history adapter displays and the list written to preferences, so
     * clearing and refilling it in place changes what is shown.
     */
    private var newList: ArrayList<String> = ArrayList()

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_home_search)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Reads binding, so getViewDataBinding must already have run, or the lateinit access
        // throws.
        homeSearchVM = HomeSearchVM(binding, this)
        return homeSearchVM
    }

    override fun initData() {

    }

    override fun init() {
        //下面热门搜索适配器
        downAdapter = HomeSearchDownAdapter(R.layout.item_home_search, datas)
        binding.downRecyclerView.isNestedScrollingEnabled = false
        binding.downRecyclerView.adapter = downAdapter
        binding.downRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        //上面历史搜索适配器
        val dataList = PreferenceUtil.getDataList(Constant.history_Save_List_Key, String::class.java)
        // The cast needs getDataList to return an ArrayList, or a ClassCastException is thrown.
        newList = dataList as ArrayList<String>
        historyAdapter = HomeSearchHistoryAdapter(R.layout.item_home_search, newList)
        binding.topRecyclerView.adapter = historyAdapter
        binding.topRecyclerView.isNestedScrollingEnabled = false
        binding.topRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {
        downAdapter.onItemClickListener = this
        historyAdapter.onItemClickListener = this

        onClick(binding.cancelTv)
        onClick(binding.emptyTv)
        binding.searchEt.setOnKeyListener(this)
    }

    private fun onClick(view: View) {
        view.setOnClickListener {
            if (view == binding.cancelTv) {
                finish()

            } else if (view == binding.emptyTv) {
                // The saved key is removed and newList is emptied in place, so
                // notifyDataSetChanged shows an empty history.
                PreferenceUtil.removeKey(Constant.history_Save_List_Key)
                historyDatas.clear()
                newList.clear()
                historyAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            //这里写的是回车事件
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                // On an empty field nothing is saved or opened; only the toast is shown.
                if (binding.searchEt.text.length != 0) {
                    historyDatas.clear()
                    historyDatas.add(binding.searchEt.text.toString())
                    for (s in newList) {
                        historyDatas.add(s)
                    }
                    newList.clear()
                    val set = HashSet<String>()
                    // set.add returns false for a string already seen, so the first copy is kept
                    // and later ones are dropped. Example: history [a, b] and input b give [b, a,
                    // b], then [b, a].
                    val newList1 = historyDatas.filterTo(ArrayList()) { set.add(it) }
                    for (s in newList1) {
                        newList.add(s)
                    }
                    // newList is also the adapter's current list, so the same instance is passed
                    // back.
                    historyAdapter.setNewData(newList)
                    PreferenceUtil.setDataList(Constant.history_Save_List_Key, newList)
                    goTo(SearchDetailsActivity::class.java, Constant.KeyWord, binding.searchEt.text.toString())
                } else {
                    Utils.toastMessage(context, "请输入关键字")
                }
            }
            // Returns false so the key event is not consumed.
            return false
        }
        return false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Same merge as in onKey, but the keyword is the tapped tag's name.
        if (adapter == downAdapter) {
            historyDatas.clear()
            historyDatas.add(datas[position].name)
            for (s in newList) {
                historyDatas.add(s)
            }
            newList.clear()
            val set = HashSet<String>()
            val newList1 = historyDatas.filterTo(ArrayList()) { set.add(it) }
            for (s in newList1) {
                newList.add(s)
            }
            historyAdapter.setNewData(newList)
            PreferenceUtil.setDataList(Constant.history_Save_List_Key, newList)
            goTo(SearchDetailsActivity::class.java, Constant.KeyWord, datas[position].name)

        } else if (adapter == historyAdapter) {
            // The position maps straight into newList because it is the history adapter's data.
            goTo(SearchDetailsActivity::class.java, Constant.KeyWord, newList[position])
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.GET_Home_Search_Tags) {
            datas = GsonUtils.stringToList(resultStr, HomeSearchDownData::class.java)
            downAdapter.setNewData(datas)
        }
    }

    /**
     * Errors are ignored, so the tag list keeps whatever it showed before.
     */
    override fun onRequestUIError(errorStr: String?, url: String?) {

    }
}
