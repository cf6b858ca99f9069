/*
 * Receives Umeng push messages and parses the JSON body twice: once as a UMessage for the title
 * and text, and once through Gson as PushIntentData for routing. It then posts one custom
 * notification. The numeric link type in the push data chooses which activity the notification
 * opens. Message-centre types also set preference flags or post a PushEventData on EventBus, so
 * that running screens can react. Any failure while parsing or building is caught and only
 * printed.
 */
package melrivel.shichao.wenle.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import android.widget.RemoteViews
import com.umeng.message.UTrack
import com.umeng.message.UmengMessageService
import com.umeng.message.entity.UMessage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.PushEventData
import melrivel.shichao.wenle.data.PushIntentData
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.ui.WebViewActivity
import melrivel.shichao.wenle.ui.activity.HisDynamicStateActivity
import melrivel.shichao.wenle.ui.activity.InteractMsgActivity as INewsChannelActivity
import melrivel.shichao.wenle.ui.activity.InforDetailsActivity
import melrivel.shichao.wenle.ui.activity.NeedSquareActivity
import melrivel.shichao.wenle.ui.activity.OriginalBazaarDetailsActivity
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.StrxfrmUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils

/**
 * 这是接收友盟通知的Service
 */
class MyPushIntentService : UmengMessageService() {

