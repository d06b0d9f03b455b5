/*
 * Lists the account pager pages, each pairing a position code with a title string resource.
 * fromCode scans the constants in declaration order and returns PROFILE when no code matches, so
 * it never returns null; for example, fromCode(7) gives PROFILE.
 */
package fr.ixsator.product.presentation.view.adapter;

import fr.ixsator.android_v2.alterneo.R;

public enum UserAccountPagerTypeAdapter {

    PROFILE(0, R.string.user_account_view_pager_profile_title),
    SETTINGS(1, R.string.user_account_view_pager_settings_title);

    private final int code;
    private final int titleRes;

    UserAccountPagerTypeAdapter(int code, int titleRes) {
        this.code = code;
        this.titleRes = titleRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getCode() {
        return code;
    }

    public static UserAccountPagerTypeAdapter fromCode(int code) {
        for (UserAccountPagerTypeAdapter e : values()) {
            if (e.code == code)
                return e;
        }
        return UserAccountPagerTypeAdapter.PROFILE;
    }
}
