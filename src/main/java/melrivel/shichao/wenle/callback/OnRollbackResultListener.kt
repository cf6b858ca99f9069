/*
 * Callback with a single no-argument method, invoked to report an activity result.
 */
package melrivel.shichao.wenle.callback

interface OnRollbackResultListener {
    fun activityResult()
}
