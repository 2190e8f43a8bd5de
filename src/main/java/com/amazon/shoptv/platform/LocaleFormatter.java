package com.amazon.shoptv.platform;

import com.amazon.shoptv.model.OrderAddress;
import com.ibm.icu.text.DateFormat;

import java.util.Date;
import java.util.UnknownFormatConversionException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class used for formatting values based on the current locale. Keeps a list of acceptable values
 * that can be passed in.
 */
@Singleton
public class LocaleFormatter {
    //
    // ---------------------------------------- MEMBERS -----------------------------------------
    //

    /**
     * Used to retrieve the current active locale.
     */
    @Inject
    LocaleManager mLocale;

    /**
     * Formats the passed {@link Date} value according to the passed format using the device's current
     * active locale.
     *
     * @param date The date to format.
     * @param format The format to use (one of the values defined in {@link LocaleFormat}.
     * @return A formatted date/time.
     */
    public String formatDate(Date date, LocaleFormat format) {
        // The locale is read on every call, so a locale change applies to the next format.
        return DateFormat.getDateInstance(
                format.getFormat(),
                mLocale.getCurrent().getLocale()).format(date);
    }

    /**
     * Formats the passed {@link Date} value according to the passed format using the device's current
     * active locale.
     *
     * @param time The time to format.
     * @param format The format to use (one of the values defined in {@link LocaleFormat}.
     * @return A formatted date/time.
     */
    public String formatTime(Date time, LocaleFormat format) {
        return DateFormat.getTimeInstance(
                format.getFormat(),
                mLocale.getCurrent().getLocale()).format(time);
    }

    /**
     * Formats the passed {@link Date} value according to each of the passed formats using the device's current
     * active locale.
     *
     * @param dateTime The date/time to format.
     * @param date The date format to use (one of the values defined in {@link LocaleFormat}.
     * @param time The time format to use (one of the values defined in {@link LocaleFormat}.
     * @return A formatted date/time.
     */
    public String formatDateTime(Date dateTime, LocaleFormat date, LocaleFormat time) {
        return DateFormat.getDateTimeInstance(
                date.getFormat(),
                time.getFormat(),
                mLocale.getCurrent().getLocale()).format(dateTime);
    }

    /**
     * Formats the passed {@link OrderAddress} value according to the device's current active locale.
     * Defined as follows (we also strip out any double-spaces or doubled line breaks):
     * <p>
     * US and UK
     * <p>
     * "Line1\n"
     *  *"Line2\n"
     *  *"Line3\n"
     *  *"city state zip\n"
     *  *"country"
     * <p>
     * a) The country is omitted if it is the same as the locale.
     * <p>
     * DE
     * <p>
     * "Line1\n"
     * *"Line2\n"
     * *"Line3\n"
     * *"zip city\n"
     * *"country"
     * <p>
     * a) The country is omitted if it is the same as the locale.
     *
     * @param address The OrderAddress to format.
     * @return A formatted address (as described above).
     */
    public String formatAddress(OrderAddress address) {
        final java.util.Locale locale = mLocale.getCurrent().getLocale();
        // The builder is filled unformatted. Blank lines left by empty fields are collapsed
        // afterwards, e.g. "Line1\n\nCity" becomes "Line1\nCity".
        final StringBuilder output = new StringBuilder();
        // US and UK share one layout. Any constant without a case reaches the default branch.
        switch (mLocale.getCurrent()) {
            case US:
            case UK:
                formatAddressForUSandUK(output, address, locale);
                break;
            case DE:
                formatAddressForDE(output, address, locale);
                break;
            default:
                // Only DEBUG reaches this today. The exception is unchecked, so callers must
                // expect it without a throws clause.
                throw new UnknownFormatConversionException("Unexpected locale format encountered");
        }

        // Get rid of any double-spacing
        return output.toString().replace("  ", " ").replace("\n\n", "\n").trim();
    }

    /**
     * Null fields are skipped together with their separator, e.g. a null state gives "city zip".
     */
    private void formatAddressForUSandUK(StringBuilder output, OrderAddress address, java.util.Locale locale) {
        if (address.mLine1 != null) {
            output.append(address.mLine1);
            output.append("\n");
        }

        if (address.mLine2 != null) {
            output.append(address.mLine2);
            output.append("\n");
        }

        if (address.mLine3 != null) {
            output.append(address.mLine3);
            output.append("\n");
        }

        if (address.mCity != null) {
            output.append(address.mCity);
            output.append(" ");
        }

        if (address.mState != null) {
            output.append(address.mState);
            output.append(" ");
        }

        if (address.mZip != null) {
            output.append(address.mZip);
        }

        // The comparison ignores case. A null country code never matches, so a non-null country
        // name is then printed.
        if (!locale.getCountry().equalsIgnoreCase(address.mCountryCode)) {
            if (address.mCountry != null) {
                output.append("\n");
                output.append(address.mCountry);
            }
        }
    }

    /**
     * This matches the US/UK layout, except that the postcode precedes the city and the country
     * name is upper-cased in the current locale.
     */
    private void formatAddressForDE(StringBuilder output, OrderAddress address, java.util.Locale locale) {
        if (address.mLine1 != null) {
            output.append(address.mLine1);
            output.append("\n");
        }

        if (address.mLine2 != null) {
            output.append(address.mLine2);
            output.append("\n");
        }

        if (address.mLine3 != null) {
            output.append(address.mLine3);
            output.append("\n");
        }

        if (address.mZip != null) {
            output.append(address.mZip);
            output.append(" ");
        }

        if (address.mCity != null) {
            output.append(address.mCity);
        }

        if (!locale.getCountry().equalsIgnoreCase(address.mCountryCode)) {
            if (address.mCountry != null) {
                output.append("\n");
                output.append(address.mCountry.toUpperCase(locale));
            }
        }
    }
}
