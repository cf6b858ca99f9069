/*
 * Receives either a request's result string or its error text, tagged by URL and type.
 */
package melrivel.shichao.wenle.pro_v4.callback

interface OnRequestUIListener {
    fun onRequestUISuccess(url:String,resultStr:String,type:Int,position:Int)
    fun onRequestUIError(url: String,type: Int,errorStr:String)
}
