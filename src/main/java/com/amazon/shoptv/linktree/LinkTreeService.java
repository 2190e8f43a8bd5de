/*
 * Builds a link tree from two remotely downloaded branches, caches it, and feeds it to carousel
 * adapters. The data source made by getAdapter checks the cache first; on a miss it queues its
 * callback in mFetchCallbacks and calls fetchLinkTree, which starts both branch downloads through
 * fetchSubLinkTree. A latch counting two tracks those downloads. When the last one finishes, the
 * explore-fire tree becomes the first child of the shop-all root, the root is cached and saved,
 * and every queued callback receives its children, or an error if either branch failed. start must
 * run after injection and before any fetch, since it creates the parser and registers for the
 * locale changes that trigger a refetch.
 */
package com.amazon.shoptv.linktree;

import android.content.Context;
import android.net.Uri;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.FireLinkTreeNode;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.Locale;
import com.amazon.shoptv.platform.LocaleChangedEvent;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringCache;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.datasource.SinglePageDataSource;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SimpleCallback;
import com.amazon.shoptv.platform.web.HttpDownloadTask;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.launcher.Launcher;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A service for generating the link tree
 */
@Singleton
public class LinkTreeService implements LocaleChangedEvent {
    private static final String TAG = LinkTreeService.class.getSimpleName();

    @Inject
    Context mContext;
    @Inject
    Settings mSettings;
    @Inject
    LocaleManager mLocale;
    @Inject
    PlatformInfo mPlatformInfo;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    Launcher mLauncher;

    private LinkTreeParser.ParserStrategy mParserStrategy;
    private LinkTreeParser mParser;
    private FireLinkTreeNode mShopTVRoot;
    private FireLinkTreeNode mExploreFireRoot;
    private FireLinkTreeNode mSavedNode;

    /**
     * Callbacks waiting on the current fetch; each completion path notifies every entry and then
     * clears the list, so a callback is answered at most once per fetch.
     */
    private List<Callback<PagedList<FireLinkTreeNode>>> mFetchCallbacks = new ArrayList<>();

    /**
     * Counts outstanding branch downloads, starting at two. The shown code only counts down and
     * reads the count; it never waits on the latch.
     */
    private CountDownLatch mLatch;
    private boolean mFetchInProgress;
    /**
     * Set when either branch fails to download or parse, and checked once the count reaches zero
     * to choose between success and error delivery.
     */
    private boolean mFetchFailed;

    /**
     * Holds the assembled root under a single key that getAdapter reads; an entry older than two
     * hours is no longer returned, which forces a new fetch.
     */
    private ExpiringCache<String, FireLinkTreeNode> mLinkTreeCache =
            new ExpiringCache<>(CacheAge.TWO_HOURS);

    /**
     * Each branch supplies the path segment appended to the service URL and a string resource for
     * its title; only the explore-fire title is applied to its parsed node.
     */
    private enum LinkTreeBranch {
        SHOP_ALL("shopall", R.string.linktree_tree_shop_all_title),
        EXPLORE_FIRE("exploreFire", R.string.linktree_tree_explore_fire_title);

        private final String mBranchParam;
        private final int mResourceId;

        LinkTreeBranch(String branchParam, int resourceIdentifier) {
            mBranchParam = branchParam;
            mResourceId = resourceIdentifier;
        }

        public String getBranchParameter() {
            return mBranchParam;
        }

        public int getResourceId() {
            return mResourceId;
        }
    }

    @Inject
    LinkTreeService() { }

    /**
     * The parser built here is used inside the download callbacks, so any fetch, including one
     * triggered by a locale change, depends on this having run first.
     */
    public final void start() {
        mFetchInProgress = false;
        mParserStrategy = new FireLinkTreeParserStrategy(mLocale, mSettings);
        mParser = new LinkTreeParser(mParserStrategy);
        mLocale.getNotifier().register(this);
    }

