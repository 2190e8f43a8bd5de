/*
 * Dagger 1 binding for the Authentication singleton that combines two injection graphs. attach
 * looks up five field bindings plus the members injector of EventNotifierBase. get constructs
 * Authentication and calls injectMembers, which first runs the Dagger 2 application component's
 * inject on the object, then sets the five fields from this graph, then injects the superclass
 * members.
 */
package com.amazon.shoptv.platform.authentication;

import android.content.Context;

import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.util.EventNotifierBase;
import com.amazon.shoptv.platform.web.WebPlatform;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Authentication$$InjectAdapter extends Binding<Authentication> implements Provider<Authentication>, MembersInjector<Authentication> {
  private Binding<Context> mContext;
  private Binding<Settings> mSettings;
  private Binding<LocaleManager> mLocale;
  private Binding<WebPlatform> mWebPlatform;
  private Binding<MAPClient> mMAPClient;
  private Binding<EventNotifierBase> supertype;

  public Authentication$$InjectAdapter() {
    // The singleton flag is true, matching @Singleton on Authentication, so one instance serves
    // the graph.
    super("com.amazon.shoptv.platform.authentication.Authentication", "members/com.amazon.shoptv.platform.authentication.Authentication", true, Authentication.class);
  }
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mContext = (Binding<Context>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", Authentication.class, getClass().getClassLoader());
    mSettings = (Binding<Settings>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", Authentication.class, getClass().getClassLoader());
    mLocale = (Binding<LocaleManager>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleManager", Authentication.class, getClass().getClassLoader());
    mWebPlatform = (Binding<WebPlatform>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.web.WebPlatform", Authentication.class, getClass().getClassLoader());
    mMAPClient = (Binding<MAPClient>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.MAPClient", Authentication.class, getClass().getClassLoader());
    // This members-only key asks for the superclass's injectable fields, not an instance of it.
    supertype = (Binding<EventNotifierBase>)linker.requestBinding("members/com.amazon.shoptv.platform.util.EventNotifierBase", Authentication.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six are reported as members-injection dependencies; construction itself needs none
    // because the constructor takes no arguments.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mSettings);
    injectMembersBindings.add(mLocale);
    injectMembersBindings.add(mWebPlatform);
    injectMembersBindings.add(mMAPClient);
    injectMembersBindings.add(supertype);
  }
  @Override
  public Authentication get() {
    // A fresh instance is built per call; singleton scoping is left to the flag passed to super.
    Authentication result = new Authentication();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(Authentication object) {
    // The Dagger 2 application component sets the error logger, marketplace service and metrics
    // logger, the last two bound only there. It injects first, so the fields below keep this
    // graph's copies.
    DaggerComponentUtil.getApplicationComponent().inject(object);
    object.mContext = mContext.get();
    object.mSettings = mSettings.get();
    object.mLocale = mLocale.get();
    object.mWebPlatform = mWebPlatform.get();
    object.mMAPClient = mMAPClient.get();
    // This runs last, so EventNotifierBase's own injected fields are set after every
    // Authentication field.
    supertype.injectMembers(object);
  }
}
