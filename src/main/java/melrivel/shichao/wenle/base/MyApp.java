package melrivel.shichao.wenle.base;

import android.app.Application;
import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lorvinix.http.HttpHelper;
import com.lzy.okgo.OkGo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongIM;
import melrivel.shichao.wenle.data.MyNeedData;
import melrivel.shichao.wenle.module.source.rongyun.message.ApplyOrderMessage;
import melrivel.shichao.wenle.module.source.rongyun.message.SketchMessage;
import melrivel.shichao.wenle.module.source.rongyun.message.SubscribeTimeMessage;
import melrivel.shichao.wenle.module.source.rongyun.message.TooltipMessage;
import melrivel.shichao.wenle.pro_v4.source.rongyun.provider.ApplyOrderProvider;
import melrivel.shichao.wenle.pro_v4.source.rongyun.provider.SketchProvider;
import melrivel.shichao.wenle.pro_v4.source.rongyun.provider.SubscribeTimeProvider;
import melrivel.shichao.wenle.pro_v4.source.rongyun.provider.TooltipItemProvider;
import melrivel.shichao.wenle.rongyun.CustomizeNeedItemProvider;
import melrivel.shichao.wenle.rongyun.CustomizeNeedOrderMessage;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import okhttp3.OkHttpClient;

/**
 * The application: sets up preferences, MMKV, the OkGo client and RongCloud IM before any screen
 * runs, and holds the shared location client and the chat extension state.
 */
public class MyApp extends Application {

    private static MyApp sInstance;
    private static LocationClient sLocationClient;

    /**
     * The user's need orders, offered as plugins in a chat's extension panel.
     */
    public List<MyNeedData> needDatas = new ArrayList<>();
    /**
     * The chat extension module registered for the current conversation.
     */
    public IExtensionModule cusExtensionModule;

    public static MyApp getInstance() {
        return sInstance;
    }

    /**
     * The shared location client, started on first use with address lookup in Baidu (bd09ll)
     * coordinates; callers register their listener on it.
     */
    public static synchronized LocationClient getLocationInstance(Context context) {
        if (sLocationClient == null) {
            sLocationClient = new LocationClient(context.getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            sLocationClient.setLocOption(option);
        }
        if (!sLocationClient.isStarted()) {
            sLocationClient.start();
        }
        return sLocationClient;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        PreferenceUtil.init(this);
        MMKV.initialize(this);
        // OkGo's requests follow the same server setting as HttpHelper's Retrofit client.
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(HttpHelper.serverInterceptor())
                .build());
        RongIM.init(this);
        // The chat's own message types (order, sketch, appointment time, tooltip from
        // ConversationActivity; need order from the chat plugins) and the providers that draw them.
        RongIM.registerMessageType(ApplyOrderMessage.class);
        RongIM.registerMessageType(SketchMessage.class);
        RongIM.registerMessageType(SubscribeTimeMessage.class);
        RongIM.registerMessageType(TooltipMessage.class);
        RongIM.registerMessageType(CustomizeNeedOrderMessage.class);
        RongIM.registerMessageTemplate(new ApplyOrderProvider());
        RongIM.registerMessageTemplate(new SketchProvider());
        RongIM.registerMessageTemplate(new SubscribeTimeProvider());
        RongIM.registerMessageTemplate(new TooltipItemProvider());
        RongIM.registerMessageTemplate(new CustomizeNeedItemProvider());
    }
}
