// Stand-in for toolsfinal's EmojiFilter (cn.finalteam.toolsfinal, not served here): an InputFilter that
// drops emoji (supplementary-plane characters, the symbol/dingbat blocks, variation selectors and
// joiners) from typed or pasted text.
package cn.finalteam.toolsfinal;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(cp);
            }
            i += len;
        }
        return kept;
    }

    private static boolean isEmoji(int cp) {
        return cp >= 0x10000
                || (cp >= 0x2100 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3 || cp == 0x3030 || cp == 0x303D;
    }
}
