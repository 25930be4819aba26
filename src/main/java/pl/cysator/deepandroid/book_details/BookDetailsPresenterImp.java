/*
 * Drives the book details screen. On attach it loads the book, to show its title and stamp its
 * last usage date, and also loads the book's modules. It flattens the modules into one list of
 * module headers and unit rows and hands that list to the view, with itself as the row and play
 * click listener. It keeps the same list in listItems and changes its row flags in the playback
 * callbacks, so positions and play states stay in step with what the adapter reads. When
 * continueLearning is set, the first successful load also opens the newest unfinished unit.
 */
package pl.cysator.deepandroid.book_details;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.callback.PlayUnitClickListener;
import pl.cysator.deepandroid.common.comparator.ModuleIdComparator;
import pl.cysator.deepandroid.common.comparator.UnitIdComparator;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.Module;
import pl.cysator.deepandroid.common.model.Unit;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;

public class BookDetailsPresenterImp extends BasePresenterImp<BookDetailsView> implements BookDetailsPresenter, ItemClickListener, PlayUnitClickListener {

    /**
     * Passed to the view with every list so the adapter can show or hide play buttons; fixed for
     * the presenter's lifetime.
     */
    private final boolean isPlayingAvailable;

    /**
     * Written by BookDetailsPresenterImp_MembersInjector; must be set before onViewAttached, which
     * uses it at once.
     */
    @Inject
    DataProvider dataProvider;

    /**
     * Null until the first module load succeeds, then rebuilt on every load. The click and
     * playback callbacks index and walk it by the same positions the view was given.
     */
    List<ModulesListBaseItem> listItems;

    private final long bookId;
    /**
     * One-shot flag: cleared before opening a unit, so later reloads from onViewResumed don't open
     * it again.
     */
    private boolean continueLearning;
    /**
     * Null until getBookWithId succeeds.
     */
    private Book book;


    public BookDetailsPresenterImp(long bookId, boolean continueLearning, boolean isPlayingAvailable) {
        this.bookId = bookId;
        this.continueLearning = continueLearning;
        this.isPlayingAvailable = isPlayingAvailable;
    }

    @Override
    public void onViewAttached() {
        requestBook();
        requestBookModules(false);
    }

