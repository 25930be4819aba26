/*
 * Remembers which string resource belongs to which text view or edit-text hint and reapplies all
 * of them on every resume. Subclasses register these pairs in setupViewsWithTexts, which runs
 * during init after the presenter and dialog helper are set up.
 */
package pl.cysator.deepandroid.base;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLanguageFragment<T extends BaseView, P extends BasePresenter> extends BaseFragment<T, P> {

    private Map<TextView, Integer> textResMap = new HashMap<>();
    private Map<EditText, Integer> editTextResMap = new HashMap<>();

    @Override
    protected void init() {
        super.init();
        setupViewsWithTexts();
    }

    protected void connectTextViewWithText(TextView view, @StringRes int textRes) {
        // The map is keyed by view, so registering the same view again replaces its resource.
        textResMap.put(view, textRes);
    }

    protected void connectEditTextWithText(EditText text, @StringRes int textRes) {
        editTextResMap.put(text, textRes);
    }

    protected abstract void setupViewsWithTexts();

    @Override
    public void onResume() {
        super.onResume();
        reloadTexts();
    }

    public void reloadTexts() {
        for (TextView view : textResMap.keySet()) {
            view.setText(textResMap.get(view));
        }
        for (EditText text : editTextResMap.keySet()) {
            // Edit texts get their hint set rather than their text, so anything the user typed is
            // left as it is.
            text.setHint(editTextResMap.get(text));
        }
    }
}
