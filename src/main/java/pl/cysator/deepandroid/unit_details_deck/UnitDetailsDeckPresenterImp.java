/*
 * Presents a unit's groups as one flat deck of cards and tracks how far the user has got through
 * each group as they swipe. On attach it reads the user language; if groups are not loaded yet, it
 * fetches the unit and then, from that success callback, the unit's groups. The groups are sorted
 * by name, flattened into allDeckItems with each item tagged by its group index, and handed to the
 * view. Swipe callbacks map a deck position back to a group through numberSlidesInPreviousGroup,
 * mark that element as seen and recompute the group's percentage, and reaching 100 reports the
 * group (and the unit, once it reports completion) through DataProvider. One shared Handler
 * debounces group selection and delays group-list scrolls.
 */
package pl.cysator.deepandroid.unit_details_deck;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.callback.AudioPlayerListener;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.comparator.GroupNameComparator;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.common.model.LanguageFactory;
import pl.cysator.deepandroid.common.model.Unit;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;

public class UnitDetailsDeckPresenterImp extends BasePresenterImp<UnitDetailsDeckView> implements UnitDetailsDeckPresenter {

    //const
    private static final long GROUP_SELECTION_DELAY = 50;
    /**
     * Progress is a percentage; a group counts as finished only when the computed value equals
     * this exactly.
     */
    private static final float MAX_PROGRESS = 100;
    private static final long MP3_FILE_PRELOAD_DELAY = 600;
    private static final long NEXT_GROUP_SCROLL_DELAY = 300;
    /**
     * These are relative offsets for scrollToGroupByPosition (one group forward or back), not
     * group indices.
     */
    private static final int NEXT_GROUP_POSITION = 1;
    private static final int PREVIOUS_GROUP_POSITION = -1;

    //data
    private final long unitId;
    private long bookId;
    /**
     * A negative value means no explicit start group: loading then opens at the first uncompleted
     * group, searching from the unit's last completed group.
     */
    private final long startGroupId;
    private final boolean isPlayingAvailable;

    /**
     * Shared by the delayed scrolls and groupSelectionRunnable, so removeCallbacks on it can
     * cancel a pending selection update.
     */
    private Handler handler;

    //data
    private int lastSelectedGroup;
    /**
     * Both are indices into the name-sorted groups list, not server ids; lastSelectedGroup records
     * the last selection already applied to the preview button.
     */
    private int currentSelectedGroup;
    private float currentGroupProgress;
    private String userLanguage;

    private Unit unit;
    private List<Group> groups;

    private List<GroupDeckItem> allDeckItems;
    /**
     * Number of deck items that belong to groups before currentSelectedGroup, so deck position
     * minus this value is the element index within the current group. Example: groups of 3 and 4
     * items with group 1 selected give 3, and deck position 5 maps to element 2.
     */
    private int numberSlidesInPreviousGroup;
    private int lastDetailsDeckPosition;

    private boolean unitCompletedFirstTime;

    @Inject
    DataProvider dataProvider;
    @Inject
    PersistenceStorage persistenceStorage;

    /**
     * new Handler() binds to the calling thread's Looper, so the presenter has to be built on a
     * thread that has one, such as the main thread.
     */
    public UnitDetailsDeckPresenterImp(long unitId, long bookId, long startGroupId, boolean isPlayingAvailable) {
        this.unitId = unitId;
        this.bookId = bookId;
        this.startGroupId = startGroupId;
        this.isPlayingAvailable = isPlayingAvailable;

        lastSelectedGroup = 0;
        currentSelectedGroup = 0;
        currentGroupProgress = 0;
        numberSlidesInPreviousGroup = 0;
        unitCompletedFirstTime = false;

        handler = new Handler();
    }

    /**
     * Runs on every attach and before deck items are built, because createDeckItemsFromGroup
     * depends on userLanguage.
     */
    private void setup() {
        userLanguage = LanguageFactory.languageStringForLanguageId(persistenceStorage.getUserLanguage());
    }

    @Override
    public void onViewAttached() {
        setup();

        // Only an attach with no groups in memory starts a fetch; later attaches fetch nothing.
        if(groups == null){
            getView().updateGroupProgressVisibility(false);
            getView().updatePreviewButtonVisibility(false);
            getView().showLoadingDialog();

            fetchUnitDetails();
        }
    }

    private void fetchUnitDetails() {
        // Requests run one after another: groups are fetched only from the unit's success
        // callback, so unit is already set when setupSelectedGroupAndDeckItems reads its last
        // completed group.
        dataProvider.getUnitWithId(unitId, new BaseDataCallback<Unit>() {
            @Override
            public void onSuccess(Unit object) {
                onUnitDownloadSuccess(object);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                onApiError(errorCode);
            }
        });
    }

