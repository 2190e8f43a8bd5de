package com.amazon.shoptv.ui.debug;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.amazon.android.dagger.DaggerFragment;
import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.ui.launcher.LauncherMenuItem;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * A Fragment that contains app settings to be displayed in the debug settings activity.
 */
public class DebugSettingsFragment extends DaggerFragment {

    /** The app settings helper class. */
    private SettingsHelper mSettingHelper;

    /** The button to apply the changes that were entered by the user. */
    private Button mApplyChangesButton;

    /** The map that holds all of the views that correspond to a setting. */
    private Map<String, View> mSettingMap;
    /**
     * Package-private rather than private because the generated inject adapter in this package
     * assigns it directly. It must be set before onCreateView, which builds the helper from it.
     */
    @Inject
    Settings mSettings;

    /**
     * Default constructor.
     */
    public DebugSettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_settings, container, false);

        // Initialize member variables
        mSettingMap = new HashMap<>();
        // The helper only wraps the same Settings instance; every later read and write goes
        // through mSettingHelper.mSettings.
        mSettingHelper = new SettingsHelper(mSettings);

        // The layout must declare settings_container as a LinearLayout, or this cast throws
        // ClassCastException.
        LinearLayout settingsContainer = (LinearLayout) view.findViewById(R.id.settings_container);
        // Fills mSettingMap. onActivityCreated runs after onCreateView and depends on that map
        // being complete.
        createView(settingsContainer);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Update the views with the current values of the settings.
        // Switch is itself a TextView, so it has to be checked first.
        for (Setting setting : Setting.values()) {
            // Internal settings have no map entry, so this returns null. No instanceof branch
            // matches null, so they are left alone.
            View settingView = mSettingMap.get(setting.name());
            if (settingView instanceof Switch) {
                ((Switch) settingView).setChecked(mSettingHelper.mSettings.getBoolean(setting));
            } else if (settingView instanceof TextView) {
                ((TextView) settingView).setText(mSettingHelper.mSettings.getString(setting));
            } else if (settingView instanceof Spinner) {
                Spinner spinner = (Spinner) settingView;
                // getPosition returns -1 when the stored value is not among the adapter's items.
                spinner.setSelection(((ArrayAdapter) spinner.getAdapter())
                        .getPosition(mSettingHelper.mSettings.getEnum(setting)));
            }
        }
    }

    /**
     * Creates the views for the application settings of this fragment.
     *
     * @param container The container to add views to.
     */
    private void createView(final LinearLayout container) {
        // getActivity() is the context for every view created here, so the fragment must already
        // be attached.
        ViewFactory factory = new ViewFactory(getActivity(), mSettings);
        for (Setting setting : Setting.values()) {
            // We do not want to display internal settings
            if (setting.getPreference() == null) {
                // A skipped setting gets no row and no map entry, so the apply handler must skip
                // the same settings.
                continue;
            }
            RelativeLayout settingsRow = factory.createRow();
            // The enum constant name is both the visible title and the key in mSettingMap.
            TextView titleText = factory.createTextView(setting.name());
            settingsRow.addView(titleText);
            View settingView;
            switch (setting.getPlatformType()) {
                case BOOLEAN: {
                    Switch settingSwitch = new Switch(factory.mContext);
                    settingView = settingSwitch;
                    settingSwitch.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    settingSwitch.setClickable(true);
                    settingSwitch.setChecked(factory.mSetting.getBoolean(setting));
                    break;
                }
                case STRING: {
                    EditText editText = new EditText(factory.mContext);
                    settingView = editText;
                    editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    editText.setText(factory.mSetting.getString(setting));
                    editText.setTextSize(14f);
                    editText.setSingleLine(true);
                    break;
                }
                case ENUM: {
                    Spinner spinner = new Spinner(factory.mContext);
                    settingView = spinner;
                    spinner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    ArrayAdapter adapter = new ArrayAdapter<>(factory.mContext,
                            android.R.layout.simple_spinner_item, setting.getEnumType().getEnumConstants());
                    spinner.setAdapter(adapter);
                    spinner.setSelection(adapter.getPosition(factory.mSetting.getEnum(setting)));
                    break;
                }
                default:
                    settingView = null;
                    break;
            }
            // Index 1 puts the value after the title at index 0. The align-right params push it to
            // the row's right edge.
            settingsRow.addView(settingView, 1, ViewFactory.getAlignRightLayoutParams());
            // Add the setting and it's corresponding view to the map so we can easily save them
            mSettingMap.put(setting.name(), settingView);
            // Add the relative layout  to the container of settings
            container.addView(settingsRow);
        }
        // The launcher activity is captured when the views are built, not when the button is
        // clicked. It is final so the anonymous listener can use it.
        final Activity shopActivity = DebugActivity.getLauncherActivity();
        RelativeLayout buttonRow = factory.createRow();
        mApplyChangesButton = factory.createButton(getString(R.string.apply_changes));
        mApplyChangesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save the values entered by the user; Switch is checked before TextView
                for (Setting setting : Setting.values()) {
                    // Same filter as createView, so only settings that have a view are written.
                    if (setting.getPreference() == null) {
                        continue;
                    }
                    View settingView = mSettingMap.get(setting.name());
                    if (settingView instanceof Switch) {
                        mSettingHelper.mSettings.setSetting(setting, ((Switch) settingView).isChecked());
                    } else if (settingView instanceof TextView) {
                        mSettingHelper.mSettings.setSetting(setting, ((TextView) settingView).getText().toString());
                    } else if (settingView instanceof Spinner) {
                        // The selected item is one of getEnumConstants(), so the raw Enum cast
                        // holds.
                        mSettingHelper.mSettings.setSetting(setting, (Enum) ((Spinner) settingView).getSelectedItem());
                    }
                }

                // Both activities close before the menu item opens. finish() only requests
                // closing, so getActivity() still returns the activity on the next lines.
                shopActivity.finish();

                getActivity().finish();
                LauncherMenuItem.show(getActivity());
            }
        });
        buttonRow.addView(mApplyChangesButton, ViewFactory.getAlignRightLayoutParams());
        container.addView(buttonRow);
    }
}
