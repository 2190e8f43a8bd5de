/*
 * Fills seven of DetailActivity's injected fields from the Dagger 1 object graph. attach asks the
 * Linker for each dependency by a key made of a qualifier and a type. getDependencies hands all
 * seven back as members-injection dependencies. injectMembers then copies each binding's current
 * value into the matching package-private field. attach must run before get or injectMembers,
 * because until then every binding field is null. No supertype binding is requested, so
 * ActivityBase's own fields are left to the activity component.
 */
package com.amazon.shoptv.ui.dp;

import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.service.ProductHistoryService;
import com.amazon.shoptv.service.ProductService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves as both the provider and the members injector for DetailActivity, and both roles draw on
 * the same seven bindings.
 */
public final class DetailActivity$$InjectAdapter extends Binding<DetailActivity> implements Provider<DetailActivity>, MembersInjector<DetailActivity> {
  private Binding<FragmentCoordinator> mCoordinator;

  private Binding<LatencyMetricsLogger> mLatencyLogger;

  private Binding<ActionImpressionLogger> mActionImpressionLogger;

  private Binding<ProductService> mProductService;

  private Binding<ProductHistoryService> mProductHistory;

  private Binding<ErrorsService> mErrorService;

  private Binding<ClickStreamLogger> mClickStreamLogger;

  public DetailActivity$$InjectAdapter() {
    // The first key is the one get() is bound under and the second is used only for members
    // injection; false marks the binding as not a singleton, so each get() builds a new activity.
    super("com.amazon.shoptv.ui.dp.DetailActivity", "members/com.amazon.shoptv.ui.dp.DetailActivity", false, DetailActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // The coordinator and the errors service are requested under the ForActivity qualifier and the
    // other five under ForApplication; a graph binding must match the key exactly, qualifier
    // included.
    mCoordinator = (Binding<FragmentCoordinator>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.FragmentCoordinator", DetailActivity.class, getClass().getClassLoader());
    mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", DetailActivity.class, getClass().getClassLoader());
    mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", DetailActivity.class, getClass().getClassLoader());
    mProductService = (Binding<ProductService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService", DetailActivity.class, getClass().getClassLoader());
    mProductHistory = (Binding<ProductHistoryService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductHistoryService", DetailActivity.class, getClass().getClassLoader());
    mErrorService = (Binding<ErrorsService>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service.ErrorsService", DetailActivity.class, getClass().getClassLoader());
    mClickStreamLogger = (Binding<ClickStreamLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ClickStreamLogger", DetailActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members-injection set and none into the get set, because get() uses
    // the no-argument constructor and fills the activity field by field.
    injectMembersBindings.add(mCoordinator);
    injectMembersBindings.add(mLatencyLogger);
    injectMembersBindings.add(mActionImpressionLogger);
    injectMembersBindings.add(mProductService);
    injectMembersBindings.add(mProductHistory);
    injectMembersBindings.add(mErrorService);
    injectMembersBindings.add(mClickStreamLogger);
  }

  @Override
  public DetailActivity get() {
    DetailActivity result = new DetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DetailActivity object) {
    // The superclass (ActivityBase) is injected by the activity component, not by this graph.
    object.mCoordinator = mCoordinator.get();
    // Each binding is asked for its value at injection time, so the scoping of that binding
    // decides whether the instance is shared with other injected objects.
    object.mLatencyLogger = mLatencyLogger.get();
    object.mActionImpressionLogger = mActionImpressionLogger.get();
    object.mProductService = mProductService.get();
    object.mProductHistory = mProductHistory.get();
    object.mErrorService = mErrorService.get();
    object.mClickStreamLogger = mClickStreamLogger.get();
  }

}
