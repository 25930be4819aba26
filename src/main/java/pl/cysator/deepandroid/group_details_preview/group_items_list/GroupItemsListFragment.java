/*
 * Shows a group's items in a vertical list and plays their audio clips out of a zip archive on
 * external storage. The fragment reads its arguments to build one of three presenters. That
 * presenter loads the group, hands back a ready adapter through showItemsWithAdapter, and later
 * calls preloadFile or playAudio with the path from getContentFileNameForBook. One MediaPlayer is
 * created in init, reused for every clip and released in onDestroy. The opened ZipResourceFile is
 * kept in mp3File so later clips skip reopening the archive. Visibility changes from onResume and
 * setUserVisibleHint are forwarded so the presenter can load data or pause playback.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.vending.expansion.zipfile.ZipResourceFile;

import java.io.IOException;

import javax.inject.Inject;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseFragment;
import pl.cysator.deepandroid.general.IntentConstants;
import pl.cysator.deepandroid.general.content.DeepContentManager;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;
import rebus.permissionutils.PermissionUtils;

public class GroupItemsListFragment extends BaseFragment<GroupItemsListView, GroupItemsListPresenter> implements GroupItemsListView {

    @BindView(R.id.group_items_rv)
    RecyclerView groupItemsRv;

    @Inject
    DeepContentManager contentManager;

    /**
     * Created once in init and reset before each clip; set to null in onDestroy right after
     * release.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Archive shared by preloadFile and playAudio: preloadFile replaces it on every successful
     * call, while playAudio opens one only while it is still null.
     */
    private ZipResourceFile mp3File;

    /**
     * Packs the four values into the argument Bundle that getPresenterFromArgumentsType reads
     * back, so they are still there when the system recreates the fragment.
     */
    public static GroupItemsListFragment instance(int groupItemsType, long groupId, long bookId, boolean isPlayingAvailable) {
        Bundle bundle = new Bundle();
        bundle.putInt(IntentConstants.GROUP_ITEMS_FRAGMENT_TYPE, groupItemsType);
        bundle.putLong(IntentConstants.GROUP_ID, groupId);
        bundle.putLong(IntentConstants.BOOK_ID, bookId);
        bundle.putBoolean(IntentConstants.IS_PLAYING_AVAILABLE, isPlayingAvailable);
        GroupItemsListFragment fragmentWithType = new GroupItemsListFragment();
        fragmentWithType.setArguments(bundle);
        return fragmentWithType;
    }

    @Override
    protected GroupItemsListPresenter createPresenter() {
        return getPresenterFromArgumentsType();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_group_items_list;
    }

    /**
     * A missing type falls back to words, missing ids become -1, and playing availability defaults
     * to false. Each branch casts to its concrete class so the component's inject overload for
     * that subclass runs and fills the subclass's own fields, such as resourcesProvider for
     * questions.
     */
    private GroupItemsListPresenterImp getPresenterFromArgumentsType() {
        // Items type: words, slides, anything else = questions
        int itemsType = getArguments().getInt(IntentConstants.GROUP_ITEMS_FRAGMENT_TYPE, IntentConstants.GROUP_ITEMS_FRAGMENT_TYPE_WORDS);
        GroupItemsListPresenterImp presenter;
        if (itemsType == IntentConstants.GROUP_ITEMS_FRAGMENT_TYPE_WORDS) {
            long bookId = getArguments().getLong(IntentConstants.BOOK_ID, -1);
            presenter = new GroupWordItemsListPresenter(getArguments().getLong(IntentConstants.GROUP_ID, -1), bookId, getArguments().getBoolean(IntentConstants.IS_PLAYING_AVAILABLE, false));
            DeepApplication.getInstance().getComponent().inject((GroupWordItemsListPresenter) presenter);
        } else if (itemsType == IntentConstants.GROUP_ITEMS_FRAGMENT_TYPE_SLIDES) {
            presenter = new GroupSlideItemsListPresenter(getArguments().getLong(IntentConstants.GROUP_ID, -1), getArguments().getLong(IntentConstants.BOOK_ID, -1), getArguments().getBoolean(IntentConstants.IS_PLAYING_AVAILABLE, false));
            DeepApplication.getInstance().getComponent().inject((GroupSlideItemsListPresenter) presenter);
        } else {
            presenter = new GroupQuestionItemsListPresenter(getArguments().getLong(IntentConstants.GROUP_ID, -1), getArguments().getLong(IntentConstants.BOOK_ID, -1), getArguments().getBoolean(IntentConstants.IS_PLAYING_AVAILABLE, false));
            DeepApplication.getInstance().getComponent().inject((GroupQuestionItemsListPresenter) presenter);
        }
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks the presenter to load, but the presenter fetches only while its group
        // is still null, so repeated resumes do not refetch.
        if (presenter != null) {
            presenter.onViewVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible triggers the same load as onResume, and becoming hidden lets the
        // presenter pause a playing clip. The hint can arrive before the presenter is created,
        // which is why both branches check for null.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && presenter != null) {
            presenter.onViewVisible();
        } else if (!isVisibleToUser && presenter != null) {
            presenter.onViewInvisible();
        }
    }

    @Override
    protected void init() {
        super.init();
        // Fills contentManager, which getContentFileNameForBook needs.
        DeepApplication.getInstance().getComponent().inject(this);
        mediaPlayer = new MediaPlayer();
        // STREAM_MUSIC sends the clips through the media volume.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void showItemsWithAdapter(RecyclerView.Adapter adapter) {
        // A new LinearLayoutManager is set each time an adapter arrives.
        groupItemsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        groupItemsRv.setAdapter(adapter);
    }

    @Override
    public void preloadFile(String zipPath) {
        try {
            // Without read permission the preload is skipped silently with no prompt; playAudio
            // asks for the permission when a clip is actually played.
            if (!PermissionUtils.isGranted(getActivity(), PermissionEnum.READ_EXTERNAL_STORAGE)) return;
            mp3File = new ZipResourceFile(zipPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playAudio(String zipPath, String audioName) {
        // Pauses any clip in progress first, before both the permission path and the normal path.
        stopAudioPlayback();

        if (!PermissionUtils.isGranted(getActivity(), PermissionEnum.READ_EXTERNAL_STORAGE)) {
            // The request's callback re-enters playAudio once access is granted; a refusal drops
            // the request.
            askForPermissionAndPlayAudio(zipPath, audioName);
            return;
        }
        try {
            // The entry name is the audio name plus .mp3, e.g. "q12" is looked up as "q12.mp3".
            if (mp3File == null) mp3File = new ZipResourceFile(zipPath);
            AssetFileDescriptor descriptor = mp3File.getAssetFileDescriptor(audioName + ".mp3");
            // A missing entry gives a null descriptor, and nothing plays.
            if (descriptor != null) {
                // reset returns the player to idle so that setDataSource is allowed even after an
                // earlier clip. The offset and length pick out the entry's bytes inside the zip
                // file.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                // The descriptor can be closed as soon as setDataSource returns, before prepare
                // runs.
                descriptor.close();
                // prepare is synchronous and blocks the calling thread until the clip is ready.
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void askForPermissionAndPlayAudio(String zipPath, String audioName) {
        // The callback runs after the permission dialog closes, with granted telling the result.
        PermissionManager.with(getActivity())
                .permission(PermissionEnum.READ_EXTERNAL_STORAGE)
                .callback(granted -> {
                    if (granted) playAudio(zipPath, audioName);
                })
                .ask();
    }

    @Override
    public String getContentFileNameForBook(long bookId) {
        // The same path is what the presenters pass to both preloadFile and playAudio.
        return contentManager.pathToBookContent(bookId);
    }

    @Override
    public void stopAudioPlayback() {
        // Only pauses; the next playAudio resets the player before loading a new clip.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releasing frees the player's native resources, and nulling the field keeps a second
        // onDestroy from releasing it twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
