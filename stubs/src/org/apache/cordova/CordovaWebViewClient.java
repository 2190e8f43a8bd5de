/*
 * Stand-in for Apache Cordova (org.apache.cordova, outside code; the served versions have another
 * API): the web view client of a Cordova page. Making it opens the bridge the page calls as
 * _cordovaNative.exec(service, action, callbackId, argumentsJson); plugins come from config.xml
 * (see Config) and are made once per web view.
 */
package org.apache.cordova;

import android.webkit.JavascriptInterface;

import com.amazon.android.webkit.AmazonWebView;
import com.amazon.android.webkit.AmazonWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Making the client registers a bridge on the view; each page exec call gets the service's plugin,
 * made once from the class Config names, runs the action, and sends an error object with
 * errorMessage for an unknown service, an action the plugin declines or bad JSON.
 */
public class CordovaWebViewClient extends AmazonWebViewClient {

    public CordovaWebViewClient(CordovaInterface cordova, AmazonWebView view) {
        view.addJavascriptInterface(new Bridge(cordova, view), "_cordovaNative");
    }

    private static final class Bridge {
        private final CordovaInterface mCordova;
        private final AmazonWebView mWebView;
        private final Map<String, CordovaPlugin> mPlugins = new HashMap<>();

        Bridge(CordovaInterface cordova, AmazonWebView webView) {
            mCordova = cordova;
            mWebView = webView;
        }

        @JavascriptInterface
        public String exec(String service, String action, String callbackId, String arguments) {
            CallbackContext callbackContext = new CallbackContext(callbackId, mWebView);
            try {
                CordovaPlugin plugin = getPlugin(service);
                if (plugin == null) {
                    callbackContext.error(errorOf("No plugin for service " + service));
                } else if (!plugin.execute(action, arguments, callbackContext)) {
                    callbackContext.error(errorOf("Invalid action " + action));
                }
            } catch (JSONException e) {
                callbackContext.error(errorOf(e.getMessage()));
            }
            return "";
        }

        private synchronized CordovaPlugin getPlugin(String service) {
            CordovaPlugin plugin = mPlugins.get(service);
            String className = Config.getPluginClass(service);
            if (plugin == null && className != null) {
                try {
                    plugin = (CordovaPlugin) Class.forName(className).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot make plugin " + className, e);
                }
                plugin.cordova = mCordova;
                mPlugins.put(service, plugin);
            }
            return plugin;
        }

        private static JSONObject errorOf(String message) {
            Map<String, String> values = new HashMap<>();
            values.put("errorMessage", message);
            return new JSONObject(values);
        }
    }
}
