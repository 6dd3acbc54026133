/*
 * Converts between bytes and Base64 text using the standard alphabet with '+' and '/', since
 * URL_SAFE_MODE is a false constant. Two static blocks fill DECODE_TABLE (ASCII character to 6-bit
 * value, -1 otherwise) and ENCODE_TABLE (value to character) at class load, and encode and decode
 * read only these tables. encode turns each 3 bytes into 4 characters and pads a 1- or 2-byte tail
 * with '='. decode first compacts out whitespace, then reverses this and returns null on malformed
 * input.
 */
package com.veldedor.ailinli.utils;

/**
 * 实现Base64的编码与反解码
 */

public final class Base64Codec {
    private static final boolean URL_SAFE_MODE = false;
    private static final char PAD_CHAR = '=';

    private static final int ASCII_LIMIT = 0x80;
    /**
     * Tests the sign bit, i.e. whether a byte is negative, before it is shifted.
     */
    private static final byte BYTE_SIGN_BIT = -0x80;

    private static final int BASE64_ALPHABET_SIZE = 0x40;

    private static final int BITS_PER_GROUP = 0x18;
    private static final int CHARS_PER_GROUP = 0x4;

    // 辅助常量
    private static final int BITS_PER_BYTE = 0x8;
    private static final int BITS_PER_TWO_BYTES = 0x10;

    // 解码表，用于从Base64 alphabet到原始6-bit内容的转换
    private static final byte[] DECODE_TABLE = new byte[ASCII_LIMIT];

