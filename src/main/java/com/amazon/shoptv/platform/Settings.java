/*
 * Resolves typed settings from Android resources, overridden by the locale or global Preferences
 * when a setting names a preference key, and caches each result until a locale or environment
 * change clears the cache. Every getter and setter goes through validateType, which checks the
 * setting's platform type and blocks until start has released the latch, so nothing is read or
 * written before start registers the change listeners. Reads, writes and cache clears are
 * synchronized on the instance.
 */
package com.amazon.shoptv.platform;

import android.content.Context;

import com.amazon.shoptv.platform.dagger.ForGlobal;
import com.amazon.shoptv.platform.dagger.ForLocale;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class that wraps a settings Resource. You should never need
 * instantiate this class directly, instead, inject it with
 * the {@link javax.inject.Inject} annotation.
 *
 * Values returned by this Class are either provided by the context,
 * the global preferences, or the Locale specific preferences.
 *
 * resource: This is what the context will give you by default
 *
 * global preferences: Overrides resource. Can be adjusted by some applications.
 *
 * Locale preferences: Ovverides global and resource. Can be adjusted inside the application and saved
 *
 * NOTE: We cannot "Set" resources :-(
 *
 */
@Singleton
public class Settings implements ApplicationComponent,
                                 EnvironmentChangedEvent,
                                 LocaleChangedEvent
{
    /**
     * One-shot gate: once start counts it down, every later await returns at once.
     */
    private final CountDownLatch mLatch;

    /**
     * Checked with containsKey, so a cached null still counts as resolved.
     */
    private final Map<Setting, Object> mCache;

    @Inject
    Context mContext;

    @Inject
    @ForLocale
    Preferences mLocalePreferences;

    @Inject
    @ForGlobal
    Preferences mGlobalPreferences;

    @Inject
    LocaleManager mLocale;

    @Inject
    EnvironmentManager mEnvironment;

    public Settings()
    {
        mLatch = new CountDownLatch(1);
        mCache = new HashMap<Setting, Object>();
    }

    @Override
    public void start()
    {
        // Listeners go in before the latch opens, so every reader let through is already covered
        // by cache invalidation.
        mLocale.getNotifier().register(this);
        mEnvironment.getNotifier().register(this);
        mLatch.countDown();
    }

    @Override
    public synchronized void onLocaleChanged(final Locale newLocale)
    {
        mCache.clear();
    }

    @Override
    public synchronized void onEnvironmentChanged()
    {
        mCache.clear();
    }

    public synchronized String getString(final Setting setting)
    {
        // A type mismatch throws IllegalArgumentException; reading a setting without a preference
        // key is allowed.
        validateType(setting, PlatformType.STRING, false);

        String value;

        if (mCache.containsKey(setting))
        {
            value = (String) mCache.get(setting);
        }
        else
        {
            // The resource string comes first; when a preference key exists, the locale or global
            // store is asked with that string as the fallback argument. A setting with no
            // preference key therefore caches exactly its resource string.
            value = mContext.getString(setting.getResourceId());
            if (setting.getPreference() != null)
            {
                if (setting.isLocaleDependent())
                {
                    value = mLocalePreferences.getString(setting.getPreference(), value);
                }
                else
                {
                    value = mGlobalPreferences.getString(setting.getPreference(), value);
                }
            }
            mCache.put(setting, value);
        }
        return value;
    }

    public synchronized boolean getBoolean(final Setting setting)
    {
        validateType(setting, PlatformType.BOOLEAN, false);

        boolean value;

        if (mCache.containsKey(setting))
        {
            // The setter boxes the boolean into the cache, so this cast matches for a BOOLEAN
            // setting.
            value = (Boolean) mCache.get(setting);
        }
        else
        {
            value = mContext.getResources().getBoolean(setting.getResourceId());
            if (setting.getPreference() != null)
            {
                if (setting.isLocaleDependent())
                {
                    value = mLocalePreferences.getBoolean(setting.getPreference(), value);
                }
                else
                {
                    value = mGlobalPreferences.getBoolean(setting.getPreference(), value);
                }
            }
            mCache.put(setting, value);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public synchronized Enum<?> getEnum(final Setting setting)
    {
        validateType(setting, PlatformType.ENUM, false);

        Enum<?> value;
        if (mCache.containsKey(setting))
        {
            value = (Enum<?>) mCache.get(setting);
        }
        else
        {
            // The resource string must name a constant of the setting's enum type, or Enum.valueOf
            // throws IllegalArgumentException and nothing is cached.
            value = Enum.valueOf(setting.getEnumType(), mContext.getString(setting.getResourceId()));
            if (setting.getPreference() != null)
            {
                if (setting.isLocaleDependent())
                {
                    value = mLocalePreferences.getEnum(setting.getPreference(), value);
                }
                else
                {
                    value = mGlobalPreferences.getEnum(setting.getPreference(), value);
                }
            }
            mCache.put(setting, value);

        }
        return value;
    }

    public synchronized void setSetting(final Setting setting, final String value)
    {
        validateType(setting, PlatformType.STRING, true);

        // The cache is written first, then the store; validateType has already rejected settings
        // without a preference key.
        mCache.put(setting, value);
        if (setting.isLocaleDependent())
        {
            mLocalePreferences.setPreference(setting.getPreference(), value);
        }
        else
        {
            mGlobalPreferences.setPreference(setting.getPreference(), value);
        }
    }

    public synchronized void setSetting(final Setting setting, final boolean value)
    {
        validateType(setting, PlatformType.BOOLEAN, true);

        mCache.put(setting, value);
        if (setting.isLocaleDependent())
        {
            mLocalePreferences.setPreference(setting.getPreference(), value);
        }
        else
        {
            mGlobalPreferences.setPreference(setting.getPreference(), value);
        }
    }

    public synchronized <T extends Enum> void setSetting(Setting setting, T value)
    {
        validateType(setting, PlatformType.ENUM, true);

        // Exact class comparison; a mismatch throws before the cache or either store changes.
        if (!setting.getEnumType().equals(value.getClass()))
        {
            throw new IllegalArgumentException("value must be of type " + setting.getEnumType());
        }
        mCache.put(setting, value);
        if (setting.isLocaleDependent())
        {
            mLocalePreferences.setPreference(setting.getPreference(), value);
        }
        else
        {
            mGlobalPreferences.setPreference(setting.getPreference(), value);
        }
    }

    /**
     * This is the shared precondition for all six accessors. Since they are synchronized, a thread
     * waiting on the latch holds this object's monitor, so change events block behind it until
     * start runs.
     */
    private void validateType(final Setting setting, final PlatformType type, final boolean forWrite)
    {
        if (setting.getPlatformType() != type)
        {
            throw new IllegalArgumentException(setting.name() + " is not of type " + type.name());
        }
        if (forWrite && setting.getPreference() == null)
        {
            throw new IllegalStateException(setting.name() + " is a readonly preference");
        }
        try
        {
            mLatch.await();
        }
        catch (InterruptedException e)
        {
            // An interrupt during the wait surfaces as an unchecked RuntimeException wrapping it.
            throw new RuntimeException(e);
        }
    }
}
