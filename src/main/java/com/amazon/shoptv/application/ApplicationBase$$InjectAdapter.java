/*
 * Injects the twenty fields of ApplicationBase that the Dagger 1 graph supplies, then passes the
 * same object on to DaggerApplication's own member injection. The linker first calls attach, which
 * looks up one binding per field by its ForApplication-qualified key, plus a members-only binding
 * for the superclass. getDependencies then reports all twenty-one as member-injection dependencies
 * so the graph can link them, and injectMembers later reads each binding's value into the matching
 * field. attach must run before getDependencies or injectMembers, because until then every Binding
 * field is null.
 */
package com.amazon.shoptv.application;

import com.amazon.android.dagger.DaggerApplication;
import com.amazon.shoptv.linktree.LinkTreeService;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.web.WebPlatform;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.BrowseService;
import com.amazon.shoptv.service.CustomerReviewsService;
import com.amazon.shoptv.service.MediaVariationsService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.ProductHistoryService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.RecommendationsService;
import com.amazon.shoptv.service.ServerTimeService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Being both a Binding and a MembersInjector lets the graph use this as the member-injection step
 * for an ApplicationBase it did not create; it has no way to construct one.
 */
public final class ApplicationBase$$InjectAdapter extends Binding<ApplicationBase> implements MembersInjector<ApplicationBase> {
  /**
   * Each of these fields holds the graph binding for the ApplicationBase field of the same name;
   * they start null and only attach fills them.
   */
  private Binding<Platform> mPlatform;
  private Binding<Authentication> mAuthentication;
  private Binding<Launcher> mLauncher;
  private Binding<WebPlatform> mWebPlatform;
  private Binding<MShopService> mMShopService;
  private Binding<LinkTreeService> mLinkTreeService;
  private Binding<LatencyMetricsLogger> mLatencyLogger;
  private Binding<AccountService> mAccountService;
  private Binding<AmabotService> mAmabotService;
  private Binding<BrowseService> mBrowseService;
  private Binding<CustomerReviewsService> mCustomerReviewsService;
  private Binding<OrderService> mOrderService;
  private Binding<ProductHistoryService> mProductHistoryService;
  private Binding<ProductService> mProductService;
  private Binding<RecommendationsService> mRecommendationsService;
  private Binding<WishListService> mWishListService;
  private Binding<SearchService> mSearch;
  private Binding<VariationsService> mVariationsService;
  private Binding<MediaVariationsService> mMediaVariationsService;
  private Binding<ServerTimeService> mServerTimeService;
  /**
   * Binding that injects the members DaggerApplication declares; injectMembers hands the object to
   * it after setting this class's fields.
   */
  private Binding<DaggerApplication> supertype;