    static {
        // Entries start at -1, so '=' and every non-alphabet character stay invalid for
        // isBase64Char.
        for (int i = 0; i < ASCII_LIMIT; i++) {
            DECODE_TABLE[i] = (byte) -1;
        }

        // Letters map to 0-25 and 26-51 and digits to 52-61, e.g. 'T' is 19 and 'u' is 46.
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }

        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        // 单独处理+,/做URL_SAFE_MODE
        if (URL_SAFE_MODE) {
            DECODE_TABLE['-'] = 62;
            DECODE_TABLE['_'] = 63;
        } else {
            DECODE_TABLE['+'] = 62;
            DECODE_TABLE['/'] = 63;
        }
    }

    // 编码表
    private static final char[] ENCODE_TABLE = new char[BASE64_ALPHABET_SIZE];

    static {
        int i = 0, j = 0, k = 0;
        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (j = 0, i = 26; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        for (k = 0, i = 52; i <= 61; i++, k++) {
            ENCODE_TABLE[i] = (char) ('0' + k);
        }

        // URL_SAFE_MODE开关特殊处理+,/字符
        if (URL_SAFE_MODE) {
            ENCODE_TABLE[62] = '-';
            ENCODE_TABLE[63] = '_';
        } else {
            ENCODE_TABLE[62] = '+';
            ENCODE_TABLE[63] = '/';
        }

    }

    /**
     * 判断是否<tt>char</tt>是Base64允许的字符
     */
    private static boolean isBase64Char(char c) {
        // The range check comes first because DECODE_TABLE has only 128 entries.
        return c < ASCII_LIMIT && DECODE_TABLE[c] != -1;
    }

    /**
     * 编码：每3个字节(24 bit)按6 bit分为4组，映射为4个Base64字符；
     * 末尾剩余1个或2个字节时，分别用"=="或"="补齐。
     *
     * @param bytes - 待编码的bytes数组
     * @return String，bytes为null时返回null
     */
    public static String encode(byte[] bytes) {
        if (null == bytes) {
            return null;
        }

        // A leftover of 8 or 16 bits adds one padded group, e.g. 4 bytes give 8 characters. Zero
        // bytes give an empty string.
        int numOfBits = bytes.length * BITS_PER_BYTE;
        int leftoverBits = numOfBits % BITS_PER_GROUP;
        int fullGroups = numOfBits / BITS_PER_GROUP;
        int totalGroups = (leftoverBits != 0) ? fullGroups + 1 : fullGroups;

        if (0 == totalGroups) {
            return "";
        }

        char[] charEncoded = new char[CHARS_PER_GROUP * totalGroups];
        int endIndex = 0;
        int encodeOffset = 0;
        int position = encodeOffset;
        int encodeIndex0, encodeIndex1, encodeIndex2;

        for (int i = 0; i < fullGroups; i++) {
            byte iByte0 = (bytes[position++]);
            byte iByte1 = (bytes[position++]);
            byte iByte2 = (bytes[position++]);

            // Bytes are signed and >> copies the sign bit, so for negative bytes the XOR clears
            // the copied bits before the cast. E.g. 0xFF gives -1 >> 2 = -1, and XOR 0xc0 leaves
            // 63.
            encodeIndex0 = (iByte0 & 0x03);
            encodeIndex1 = (byte) ((iByte0 & BYTE_SIGN_BIT) == 0 ? (iByte0 >> 2) : (iByte0 >> 2) ^ 0xc0);
            encodeIndex2 = (byte) ((iByte1 & BYTE_SIGN_BIT) == 0 ? (iByte1 >> 4) : (iByte1 >> 4) ^ 0xf0);
            byte lastValueOfGroup = (byte) ((iByte2 & BYTE_SIGN_BIT) == 0 ? (iByte2 >> 6) : (iByte2 >> 6) ^ 0xfc);

            // E.g. 'Man' = 0x4D 0x61 0x6E: 0x4D >> 2 = 19 gives 'T'. 6 | (1 << 4) = 22 gives 'W'.
            // (1 << 2) | 1 = 5 gives 'F'. 0x6E & 0x3f = 46 gives 'u'.
            charEncoded[endIndex++] = ENCODE_TABLE[encodeIndex1];
            charEncoded[endIndex++] = ENCODE_TABLE[encodeIndex2 | (encodeIndex0 << 4)];
            charEncoded[endIndex++] = ENCODE_TABLE[(iByte1 & 0x0f) << 2 | lastValueOfGroup];
            charEncoded[endIndex++] = ENCODE_TABLE[iByte2 & 0x3f];
        }

        // One byte left gives its top 6 bits, then its low 2 bits shifted up, then two pads, e.g.
        // 'M' gives 'TQ=='.
        if (leftoverBits == BITS_PER_BYTE) {
            byte iByte0 = (bytes[position]);
            encodeIndex0 = (iByte0 & 0x03);

            encodeIndex1 = (byte) ((iByte0 & BYTE_SIGN_BIT) != 0 ? (iByte0 >> 2) ^ 0xc0 : (iByte0 >> 2));

            charEncoded[endIndex++] = ENCODE_TABLE[encodeIndex1];
            charEncoded[endIndex++] = ENCODE_TABLE[(encodeIndex0) << 4];
            charEncoded[endIndex++] = PAD_CHAR;
            charEncoded[endIndex++] = PAD_CHAR;

            return new String(charEncoded);

        } else if (leftoverBits == BITS_PER_TWO_BYTES) {
            byte iByte0 = bytes[position++];
            byte iByte1 = bytes[position];
            encodeIndex0 = (iByte0 & 0x03);
            encodeIndex1 = (byte) ((iByte0 & BYTE_SIGN_BIT) != 0 ? (iByte0 >> 2) ^ 0xc0 : (iByte0 >> 2));
            encodeIndex2 = (byte) ((iByte1 & BYTE_SIGN_BIT) != 0 ? (iByte1 >> 4) ^ 0xf0 : (iByte1 >> 4));

            byte lastValueOfGroup = (byte) ((iByte1 & 0x0f) << 2);

            charEncoded[endIndex++] = ENCODE_TABLE[encodeIndex1];
            charEncoded[endIndex++] = ENCODE_TABLE[encodeIndex2 | (encodeIndex0 << 4)];
            charEncoded[endIndex++] = ENCODE_TABLE[lastValueOfGroup];
            charEncoded[endIndex] = PAD_CHAR;

            return new String(charEncoded);
        }

        return new String(charEncoded);
    }

    /**
     * 解码：先去除空白字符，剩余长度须为4的倍数；每4个字符还原为3个字节，
     * 最后一组按填充字符"="的个数还原为1~3个字节。输入非法时返回null。
     *
     * @param encodedLine - 待解码字段
     * @return byte[]
     */
    public static byte[] decode(String encodedLine) {
        if (null == encodedLine) {
            return null;
        }

        char[] src = encodedLine.toCharArray();

        // Only the first srcASize characters of src count afterwards, e.g. 'TW Fu' becomes 4
        // characters.
        int srcASize = stripWhitespace(src);
        if (srcASize % CHARS_PER_GROUP != 0) {
            return null;
        }

        int totalBase64Groups = srcASize / CHARS_PER_GROUP;

        if (totalBase64Groups == 0) {
            return new byte[0];
        }

        byte[] bytesDecoded = new byte[totalBase64Groups * 3];
        int outIndex = 0;
        int srcIndex = 0;

        // Every group but the last must be four alphabet characters; '=' is not in DECODE_TABLE,
        // so padding there returns null.
        for (int i = 0; i < totalBase64Groups - 1; i++) {
            char ch0 = src[srcIndex++];
            char ch1 = src[srcIndex++];
            char ch2 = src[srcIndex++];
            char ch3 = src[srcIndex++];

            if (!isBase64Char(ch0) || !isBase64Char(ch1) || !isBase64Char(ch2) || !isBase64Char(ch3)) {
                return null;
            }

            byte byteIndex0 = DECODE_TABLE[ch0];
            byte byteIndex1 = DECODE_TABLE[ch1];
            byte byteIndex2 = DECODE_TABLE[ch2];
            byte byteIndex3 = DECODE_TABLE[ch3];

            // Reverses encode: 6+2 bits form byte one, 4+4 byte two, 2+6 byte three. The casts
            // drop bits shifted above the low eight.
            bytesDecoded[outIndex++] = (byte) ((byteIndex0 << 2) | (byteIndex1 >> 4));
            bytesDecoded[outIndex++] = (byte) (((byteIndex1 & 0xf) << 4) | ((byteIndex2 >> 2) & 0xf));
            bytesDecoded[outIndex++] = (byte) ((byteIndex2 << 6) | byteIndex3);
        }

        char sCh0 = src[srcIndex++];
        char sCh1 = src[srcIndex++];

        if (!isBase64Char(sCh0) || !isBase64Char(sCh1)) {
            return null;
        }


        byte sIndex0 = DECODE_TABLE[sCh0];
        byte sIndex1 = DECODE_TABLE[sCh1];

        char sCh2 = src[srcIndex++];
        char sCh3 = src[srcIndex];

        // The last group has three legal shapes. Four data characters give 3 bytes in the
        // full-size array, 'xx==' gives 1 byte and 'xxx=' gives 2. Any other mix returns null.
        if (isBase64Char(sCh2) && isBase64Char(sCh3)) {

            byte sIndex2 = DECODE_TABLE[sCh2];
            byte sIndex3 = DECODE_TABLE[sCh3];

            bytesDecoded[outIndex++] = (byte) ((sIndex0 << 2) | (sIndex1 >> 4));
            bytesDecoded[outIndex++] = (byte) (((sIndex1 & 0xf) << 4) | ((sIndex2 >> 2) & 0xf));
            bytesDecoded[outIndex] = (byte) ((sIndex2 << 6) | sIndex3);

            return bytesDecoded;
        } else if (isPadding(sCh2) && isPadding(sCh3)) {
            // Bits the missing bytes would use must be zero. E.g. 'TQ==' has second value 16, with
            // low bits 0, and gives (19 << 2) | (16 >> 4) = 77 = 0x4D.
            if ((sIndex1 & 0xf) != 0) {
                return null;
            }
            // An exact-length copy is needed because bytesDecoded reserved 3 bytes for this group.
            byte[] tmp = new byte[outIndex + 1];
            System.arraycopy(bytesDecoded, 0, tmp, 0, outIndex);
            tmp[outIndex] = (byte) ((sIndex0 << 2) | (sIndex1 >> 4));

            return tmp;
        } else if (isBase64Char(sCh2) && isPadding(sCh3)) {
            byte sIndex2 = DECODE_TABLE[sCh2];
            // With one pad, the low 2 bits of the third value must be zero, as encode leaves them.
            if ((sIndex2 & 3) != 0) {
                return null;
            }

            byte[] tmp = new byte[outIndex + 2];
            System.arraycopy(bytesDecoded, 0, tmp, 0, outIndex);
            tmp[outIndex++] = (byte) ((sIndex0 << 2) | (sIndex1 >> 4));
            tmp[outIndex] = (byte) (((sIndex2 >> 2) & 0xf) | ((sIndex1 & 0xf) << 4));

            return tmp;
        }

        return null;
    }

    /**
     * Strip all whitespace chars from the given char[], moving the remaining chars to the front.
     *
     * @param chars
     * @return count of remaining chars;
     */
    private static int stripWhitespace(char[] chars) {
        // Kept characters shift left over removed ones; those past the returned count are left as
        // they were.
        if (null == chars) {
            return 0;
        }

        int starPos = 0;
        int lastDataPos = 0;

        final int charsLen = chars.length;
        for (starPos = 0; starPos < charsLen; starPos++) {
            if (!isWhitespace(chars[starPos])) {
                chars[lastDataPos++] = chars[starPos];
            }
        }

        return lastDataPos;
    }

    private static boolean isPadding(char c) {
        return c == PAD_CHAR;
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

}
