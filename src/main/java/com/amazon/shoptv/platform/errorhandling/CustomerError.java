/*
 * Builds an error shown to the customer: the type supplies a log message and a string resource,
 * and that resource is formatted with optional arguments into the text that getDisplayMessage
 * returns. Every constructor funnels into the four-argument one, which records any exception as an
 * attribute before formatting.
 */
package com.amazon.shoptv.platform.errorhandling;

import android.content.Context;

import androidx.annotation.NonNull;

public class CustomerError extends ShopTVError {
    private String mDisplayMessage;

    public CustomerError(@NonNull Context context, @NonNull CustomerErrorType customerErrorType) {
        // The cast null makes the argument array hold a single null element rather than be empty.
        this(context, customerErrorType, (Exception) null, (String) null);
    }

    public CustomerError(@NonNull Context context, @NonNull CustomerErrorType customerErrorType, Exception exception, String... extraMessageArguments) {
        super(customerErrorType);
        if (exception != null) {
            addAttribute("exception", exception.toString());
        }
        generateDisplayMessage(context, customerErrorType, extraMessageArguments);
    }

    private void generateDisplayMessage(@NonNull Context context, @NonNull CustomerErrorType customerErrorType, String... extraMessageArguments) {
        // String.format throws if the resource has more specifiers than arguments; extra arguments
        // are ignored.
        String displayMessage = context.getString(customerErrorType.getDisplayMessageResourceId());
        if (displayMessage != null) {
            // Each element of the argument array fills its own format specifier
            this.mDisplayMessage = String.format(displayMessage, (Object[]) extraMessageArguments);
        }
    }

    public CustomerError(@NonNull Context context, @NonNull CustomerErrorType customerErrorType, Exception exception) {
        this(context, customerErrorType, exception, (String) null);
    }

    public CustomerError(@NonNull Context context, @NonNull CustomerErrorType customerErrorType, String... extraMessageArguments) {
        this(context, customerErrorType, null, extraMessageArguments);
    }

    public String getDisplayMessage() {
        return this.mDisplayMessage;
    }
}