    private void onUnitDownloadSuccess(Unit unit) {
        this.unit = unit;
        // Groups are requested even if the view has detached; their callback then stores the list
        // and skips every view update.
        fetchGroups();

        if(isViewAttached()){
            getView().setToolbarTitle(unit.getName());
        }
    }

    private void fetchGroups() {
        dataProvider.getGroups(unitId, new BaseDataCallback<List<Group>>() {
            @Override
            public void onSuccess(List<Group> object) {
                onGroupsDownloadSuccess(object);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                onGroupsDownloadFailure(errorCode);
            }
        });
    }

    private void onGroupsDownloadSuccess(List<Group> groups) {
        // Sorts the list it receives in place before keeping it.
        Collections.sort(groups, new GroupNameComparator());
        this.groups = groups;
        if(isViewAttached()){
            getView().hideLoadingDialog();

            // With no groups, no deck is built and the progress bar and preview button stay
            // hidden; only the loading dialog is dismissed and the preload is scheduled.
            if(this.groups.size() > 0){
                setupSelectedGroupAndDeckItems();
                setupViewsWithCurrentData();
                scrollToCurrentGroupWithDelay();
                showSwipesTooltipIfNecessary();
            }

            preloadMp3File();
        }
    }

    private void setupSelectedGroupAndDeckItems() {
        // An explicit id resolves to its index, or -1 if absent. Otherwise the search starts at
        // the last completed group and wraps around. Example: with four groups, groups 0 to 2
        // completed and group 1 last completed, the result is 3. A -1 from any path is clamped to
        // 0 below.
        int startGroupPosition = startGroupId >= 0 ? findGroupPosition(startGroupId) : findNextNotCompletedGroupPosition(findGroupPosition(unit.getLastCompletedGroup()));
        currentSelectedGroup = Math.max(startGroupPosition, 0);
        // Matching values keep groupSelectionRunnable from acting until the user actually changes
        // group.
        lastSelectedGroup = currentSelectedGroup;

        initDetailsDeckItems();
    }

    private void initDetailsDeckItems() {
        List<GroupDeckItem> all = new ArrayList<>();
        for (int i=0; i < groups.size(); i++) {
            // Every item is stamped with its group's index so any deck position can be mapped back
            // to its group.
            all.addAll(addGroupNumberToGroupDeckItem(i, groups.get(i).createDeckItemsFromGroup(userLanguage)));
        }
        allDeckItems = all;
    }

    private List<GroupDeckItem> addGroupNumberToGroupDeckItem(int number, List<GroupDeckItem> items) {
        for (GroupDeckItem item : items){
            item.setGroupNumber(number);
        }
        return items;
    }

    private void setupViewsWithCurrentData() {
        // A tapped row reports an absolute index, which scrollToGroup turns into an offset from
        // the current group.
        getView().showGroupsList(groups, (row, position) -> scrollToGroup(position));
        getView().showGroupItems(allDeckItems, isPlayingAvailable, bookId);
        calculateNumberSlidesInPreviousGroup();
        // The offset is computed first so the deck opens on the first item of the selected group.
        getView().scrollToDetailsDeck(numberSlidesInPreviousGroup);
        setInitialGroupProgress();
        getView().updateGroupProgressVisibility(true);
        getView().updatePreviewButtonVisibility(true);
        getView().setItemSoundClickListener(itemSoundClickListener);
        getView().setItemAudioPlayerListener(itemAudioPlayerListener);
        getView().setPreviewButtonEnabled(groups.get(currentSelectedGroup).isCompleted());

        // The first element of the selected group is on screen without a swipe, so it is marked as
        // seen right away.
        setCheckedElement(0);
    }

    private void showSwipesTooltipIfNecessary() {
        // The flag is stored before the tooltip is shown, so it appears only while storage has not
        // recorded it.
        if(!persistenceStorage.wasTooltipSwipesShown()){
            persistenceStorage.setTooltipSwipesShown();
            getView().showSwipesTooltip(null);
        }
    }

    private void preloadMp3File() {
        // Uses its own new Handler rather than the shared one and checks attachment when the delay
        // expires.
        new Handler().postDelayed(() -> {
            if(isViewAttached()){
                getView().preloadFile(bookId);
            }
        }, MP3_FILE_PRELOAD_DELAY);
    }

    private void scrollToCurrentGroupWithDelay() {
        scrollToGroupWithDelay(currentSelectedGroup);
    }

    private void scrollToGroupWithDelay(int position) {
        // The 100 ms post checks attachment at run time, since the view may be gone by then.
        handler.postDelayed(() -> {
            if(isViewAttached()){
                getView().scrollToGroupByPosition(position);
            }
        }, 100);
    }

