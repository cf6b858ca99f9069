/*
 * Runs a three-page welcome screen built from two linked carousels. The lower carousel drives the
 * screen: when its current item changes, onCurrentItemChanged scrolls the upper carousel to the
 * same position, moves the page indicator and swaps the title, text, image and icon visibility.
 * Both binding and vm are lateinit and are set only by getViewDataBinding and getViewModel, so
 * those must run before init or initListener use them. The user leaves through the button on the
 * last page, which opens MainActivity, or through a double back press.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.WelComeAdapter
import melrivel.shichao.wenle.adapter.WelComeDownAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcWelcomeBinding
import melrivel.shichao.wenle.discretescrollview.DiscreteScrollView
import melrivel.shichao.wenle.discretescrollview.ScaleTransformer
import melrivel.shichao.wenle.utils.AnimUtils
import melrivel.shichao.wenle.utils.MobileInfoUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.WelComeVM

class WelComeActivity : BaseActivity(),
        DiscreteScrollView.CurrentItemChangeListener<RecyclerView.ViewHolder> {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press always shows the toast.
     */
    private var exitTime: Long = 0

    private lateinit var topAdapter: WelComeAdapter
    private lateinit var downAdapter: WelComeDownAdapter

    private lateinit var vm: WelComeVM
    private lateinit var binding: AcWelcomeBinding

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_welcome)
        return binding;
    }

    override fun getViewModel(): BaseViewModule {
        vm = WelComeVM()
        return vm
    }

    /**
     * Fills both carousels from the view model, then shows the auto-start dialog every time it
     * runs.
     */
    override fun init() {
        setSwipeBackEnable(false)

        val topDatas = vm.getTopDatas()
        topAdapter = WelComeAdapter(R.layout.item_welcome, topDatas)
        binding!!.recyclerView.setAdapter(topAdapter)
        binding!!.recyclerView.setItemTransformer(
                ScaleTransformer.Builder().setMinScale(1f).build())

        val downDatas = vm.getDownDatas()
        downAdapter = WelComeDownAdapter(R.layout.item_down_welcome, downDatas)
        binding!!.downRecyclerView.setAdapter(downAdapter)
        binding!!.downRecyclerView.setItemTransformer(
                ScaleTransformer.Builder().setMinScale(1f).build())

        jumpStartInterface()
    }

    override fun initData() {
    }

    override fun initListener() {
        // Only the lower carousel reports item changes. The upper one is moved by
        // onCurrentItemChanged instead.
        binding!!.downRecyclerView.setCurrentItemChangeListener(this)
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs only when the upper list starts settling, and passes 1000 to the animation
                // helper for the triangle image.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    AnimUtils.setShowAnimation(binding!!.sanjiaoIv, 1000)
                }
            }
        })
        binding!!.okBtn.setOnClickListener {
            goTo(MainActivity::class.java)
            // Finishing removes the welcome screen, so Back from MainActivity does not return
            // here.
            finish()
        }
    }

    override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder, adapterPosition: Int) {
        topAdapter.setPos(adapterPosition);
        binding!!.pointsView.selectIndex(adapterPosition)
        binding!!.recyclerView.smoothScrollToPosition(adapterPosition);

        // Only positions 0 to 2 are handled; any other position leaves texts and icons unchanged.
        // The last page swaps the indicator for the OK button.
        when (adapterPosition) {
            0 -> {
                binding!!.titleTv.text = "实时预约"
                binding!!.contentTv.text = "追潮流就是与时间赛跑"
                binding!!.sanjiaoIv.setImageResource(R.mipmap.bk_1)
                binding!!.zaixianIv.visibility = View.VISIBLE;
                binding!!.renzhengIv.visibility = View.GONE;
                binding!!.lianxiIv.visibility = View.GONE;
                binding!!.pointsView.visibility = View.VISIBLE;
                binding!!.okBtn.visibility = View.GONE;
            }
            1 -> {
                binding!!.titleTv.text = "线上开店"
                binding!!.contentTv.text = "弄“潮”儿就该被打破束缚"
                binding!!.sanjiaoIv.setImageResource(R.mipmap.bk_2)
                binding!!.zaixianIv.visibility = View.GONE;
                binding!!.renzhengIv.visibility = View.VISIBLE;
                binding!!.lianxiIv.visibility = View.GONE;
                binding!!.pointsView.visibility = View.VISIBLE;
                binding!!.okBtn.visibility = View.GONE;
            }
            2 -> {
                binding!!.titleTv.text = "手稿市场"
                binding!!.contentTv.text = "用创意孵化个性纹身"
                binding!!.sanjiaoIv.setImageResource(R.mipmap.bk_3)
                binding!!.zaixianIv.visibility = View.GONE;
                binding!!.renzhengIv.visibility = View.GONE;
                binding!!.lianxiIv.visibility = View.VISIBLE;
                binding!!.pointsView.visibility = View.GONE;
                binding!!.okBtn.visibility = View.VISIBLE;
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                // Example: a press at t shows the toast and stores t. A second press at t+1500 is
                // within 2000 ms and opens the home screen, while one at t+2500 shows the toast
                // again.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    Utils.toastMessage(this@WelComeActivity, "再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    val intent = Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    // The activity is not finished; the home intent only moves it to the
                    // background.
                    startActivity(intent);
                }
                // Only back ACTION_DOWN is consumed here; back ACTION_UP and other keys fall
                // through to the superclass.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private fun jumpStartInterface() {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("为了提高用户体验,请允许\"纹乐\"加入自启动应用中")
            builder.setPositiveButton("立即设置") { di, i -> MobileInfoUtils.jumpStartInterface(this@WelComeActivity) }
            builder.setNegativeButton("暂时不设置") { di, i -> di.dismiss() }
            // Because the dialog is not cancelable, it closes only through one of its two buttons.
            builder.setCancelable(false)
            builder.create().show()
        } catch (e: Exception) {
        }
    }
}
