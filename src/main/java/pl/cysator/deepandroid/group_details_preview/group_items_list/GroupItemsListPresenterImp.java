/*
 * Shared base for the three list presenters. It fetches the group when the view becomes visible,
 * has the subclass build the adapter, and then schedules an archive preload. Pausing audio when
 * the view becomes invisible is also handled here.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import android.os.Handler;

import javax.inject.Inject;

import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public abstract class GroupItemsListPresenterImp extends BasePresenterImp<GroupItemsListView> implements GroupItemsListPresenter {

    protected final long groupId;
    protected final long bookId;
    protected final boolean isPlayingAvailable;

    /**
     * Milliseconds between the group arriving and the archive preload.
     */
    protected static final long MP3_FILE_PRELOAD_DELAY = 600;

    protected Group group;
    @Inject DataProvider dataProvider;
    @Inject public DeepContentManager contentManager;

    protected GroupItemsListPresenterImp(long groupId, long bookId, boolean isPlayingAvailable) {
        this.groupId = groupId;
        this.bookId = bookId;
        this.isPlayingAvailable = isPlayingAvailable;
    }

    @Override
    public void onViewVisible() {
        // group doubles as the loaded flag, so visibility events call fetchGroup again only until
        // a result has arrived.
        if (group == null) {
            fetchGroup();
        }
    }

    @Override
    public void onViewInvisible() {
        getView().stopAudioPlayback();
    }

    private void fetchGroup() {
        dataProvider.getGroupLocally(groupId, new BaseDataCallback<Group>() {
            @Override
            public void onSuccess(Group itemToReturn) {
                group = itemToReturn;
                // The subclass builds its adapter before the preload is scheduled.
                onGroupDownloaded();
                preloadMp3File();
            }

            @Override
            public void onError(int errorCode, String error) {

            }
        });
    }

    private void preloadMp3File() {
        // new Handler() binds to the calling thread's looper, so the delayed callback runs there.
        // The isViewAttached check skips the preload if the view went away during the 600 ms.
        new Handler().postDelayed(() -> {
            if (isViewAttached()) getView().preloadFile(getView().getContentFileNameForBook(bookId));
        }, MP3_FILE_PRELOAD_DELAY);
    }

    protected abstract void onGroupDownloaded();
}