  public ApplicationBase$$InjectAdapter() {
    // A null provide key with a members key means the graph can inject an existing ApplicationBase
    // but never provide one through this binding; false marks it as not a singleton, and
    // ApplicationBase.class is recorded as the class it is for.
    super(null, "members/com.amazon.shoptv.application.ApplicationBase", false, com.amazon.shoptv.application.ApplicationBase.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    // Each key is the qualifier annotation followed by the type's full name, so only a binding
    // declared with @ForApplication matches; an unqualified Platform binding would not satisfy
    // this request. ApplicationBase.class is named as the requester, and this adapter's class
    // loader is used to load the types in the key.
    mPlatform = (Binding<Platform>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Platform", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mAuthentication = (Binding<Authentication>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.Authentication", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mWebPlatform = (Binding<WebPlatform>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.web.WebPlatform", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mMShopService = (Binding<MShopService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.mshopservice.MShopService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mLinkTreeService = (Binding<LinkTreeService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.linktree.LinkTreeService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mAccountService = (Binding<AccountService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.AccountService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mAmabotService = (Binding<AmabotService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.AmabotService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mBrowseService = (Binding<BrowseService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.BrowseService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mCustomerReviewsService = (Binding<CustomerReviewsService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.CustomerReviewsService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mOrderService = (Binding<OrderService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.OrderService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mProductHistoryService = (Binding<ProductHistoryService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductHistoryService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mProductService = (Binding<ProductService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mRecommendationsService = (Binding<RecommendationsService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.RecommendationsService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mWishListService = (Binding<WishListService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.WishListService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    // mSearch is the one field whose name differs from its type: the key names SearchService from
    // the search package, and injectMembers stores the result in ApplicationBase.mSearch.
    mSearch = (Binding<SearchService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.search.SearchService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mVariationsService = (Binding<VariationsService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.VariationsService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mMediaVariationsService = (Binding<MediaVariationsService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.MediaVariationsService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    mServerTimeService = (Binding<ServerTimeService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ServerTimeService", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader());
    // The superclass is requested by its members key rather than a qualified key, and unlike the
    // requests above passes two extra flags: mustHaveInjections false, so DaggerApplication need
    // not declare @Inject members of its own, and library true.
    supertype = (Binding<DaggerApplication>) linker.requestBinding("members/com.amazon.android.dagger.DaggerApplication", com.amazon.shoptv.application.ApplicationBase.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because no constructor is injected; every field binding plus
    // the superclass binding goes into injectMembersBindings, so the graph treats all twenty-one
    // as needed before an ApplicationBase can be injected.
    injectMembersBindings.add(mPlatform);
    injectMembersBindings.add(mAuthentication);
    injectMembersBindings.add(mLauncher);
    injectMembersBindings.add(mWebPlatform);
    injectMembersBindings.add(mMShopService);
    injectMembersBindings.add(mLinkTreeService);
    injectMembersBindings.add(mLatencyLogger);
    injectMembersBindings.add(mAccountService);
    injectMembersBindings.add(mAmabotService);
    injectMembersBindings.add(mBrowseService);
    injectMembersBindings.add(mCustomerReviewsService);
    injectMembersBindings.add(mOrderService);
    injectMembersBindings.add(mProductHistoryService);
    injectMembersBindings.add(mProductService);
    injectMembersBindings.add(mRecommendationsService);
    injectMembersBindings.add(mWishListService);
    injectMembersBindings.add(mSearch);
    injectMembersBindings.add(mVariationsService);
    injectMembersBindings.add(mMediaVariationsService);
    injectMembersBindings.add(mServerTimeService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final void injectMembers(ApplicationBase object) {
    // Each get() returns whatever the bound provider yields, so whether the application shares an
    // instance with other injected objects depends on that binding's scope, not on this method.
    // Writing straight into the fields needs them to be non-private and in this package, which
    // ApplicationBase's package-private fields are.
    object.mPlatform = mPlatform.get();
    object.mAuthentication = mAuthentication.get();
    object.mLauncher = mLauncher.get();
    object.mWebPlatform = mWebPlatform.get();
    object.mMShopService = mMShopService.get();
    object.mLinkTreeService = mLinkTreeService.get();
    object.mLatencyLogger = mLatencyLogger.get();
    object.mAccountService = mAccountService.get();
    object.mAmabotService = mAmabotService.get();
    object.mBrowseService = mBrowseService.get();
    object.mCustomerReviewsService = mCustomerReviewsService.get();
    object.mOrderService = mOrderService.get();
    object.mProductHistoryService = mProductHistoryService.get();
    object.mProductService = mProductService.get();
    object.mRecommendationsService = mRecommendationsService.get();
    object.mWishListService = mWishListService.get();
    object.mSearch = mSearch.get();
    object.mVariationsService = mVariationsService.get();
    object.mMediaVariationsService = mMediaVariationsService.get();
    object.mServerTimeService = mServerTimeService.get();
    // The superclass's members are injected after this class's own fields, so both levels are set
    // when this call returns; if attach had not run, the first get() above would already throw a
    // NullPointerException.
    supertype.injectMembers(object);
  }

}
