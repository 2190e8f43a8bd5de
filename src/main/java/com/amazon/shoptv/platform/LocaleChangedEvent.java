package com.amazon.shoptv.platform;

/**
 * LocaleChangedEvent allows for listeners to listen to for a change in the
 * ShopTV locale.
 */
public interface LocaleChangedEvent {

    /**
     * When the ShopTV locale changes, this is called with the new locale.
     *
     * @param locale The new locale.
     */
    public void onLocaleChanged(Locale locale);
}
