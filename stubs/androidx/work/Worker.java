// Stand-in for androidx.work.Worker (WorkManager's unit of background work) as the app's PullWorker uses
// it: a no-argument constructor and doWork() answering a result, whose enum the app names Worker.a_2 (the
// name it has in the copy the app was built against). Nothing here schedules work.
package androidx.work;

public abstract class Worker {

    /** The outcome of doWork(). */
    public enum a_2 {
        SUCCESS, FAILURE, RETRY
    }

    public abstract a_2 doWork();
}
