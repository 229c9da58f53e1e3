/*
 * Chooses a media extractor for a stream and initializes it with the output. Each probe wraps the
 * reader in a fresh input at the given offset and keeps it for position queries. Only the first
 * call that chooses an extractor initializes it: it takes the factory's only extractor when there
 * is exactly one, or otherwise sniffs each in turn. Once an extractor is set, later probes just
 * replace the input and return.
 */
package app.core2;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.util.Map;

import builder.StringBuilderHelper;

public final class ExtractorProber implements ExtractorHolder {

    public final TrackLoader extractorsFactory;

    /**
     * Stays null until a probe selects an extractor; once set, it stops further selection.
     */
    public MediaTrack currentExtractor;

    public DefaultExtractorInput lastRequest;

    public ExtractorProber(TrackLoader extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    /**
     * Returns -1 before any probe; otherwise the read position of the most recent input.
     */
    public final long getBytesRead() {
        DefaultExtractorInput input = lastRequest;
        if (input == null) {
            return -1L;
        }
        return input.position;
    }

    public final void probe(ByteReader2 dataReader, Uri url, Map http, long position, long length, RequestHandler4 output)
            throws IOException {

        DefaultExtractorInput input = new DefaultExtractorInput(dataReader, position, length);
        // The input is stored before the early return, so getBytesRead follows the newest input
        // even when an extractor is already chosen.
        lastRequest = input;

        if (this.currentExtractor != null) {
            return;
        }

        MediaTrack[] extractors =
                this.extractorsFactory.loadTracks(url, http);
        int extractorCount = extractors.length;

        boolean hadExactlyOneExtractor = extractorCount == 1;

        if (hadExactlyOneExtractor) {
            this.currentExtractor = extractors[0];
        } else {
            // Extractors are tried in factory order and the first that accepts wins.
            for (int i = 0; i < extractors.length; ++i) {
                MediaTrack extractor = extractors[i];
                try {
                    boolean extractorAccepted = extractor.sniff(input);
                    if (extractorAccepted) {
                        this.currentExtractor = extractor;
                        break;
                    }
                } catch (EOFException e) {
                    // End of input: try the next extractor
                } finally {
                    // Sniffing may only peek: unless an extractor was chosen, the read position
                    // must still equal the start. The peek offset is reset so that the next
                    // extractor peeks from the start.
                    Assertions.checkState(this.currentExtractor != null
                            || input.position == position);
                    input.peekOffset = 0;
                }
            }

            // When no extractor accepts, their simple class names are joined and a
            // LoadFailureException is thrown. A separator goes only between names, so three
            // extractors get two separators.
            if (this.currentExtractor == null) {
                int sdkLevel = MediaUtil.sdkLevel;
                StringBuilder builder = new StringBuilder();

                for (int j = 0; j < extractors.length; j++) {
                    builder.append(extractors[j].getClass().getSimpleName());
                    if (j < extractorCount-1) {
                        String TAG0 = StringTable.MessageBuilder.build("","");
                        String comma = TAG0;
                        builder.append(comma);
                    }
                }

                String extractorNames = builder.toString();
                String errorMessage = StringBuilderHelper.compose("", "",
                        new StringBuilder(), extractorNames, "", "");

                throw new LoadFailureException(errorMessage);
            }
        }

        // Runs only on the call that selected the extractor, because later calls return early.
        currentExtractor.init(output);
    }
}
