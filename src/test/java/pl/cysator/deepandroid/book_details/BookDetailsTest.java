/*
 * Tests the book details screen on book 11, the first book of series 1, opened through
 * AppHost.openBook: the order of its module and unit rows, opening a unit's deck, playing units
 * one after another, the player notification's buttons, leaving before the modules arrive, and
 * playing audio from another book's content. Audio is counted through AppHost.played, and
 * Robolectric makes each source last one second.
 */
package pl.cysator.deepandroid.book_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import pl.cysator.deepandroid.AppHost;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.general.notification.PlayerNotificationService;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckActivity;

public class BookDetailsTest extends AppHost {

    /** The next start of the player service; the download service's starts are passed over. */
    private static Intent startedPlayerService() {
        // Each getNextStartedService call takes the next recorded start, so the starts that come
        // before it are used up.
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(PlayerNotificationService.class.getName()));
        return started;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void modulesAndUnitsInOrderAndUnitOpensItsDeck() {
        // openBook has already waited until five rows are listed.
        BookDetailsActivity screen = AppHost.openBook().get();
        assertEquals("Everyday English 1", ((TextView) screen.findViewById(R.id.toolbar_title_tv)).getText().toString());
        RecyclerView modules = screen.findViewById(R.id.modules_rv);
        // Rows are ordered as a module header followed by its units: row 0 is the "At home"
        // module, rows 1 and 2 are its units, and row 3 is the next module.
        assertEquals("At home", text(AppHost.row(modules, 0), R.id.module_name_tv));
        assertEquals("The house", text(AppHost.row(modules, 1), R.id.unit_title_tv));
        assertEquals("Food", text(AppHost.row(modules, 2), R.id.unit_title_tv));
        // The first unit's summary is built from the same format and plurals the screen uses, with
        // 2 groups and 8 exercises.
        assertEquals(screen.getString(R.string.unit_info_format, 2,
                screen.getResources().getQuantityString(R.plurals.groups_plural, 2), 8,
                screen.getResources().getQuantityString(R.plurals.exercises_plural, 8)), text(AppHost.row(modules, 1), R.id.unit_info_tv));
        assertEquals(ModulesListBaseItem.TYPE_MODULE, modules.getAdapter().getItemViewType(3));

        // A tap on the unit's row, not its play button, opens the deck for unit 1112.
        AppHost.row(modules, 2).performClick();
        Intent deck = shadowOf(screen).getNextStartedActivity();
        assertEquals(UnitDetailsDeckActivity.class.getName(), deck.getComponent().getClassName());
        assertEquals(1112L, deck.getLongExtra("unitId", -1));
    }

    @Test
    public void unitPlaysOnThroughTheBookAndTheNotificationControlsThePlayer() {
        ActivityController<BookDetailsActivity> controller = AppHost.openBook();
        RecyclerView modules = controller.get().findViewById(R.id.modules_rv);
        // Playing the first unit goes on into the next one, so the wait ends when row 2's button
        // is selected.
        AppHost.row(modules, 1).findViewById(R.id.play_unit_iv).performClick();
        AppHost.runUntil(() -> AppHost.row(modules, 2).findViewById(R.id.play_unit_iv).isSelected());
        // Two groups of two words, a slide and a question with its answer, then the next unit's first.
        assertEquals(11, AppHost.played.size());
        // Only the unit that is playing has its button selected.
        assertFalse(AppHost.row(modules, 1).findViewById(R.id.play_unit_iv).isSelected());

        // A second tap on the playing unit's button pauses it, and a third resumes it.
        AppHost.row(modules, 2).findViewById(R.id.play_unit_iv).performClick();
        assertFalse(controller.get().booksUnitPlayer.isPlaybackInProgress());
        AppHost.row(modules, 2).findViewById(R.id.play_unit_iv).performClick();
        assertTrue(controller.get().booksUnitPlayer.isPlaybackInProgress());

        // Leaving the screen while a unit plays starts the player service with the book and unit
        // names.
        controller.pause();
        Intent start = startedPlayerService();
        assertEquals("Everyday English 1", start.getStringExtra("bookNameKey"));
        assertEquals("Food", start.getStringExtra("unitNameKey"));
        // The start ids given to startCommand just count up with each intent delivered.
        ServiceController<PlayerNotificationService> service = Robolectric.buildService(PlayerNotificationService.class, start).create().startCommand(0, 1);
        // The notification's RemoteViews are inflated into real views so that their buttons can be
        // clicked.
        View notification = shadowOf(service.get()).getLastForegroundNotification().contentView.apply(service.get(), null);
        int before = AppHost.played.size();
        // A click only records the button's service start; the service reacts when the intent is
        // delivered below.
        notification.findViewById(R.id.next_iv).performClick();
        // Android hands the tapped button's intent to the running service.
        service.withIntent(startedPlayerService()).startCommand(0, 2);
        AppHost.run(100);
        // Next plays exactly one more source after 100 ms.
        assertEquals(before + 1, AppHost.played.size());
        notification.findViewById(R.id.play_iv).performClick();
        service.withIntent(startedPlayerService()).startCommand(0, 3);
        // Play in the notification pauses the screen's player, because it was playing.
        assertFalse(controller.get().booksUnitPlayer.isPlaybackInProgress());
        notification.findViewById(R.id.previous_iv).performClick();
        service.withIntent(startedPlayerService()).startCommand(0, 4);
        AppHost.run(100);
        // Previous adds one more source, so two in total since the notification was shown.
        assertEquals(before + 2, AppHost.played.size());
        // Previous plays on, so the button shows pause and its tap pauses.
        NotificationManager notifications = (NotificationManager) service.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted under id 101 is read again because it has been rebuilt since
        // Previous.
        shadowOf(notifications).getNotification(101).contentView.apply(service.get(), null).findViewById(R.id.play_iv).performClick();
        assertEquals("playerPause", startedPlayerService().getAction());
    }

