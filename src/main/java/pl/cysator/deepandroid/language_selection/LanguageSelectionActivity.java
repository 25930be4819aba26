/*
 * Lets the user pick the app's language from a spinner and then continue or close. The presenter
 * is built with the device locale and injected here, and the activity injects its own fields in
 * init. A spinner selection goes to the presenter, which calls back changeLanguageTo, so the
 * locale switches and the texts reload at once. The begin text acts as the apply button; the
 * presenter may call openNextScreen before closing.
 */
package pl.cysator.deepandroid.language_selection;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseLanguageActivity;
import pl.cysator.deepandroid.common.model.Language;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ScreenNavigator;
import pl.cysator.deepandroid.general.language.LanguageManager;

public class LanguageSelectionActivity extends BaseLanguageActivity<LanguageSelectionView, LanguageSelectionPresenter>
        implements LanguageSelectionView {

    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.languages_spinner)
    AppCompatSpinner languagesSpinner;
    @BindView(R.id.begin_tv)
    TextView beginTv;
    @BindView(R.id.select_language_tv)
    TextView selectLanguageTv;

    @Inject
    PersistenceStorage persistenceStorage;
    @Inject
    LanguageManager languageManager;
    @Inject
    ScreenNavigator screenNavigator;

    private LanguagesSpinnerAdapter languagesSpinnerAdapter;

    @Override
    protected LanguageSelectionPresenter createPresenter() {
        // The device locale captured here is what the presenter uses to preselect a language on
        // the first run.
        LanguageSelectionPresenterImp presenter = new LanguageSelectionPresenterImp(getResources().getConfiguration().locale);
        DeepApplication.getInstance().getComponent().inject(presenter);
        return presenter;
    }

    @Override
    protected void init() {
        // Injection runs before super.init() and initViews, so the manager and navigator fields
        // are set before anything in init can reach them.
        DeepApplication.getInstance().getComponent().inject(this);
        super.init();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        beginTv.setOnClickListener(view -> getPresenter().onApplyButtonClick());
        initSpinnerListener();
    }

    private void initSpinnerListener() {
        if (languagesSpinner == null) return;

        languagesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // pos is an adapter position, which matches an index in the presenter's own list
                // because that same list is what the adapter shows.
                getPresenter().onLanguageSelected(pos);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showLanguages(List<Language> languages) {
        // The first call creates and attaches the adapter; later calls swap its list and redraw,
        // so the spinner keeps one adapter.
        if (languagesSpinnerAdapter == null) {
            languagesSpinnerAdapter = new LanguagesSpinnerAdapter(languages);
            languagesSpinner.setAdapter(languagesSpinnerAdapter);
        }
        else {
            languagesSpinnerAdapter.setLanguages(languages);
            languagesSpinnerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectedLanguage(int currentlySelectedLanguagePos) {
        // Changing the selection can also reach onItemSelected, and through it the presenter's
        // onLanguageSelected.
        languagesSpinner.setSelection(currentlySelectedLanguagePos);
    }

    @Override
    public void changeLanguageTo(int languageId) {
        // The locale is set on the application context, then the screen's texts are reloaded so
        // the change shows without restarting.
        languageManager.setLocale(getApplicationContext(), languageId);
        updateViews();
    }

    @Override
    public void openNextScreen() {
        screenNavigator.decideAndOpenProperScreen(this, ScreenNavigator.FromScreen.LANGUAGE_SELECTION);
    }

    private void updateViews() {
        reloadTexts();
        // Redraws the spinner so item titles, given as string resource ids, are resolved again;
        // this relies on showLanguages having created the adapter first.
        languagesSpinnerAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_language_selection;
    }
}
