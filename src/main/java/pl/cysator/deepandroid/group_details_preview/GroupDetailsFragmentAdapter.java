/*
 * Supplies the fragments and tab titles for the group details pager. Each page is a
 * GroupItemsListFragment of a different list type: words, slides or questions. Each is built
 * lazily with the same group ID, book ID and playing flag, then kept in a field for reuse.
 * getCount reports a single page, so the pager shows only the words list.
 */
package pl.cysator.deepandroid.group_details_preview;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.general.IntentConstants;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupItemsListFragment;

public class GroupDetailsFragmentAdapter extends FragmentPagerAdapter{

    private Resources resources;
    private GroupItemsListFragment groupWordsFragment;
    private GroupItemsListFragment groupSlidesFragment;
    private GroupItemsListFragment groupQuestionsFragment;
    private long groupId;
    private long bookId;
    private boolean isPlayingAvailable;

    public GroupDetailsFragmentAdapter(FragmentManager fragmentManager, Resources resources, long groupId, long bookId, boolean isPlayingAvailable) {
        super(fragmentManager);

        this.resources = resources;
        this.groupId = groupId;
        this.bookId = bookId;
        this.isPlayingAvailable = isPlayingAvailable;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives words, 1 gives slides, and any other value, for example 2, gives
        // questions. getPageTitle maps positions the same way.
        if(position == 0){
            return getGroupWordsFragment();
        }
        else if(position == 1){
            return getGroupSlidesFragment();
        }
        else {
            return getGroupQuestionsFragment();
        }
    }

    @Override
    public int getCount() {
        // With a count of 1, the pager only ever asks for position 0.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position == 0){
            return resources.getString(R.string.group_details_words_tab_title);
        }
        else if(position == 1){
            return resources.getString(R.string.group_details_slides_tab_title);
        }
        else {
            return resources.getString(R.string.group_details_questions_tab_title);
        }
    }

    /**
     * Reuses one instance per list type.
     */
    public GroupItemsListFragment getGroupWordsFragment(){
        // Created on the first request only. Later calls, including repeated getItem calls for
        // position 0, return this same instance.
        if(groupWordsFragment == null){
            groupWordsFragment = GroupItemsListFragment.instance(IntentConstants.GROUP_ITEMS_FRAGMENT_TYPE_WORDS, groupId, bookId, isPlayingAvailable);
        }

        return groupWordsFragment;
    }

    public GroupItemsListFragment getGroupSlidesFragment(){
        if(groupSlidesFragment == null){
            groupSlidesFragment = GroupItemsListFragment.instance(IntentConstants.GROUP_ITEMS_FRAGMENT_TYPE_SLIDES, groupId, bookId, isPlayingAvailable);
        }

        return groupSlidesFragment;
    }

    public GroupItemsListFragment getGroupQuestionsFragment(){
        if(groupQuestionsFragment == null){
            groupQuestionsFragment = GroupItemsListFragment.instance(IntentConstants.GROUP_ITEMS_FRAGMENT_TYPE_QUESTIONS, groupId, bookId, isPlayingAvailable);
        }

        return groupQuestionsFragment;
    }
}
