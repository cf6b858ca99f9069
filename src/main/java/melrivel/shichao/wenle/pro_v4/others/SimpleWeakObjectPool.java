/*
 * Keeps a fixed-capacity stack of weak references: put pushes onto the next slot, get pops the
 * newest, and clearPool empties every slot, each synchronized on the pool. A popped object can be
 * null if it was already collected.
 */
package melrivel.shichao.wenle.pro_v4.others;

import java.lang.ref.WeakReference;

public final class SimpleWeakObjectPool<T> {
    private WeakReference<T>[] objsPool;
    /**
     * Index of the top filled slot; -1 means empty.
     */
    private int curPointer = -1;
    private int size;//此list的大小
    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = new WeakReference[size];
    }
    public SimpleWeakObjectPool() {
        this(5);
    }
    public synchronized T get() {
        if(curPointer == -1 || curPointer > objsPool.length){
            return null;
        }
        T obj =  objsPool[curPointer].get();
        objsPool[curPointer] = null;
        curPointer --;
        return obj;
    }
    public synchronized boolean put(T obj) {
        // With capacity 5, put fails once curPointer is 4, after five pushes.
        if (curPointer != -1 && curPointer >= objsPool.length - 1) {
            return false;
        }
        curPointer ++;
        objsPool[curPointer] = new WeakReference<T>(obj);
        return true;
    }
    public synchronized void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }
    /**
     * Capacity of the array, not the count of pooled objects.
     */
    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }
}
