/*
 * Turns a stored tattoo application state into what the tattoo screen shows. chectTatto reads the
 * state from PreferenceUtil and either shows linearLayout, or hides it and uses the baseEmpty view
 * to show a status text and image.
 */
package melrivel.shichao.wenle.ViewModle

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcTattooBinding
import melrivel.shichao.wenle.utils.PreferenceUtil

/**
 * binding defaults to null, so chectTatto must only be called on an instance built with a binding,
 * or the !! dereference throws.
 */
class TattooVM(private val binding: AcTattooBinding? = null) : BaseViewModule() {

    override fun initData() {
    }

    override fun initView() {

    }

    override fun initListener() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
    }

    /**
     * State -2 shows linearLayout; states 0, 1 and 2 hide it and fill the empty view; any other
     * value leaves the views unchanged.
     */
    fun chectTatto() {
        Log.d("aaaaaaqweqweqwe", PreferenceUtil.getTattoState().toString())
        // Each branch condition calls getTattoState again instead of reusing one read.
        if (PreferenceUtil.getTattoState() == -2) {
            binding!!.linearLayout.visibility = View.VISIBLE
        } else if (PreferenceUtil.getTattoState() == 0) {
            binding!!.linearLayout.visibility = View.GONE
            binding!!.baseEmpty.findViewById<TextView>(R.id.empty_tv).text = "您的申请正在审核中，请耐心等待"
            binding!!.baseEmpty.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.smile)
        } else if (PreferenceUtil.getTattoState() == 1) {
            binding!!.linearLayout.visibility = View.GONE
            binding!!.baseEmpty.findViewById<TextView>(R.id.empty_tv).text = "审核通过"
            binding!!.baseEmpty.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.smile)
        } else if (PreferenceUtil.getTattoState() == 2) {
            binding!!.linearLayout.visibility = View.GONE
            // Only state 2 appends getTattoApprove to its text and reveals base_empty_ok_tv; no
            // branch hides that view again.
            binding!!.baseEmpty.findViewById<TextView>(R.id.empty_tv).text = "审核未通过 原因:" + PreferenceUtil.getTattoApprove()
            binding!!.baseEmpty.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.img_no_content)
            binding!!.baseEmpty.findViewById<TextView>(R.id.base_empty_ok_tv).visibility = View.VISIBLE
        }
    }
}
