/*
 * Chooses the presenter for each row. A broadcast buttons row gets the button presenter, and every
 * other item gets the product presenter. Both presenters are set through chaining setters that
 * return this.
 */
package com.amazon.shoptv.ui.amazonlive.presenters;

import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.PresenterSelector;

import com.amazon.shoptv.ui.amazonlive.AmazonLiveBroadcastButtonsRow;

public class AmazonLiveListRowPresenterSelector extends PresenterSelector {
    Presenter mProductSelector;
    Presenter mButtonSelector;

    @Override
    public Presenter[] getPresenters() {
        // The array holds the fields as they currently are, so any presenter that was never set
        // appears as null.
        return new Presenter[]{mProductSelector, mButtonSelector};
    }

    public AmazonLiveListRowPresenterSelector setProductPresenter(Presenter presenter) {
        mProductSelector = presenter;
        return this;
    }

    public AmazonLiveListRowPresenterSelector setButtonPresenter(Presenter presenter) {
        mButtonSelector = presenter;
        return this;
    }

    @Override
    public Presenter getPresenter(Object item) {
        // A null item fails this check and also falls through to the product presenter.
        if (item instanceof AmazonLiveBroadcastButtonsRow) {
            return mButtonSelector;
        } else {
            return mProductSelector;
        }
    }
}
