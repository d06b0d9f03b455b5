/*
 * Each constant is a fixed set of View visibility values plus an announcement string resource,
 * which callers read through the getters. Entering an edit mode swaps one row's text for its edit
 * field, or fields, and its edit icon for a check icon, while the other row keeps DEFAULT's
 * read-only values.
 */
package fr.ixsator.product.presentation.view.controller;

import android.view.View;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Visibilities of the email and password rows of the profile screen: read-only, editing the email
 * or editing the password. The ordinal is written to parcels, so the order must not change.
 */
public enum UserProfileVisualState {
    /**
     * DEFAULT is never announced, so its announcement is 0.
     */
    DEFAULT(0,
            View.VISIBLE, View.GONE, View.VISIBLE, View.GONE,
            View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE),
    /**
     * Compared with DEFAULT, only the four email values change: the text and edit icon become
     * GONE, and the edit field and check icon become VISIBLE.
     */
    CHANGING_EMAIL(R.string.user_profile_fragment_changing_email_announcement,
            View.GONE, View.VISIBLE, View.GONE, View.VISIBLE,
            View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE),
    /**
     * The email row keeps DEFAULT's values, while the password text and edit icon are hidden and
     * the old and new password fields and the check icon are shown.
     */
    CHANGING_PASSWORD(R.string.user_profile_fragment_changing_password_announcement,
            View.VISIBLE, View.GONE, View.VISIBLE, View.GONE,
            View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE);

    private final int announcement;
    private final int emailTextVisibility;
    private final int emailEditVisibility;
    private final int emailEditIconVisibility;
    private final int emailCheckIconVisibility;
    private final int passwordTextVisibility;
    private final int oldPasswordVisibility;
    private final int newPasswordVisibility;
    private final int passwordEditIconVisibility;
    private final int passwordCheckIconVisibility;

    /**
     * The visibilities are positional, in the order of the fields below, so swapping two arguments
     * in a constant swaps which views show, with no error.
     */
    UserProfileVisualState(int announcement,
                           int emailTextVisibility, int emailEditVisibility,
                           int emailEditIconVisibility, int emailCheckIconVisibility,
                           int passwordTextVisibility, int oldPasswordVisibility, int newPasswordVisibility,
                           int passwordEditIconVisibility, int passwordCheckIconVisibility) {
        this.announcement = announcement;
        this.emailTextVisibility = emailTextVisibility;
        this.emailEditVisibility = emailEditVisibility;
        this.emailEditIconVisibility = emailEditIconVisibility;
        this.emailCheckIconVisibility = emailCheckIconVisibility;
        this.passwordTextVisibility = passwordTextVisibility;
        this.oldPasswordVisibility = oldPasswordVisibility;
        this.newPasswordVisibility = newPasswordVisibility;
        this.passwordEditIconVisibility = passwordEditIconVisibility;
        this.passwordCheckIconVisibility = passwordCheckIconVisibility;
    }

    /**
     * The 0 that DEFAULT returns is not a valid string resource id, so it cannot be passed to
     * getString.
     */
    public int getAnnouncement() {
        return this.announcement;
    }

    public int getEmailTextVisibility() {
        return this.emailTextVisibility;
    }

    public int getEmailEditVisibility() {
        return this.emailEditVisibility;
    }

    public int getEmailEditIconVisibility() {
        return this.emailEditIconVisibility;
    }

    public int getEmailCheckIconVisibility() {
        return this.emailCheckIconVisibility;
    }

    public int getPasswordTextVisibility() {
        return this.passwordTextVisibility;
    }

    public int getOldPasswordVisibility() {
        return this.oldPasswordVisibility;
    }

    public int getNewPasswordVisibility() {
        return this.newPasswordVisibility;
    }

    public int getPasswordEditIconVisibility() {
        return this.passwordEditIconVisibility;
    }

    public int getPasswordCheckIconVisibility() {
        return this.passwordCheckIconVisibility;
    }
}
