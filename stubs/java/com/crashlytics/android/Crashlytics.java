// Plain stand-in for the Crashlytics crash-reporting kit (a remote service, not rebuilt here):
// nothing is reported; log lines go to the device log under the tag "Crashlytics".
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void log(String msg) {
        Log.i("Crashlytics", msg);
    }
}