    @Test
    public void leavingBeforeTheModulesArriveIsSafe() {
        BookDetailsActivity opened = AppHost.openBook().get();
        // The modules timestamp for book 11 is recorded so that a later reload can be recognised.
        DateTime loaded = opened.databaseStorage.getModulesDateEntry(11);
        // The backend answers no one while the test holds it, so the screen is gone before its modules arrive.
        synchronized (AppHost.backend()) {
            // Holding the backend's lock keeps it from answering; continueLearning requests a
            // reload, and the screen is created, paused, stopped and destroyed before any answer
            // arrives.
            Robolectric.buildActivity(BookDetailsActivity.class, new Intent(opened.getIntent()).putExtra("continueLearning", true)).setup().pause().stop().destroy();
        }
        // Once the lock is released the answer still arrives and is stored, as the timestamp that
        // moves past the one recorded shows.
        AppHost.runUntil(() -> opened.databaseStorage.getModulesDateEntry(11).isAfter(loaded));
    }

    @Test
    public void eachEntryIsReadFromItsOwnBooksContent() {
        BookDetailsActivity screen = AppHost.openBook().get();
        // Book 12's content is downloaded from the stub backend, and the test waits until the
        // manager reports it available.
        screen.deepContentManager.downloadBookContentFile(12, AppHost.backend().url() + "/content/12.zip");
        AppHost.runUntil(() -> screen.deepContentManager.isContentForBookAvailable(12));
        RecyclerView modules = screen.findViewById(R.id.modules_rv);
        // Starting and stopping a unit once leaves the player with this book's content already
        // opened.
        AppHost.row(modules, 1).findViewById(R.id.play_unit_iv).performClick();
        AppHost.runUntil(() -> !AppHost.played.isEmpty());
        AppHost.row(modules, 1).findViewById(R.id.play_unit_iv).performClick();
        int before = AppHost.played.size();

        // A card of another book, as its deck plays it, plays alone.
        screen.booksUnitPlayer.playAudio(12, "audio/w121111");
        // 3000 ms is enough for a one-second source; only one is counted, so no unit play followed
        // it.
        AppHost.run(3000);
        assertEquals(before + 1, AppHost.played.size());
        // With that book's content preloaded, a unit of this book still plays from its own.
        screen.booksUnitPlayer.preloadFile(12);
        AppHost.row(modules, 2).findViewById(R.id.play_unit_iv).performClick();
        // Playing unit 2 has to add sources, which shows the player went back to book 11's content
        // after book 12 was preloaded.
        AppHost.runUntil(() -> AppHost.played.size() > before + 1);
    }

    @Test
    public void leavingAfterTheBookPlayedToItsEndStartsNoNotification() {
        ActivityController<BookDetailsActivity> controller = AppHost.openBook();
        RecyclerView modules = controller.get().findViewById(R.id.modules_rv);
        // Row 4 is the book's last unit, so playback stops at its end rather than going on into
        // another unit.
        AppHost.row(modules, 4).findViewById(R.id.play_unit_iv).performClick();
        AppHost.runUntil(() -> !AppHost.played.isEmpty() && !AppHost.row(modules, 4).findViewById(R.id.play_unit_iv).isSelected());

        controller.pause();
        // Every service start recorded so far is drained, and none of them may be the player
        // service.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            assertFalse(started.getComponent().getClassName().equals(PlayerNotificationService.class.getName()));
        }
        controller.resume();
        int before = AppHost.played.size();
        AppHost.row(modules, 4).findViewById(R.id.play_unit_iv).performClick();
        AppHost.runUntil(() -> AppHost.played.size() > before);
        // After returning, the same unit can be played again from its start.
        assertTrue(controller.get().booksUnitPlayer.isPlaybackInProgress());
    }
}
