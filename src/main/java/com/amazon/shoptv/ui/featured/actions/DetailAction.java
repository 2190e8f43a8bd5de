/*
 * Strategy for opening a product detail screen: it reads the asin query parameter as its operand
 * and launches the detail activity with a featured-content click-stream tag, ignoring the title.
 */
package com.amazon.shoptv.ui.featured.actions;

import android.content.Context;
import android.net.Uri;

import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.errorhandler.ErrorType;

import javax.inject.Inject;

public class DetailAction implements ActionStrategy {

    @Inject
    ErrorsService mErrorsService;

    @Override
    public final void execute (Context context, String asin, String notUsed) {
        DetailActivity.show(context, asin, ClickStreamData.REF_FEATURED_CONTENT);
    }

    @Override
    public final String getOperand(Uri uri) {
        String asin = uri.getQueryParameter("asin");
        // A missing or empty asin is reported as error CS19, yet that null or empty value is still
        // returned.
        if (asin == null || asin.isEmpty()) {
            String messageString = String.format("The actionURI %s does not have the %s parameter.",
                    uri.toString(),
                    "asin");
            mErrorsService.showError(ErrorType.CS19, new IllegalArgumentException(), messageString);
        }
        return asin;
    }

}
