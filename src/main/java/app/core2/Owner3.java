package app.core2;

/** Splits text into parts by its splitter strategy (on a separator character, or in fixed-length chunks). */
public final class Owner3 {
    public final Splitter splitter;

    public Owner3(Splitter splitter) {
        this.splitter = splitter;
    }

    /** Splits on each character the separator matches. */
    public static Owner3 create(CharPredicate separator) {
        return new Owner3((owner, input) -> new SeparatorIterator(owner, input, separator));
    }

    public static final class SeparatorIterator extends SplittingIterator {
        public final CharPredicate separator;

        public SeparatorIterator(Owner3 owner, CharSequence input, CharPredicate separator) {
            super(owner, input);
            this.separator = separator;
        }

        @Override
        public int findSeparatorStart(int start) {
            for (int i = start; i < input.length(); i++) {
                if (separator.matches(input.charAt(i))) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int findSeparatorEnd(int separatorPosition) {
            return separatorPosition + 1;
        }
    }
}
