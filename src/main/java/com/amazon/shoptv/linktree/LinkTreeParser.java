package com.amazon.shoptv.linktree;

import android.net.Uri;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.Locale;

/**
 * Link tree JSON parser with a customizable strategy.
 */
public final class LinkTreeParser {

    private static final String TAG = LinkTreeParser.class.getSimpleName();

    private LinkTreeNode mLinkTreeRoot;
    private ParserStrategy mParserStrategy;

    public interface ParserStrategy {
        LinkTreeNode createLinkTreeNode(int level);
        String getLinkTreeServiceUrl();
        Locale getCurrentLocale();
        String getImageUrlAppendingTags(String url);
    }

    public LinkTreeParser(ParserStrategy parserStrategy) {
        mParserStrategy = parserStrategy;
        mLinkTreeRoot = null;
    }

    /**
     * The root is kept in a field. A parse that throws leaves the previous value, or null, in
     * mLinkTreeRoot.
     */
    public final LinkTreeNode parse(String json) throws IOException {
        JsonReader reader = new JsonReader(new StringReader(json));
        try {
            parseNode(reader, null, 0);
        } finally {
            // Close errors are swallowed so they don't hide an exception thrown while parsing.
            try {
                reader.close();
            } catch (IOException e) {
                // Can't close
            }
        }

        return mLinkTreeRoot;
    }

    /**
     * Parses a node.
     * Note that two node types exist, root and category, the distinction being made by wether or not the parent parameter is null.
     *
     * @param reader JSON reader object
     * @param parent Parent node, null if the current node to be created is a root node
     * @param level Level in the tree
     * @throws IOException Unexpected format exception
     */
    private void parseNode(JsonReader reader, LinkTreeNode parent, int level) throws IOException {

        // STEP 1. Parses and collect all the data that belongs to this node

        reader.beginObject();

        // The node exists before its keys are read, so children parsed recursively can attach to
        // it.
        LinkTreeNode node = mParserStrategy.createLinkTreeNode(level);

        while (reader.hasNext()) {
            String name = reader.nextName();
            // A key whose value has an unexpected type is skipped, not rejected. For example, a
            // numeric "text" leaves mText null.
            if (name.equals("children") && reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    // The root is level 0, its children are level 1, and their children are level
                    // 2.
                    parseNode(reader, node, level + 1);
                }
                reader.endArray();
            } else if (name.equals("data") && reader.peek() == JsonToken.BEGIN_OBJECT) {
                reader.beginObject();
                while (reader.hasNext()) {
                    name = reader.nextName();
                    if (name.equals("text") && reader.peek() == JsonToken.STRING) {
                        // The text is trimmed, so a title of only spaces counts as empty and the
                        // node is dropped.
                        node.mText = reader.nextString().trim();
                    } else if (name.equals("url") && reader.peek() == JsonToken.STRING) {
                        node.mDestUri = Uri.parse(reader.nextString());
                    } else if (name.equals("app-intent") && reader.peek() == JsonToken.STRING) {
                        node.mAppIntent = reader.nextString();
                    } else if (name.equals("android-tablet-icon") && reader.peek() == JsonToken.STRING) {
                        String imageUrl = reader.nextString();
                        // An empty icon string leaves mCategoryImageUrl null. The ad image path
                        // below has no such check.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            node.mCategoryImageUrl = node.mParserStrategy.getImageUrlAppendingTags(imageUrl);
                        }
                    } else if (name.equals("amabotDestinationPath") && reader.peek() == JsonToken.STRING) {
                        node.mAdDestUri = Uri.parse(reader.nextString());
                    } else if (name.equals("amabotImagePath") && reader.peek() == JsonToken.STRING) {
                        String imageUrl = reader.nextString();
                        node.mAdImageUrl = node.mParserStrategy.getImageUrlAppendingTags(imageUrl);
                    } else if (name.equals("amabotImpressionCallbackURL") && reader.peek() == JsonToken.STRING) {
                        Uri.Builder builder = Uri.parse(mParserStrategy.getLinkTreeServiceUrl()).buildUpon();
                        Uri impressionUri = Uri.parse(reader.nextString());
                        for (String segment : impressionUri.getPathSegments()) {
                            builder.appendPath(segment);
                        }
                        builder.encodedQuery(impressionUri.getEncodedQuery());
                        node.mAdImpressionCallback = builder.toString();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } else {
                reader.skipValue();
            }
        }
        // Validation waits until the whole object is read, because keys can come in any order.
        reader.endObject();

        // STEP 2. Decides wether this node is the root or a category, and validates it if needed

        if (parent == null) {
            // Nodes without parent are root nodes
            mLinkTreeRoot = node;
        } else {
            // Nodes with a parent are category nodes, kept only if they have a title and some content or target
            boolean validData = !TextUtils.isEmpty(node.mText) && (!node.mChildren.isEmpty() || node.mDestUri != null || node.mAppIntent != null);

            // Children were validated first, so a node whose children were all dropped counts as
            // having none.
            if (validData) {
                // Level-2 nodes with children get uppercase titles. Level-2 leaves keep their
                // case.
                if (node.mLevel == 2 && !node.mChildren.isEmpty() || node.mLevel < 0) {
                    node.mText = node.mText.toUpperCase(mParserStrategy.getCurrentLocale());
                }

                // An invalid node is never attached, so its whole subtree is discarded.
                parent.mChildren.add(node);
            }
        }

    }

}
