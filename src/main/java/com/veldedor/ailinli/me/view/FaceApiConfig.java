/*
 * Holds the face service's API key, secret key, app id, license id and face group id as public
 * static mutable strings that any code can read or reassign.
 */
package com.veldedor.ailinli.me.view;

public class FaceApiConfig {
    public static String apiKey = "替换为你的apiKey(ak)";
    public static String secretKey = "替换为你的secretKey(sk)";
    public static String appId = "YOUR_LICENSE_ID";
    public static String licenseId = "idl-license-3.face-android";
    //替换为你的人脸组groupID
    public static String groupId = "替换为你的人脸组groupID";
}
