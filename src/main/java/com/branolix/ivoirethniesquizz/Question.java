/*
 * Holds one multiple-choice quiz item: the question text, four choice strings, the answer string
 * and a question number. It implements Serializable so that lists of these items can travel as an
 * Intent extra, which is how the result screens pass along the wrongly answered questions.
 */
package com.branolix.ivoirethniesquizz;

import java.io.Serializable;

public class Question implements Serializable {

    private String question;
    private String choiceA;
    private String choiceB;
    private String choiceC;
    private String choiceD;
    private String answer;

     /**
      * Both constructors leave this at 0, and only setQuestionNumber changes it.
      */
     private int questionNumber;




    /**
     * Sets every string to empty rather than null, so the getters of a default-built question
     * return non-null values.
     */
    public Question(){

        //numéro de la question
        questionNumber = 0;
         question = "";
         choiceA = "";
         choiceB = "";
         choiceC = "";
         choiceD = "";
        answer = "";



    }
    /**
     * Stores the given values as they are, null included, while questionNumber keeps Java's
     * default of 0.
     */
    public Question(String question, String choiceA, String choiceB, String choiceC, String choiceD, String answer) {


        this.question = question;
        this.choiceA = choiceA;
        this.choiceB = choiceB;
        this.choiceC = choiceC;
        this.choiceD = choiceD;
        this.answer = answer;




    }

    public String getQuestion() {
        return question;
    }

    public void setQuestionNumber(int questionNumber) { this.questionNumber = questionNumber; }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getChoiceA() {
        return choiceA;
    }

    public void setChoiceA(String choiceA) {
        this.choiceA = choiceA;
    }

    public String getChoiceB() {
        return choiceB;
    }

    public void setChoiceB(String choiceB) {
        this.choiceB = choiceB;
    }

    public String getChoiceC() {
        return choiceC;
    }

    public void setChoiceC(String choiceC) {
        this.choiceC = choiceC;
    }

    public String getChoiceD() {
        return choiceD;
    }

    public void setChoiceD(String choiceD) {
        this.choiceD = choiceD;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }



}
