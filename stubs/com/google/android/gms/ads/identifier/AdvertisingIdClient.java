// Stand-in for Google Play services' advertising id client: the id is the device's ANDROID_ID.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.provider.Settings.Secure;

public class AdvertisingIdClient {

    /**
     * Unlike Play services, this allows calls on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        String id = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
        return () -> id;
    }

    public interface Info {
        String getId();
    }
}
