/*
 * Shows a dialog where the customer types a card number on an on-screen numeric keypad, then hands
 * that number to a listener. newInstance puts the card in the fragment arguments and onViewCreated
 * reads it back, so the header with the card's ending digits still works when the system recreates
 * the dialog. onCreateView binds the views and routes keypad presses into onKeyboardKeyClicked. It
 * also adds a text watcher that dims the OK button and makes it unfocusable while the number is
 * empty. OK passes the typed text to the listener. Cancel cancels the dialog, which reaches
 * onCancel and tells the listener.
 */
package com.amazon.shoptv.ui.checkout.addresschallenge;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.checkout.CreditOrDebitCard;
import com.amazon.shoptv.ui.checkout.interfaces.AddressChallengeUpdateListener;
import com.amazon.shoptv.ui.dialog.WidgetDialogBase;
import com.amazon.shoptv.util.keyboard.KeyboardInputEventListener;
import com.amazon.shoptv.util.keyboard.NumericKeyBoard;

/**
 * Dialog fragment which allows the customer to input the card number for the address challenge.
 */
public class AddressChallengeDialogFragment extends WidgetDialogBase implements
        KeyboardInputEventListener {

    /**
     * Tag the handler passes to the fragment manager when it shows this dialog.
     */
    public static final String TAG = AddressChallengeDialogFragment.class.getCanonicalName();
    /**
     * Bundle key: newInstance stores the card under it and onViewCreated reads the card back.
     */
    private static final String CREDIT_OR_DEBIT_CARD_KEY = "CREDIT_OR_DEBIT_CARD";

    private AddressChallengeUpdateListener mAddressChallengeUpdateListener;
    private LinearLayout mAddressChallengeKeyboardLinearLayout;
    private TextView mHeaderTextView;
    private TextView mCreditCardNumberTextView;
    private NumericKeyBoard mNumericKeyBoard;
    private Button mCancelButton;
    private Button mOkButton;
    /**
     * Label of the keypad's clear-all key. It is resolved in onViewCreated, and
     * onKeyboardKeyClicked compares pressed labels against it.
     */
    private String mClearAllString;

    /**
     * Card being challenged. initialize sets it twice: in newInstance, and again from the
     * arguments in onViewCreated.
     */
    private CreditOrDebitCard mCreditOrDebitCard;

    /**
     * Stores the card both in the arguments bundle, which needs CreditOrDebitCard to be
     * Serializable, and directly in the field.
     */
    public static AddressChallengeDialogFragment newInstance(CreditOrDebitCard creditOrDebitCard) {

        AddressChallengeDialogFragment fragment = new AddressChallengeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(CREDIT_OR_DEBIT_CARD_KEY, creditOrDebitCard);
        fragment.setArguments(args);
        fragment.initialize(creditOrDebitCard);
        return fragment;
    }

    /**
     * Nothing is injected here, so the component is ignored.
     */
    @Override
    public void injectDialogFragment(ActivityDaggerComponent activityDaggerComponent) {}

    /**
     * Creates a new instance of the fragment when system decides to recreate the fragment.
     */
    public AddressChallengeDialogFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_address_challenge, container);

        mAddressChallengeKeyboardLinearLayout = view.findViewById(
                R.id.checkout_address_challenge_keyboard);
        mHeaderTextView = view.findViewById(R.id.checkout_address_challenge_header);
        mCreditCardNumberTextView = view.findViewById(R.id.checkout_address_challenge_card_number);
        mCancelButton = view.findViewById(R.id.checkout_address_challenge_cancel_button);
        mOkButton = view.findViewById(R.id.checkout_address_challenge_ok_button);

        // Both setup calls must come after the findViewById lookups above. setupKeyboard needs the
        // keyboard layout, and setupCreditOrDebitCardViews needs the card number view and the OK
        // button.
        setupKeyboard();
        setupCreditOrDebitCardViews();

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling through the dialog reaches this fragment's onCancel, which forwards
                // to the listener. A direct dismiss would skip that.
                getDialog().cancel();
            }
        });
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, OK does nothing. The dialog is also not dismissed here;
                // the handler dismisses it in its onUserInput.
                if (mAddressChallengeUpdateListener != null) {
                    mAddressChallengeUpdateListener.onUserInput(mCreditCardNumberTextView.getText().toString());
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Resolved here because getString needs the fragment attached. It must be set before any
        // key press reaches onKeyboardKeyClicked.
        mClearAllString = getString(NumericKeyBoard.CLEAR_ALL);
        // Read back from the arguments, which the system keeps when it recreates the dialog.
        initialize((CreditOrDebitCard) getArguments().getSerializable(CREDIT_OR_DEBIT_CARD_KEY));
        // Fills the header format with the card's ending digits. For example, a card ending in
        // 1234 gets a header naming 1234.
        mHeaderTextView.setText(String.format(
                getString(R.string.checkout_address_challenge_header),
                mCreditOrDebitCard.getEndingIn()));

        // Initial value of the credit card number textview is blank
        mCreditCardNumberTextView.setText("");
    }

    /**
     * Runs for the Cancel button and for any other cancel of the dialog, such as the back key.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mAddressChallengeUpdateListener != null) {
            mAddressChallengeUpdateListener.onCancel();
        }
    }

    // Implements KeyBoardInputEventListener
    @Override
    public void onKeyboardKeyClicked(String key) {

        // "*" acts as delete and drops the last character, so "4111" becomes "411". Empty text
        // returns early, because substring(0, -1) would throw.
        if ("*".equals(key)) {
            if(mCreditCardNumberTextView.getText().toString().isEmpty()) {
                return;
            }
            String cardNumber = mCreditCardNumberTextView.getText().toString();
            cardNumber = cardNumber.substring(0, cardNumber.length() - 1);
            mCreditCardNumberTextView.setText(cardNumber);
        } else if (mClearAllString.equals(key)) {
            mCreditCardNumberTextView.setText("");
        } else {
            // Any other key label is appended, up to 19 characters. With 19 characters already
            // entered, the press is ignored.
            if (mCreditCardNumberTextView.length() >= 19) {
                return;
            }
            mCreditCardNumberTextView.setText(mCreditCardNumberTextView.getText() + key);
        }
    }

    @Override
    public void onKeyboardDeleteLongClicked() {
        // Clears all character in text view
        mCreditCardNumberTextView.setText("");
    }

    /**
     * Only records the card. Callers decide when, so onViewCreated can restore it from the
     * arguments.
     */
    private void initialize(CreditOrDebitCard creditOrDebitCard) {
        mCreditOrDebitCard = creditOrDebitCard;
    }

    /**
     * Every keypad button sends its own label to onKeyboardKeyClicked, so key labels double as
     * commands. Only the "*" button also gets a long-press handler.
     */
    private void setupKeyboard() {
        mNumericKeyBoard = new NumericKeyBoard(mAddressChallengeKeyboardLinearLayout);
        mNumericKeyBoard.addKeyboardButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKeyboardKeyClicked(((Button) v).getText().toString());
            }
        });
        mNumericKeyBoard.setKeyboardButtonLongClickListener(
                "*", new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onKeyboardDeleteLongClicked();
                // Returning false leaves the long press unconsumed, so the ordinary click can
                // still follow on release. On the now-empty text, the "*" branch then returns
                // early.
                return false;
            }
        });
    }

    private void setupCreditOrDebitCardViews() {

        // Keeps the OK button in step with the text: usable only when at least one character has
        // been entered.
        mCreditCardNumberTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {

                if (mCreditCardNumberTextView.length() > 0) {
                    mOkButton.setFocusable(true);
                    mOkButton.setAlpha(1.0F);
                } else {
                    mOkButton.setFocusable(false);
                    mOkButton.setAlpha(0.4F);
                }
            }
        });

        // setText fires afterTextChanged, so the OK button starts at 0.4 alpha and unfocusable
        // before the customer types.
        mCreditCardNumberTextView.setText("");
    }

    public void setAddressChallengeUpdateListener(AddressChallengeUpdateListener addressChallengeUpdateListener) {
        mAddressChallengeUpdateListener = addressChallengeUpdateListener;
    }
}
