package com.amazon.android.dagger;

/**
 * An interface for classes injected through a {@link dagger.Module}-based injecting module,
 * which hold on to the module that injected them.
 */
public interface DaggerInjectingProvider {
    /**
     * Returns null until a module has been set, or after teardown clears it.
     */
    DaggerInjectingModule getInjectingModule();
    void setInjectingModule(DaggerInjectingModule injector);
}
