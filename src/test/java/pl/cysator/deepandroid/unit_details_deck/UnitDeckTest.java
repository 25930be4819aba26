/*
 * Opens unit 1111 of book 11 through the book screen, as a user would, and checks its deck of
 * eight cards. It covers word and translation in the saved language, tooltips shown and recorded,
 * audio counted in AppHost.played, and groups and then the unit marked completed as cards are
 * swiped. It also covers continued learning returning to the unit, the group preview, slide audio
 * following drag, pause and resume, and a dialog for a unit that is not stored. openFirstUnit
 * keeps the book screen's intent in details, so a test can rebuild that screen later with an extra
 * added.
 */
package pl.cysator.deepandroid.unit_details_deck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pl.cysator.deepandroid.AppHost;
import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.book_details.BookDetailsActivity;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.LanguageFactory;
import pl.cysator.deepandroid.custom_view.FullScreenTooltipView;
import pl.cysator.deepandroid.group_details_preview.GroupDetailsActivity;

public class UnitDeckTest extends AppHost {

    /**
     * Set on each openFirstUnit call and read only after it within the same test.
     */
    private static Intent details;

    /** Downloads book 11, opens it and taps its first unit, as the user does. */
    static UnitDetailsDeckActivity openFirstUnit() {
        BookDetailsActivity book = AppHost.openBook().get();
        details = book.getIntent();
        // Row 1 of the modules list is the unit whose deck the book screen then starts; the deck
        // is built here from that started intent.
        AppHost.row(book.findViewById(R.id.modules_rv), 1).performClick();
        UnitDetailsDeckActivity deck = Robolectric.buildActivity(UnitDetailsDeckActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        ViewPager cards = deck.findViewById(R.id.unit_details_deck_view_pager);
        // Waits for all eight cards. As the completion checks below show, cards 0 to 3 belong to
        // group 11111 and cards 4 to 7 to group 11112.
        AppHost.runUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 8);
        AppHost.run(1000);
        return deck;
    }

    private static void swipeTo(ViewPager cards, int position) {
        cards.setCurrentItem(position);
        AppHost.run(600);
    }

