/*
 * Runs one GaldetiaConnection request off the main thread and hands the filled-in request back on
 * the main thread. doInBackground opens the URL with an APIKey header, posts the JSON body when
 * asked, and reads the whole reply into response or records the failure in error. onPostExecute
 * then passes the same object to GaldetiaUnityHelper.OnRequestExecuted.
 */
package io.galdetia.unityhelpersdk;

import android.os.AsyncTask;

import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

public class GaldetiaAsyncTask extends AsyncTask<GaldetiaConnection, Void, GaldetiaConnection> {

    @Override
    protected GaldetiaConnection doInBackground(GaldetiaConnection... requests) {
        // Only the first request is handled; any further arguments are ignored.
        GaldetiaConnection request = requests[0];
        try {
            URLConnection connection = new URL(request.url).openConnection();
            connection.setRequestProperty("APIKey", GaldetiaUnityHelper.APIKey);
            // Only httpMethod 1 sends a body; setDoOutput must come before getOutputStream.
            if (request.httpMethod == 1) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(request.postJson.getBytes("UTF-8"));
            }
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty body has no token and gives "".
            Scanner reply = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            request.response = reply.hasNext() ? reply.next() : "";
            reply.close();
        } catch (Exception e) {
            // On failure response stays null, and error holds the exception's text.
            request.error = e.toString();
        }
        return request;
    }

    @Override
    protected void onPostExecute(GaldetiaConnection request) {
        GaldetiaUnityHelper.GetInstance().OnRequestExecuted(request);
    }
}
