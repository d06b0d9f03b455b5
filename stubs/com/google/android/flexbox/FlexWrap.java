// Stand-in for Flexbox's FlexWrap constants (only the AndroidX flexbox 3.0.0 is served): whether a
// FlexboxLayoutManager wraps its items onto further rows.
package com.google.android.flexbox;

public final class FlexWrap {

    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
