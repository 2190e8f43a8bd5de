/*
 * Reads an asset as a single string and parses it into a JSONObject.
 */
package com.amazon.shoptv.util;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileReaderUtils {
    private FileReaderUtils() {
        // Nothing to do here
    }

    public static JSONObject readJsonFile(AssetManager manager, String fileName) throws IOException, JSONException {
        return new JSONObject(readTextFile(manager, fileName));
    }

    static String readTextFile(AssetManager manager, String fileName) throws IOException {
        String text = null;
        Scanner s = null;

        if (manager != null) {
            InputStream stream = manager.open(fileName);
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            s = new Scanner(stream).useDelimiter("\\A");
            // An empty asset has no token and yields "".
            text = s.hasNext() ? s.next() : "";
        }

        if (s != null) {
            s.close();
        }
        return text;
    }
}
