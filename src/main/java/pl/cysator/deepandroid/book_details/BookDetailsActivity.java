/*
 * Shows one book's modules and units as a list and controls unit audio playback for that book. It
 * acts as the view for a presenter built from the launching intent's book id, continue flag and
 * playing-available flag. Playback runs through the injected BooksUnitPlayer, whose unit-end and
 * stop events go back to the presenter. If the screen pauses while audio plays, the presenter can
 * have a notification service started; that service's play, pause, next and previous buttons come
 * back as local broadcasts. Leaving the screen, opening a unit or destroying the activity stops
 * the service and releases the player.
 */
package pl.cysator.deepandroid.book_details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseToolbarActivity;
import pl.cysator.deepandroid.common.callback.BookPlaybackCallback;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.callback.PlayUnitClickListener;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.LanguageFactory;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.BooksUnitPlayer;
import pl.cysator.deepandroid.general.IntentConstants;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;
import pl.cysator.deepandroid.general.notification.PlayerNotificationService;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckActivity;

public class BookDetailsActivity extends BaseToolbarActivity<BookDetailsView, BookDetailsPresenter> implements BookDetailsView {

    @Inject
    BooksUnitPlayer booksUnitPlayer;

    @Inject
    PersistenceStorage persistenceStorage;

    @Inject
    DatabaseStorage databaseStorage;

