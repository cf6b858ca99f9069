/*
 * Renders a mixed feed of circle posts and picks each row's layout from its itemType: a header
 * (11), text only (1), one picture (2), a picture grid (3) and a video cover (4). convert first
 * fills the part that depends on the type. For every row except the header it then sets the shared
 * post fields: the user badge, avatar, nickname, a relative or dated timestamp, the content, the
 * counts, an optional city and an optional @-mention.
 */
package melrivel.shichao.wenle.adapter.cricleadapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.CricleData
import melrivel.shichao.wenle.impl.base.LoadImgServer
import melrivel.shichao.wenle.utils.DateUtils
import melrivel.shichao.wenle.utils.StrxfrmUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils

class CricleMultipleInfoAdapter(data : List<CricleData>?): BaseMultiItemQuickAdapter<CricleData,BaseViewHolder>(data) {

    init {
        addItemType(11,R.layout.item_cricle_top)
        addItemType(1,R.layout.item_cricle_none_picture)
        addItemType(2,R.layout.item_cricle_single_picture)
        addItemType(3,R.layout.item_cricle_multiple_picture)
        addItemType(4,R.layout.item_cricle_video_picture)

    }

    /**
     * Tag list for the header row. This class clears and refills it on every bind of type 11.
     */
    protected var datas = ArrayList<String>()

    /**
     * Replaced on each grid bind, so it only ever refers to the adapter of the most recently bound
     * grid row.
     */
    private lateinit var cricleInfoPictureAdapter : CricleInfoPictureAdapter

    override fun convert(helper: BaseViewHolder?, item: CricleData?) {
        // Type 1 has no branch here, so it gets only the shared fields below.
        when (item!!.itemType) {

            11 -> {
                datas.clear()
                datas.add("#中国风 ")
                datas.add("#欧美式")
                datas.add("#刺青")
                datas.add("#泰式")
                datas.add("#土著纹身")
                datas.add("#宗教纹身")
                datas.add("#图腾纹身")
            }

            2 -> {         //1张图片
                // Only the first image URL is used, and an empty imgList throws here.
                LoadImgServer.loadImage(helper!!.getView(R.id.iv_pic), item.imgList[0]) // 加载图片
            }
            3 -> {         //多张图
                // Each grid row gets a fresh three-column grid and its own adapter over this
                // post's imgList.
                cricleInfoPictureAdapter = CricleInfoPictureAdapter(R.layout.item_cricle_info_picture, item.imgList)
                helper!!.getView<RecyclerView>(R.id.recycler_pic).layoutManager = GridLayoutManager(mContext, 3)
                helper.getView<RecyclerView>(R.id.recycler_pic).adapter = cricleInfoPictureAdapter
            }

            4 -> {
                LoadImgServer.loadImage(helper!!.getView(R.id.iv_video), item.imgs)          //视频封面图
            }

        }

        // Header rows skip all of the shared post fields.
        if (item.itemType != 11) {

            // root is parsed to an Int. A value of 1 shows the authenticated icon, 2 or 3 shows
            // the hot-user icon, and any other value hides the badge.
            if (StrxfrmUtils.stoi(item.root) == 1) {  //认证用户标识
                helper!!.getView<ImageView>(R.id.iv_user_authen_info).visibility = View.VISIBLE

                helper.getView<ImageView>(R.id.iv_user_authen_info).setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.user_authen))
            } else {
                if (StrxfrmUtils.stoi(item.root) in 2..3) {  //热门用户标识

                    helper!!.getView<ImageView>(R.id.iv_user_authen_info).visibility = View.VISIBLE

                    helper.getView<ImageView>(R.id.iv_user_authen_info).setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.user_hot))

                }else{
                    helper!!.getView<ImageView>(R.id.iv_user_authen_info).visibility = View.GONE
                }

            }
            LoadImgServer.loadDeerImage(helper.getView(R.id.iv_user_pic_info), item.avatar)  //加载头像

            helper.setText(R.id.name_tv, item.nickname)   //设置用户昵称

            val now = TimeFormatUtils.getCurrentTime()

            // Elapsed milliseconds since the post. item.time is read as milliseconds, as
            // ms2DateOnlyDay below also expects.
            val lo = now - StrxfrmUtils.stol(item.time)   //距今的时间间隔

            // Integer division truncates. A gap of 90,000,000 ms gives 25 hours, which is over 24,
            // so the date is shown. A gap of 86,400,000 ms gives exactly 24 and still uses the
            // relative text.
            if(lo/1000/60/60>24){
                helper.setText(R.id.tv_time, DateUtils.ms2DateOnlyDay(StrxfrmUtils.stol(item.time)))    //评论时间
            }else{
                // Reaching this line means the gap is below 90,000,000 ms, which fits in an Int.
                helper.setText(R.id.tv_time, TimeFormatUtils.getLongTime(lo.toInt()))   //评论时间
            }


            helper.setText(R.id.tv_content, item.content)   //评论内容

            helper.setText(R.id.tv_msg, item.commentNum)  //评论数量

            helper.setText(R.id.tv_praise, item.favorNum)  //点赞数量

            // A null or empty city hides both the address text and its background view v_bg1. Both
            // branches set visibility because rows are recycled.
            if(item.city.isNullOrEmpty()){
                helper.getView<TextView>(R.id.tv_address).visibility = View.GONE   //地址
                helper.getView<View>(R.id.v_bg1).visibility = View.GONE
            }else{
                helper.getView<TextView>(R.id.tv_address).visibility = View.VISIBLE   //地址
                helper.getView<View>(R.id.v_bg1).visibility = View.VISIBLE
                helper.setText(R.id.tv_address, item.city)   //地址
            }

            // The artist label and the @name appear only when authName is non-empty.
            if(item.authName.isNullOrEmpty()){
                helper.getView<TextView>(R.id.tv_to).visibility = View.GONE //刺青师
                helper.getView<TextView>(R.id.tv_refer_to).visibility = View.GONE //@刺青师
            }else{
                helper.getView<TextView>(R.id.tv_to).visibility = View.VISIBLE //刺青师
                helper.getView<TextView>(R.id.tv_refer_to).visibility = View.VISIBLE //@刺青师
                helper.setText(R.id.tv_refer_to, "@" + item.authName)  //@刺青师
            }
        }
    }
}
