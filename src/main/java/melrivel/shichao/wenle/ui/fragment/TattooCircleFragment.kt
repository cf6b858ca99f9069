/*
 * Hosts a four-tab feed pager and a "+" button that opens a three-entry posting popup. Writing
 * text starts CricleSendActivity at once. Posting pictures or shooting video opens
 * PictureSelector, and onActivityResult forwards the chosen media to CricleSendActivity.
 * mFragments/tbTitle and the three popup lists are index-paired, so entries must be added in
 * matching order. `binding` must be set before initData runs, and initData must run before any
 * click so the lateinit hintPopupWindow exists.
 */
package melrivel.shichao.wenle.ui.fragment

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseDisplayFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnPopupFinshListener
import melrivel.shichao.wenle.databinding.FmTattooCircleBinding
import melrivel.shichao.wenle.ui.activity.CricleSendActivity
import melrivel.shichao.wenle.ui.fragment.tattoocircle.FocusInfoFragment
import melrivel.shichao.wenle.ui.fragment.tattoocircle.HotInfoFragment
import melrivel.shichao.wenle.ui.fragment.tattoocircle.NewestInfoFragment
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.view.HintPopupWindow
import melrivel.shichao.wenle.viewmodle.TattooCircleVM

class TattooCircleFragment : BaseDisplayFragment(), View.OnClickListener {

    /**
     * Pages in tab order; the adapter reads count and items from here, and position N pairs with
     * tbTitle[N].
     */
    private val mFragments = ArrayList<Fragment>()
    private lateinit var vm: TattooCircleVM
    /**
     * Must have at least as many titles as mFragments, since getPageTitle indexes it directly by
     * page position.
     */
    private val tbTitle = arrayOf("推荐", "最新", "关注","纹讯")
    lateinit private var binding: FmTattooCircleBinding
    lateinit private var mAdapter: MyPagerAdapter
    lateinit private var hintPopupWindow: HintPopupWindow
    /**
     * popupItems, popupIcons and popupItemClick are parallel lists: index 0 is text, 1 is
     * pictures, 2 is video.
     */
    private val popupItems = ArrayList<String>()
    private val popupIcons = ArrayList<Int>()
    private val popupItemClick = ArrayList<View.OnClickListener>()
    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding {
        // Throws if the inflater is null; the binding is cached for later use by initData,
        // initListener and onClick.
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fm_tattoo_circle, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = TattooCircleVM()
        return vm
    }

    override fun initData() {
        // Runs first so hintPopupWindow is built before the add button can be clicked.
        initPop()
        mFragments.add(HotInfoFragment())
        mFragments.add(NewestInfoFragment())
        mFragments.add(FocusInfoFragment())
        mFragments.add(WenfastFramgnet())
        mAdapter = MyPagerAdapter(childFragmentManager)
        binding.vp.adapter = mAdapter
        // With four pages, a limit of 4 keeps every page loaded, so switching tabs does not
        // rebuild them.
        binding.vp.offscreenPageLimit = mFragments.size
        binding.commTitle.setViewPager(binding.vp)
        // Opens on index 1, the "最新" tab (NewestInfoFragment), rather than the first tab.
        binding.vp.currentItem = 1
    }

    override fun initListener() {
        binding.ivAdd.setOnClickListener(this)
    }

    /**
     * Serves the pre-built fragments from mFragments; FragmentPagerAdapter calls getItem only when
     * its manager holds no fragment for that position.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence {
            return tbTitle[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

    }

    override fun onClick(v: View?) {
        when(v){
            // Matches by view equality; clicks from any other view are ignored.
            binding.ivAdd->{
                hintPopupWindow.showCriclePopupWindow(v)
            }
        }
    }
    /**
     * Appends to the lists each time it is called, so a second call would duplicate the popup
     * entries.
     */
    fun initPop(){
        popupItems.add("写文字")
        popupItems.add("发图片")
        popupItems.add("拍视频")
        popupIcons.add(R.mipmap.cricle_work)
        popupIcons.add(R.mipmap.cricle_image)
        popupIcons.add(R.mipmap.cricle_video)
        popupItemClick.add(writeWordonClick)
        popupItemClick.add(sendPiconClick)
        popupItemClick.add(shootVideoonClick)
        hintPopupWindow = HintPopupWindow(activity, popupItems, popupIcons, popupItemClick, R.layout.pop_cricle)
        hintPopupWindow.setOnPopupFinshListener(object :OnPopupFinshListener{
            override fun onDismiss() {
            }
            override fun onCenterName(name: String?) {
            }

        })
    }
    /**
     * These listeners are built with the fragment, but they only touch hintPopupWindow when
     * clicked, after initPop has set it.
     */
    private val writeWordonClick= View.OnClickListener {
            hintPopupWindow.dismissPopupWindow()
            var intent = Intent(context, CricleSendActivity::class.java)
            // The text path puts the type directly on the intent, while the picture and video
            // paths nest it in a "Message" bundle, so the activity must read both places.
            intent.putExtra(Constant.cricle_Request,Constant.Cricle_Type_Word)
            startActivity(intent)
    }
    private val sendPiconClick= View.OnClickListener {
        hintPopupWindow.dismissPopupWindow()
        // Lets the user pick 1 to 6 images from a 4-column grid, with a camera entry and
        // compression; the result returns under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(6)
                .minSelectNum(1)
                .imageSpanCount(4)
                .previewImage(true)
                .selectionMode(2)
                .glideOverride(160, 160)
                .isCamera(true)
                .compress(true)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }
    private val shootVideoonClick= View.OnClickListener {
            hintPopupWindow.dismissPopupWindow()
            // Records a video of at most 15 seconds; request code 909 is what onActivityResult
            // matches to route it as video.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofVideo())
                    .theme(R.style.picture_Sina_style)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .isCamera(true)
                    .videoQuality(1)
                    .recordVideoSecond(15)
                    .forResult(909)
    }
    override fun onDetach() {
        super.onDetach()
        // Clear the support Fragment's private child manager so a reattached fragment gets a fresh one
        try {
            // Looks up the field by its private name on the support Fragment class; if it is
            // absent or inaccessible, the wrapped RuntimeException crashes the detach.
            val childFragmentManager = Fragment::class.java.getDeclaredField("mChildFragmentManager")
            childFragmentManager.isAccessible = true
            childFragmentManager.set(this, null)
        } catch (e: NoSuchFieldException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is acted on; a cancelled picker does nothing.
        if (Activity.RESULT_OK == resultCode){
            if (PictureConfig.CHOOSE_REQUEST == requestCode) {
                // Both branches build the same bundle: a type code under cricle_Request and the
                // media list under "selectList". They differ only in that type code.
                var selectList : ArrayList<LocalMedia> = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var intent = Intent(activity,CricleSendActivity::class.java)
                var bundle = Bundle()
                bundle.putInt(Constant.cricle_Request,Constant.cricle_Type_Pic)
                bundle.putParcelableArrayList("selectList",selectList)
                intent.putExtra("Message",bundle)
                startActivity(intent)
            }
            if (909 == requestCode) {
                var selectList : ArrayList<LocalMedia> = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                var intent = Intent(activity,CricleSendActivity::class.java)
                var bundle = Bundle()
                bundle.putInt(Constant.cricle_Request,Constant.cricle_Type_Video)
                bundle.putParcelableArrayList("selectList",selectList)
                intent.putExtra("Message",bundle)
                startActivity(intent)
            }
        }
    }

}
