/*
 * Reversibly scrambles text into lowercase hex and back, two hex digits per UTF-8 byte. A key
 * cycling from 1 to 7 with the byte position is mixed into each byte, so encode and decode must
 * count positions alike. On failure both methods return an empty string.
 */
package app.ads.util;

public class StringCipher{

    /**
     * encode
     * ascii  hex
     */
    public static String encode(String dataStr) {
        try {
            StringBuffer sb = new StringBuffer();
            byte[] data = dataStr.getBytes("utf-8");
            int len = data.length;
            byte key;//密钥
            byte ch;
            for (int i = 0; i < len; i++) {
                //获取密钥：密钥循环累加
                key = (byte)(i % 7 + 1);
                ch = data[i];
                // Swaps the nibbles and XORs the key into the new low nibble; the key is below 8,
                // so it never touches the high nibble. 'A' (0x41) at index 0 with key 1 becomes
                // 0x15 and is written as "15".
                ch = (byte)((byte)((ch << 4) & 0xf0) ^ (byte)(key ^ (byte)((ch >> 4) & 0x0f)));
                //输出
                if ((byte)(ch & 0xf0) == 0) {
                    sb.append('0');
                    sb.append(Integer.toHexString(ch & 0xff));
                } else {
                    sb.append(Integer.toHexString(ch & 0xff));
                }
            }
            return sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    //<2>解码过程:hex ascii
    public static String decode(String dataStr) {
        try {
            byte[] bt = dataStr.getBytes();
            int len = bt.length;
            byte[] bt1 = new byte[len >>1];
            byte key, ch;
            int k = 0;
            for (int i = 0; i < len; i += 2) {

                //获取密钥
                key = (byte)(k % 7 + 1);

                //1.取高位
                if (bt[i + 1] >= '0' && bt[i + 1] <= '9') {
                    ch = (byte)(bt[i + 1] - '0');
                } else {
                    ch = (byte)(bt[i + 1] - 'a' + 10);
                }

                // The second hex digit XORed with the key restores the high nibble: "15" at k 0
                // gives 5^1 = 4, and the first digit then fills the low nibble, giving 0x41.
                ch = (byte)((byte)((ch & 0x0f) ^ (key & 0x0f)) << 4);

                //2.取低位
                if (bt[i] >= '0' && bt[i] <= '9') {
                    ch ^= (byte)(bt[i] - '0');
                } else {
                    ch ^= (byte)(bt[i] - 'a' + 10);
                }

                //输出字符
                bt1[k] = ch ;
                k++;
            }
            return new String(bt1, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void main(String[] args) throws Exception {
    }
}
