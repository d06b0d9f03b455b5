// Stand-in for Crashlytics (not served): the crash-reporting kit handed to Fabric.Builder.kits(..).
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
