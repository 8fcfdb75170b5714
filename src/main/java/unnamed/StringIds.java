package unnamed;

/**
 * Stands in for R.string: the strings that the code reads under this
 * name, with the values of R.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int vk_auth_sign_up_profile_exists_no = R.string.vk_auth_sign_up_profile_exists_no;
    public static final int vk_auth_sign_up_profile_exists_question = R.string.vk_auth_sign_up_profile_exists_question;
    public static final int vk_auth_sign_up_profile_exists_yes = R.string.vk_auth_sign_up_profile_exists_yes;
    public static final int vk_connect_profile_exists_no = R.string.vk_connect_profile_exists_no;
    public static final int vk_connect_profile_exists_question_vkid = R.string.vk_connect_profile_exists_question_vkid;
    public static final int vk_connect_profile_exists_yes = R.string.vk_connect_profile_exists_yes;
}
