package com.galsaza.view.pagesmsccontent.dialogutil;

/**
 * Кодирование строки с ключом-символом.
 */
public final class KeyedStringCodec {

    /**
     * Каждый символ xor-ится со старшим байтом ключа, ключ обновляется после каждого символа;
     * результат записывается парами заглавных латинских букв.
     *
     * @param data     исходная строка
     * @param modifier начальное значение ключа
     * @return закодированная строка; для null или пустой строки — пустая строка
     */
    public static String decodeString(String data, char modifier) {
        // Null or empty input returns an empty string; otherwise every input char yields exactly
        // two output chars.
        String resultStr = "";
        if (data != null && data.length() > 0) {
            char[] byteStr = data.toCharArray();
            char key = modifier;

            for (int i = 0; i < data.length(); i++) {
                // key >> 8 is 0..255, so the xor only changes the low byte of each char. With
                // modifier 0 the first char passes through unchanged.
                byteStr[i] = (char) (data.charAt(i) ^ (key >> 8));
                // The key advances from the encoded char, not the input char. The mask keeps it in
                // char range. Example: encoded 'A' (65) gives (65*52845+22719) & 0xFFFF = 49772.
                key = (char) (((byteStr[i] + key) * 52845 + 22719) & 0xFFFF);
            }

            StringBuffer sb = new StringBuffer();
            sb.reverse();
            for (int i = 0; i < byteStr.length; i++) {
                int tlb = byteStr[i];
                char[] crray = new char[3];
                // Encoded char 65 becomes "CN" (65/26=2, 65%26=13). Only values below 676 stay
                // within 'A'..'Z'.
                crray[0] = (char) ((tlb / 26) + 65);
                crray[1] = (char) ((tlb % 26) + 65);
                crray[2] = 0x00;
                // append с фиксированным количеством символов (берём первые 2)
                sb.append(crray, 0, 2);
            }
            resultStr = sb.toString();
        }
        return resultStr;
    }
}
