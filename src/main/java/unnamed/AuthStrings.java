package unnamed;

/**
 * Stands in for R.string: the strings that the code reads under this
 * name, with the values of R.
 */
public final class AuthStrings {
    private AuthStrings() {
    }

    public static final int vk_auth_sign_up_terms_new = R.string.vk_auth_sign_up_terms_new;
}
