/*
 * Stores one question-and-answer pair as a Realm row keyed by serverId. Each side has its text and
 * an audio path. GroupDB collects these rows in its questions list and finds them by serverId.
 */
package pl.cysator.deepandroid.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class QuestionDB extends RealmObject {

    /**
     * Realm keeps serverId unique among QuestionDB rows, which is the value getQuestionWithId in
     * GroupDB matches on.
     */
    @PrimaryKey
    private long serverId;
    private String question;
    private String answer;
    /**
     * Both audio paths are plain strings stored as given; nothing here opens, checks or resolves
     * the files.
     */
    private String questionMp3Path;
    private String answerMp3Path;

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getQuestionMp3Path() {
        return questionMp3Path;
    }

    public void setQuestionMp3Path(String questionMp3Path) {
        this.questionMp3Path = questionMp3Path;
    }

    public String getAnswerMp3Path() {
        return answerMp3Path;
    }

    public void setAnswerMp3Path(String answerMp3Path) {
        this.answerMp3Path = answerMp3Path;
    }
}
