/*
 * A CountDownLatch with an abort that releases every waiter early. After an abort, each await,
 * whether already waiting or called later, throws AbortedException instead of returning.
 */
package com.amazon.shoptv.platform.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AbortableCountdownLatch extends CountDownLatch {
    private boolean mAborted = false;
    
    public AbortableCountdownLatch(int count) {
        super(count);
    }

    public void abort() {
        if(getCount() == 0) return;
        // The flag is set before the count-downs, so a waiter woken by the last countDown already
        // sees it. On a latch already at zero, abort returns without setting the flag.
        mAborted = true;
        while (getCount() > 0) {
            countDown();
        }
    }

    @Override
    public void await() throws InterruptedException {
        super.await();
        if (mAborted) {
            throw new AbortedException();
        }
    }

    @Override
    public boolean await(long timeout, TimeUnit unit)
            throws InterruptedException {
        boolean response = super.await(timeout, unit);
        if (mAborted) {
            throw new AbortedException();
        }
        return response;
    }

    public static class AbortedException extends RuntimeException {
        private static final long serialVersionUID = 8315051266940047553L;
    }
}
