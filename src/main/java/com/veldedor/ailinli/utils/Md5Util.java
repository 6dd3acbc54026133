/*
 * Hashes a string with MD5 and writes the 16-byte digest as 32 lowercase hex characters.
 * md5Reversed first uppercases and reverses its input, then uppercases the hash.
 */
package com.veldedor.ailinli.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String src) {
        // Null or empty input returns "" instead of a hash.
        if(TextUtils.isEmpty(src)){
            return  "";
        }
        // 加密对象,指定加密方式
        MessageDigest md5;
        byte[] bytes ;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // 准备要加密的数据
            //注意:尽量不要使用getBytes()要指定字符集,因为在不同语言环境下默认的字符集"可能"不一样
            bytes = src.getBytes();

            // 加密 ,返回字节数组
            bytes = md5.digest(bytes);

            //遍历数组,获得32位MD5 哈希字符串
            StringBuffer hex = new StringBuffer();

            int number;
            //此处循环于十六进制转换字符串关系密切
            for (int i = 0; i < bytes.length; i++) {

                //字节与0xff进行与运算,即可得到一个0~255之间的字节(即8个二进制位),然后将其转化为整型.
                number = bytes[i] & 0xff;

                //Java提供了转换工具能将10进制转为16进制 例如   ''Integer.toHexString(46)   输出为 '2e'
                String hexString = Integer.toHexString(number);
                //每次循环都追加结果到StringBuffer上去
                if(number < 16){
                    // Pads single-digit values, so 0x0a becomes "0a" rather than "a" and the
                    // output stays 32 characters long.
                    hex.append("0");
                }
                hex.append(hexString);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }

    public static String md5Reversed(String s){
        // For example, "ab1" becomes "AB1", is reversed to "1BA" and then hashed; a null s throws
        // here.
        s=s.toUpperCase();
        return md5(new StringBuffer(s).reverse().toString()).toUpperCase();
    }
}
