// Stand-in for B4A's OkHttp wrapper: runs each request through okhttp3 and raises <event>_responsesuccess or
// <event>_responseerror, and <event>_streamfinish after GetAsynchronously, on the main thread.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpClientWrapper {
    private OkHttpClient client;
    private String eventName;

    public boolean IsInitialized() {
        return client != null;
    }

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        client = new OkHttpClient();
    }

    public void Execute(BA ba, OkHttpRequest request, int taskId) {
        execute(ba, request.builder.build(), taskId);
    }

    /** Sends the username and password with the request (Basic authentication). */
    public void ExecuteCredentials(BA ba, OkHttpRequest request, int taskId, String userName, String password) {
        execute(ba, request.builder.header("Authorization", Credentials.basic(userName, password)).build(), taskId);
    }

    private void execute(BA ba, Request request, int taskId) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ba.raiseEventFromDifferentThread(null, eventName + "_responseerror", new OkHttpResponse(null, ""), e.toString(), -1, taskId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful())
                    ba.raiseEventFromDifferentThread(null, eventName + "_responsesuccess", new OkHttpResponse(response, ""), taskId);
                else
                    ba.raiseEventFromDifferentThread(null, eventName + "_responseerror", new OkHttpResponse(response, response.body().string()),
                            response.message(), response.code(), taskId);
            }
        });
    }

    public static class OkHttpRequest {
        Request.Builder builder;

        public void InitializeGet(String url) {
            builder = new Request.Builder().url(url);
        }
    }

    public static class OkHttpResponse {
        private final Response response;
        private final String errorResponse;

        OkHttpResponse(Response response, String errorResponse) {
            this.response = response;
            this.errorResponse = errorResponse;
        }

        public String getErrorResponse() {
            return errorResponse;
        }

        public void Release() {
            if (response != null) response.close();
        }

        /** Copies the body to out on another thread, then raises <eventName>_streamfinish(success, taskId). */
        public void GetAsynchronously(BA ba, String eventName, OutputStream out, boolean closeWhenDone, int taskId) {
            new Thread(() -> {
                boolean success = true;
                try (InputStream in = response.body().byteStream()) {
                    in.transferTo(out);
                    if (closeWhenDone) out.close();
                } catch (IOException e) {
                    ba.setLastException(e);
                    success = false;
                }
                ba.raiseEventFromDifferentThread(null, eventName.toLowerCase(BA.cul) + "_streamfinish", success, taskId);
            }).start();
        }
    }
}
