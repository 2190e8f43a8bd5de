/*
 * Supplies the Fire platform pieces the link tree parser asks for while it reads JSON. These are
 * new nodes, the service URL stored in settings, the current locale, and image URLs. The locale
 * manager and settings come from the constructor and are read on each call, not cached.
 */
package com.amazon.shoptv.linktree;

import com.amazon.shoptv.model.FireLinkTreeNode;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;

import java.util.Locale;

/**
 * Link tree parser strategy for the Fire platform.
 */
class FireLinkTreeParserStrategy implements LinkTreeParser.ParserStrategy {

    @SuppressWarnings("unused")
    private static final String TAG = FireLinkTreeParserStrategy.class.getSimpleName();

    LocaleManager mLocaleManager;
    Settings mSettings;

    FireLinkTreeParserStrategy(LocaleManager localeManager, Settings settings) {
        mLocaleManager = localeManager;
        mSettings = settings;
    }

    @Override
    public final LinkTreeNode createLinkTreeNode(int level) {
        // Every node gets a reference to this strategy; the parser later calls
        // getImageUrlAppendingTags on it through the node.
        return new FireLinkTreeNode(level, this);
    }

    @Override
    public final String getLinkTreeServiceUrl() {
        return mSettings.getString(Setting.LINKTREE_SERVICE_URL);
    }

    @Override
    public final String getImageUrlAppendingTags(String url) {
        // The URL is returned unchanged, with no tags added.
        return url;
    }

    @Override
    public final Locale getCurrentLocale() {
        return mLocaleManager.getCurrent().getLocale();
    }

}
