/*
 * Checks the dashboard's dictionary tab from empty to filled: the no-words view before any
 * download, a list with letter headers after one download, translations that follow the language
 * picked on the selection screen, and search with a no-results view and a reset. It also checks
 * that a tap on a word starts the deck of its group. showDictionary clicks the catalog tab before
 * the dictionary tab, so each call enters the dictionary tab anew instead of clicking a tab
 * already shown.
 */
package pl.cysator.deepandroid.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pl.cysator.deepandroid.AppHost;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.dashboard.DashboardActivity;
import pl.cysator.deepandroid.language_selection.LanguageSelectionActivity;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckActivity;

public class DictionaryTest extends AppHost {

    private static void showDictionary(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.catalog_tab).performClick();
        AppHost.run(300);
        dashboard.findViewById(R.id.dictionary_tab).performClick();
        AppHost.run(300);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) AppHost.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void downloadedWordsUnderLettersSearchedAndOpenedInTheirGroup() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        showDictionary(dashboard);
        // No download has happened yet, so the empty-state view is the one shown.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.no_words_content_view).getVisibility());

        AppHost.download(1);
        showDictionary(dashboard);
        RecyclerView words = dashboard.findViewById(R.id.dictionary_rv);
        // Ten words under eight letters: A, B, F, H, M, S, T, W.
        AppHost.runUntil(() -> words.getAdapter().getItemCount() == 18);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.dictionary_content_view).getVisibility());
        assertEquals("A", text(words, 0, R.id.section_name_tv));
        // Before any language is picked, the translation column shows the same text as the word.
        assertEquals("apple", text(words, 1, R.id.word_tv));
        assertEquals("apple", text(words, 1, R.id.word_translation_tv));

        Intent languages = new Intent(RuntimeEnvironment.getApplication(), LanguageSelectionActivity.class).putExtra("firstRun", false);
        LanguageSelectionActivity selection = Robolectric.buildActivity(LanguageSelectionActivity.class, languages).setup().get();
        ((Spinner) selection.findViewById(R.id.languages_spinner)).setSelection(2);
        AppHost.run(100);
        showDictionary(dashboard);
        // Index 2 of the spinner changes the translation language; the tab is entered again and
        // waited on until apple's translation reads jabłko.
        AppHost.runUntil(() -> "jabłko".equals(text(words, 1, R.id.word_translation_tv)));

        TextView search = dashboard.findViewById(R.id.search_field_et);
        search.setText("woda");
        // This is checked with no run in between, so the filter applies as the text changes. woda
        // matches water through its translation, leaving the W header and one word, which is 2
        // rows.
        assertEquals(2, words.getAdapter().getItemCount());
        assertEquals("water", text(words, 1, R.id.word_tv));
        search.setText("xyz");
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.search_no_results_tv).getVisibility());
        dashboard.findViewById(R.id.search_reset_icon_iv).performClick();
        assertEquals(18, words.getAdapter().getItemCount());

        // After the reset, row 1 is apple again, under the A header at row 0, and its group is
        // 11112.
        AppHost.row(words, 1).performClick();
        Intent deck = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(UnitDetailsDeckActivity.class.getName(), deck.getComponent().getClassName());
        assertEquals(11112L, deck.getLongExtra("groupId", -1));
    }
}
