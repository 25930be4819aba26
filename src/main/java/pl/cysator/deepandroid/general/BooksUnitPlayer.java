/*
 * Plays mp3 entries stored in a book's content zip through one shared MediaPlayer, either as a
 * continuous run of units or as a single entry with an optional resume position. For units,
 * playUnit loads modules from the DataProvider and onBookDownloaded queues the chosen unit and all
 * later ones. startUnitGroupsPlayback then fetches each unit's groups, playbackGroup expands a
 * group into deck items, and playDeckItem plays them. The completion listener drives
 * tryPlayNextItem, onGroupEnded and onUnitEnded, which move the unit, group and item cursors
 * forward and report through BookPlaybackCallback. The cursors, wasAnswerPlayed,
 * isMediaPlayerPlaying and the open zip are shared by all these steps.
 */
package pl.cysator.deepandroid.general;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.android.vending.expansion.zipfile.ZipResourceFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.cysator.deepandroid.common.callback.BookPlaybackCallback;
import pl.cysator.deepandroid.common.comparator.GroupNameComparator;
import pl.cysator.deepandroid.common.comparator.ModuleIdComparator;
import pl.cysator.deepandroid.common.comparator.UnitIdComparator;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.common.model.Module;
import pl.cysator.deepandroid.common.model.Unit;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.content.DeepContentManager;
import pl.cysator.deepandroid.unit_details_deck.GroupDeckItem;
import pl.cysator.deepandroid.unit_details_deck.GroupDeckQuestionItem;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;
import rebus.permissionutils.PermissionUtils;

public class BooksUnitPlayer {
    private Context context;
    private final DeepContentManager contentManager;
    private DataProvider dataProvider;
    private MediaPlayer mediaPlayer;
    /**
     * Open content zip, reused by openZip while its path equals mp3FilePath.
     */
    private ZipResourceFile mp3File;
    /**
     * The book content path that mp3File was opened from.
     */
    private String mp3FilePath;
    /**
     * Zip path of the book whose units are being played. Only loadBookForUnit sets it, so
     * single-entry playback through playAudio never changes it.
     */
    private String zipFilePath;
    private List<Module> modules;
    /**
     * Units from the requested one to the end of the book, in module order and then unit id order;
     * unitsCurrentPosition indexes it.
     */
    private List<Unit> unitsToPlay;
    private List<Group> groupsToPlay;
    /**
     * Deck items of every group started in the current unit, appended group after group. It is
     * emptied only when a unit ends or playback is cleared, so deckItemCurrentPosition keeps
     * counting across groups.
     */
    private List<GroupDeckItem> groupDeckItems;
    private BookPlaybackCallback playbackCallback;

    /**
     * Zero until a book is loaded. It is compared with the requested book to decide whether the
     * cached modules can be reused.
     */
    private long currentBookId;
    private int unitsCurrentPosition = 0;
    private int groupCurrentPosition = 0;
    private int deckItemCurrentPosition = 0;
    /**
     * True while this class has started audio and not paused it; the unit completion listener does
     * nothing while it is false.
     */
    private boolean isMediaPlayerPlaying = false;
    private String userLanguage;

