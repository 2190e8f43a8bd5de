/*
 * Gives activities a per-activity dependency component and makes each subclass inject itself
 * during onCreate. getActivityDaggerComponent builds the component on first call from the
 * application component, with a module bound to this activity, then caches it so later callers
 * such as fragments get the same instance.
 */
package com.amazon.shoptv.application;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.dagger2.ActivityDaggerModule;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;

public abstract class DaggerActivity extends FragmentActivity implements DaggerActivityComponentProvider
{
    protected ActivityDaggerComponent mActivityDaggerComponent;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so a subclass's injected fields are set before the rest
        // of its own onCreate reads them.
        injectActivity(getActivityDaggerComponent());
    }

    public abstract void injectActivity(final ActivityDaggerComponent component);

    @Override
    public ActivityDaggerComponent getActivityDaggerComponent()
    {
        if (mActivityDaggerComponent == null) {
            mActivityDaggerComponent = DaggerComponentUtil.getApplicationComponent().getActivityComponent(
                    new ActivityDaggerModule(this));
        }
        return mActivityDaggerComponent;
    }
}
