/*
 * Wraps one Slide under the slide type code; the item path is read from the slide's mp3 path, so
 * getItemPath needs a non-null slide.
 */
package pl.cysator.deepandroid.unit_details_deck;

import pl.cysator.deepandroid.common.model.Slide;

public class GroupDeckSlideItem extends GroupDeckItem {

    private Slide slide;

    public GroupDeckSlideItem(Slide slide) {
        super(GroupDeckItem.TYPE_SLIDE);
        this.slide = slide;
    }

    public Slide getSlide() {
        return slide;
    }

    @Override
    public String getItemPath() {
        return slide.getMp3Path();
    }
}
