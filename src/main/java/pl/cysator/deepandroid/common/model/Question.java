/*
 * Domain model for a question-and-answer pair, with optional audio for each side, identified by
 * its server id. Converters move it between the Retrofit QuestionAPI, this class and the Realm
 * QuestionDB, copying all five fields without transforming them. The list variants wrap the
 * single-item converters and keep element order.
 */
package pl.cysator.deepandroid.common.model;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.deepandroid.database.model.QuestionDB;
import pl.cysator.deepandroid.network.retrofit.model.QuestionAPI;

public class Question {

    /**
     * Server-side id, copied unchanged through every conversion. It is the only identifier this
     * class keeps.
     */
    private long serverId;

    private String question;

    private String answer;

    /**
     * Audio reference for the question text. It comes from QuestionAPI.getQuestionMp3 and is
     * stored in QuestionDB as questionMp3Path.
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

    /**
     * Maps QuestionAPI's id and MP3 getters onto the differently named fields of this class.
     */
    public static Question fromAPIQuestion(QuestionAPI apiQuestion) {
        Question question = new Question();
        question.setServerId(apiQuestion.getId());
        question.setQuestion(apiQuestion.getQuestion());
        question.setAnswer(apiQuestion.getAnswer());
        question.setQuestionMp3Path(apiQuestion.getQuestionMp3());
        question.setAnswerMp3Path(apiQuestion.getAnswerMp3());
        return question;
    }

    public static List<Question> fromAPIQuestions(List<QuestionAPI> apiQuestions) {
        List<Question> questions = new ArrayList<>();
        for (QuestionAPI apiQuestion : apiQuestions) {
            questions.add(fromAPIQuestion(apiQuestion));
        }
        return questions;
    }

    /**
     * Creates the QuestionDB in memory only; the caller must write it to Realm.
     */
    public QuestionDB toDBQuestion() {
        QuestionDB question = new QuestionDB();
        question.setServerId(getServerId());
        question.setQuestion(getQuestion());
        question.setAnswer(getAnswer());
        question.setQuestionMp3Path(getQuestionMp3Path());
        question.setAnswerMp3Path(getAnswerMp3Path());
        return question;
    }

    /**
     * Builds a new RealmList in input order. The no-argument constructor makes a list that belongs
     * to no Realm. A null input list throws.
     */
    public static RealmList<QuestionDB> toDBQuestions(List<Question> questions) {
        RealmList<QuestionDB> questionDBs = new RealmList<>();
        for (Question question : questions) {
            questionDBs.add(question.toDBQuestion());
        }
        return questionDBs;
    }

    public static Question fromDBQuestion(QuestionDB questionDB) {
        Question question = new Question();
        question.setServerId(questionDB.getServerId());
        question.setQuestion(questionDB.getQuestion());
        question.setAnswer(questionDB.getAnswer());
        question.setQuestionMp3Path(questionDB.getQuestionMp3Path());
        question.setAnswerMp3Path(questionDB.getAnswerMp3Path());
        return question;
    }

    /**
     * Accepts any List, including a RealmList, and returns a new ArrayList in the same order.
     */
    public static List<Question> fromDBQuestions(List<QuestionDB> questionDBs) {
        List<Question> questions = new ArrayList<>();
        for (QuestionDB questionDB : questionDBs) {
            questions.add(fromDBQuestion(questionDB));
        }
        return questions;
    }

}
