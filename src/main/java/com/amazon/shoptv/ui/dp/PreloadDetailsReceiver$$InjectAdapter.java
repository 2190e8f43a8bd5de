/*
 * Builds and fills PreloadDetailsReceiver for the Dagger graph. attach resolves the product
 * service, launcher and base-class bindings through the linker, and getDependencies reports all
 * three as members-injection dependencies. get constructs a receiver and hands it to
 * injectMembers. attach must run before get or injectMembers, because the binding fields stay null
 * until then.
 */
package com.amazon.shoptv.ui.dp;

import com.amazon.shoptv.platform.dagger.base.DaggerBroadcastReceiverBase;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that creates {@link PreloadDetailsReceiver} instances and injects their members.
 */
public final class PreloadDetailsReceiver$$InjectAdapter extends Binding<PreloadDetailsReceiver>
    implements MembersInjector<PreloadDetailsReceiver>, Provider<PreloadDetailsReceiver> {
  private Binding<ProductService> mProductService;
  private Binding<Launcher> mLauncher;
  private Binding<DaggerBroadcastReceiverBase> supertype;

  public PreloadDetailsReceiver$$InjectAdapter() {
    // Registers both the provider key and the members key, and NOT_SINGLETON makes each get call
    // build a new receiver.
    super("com.amazon.shoptv.ui.dp.PreloadDetailsReceiver", "members/com.amazon.shoptv.ui.dp.PreloadDetailsReceiver", NOT_SINGLETON, PreloadDetailsReceiver.class);
  }

  @Override
  public void attach(Linker linker) {
    mProductService = (Binding<ProductService>) linker.requestBinding("com.amazon.shoptv.service.ProductService", PreloadDetailsReceiver.class, getClass().getClassLoader());
    mLauncher = (Binding<Launcher>) linker.requestBinding("com.amazon.shoptv.ui.launcher.Launcher", PreloadDetailsReceiver.class, getClass().getClassLoader());
    // The members/ key asks for the base class's member injector rather than a provider of a base
    // instance.
    supertype = (Binding<DaggerBroadcastReceiverBase>) linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerBroadcastReceiverBase", PreloadDetailsReceiver.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mProductService);
    injectMembersBindings.add(mLauncher);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PreloadDetailsReceiver get() {
    PreloadDetailsReceiver result = new PreloadDetailsReceiver();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PreloadDetailsReceiver object) {
    object.mProductService = mProductService.get();
    object.mLauncher = mLauncher.get();
    // Fields declared on the receiver are set first, then the base class binding injects its own
    // members into the same object.
    supertype.injectMembers(object);
  }

}
