/*
 * Offers a native share sheet to Cordova pages by handling the "Share" action. `execute` builds
 * one text/plain send intent from the JSON input, asks the package manager which activities accept
 * it, and lists them in a dialog through `ActivityListAdapter`. The dialog's click listener and
 * the adapter share the same `ResolveInfo` list, so a row position picks the activity to launch.
 * The callback first gets a kept-open OK result. It gets its final answer later from the dialog,
 * either the chosen activity's class name or the text "null" on cancel.
 */
package com.amazon.mobile.mash.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.mobile.mash.R;
import com.amazon.mobile.mash.util.MASHDebug;

import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Social API to enable native sharing through the "Share" action.
 */
public class MASHSocialPlugin extends MASHCordovaPlugin {

    @Override
    public boolean execute(String action, JSONObject input, final CallbackContext callbackContext) throws JSONException {
        boolean handled = false;

        if ("Share".equals(action)) {
            // `getString` throws `JSONException` when "messagePlain" or "subject" is missing, so
            // those two are required. `optString` yields an empty string for an absent "imageUrl"
            // or "url".
            final String messagePlain = input.getString("messagePlain");
            final String subject = input.getString("subject");
            final String imageUrl = input.optString("imageUrl");
            final String url = input.optString("url");

            // This same intent object is captured by the click listener and gets its target
            // component only after the user picks a row.
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, messagePlain);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra("imgUrl", imageUrl);
            intent.putExtra("url", url);

            final Activity activity = this.cordova.getActivity();

            // The adapter shows this list and the click handler indexes it, so row `which` in the
            // dialog always maps to the same `ResolveInfo`.
            final List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            final ActivityListAdapter activityListAdapter = new ActivityListAdapter(activity, resolveInfoList);

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.sharing_title);
            builder.setAdapter(activityListAdapter, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(final DialogInterface dialog, final int which) {
                    // The dialog is closed before launching, so it does not stay over the target
                    // activity.
                    dialog.dismiss();

                    final ResolveInfo resolveInfo = resolveInfoList.get(which);
                    final String sharingType = resolveInfo.activityInfo.name;
                    final String packageName = resolveInfo.activityInfo.packageName;

                    // An explicit component sends the intent straight to the chosen activity
                    // instead of letting the system show its own chooser.
                    intent.setComponent(new ComponentName(packageName, sharingType));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);

                    if (null != callbackContext) {
                        callbackContext.success(sharingType);
                    }

                    if (MASHDebug.isEnabled()) {
                        Log.d(MASHCordovaPlugin.TAG, "Select sharingType: " + sharingType);
                    }
                }
            });
            // Back or an outside tap cancels the dialog; the page then receives the string "null"
            // rather than an activity class name.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public final void onCancel(final DialogInterface dialog) {
                    if (null != callbackContext) {
                        callbackContext.success("null");
                    }
                }
            });

            builder.create().show();

            // Keep the callback open so the dialog's choice can be reported later
            final PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, false);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);

            handled = true;
        }

        return handled;
    }

    /**
     * Renders each resolved activity as one icon-and-label row for the dialog.
     */
    private static class ActivityListAdapter extends BaseAdapter {

        private Context mApplicationContext;

        private List<ResolveInfo> mResolveInfoList;

        public ActivityListAdapter(final Context context, final List<ResolveInfo> resolveInfoList) {
            // Rows are inflated and icons loaded with the application context, not the activity
            // passed in.
            mApplicationContext = context.getApplicationContext();
            mResolveInfoList = resolveInfoList;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is refilled in place; a new one is inflated only when none is
            // offered.
            if (view == null) {
                view = View.inflate(mApplicationContext, R.layout.mash_activity_list_item, null);
            }

            // Icon and label come from the owning application, so two activities from one app show
            // identical rows.
            final ApplicationInfo applicationInfo = mResolveInfoList.get(position).activityInfo.applicationInfo;
            final PackageManager packageManager = mApplicationContext.getPackageManager();
            final ImageView icon = (ImageView) view.findViewById(R.id.icon);
            final TextView text = (TextView) view.findViewById(R.id.text);
            icon.setImageDrawable(applicationInfo.loadIcon(packageManager));
            text.setText(applicationInfo.loadLabel(packageManager).toString());

            return view;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, giving an empty dialog instead of an exception.
            return mResolveInfoList == null ? 0 : mResolveInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            // The position stands in for the item; the click handler reads `ResolveInfo` from the
            // list itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    };
}
