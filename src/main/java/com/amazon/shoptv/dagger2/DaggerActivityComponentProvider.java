package com.amazon.shoptv.dagger2;

/**
 * Interface which defines functions to make sure that {@link ActivityDaggerComponent} is returned correctly.
 */
public interface DaggerActivityComponentProvider {

    /**
     * getActivityDaggerComponent provides access to {@link ActivityDaggerComponent},
     * so it can be used to inject objects in the Activity/Fragment.
     * @return {@link ActivityDaggerComponent}
     */
    public ActivityDaggerComponent getActivityDaggerComponent();
}
