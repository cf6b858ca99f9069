/*
 * Shows a topic's detail screen: the topic passed in the launching intent supplies the title, the
 * description, a header image and a blurred copy of that image as a backdrop. Below these sits a
 * pager of two fragments built from the topic id, under a matching two-tab strip. getViewModel
 * stores the topic that init and initData later read, so it has to run before them. initListener
 * links the pager and the tab strip in both directions, and the adapter serves fragments from the
 * list that initData builds.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Bitmap
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.data.TopicData
import melrivel.shichao.wenle.data.entity.TabEntity
import melrivel.shichao.wenle.databinding.AcTopicInfoBinding
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.ui.fragment.tattoocircle.HotTopicInfoFragment
import melrivel.shichao.wenle.ui.fragment.tattoocircle.NewTopicInfoFragment
import melrivel.shichao.wenle.utils.FastBlurUtils
import melrivel.shichao.wenle.viewmodle.TopicInfoVM

// 话题详情
class TopicInfoActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: AcTopicInfoBinding
    private lateinit var vm: TopicInfoVM

    /**
     * Set only in getViewModel. Reading it before then, or after a failed cast there, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topicData: TopicData

    /**
     * These titles share indices with mFragments: index 0 goes with the hot fragment and index 1
     * with the new one.
     */
    private val tbTitle = arrayOf("最热", "最新")
    private val mFragments = ArrayList<Fragment>()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private lateinit var mAdapter: MyPagerAdapter


    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView<AcTopicInfoBinding>(this, R.layout.ac_topic_info)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        try {
            // If the extra is missing, casting null to TopicData also fails. The exception is only
            // printed, so topicData stays unset.
            topicData = intent.getSerializableExtra("intent_Cricle_Topic_Type") as TopicData
        } catch (e: Exception) {
            e.printStackTrace()
        }
        vm = TopicInfoVM()
        return vm
    }


    override fun init() {
        binding.tvTopic.text = topicData.name
        binding.tvTopicDes.text = topicData.dec

        LoadImageManager.getInstance().loadImg(this, topicData.url, binding.ivHead)

        // Loads the same URL a second time, as a Bitmap, so that it can be blurred. The blurred
        // copy fills the header background once the bitmap is ready.
        Glide.with(this).asBitmap().load(topicData.url).apply(RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.mipmap.default_picture).error(R.mipmap.default_picture)
        ).into(object : SimpleTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.ivHeadViewBg.setImageBitmap(FastBlurUtils.doBlur(resource, 25, true))
            }
        })
    }

    override fun initData() {
        mFragments.add(HotTopicInfoFragment.newIntance(topicData.id))
        mFragments.add(NewTopicInfoFragment.newIntance(topicData.id))
        for (i in tbTitle.indices) {
            mTabEntities.add(TabEntity(tbTitle[i]))
        }
        // The adapter reads its count and items from mFragments, so the list is filled before the
        // adapter is attached.
        mAdapter = MyPagerAdapter(supportFragmentManager)
        binding.viewpager.adapter = mAdapter
        binding.tabLayout.setTabData(mTabEntities)

    }


    override fun initListener() {
        binding.tvFinish.setOnClickListener(this)

        // Tapping a tab moves the pager, and the page listener below moves the tab when the user
        // swipes, so both stay on the same index.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewpager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
            }
        })
        // Starts on the first page, the hot fragment.
        binding.viewpager.currentItem = 0
    }

    /**
     * Inner class so it can read the activity's mFragments and tbTitle. Positions run from 0 to
     * mFragments.size - 1.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tbTitle[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }

    /**
     * Matches the clicked view by equality. Only the finish button closes the activity; any other
     * view is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.tvFinish -> finish()
        }
    }
}
