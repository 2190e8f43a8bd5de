/*
 * A link tree node that can appear in a TV carousel and reads an app action from its destination
 * URI. A leaf node parses the URI's "app-action" query value once, on the first call to
 * isBrowseNode, isProductNode or getSearchParameter, and caches the action with its "node" or
 * "asin" parameter. All children are assumed to be FireLinkTreeNode, since incrementLevel and
 * getChildrenInArray cast them.
 */
package com.amazon.shoptv.model;

import android.content.Context;
import android.net.Uri;

import com.amazon.shoptv.linktree.LinkTreeNode;
import com.amazon.shoptv.linktree.LinkTreeParser;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;

public class FireLinkTreeNode extends LinkTreeNode implements TVCarouselItem {
  private static final String TAG = FireLinkTreeNode.class.getSimpleName();

  public static enum FireLinkTreeNodeAction {
    NONE(""),
    BROWSE("browse"),
    DETAIL("detail");

    private final String mNodeString;

    private FireLinkTreeNodeAction(String nodeString) {
      mNodeString = nodeString;
    }

    /**
     * Matches exactly; a null or unknown value matches nothing and gives NONE, and an empty string
     * gives NONE through NONE's own entry.
     */
    public static FireLinkTreeNodeAction getValue(String queryNode) {
      for (FireLinkTreeNodeAction appAction : FireLinkTreeNodeAction.values()) {
        if (appAction.mNodeString.equals(queryNode)) {
          return appAction;
        }
      }
      return FireLinkTreeNodeAction.NONE;
    }

  }

  private FireLinkTreeNodeAction mNodeAction;
  private String mNodeSearchParameter;

  public FireLinkTreeNode(int level, LinkTreeParser.ParserStrategy parser) {
    super(level, parser);
  }

  /**
   * Increments the level of this node and of all its descendants.
   */
  public final void incrementLevel() {
    // Children go first, then this node, so a whole subtree shifts by one: a node at level 2 with
    // a child at level 3 ends at levels 3 and 4.
    for (LinkTreeNode child : mChildren) {
      ((FireLinkTreeNode) child).incrementLevel();
    }
    mLevel++;
  }

  public final boolean isBrowseNode() {
    processAppAction();
    return mNodeAction == FireLinkTreeNodeAction.BROWSE;
  }

  public final boolean isProductNode() {
    processAppAction();
    return mNodeAction == FireLinkTreeNodeAction.DETAIL;
  }

  public final String getSearchParameter() {
    processAppAction();
    return mNodeSearchParameter;
  }

  /**
   * return the children in a paged list
   */
  public final PagedList<FireLinkTreeNode> getChildrenInArray() {
    // The list is presized to the child count and keeps the children's order.
    PagedList<FireLinkTreeNode> children = new PagedList<FireLinkTreeNode>(mChildren.size());
    for (LinkTreeNode child : mChildren) {
      children.add((FireLinkTreeNode) child);
    }
    return children;
  }

  @Override
  public final String getCarouselImageUrl(Context context) {
    return mCategoryImageUrl;
  }

  @Override
  public final String getAsin() {
    return null;
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    
    stringBuilder.append("Text - ");
    stringBuilder.append(mText);
    stringBuilder.append(", level - ");
    stringBuilder.append(mLevel);
    stringBuilder.append(", url - ");
    // Only whether the URI and images are present is shown, not their values.
    stringBuilder.append(mDestUri != null ? "yes" : "no");
    stringBuilder.append(", category image - ");
    stringBuilder.append(mCategoryImageUrl != null ? "yes" : "no");
    stringBuilder.append(", ad image - ");
    stringBuilder.append(mAdImageUrl != null ? "yes" : "no");
    stringBuilder.append(", children - ");
    stringBuilder.append(mChildren.size());

    return stringBuilder.toString();
  }

  private void processAppAction() {
    // Inner nodes never get past this test, so for them isBrowseNode and isProductNode stay false
    // and getSearchParameter stays null; a leaf that has been set once is not parsed again.
    if (mChildren.size() == 0 && mNodeAction == null) { // Only LEAF node could has app action.
      mNodeAction = FireLinkTreeNodeAction.NONE;
      Uri uri = mDestUri;
      if (uri != null) {
        String actionParameter = uri.getQueryParameter("app-action");
        mNodeAction = FireLinkTreeNodeAction.getValue(actionParameter);        
        // This isBrowseNode call returns at once because mNodeAction is already set. For
        // "...?app-action=browse&node=123" the action is BROWSE and the parameter is 123; DETAIL
        // and NONE both read "asin".
        if (isBrowseNode()) {
          mNodeSearchParameter = uri.getQueryParameter("node");
        } else {
          mNodeSearchParameter = uri.getQueryParameter("asin");
        }
      }
    }
  }
}
