/*
 * Picks a service's display name for the device's preferred locales. It returns null before
 * Android P, when the service names no content locales, or when none matches the device's list.
 * Otherwise it asks the service for its name in the matched locale.
 */
package app.mbms.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.mbms.ServiceInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public final class ServiceLocaleNames {

    private ServiceLocaleNames() {
        // Prevent instansiation
    }

    @Nullable
    @TargetApi(Build.VERSION_CODES.P)
    @SuppressLint("BanTargetApiAnnotation")
    public static CharSequence localizedName(
            @NonNull Context context,
            @NonNull ServiceInfo serviceInfo) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }

        LocaleList deviceLocales = context.getResources().getConfiguration().getLocales();
        int size = serviceInfo.getNamedContentLocales().size();

        if (size == 0) {
            return null;
        }

        // getFirstMatch takes BCP 47 tags, so each Locale is converted; a Locale for English in
        // the United States becomes "en-US".
        String[] contentLocales = new String[size];

        int i = 0;
        for (Locale l : serviceInfo.getNamedContentLocales()) {
            contentLocales[i++] = l.toLanguageTag();
        }

        // The match comes from the device's own locale list, ranked by that list's order of
        // preference.
        Locale matchedLocale = deviceLocales.getFirstMatch(contentLocales);
        return matchedLocale != null
                ? serviceInfo.getNameForLocale(matchedLocale)
                : null;
    }
}
