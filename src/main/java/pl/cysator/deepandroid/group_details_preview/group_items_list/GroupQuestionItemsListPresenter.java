/*
 * Builds the question adapter once the group has loaded. It turns a row's sound tap into a
 * playAudio call for the matching clip in the book's archive.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import javax.inject.Inject;

import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Question;
import pl.cysator.deepandroid.general.ResourcesProvider;

public class GroupQuestionItemsListPresenter extends GroupItemsListPresenterImp {

    @Inject ResourcesProvider resourcesProvider;

    private GroupQuestionItemsAdapter adapter;
    // Sound type 1 plays the question, any other the answer
    private ItemClickListener itemSoundClickListener = (soundType, itemPosition) -> {
        // itemPosition indexes the same list that was handed to the adapter, so positions match as
        // long as the group is not replaced.
        Question question = group.getQuestions().get(itemPosition);
        String mp3File = soundType == 1 ? question.getQuestionMp3Path() : question.getAnswerMp3Path();
        getView().playAudio(getView().getContentFileNameForBook(bookId), mp3File);
    };

    public GroupQuestionItemsListPresenter(long groupId, long bookId, boolean isPlayingAvailable) {
        super(groupId, bookId, isPlayingAvailable);
    }

    @Override
    protected void onGroupDownloaded() {
        adapter = new GroupQuestionItemsAdapter(group.getQuestions(), resourcesProvider, isPlayingAvailable);
        adapter.setOnSoundClickListener(itemSoundClickListener);
        // If the view detached while the group was loading, the adapter is still built but not
        // shown.
        if(isViewAttached()) getView().showItemsWithAdapter(adapter);
    }
}
