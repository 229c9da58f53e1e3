/*
 * Collects words from a text source, with optional span bounds, and keeps digests of them.
 * appendWord drops null or too-short words and records each remaining word and its length; for
 * spanned words it also records the text and a BoundsRect. updateBest computes a score and, only
 * when the score rises above the best so far, recomputes the key and title digests with the word
 * cache and the footer with the line breaker. Each digest is skipped according to a user setting.
 * One lock guards the shared lists and counters, and equality depends only on key.
 */
package app.core2;

import java.util.ArrayList;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.webview.AdServices;
import text.MessageFormatter;
import app.util.SettingsStore;

@ParametersAreNonnullByDefault
public final class TextBlock {
    public final int charWidth;
    public final int spaceWidth;
    public final int minLength;
    public final boolean fixedWidth;
    public final SpanDigest lineBreaker;
    public final TextDigest wordCache;
    public final Object lock = new Object();
    public final ArrayList words = new ArrayList();
    public int charCount = 0;
    public int wordCount = 0;
    public final ArrayList spanTexts = new ArrayList();
    public final ArrayList spans = new ArrayList();
    /**
     * The highest score seen so far; the digests are recomputed only when a new score is higher
     * than this.
     */
    public int bestCount;
    public int state = 0;
    /**
     * Digest of all collected words, starting as an empty string; equals and hashCode rely on it.
     */
    public String key = "";
    public String title = "";
    public String footer = "";

    public TextBlock(int charWidth, int spaceWidth, int minLength, int maxChars, int maxLines, int maxBytes, int flag, boolean fixedWidth) {
        this.charWidth = charWidth;
        this.spaceWidth = spaceWidth;
        this.minLength = minLength;
        this.fixedWidth = fixedWidth;
        this.wordCache = new TextDigest(maxChars);
        this.lineBreaker = new SpanDigest(maxLines, maxBytes, flag);
    }

    /**
     * Joins the strings with single spaces and stops once the text passes 100 chars, then drops
     * the trailing space and cuts the result to 100 chars. For example, words of 60 and 50 chars
     * give 60+1+50 = 111 chars, which is trimmed to 100. Elements must be Strings.
     */
    public static final String previewText(ArrayList list) {
        if (list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object value : list) {
            builder.append((String) value);
            builder.append(' ');
            if (builder.length() > 100) {
                break;
            }
        }
        // The list is known to be non-empty here, so at least one trailing space was appended and
        // can be removed.
        builder.deleteCharAt(builder.length() - 1);
        String result = builder.toString();
        if (result.length() < 100) {
            return result;
        }
        return result.substring(0, 100);
    }

    public final void addText(String word, boolean hasSpan, float left, float top, float right, float bottom) {
        appendWord(word, hasSpan, left, top, right, bottom);
        synchronized (this.lock) {
            // A negative state is only logged; the best score is still updated afterwards.
            if (this.state < 0) {
                Logger2.debugChunked(StringTable.MessageBuilder.decode("", ""));
            }
            this.updateBest();
        }
    }

    public final void updateBest() {
        synchronized (this.lock) {
            int nextBest;
            if (!this.fixedWidth) {
                // Score = charCount × charWidth + wordCount × spaceWidth. For example, with
                // charWidth 2, charCount 40 and wordCount 0, the score is 80.
                nextBest = this.charCount * this.charWidth + this.wordCount * this.spaceWidth;
            } else {
                // In fixed-width mode the score is a constant, so it can rise above bestCount at
                // most once.
                nextBest = this.spaceWidth;
            }
            if (nextBest > this.bestCount) {
                this.bestCount = nextBest;
                AdServices services = AdServices.INSTANCE;
                // The key and title digests are skipped while TCF consent is accepted, and the
                // footer is skipped while ad tracking is enabled.
                if (!((SettingsStore) services.settingsProvider.get()).isTcfAccepted()) {
                    // Each digest is recomputed from the full lists every time, not step by step.
                    this.key = this.wordCache.compute(this.words);
                    this.title = this.wordCache.compute(this.spanTexts);
                }
                if (!((SettingsStore) services.settingsProvider.get()).isAdTrackingEnabled()) {
                    this.footer = this.lineBreaker.compute(this.spanTexts, this.spans);
                }
            }
        }
    }

    public final void appendWord(String word, boolean hasSpan, float left, float top, float right, float bottom) {
        // A word shorter than minLength is dropped without changing any list or counter.
        if (word == null || word.length() < this.minLength) {
            return;
        }
        synchronized (this.lock) {
            this.words.add(word);
            this.charCount += word.length();
            if (hasSpan) {
                this.spanTexts.add(word);
                // Each rect stores the index of its word within spanTexts, so spans and spanTexts
                // stay in step, entry for entry.
                this.spans.add(new BoundsRect(left, top, right, bottom, this.spanTexts.size() - 1));
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        // Blocks with matching keys are equal even when their other fields differ. A block whose
        // key is null equals only itself.
        if (!(object instanceof TextBlock)) {
            return false;
        }
        if (object == this) {
            return true;
        }
        String key = ((TextBlock) object).key;
        return key != null && key.equals(this.key);
    }

    /**
     * Builds a summary from the counts, 100-char previews of the words and span texts, and the
     * three digests.
     */
    @Override
    public final String toString() {
        int count = this.wordCount;
        int best = this.bestCount;
        int chars = this.charCount;
        String wordsPreview = TextBlock.previewText(this.words);
        String spanPreview = TextBlock.previewText(this.spanTexts);
        String keyText = this.key;
        String titleText = this.title;
        String footerText = this.footer;
        StringBuilder sb = new StringBuilder();
        com.applovin.exoplayer2.e.g.o_2.b("", "", sb, count, "", "", best, "", "", chars);
        sb.append(StringTable.MessageBuilder.decode("", ""));
        sb.append(wordsPreview);
        sb.append(StringTable.MessageBuilder.decode("", ""));
        sb.append(spanPreview);
        sb.append(StringTable.MessageBuilder.decode("", ""));
        sb.append(keyText);
        return MessageFormatter.build("", "", sb, titleText, "", "", footerText);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
