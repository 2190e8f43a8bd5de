/*
 * Dagger binding for ClickStreamLogger that builds the logger and fills its injected fields.
 * attach() must run first: it resolves the two dependency bindings, and get() and injectMembers()
 * read them. get() runs the no-argument constructor and then injectMembers(), so a provided
 * instance already has its customer info and posting service set.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.platform.CustomerInfo;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates ClickStreamLogger instances and injects their @Inject annotated
 * fields.
 */
public final class ClickStreamLogger$$InjectAdapter extends Binding<ClickStreamLogger>
        implements MembersInjector<ClickStreamLogger>, Provider<ClickStreamLogger> {
    private Binding<CustomerInfo> mCustomerInfo;
    private Binding<MetricsPostingService> mPostService;

    public ClickStreamLogger$$InjectAdapter() {
        // Arguments are the provide key, the members-injection key, a singleton flag (true, in
        // line with @Singleton on the logger), and the class that requires the keys.
        super("com.amazon.shoptv.platform.metrics.ClickStreamLogger",
                "members/com.amazon.shoptv.platform.metrics.ClickStreamLogger", true,
                ClickStreamLogger.class);
    }

    @Override
    public final void attach(Linker linker) {
        // Both keys carry the ForApplication qualifier, so the linker resolves the
        // application-scoped bindings. The fields stay null until this runs.
        mCustomerInfo = (Binding<CustomerInfo>) linker
                .requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv" +
                        ".platform.CustomerInfo", ClickStreamLogger.class,
                                getClass().getClassLoader());
        mPostService = (Binding<MetricsPostingService>) linker
                .requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv" +
                        ".platform.metrics.MetricsPostingService", ClickStreamLogger.class,
                                getClass().getClassLoader());
    }

    @Override
    public final void getDependencies(
            Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings are needed only for field injection, so they go into the members set and
        // none into the get set.
        injectMembersBindings.add(mCustomerInfo);
        injectMembersBindings.add(mPostService);
    }

    @Override
    public final ClickStreamLogger get() {
        ClickStreamLogger result = new ClickStreamLogger();
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(ClickStreamLogger object) {
        // Each call reads the linked bindings at that moment, so the values come from whatever
        // scope those bindings have.
        object.mCustomerInfo = mCustomerInfo.get();
        object.mPostService = mPostService.get();
    }
}