    private void onGroupsDownloadFailure(int errorCode) {
        if(isViewAttached()){
            getView().hideLoadingDialog();
        }
    }

    @Override
    public void onDetailsDeckSwipedForward(int position) {
        // Position 0 never counts as a group change. A change on a forward swipe is taken as a
        // move to the next group, which is why the list scrolls by one.
        if (isGroupWasChanged(position)) {
            onGroupSelected(allDeckItems.get(position).getGroupNumber());
            scrollToGroupWithDelay(NEXT_GROUP_POSITION);
            calculateNumberSlidesInPreviousGroup();
        }
        // After a group change the offset has just been recomputed, so this is the index inside
        // the new group; a negative result is ignored by setCheckedElement.
        setCheckedElement(position - numberSlidesInPreviousGroup);
        getView().stopAudioPlayback();
    }

    /**
     * Expects an index within the current group. It marks that element complete and recomputes
     * progress, which can complete the group.
     */
    public void setCheckedElement(int position) {
        if(position >= 0){
            groups.get(currentSelectedGroup).completeElement(position);
            updateGroupProgress();
        }
    }

    private boolean isGroupWasChanged(int position) {
        return (position > 0 && currentSelectedGroup != allDeckItems.get(position).getGroupNumber());
    }

    @Override
    public void onDetailsDeckSwipedBackward(int position) {
        // A backward swipe changes group only when the new item belongs to an earlier group.
        // Example: groups of 3 and 4 with group 1 selected, swiping back to position 2 selects
        // group 0 and marks its element 2.
        if (position >= 0 && currentSelectedGroup > allDeckItems.get(position).getGroupNumber()) {
            onGroupSelected(allDeckItems.get(position).getGroupNumber());
            getView().setSwipeCardBackwardAction(true);
            setInitialGroupProgress();
            scrollToGroupWithDelay(PREVIOUS_GROUP_POSITION);
            calculateNumberSlidesInPreviousGroup();
        }
        setCheckedElement(position - numberSlidesInPreviousGroup);
        getView().stopAudioPlayback();
    }

    private void calculateNumberSlidesInPreviousGroup() {
        numberSlidesInPreviousGroup = 0;
        for(int i = 0; i < currentSelectedGroup; i++){
            // Rebuilds each earlier group's items instead of reading allDeckItems. The counts
            // agree only because both use createDeckItemsFromGroup with the same userLanguage.
            numberSlidesInPreviousGroup = numberSlidesInPreviousGroup + groups.get(i).createDeckItemsFromGroup(userLanguage).size();
        }
    }

    @Override
    public void scrollToFirstDetailsDeckInGroup() {
        calculateNumberSlidesInPreviousGroup();
        getView().scrollToDetailsDeck(numberSlidesInPreviousGroup);
    }

    @Override
    public void setInitialGroupProgress() {
        updateGroupProgress();
    }

    @Override
    public void onGroupSelected(int groupPosition) {
        // The index changes at once; only the preview-button update is deferred.
        currentSelectedGroup = groupPosition;
        // Cancelling the pending runnable first means several selections within 50 ms lead to a
        // single update.
        handler.removeCallbacks(groupSelectionRunnable);
        handler.postDelayed(groupSelectionRunnable, GROUP_SELECTION_DELAY);
    }

    private void updateGroupProgress() {
        // A completed group shows 100 without counting its elements again.
        if (!groups.get(currentSelectedGroup).isCompleted()) {

            List<Boolean> completeList = groups.get(currentSelectedGroup).getCompletedList();
            float number = 0;
            for (Boolean item : completeList) {
                number = item ? number+1 : number;
            }

            // Example: 2 of 5 elements seen gives 40. An empty list gives 0/0, which in float is
            // NaN and never equals MAX_PROGRESS.
            currentGroupProgress = (number / completeList.size()) * MAX_PROGRESS;
            getView().setProgressValue(currentGroupProgress);
            checkIfGroupCompleted();
        } else {
            getView().setProgressValue(MAX_PROGRESS);
        }
    }

    private void checkIfGroupCompleted() {
        // The exact comparison works because n/n is exactly 1.0 in float, and 1.0 times 100 is
        // exactly 100.
        if(currentGroupProgress == MAX_PROGRESS){
            onGroupCompleted();
        }
    }

    private void scrollToGroup(int position) {
        // Converts an absolute index into an offset. Example: current group 2 and tapped row 5
        // give 3.
        getView().scrollToGroupByPosition(position - currentSelectedGroup);
    }

