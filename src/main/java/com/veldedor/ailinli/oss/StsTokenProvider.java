/*
 * Supplies temporary object-storage credentials by posting an empty form to a token endpoint and
 * reading the reply's data object into an OSSFederationToken. The storage client calls
 * getFederationToken() when it needs credentials. A null return means the fetch failed.
 */
package com.veldedor.ailinli.oss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StsTokenProvider extends OSSFederationCredentialProvider {

    private String token;
    private Context context;

    public StsTokenProvider() {

    }
    public StsTokenProvider(Context context) {
        this.context = context;
    }

    /**
     * Runs the request with a blocking execute(), so it must not be called on the Android main
     * thread. It returns null for a non-2xx reply, a network error, or a body without the expected
     * JSON fields.
     */
    @Override
    public OSSFederationToken getFederationToken() {
        //1. 创建一个OkHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        //2.构造Request
        FormBody.Builder builder = new FormBody.Builder();
        FormBody formBody = builder.build();
        Request.Builder requestBuilder=new Request.Builder()
                .url("https://oss-token.example/v1/jp/personalCenter/getOssToken")
                .post(formBody);
        Request request=requestBuilder.build();
        //3.将Request封装为Call
        Call call=  okHttpClient.newCall(request);
        //4.执行Call，得到response
        try {
            Response response=call.execute();
            if (!response.isSuccessful()) {
                // Closing before the throw releases the connection, since the body is never read
                // on this path.
                response.close();
                throw new IOException("Unexpected code " + response);
            }

            // string() reads the whole body into memory and can be read only once, so later steps
            // use this copy.
            String responseBody = response.body().string();

            // The response carries the STS credentials, so its body is not logged
            Log.e("token1", "<>1<>");
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                // getJSONObject and getString throw JSONException when the key is absent, which
                // falls to the catch below and ends in null.
                JSONObject data = jsonObject.getJSONObject("data");
                String accessKeyId = data.getString("AccessKeyId");
                String accessKeySecret = data.getString("AccessKeySecret");
                String securityToken = data.getString("SecurityToken");
                String expiration = data.getString("Expiration");
                return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
            } catch (JSONException e) {
                Log.e("GetSTSTokenFail", e.toString());
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("GetSTSTokenFail", e.toString());
        }
        // Reached after either catch; the caller gets no token rather than an exception.
        return null;
    }
}
