/*
 * Declares the string keys that name profile questions, grouped as Common, AboutMe and Sexual,
 * plus the read methods each question offers. ProfileQuestionGroup matches these keys against
 * question keys, ignoring case, and picks a display format for each key.
 */
package ru.lorrevio.client.model.question;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface IProfileQuestion {
    /**
     * Source-only marker for String parameters meant to hold one of the keys below; nothing checks
     * it at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Key {}

    interface Common {
        String AGE = "age";
        String TARGET = "target";
        String WAITING_FOR = "waitingfor";
        String LOOK_FOR = "lookfor";
    }

    interface AboutMe {
        String ORIENTATION = "orientation";
        String HEIGHT = "height";
        String WEIGHT = "weight";
        String CONSTITUTION = "constitution";
        String RACE = "race";
        String EDUCATION = "education";
        String LANGUAGES = "languages1";
        String CHILDREN = "children";
        String SMOKE = "smoke";
        String DRINK = "drink";
        String HOME = "home";
        String CIRCUMSTANCES = "circumstance";
    }

    interface Sexual {
        String PREFERENCES = "sexpriority";
        String ROLE = "sexrole";
        String EXCITATION = "sexexcitation";
        String EXCITATION_DESCR = "sexexcitation_descr";
        String BREAST = "sexbreast";
        String PENIS = "sexpenis";
        String PERIODICITY = "sexoften";
        String SPONSOR = "sponsor";
    }

    String getKey();
    /**
     * The separator goes between the name and the single value; getKeyValuesStr renders the list
     * of values instead.
     */
    String getKeyValueStr(String separator);
    String getKeyValuesStr();
    String getName();
    String getValue();
    List<String> getValues();
}