    override fun onMessage(context: Context, intent: Intent) {
        try {

            // A missing or malformed "body" extra throws inside the try. The message is then
            // dropped with no notification and no click tracking.
            val body = intent.getStringExtra("body")
            val uMessage = UMessage(JSONObject(body))

            // The same JSON string is parsed again, this time into PushIntentData. Its
            // extra.linkType and extra.extra values drive the routing in showNotifications.
            val mPushData = GsonUtils.classFromJson(body, PushIntentData::class.java)
            showNotifications(context, uMessage, mPushData)
            // trackMsgClick runs right after the notification is posted, not when the user taps
            // it. It is skipped if showNotifications throws.
            UTrack.getInstance(applicationContext).trackMsgClick(uMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 自定义 显示自定义消息提醒
     *
     * @param context
     * @param msg
     */
    private fun showNotifications(context: Context, msg: UMessage, pushIntentData: PushIntentData) {
        // The intent starts empty. If no branch below replaces it (an unmatched link type, or a
        // null id or title), the PendingIntent wraps this Intent, which has no target.
        var intent = Intent()

        // The custom layout shows the logo, the message title and text in black, and the hour and
        // minute at which the push arrived.
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_view_custom)
        remoteViews.setImageViewResource(R.id.custom_icon, R.mipmap.wenle_logo_1)
        remoteViews.setTextViewText(R.id.tv_custom_title, msg.title)
        remoteViews.setTextColor(R.id.tv_custom_title, Color.BLACK)
        remoteViews.setTextViewText(R.id.tv_custom_content, msg.text)
        remoteViews.setTextColor(R.id.tv_custom_content, Color.BLACK)
        val currentTime = TimeFormatUtils.getCurrentTime()
        remoteViews.setTextViewText(R.id.tv_custom_time, TimeFormatUtils.getHourAndMin(currentTime))
        remoteViews.setTextColor(R.id.tv_custom_time, Color.BLACK)

        val builder = NotificationCompat.Builder(context)
        builder.setContent(remoteViews).setWhen(System.currentTimeMillis())//系统收到通知的时间
                .setTicker("有新通知")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                //设置该通知优先级
                .setOngoing(false).setSmallIcon(R.mipmap.wenle_logo_1)


        // stoi turns the link type string into an int, which is matched against the PushEventData
        // constants. The first four types need both extra.extra and body.title to be non-null. The
        // next two need only extra.extra.
        when (StrxfrmUtils.stoi(pushIntentData.extra.linkType)) {
            PushEventData.URL//	文章网页
            -> {
                if (pushIntentData.extra.extra != null && pushIntentData.body.title != null) {
                    val bundle = Bundle()
                    intent = Intent(this, InforDetailsActivity::class.java)
                    bundle.putString("id", pushIntentData.extra.extra)
                    bundle.putString("title", pushIntentData.body.title)
                    bundle.putString("picture", "")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtras(bundle)
                }
            }
            PushEventData.ARTICLE//	原创市集
            -> if (pushIntentData.extra.extra != null && pushIntentData.body.title != null) {
                val bundle = Bundle()
                intent = Intent(this, OriginalBazaarDetailsActivity::class.java)
                bundle.putString("id", pushIntentData.extra.extra)
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(bundle)
            }
            PushEventData.STORE//	文趣圈
            -> if (pushIntentData.extra.extra != null && pushIntentData.body.title != null) {
                val bundle = Bundle()
                intent = Intent(this, BStoreActivity::class.java)
                bundle.putString("storeId", pushIntentData.extra.extra.toString())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtras(bundle)
            }
            PushEventData.WORK//	采集链接
            -> if (pushIntentData.extra.extra != null && pushIntentData.body.title != null) {
                val bundle = Bundle()
                intent = Intent(this, WebViewActivity::class.java)
                bundle.putString("url", pushIntentData.extra.extra)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtras(bundle)
            }
            PushEventData.STOREDYNAMIC -> if (pushIntentData.extra.extra != null) {
                val bundle = Bundle()
                intent = Intent(this, HisDynamicStateActivity::class.java)
                bundle.putString("storeId", pushIntentData.extra.extra)
                bundle.putInt("favorType", -1)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtras(bundle)
            }
            PushEventData.DEMANDLIST -> if (pushIntentData.extra.extra != null) {
                val bundle = Bundle()
                // The bundle stays empty, so here extra.extra only decides whether this intent is
                // used.
                intent = Intent(this, NeedSquareActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtras(bundle)
            }

            PushEventData.REPLY
            -> {
                // Reply, like and at each set their own preference flag and post an event whose
                // type matches the branch. Favour only sets its flag. All four open the message
                // channel screen.
                PreferenceUtil.setIsCommentInfor(true)

                EventBus.getDefault().post(PushEventData("", PushEventData.REPLY))

                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Setting flags on the old intent has no effect on the result, because
                // gotoInforIntent builds and returns a new Intent.
                intent = gotoInforIntent(intent)
            }
            PushEventData.LIKE
            -> {
                PreferenceUtil.setIsMyPraise(true)

                EventBus.getDefault().post(PushEventData("", PushEventData.LIKE))

                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent = gotoInforIntent(intent)
            }
            PushEventData.AT
            -> {
                EventBus.getDefault().post(PushEventData("", PushEventData.AT))
                PreferenceUtil.setIsAtMe(true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent = gotoInforIntent(intent)
            }
            PushEventData.FAVOR
            -> {
                PreferenceUtil.setIsFocusCollection(true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent = gotoInforIntent(intent)
            }
            // System messages only post an event. The intent stays empty, so tapping the
            // notification opens no chosen screen.
            PushEventData.SYSTEMMSG ->
            {
                EventBus.getDefault().post(PushEventData("", PushEventData.SYSTEMMSG))
            }
        }


        // Request code 0 with FLAG_UPDATE_CURRENT means pushes that target the same activity share
        // one PendingIntent. The newest push overwrites its extras.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        val notification = builder.build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 4 makes each new push replace the notification already shown, instead of
        // stacking up.
        manager.notify(4, notification)
    }


    // 打开消息频道页的 Intent
    private fun gotoInforIntent(intent: Intent): Intent {
        val bundle = Bundle()
        // This local shadows the parameter, so the caller's intent and its flags are ignored. The
        // result always targets the activity imported as INewsChannelActivity, with an empty
        // bundle and FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(this, INewsChannelActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtras(bundle)
        return intent
    }


}
