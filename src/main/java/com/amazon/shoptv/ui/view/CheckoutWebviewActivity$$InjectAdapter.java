/*
 * Connects CheckoutWebviewActivity to the Dagger object graph so its @Inject fields can be filled.
 * The linker first calls attach, which looks up one binding per field by its qualified key, plus
 * one for the DaggerActivityBase members. getDependencies then reports all of these as
 * member-injection dependencies. get builds a new activity and calls injectMembers, which reads
 * each binding into the matching field and then fills the base-class fields. attach must run
 * before get or injectMembers, because until then every binding field is null.
 */
package com.amazon.shoptv.ui.view;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.dagger.base.DaggerActivityBase;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.web.WebPlatform;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.ServerTimeService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves as the provider binding, the members binding and the MembersInjector for the same
 * activity class.
 */
public final class CheckoutWebviewActivity$$InjectAdapter extends Binding<CheckoutWebviewActivity> implements MembersInjector<CheckoutWebviewActivity>, Provider<CheckoutWebviewActivity> {
  /**
   * Each field holds a resolved binding, not the value; the value is read through get() on every
   * injection.
   */
  private Binding<PlatformInfo> mPlatformInfo;
  private Binding<WebPlatform> mWebPlatform;
  private Binding<OrderService> mOrders;
  private Binding<Settings> mSettings;
  private Binding<ProductService> mProductService;
  private Binding<OrderService> mOrderService;
  private Binding<ServerTimeService> mTimeService;
  private Binding<ErrorsService> mErrors;
  private Binding<ErrorLogger> mErrorLogger;
  private Binding<ActionImpressionLogger> mActionImpressionLogger;
  /**
   * Binding that injects the fields declared on DaggerActivityBase, chained after this class's own
   * fields.
   */
  private Binding<DaggerActivityBase> supertype;

  public CheckoutWebviewActivity$$InjectAdapter() {
    // Passes the provide key, the members key, false so the binding is not a singleton and each
    // get() builds a new activity, and the class that requires it.
    super("com.amazon.shoptv.ui.view.CheckoutWebviewActivity", "members/com.amazon.shoptv.ui.view.CheckoutWebviewActivity", false, CheckoutWebviewActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPlatformInfo = (Binding<PlatformInfo>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", CheckoutWebviewActivity.class, getClass().getClassLoader());
    mWebPlatform = (Binding<WebPlatform>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.web.WebPlatform", CheckoutWebviewActivity.class, getClass().getClassLoader());
    // Uses the same key as mOrderService, so both fields take whatever the one OrderService
    // binding provides.
    mOrders = (Binding<OrderService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.OrderService", CheckoutWebviewActivity.class, getClass().getClassLoader());
    mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", CheckoutWebviewActivity.class, getClass().getClassLoader());
    mProductService = (Binding<ProductService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService", CheckoutWebviewActivity.class, getClass().getClassLoader());
    mOrderService = (Binding<OrderService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.OrderService", CheckoutWebviewActivity.class, getClass().getClassLoader());
    mTimeService = (Binding<ServerTimeService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ServerTimeService", CheckoutWebviewActivity.class, getClass().getClassLoader());
    // Uses the activity-level qualifier, while every other field here uses the application-level
    // one.
    mErrors = (Binding<ErrorsService>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service.ErrorsService", CheckoutWebviewActivity.class, getClass().getClassLoader());
    mErrorLogger = (Binding<ErrorLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.ErrorLogger", CheckoutWebviewActivity.class, getClass().getClassLoader());
    mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", CheckoutWebviewActivity.class, getClass().getClassLoader());
    // The two flags let the base-class members binding resolve even if DaggerActivityBase has no
    // injected fields of its own.
    supertype = (Binding<DaggerActivityBase>) linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerActivityBase", CheckoutWebviewActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes in the members set and none in the get set, because get() uses the
    // no-argument constructor and needs nothing at construction time.
    injectMembersBindings.add(mPlatformInfo);
    injectMembersBindings.add(mWebPlatform);
    injectMembersBindings.add(mOrders);
    injectMembersBindings.add(mSettings);
    injectMembersBindings.add(mProductService);
    injectMembersBindings.add(mOrderService);
    injectMembersBindings.add(mTimeService);
    injectMembersBindings.add(mErrors);
    injectMembersBindings.add(mErrorLogger);
    injectMembersBindings.add(mActionImpressionLogger);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CheckoutWebviewActivity get() {
    // A plain constructor call; injection happens separately so callers holding an existing
    // instance can use injectMembers alone.
    CheckoutWebviewActivity result = new CheckoutWebviewActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CheckoutWebviewActivity object) {
    // Each binding's get() yields the instance for its key; a NullPointerException results here if
    // attach has not run.
    object.mPlatformInfo = mPlatformInfo.get();
    object.mWebPlatform = mWebPlatform.get();
    object.mOrders = mOrders.get();
    object.mSettings = mSettings.get();
    object.mProductService = mProductService.get();
    object.mOrderService = mOrderService.get();
    object.mTimeService = mTimeService.get();
    object.mErrors = mErrors.get();
    object.mErrorLogger = mErrorLogger.get();
    object.mActionImpressionLogger = mActionImpressionLogger.get();
    // Runs last, so the base-class fields are filled after this class's fields.
    supertype.injectMembers(object);
  }

}
