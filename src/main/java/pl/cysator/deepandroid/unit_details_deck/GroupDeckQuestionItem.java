/*
 * Deck item holding one Question under the question type code; its item path is an empty string,
 * unlike the word and slide items.
 */
package pl.cysator.deepandroid.unit_details_deck;

import pl.cysator.deepandroid.common.model.Question;

public class GroupDeckQuestionItem extends GroupDeckItem {

    private Question question;

    public GroupDeckQuestionItem(Question question) {
        super(GroupDeckItem.TYPE_QUESTION);
        this.question = question;
    }

    public Question getQuestion() {
        return question;
    }

    @Override
    public String getItemPath() {
        return "";
    }
}