    /**
     * A single MediaPlayer is created here and reset for every entry rather than recreated.
     */
    public BooksUnitPlayer(Context context, DeepContentManager contentManager, DataProvider dataProvider) {
        this.context = context;
        this.contentManager = contentManager;
        this.dataProvider = dataProvider;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * Playback starts from the given unit. It will continue for next units in current and following modules
     *
     * @param bookId         id of book to be downloaded
     * @param unitIdToPlay   unit to play
     * @param userLanguageId language of dictionary
     */
    public void playUnit(long bookId, long unitIdToPlay, String userLanguageId) {
        this.userLanguage = userLanguageId;

        // Lists and cursors are reset before either branch, so a new request always starts at
        // index zero of a fresh unit list.
        clearListsToPlay();

        // Cached modules are reused only for the same book; onBookDownloaded sorts and filters
        // them again.
        if (this.currentBookId == bookId && modules != null) {
            onBookDownloaded(modules, unitIdToPlay);
        } else {
            loadBookForUnit(bookId, unitIdToPlay);
        }
    }

    public void playAudio(long bookId, String itemPath) {
        playAudio(bookId, itemPath, 0);
    }

    public void setBookPlaybackListener(BookPlaybackCallback listener) {
        this.playbackCallback = listener;
    }

    /**
     * Also resets wasAnswerPlayed, so the next question item starts with its question audio.
     * Modules and currentBookId are left intact.
     */
    private void clearListsToPlay() {
        this.unitsToPlay = new ArrayList<>();
        this.unitsCurrentPosition = 0;
        this.wasAnswerPlayed = false;
        clearCurrentGroups();
    }

    private void clearCurrentGroups() {
        this.groupsToPlay = new ArrayList<>();
        this.groupDeckItems = new ArrayList<>();
        this.groupCurrentPosition = 0;
        this.deckItemCurrentPosition = 0;
    }

    private void loadBookForUnit(long bookId, final long unitServerId) {
        // Dropping the zip when the book changes makes openZip open the new book's file.
        if (bookId != currentBookId) {
            mp3File = null;
        }
        currentBookId = bookId;
        zipFilePath = contentManager.pathToBookContent(currentBookId);
        dataProvider.getModulesWithUnits(bookId, true, new BaseDataCallback<List<Module>>() {
            @Override
            public void onSuccess(List<Module> downloadedModulesWithUnits) {
                // Module order here decides unit order in onBookDownloaded.
                Collections.sort(downloadedModulesWithUnits, new ModuleIdComparator());
                onBookDownloaded(downloadedModulesWithUnits, unitServerId);
            }

            @Override
            public void onError(int resultCode, String message) {
                // On failure the listener is told that playback stopped for the requested unit,
                // and nothing further is scheduled.
                if (playbackCallback != null) {
                    playbackCallback.onPlaybackStopped(unitServerId);
                }
            }
        });
    }

    /**
     * Builds unitsToPlay from the target unit onwards, then starts the first queued unit.
     * currentModule and currentUnit start at Integer.MAX_VALUE, so the tests y > currentUnit and i
     * > currentModule fail until the target is found. Example: modules A [u1, u2, u3] and B [u4,
     * u5] with target u2. u2 is matched at i 0, y 1, u3 passes y > 1, and u4 and u5 pass i > 0,
     * giving [u2, u3, u4, u5]. The target must be present, because the last line reads index zero.
     */
    private void onBookDownloaded(List<Module> downloadedModules, long unitServerId) {
        this.modules = downloadedModules;
        int currentModule = Integer.MAX_VALUE, currentUnit = Integer.MAX_VALUE;
        for (int i = 0; i < downloadedModules.size(); i++) {
            // Units are sorted by id in place before the scan, so list positions follow id order.
            Collections.sort(downloadedModules.get(i).getUnits(), new UnitIdComparator());
            for (int y = 0; y < this.modules.get(i).getUnits().size(); y++) {
                if (this.modules.get(i).getUnits().get(y).getServerId() == unitServerId
                        || y > currentUnit || i > currentModule) {
                    if (this.modules.get(i).getUnits().get(y).getServerId() == unitServerId) {
                        currentUnit = y;
                        currentModule = i;
                    }

                    unitsToPlay.add(downloadedModules.get(i).getUnits().get(y));
                }
            }
        }
        startUnitGroupsPlayback(unitsToPlay.get(unitsCurrentPosition));
    }

    private void startUnitGroupsPlayback(Unit unit) {
        dataProvider.getGroups(unit.getServerId(), new BaseDataCallback<List<Group>>() {
            @Override
            public void onSuccess(List<Group> downloadedGroups) {
                // Groups play in name order. Playback starts at groupCurrentPosition, which
                // clearCurrentGroups set to zero, so the unit needs at least one group.
                Collections.sort(downloadedGroups, new GroupNameComparator());
                if (downloadedGroups != null) {
                    groupsToPlay.addAll(downloadedGroups);
                }
                playbackGroup(groupsToPlay.get(groupCurrentPosition));
            }

            @Override
            public void onError(int resultCode, String message) {
                if (playbackCallback != null) {
                    playbackCallback.onPlaybackStopped(unit.getServerId());
                }
            }
        });
    }

    private void playbackGroup(Group group) {
        // Items are appended, not replaced. Example: a group with three items (indices 0 to 2)
        // ends with the cursor at 3, and the next group's items then start at index 3, which the
        // unchanged cursor plays.
        groupDeckItems.addAll(group.createDeckItemsFromGroup(userLanguage));
        if (deckItemCurrentPosition < groupDeckItems.size()) {
            startSingleItemPlayback(groupDeckItems.get(deckItemCurrentPosition));
        } else {
            // If the group adds no item at the cursor, playback stops for the current unit instead
            // of moving on.
            playbackCallback.onPlaybackStopped(unitsToPlay.get(unitsCurrentPosition).getServerId());
        }
    }

    private void startSingleItemPlayback(GroupDeckItem item) {
        // Without read permission the request goes to the permission prompt, whose callback
        // retries this method only when permission is granted. On denial, playback does not
        // continue.
        if (!PermissionUtils.isGranted(context, PermissionEnum.READ_EXTERNAL_STORAGE)) {
            askForPermissionAndPlayDeckItem(item);
            return;
        }

        playDeckItem(item, false);
    }

    private void playDeckItem(final GroupDeckItem item, boolean playItemAnswer) {
        try {
            // Pauses any running audio and clears isMediaPlayerPlaying before the player is reset
            // for the new entry.
            stopAudioPlayback();
            openZip(zipFilePath);
            // The entry name is the stored path plus the .mp3 extension; for question items,
            // playItemAnswer selects the question path or the answer path.
            String fileName = getDeckItemPath(item, playItemAnswer) + ".mp3";
            AssetFileDescriptor fd = mp3File.getAssetFileDescriptor(fileName);
            // When the zip has no such entry, nothing is played and no callback fires.
            if (fd != null) {
                mediaPlayer.reset();
                // The offset and length select the entry's bytes inside the zip file. The player
                // no longer needs the descriptor once setDataSource returns, so it is closed
                // before prepare.
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
                mediaPlayer.prepare();
                // Starting the player and setting isMediaPlayerPlaying happen only inside the
                // prepared listener.
                mediaPlayer.setOnPreparedListener((mp) -> {
                    mp.start();
                    isMediaPlayerPlaying = true;
                });
                // The listener captures this item. For an answer it is the same question item, so
                // its second completion sees wasAnswerPlayed true and advances.
                mediaPlayer.setOnCompletionListener((mp) -> {
                    if (isMediaPlayerPlaying) {
                        // question items play their answer after the question
                        if (item.getType() == GroupDeckItem.TYPE_QUESTION) {
                            // Question items complete twice: first the question, then its answer at
                            // the same position. Only the second completion advances.
                            if (!wasAnswerPlayed) {
                                wasAnswerPlayed = true;
                                if (deckItemCurrentPosition < groupDeckItems.size()) {
                                    playDeckItem(groupDeckItems.get(deckItemCurrentPosition), true);
                                } else {
                                    playbackCallback.onPlaybackStopped(unitsToPlay.get(unitsCurrentPosition).getServerId());
                                }
                            } else {
                                tryPlayNextItem();
                            }
                        } else {
                            tryPlayNextItem();
                        }
                    }
                });
            }
        } catch (IOException e) {
            // I/O errors and player-state errors both end in onPlayAudioException, which stops
            // playback and notifies the listener.
            onPlayAudioException(e);
        } catch (IllegalStateException e) {
            onPlayAudioException(e);
        }
    }

    /**
     * The zip is opened lazily and kept for later items until another book's zip is used.
     */
    private void openZip(String path) throws IOException {
        if (mp3File == null || !path.equals(mp3FilePath)) {
            mp3File = new ZipResourceFile(path);
            mp3FilePath = path;
        }
    }

    /**
     * Reports the unit at unitsCurrentPosition as stopped, even when the failing entry came from
     * playAudio.
     */
    private void onPlayAudioException(Exception e) {
        e.printStackTrace();
        isMediaPlayerPlaying = false;
        if (playbackCallback != null) {
            playbackCallback.onPlaybackStopped(unitsToPlay.get(unitsCurrentPosition).getServerId());
        }
    }

    /**
     * Set after a question item's first completion, so its next completion advances instead of
     * replaying. It is cleared whenever the cursor moves or the lists are reset.
     */
    private boolean wasAnswerPlayed = false;

    /**
     * Can also be called to skip ahead. It always clears the answer flag, so the next item starts
     * with its question audio, and it moves to the next group once the cursor passes the collected
     * items.
     */
    public void tryPlayNextItem() {
        wasAnswerPlayed = false;
        this.deckItemCurrentPosition++;
        if (deckItemCurrentPosition < groupDeckItems.size()) {
            playDeckItem(groupDeckItems.get(deckItemCurrentPosition), false);
        } else {
            onGroupEnded();
        }
    }

    /**
     * Steps back one item, possibly into an earlier group of the same unit, because those items
     * are still in groupDeckItems. At index zero it does nothing, and it never crosses into a
     * previous unit.
     */
    public void tryPreviousItem() {
        wasAnswerPlayed = false;
        if (deckItemCurrentPosition > 0) {
            deckItemCurrentPosition--;
            playDeckItem(groupDeckItems.get(deckItemCurrentPosition), false);
        }
    }

    /**
     * When no groups are left, the unit ends; if clearing has emptied unitsToPlay, nothing
     * happens.
     */
    private void onGroupEnded() {
        this.groupCurrentPosition++;
        if (groupCurrentPosition < groupsToPlay.size()) {
            playbackGroup(groupsToPlay.get(groupCurrentPosition));
        } else if (!unitsToPlay.isEmpty()) {
            onUnitEnded(unitsToPlay.get(unitsCurrentPosition).getServerId());
        }
    }

    /**
     * Advances the unit cursor and empties the group and item lists before requesting the next
     * unit's groups.
     */
    private void onUnitEnded(long endedPlaybackUnitId) {
        this.unitsCurrentPosition++;
        clearCurrentGroups();
        if (unitsCurrentPosition < unitsToPlay.size()) {
            startUnitGroupsPlayback(unitsToPlay.get(unitsCurrentPosition));
            if (playbackCallback != null) {
                // The listener receives the ended unit's id and the id of the unit now starting.
                playbackCallback.onUnitEnded(endedPlaybackUnitId, unitsToPlay.get(unitsCurrentPosition).getServerId());
            }
        } else {
            isMediaPlayerPlaying = false;
            if (playbackCallback != null) {
                // Passing -1 as the next id tells the listener that no units remain.
                playbackCallback.onUnitEnded(endedPlaybackUnitId, -1L); //End of book
            }
        }
    }

    /**
     * TYPE_QUESTION items are GroupDeckQuestionItem; the casts depend on that.
     */
    private String getDeckItemPath(GroupDeckItem item, boolean playItemAnswer) {
        if (item.getType() == GroupDeckItem.TYPE_QUESTION) {
            if (playItemAnswer) {
                return ((GroupDeckQuestionItem) item).getQuestion().getAnswerMp3Path();
            } else {
                return ((GroupDeckQuestionItem) item).getQuestion().getQuestionMp3Path();
            }
        } else {
            return item.getItemPath();
        }
    }

    /**
     * When permission is granted, the entry is replayed through the two-argument overload, so it
     * restarts from position zero rather than the requested position.
     */
    private void askForPermissionAndPlayAudio(long serverId, String item) {
        PermissionManager.with(context)
                .permission(PermissionEnum.READ_EXTERNAL_STORAGE)
                .callback((isGranted) -> {
                    if (isGranted) {
                        playAudio(serverId, item);
                    }
                }).ask();
    }

    /**
     * Re-enters startSingleItemPlayback, which checks the permission again before playing.
     */
    private void askForPermissionAndPlayDeckItem(GroupDeckItem item) {
        PermissionManager.with(context)
                .permission(PermissionEnum.READ_EXTERNAL_STORAGE)
                .callback((isGranted) -> {
                    if (isGranted) {
                        startSingleItemPlayback(item);
                    }
                }).ask();
    }

    /**
     * Pausing rather than stopping keeps the player prepared, so resumeAudioPlayback can continue
     * the same entry with start().
     */
    public void stopAudioPlayback() {
        if (mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            isMediaPlayerPlaying = false;
            mediaPlayer.pause();
        }
    }

    /**
     * Pauses the player and clears the unit lists and cursors. The MediaPlayer, the open zip and
     * the cached modules are kept, so a later playUnit for the same book skips reloading.
     */
    public void stopAndRemoveResources() {
        if (mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            isMediaPlayerPlaying = false;
            mediaPlayer.pause();
        }

        clearListsToPlay();
    }

    /**
     * Sets the playing flag and calls start() without checking the player's state, which also
     * re-enables the unit completion handling.
     */
    public void resumeAudioPlayback() {
        if (mediaPlayer != null) {
            isMediaPlayerPlaying = true;
            mediaPlayer.start();
        }
    }

    /**
     * Opens a book's zip in advance when read permission is already granted. Recording mp3FilePath
     * lets openZip reuse the zip for the same path. Without permission it returns silently, and
     * I/O errors are only logged.
     */
    public void preloadFile(long serverBookId) {
        try {
            if (!PermissionUtils.isGranted(context, PermissionEnum.READ_EXTERNAL_STORAGE)) {
                return;
            }
            String path = contentManager.pathToBookContent(serverBookId);
            mp3File = new ZipResourceFile(path);
            mp3FilePath = path;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the paused position in milliseconds, or zero when nothing was playing. Passing it to
     * playAudio resumes from that point.
     */
    public int pauseAudio() {
        int currentPlaybackPosition = 0;
        if (mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            isMediaPlayerPlaying = false;
            mediaPlayer.pause();
            currentPlaybackPosition = mediaPlayer.getCurrentPosition();
        }

        return currentPlaybackPosition;
    }

    /**
     * Plays one entry outside the unit sequence, seeking to currentPlaybackPosition when it is
     * positive, and returns the entry's duration in milliseconds. It returns zero while the
     * permission prompt is shown.
     */
    public int playAudio(long serverId, String item, int currentPlaybackPosition) {
        // Its own book's path, so a unit playing on keeps the zipFilePath of its book.
        String path = contentManager.pathToBookContent(serverId);

        if (!PermissionUtils.isGranted(context, PermissionEnum.READ_EXTERNAL_STORAGE)) {
            askForPermissionAndPlayAudio(serverId, item);
            return 0;
        }

        try {
            stopAudioPlayback();
            openZip(path);
            String fileName = item + ".mp3";
            AssetFileDescriptor fd = mp3File.getAssetFileDescriptor(fileName);
            if (fd != null) {
                mediaPlayer.reset();
                // A unit's items leave their listener on the player; a single entry ends without it.
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
                mediaPlayer.prepare();
                if (currentPlaybackPosition > 0) {
                    mediaPlayer.seekTo(currentPlaybackPosition);
                }
                // Here the player starts directly after the synchronous prepare, not through a
                // prepared listener.
                mediaPlayer.start();
                isMediaPlayerPlaying = true;
            }
        } catch (IOException e) {
            onPlayAudioException(e);
        } catch (IllegalStateException e) {
            onPlayAudioException(e);
        }

        return mediaPlayer.getDuration();
    }

    /**
     * True only when the unit list is non-empty and the playing flag is set.
     */
    public boolean isPlaybackInProgress() {
        return unitsToPlay != null
                && !unitsToPlay.isEmpty()
                && isMediaPlayerPlaying;
    }

    /**
     * Name of the unit at the unit cursor, or null when nothing is playing or no units are queued.
     */
    public String getCurrentPlayedUnitName() {
        return isMediaPlayerPlaying && unitsToPlay.size() != 0 ? unitsToPlay.get(unitsCurrentPosition).getName() : null;
    }
}
