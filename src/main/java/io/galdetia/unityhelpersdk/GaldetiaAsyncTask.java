package io.galdetia.unityhelpersdk;

import android.os.AsyncTask;

import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

public class GaldetiaAsyncTask extends AsyncTask<GaldetiaConnection, Void, GaldetiaConnection> {

    @Override
    protected GaldetiaConnection doInBackground(GaldetiaConnection... connections) {
        GaldetiaConnection dc = connections[0];
        try {
            URLConnection connection = new URL(dc.url).openConnection();
            connection.setRequestProperty("APIKey", GaldetiaUnityHelper.APIKey);
            if (dc.httpMethod == 1) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(dc.postJson.getBytes("UTF-8"));
            }
            Scanner reply = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            dc.response = reply.hasNext() ? reply.next() : "";
            reply.close();
        } catch (Exception e) {
            dc.error = e.toString();
        }
        return dc;
    }

    @Override
    protected void onPostExecute(GaldetiaConnection dc) {
        GaldetiaUnityHelper.GetInstance().OnRequestExecuted(dc);
    }
}
