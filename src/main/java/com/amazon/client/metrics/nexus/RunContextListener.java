package com.amazon.client.metrics.nexus;

/**
 * Marks an object registered with {@link RunContext#addListener} to follow its run context.
 */
public interface RunContextListener {

    void updateContext(MutableContext updatedRunContext);
}
