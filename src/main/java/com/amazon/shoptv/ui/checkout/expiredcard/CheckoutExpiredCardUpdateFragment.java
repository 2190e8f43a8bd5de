/*
 * Shows a dialog for updating a card's expiry. It names the card by its ending digits and current
 * expiry, and offers two horizontal pickers: twelve months, and twenty years starting from the
 * current one. The pickers start on the current month and the current year, and in each one the
 * selected row is fully opaque while the previously selected row is dimmed. OK dismisses the
 * dialog and converts the two selected positions into a 1-based month and a calendar year for the
 * selection listener. onViewCreated reads the card back from the arguments before it fills the
 * header.
 */
package com.amazon.shoptv.ui.checkout.expiredcard;

import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.checkout.CreditOrDebitCard;
import com.amazon.shoptv.ui.checkout.interfaces.CheckoutExpiredCardSelectionListener;
import com.amazon.shoptv.ui.dialog.WidgetDialogBase;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CheckoutExpiredCardUpdateFragment extends WidgetDialogBase {

    /**
     * Tag under which CheckoutExpiredCardHandler shows the dialog through the fragment manager.
     */
    public static final String TAG = CheckoutExpiredCardUpdateFragment.class.getCanonicalName();
    /**
     * Bundle key under which newInstance stores the card and onViewCreated reads it back;
     * putSerializable needs the card to be Serializable.
     */
    private static final String CREDIT_OR_DEBIT_CARD_KEY = "CREDIT_OR_DEBIT_CARD";

    private CreditOrDebitCard mCreditOrDebitCard;
    private TextView mHeaderTextView;
    private TextView mExpiryDateTextView;
    private Button mCancelButton;
    private Button mOkButton;
    private HorizontalGridView mMonthPickerGridView;
    private HorizontalGridView mYearPickerGridView;
    /**
     * Set only by setCheckoutExpiredCardSelectionListener and not stored in the arguments. The OK
     * button calls it without a check.
     */
    private CheckoutExpiredCardSelectionListener mCheckoutExpiredCardSelectionListener;

    /**
     * The card is kept in a field and in the fragment arguments, which the system keeps when it
     * recreates the dialog.
     */
    public static CheckoutExpiredCardUpdateFragment newInstance(final CreditOrDebitCard creditOrDebitCard) {
        CheckoutExpiredCardUpdateFragment checkoutExpiredCardUpdateFragment = new CheckoutExpiredCardUpdateFragment();
        Bundle args = new Bundle();
        args.putSerializable(CREDIT_OR_DEBIT_CARD_KEY, creditOrDebitCard);
        checkoutExpiredCardUpdateFragment.setArguments(args);
        checkoutExpiredCardUpdateFragment.initialize(creditOrDebitCard);
        return checkoutExpiredCardUpdateFragment;
    }

    /**
     * Nothing to inject, since the dialog gets its card through newInstance and its listener
     * through the setter.
     */
    @Override
    public void injectDialogFragment(ActivityDaggerComponent activityComponent) {
        //NO-OP
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkout_expired_card_update, container);

        mHeaderTextView = (TextView) view.findViewById(R.id.checkout_expired_card_header);
        mExpiryDateTextView = (TextView) view.findViewById(R.id.checkout_expired_card_details);

        mCancelButton = (Button) view.findViewById(R.id.checkout_expired_card_cancel_button);
        mOkButton = (Button) view.findViewById(R.id.checkout_expired_card_ok_button);

        mMonthPickerGridView = (HorizontalGridView) view.findViewById(R.id.checkout_expired_card_month_picker_grid_view);
        // Each grid gets its own listener instance, because a listener remembers the last row it
        // highlighted within one grid.
        mMonthPickerGridView.setOnChildViewHolderSelectedListener(new CheckoutDatePickerViewHolderSelectedListener());
        mMonthPickerGridView.setAdapter(new CheckoutExpiredCardAdapter(getMonthList()));

        mYearPickerGridView = (HorizontalGridView) view.findViewById(R.id.checkout_expired_card_year_picker_grid_view);
        mYearPickerGridView.setOnChildViewHolderSelectedListener(new CheckoutDatePickerViewHolderSelectedListener());
        mYearPickerGridView.setAdapter(new CheckoutExpiredCardAdapter(getYearList()));

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize((CreditOrDebitCard) getArguments().getSerializable(CREDIT_OR_DEBIT_CARD_KEY));

        mHeaderTextView.setText(String.format(getString(R.string.checkout_expired_card_header), mCreditOrDebitCard.getEndingIn()));
        mExpiryDateTextView.setText(mCreditOrDebitCard.getExpiry().getDisplayString());

        // Calendar.MONTH counts from 0, which matches the picker positions: January is at 0 and
        // December at 11, so in March (value 2) the third entry is selected. Year position 0 is
        // the current year.
        mMonthPickerGridView.setSelectedPosition(Calendar.getInstance().get(Calendar.MONTH));
        mYearPickerGridView.setSelectedPosition(0);

        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                CheckoutExpiredCardUpdateFragment.this.dismiss();
                // Example: month position 0 gives 1, and position 11 gives 12.
                final int selectedMonth = mMonthPickerGridView.getSelectedPosition() + 1;   // selected position starts from 0
                // Position i of getYearList holds the current year plus i, so adding the position
                // back gives the chosen year; position 3 gives the current year plus 3.
                final int selectedYear = Calendar.getInstance().get(Calendar.YEAR) + mYearPickerGridView.getSelectedPosition();
                mCheckoutExpiredCardSelectionListener.onExpiryDateSelected(selectedMonth, selectedYear);
            }
        });

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Cancelling does not call the selection listener, so the handler never receives a
                // date.
                CheckoutExpiredCardUpdateFragment.this.getDialog().cancel();
            }
        });
    }

    public void setCheckoutExpiredCardSelectionListener(final CheckoutExpiredCardSelectionListener checkoutExpiredCardSelectionListener) {
        mCheckoutExpiredCardSelectionListener = checkoutExpiredCardSelectionListener;
    }

    private void initialize(final CreditOrDebitCard creditOrDebitCard) {
        mCreditOrDebitCard = creditOrDebitCard;
    }

    private List<String> getMonthList() {
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
        // getShortMonths returns thirteen entries, the last one empty for calendars with a
        // thirteenth month. subList(0, DECEMBER + 1) keeps the twelve Gregorian months, since
        // DECEMBER is 11.
        return Arrays.asList(dateFormatSymbols.getShortMonths()).subList(0, Calendar.DECEMBER + 1);
    }

    private List<String> getYearList() {

        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        final List<String> yearList = new ArrayList<>();

        // Twenty consecutive years from the current one; the OK handler relies on this order to
        // turn a position back into a year.
        for (int index = 0; index < 20; index++) {
            yearList.add(String.valueOf(currentYear + index));
        }

        return yearList;
    }

    /**
     * Dims the previously selected row to 40% opacity and makes the newly selected row fully
     * opaque. mCurrentFocus is the row view that was last highlighted and stays null until the
     * first selection.
     */
    private static class CheckoutDatePickerViewHolderSelectedListener extends OnChildViewHolderSelectedListener {

        View mCurrentFocus = null;

        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);
            if (mCurrentFocus != null)
                mCurrentFocus.setAlpha(0.4F);
            mCurrentFocus = child.itemView;
            mCurrentFocus.setAlpha(1);
        }

    }

}
