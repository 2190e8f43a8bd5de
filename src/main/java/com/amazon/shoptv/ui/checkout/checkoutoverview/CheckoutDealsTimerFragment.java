/*
 * Shows a countdown for a checkout deal and ends checkout when it runs out. updateTimer replaces
 * any running countdown with a new one that ticks once per second, and each tick writes the
 * minutes and seconds into the text view. The finish callback writes zero and opens an alert; both
 * its OK path and its dismiss path close the alert and leave checkout. The timer is cancelled on
 * destroy so that no callbacks reach a destroyed fragment.
 */
package com.amazon.shoptv.ui.checkout.checkoutoverview;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerFragment;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.ui.checkout.CheckoutActivity;
import com.amazon.shoptv.ui.dialog.AlertMessageDialogFragment;

import java.util.concurrent.TimeUnit;

public class CheckoutDealsTimerFragment extends DaggerFragment {

    private TextView mDealText;
    /**
     * Current countdown, or null before the first updateTimer call; only one runs at a time.
     */
    private CountDownTimer mDealsTimer;

    @Override
    public void injectFragment(ActivityDaggerComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_checkout_deals_timer, container, false);
        mDealText = (TextView) fragmentView.findViewById(R.id.checkout_deals_timer_text);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from opening a dialog after the fragment is gone.
        if (mDealsTimer != null) {
            mDealsTimer.cancel();
        }
    }

    /**
     * Sets the updated duration of the deal timer. Cancels existing timer if any.
     *
     * @param dealDuration
     */
    public void updateTimer(long dealDuration) {
        // Cancelling before replacing stops an older countdown from still firing ticks or the
        // timeout dialog.
        if (mDealsTimer != null) {
            mDealsTimer.cancel();
        }
        mDealsTimer = new DealsTimer(dealDuration).start();
    }

    /**
     * Displays the dialog once the timer is over and exits checkout if the OK click is pressed.
     * Exits checkout if the timer is over and dialog is dismissed.
     */
    private void displayTimerOverDialog() {
        final AlertMessageDialogFragment alertMessageDialogFragment =
                new AlertMessageDialogFragment.AlertMessageDialogBuilder()
                        .setMessage(getString(R.string.checkout_deals_popup))
                        .setDialogIcon(AlertMessageDialogFragment.DialogIcon.WARNING).build();

        alertMessageDialogFragment.initialize(positiveButtonClickListener -> closeTimerOverDialog(alertMessageDialogFragment),
                dialogInterface -> closeTimerOverDialog(alertMessageDialogFragment));
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(alertMessageDialogFragment, null);
        // Allowing state loss lets the dialog be added even if the timer ends after the activity
        // has saved its state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Both the OK click and dismissal end here, so dismissing the dialog also exits checkout; the
     * exit happens only if the host activity is a CheckoutActivity.
     */
    private void closeTimerOverDialog(DialogFragment alertMessageDialogFragment) {
        alertMessageDialogFragment.dismiss();
        if (getActivity() instanceof CheckoutActivity) {
            ((CheckoutActivity) getActivity()).exitCheckout();
        }
    }

    private class DealsTimer extends CountDownTimer {
        DealsTimer(long millisInFuture) {
            super(millisInFuture, TimeUnit.SECONDS.toMillis(1));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The text view is null until onCreateView runs, so any tick before then updates
            // nothing.
            if (mDealText != null) {
                mDealText.setText(Html.fromHtml(getFormattedTimerText(millisUntilFinished)));
            }
        }

        @Override
        public void onFinish() {
            if (mDealText != null) {
                mDealText.setText(Html.fromHtml(getFormattedTimerText(0)));
            }
            displayTimerOverDialog();
        }
    }

    private String getFormattedTimerText(long milliseconds) {
        Long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        // Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125 − 120 =
        // 5 seconds.
        Long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(minutes);
        // The format string receives the green color value, then the minutes, then the seconds,
        // and the callers render the result as HTML.
        return String.format(getString(R.string.checkout_deals_timer), getResources().getColor(R.color.color_green), minutes, seconds);
    }

}
