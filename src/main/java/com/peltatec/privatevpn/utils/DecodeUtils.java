/*
 * Turns a string into a hex text and back with a position-based XOR on nibbles; yCode reverses
 * xCode. Each input byte becomes exactly two lowercase hex characters, and the key for byte i is
 * (i % 7) + 1, so it cycles through 1 to 7. Both methods print the stack trace and return an empty
 * string on failure.
 */
package com.peltatec.privatevpn.utils;

public class DecodeUtils {
    public static void main(String[] args) throws Exception {
    }

    /**
     * 加密
     *
     * @param pwd 密码
     * @return 16进制编码
     */
    public static String xCode(String pwd) {
        try {
            StringBuffer sb = new StringBuffer();
            byte[] bytes = pwd.getBytes("utf-8");
            int len = bytes.length;
            for (int i = 0; i < len; i++) {
                // Only the low four bits of key are ever non-zero, so it changes only one nibble
                // of the output.
                byte key = (byte) ((i % 7) + 1);
                // The input's high nibble is XORed with the key and becomes the output's low
                // nibble; the input's low nibble becomes the output's high nibble. For "A" (0x41)
                // at i = 0: 1 ^ 4 = 5, t = 0x10, b = 0x15, giving "15".
                byte b = (byte) (key ^ (((bytes[i] >> 4 & 0xF))));
                byte t = (byte) (((bytes[i] << 4) & 0xF0));
                b ^= t;
                // When t is zero, b is below 0x10 and toHexString gives one digit, so a leading
                // '0' keeps every byte at two characters.
                if (t == 0) {
                    sb.append('0');
                    sb.append(Integer.toHexString(b & 0xFF));
                } else {
                    sb.append(Integer.toHexString(b & 0xFF));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 解密
     *
     * @param code 加密的密码
     * @return 解密结果
     */
    public static String yCode(String code) {
        try {
            byte[] bytes = code.getBytes();
            int len = bytes.length;
            // Two hex characters make one byte, so the output is half the input length; an odd
            // length makes the loop read past the end, which the catch turns into "".
            byte[] bs = new byte[len >> 1];
            for (int i = 0, j = 0; j < len; i++) {
                byte key = (byte) ((i % 7) + 1);
                byte hc;
                byte lc;
                // Digits outside 0-9 are read as lowercase a-f, so uppercase hex gives wrong
                // nibble values.
                if (bytes[j] >= '0' && bytes[j] <= '9')
                    hc = (byte) (bytes[j] - '0');
                else
                    hc = (byte) (bytes[j] - 'a' + 10);
                ++j;
                if (bytes[j] >= '0' && bytes[j] <= '9')
                    lc = (byte) (bytes[j] - '0');
                else
                    lc = (byte) (bytes[j] - 'a' + 10);
                ++j;
                // Shift binds tighter than XOR, so this is ((lc ^ key) << 4) ^ hc. For "15" at i =
                // 0: ((5 ^ 1) << 4) ^ 1 = 0x41, the byte "A".
                bs[i] = (byte) ((lc ^ (((byte) (key & 0xF)))) << 4 ^ (hc));

            }
            return new String(bs, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
