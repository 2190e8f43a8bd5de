package com.amazon.shoptv.ui.search;

import android.content.Context;
import android.content.Intent;

import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.ui.launcher.CarouselFragment1DContainerActivity;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.tv.sics.ImageManager;

/**
 * Full-screen 1D list of the products a search by node or by search URL returns.
 */
public class ProductSearchResultsActivity extends CarouselFragment1DContainerActivity {
    private static final String EXTRA_SEARCH_TYPE = "SEARCH_TYPE";
    private static final String EXTRA_SEARCH_TERM = "SEARCH_TERM";
    private static final String EXTRA_TITLE = "TITLE";

    /**
     * Opens the results of a search.
     *
     * @param searchType how the term is searched
     * @param searchTerm the node, or the search URL
     * @param title      the title shown above the results
     */
    public static void showSearch(final Context context, final SearchService.SearchType searchType,
                                  final String searchTerm, final String title) {
        final Intent intent = new Intent(context, ProductSearchResultsActivity.class);
        intent.putExtra(EXTRA_SEARCH_TYPE, searchType.getSearchTypeId());
        intent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public final ImageManager getImageManager() {
        return Launcher.getImageManager();
    }

    @Override
    protected final void onPopulateFragments() {
        final Intent intent = getIntent();
        addFragment("", ProductSearchResultsFragment.newInstance(
                SearchService.SearchType.getValue(intent.getIntExtra(EXTRA_SEARCH_TYPE, 0)),
                intent.getStringExtra(EXTRA_SEARCH_TERM),
                intent.getStringExtra(EXTRA_TITLE)));
    }
}
