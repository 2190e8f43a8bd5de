package com.amazon.shoptv.ui.debug;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerFragment;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.WebLab;

public class DebugWeblabFragment extends DaggerFragment {

    /**
     * Using radiogroups to present weblab treatments:
     * One radiogroup per weblab with the control and its treatments (C, T1 - TN).
     * The value chosen is then written to sharedprefs to override the weblab.
     * One more radiogroup to set overall weblab overrides enabled or disabled.
     */

    RadioGroup[] mExperimentsRadioGroups = new RadioGroup[WebLab.values().length + 1];
    /**
     * Index i here matches mExperimentsRadioGroups[i] and that group's view id. The extra last
     * slot, index length, holds the enable/disable group.
     */
    WebLab [] mCurrentWeblabs = WebLab.values();
    SharedPreferences mSharedPref;
    /**
     * One editor is shared by every listener. Each change is written with apply() as soon as it is
     * made.
     */
    SharedPreferences.Editor mEditor;
    LinearLayout mRebootLayout;
    Button mRebootButton;

    @Override
    public void injectFragment(ActivityDaggerComponent activityDaggerComponent) {
        activityDaggerComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mEditor = mSharedPref.edit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_debug_weblab, container, false);

        mRebootLayout = (LinearLayout) view.findViewById(R.id.settings_weblabs_reboot_layout);
        mRebootButton = (Button) view.findViewById(R.id.settings_weblabs_reboot_button);
        mRebootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the host to DebugActivity, so this fragment must only be shown inside it.
                DebugCoreParametersFragment.resetApp(((DebugActivity)getActivity()).getLauncherActivity());
            }
        });

        // one radiogroup per weblab + 1, the extra one enables/disables all weblab overrides

        //The last index N of the radiogroup array holds the special set of radio buttons (enable/disable).
        //Each radiogroup is added with its label to the column layout obtained from view.
        mExperimentsRadioGroups[mCurrentWeblabs.length] = setupWeblabOverrideRadioGroup(view, 2, mCurrentWeblabs.length, "Weblab Override Enabled");

        //must setoncheckedchanged onto the last index of the radiogroups array - the "enable/disable" one.
        mExperimentsRadioGroups[mCurrentWeblabs.length]
                .setOnCheckedChangeListener(newEnableDisableOnCheckedListener());

        //populate radiogroups dynamically
        for (int i = 0; i < mCurrentWeblabs.length; i++) {
            // The group's id is i, which the experiment listener uses to find the weblab whose
            // value it writes.
            mExperimentsRadioGroups[i] = setupWeblabOverrideRadioGroup(view, mCurrentWeblabs[i].getNumTreatments(), i, mCurrentWeblabs[i].name());
            // The listener is attached only after the group is pre-checked from prefs, so
            // restoring a stored choice doesn't write it back.
            mExperimentsRadioGroups[i].setOnCheckedChangeListener(newExperimentOnCheckedListener());
        }
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the greyed-out state every time the fragment comes back; nothing sets it
        // during view creation.
        radioGroupsEnable(mSharedPref.getBoolean(getResources().getString(R.string.weblab_enabled), false));
    }
    /**
     * Adds the label and then the group to the single column weblab_col1. The enable/disable group
     * is set up first, so it sits at the top.
     */
    private RadioGroup setupWeblabOverrideRadioGroup(View view, int numTreatments, int id, String weblabName) {
        RadioGroup rg;
        rg = createWeblabOverrideRadioGroup(id);
        createWeblabOverrideRadioButton(rg, numTreatments, id);
        LinearLayout col1Layout = (LinearLayout) view.findViewById(R.id.weblab_col1);
        col1Layout.addView(createWeblabOverrideTextview(weblabName));
        col1Layout.addView(rg);
        return rg;
    }
    private RadioGroup createWeblabOverrideRadioGroup(int id) {
        //Create a horizontal radiogroup for each weblab, its id is the weblab index
        RadioGroup rg;
        rg = new RadioGroup(getActivity());
        // The id doubles as the weblab index, so it must stay in step with mCurrentWeblabs.
        rg.setId(id);
        rg.setOrientation(LinearLayout.HORIZONTAL);
        return rg;
    }

    private void createWeblabOverrideRadioButton(RadioGroup rg, int numTreatments, int id) {
        // An id equal to the weblab count marks the enable/disable group, and numTreatments is
        // ignored for it. That id must never reach setTreatmentChecked, where it would be past the
        // end of mCurrentWeblabs.
        if (id == mCurrentWeblabs.length) {
            createEnableDisableRadioButtons(rg);
        } else {
            createTreatmentRadiobuttons(rg, numTreatments);
        }
    }
    private void createEnableDisableRadioButtons(RadioGroup rg) {
        RadioButton enableButton = new RadioButton(getActivity());
        enableButton.setText("Enable");
        rg.addView(enableButton);

        RadioButton disableButton = new RadioButton(getActivity());
        disableButton.setText("Disable");
        rg.addView(disableButton);

        setEnableDisableChecked(rg, disableButton, enableButton);
    }
    private void setEnableDisableChecked(RadioGroup rg, RadioButton disableButton, RadioButton enableButton) {
        // Disable is checked when the flag has never been stored.
        if (mSharedPref.getBoolean(getResources().getString(R.string.weblab_enabled), false)) {
            rg.check(enableButton.getId());
            enableButton.setChecked(true);
        } else {
            rg.check(disableButton.getId());
            disableButton.setChecked(true);
        }
    }
    private void createTreatmentRadiobuttons(RadioGroup rg, int numTreatments) {
        //create C button and set default checked value, c
        RadioButton rb0 = new RadioButton(getActivity());
        rb0.setText("C");
        rg.addView(rb0);
        setTreatmentChecked(rg, rb0, rg.getId());
        // numTreatments counts the control too: 3 yields C, T1, T2.
        for (int j = 1; j < numTreatments; j++) {
            RadioButton rb = new RadioButton(getActivity());
            rb.setText("T" + Integer.toString(j));
            rg.addView(rb);
            setTreatmentChecked(rg, rb, rg.getId());
        }
    }
    //check whether to default to C or T#, depending on pref file.
    private void setTreatmentChecked(RadioGroup rg, RadioButton rb, int id) {
        // Stored values are the button labels themselves. With no stored value, C is the one
        // checked.
        String prefRead = mSharedPref.getString(mCurrentWeblabs[id].getId(), "C");
        if (rb.getText().equals(prefRead)) {
            rg.check(rb.getId());
            rb.setChecked(true);
        }
    }
    private TextView createWeblabOverrideTextview(String experimentName) {
        //create textview of experiment label
        TextView tv = new TextView(getActivity());
        tv.setText(experimentName);
        return tv;
    }
    private RadioGroup.OnCheckedChangeListener newEnableDisableOnCheckedListener() {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //read pref and toggle the enabled state

                if(mSharedPref.getBoolean(getResources().getString(R.string.weblab_enabled), false)) {
                    mEditor.putBoolean(getResources().getString(R.string.weblab_enabled), false);
                    radioGroupsEnable(false);
                } else {
                    mEditor.putBoolean(getResources().getString(R.string.weblab_enabled), true);
                    radioGroupsEnable(true);
                }
                mEditor.apply();
            }
        };
    }
    private RadioGroup.OnCheckedChangeListener newExperimentOnCheckedListener() {
        return new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // Stores the label text (C, T1, ...) under the weblab's id, the same key
                // setTreatmentChecked reads.
                mEditor.putString(mCurrentWeblabs[group.getId()].getId(), (String) rb.getText());
                mEditor.apply();
            }
        };
    }
    private void radioGroupsEnable(boolean enabled) {
        // Stops before the last index so the enable/disable group itself stays usable.
        for (int i = 0; i <= mCurrentWeblabs.length - 1; i++) {
            mExperimentsRadioGroups[i].setEnabled(enabled);
            for (int j = 0; j < mExperimentsRadioGroups[i].getChildCount(); j++) {
                mExperimentsRadioGroups[i].getChildAt(j).setEnabled(enabled);
            }
        }
    }
}
