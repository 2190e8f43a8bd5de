/*
 * Dagger binding that builds AccountService and fills five of its injected fields. attach asks the
 * linker for one binding per field, keyed by qualifier and type, and getDependencies reports them
 * as members-injection dependencies. get creates an instance with the no-argument constructor and
 * then calls injectMembers, which copies each binding's value into the matching package-private
 * field. attach must run before get or injectMembers, because the binding fields stay null until
 * then.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AccountService$$InjectAdapter extends Binding<AccountService> implements MembersInjector<AccountService>, Provider<AccountService> {
	private Binding<MShopService> mMShopService;
	private Binding<PlatformInfo> mPlatformInfo;
	private Binding<Authentication> mAuthentication;
	private Binding<Settings> mSettings;
	private Binding<Preferences> mLocalePreferences;

	public AccountService$$InjectAdapter() {
		// The first key is the provider key and the second the members-injection key; true marks
		// the binding as a singleton, matching the @Singleton annotation on AccountService.
		super("com.amazon.shoptv.service.AccountService", "members/com.amazon.shoptv.service.AccountService", true, AccountService.class);
	}

	@Override
	public void attach(Linker linker) {
		this.mMShopService = (Binding<MShopService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.mshopservice.MShopService", AccountService.class, getClass().getClassLoader());
		this.mPlatformInfo = (Binding<PlatformInfo>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", AccountService.class, getClass().getClassLoader());
		this.mAuthentication = (Binding<Authentication>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.Authentication", AccountService.class, getClass().getClassLoader());
		this.mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", AccountService.class, getClass().getClassLoader());
		// Unlike the other four keys, this one uses the ForLocale qualifier, so the field receives
		// the locale-scoped Preferences rather than an application-qualified binding.
		this.mLocalePreferences = (Binding<Preferences>) linker.requestBinding("@com.amazon.shoptv.platform.dagger.ForLocale()/com.amazon.shoptv.platform.Preferences", AccountService.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All five bindings go into the members-injection set and none into the get set, because
		// the constructor takes no arguments and every dependency arrives through a field.
		injectMembersBindings.add(this.mMShopService);
		injectMembersBindings.add(this.mPlatformInfo);
		injectMembersBindings.add(this.mAuthentication);
		injectMembersBindings.add(this.mSettings);
		injectMembersBindings.add(this.mLocalePreferences);
	}

	@Override
	public AccountService get() {
		AccountService result = new AccountService();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(AccountService object) {
		// Each field is assigned from its binding at injection time, so the binding's scope
		// decides whether instances are shared.
		object.mMShopService = this.mMShopService.get();
		object.mPlatformInfo = this.mPlatformInfo.get();
		object.mAuthentication = this.mAuthentication.get();
		object.mSettings = this.mSettings.get();
		object.mLocalePreferences = this.mLocalePreferences.get();
	}
}
