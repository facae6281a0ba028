/*
 * Robolectric tests of the GaldetiaUnityHelper singleton, using the UnityPlayer stub to catch
 * replies that arrive asynchronously. receive sets a sentinel, runs the call, then pumps the main
 * looper until a message replaces the sentinel or ten seconds pass.
 */
package io.galdetia.unityhelpersdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import com.unity3d.player.UnityPlayer;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// Plays Unity's part.
@RunWith(RobolectricTestRunner.class)
public class GaldetiaUnityHelperTest {

    /**
     * A distinct object compared by identity, so a real empty message "" is not taken for still
     * waiting.
     */
    private static final String WAITING = new String();
    private final Context context = RuntimeEnvironment.getApplication();
    private final GaldetiaUnityHelper helper = GaldetiaUnityHelper.GetInstance();

    private static String receive(Runnable call) {
        UnityPlayer.lastMessage = WAITING;
        call.run();
        long deadline = System.currentTimeMillis() + 10000;
        while (UnityPlayer.lastMessage == WAITING && System.currentTimeMillis() < deadline) {
            // Idling runs posted callbacks such as onPostExecute; on timeout the sentinel itself
            // is returned.
            ShadowLooper.idleMainLooper();
        }
        return UnityPlayer.lastMessage;
    }

    @Test
    public void getCarrier() {
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Galdetia");
        assertEquals("Galdetia", helper.GetCarrier(context));
        // A null context gives an empty carrier.
        assertEquals("", helper.GetCarrier(null));
    }

    @Test
    public void getAdvertisingInfo() {
        Secure.putString(context.getContentResolver(), Secure.ANDROID_ID, "ad-id");
        assertEquals("ad-id", receive(() -> helper.GetAdvertisingInfo(context)));
        // With a null context the lookup fails and the message sent is null.
        assertNull(receive(() -> helper.GetAdvertisingInfo(null)));
    }

    @Test
    public void makeConnection() throws Exception {
        // A file URI lets URLConnection read "ok" without a network.
        Path file = Files.write(Files.createTempFile(null, null), "ok".getBytes());
        String url = file.toUri().toString();
        assertEquals("{\"pid\":\"a\",\"response\":\"ok\"}", receive(() -> helper.MakeConnection(url, 3, 0, null, "a")));
        Files.delete(file);
        // Once the file is deleted, opening it fails, so the reply carries error instead of
        // response.
        assertTrue(receive(() -> helper.MakeConnection(url, 3, 0, null, "b")).startsWith("{\"pid\":\"b\",\"error\":"));
    }
}