    private void onGroupCompleted() {
        Group group = groups.get(currentSelectedGroup);
        // The guard makes the counter increment and both DataProvider updates happen only once per
        // group.
        if(!group.isCompleted()){
            //set group as completed and store it
            group.setCompleted(true);
            unit.setCompletedGroupsCount(unit.getCompletedGroupsCount() + 1);
            dataProvider.updateGroupCompleted(group.getServerId());
            dataProvider.updateLastCompletedUnitGroup(unitId, group.getServerId(), true);
            if(unit.isCompleted()){
                onUnitCompletedFirstTime();
            }
            // The view is given the index of the group after the one just completed.
            getView().refreshGroupList(currentSelectedGroup + NEXT_GROUP_POSITION);
        }
        getView().setPreviewButtonEnabled(groups.get(currentSelectedGroup).isCompleted());

        if(!persistenceStorage.wasTooltipPreviewShown()){
            persistenceStorage.setTooltipPreviewShown();
            getView().showPreviewButtonTooltip(() -> {});
        }
    }

    private void onUnitCompletedFirstTime() {
        unitCompletedFirstTime = true;
        dataProvider.updateLastCompletedBookUnit(bookId, unitId, true);
    }

    /**
     * Scans from position to the end, then from 0 up to position, and returns -1 when every group
     * is completed. A -1 input is clamped to start the scan at 0.
     */
    private int findNextNotCompletedGroupPosition(int position) {
        position = Math.max(position, 0);
        for (int i = position; i < groups.size(); i++) {
            if (!groups.get(i).isCompleted()) {
                return i;
            }
        }
        for (int i = 0; i < position; i++) {
            if (!groups.get(i).isCompleted()) {
                return i;
            }
        }
        return -1;
    }

    private int findNextGroupPosition(int position) {
        // Returns the following index, wrapping to 0 from the last group.
        return position >= groups.size() - 1 ? 0 : position + 1;
    }

    /**
     * Linear search by server id; returns -1 when no group matches.
     */
    private int findGroupPosition(long id) {
        for (int i=0; i<groups.size(); i++){
            if(groups.get(i).getServerId() == id){
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onGroupScrollStarted() {
        getView().updateGroupProgressVisibility(false);
    }

    @Override
    public void onGroupScrollFinished() {
        if(isViewAttached()){
            getView().updateGroupProgressVisibility(true);
        }
    }

    @Override
    public void onPreviewButtonClick() {
        Group group = groups.get(currentSelectedGroup);
        // The preview opens only for groups that are already completed.
        if(group.isCompleted()){
            getView().showGroupPreview(group.getServerId(), group.getName(), bookId);
        }
    }

    private ItemClickListener itemSoundClickListener = (clickedPart, position) -> {
        // position is an absolute deck index. For question cards, clickedPart 1 plays the question
        // audio and any other value plays the answer.
        GroupDeckItem item = allDeckItems.get(position);
        if (item.getType() == GroupDeckItem.TYPE_WORD) {
            getView().playAudio(bookId, ((GroupDeckWordItem) item).getWord().getMp3Path());

        }
        else if (item.getType() == GroupDeckItem.TYPE_QUESTION) {
            String mp3Path;
            mp3Path = (clickedPart == 1 ? ((GroupDeckQuestionItem) item).getQuestion().getQuestionMp3Path() : ((GroupDeckQuestionItem) item).getQuestion().getAnswerMp3Path());
            getView().playAudio(bookId, mp3Path);
        }
        else if (item.getType() == GroupDeckItem.TYPE_SLIDE) {
            getView().playAudio(bookId, ((GroupDeckSlideItem) item).getSlide().getMp3Path());
        }
    };

    private AudioPlayerListener itemAudioPlayerListener = new AudioPlayerListener() {
        @Override
        public int onPlayClicked(int position, int lastSeekPosition) {
            // The item is cast to GroupDeckSlideItem, so this listener serves slide cards;
            // lastSeekPosition resumes playback, and the view's int result is passed back to the
            // caller.
            GroupDeckItem item = allDeckItems.get(position);
            return getView().playAudio(bookId, ((GroupDeckSlideItem) item).getSlide().getMp3Path(), lastSeekPosition);
        }

        @Override
        public int onPauseClicked() {
            return getView().pauseAudio();
        }
    };

    private Runnable groupSelectionRunnable = () -> {
        if(isViewAttached()){
            // Acts only when the selection really changed and the index is within range, then
            // records it as applied.
            if(currentSelectedGroup != lastSelectedGroup && currentSelectedGroup > -1 && currentSelectedGroup < groups.size()){
                lastSelectedGroup = currentSelectedGroup;
                getView().setPreviewButtonEnabled(groups.get(currentSelectedGroup).isCompleted());
            }
        }
    };
}
