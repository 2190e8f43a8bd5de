package com.amazon.shoptv.ui.debug;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusDurationMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.ui.dp.DetailActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import lombok.Generated;
import lombok.NonNull;

/**
 * A framework Fragment, so that it can be a page of DebugActivity beside the Dagger 1 pages; it
 * takes its fields from the host's Dagger 2 activity component.
 */
public class DebugMiscFragment extends Fragment {
    class MetricInfo {
        private NexusMetric nexusMetric;
        private String customerid;
        private String appname;
        private String timestamp;

        @Generated
        public MetricInfo(NexusMetric nexusMetric, String customerid, String appname, String timestamp) {
            this.nexusMetric = nexusMetric;
            this.customerid = customerid;
            this.appname = appname;
            this.timestamp = timestamp;
        }
    }

    private static final int SHOPTV_REF_MARKER_PREFIX_ID = R.string.debug_ref_marker_text;
    private static final Double TEN_SECONDS = 10000d;

    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    @Inject NexusMetricsLogger nexusMetricsLogger;
    @Inject ErrorLogger mErrorLogger;

    @Inject ErrorDisplayService mErrorDisplayService;

    private String mFirstTimestamp;
    private String mSecondTimestamp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectFragment(((DaggerActivityComponentProvider) getActivity()).getActivityDaggerComponent());
    }

    public void injectFragment(ActivityDaggerComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_debug_misc, container, false);
        setupDetailPageWithInputAsin(root);
        setupErrorDialog(root);
        setupNewDPButtons(root);
        setupNexusMetricsTest(root);
        return root;
    }

    private void setupDetailPageWithInputAsin(View root) {
        final Context context = getActivity();
        Button button = (Button) root.findViewById(R.id.dp_with_specify_asin_ref_marker);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                LinearLayout dialogViewLayout = (LinearLayout) layoutInflaterAndroid
                        .inflate(R.layout.debug_specify_asin_ref_marker_dialog, null);

                final EditText asinInputText = (EditText) dialogViewLayout.findViewById(R.id.asin_text);
                asinInputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            asinInputText.setSelectAllOnFocus(true);
                        }
                    }
                });

                final EditText refMarkerInputText = (EditText) dialogViewLayout
                        .findViewById(R.id.ref_marker_text);
                refMarkerInputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            refMarkerInputText.setSelectAllOnFocus(true);
                        }
                    }
                });

                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
                alertDialogBuilderUserInput.setTitle("Enter asin and ref-marker").setView(dialogViewLayout)
                        .setCancelable(true).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String asin = null;
                                Editable asinEditable = asinInputText.getText();
                                if (!TextUtils.isEmpty(asinEditable)) {
                                    asin = asinEditable.toString();
                                }

                                String refMarker = null;
                                Editable refMarkerEditable = refMarkerInputText.getText();
                                if (!TextUtils.isEmpty(refMarkerEditable)) {
                                    refMarker = refMarkerEditable.toString();
                                }

                                String debugRefMarkerPrefix = context
                                        .getString(SHOPTV_REF_MARKER_PREFIX_ID);

                                if (refMarker != null && !refMarker.startsWith(debugRefMarkerPrefix)) {
                                    refMarker = debugRefMarkerPrefix + "_" + refMarker;
                                }

                                DetailActivity.show(context, asin, refMarker);
                            }
                        });

                // create alert dialog
                alertDialogBuilderUserInput.show();

                asinInputText.requestFocus();
            }
        });
    }

    private void setupErrorDialog(View root) {
        Button button = (Button) root.findViewById(R.id.button_show_error);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorDisplayService.showError(
                        new CustomerError(DebugMiscFragment.this.getActivity(), CustomerErrorType.CS1));
            }
        });
    }

    private void setupNewDPButtons(View root) {
        Button button = (Button) root.findViewById(R.id.new_dp_demo_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailActivity.show(DebugMiscFragment.this.getActivity(), "B00DCM0DVE", "stv_test_debug_page");
            }
        });
    }

    private void setupNexusMetricsTest(View root) {
        Button button = (Button) root.findViewById(R.id.button_test_nexus_metrics);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initializeTimestamps();
                List<MetricInfo> metricInfoList = getMetricInfoList();
                showDialog(metricInfoList);
            }
        });
    }

    private void initializeTimestamps() {
        Date todaysDate = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(todaysDate);
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        Date dateBeforeTwoDays = calendar.getTime();

        mFirstTimestamp = DATE_FORMAT.format(dateBeforeTwoDays);
        mSecondTimestamp = DATE_FORMAT.format(todaysDate);
    }

    private List<MetricInfo> getMetricInfoList() {
        List<MetricInfo> metricInfoList = new ArrayList<MetricInfo>();

        // App TimeSpent
        NexusMetric appTimeSpentMetricForCom = new NexusMetric(NexusDurationMetricType.APP_TIMESPENT);
        appTimeSpentMetricForCom.addMetric("DurationInMilliseconds", TEN_SECONDS);
        appTimeSpentMetricForCom.addAttributeIfNotNull("developerMessage", "nexus-metrics-test");
        metricInfoList.add(
                new MetricInfo(appTimeSpentMetricForCom, "customerid_1", "com.amazon.shoptv.client", mFirstTimestamp));
        metricInfoList.add(
                new MetricInfo(appTimeSpentMetricForCom, "customerid_1", "com.amazon.shoptv.client", mFirstTimestamp));
        metricInfoList.add(new MetricInfo(appTimeSpentMetricForCom, "customerid_1",
                "com.amazon.shoptv.firetv.client", mFirstTimestamp));
        metricInfoList.add(new MetricInfo(appTimeSpentMetricForCom, "customerid_1",
                "com.amazon.shoptv.firetv.client", mFirstTimestamp));
        metricInfoList.add(
                new MetricInfo(appTimeSpentMetricForCom, "customerid_1", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList.add(
                new MetricInfo(appTimeSpentMetricForCom, "customerid_1", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList.add(new MetricInfo(appTimeSpentMetricForCom, "customerid_1",
                "com.amazon.shoptv.firetv.client", mSecondTimestamp));
        metricInfoList.add(new MetricInfo(appTimeSpentMetricForCom, "customerid_1",
                "com.amazon.shoptv.firetv.client", mSecondTimestamp));
        metricInfoList.add(
                new MetricInfo(appTimeSpentMetricForCom, "customerid_2", "com.amazon.shoptv.client", mFirstTimestamp));
        metricInfoList.add(
                new MetricInfo(appTimeSpentMetricForCom, "customerid_2", "com.amazon.shoptv.client", mFirstTimestamp));
        metricInfoList.add(new MetricInfo(appTimeSpentMetricForCom, "customerid_2",
                "com.amazon.shoptv.firetv.client", mFirstTimestamp));
        metricInfoList.add(new MetricInfo(appTimeSpentMetricForCom, "customerid_2",
                "com.amazon.shoptv.firetv.client", mFirstTimestamp));
        metricInfoList.add(
                new MetricInfo(appTimeSpentMetricForCom, "customerid_2", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList.add(
                new MetricInfo(appTimeSpentMetricForCom, "customerid_2", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList.add(new MetricInfo(appTimeSpentMetricForCom, "customerid_2",
                "com.amazon.shoptv.firetv.client", mSecondTimestamp));
        metricInfoList.add(new MetricInfo(appTimeSpentMetricForCom, "customerid_2",
                "com.amazon.shoptv.firetv.client", mSecondTimestamp));

        // Activity TimeSpent
        NexusMetric activity1TimeSpentMetric = new NexusMetric(NexusDurationMetricType.ACTIVITY_TIMESPENT, null,
                "Activity1");
        activity1TimeSpentMetric.addMetric("DurationInMilliseconds", TEN_SECONDS);
        activity1TimeSpentMetric.addAttributeIfNotNull("developerMessage", "nexus-metrics-test");

        NexusMetric activity2TimeSpentMetric = new NexusMetric(NexusDurationMetricType.ACTIVITY_TIMESPENT, null,
                "Activity2");
        activity2TimeSpentMetric.addMetric("DurationInMilliseconds", TEN_SECONDS);
        activity2TimeSpentMetric.addAttributeIfNotNull("developerMessage", "nexus-metrics-test");

        metricInfoList.add(
                new MetricInfo(activity1TimeSpentMetric, "customerid_1", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList.add(
                new MetricInfo(activity2TimeSpentMetric, "customerid_1", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList.add(
                new MetricInfo(activity1TimeSpentMetric, "customerid_2", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList.add(
                new MetricInfo(activity2TimeSpentMetric, "customerid_2", "com.amazon.shoptv.client", mSecondTimestamp));

        // Video content watch duration with appname = com.amazon.shoptv.client
        NexusMetric videoWatchMetric = new NexusMetric(NexusDurationMetricType.VIDEO_WATCH_DURATION);
        videoWatchMetric.addMetric("VideoDurationWatchedMilliseconds", TEN_SECONDS);
        videoWatchMetric.addAttributeIfNotNull("VideoType", "amazonlive");
        videoWatchMetric.addAttributeIfNotNull("developerMessage", "nexus-metrics-test");
        metricInfoList
                .add(new MetricInfo(videoWatchMetric, "customerid_1", "com.amazon.shoptv.client", mFirstTimestamp));
        metricInfoList
                .add(new MetricInfo(videoWatchMetric, "customerid_1", "com.amazon.shoptv.client", mFirstTimestamp));
        metricInfoList
                .add(new MetricInfo(videoWatchMetric, "customerid_2", "com.amazon.shoptv.client", mFirstTimestamp));
        metricInfoList
                .add(new MetricInfo(videoWatchMetric, "customerid_2", "com.amazon.shoptv.client", mFirstTimestamp));

        metricInfoList
                .add(new MetricInfo(videoWatchMetric, "customerid_1", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList
                .add(new MetricInfo(videoWatchMetric, "customerid_1", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList
                .add(new MetricInfo(videoWatchMetric, "customerid_2", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList
                .add(new MetricInfo(videoWatchMetric, "customerid_2", "com.amazon.shoptv.client", mSecondTimestamp));

        // App session start
        NexusMetric appSessionStartMetric = new NexusMetric(NexusActionMetricType.APP_SESSION_START);
        appSessionStartMetric.addMetric("DurationInMilliseconds", TEN_SECONDS);
        appSessionStartMetric.addAttributeIfNotNull("developerMessage", "nexus-metrics-test");
        metricInfoList
                .add(new MetricInfo(appSessionStartMetric, "customerid_1", "com.amazon.shoptv.client", mFirstTimestamp));
        metricInfoList.add(new MetricInfo(appSessionStartMetric, "customerid_1", "com.amazon.shoptv.firetv.client",
                mFirstTimestamp));
        metricInfoList
                .add(new MetricInfo(appSessionStartMetric, "customerid_1", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList.add(new MetricInfo(appSessionStartMetric, "customerid_1", "com.amazon.shoptv.firetv.client",
                mSecondTimestamp));
        metricInfoList
                .add(new MetricInfo(appSessionStartMetric, "customerid_2", "com.amazon.shoptv.client", mFirstTimestamp));
        metricInfoList.add(new MetricInfo(appSessionStartMetric, "customerid_2", "com.amazon.shoptv.firetv.client",
                mFirstTimestamp));
        metricInfoList
                .add(new MetricInfo(appSessionStartMetric, "customerid_2", "com.amazon.shoptv.client", mSecondTimestamp));
        metricInfoList.add(new MetricInfo(appSessionStartMetric, "customerid_2", "com.amazon.shoptv.firetv.client",
                mSecondTimestamp));

        return metricInfoList;
    }

    private void showDialog(@NonNull List<MetricInfo> metricsInfoList) {
        if (metricsInfoList == null) {
            throw new NullPointerException("metricsInfoList");
        }
        final Context context = getActivity();

        String dialogText = "This is used to test the Nexus consumption flow.\n"
                + "Clicking on the Yes button below will affect the tests we run periodically.\n"
                + "With great power comes great responsibility. Click on the Yes button only if you know what it's used for.\n"
                + "If you're itching to click on the Yes button because you're cautioned not to, kindly check with the developer who wrote this !!"
                + "\n\nClick the Yes button only on Wednesday, Thursday or Friday (i.e, NOT ON Mondays or Tuesdays)... "
                + "Not because certain days are auspicious (we don't discriminate based on days) but because we want the timestamps associated"
                + " with the metrics to be on the same week. " + "\n\nLog All " + metricsInfoList.size()
                + " Metrics?";
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(dialogText);

        builder.setPositiveButton("Yep, I know what I am doing. Log All Metrics!",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        for (MetricInfo metricInfo : metricsInfoList) {
                            nexusMetricsLogger.testRecordNexusMetric(metricInfo.nexusMetric,
                                    metricInfo.customerid, metricInfo.appname, metricInfo.timestamp);
                        }
                        Toast.makeText(context, " Metric Logged", Toast.LENGTH_SHORT).show();
                    }
                });

        builder.setNegativeButton("Wait, why am I here? Get me outta here.",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(20);
    }
}