    @Inject
    DeepContentManager deepContentManager;

    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.modules_rv)
    RecyclerView modulesRv;

    private ModulesListAdapter modulesListAdapter;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Set when the notification service is started and cleared by stopService, so a stop intent is
     * only sent after a start.
     */
    private Boolean wasPlayerNotificationServiceStarted = false;
    private LocalBroadcastManager broadcastManager;

    @Override
    protected int getLayout() {
        return R.layout.activity_book_details;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void init() {
        super.init();
        initViews();
        DeepApplication.getInstance().getComponent().inject(this);
    }

    @Override
    protected BookDetailsPresenter createPresenter() {
        // The presenter gets the intent extras and is injected before it is returned, so its
        // dependencies exist when it first runs.
        BookDetailsPresenterImp bookDetailsPresenterImp = new BookDetailsPresenterImp(
                retrieveBookId(), retrieveContinueFlag(), retrievePlayingAvailable()
        );
        DeepApplication.getInstance().getComponent().inject(bookDetailsPresenterImp);
        return bookDetailsPresenterImp;
    }

    private long retrieveBookId() {
        // -1 marks a missing book id; both flags below default to false.
        return getIntent().getLongExtra(IntentConstants.BOOK_ID, -1L);
    }

    private boolean retrieveContinueFlag() {
        return getIntent().getBooleanExtra(IntentConstants.CONTINUE_LEARNING, false);
    }

    private boolean retrievePlayingAvailable() {
        return getIntent().getBooleanExtra(IntentConstants.IS_PLAYING_AVAILABLE, false);
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when no presenter is available.
        if (getPresenter() != null) {
            getPresenter().onViewResumed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // booksUnitPlayer must already be injected here; through this listener the player reports
        // unit end and stop to the presenter.
        booksUnitPlayer.setBookPlaybackListener(bookPlaybackListener);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // getBroadcastReceiver returns one shared instance, so onDestroy unregisters the same
        // receiver registered here.
        broadcastManager.registerReceiver(getBroadcastReceiver(), new IntentFilter(
                IntentConstants.PLAYER_START_FOREGROUND_ACTION));
    }

    @Override
    protected void onDestroy() {
        // Stopping the service also releases the player, and it runs before the receiver is
        // unregistered.
        if (wasPlayerNotificationServiceStarted){
            stopService();
        }
        broadcastManager.unregisterReceiver(getBroadcastReceiver());
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player is released even when no service was started.
        booksUnitPlayer.stopAndRemoveResources();
        if (wasPlayerNotificationServiceStarted){
            stopService();
        }
        super.onBackPressed();
    }

    private void initViews() {
        modulesRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showBookTitle(String bookTitle) {
        toolbarTitleTv.setText(bookTitle);
    }

    @Override
    public void showModulesWithUnits(List<ModulesListBaseItem> items, ItemClickListener itemClickListener, PlayUnitClickListener playUnitClickListener, boolean isPlayingAvailable) {
        // The adapter is created once, with the playing-available flag fixed at that moment. Later
        // calls only swap the items, while both listeners are set on every call.
        if(modulesListAdapter == null){
            modulesListAdapter = new ModulesListAdapter(items, getResources(), isPlayingAvailable);
            modulesRv.setAdapter(modulesListAdapter);
        }
        else{
            modulesListAdapter.setItems(items);
            modulesListAdapter.notifyDataSetChanged();
        }
        modulesListAdapter.setItemClickListener(itemClickListener);
        modulesListAdapter.setPlayUnitClickListener(playUnitClickListener);
    }

    @Override
    public void showUnitDetails(long unitId) {
        // Playback and the notification service stop before the unit's deck screen opens.
        booksUnitPlayer.stopAndRemoveResources();
        if (wasPlayerNotificationServiceStarted) {
            stopService();
        }
        startUnitDetailsDeckActivity(unitId);
    }

    @Override
    public void startUnitPlayback(long unitId, long position) {
        // The stored user language id is converted to its string form for the player.
        final String userLanguage = LanguageFactory.languageStringForLanguageId(
                persistenceStorage.getUserLanguage());
        booksUnitPlayer.playUnit(unitId, position, userLanguage);
    }

    @Override
    public void updatePlaybackPosition() {
        // Redraws the whole list; this needs the adapter created by showModulesWithUnits.
        modulesListAdapter.notifyDataSetChanged();
    }

    @Override
    public void pauseUnitPlayback() {
        booksUnitPlayer.stopAudioPlayback();
    }

    @Override
    public void resumeCurrentUnitPlayback() {
        booksUnitPlayer.resumeAudioPlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is only told to move playback to the background while audio is actually
        // playing.
        if (booksUnitPlayer.isPlaybackInProgress()) {
            getPresenter().onStartBackgroundPlayback();
        }
    }

    @Override
    public String getCurrentPlayedUnitName() {
        return booksUnitPlayer.getCurrentPlayedUnitName();
    }

    @Override
    public void startBackgroundService(Book book) {
        // The stop path in stopService reuses this service class with a different action.
        Intent startPlayingIntent = new Intent(this,
                PlayerNotificationService.class);
        // Passes the cover, title, book id, current unit name and playing state as extras, then
        // marks the service as started.
        startPlayingIntent.setAction(IntentConstants.PLAYER_START_FOREGROUND_ACTION);
        startPlayingIntent.putExtra(IntentConstants.COVER_URL_KEY,
                book.getCoverUrl());
        startPlayingIntent.putExtra(IntentConstants.BOOK_NAME_KEY, book.getTitle());
        startPlayingIntent.putExtra(IntentConstants.BOOK_ID, retrieveBookId());
        startPlayingIntent.putExtra(IntentConstants.UNIT_NAME_KEY,
                booksUnitPlayer.getCurrentPlayedUnitName());
        startPlayingIntent.putExtra(IntentConstants.IS_PLAYING_KEY,
                booksUnitPlayer.isPlaybackInProgress());
        startService(startPlayingIntent);
        wasPlayerNotificationServiceStarted = true;
    }

    private BookPlaybackCallback bookPlaybackListener = new BookPlaybackCallback() {
        @Override
        public void onUnitEnded(long unitId, long nextUnitStartPosition) {
            getPresenter().onUnitPlaybackEnded(unitId, nextUnitStartPosition);
        }

        @Override
        public void onPlaybackStopped(long unitId) {
            getPresenter().onPlaybackStopped(unitId);
        }
    };

    /**
     * Created on first use and reused afterwards. The action string extra picks resume, pause,
     * next or previous, and any other value is ignored.
     */
    private BroadcastReceiver getBroadcastReceiver() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getStringExtra(IntentConstants.PLAYER_SERVICE_ACTION);
                    switch (action) {
                        case IntentConstants.PLAYER_PLAY:
                            booksUnitPlayer.resumeAudioPlayback();
                            break;
                        case IntentConstants.PLAYER_PAUSE:
                            booksUnitPlayer.stopAudioPlayback();
                            break;
                        case IntentConstants.PLAYER_NEXT:
                            booksUnitPlayer.tryPlayNextItem();
                            break;
                        case IntentConstants.PLAYER_PREVIOUS:
                            booksUnitPlayer.tryPreviousItem();
                            break;
                    }
                }
            };
        }
        return broadcastReceiver;
    }

    /**
     * The stop is delivered as a stop-foreground action intent through startService. Afterwards
     * the flag is cleared and the player released.
     */
    private void stopService() {
        Intent stopPlayingIntent = new Intent(this,
                PlayerNotificationService.class);
        stopPlayingIntent.setAction(IntentConstants.PLAYER_STOP_FOREGROUND_ACTION);
        startService(stopPlayingIntent);
        wasPlayerNotificationServiceStarted = false;
        booksUnitPlayer.stopAndRemoveResources();
    }

    private void startUnitDetailsDeckActivity(long unitId) {
        Intent intent = new Intent(this, UnitDetailsDeckActivity.class);
        intent.putExtra(IntentConstants.UNIT_ID, unitId);
        intent.putExtra(IntentConstants.BOOK_ID, retrieveBookId());
        // Playing is offered only when the book was downloaded for the first time and its content
        // is available.
        intent.putExtra(IntentConstants.IS_PLAYING_AVAILABLE,
                databaseStorage.isBookDownloadedFirstTime(retrieveBookId()) &&
                        deepContentManager.isContentForBookAvailable(retrieveBookId()));
        startActivity(intent);
    }
}
