/*
 * Background work task whose doWork returns Worker.a_2.SUCCESS without doing anything.
 */
package melrivel.shichao.wenle.helper

import androidx.work.Worker

class PullWorker : Worker() {
    override fun doWork(): Worker.a_2 {
        return Worker.a_2.SUCCESS
    }
}
