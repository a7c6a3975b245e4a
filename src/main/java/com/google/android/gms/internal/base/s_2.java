/*
 * Creates executors via c: a pool fixed at i threads over an unbounded queue, wrapped so callers
 * cannot resize it; a always requests 1 thread and b requests 4 with the default factory.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class s_2 implements q_2 {
    @Override
    public final ExecutorService a(ThreadFactory threadFactory, int i) {
        return c(1, threadFactory, 1);
    }

    @Override
    public final ExecutorService b(int i, int i2) {
        return c(4, Executors.defaultThreadFactory(), 2);
    }

    @Override
    public final ExecutorService c(int i, ThreadFactory threadFactory, int i2) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads exit after 60 idle seconds, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    s_2(r_2 marker) {
    }
}
