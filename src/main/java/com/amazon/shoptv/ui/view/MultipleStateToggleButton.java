package com.amazon.shoptv.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.weblabs.Treatment;
import com.amazon.shoptv.platform.weblabs.Weblab;
import com.amazon.shoptv.ui.debug.ViewFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides support for an n-state toggle button for a weblab.
 */
public final class MultipleStateToggleButton extends LinearLayout {

  /**
   * The weblab that's associated with this button.
   */
  private Weblab mWeblab;

  /**
   * This is the treatment as asked by the web lab service.
   */
  private Treatment mUnderlyingTreatment;

  /**
   * This is the treatment as is currently selected by the user.
   */
  Treatment mSelectedTreatment;

  /**
   * This stores the mapping of buttons to treatments.
   */
  Map<Button, Treatment> mButtons;

  /**
   * Context.
   */
  private Context mContext;

  /**
   * Creates the button.
   *
   * @param context the context
   */
  public MultipleStateToggleButton(final Context context) {
    super(context);
    mContext = context;

    mButtons = new HashMap<Button, Treatment>();
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
  }

  /**
   * Sets the content of this component.
   *
   * @param weblab Underlying web lab
   * @param underlyingTreatment Default treatment state
   * @param selectedTreatment Current selected treatment state
   */
  public final void setContent(final Weblab weblab, final Treatment underlyingTreatment, final Treatment selectedTreatment) {
    mWeblab = weblab;
    mUnderlyingTreatment = underlyingTreatment;
    mSelectedTreatment = selectedTreatment;

    ViewFactory factory = new ViewFactory(mContext, null);
    LinearLayout container = new LinearLayout(factory.mContext);
    container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    container.setOrientation(HORIZONTAL);
    container.setGravity(Gravity.CENTER_VERTICAL);

    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    params.setMargins(0, 2, 0, 2); //substitute parameter for left, top, right, bottom
    container.setLayoutParams(params);
    removeAllViews();
    mButtons.clear();
    addView(container);
    container.removeAllViews();

    // Adds one button per treatment. Green marks the treatment reported by the weblab service and
    // red marks all others. The user's current choice is also marked selected.
    Treatment[] treatments = Treatment.getTreatments();
    for (Treatment treatment : treatments) {
      final Button button = factory.createButton(treatment.getCode());
      button.setTextAppearance(mContext, R.style.BlackNormalText);

      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
          // The clicked button is mapped back to its treatment through mButtons. Every button is
          // put there before it can be clicked.
          mSelectedTreatment = mButtons.get(v);
          onSelectionChanged();
        }
      });

      if (treatment.equals(mUnderlyingTreatment)) {
        button.setBackgroundResource(R.drawable.button_state_green);
      } else {
        button.setBackgroundResource(R.drawable.button_state_red);
      }

      if (treatment.equals(mSelectedTreatment)) {
        button.setSelected(true);
      }

      container.addView(button);
      mButtons.put(button, treatment);
    }
  }

  /**
   * Gets the associated weblab.
   *
   * @return The weblab associated with this button
   */
  public final Weblab getWeblab() {
    return mWeblab;
  }

  /**
   * Gets the current state of the button.
   *
   * @return The treatment that's currently selected
   */
  public final Treatment getSelectedTreatment() {
    return mSelectedTreatment;
  }

  /**
   * Resets the current state of the button.
   */
  public final void resetTreatment() {
    // Compares by reference, as onSelectionChanged does. When nothing changes, no callback fires.
    if (mSelectedTreatment != mUnderlyingTreatment) {
      mSelectedTreatment = mUnderlyingTreatment;
      onSelectionChanged();
    }
  }

  /**
   * Responds to selection changes.
   */
  final void onSelectionChanged() {

    for (Map.Entry<Button, Treatment> e : this.mButtons.entrySet()) {

      // Only the button whose treatment is the same instance as the selection stays selected.
      if (e.getValue() == mSelectedTreatment) {
        e.getKey().setSelected(true);
      } else {
        e.getKey().setSelected(false);
      }

    }

    // Runs this layout's own click listener, if one is set, so an owner hears about every change,
    // including resets.
    callOnClick();
  }
}
