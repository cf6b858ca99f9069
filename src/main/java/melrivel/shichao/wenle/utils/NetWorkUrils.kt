package melrivel.shichao.wenle.utils

import android.content.Context
import android.net.ConnectivityManager
import melrivel.shichao.wenle.base.MyApp

/**
 * Network state, read from the ConnectivityManager.
 */
object NetWorkUrils {

    private fun activeNetwork(context: Context?) =
            ((context ?: MyApp.getInstance()).applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                    ?.activeNetworkInfo

    /**
     * True while some network is connected.
     */
    fun isNetworkConnected(): Boolean = activeNetwork(null)?.isConnected == true

    /**
     * True while the connected network is Wi-Fi.
     */
    fun isWifiConnected(context: Context?): Boolean {
        val info = activeNetwork(context)
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }
}
