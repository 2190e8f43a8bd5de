/*
 * Wraps one weblab's treatment assignment together with the session, customer, executor and
 * service proxy needed to report that the treatment was seen. Treatment reads return the stored
 * assignment directly. Trigger recording is submitted to the executor, and recordTriggerImpl runs
 * off the caller's thread. getTreatmentAndRecordTrigger pairs the current treatment string with
 * the pending trigger future in one result object. All fields are set once, in the constructor,
 * after validation.
 */
package com.amazon.weblab.mobile;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.MobileWeblabTriggerResult;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;
import com.amazon.weblab.mobile.service.IServiceProxy;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Internal implementation of the interface.
 */

class WeblabBase implements IMobileWeblab {

    private TreatmentAssignment mTreatment;
    private SessionInfo mSessionInfo;
    private CustomerInfo mCustomerInfo;
    private ExecutorService mExecutor;
    private IServiceProxy mProxy;
    private String mClientIdentifier;

    /**
     * Checks the arguments in order and throws on the first failure, so a shut-down executor is
     * rejected here rather than when recordTrigger later submits work.
     */
    WeblabBase(TreatmentAssignment treatment, SessionInfo session, CustomerInfo customer, ExecutorService executor,
                  IServiceProxy proxy, String clientIdentifier) {
        if (treatment == null) {
            throw new IllegalArgumentException("treatment can't be null");
        } else if (session == null) {
            throw new IllegalArgumentException("session can't be null");
        } else if (customer == null) {
            throw new IllegalArgumentException("customer can't be null");
        } else if (executor == null) {
            throw new IllegalArgumentException("executor can't be null");
        } else if (executor.isShutdown()) {
            throw new IllegalArgumentException("executor can't be shut down");
        } else if (proxy == null) {
            throw new IllegalArgumentException("proxy can't be null");
        } else if (clientIdentifier == null || clientIdentifier.isEmpty()) {
            throw new IllegalArgumentException("clientIdentifier can't be null nor empty");
        }

        mTreatment = treatment;
        mSessionInfo = session;
        mCustomerInfo = customer;
        mExecutor = executor;
        mProxy = proxy;
        mClientIdentifier = clientIdentifier;
    }


    /**
     * A locked assignment yields OVERRIDDEN_LOCALLY before canTrigger is checked, so a locked
     * treatment never reaches the proxy; only an unlocked, triggerable one makes the service call.
     */
    private MobileWeblabTriggerResult recordTriggerImpl() throws MobileWeblabException {
        MobileWeblabTriggerResult result = null;

        if (mTreatment.isLocked()) {
            result = MobileWeblabTriggerResult.OVERRIDDEN_LOCALLY;
        } else if (!mTreatment.canTrigger()) {
            result = MobileWeblabTriggerResult.OVERRIDDEN;
        } else {
            // Passes a new CustomerInfo built from the directed id alone, not the stored customer
            // object.
            result = mProxy.recordTrigger(mTreatment, mSessionInfo, new CustomerInfo(mCustomerInfo.getDirectedId()));

        } return result;
    }

    /**
     * Returns at once; a MobileWeblabException from the proxy reaches the caller as an
     * ExecutionException when it calls get on the future.
     */
    public Future<MobileWeblabTriggerResult> recordTrigger() throws RejectedExecutionException {
        return mExecutor.submit(new Callable<MobileWeblabTriggerResult>() {
            @Override
            public MobileWeblabTriggerResult call() throws MobileWeblabException {
                return recordTriggerImpl();
            }
        });
    }


    @Override
    public String getTreatmentAssignment() {
        return mTreatment.getTreatment();
    }

    @Override
    public MobileWeblabTreatmentAndTriggerResult getTreatmentAndRecordTrigger()
            throws RejectedExecutionException {
        return new MobileWeblabTreatmentAndTriggerResult(mTreatment.getTreatment(), recordTrigger());
    }

}
