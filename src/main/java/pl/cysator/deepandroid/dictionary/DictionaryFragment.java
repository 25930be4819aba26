/*
 * Shows the dictionary screen: a search field above a RecyclerView of sections and words, plus an
 * empty-state view. init injects dependencies and then sets up the adapter and listeners. After
 * that, the DictionaryPresenter drives the screen through the DictionaryView callbacks, pushing
 * item lists, visibility flags and navigation to group details. The presenter hears that the view
 * became visible from both onResume and setUserVisibleHint, so one appearance can trigger more
 * than one refresh.
 */
package pl.cysator.deepandroid.dictionary;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseLanguageFragment;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.IntentConstants;
import pl.cysator.deepandroid.general.content.DeepContentManager;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckActivity;

public class DictionaryFragment extends BaseLanguageFragment<DictionaryView, DictionaryPresenter> implements DictionaryView {

    /**
     * Null until init runs. showDictionaryItems silently drops any list that arrives before then.
     */
    private DictionaryAdapter adapter;

    @BindView(R.id.search_icon_iv)
    ImageView searchIconIv;
    @BindView(R.id.search_reset_icon_iv)
    ImageView searchResetIconIv;
    @BindView(R.id.search_field_et)
    EditText searchFieldEt;
    @BindView(R.id.dictionary_rv)
    RecyclerView dictionaryRv;
    @BindView(R.id.search_no_results_tv)
    TextView noSearchResultsTv;
    @BindView(R.id.search_container)
    RelativeLayout searchLayoutContainer;
    @BindView(R.id.no_words_content_view)
    View noWordsContentView;
    @BindView(R.id.dictionary_content_view)
    View dictionaryContentView;
    @Inject
    public DatabaseStorage databaseStorage;
    @Inject
    public DeepContentManager contentManager;

    @Override
    protected DictionaryPresenter createPresenter() {
        // The presenter receives its dependencies from the application component through member
        // injection before it is returned.
        DictionaryPresenterImp imp = new DictionaryPresenterImp();
        DeepApplication.getInstance().getComponent().inject(imp);
        return imp;
    }

    @Override
    protected void setupViewsWithTexts() {
        connectTextViewWithText(noSearchResultsTv, R.string.search_no_results);
        connectEditTextWithText(searchFieldEt, R.string.search_placeholder);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the notification when no presenter has been created yet.
        if (getPresenter() != null) {
            getPresenter().onViewVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible reaches the presenter, and becoming hidden is ignored. The null
        // check covers calls made before the presenter exists.
        if (getPresenter() != null && isVisibleToUser) {
            presenter.onViewVisible();
        }
    }

    @Override
    protected void init() {
        super.init();
        // This must happen before any presenter callback that reads databaseStorage or
        // contentManager, such as isBookContentAvailable or showGroupDetails.
        DeepApplication.getInstance().getComponent().inject(this);

        initDictionaryRecyclerView();
        initViews();
    }

    private void initDictionaryRecyclerView() {
        // Starts with an empty list, so the RecyclerView shows no rows until the presenter calls
        // showDictionaryItems.
        adapter = new DictionaryAdapter(new ArrayList<>());
        dictionaryRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        dictionaryRv.setAdapter(adapter);
    }

    private void initViews() {
        searchFieldEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This fires on every edit, including the one made by clearSearchQuery. Clearing
                // the field therefore also sends an empty query to the presenter.
                getPresenter().onSearchTextChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The icon only notifies the presenter. The field itself is emptied only through
        // clearSearchQuery.
        searchResetIconIv.setOnClickListener(v -> presenter.onClearSearchClick());
    }

    @Override
    public boolean isBookContentAvailable(long bookId) {
        // This reads the injected contentManager, so it is only valid after init has run.
        return contentManager.isContentForBookAvailable(bookId);
    }

    @Override
    public void updateDictionaryContentViewVisibility(boolean showContent) {
        // The content view becomes INVISIBLE rather than GONE, so it keeps its layout space. For
        // example, showContent=false hides the list and shows noWordsContentView.
        dictionaryContentView.setVisibility(showContent ? View.VISIBLE : View.INVISIBLE);
        noWordsContentView.setVisibility(showContent ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDictionaryItems(List<DictionaryBaseItem> items, ItemClickListener itemClickListener) {
        if (adapter != null) {
            adapter.setItems(items);
            adapter.setWordItemClickListener(itemClickListener);
            // A full refresh is needed because setItems does not notify the adapter itself.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateNoSearchResultsLabelVisibility(boolean showLabel) {
        noSearchResultsTv.setVisibility(showLabel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateClearSearchQueryButtonVisibility(boolean showButton) {
        // beginDelayedTransition must run before the visibility change so it can capture the
        // starting layout and animate it. INVISIBLE keeps the icon's space in the layout.
        TransitionManager.beginDelayedTransition(searchLayoutContainer);
        searchResetIconIv.setVisibility(showButton ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void clearSearchQuery() {
        // This triggers the TextWatcher in initViews, so the presenter also receives "" as the
        // search text.
        searchFieldEt.setText("");
    }

    @Override
    public void showGroupDetails(long bookId, long unitId, long groupId) {
        Intent groupDetailsIntent = new Intent(getActivity(), UnitDetailsDeckActivity.class);
        groupDetailsIntent.putExtra(IntentConstants.BOOK_ID, bookId);
        groupDetailsIntent.putExtra(IntentConstants.UNIT_ID, unitId);
        groupDetailsIntent.putExtra(IntentConstants.GROUP_ID, groupId);
        // Playing is allowed only when both isBookDownloadedFirstTime and
        // isContentForBookAvailable return true for this book. A false from either disables it.
        groupDetailsIntent.putExtra(IntentConstants.IS_PLAYING_AVAILABLE, databaseStorage.isBookDownloadedFirstTime(bookId) &&
                                                                 contentManager.isContentForBookAvailable(bookId));
        startActivity(groupDetailsIntent);
    }

    @Override
    public int getLayout() {
        // The layout must contain every id that DictionaryFragment_ViewBinding looks up, or
        // binding throws.
        return R.layout.fragment_dictionary;
    }
}
