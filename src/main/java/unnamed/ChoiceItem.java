package unnamed;

/**
 * One entry of a single or multiple choice list: the name shown, the value sent when it is chosen,
 * and whether it can be chosen at all.
 */
public interface ChoiceItem {

    String getName();

    String getValue();

    boolean isEnabled();
}
