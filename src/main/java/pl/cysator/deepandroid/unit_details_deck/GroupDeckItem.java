package pl.cysator.deepandroid.unit_details_deck;

/**
 * Base for deck pages. The type is fixed at construction and selects the card layout in
 * GroupDeckPagerAdapter.
 */
public abstract class GroupDeckItem {

    public final static int TYPE_WORD = 0;
    public final static int TYPE_SLIDE = 1;
    public final static int TYPE_QUESTION = 2;

    private int type;
    private int groupNUmber;

    public GroupDeckItem(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public int getGroupNUmber() {
        return this.groupNUmber;
    }

    public void setGroupNUmber(int groupNUmber) {
        this.groupNUmber = groupNUmber;
    }

    public abstract String getItemPath();
}
