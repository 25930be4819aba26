/*
 * Gson reads one question from the backend into this object; id, question and answer map by their
 * own names, and the two audio paths come from the snake_case keys.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class QuestionAPI {

    private long id;

    private String question;

    private String answer;

    /**
     * A key missing from the JSON leaves the field null, and the getter then returns null.
     */
    @SerializedName("question_mp3")
    private String questionMp3;

    @SerializedName("answer_mp3")
    private String answerMp3;

    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestionMp3() {
        return questionMp3;
    }

    public String getAnswerMp3() {
        return answerMp3;
    }
}
