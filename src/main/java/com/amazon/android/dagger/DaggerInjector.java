package com.amazon.android.dagger;

import dagger.ObjectGraph;

import java.util.Collection;

/**
 * A container class for the DI Object Graph
 */
public final class DaggerInjector {

    private final ObjectGraph mObjectGraph;


    /**
     * Builds a child graph. The parent's bindings stay visible, and the given modules are added on
     * top.
     */
    DaggerInjector(DaggerInjectingModule injectingModule, Collection<DaggerModule> modules) {
        mObjectGraph =
                injectingModule.getInjector().mObjectGraph.plus(modules.toArray());
    }

    /**
     * Builds a root graph from the modules alone. DaggerRoot.start uses this.
     */
    DaggerInjector(Collection<DaggerModule> modules) {
        mObjectGraph = ObjectGraph.create(modules.toArray());
    }

    /**
     * Injects the members of the given object from the object graph.
     */
    public void inject(Object obj) {
        mObjectGraph.inject(obj);
    }
}
