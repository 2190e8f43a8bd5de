/*
 * Holds one parsed link tree entry: its title, destination, images, depth, and ordered child
 * nodes.
 */
package com.amazon.shoptv.linktree;

import android.net.Uri;

import java.util.LinkedList;

/**
 * Amazon TV link tree node class.
 */
@SuppressWarnings("ConstantConditions")
public class LinkTreeNode {

    public String mCategoryImageUrl;
    public String mAdImageUrl;

    String mAdImpressionCallback;
    String mAppIntent;
    Uri mAdDestUri;
    public Uri mDestUri;

    public String mText;
    /**
     * The list starts empty rather than null, so children can be added or checked without a null
     * test.
     */
    public LinkedList<LinkTreeNode> mChildren = new LinkedList<>();
    public int mLevel;

    LinkTreeParser.ParserStrategy mParserStrategy;

    public LinkTreeNode(int level, LinkTreeParser.ParserStrategy parserStrategy) {
        this.mLevel = level;
        this.mParserStrategy = parserStrategy;
    }

}
