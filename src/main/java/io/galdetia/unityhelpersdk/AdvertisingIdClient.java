/*
 * Wraps the Google Play services advertising id lookup and keeps only the id string from its
 * result in an AdInfo.
 */
package io.galdetia.unityhelpersdk;

import android.content.Context;

public class AdvertisingIdClient {

    /**
     * Any exception from the lookup reaches the caller unchanged.
     */
    public static AdInfo getAdvertisingIdInfo(Context ctn) throws Exception {
        return new AdInfo(com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(ctn).getId());
    }

    public static class AdInfo {
        private final String id;

        AdInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
