/*
 * Shows a vertical list through MyWealAdapter, filled at start with seven empty-string entries,
 * and prepares an empty-state view with its own text and image. MyWealFmVM is created and returned
 * to the base class, but the fragment makes no calls on it and registers no listeners.
 */
package melrivel.shichao.wenle.ui.fragment

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.MyWealAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.FmMyWealBinding
import melrivel.shichao.wenle.viewmodle.MyWealFmVM

class MyWealFragment : BaseFragment() {
    override fun getViewModel(): BaseViewModule {
        arguments!!.getInt("pos", 0)
        vm = MyWealFmVM()
        return vm
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_my_weal, container, false)
        return binding
    }

    private lateinit var binding: FmMyWealBinding
    private lateinit var vm: MyWealFmVM

    override fun initData() {
         // Seven entries give the adapter seven rows, and since each entry is an empty string,
         // what a row shows is up to MyWealAdapter.
         datas.add("")
         datas.add("")
         datas.add("")
         datas.add("")
         datas.add("")
         datas.add("")
         datas.add("")
        // Inflated against the recycler view's parent with attachToRoot false, so it takes that
        // parent's layout params without being added to it here.
        emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        (emptyView.findViewById(R.id.empty_tv) as TextView).text = "没有福利哦"
        (emptyView.findViewById(R.id.cover_iv) as ImageView).setImageResource(R.mipmap.search_for_image_illustration)
        adapter = MyWealAdapter(R.layout.item_my_weal_fm, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {

    }

    private lateinit var adapter: MyWealAdapter
    private var datas: ArrayList<String> = ArrayList()
    private lateinit var emptyView: View
}
