/*
 * Connects Android code to a Unity scene by sending results as messages to the Unity object
 * "GaldetiaManager". It reads the carrier name, looks up the advertising ID on a background thread
 * and passes request data to an async task. One shared instance lives in a static field, and
 * SetApiKey stores the API key statically.
 */
package io.galdetia.unityhelpersdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class GaldetiaUnityHelper {

    public static String APIKey = "";
    private String logTag = "GaldetiaUnityHelper";
    private static GaldetiaUnityHelper _instance;

    /**
     * Each new object replaces the instance that GetInstance returns.
     */
    public GaldetiaUnityHelper() {
        _instance = this;
    }

    /**
     * Creates the shared instance only on the first call and reuses it afterwards.
     */
    public static GaldetiaUnityHelper GetInstance() {
        if (_instance == null) {
            _instance = new GaldetiaUnityHelper();
        }

        return _instance;
    }

    public static void SetApiKey(String key) {
        APIKey = key;
    }

    /**
     * If the telephony lookup throws, this returns an empty string so callers still get a value.
     */
    public String GetCarrier(Context ctn) {
        try {
            TelephonyManager manager = (TelephonyManager)ctn.getSystemService(Context.TELEPHONY_SERVICE);
            return manager.getNetworkOperatorName();
        } catch (Exception ex) {
            Log.w(logTag, "Unable to get carrier!");
            return "";
        }
    }

    public void GetAdvertisingInfo(final Context ctn) {
        // The lookup runs on its own thread so the caller is not blocked, and OnAdIdReceived gets
        // null if it fails.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    AdvertisingIdClient.AdInfo adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctn);
                    UnityPlayer.UnitySendMessage("GaldetiaManager", "OnAdIdReceived", adInfo.getId());
                } catch(Exception e) {
                    UnityPlayer.UnitySendMessage("GaldetiaManager", "OnAdIdReceived", null);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void OnRequestExecuted(GaldetiaConnection request) {
        try {
            // Under org.json rules, a null field is dropped rather than stored.
            JSONObject json = new JSONObject();
            json.put("pid", request.externalTaskPid);
            json.put("response", request.response);
            json.put("error", request.error);

            UnityPlayer.UnitySendMessage("GaldetiaManager", "ExternalTaskCompleted", json.toString());
        } catch(Exception e) {
            Log.e(logTag, "Unable to send data to Unity! " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void MakeConnection(String url, int galdetiaMethod, int httpMethod, String postJson, String taskUID) {
        Log.i(logTag, "Connection data received");
        // Bundles the arguments into one object for the async task.
        GaldetiaConnection request = new GaldetiaConnection(url, galdetiaMethod, httpMethod, postJson, taskUID);
        new GaldetiaAsyncTask().execute(request);
    }
}