    @Test
    public void swipingThroughGroupsCompletesThemAndTheUnit() {
        // Built only to reach the injected storage. The language is saved before the deck opens,
        // so the first card translates house as dom.
        UnitDetailsDeckPresenterImp graph = new UnitDetailsDeckPresenterImp(0, 0, 0, false);
        DeepApplication.getInstance().getComponent().inject(graph);
        graph.persistenceStorage.saveUserLanguage(LanguageFactory.languageIdForLanguageString("pl"));
        UnitDetailsDeckActivity deck = openFirstUnit();
        assertEquals("The house", ((TextView) deck.findViewById(R.id.toolbar_title_tv)).getText().toString());
        ViewPager cards = deck.findViewById(R.id.unit_details_deck_view_pager);
        View firstCard = cards.getChildAt(0);
        assertEquals("house", ((TextView) firstCard.findViewById(R.id.word_original_tv)).getText().toString());
        assertEquals("dom", ((TextView) firstCard.findViewById(R.id.word_translation_tv)).getText().toString());
        View preview = deck.findViewById(R.id.preview_button_tv);
        // Preview stays disabled until a group has been finished.
        assertFalse(preview.isEnabled());
        // The swipe tooltip is the topmost child of the container, and its flag is already saved.
        assertTrue(((ViewGroup) deck.findViewById(R.id.view_container)).getChildAt(((ViewGroup) deck.findViewById(R.id.view_container)).getChildCount() - 1) instanceof FullScreenTooltipView);
        assertTrue(graph.persistenceStorage.wasTooltipSwipesShown());
        firstCard.findViewById(R.id.speaker_iv).performClick();
        AppHost.run(100);
        assertEquals(1, AppHost.played.size());

        // Reaching card 3 finishes group 11111, which enables the preview, records its tooltip and
        // counts one completed group for unit 1111.
        for (int card = 1; card < 4; card++) {
            swipeTo(cards, card);
        }
        // The control on card 3 plays its audio, the second sound of this test.
        deck.findViewById(R.id.control_iv).performClick();
        AppHost.run(100);
        assertEquals(2, AppHost.played.size());
        assertTrue(graph.persistenceStorage.wasTooltipPreviewShown());
        assertTrue(preview.isEnabled());
        assertTrue(deck.databaseStorage.getGroupWithId(11111).isCompleted());
        assertEquals(1, deck.databaseStorage.getUnitWithId(1111).getCompletedGroupsCount());
        // A copy of the stored intent with continueLearning added makes the book screen start the
        // deck for unit 1111 again on its own.
        BookDetailsActivity continued = Robolectric.buildActivity(BookDetailsActivity.class, new Intent(details).putExtra("continueLearning", true)).setup().get();
        AppHost.runUntil(() -> shadowOf(continued).peekNextStartedActivity() != null);
        assertEquals(1111L, shadowOf(continued).getNextStartedActivity().getLongExtra("unitId", -1));

        for (int card = 4; card < 8; card++) {
            swipeTo(cards, card);
        }
        assertTrue(deck.databaseStorage.getGroupWithId(11112).isCompleted());
        Book book = deck.databaseStorage.getBookWithId(11);
        // Finishing group 11112 completes both groups of unit 1111, so the book counts one
        // completed unit.
        assertEquals(1, book.getCompletedUnitsCount());

        preview.performClick();
        // The preview opens for the group of the current card, now 11112.
        Intent opened = shadowOf(deck).getNextStartedActivity();
        assertEquals(GroupDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(11112L, opened.getLongExtra("groupId", -1));
    }

    @Test
    public void previewListsTheGroupsWordsAndPlaysOne() {
        UnitDetailsDeckActivity deck = openFirstUnit();
        ViewPager cards = deck.findViewById(R.id.unit_details_deck_view_pager);
        for (int card = 1; card < 4; card++) {
            swipeTo(cards, card);
        }
        deck.findViewById(R.id.preview_button_tv).performClick();
        GroupDetailsActivity preview = Robolectric.buildActivity(GroupDetailsActivity.class, shadowOf(deck).getNextStartedActivity()).setup().get();
        assertEquals("1", ((TextView) preview.findViewById(R.id.toolbar_title_tv)).getText().toString());
        RecyclerView words = preview.findViewById(R.id.group_items_rv);
        AppHost.runUntil(() -> words.getAdapter() != null && words.getAdapter().getItemCount() == 2);
        View water = AppHost.row(words, 1);
        assertEquals("water", ((TextView) water.findViewById(R.id.word_original_tv)).getText().toString());
        // played is shared, so the count is checked relative to its size before the tap.
        int before = AppHost.played.size();
        water.findViewById(R.id.speaker_iv).performClick();
        AppHost.run(100);
        assertEquals(before + 1, AppHost.played.size());
    }

    @Test
    public void slideAudioFollowsDragPauseAndResume() {
        UnitDetailsDeckActivity deck = openFirstUnit();
        ViewPager cards = deck.findViewById(R.id.unit_details_deck_view_pager);
        swipeTo(cards, 2);
        SeekBar bar = deck.findViewById(R.id.progress_sb);
        View control = deck.findViewById(R.id.control_iv);
        // A drag before any play: the Robolectric bar reports it as a user's drag would.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        drag.onProgressChanged(bar, 50, true);
        drag.onStopTrackingTouch(bar);
        // Although nothing has played yet, the bar's maximum is already 1000 after the drag; this
        // is the slide length in ms used below.
        assertEquals(1000, bar.getMax());
        AppHost.run(1000);

        // The first click starts playback, the second pauses at about 400 ms, and the third
        // resumes from there.
        control.performClick();
        AppHost.run(400);
        control.performClick();
        control.performClick();
        // Resumed at 400 ms of 1000, the bar is back at its start once the 600 ms left have run.
        AppHost.run(700);
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void aUnitThatIsNotStoredSaysSoInsteadOfLoading() {
        // No download is made in this test and unit 9999 is not stored, so the deck shows the
        // general error dialog instead of cards.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), UnitDetailsDeckActivity.class)
                .putExtra("bookId", 11L).putExtra("unitId", 9999L);
        AppHost.awaitDialog(Robolectric.buildActivity(UnitDetailsDeckActivity.class, unknown).setup().get(), R.string.error_general_message);
    }
}
