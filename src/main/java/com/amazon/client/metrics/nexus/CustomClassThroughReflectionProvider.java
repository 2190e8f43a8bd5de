/*
 * Picks an implementation of a base interface. At construction it reads a class name from the
 * application's manifest meta-data, keyed by the interface's fully qualified name. getInstance
 * loads that class without running its static initializers, checks that it is assignable to the
 * interface, and creates it through its no-argument constructor; if any step fails, it uses the
 * default supplier. Each getInstance records one metric event counting External or Default, and
 * each failed step records its own Failure event under the same operation.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.client.metrics.MetricEvent;

import javax.inject.Inject;

/**
 * General utility to provide reflection based configuration for dependencies.
 * The name of the custom implementation class is read from the application's meta-data,
 * keyed by the base interface name; otherwise a default implementation is used.
 */
class CustomClassThroughReflectionProvider<T> {

    private static final String TAG = "CustomClassThroughReflectionProvider";

    private final NexusMetricHelper mMetricHelper;
    private final Context mContext;
    private final String mImplementationClassName;
    private final NexusMetricHelper.MetricOperation mMetricOperation;
    private final Class<T> mBaseInterface;
    private final ProvidedDefaultImplementation<T> mDefaultImplementationProvider;

    private CustomClassThroughReflectionProvider(final Context context,
                                                 final NexusMetricHelper metricHelper,
                                                 final Class<T> baseInterface,
                                                 final NexusMetricHelper.MetricOperation metricOperation,
                                                 final ProvidedDefaultImplementation<T> defaultImplementationProvider) {
        mMetricHelper = metricHelper;
        mContext = context;
        // This runs inside the constructor and reads mContext, so mContext has to be assigned
        // before this line.
        mImplementationClassName = getExternalClassName(baseInterface);
        mMetricOperation = metricOperation;
        mBaseInterface = baseInterface;
        mDefaultImplementationProvider = defaultImplementationProvider;
    }

    private String getExternalClassName(final Class<T> baseInterface) {
        // Bundle.getString returns null for a missing key, so the result can be null, empty or a
        // class name, and getInstance treats null and empty alike.
        String customClassName = "";
        try {
            final PackageManager pm = mContext.getPackageManager();
            final ApplicationInfo appInfo = pm.getApplicationInfo(
                    mContext.getPackageName(), PackageManager.GET_META_DATA);

            final Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                customClassName = metaData.getString(baseInterface.getName());
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Log.w(TAG, String.format("Exception reading the external custom class of %s",
                    baseInterface.getName()), nameNotFoundException);
            // A missing package is logged and counted, and the empty default is returned so that
            // getInstance falls back to the default implementation.
            addAndSendFailureCounter();
        }
        return customClassName;
    }

    /**
     * Instantiates a class that implements the base interface.
     * If there is class name provided that represents the custom class, it is used, otherwise
     * a default implementation is provided
     *
     * @return Implementation of the base interface.
     */
    public T getInstance() {
        // The event is created before resolution and recorded once at the end, so each call yields
        // exactly one External or Default count.
        final MetricEvent metricEvent = mMetricHelper.createMetricEvent(mMetricOperation, "");
        T implementation = null;
        // TextUtils.isEmpty is true for both null and "", so an absent meta-data entry skips
        // reflection entirely.
        if (!TextUtils.isEmpty(mImplementationClassName)) {
            final Class<T> customClass = getCustomClass(mImplementationClassName);
            implementation = getCustomClassInstance(customClass);
        }

        // A null here covers every failure: a class that is not found, one of the wrong type, or
        // one that cannot be instantiated. All of them lead to the default supplier.
        if (implementation != null) {
            metricEvent.addCounter("External", 1);
        } else {
            metricEvent.addCounter("Default", 1);
            implementation = mDefaultImplementationProvider.getDefaultImplementation();
        }
        mMetricHelper.record(metricEvent);
        return implementation;
    }

    private Class<T> getCustomClass(final String className) {
        Class<T> customClass = null;
        try {
            // Passing false for initialize loads the class without running static initializers
            // until it is instantiated. The unchecked cast is only made safe by the assignability
            // check that follows.
            customClass = (Class<T>) Class.forName(className, false,
                    CustomClassThroughReflectionProvider.class.getClassLoader());
            // isAssignableFrom is true for the interface itself and for any implementing class.
            // Any other class is rejected, and the method returns null.
            if (!mBaseInterface.isAssignableFrom(customClass)) {
                customClass = null;
                Log.w(TAG, String.format("%s is not a subclass  of base interface %s",
                        className, mBaseInterface.getName()));
                addAndSendFailureCounter();
            }
        } catch (ClassNotFoundException classNotFoundException) {
            Log.w(TAG, String.format("%s not found for base interface %s",
                        className, mBaseInterface.getName()), classNotFoundException);
            addAndSendFailureCounter();
        }

        return customClass;
    }

    private T getCustomClassInstance(final Class<T> customClass) {
        if (customClass != null) {
            try {
                // This needs an accessible no-argument constructor. An abstract class or an
                // interface throws InstantiationException, and both caught cases fall through to
                // return null.
                return customClass.newInstance();
            } catch (InstantiationException exception) {
                Log.w(TAG, String.format("%s instantiation issue for base interface %s",
                        customClass.getName(), mBaseInterface.getName()), exception);
                addAndSendFailureCounter();
            } catch (IllegalAccessException exception) {
                Log.w(TAG, String.format("Access issue for %s while trying to instantiate %s",
                        customClass.getName(), mBaseInterface.getName()), exception);
                addAndSendFailureCounter();
            }
        }

        return null;
    }

    /**
     * Failures get their own event, so a bad custom class produces a Failure event as well as the
     * Default event from getInstance.
     */
    private void addAndSendFailureCounter() {
        final MetricEvent metricEvent = mMetricHelper.createMetricEvent(mMetricOperation, "");
        metricEvent.addCounter("Failure", 1);
        mMetricHelper.record(metricEvent);
    }

    static class Builder<T> {
        private ProvidedDefaultImplementation<T> mProvidedDefaultImplementation;
        private NexusMetricHelper.MetricOperation mMetricOperation;
        private Class<T> mBaseClass;

        @Inject
        Builder() {

        }

        final Builder withDefaultImpl(final ProvidedDefaultImplementation<T> implementation) {
            mProvidedDefaultImplementation = implementation;
            return this;
        }

        final Builder withMetricOperation(final NexusMetricHelper.MetricOperation metricOperation) {
            mMetricOperation = metricOperation;
            return this;
        }

        final Builder withBaseInterface(final Class<T> baseClass) {
            mBaseClass = baseClass;
            return this;
        }

        final CustomClassThroughReflectionProvider<T> build(
                final Context context,
                final NexusMetricHelper metricHelper) {
            // All three settings are required, and each missing one throws
            // IllegalArgumentException. The context and metric helper passed to build are not
            // checked here.
            if (mProvidedDefaultImplementation == null) {
                throw new IllegalArgumentException("Missing default implementation");
            }

            if (mMetricOperation == null) {
                throw new IllegalArgumentException("Missing metric operation");
            }

            if (mBaseClass == null) {
                throw new IllegalArgumentException("Missing base class");
            }

            return new CustomClassThroughReflectionProvider<>(
                            context,
                            metricHelper,
                            mBaseClass,
                            mMetricOperation, mProvidedDefaultImplementation);
        }
    }

    /**
     * Called only when no custom instance could be produced, so it must return a usable
     * implementation.
     */
    public interface ProvidedDefaultImplementation<T> {
        T getDefaultImplementation();
    }
}