    /**
     * Queues a request to fetch a data for the linktree and reuses the result for future calls.
     */
    private void fetchLinkTree() {
        if (mFetchInProgress) {
            // A fetch is already running; its result is delivered to all queued callbacks
            return;
        }

        // We have 2 sub-link trees on the root link tree, both downloads must complete before moving on
        mLatch = new CountDownLatch(2);
        // Both flags are reset before any download starts, so a failure from an earlier fetch does
        // not leak into this one.
        mFetchInProgress = true;
        mFetchFailed = false;

        try {
            fetchSubLinkTree(LinkTreeBranch.SHOP_ALL);
            fetchSubLinkTree(LinkTreeBranch.EXPLORE_FIRE);
        } catch (MalformedURLException exception) {
            mFetchInProgress = false;
            for (Callback<PagedList<FireLinkTreeNode>> callback : mFetchCallbacks) {
                callback.onError(exception);
            }
            mFetchCallbacks.clear();
        }
    }

    /**
     * Fetches a subtree of the link tree for parsing
     *
     * @param subTree  the branch of the giant shopTV tree we're attempting to fetch
     */
    private void fetchSubLinkTree(final LinkTreeBranch subTree) throws MalformedURLException {
        // The request URL is the configured service URL with the branch name appended as a path
        // segment and the current locale as the locale query parameter, for example a path ending
        // in shopall for SHOP_ALL.
        Uri.Builder uri = Uri.parse(mSettings.getString(Setting.LINKTREE_SERVICE_URL)).buildUpon();
        uri.appendPath(subTree.getBranchParameter());
        uri.appendQueryParameter("locale", mLocale.getCurrent().getLocale().toString());

        URL url = new URL(uri.toString());
        new HttpDownloadTask(new HttpDownloadTask.HttpDownloadTaskListener() {
            @Override
            public void onDownloadCompleted(String result) {
                // Counting down before parsing lets the checks below tell whether this was the
                // last of the two downloads: the first completion leaves the count at one, the
                // second at zero.
                mLatch.countDown();

                try {
                    // Parse the full tree and notify the responder with a flattened version
                    FireLinkTreeNode node = (FireLinkTreeNode) mParser.parse(result);
                    if (subTree.equals(LinkTreeBranch.SHOP_ALL)) {
                        mShopTVRoot = node;
                    } else if (subTree.equals(LinkTreeBranch.EXPLORE_FIRE)) {
                        mExploreFireRoot = node;
                        // The parsed title is replaced with the localized string resource for the
                        // branch.
                        mExploreFireRoot.mText = mContext.getResources().getString(subTree.getResourceId());
                    } else {
                        for (Callback<PagedList<FireLinkTreeNode>> callback : mFetchCallbacks) {
                            callback.onError(
                                    new IllegalStateException("LinkTreeService attempted to fetch from an invalid subtree"));
                        }
                        mFetchCallbacks.clear();
                        return;
                    }

                    // Success is reported only when both downloads have finished and neither
                    // failed. If one branch failed first, the second completion arrives here with
                    // a zero count and takes the error branch below.
                    if (mLatch.getCount() == 0 && !mFetchFailed) {
                        // move the explore fire root to the children section and tack it onto the shop tv root node
                        mExploreFireRoot.incrementLevel();
                        // The explore-fire tree is raised one level because it now sits under the
                        // shop-all root, inserted at index 0 so it is listed first.
                        mShopTVRoot.mChildren.add(0, mExploreFireRoot);

                        mFetchInProgress = false;

                        // TODO: What level of the tree is the correct one to store in the node?
                        mSavedNode = mShopTVRoot;
                        mLinkTreeCache.put("firetv_link_tree_root", mShopTVRoot);

                        for (Callback<PagedList<FireLinkTreeNode>> callback : mFetchCallbacks) {
                            // Callbacks receive the root's children, not the root itself, so the
                            // top level of the carousel is the root's child list.
                            callback.onSuccess(mShopTVRoot.getChildrenInArray());
                        }
                        mFetchCallbacks.clear();
                    } else if (mLatch.getCount() == 0) {
                        mFetchInProgress = false;

                        for (Callback<PagedList<FireLinkTreeNode>> callback : mFetchCallbacks) {
                            callback.onError(new IOException("Link tree fetch failed."));
                        }
                        mFetchCallbacks.clear();
                    }
                } catch (IOException e) {
                    // A parse failure counts as a failed branch. Callbacks are told only once the
                    // other download has also finished; otherwise that later completion reports
                    // the error.
                    mFetchFailed = true;
                    mErrorLogger.logException(ErrorType.CS11, e, e.getMessage());

                    if (mLatch.getCount() == 0) {
                        mFetchInProgress = false;

                        for (Callback<PagedList<FireLinkTreeNode>> callback : mFetchCallbacks) {
                            callback.onError(e);
                        }
                        mFetchCallbacks.clear();
                    }
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // The count drops even on failure, so the other branch's completion still sees a
                // zero count and ends the fetch.
                mLatch.countDown();
                mFetchFailed = true;
                mErrorLogger.logException(ErrorType.CS11, e, e.getMessage());

                if (mLatch.getCount() == 0) {
                    mFetchInProgress = false;

                    for (Callback<PagedList<FireLinkTreeNode>> callback : mFetchCallbacks) {
                        // Wraps the original exception and names the failed branch in the message.
                        IOException exception = new IOException(
                                "Sub link tree " + subTree.toString() + " failed to download.", e);
                        callback.onError(exception);
                    }
                    mFetchCallbacks.clear();
                }
            }
        }, mPlatformInfo.getUserAgent()).execute(url);
    }

    /**
     * Returns the adapter responsible for backing the carousel link tree ui element
     * @param root  the link tree root to root the carousel from
     * @return the backing adapter for the carousel
     */
    public final CarouselLinkTreeAdapter getAdapter(FireLinkTreeNode root) {
        // With no root, the adapter starts from an empty list and relies on fetchData to fill it.
        PagedList<FireLinkTreeNode> initialList;
        if (root != null) {
            initialList = root.getChildrenInArray();
        } else {
            initialList = new PagedList<>();
        }

        SinglePageDataSource<FireLinkTreeNode> dataSource =
                new SinglePageDataSource<FireLinkTreeNode>(initialList, CacheAge.FIFTEEN_MINUTES) {
                    @Override
                    protected PagingTask fetchData(final Callback<PagedList<FireLinkTreeNode>> callback) {
                        SimpleCallback<PagedList<FireLinkTreeNode>> simpleCallback =
                                new SimpleCallback<PagedList<FireLinkTreeNode>>() {
                            @Override
                            public void onSuccess(PagedList<FireLinkTreeNode> result) {
                                callback.onSuccess(result);
                            }

                            @Override
                            public void onError(Exception exception) {
                                callback.onError(exception);
                            }
                        };

                        FireLinkTreeNode fireLinkTreeRoot = mLinkTreeCache.get("firetv_link_tree_root");
                        if (fireLinkTreeRoot != null) {
                            // A sub-department lists its own children, the top level the tree's.
                            simpleCallback.onSuccess((root != null ? root : fireLinkTreeRoot).getChildrenInArray());
                        } else {
                            // On a miss the callback is queued and later receives the top-level
                            // children of the fetched root. fetchLinkTree also guards against a
                            // running fetch, so the check here only avoids a redundant call.
                            mFetchCallbacks.add(simpleCallback);
                            if (!mFetchInProgress) {
                                fetchLinkTree();
                            }
                        }

                        return null;
                    }
                };

        return new CarouselLinkTreeAdapter(mContext, Launcher.getImageManager(), dataSource);
    }

    @Override
    public void onLocaleChanged(Locale currentLocale) {
        // Ignored while a fetch is running. Otherwise the refetch answers any queued callbacks
        // and, on success, replaces the cached root and the saved node.
        fetchLinkTree();
    }

    /**
     * Caches a link tree node for future use
     * @param node  the node to keep
     */
    public final void saveNode(FireLinkTreeNode node) {
        // Each successful fetch also overwrites this with the new shop-all root, so a node saved
        // here lasts only until the next completed fetch.
        mSavedNode = node;
    }

    /**
     * Returns the last saved node, null if no node exists
     */
    public final FireLinkTreeNode loadNode() {
        return mSavedNode;
    }
}
