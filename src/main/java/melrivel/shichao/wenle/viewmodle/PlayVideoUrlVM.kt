/*
 * Extracts a single frame from a video at a URL and returns it as a Bitmap; the lifecycle
 * overrides do nothing.
 */
package melrivel.shichao.wenle.viewmodle

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import melrivel.shichao.wenle.base.BaseViewModule
import java.io.IOException

class PlayVideoUrlVM : BaseViewModule() {
    override fun onRefresh() {}
    override fun initData() {}
    override fun initView() {}
    override fun initListener() {}
    override fun onLoadMore(offset: Int) {}
    @Throws(IOException::class)
    fun getNetVideoBitmap(videoUrl: String): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            //根据url获取网络文件bitmap
            retriever.setDataSource(videoUrl, HashMap())
            // frameAtTime with no time argument lets the retriever pick the frame. An
            // IllegalArgumentException from either call leaves bitmap null, and the finally block
            // releases the retriever on every path.
            bitmap = retriever.frameAtTime// 获得视频的一帧Bitmap对象
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return bitmap
    }
}
