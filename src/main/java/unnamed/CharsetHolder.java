package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class CharsetHolder {

    public static final Charset defaultCharset = Charset.defaultCharset();

    public static final Charset shiftJisCharset;

    public static final Charset gb2312Charset;
    public static final boolean isDefaultJapaneseOrChinese;

    static {
        Charset eucJpCharset = null;
        Charset shiftJis = null;

        // Each lookup can fail where the platform lacks that charset, and the field then stays
        // null.
        try {
            shiftJis = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException e) {
            // charset not available on this platform
        }
        shiftJisCharset = shiftJis;

        Charset gb2312 = null;
        try {
            gb2312 = Charset.forName("GB2312");
        } catch (UnsupportedCharsetException e) {
            // charset not available on this platform
        }
        gb2312Charset = gb2312;

        try {
            eucJpCharset = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException e) {
            // charset not available on this platform
        }

        Charset sjis = shiftJisCharset;
        // Compares the default charset only with the SJIS and EUC_JP lookups. A missing charset
        // counts as no match.
        isDefaultJapaneseOrChinese = sjis != null && sjis.equals(defaultCharset)
                || eucJpCharset != null && eucJpCharset.equals(defaultCharset);
    }
}
