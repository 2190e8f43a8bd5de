/*
 * Stand-in for Apache Cordova (org.apache.cordova, outside code; the served versions have another
 * API): reads the app's res/xml/config.xml, whose <feature name="..."> elements name each plugin
 * service and whose <param name="android-package" value="..."/> gives its class.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class Config {
    private static final Map<String, String> sPluginClasses = new HashMap<>();

    private Config() {
    }

    public static synchronized void init(Activity activity) {
        int id = activity.getResources().getIdentifier("config", "xml", activity.getPackageName());
        XmlResourceParser xml = activity.getResources().getXml(id);
        try {
            String feature = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("feature".equals(xml.getName())) {
                    feature = xml.getAttributeValue(null, "name");
                } else if ("param".equals(xml.getName()) && feature != null
                        && "android-package".equals(xml.getAttributeValue(null, "name"))) {
                    sPluginClasses.put(feature, xml.getAttributeValue(null, "value"));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("cannot read config.xml", e);
        } finally {
            xml.close();
        }
    }

    /**
     * @return the plugin class name of a service, or null if config.xml names none
     */
    static synchronized String getPluginClass(String service) {
        return sPluginClasses.get(service);
    }
}
