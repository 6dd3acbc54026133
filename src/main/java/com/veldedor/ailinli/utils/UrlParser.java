/*
 * Splits a URL string into the part before the first '?' and a map of its query parameters,
 * without decoding.
 */
package com.veldedor.ailinli.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlParser {
    public static class ParsedUrl {
        public String path;
        public Map<String,String> params;
    }
    public static ParsedUrl parseUrl(String url)  {
        ParsedUrl parsedUrl = new ParsedUrl();

        // Null or blank input returns an object with both fields null.
        if (url == null) {
            return parsedUrl;
        } else {
            url = url.trim();
        }

        if(url.equals("")) {
            return parsedUrl;
        }

        String splitURL[] = url.split("\\?");
        parsedUrl.path = splitURL[0];

        if (splitURL.length == 1) {
            return parsedUrl;
        }

        // Only the text between the first and second '?' is read. For example, "p?a=1&b&c=x=y"
        // gives a→"1", b→"" and c→"x=y", and a repeated name keeps its last value.
        String tmpParams[] = splitURL[1].split("&");
        parsedUrl.params = new HashMap<String,String>();

        for (String strTmp : tmpParams ) {
            String param[] = strTmp.split("=", 2);
            // 参数没有值时（如 "a=" 或 "a"）记为空字符串
            parsedUrl.params.put(param[0], param.length > 1 ? param[1] : "");
        }

        return parsedUrl;
    }
}
