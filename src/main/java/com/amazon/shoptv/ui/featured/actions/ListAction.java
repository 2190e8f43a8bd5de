/*
 * Strategy that turns an action URL into a search URL and opens the product search results screen
 * with it, using the slot title as the search name.
 */
package com.amazon.shoptv.ui.featured.actions;

import android.content.Context;
import android.net.Uri;

import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.ui.search.ProductSearchResultsActivity;

public final class ListAction implements ActionStrategy {
    @Override
    public final void execute(Context context, String url, String name) {
        name.equals("");
        ProductSearchResultsActivity.showSearch(context, SearchService.SearchType.URL, url, name);
    }

    @Override
    public final String getOperand(Uri uri) {
        String path = uri.getPath();
        Uri.Builder builder = new Uri.Builder();
        builder.path(path);

        for (String key : uri.getQueryParameterNames()) {
            if (!key.equals("app-action")) {
                builder.appendQueryParameter(key, uri.getQueryParameter(key));
            }
        }

        return builder.build().toString();
    }
}
