/*
 * Implements ResourcesProvider by passing every call unchanged to the Android Resources instance
 * given to the constructor. Callers can then fetch formatted strings, plural strings and
 * dimensions through the interface without holding Resources themselves.
 */
package pl.cysator.deepandroid.general;

import android.content.res.Resources;

import androidx.annotation.DimenRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

public class AndroidResourcesProvider implements ResourcesProvider {
    private Resources resources;

    public AndroidResourcesProvider(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String getStringFormatted(@StringRes int id, Object... formatArgs) {
        return resources.getString(id, formatArgs);
    }

    @Override
    public String getString(@StringRes int id) {
        return resources.getString(id);
    }

    @Override
    public String getQuantityString(@PluralsRes int id, int quantity, Object... formatArgs) {
        return resources.getQuantityString(id, quantity, formatArgs);
    }

    @Override
    public float getDimension(@DimenRes int id) {
        // Resources.getDimension returns the value converted to pixels for the current display
        // metrics, as a float.
        return resources.getDimension(id);
    }
}
