/*
 * Declares lookups of Android resources by annotated id: a dimension as a float, a plain or
 * formatted string, and a plural string chosen by quantity and formatted with arguments.
 */
package pl.cysator.deepandroid.general;

import androidx.annotation.DimenRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

public interface ResourcesProvider {

    float getDimension(@DimenRes int dimensionsResourceId);

    String getString(@StringRes int stringResourceId);

    String getStringFormatted(@StringRes int stringResourceId, Object... arguments);

    String getQuantityString(@PluralsRes int pluralsResourceId, int quantity, Object... arguments);
}
