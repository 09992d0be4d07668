/*
 * Sends Wi-Fi credentials as a url-encoded form POST to ServerApi.Post.ValrarelNetworkCredentials.
 * The constructor gathers its five arguments into a NetworkCredentialsDto, renders that as form
 * text, and caches the resulting RequestBody, so every getRequest call reuses that one body.
 * toString prints only the ssid, secure flag and cloud IP.
 */
package com.valrarel.api.requests;

import okio.Buffer;

import androidx.annotation.NonNull;

import com.valrarel.api.ServerApi;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostValrarelBoxNetworkCredentialsRequest extends BaseRequest {
    /**
     * Kept after construction so toString can read the ssid, secure flag and cloud IP.
     */
    private NetworkCredentialsDto dataObj;
    private String bodyContent;
    private RequestBody requestBody;

    public PostValrarelBoxNetworkCredentialsRequest(String _sessionId,
                                                 String _ssid,
                                                 String _pass_raw,
                                                 boolean _isSecure,
                                                 String _cloudIp) {
        super();

        this.dataObj = new NetworkCredentialsDto(
                _sessionId, _ssid, _pass_raw, _isSecure, _cloudIp
        );
        // The form is rendered to text and re-wrapped so that the body carries
        // ServerApi.URL_ENCODED as its media type instead of the FormBody's own.
        this.bodyContent = this.dataObj.generateUrlEncodedString();
        requestBody = RequestBody.create(ServerApi.URL_ENCODED, bodyContent);
    }

    @NonNull
    @Override
    public Request getRequest() {
        return new Request.Builder()
                .url(ServerApi.Post.ValrarelNetworkCredentials)
                .post(requestBody)
                .build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.PostValrarelBoxNetworkCredentialsRequest;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + ": ssid=" + dataObj.ssid
                + "&secure_wifi=" + dataObj.isSecure
                + "&cloud_ip=" + dataObj.cloudIp;
    }

    class NetworkCredentialsDto {
        private String sessionId;
        private String ssid;
        private String password;
        /**
         * Stored as 1 or 0 rather than a boolean, so the form field reads secure_wifi=1 or
         * secure_wifi=0.
         */
        private int isSecure;
        private String cloudIp;

        NetworkCredentialsDto(String _sessionId,
                              String _ssid,
                              String _pass_raw,
                              boolean _isSecure,
                              String _cloudIp) {
            this.sessionId = _sessionId;
            this.ssid = _ssid;
            // A null password becomes an empty string, so the pass field is still sent, as pass=
            // with no value.
            this.password = (_pass_raw == null)
                    ? "" : _pass_raw;
            this.isSecure = (_isSecure)
                    ? 1 : 0;
            this.cloudIp = _cloudIp;
        }

        /**
         * Field order is fixed. For example, ssid Home, password abc, session s1, secure true and
         * cloud IP c produce ssid=Home&pass=abc&session_id=s1&secure_wifi=1&cloud_ip=c.
         */
        RequestBody generateRequestBody() {
            return new FormBody.Builder()
                    .add("ssid", this.ssid)
                    .add("pass", this.password)
                    .add("session_id", this.sessionId)
                    .add("secure_wifi", String.valueOf(this.isSecure))
                    .add("cloud_ip", this.cloudIp)
                    .build();
        }

        // Writes the form body into a buffer and reads it back as url-encoded text
        @NonNull
        String generateUrlEncodedString() {
            Buffer buffer = new Buffer();

            try {
                this.generateRequestBody()
                        .writeTo(buffer);

            } catch (IOException e) {
                // On an IOException the trace is printed and whatever was written so far is
                // returned, possibly an empty string, so the constructor still completes.
                e.printStackTrace();
            }
            return buffer.readByteString()
                    .string(Charset.defaultCharset());
        }
    }
}