    private void requestBook() {
        dataProvider.getBookWithId(bookId, new BaseDataCallback<Book>() {
            @Override
            public void onSuccess(Book book) {
                onBookDownloaded(book);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    private void onBookDownloaded(Book book) {
        this.book = book;
        // The usage date is stamped even if the view has detached; only the title needs the view.
        updateBookLastUsageDate(book);
        if (isViewAttached()) {
            getView().showBookTitle(this.book.getTitle());
        }
    }

    private void updateBookLastUsageDate(Book book) {
        if (book == null) {
            return;
        }
        book.setLastUsageDate(new Date());
        dataProvider.updateBookLastUsageDate(book.getServerId(), book.getLastUsageDate());
    }

    private void requestBookModules(boolean fromNetwork) {
        // Shown without an attach check; both callbacks hide it only while the view is still
        // attached.
        getView().showLoadingDialog();
        dataProvider.getModulesWithUnits(bookId, fromNetwork, new BaseDataCallback<List<Module>>() {
            @Override
            public void onSuccess(List<Module> modules) {
                if (isViewAttached()) {
                    // A reload builds fresh rows, so paused flags from the old rows are lost and
                    // isPlaying is derived again from the view's current unit name.
                    listItems = createAdapterItems(modules);
                    getView().hideLoadingDialog();
                    getView().showModulesWithUnits(listItems, BookDetailsPresenterImp.this, BookDetailsPresenterImp.this, isPlayingAvailable);
                    // Runs after listItems is assigned, which openUnitWithNewestCompletedGroup
                    // walks.
                    if (continueLearning) {
                        continueLearning = false;
                        openUnitWithNewestCompletedGroup();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Sorts the given module list and each module's unit list in place, then emits each module
     * header followed by its units. For example, modules A [x, y] and B [z], already in comparator
     * order, give [A, x, y, B, z].
     */
    private List<ModulesListBaseItem> createAdapterItems(List<Module> modules) {
        List<ModulesListBaseItem> items = new ArrayList<>();
        Collections.sort(modules, new ModuleIdComparator());

        for (Module module : modules) {
            items.add(new ModulesListModuleItem(module));
            String currentUnitName = getView().getCurrentPlayedUnitName();
            Collections.sort(module.getUnits(), new UnitIdComparator());
            for (Unit unit : module.getUnits()) {
                ModulesListUnitItem newUnit = new ModulesListUnitItem(unit);
                // Rows are matched to the playing unit by name, not id; equals(null) is false, so
                // a null current name marks no row.
                boolean isPlaying = newUnit.getUnit().getName().equals(currentUnitName);
                newUnit.setIsPlaying(isPlaying);
                items.add(newUnit);
            }
        }
        return items;
    }

    /**
     * Keeps the unit row whose last-completed-group date is newest: a dated row beats an undated
     * one, and ties keep the earlier row. For example, [A: none, B: 10:00, C: 09:00] picks B. The
     * picked unit is opened only if it is not completed; there is no fallback to another unit.
     */
    void openUnitWithNewestCompletedGroup() {
        Unit newestUnit = null;
        for (ModulesListBaseItem item : listItems) {
            if (item.getType() == ModulesListBaseItem.TYPE_UNIT) {
                ModulesListUnitItem unitItem = (ModulesListUnitItem) item;
                if (newestUnit == null || isDateTimeNewer(newestUnit.getLastCompletedGroupDate(), unitItem.getUnit().getLastCompletedGroupDate())) {
                    newestUnit = unitItem.getUnit();
                }
            }
        }
        if (newestUnit != null && !newestUnit.isCompleted()) {
            getView().showUnitDetails(newestUnit.getServerId());
        }
    }

    /**
     * True only when second is strictly after first, with a missing date treated as older than any
     * real one; two missing dates are not newer.
     */
    private boolean isDateTimeNewer(DateTime first, DateTime second) {
        if (first == null && second == null) {
            return false;
        }
        if (first == null) {
            return true;
        }
        if (second == null) {
            return false;
        }
        return second.isAfter(first.getMillis());
    }

    @Override
    public void onItemClick(int groupPosition, int position) {
        // position is the flat list index the adapter captured at bind time; groupPosition is
        // ignored.
        ModulesListBaseItem item = listItems.get(position);
        if (item.getType() == ModulesListBaseItem.TYPE_UNIT) {
            getView().showUnitDetails(((ModulesListUnitItem) item).getUnit().getServerId());
        }
    }

    //when another unit started another already playing unit should stop
    @Override
    public void onPlayClick(long unitId) {
        // Three-way toggle for the clicked unit: playing goes to paused, paused resumes, idle
        // starts. Every other unit row is reset to idle in the same pass, so at most this row
        // stays active.
        for (ModulesListBaseItem listItem : listItems) {
            if (listItem.getType() == ModulesListBaseItem.TYPE_UNIT) {
                ModulesListUnitItem item = (ModulesListUnitItem) listItem;
                if (item.getUnit().getServerId() == unitId) {
                    if (item.isPlaying()) {
                        item.changeStateIfPlaying(false);
                        getView().pauseUnitPlayback();
                    } else if (item.isPaused()) {
                        item.changeStateIfPlaying(true);
                        getView().resumeCurrentUnitPlayback();
                    } else {
                        startUnitPlayback(unitId, item);
                    }
                } else {
                    item.stopPlayback();
                }
            }
        }

        // Called once after the loop, so the view picks up all flag changes from this click.
        getView().updatePlaybackPosition();
    }

    private void startUnitPlayback(long unitId, ModulesListUnitItem item) {
        item.changeStateIfPlaying(true);
        getView().startUnitPlayback(bookId, unitId);
    }

    @Override
    public void onViewResumed() {
        // No reload until a first load has built listItems; after that, each resume refetches from
        // the network and rebuilds all rows.
        if (listItems != null) {
            requestBookModules(true);
        }
    }

    @Override
    public void onUnitPlaybackEnded(long stoppedPlayingUnitId, long followingUnitId) {
        // Both ids are checked on every row, so one pass switches the ended unit off and the
        // following one on; isPaused is left untouched.
        for (int i = 0; i < listItems.size(); i++) {
            if (listItems.get(i).getType() == ModulesListBaseItem.TYPE_UNIT) {
                ModulesListUnitItem unitItem = (ModulesListUnitItem) listItems.get(i);

                if (unitItem.getUnit().getServerId() == stoppedPlayingUnitId) {
                    unitItem.setIsPlaying(false);
                }
                if (unitItem.getUnit().getServerId() == followingUnitId) {
                    unitItem.setIsPlaying(true);
                }
            }
        }

        getView().updatePlaybackPosition();
    }

    @Override
    public void onPlaybackStopped(long stoppedPlayingUnitId) {
        onUnitPlaybackEnded(stoppedPlayingUnitId, -1);
    }

    @Override
    public void onStartBackgroundPlayback() {
        // book is still null here if the book request has not succeeded.
        if (getView() != null) getView().startBackgroundService(book);
    }
}
