/*
 * Shows one row per Weblab value, with its name on the left and a right-aligned
 * MultipleStateToggleButton built from the weblab, its underlying treatment and its current
 * treatment. Each click on a toggle stores that button's selected treatment in mOverrides under
 * its weblab. The clear button calls resetTreatment on every toggle held in mButtons, which the
 * row loop fills, so this works on the rows that onCreateView has added.
 */
package com.amazon.shoptv.ui.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.android.dagger.DaggerFragment;
import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.weblabs.Treatment;
import com.amazon.shoptv.platform.weblabs.Weblab;
import com.amazon.shoptv.ui.view.MultipleStateToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment that allows the user to override weblabs.
 */
public class WeblabsFragment extends DaggerFragment {

    /** Keeps track of the weblab overrides and their corresponding treatments. */
    final Map<Weblab, Treatment> mOverrides = new HashMap<>();
    @Inject
    Settings mSettings;
    /** Helper class to create views. */
    private ViewFactory mFactory;
    /** The toggle buttons, one per weblab. */
    private final List<View> mButtons = new ArrayList<>();

    /**
     * Default constructor.
     */
    public WeblabsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_weblabs, container, false);
        // The factory takes the inflated view's context, while the toggle buttons below are built
        // from getActivity().
        mFactory = new ViewFactory(view.getContext(), mSettings);
        Button clearOverridesButton = (Button) view.findViewById(R.id.clear_overrides_button);
        clearOverridesButton.setOnClickListener(new View.OnClickListener() {
            // mButtons is read only when clicked, so it already holds every toggle added by the
            // loop below.
            @Override
            public void onClick(View v) {
                // Reset all of the buttons to their code treatment
                for (View button : mButtons) {
                    ((MultipleStateToggleButton) button).resetTreatment();
                }
            }
        });

        LinearLayout weblabsContainer = (LinearLayout) view.findViewById(R.id.weblab_overrides);
        for (Weblab weblab : Weblab.values()) {
            RelativeLayout row = mFactory.createRow();
            TextView titleText = mFactory.createTextView(weblab.name());
            row.addView(titleText);
            View multipleStateToggleButton = new MultipleStateToggleButton(getActivity());
            ((MultipleStateToggleButton) multipleStateToggleButton).setContent(weblab,
                    weblab.getUnderlyingTreatment(),
                    weblab.getTreatment());
            // The weblab and treatment are read from the clicked view, not from the loop variable.
            // put replaces any earlier entry, so clicking the same weblab twice leaves one entry
            // holding the second selection.
            multipleStateToggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MultipleStateToggleButton toggleButton = (MultipleStateToggleButton) view;
                    if (toggleButton != null) {
                        Weblab weblab = toggleButton.getWeblab();
                        Treatment selectedTreatment = toggleButton.getSelectedTreatment();
                        mOverrides.put(weblab, selectedTreatment);
                    }
                }
            });
            // Index 1 places the toggle after the title at index 0, and the RelativeLayout params
            // pin it to the right edge.
            row.addView(multipleStateToggleButton, 1, ViewFactory.getAlignRightLayoutParams());
            weblabsContainer.addView(row);
            // Recorded so that the clear button can reset this toggle.
            mButtons.add(multipleStateToggleButton);
        }
        return view;
    }

    @Override
    public void onPause() {
        // Only delegates to the superclass and does nothing with mOverrides.
        super.onPause();
    }
}
