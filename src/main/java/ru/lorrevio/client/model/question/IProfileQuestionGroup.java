/*
 * Describes a named group of profile questions that carries an error string, looks questions up by
 * key and formats one of them as display text; COMMON, ABOUT_ME and SEXUAL are its type values.
 */
package ru.lorrevio.client.model.question;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface IProfileQuestionGroup {

    @Retention(RetentionPolicy.SOURCE)
    @interface Type {}

    String COMMON = "familiarity";
    String ABOUT_ME = "type";
    String SEXUAL = "favour";

    String getError();
    String getName();
    IProfileQuestion getQuestion(@IProfileQuestion.Key String key);
    String getQuestionStr(String questionKey);
    List<IProfileQuestion> getQuestions();
    @IProfileQuestionGroup.Type String getType();
}
