/*
 * Base of the deck pages: the type code fixed at construction picks the card layout and subclass
 * cast in GroupDeckPagerAdapter; the group number stays 0 until set, and each subclass supplies an
 * item path.
 */
package pl.cysator.deepandroid.unit_details_deck;

public abstract class GroupDeckItem {

    public final static int TYPE_WORD = 0;
    public final static int TYPE_SLIDE = 1;
    public final static int TYPE_QUESTION = 2;

    private int type;
    private int groupNumber;

    public GroupDeckItem(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public int getGroupNumber() {
        return this.groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public abstract String getItemPath();
}
