package com.amazon.shoptv;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in a sandbox of its own, as a new process of the app (its process-wide singletons start anew), and
 * keeps the backend stand-in server out of the sandbox: one plain JVM server per test.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("stubs.server.StubServer")
                .doNotAcquireClass(method.getDeclaringClass().getName() + "#" + method.getName())
                .build();
    }

    /** A test that hangs ends its test process after five minutes, printing where each thread stands. */
    @Override
    protected void runChild(FrameworkMethod method, RunNotifier notifier) {
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(300000);
            } catch (InterruptedException e) {
                return;
            }
            System.err.println("HUNG: " + method.getDeclaringClass().getName() + "#" + method.getName());
            Thread.getAllStackTraces().forEach((thread, stack) -> {
                System.err.println(thread);
                for (StackTraceElement element : stack) {
                    System.err.println("    at " + element);
                }
            });
            System.err.flush();
            Runtime.getRuntime().halt(1);
        }, "test-watchdog");
        watchdog.setDaemon(true);
        watchdog.start();
        try {
            super.runChild(method, notifier);
        } finally {
            watchdog.interrupt();
        }
    }
}
