/*
 * Mutable record of one request: the constructor sets the inputs, and GaldetiaAsyncTask later
 * fills in response or error.
 */
package io.galdetia.unityhelpersdk;

public class GaldetiaConnection {

    public String url;
    public int galdetiaMethod;
    /**
     * 1 posts postJson as the body; any other value sends none.
     */
    public int httpMethod;
    public String postJson;
    public String externalTaskPid;
    public String response;
    public String error;

    public GaldetiaConnection(String url, int galdetiaMethod, int httpMethod, String postJson, String taskUID) {
        this.url = url;
        this.galdetiaMethod = galdetiaMethod;
        this.httpMethod = httpMethod;
        this.postJson = postJson;
        // The taskUID argument is stored as externalTaskPid.
        this.externalTaskPid = taskUID;
    }
}
