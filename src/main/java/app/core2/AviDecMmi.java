package app.core2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A LIST chunk of an AVI file: its list type and the chunks it holds, those AviExtractor reads parsed. */
public final class AviDecMmi implements CountProvider {
    public static final int FOURCC_AVIH = 1751742049;
    public static final int FOURCC_STRH = 1752331379;
    public static final int FOURCC_STRF = 1718776947;
    public static final int FOURCC_STRN = 1852994675;
    public static final int FOURCC_LIST = 1414744396;

    public final int listType;
    public final List children;

    public AviDecMmi(int listType, List children) {
        this.listType = listType;
        this.children = children;
    }

    /** Parses the chunks of a list's body, each padded to an even size; a stream's format reads as its header's kind. */
    public static AviDecMmi parse(int listType, ByteReader body) {
        List children = new ArrayList();
        int trackType = -1;
        while (body.getLimit() - body.getPosition() >= 8) {
            int type = body.readLittleEndianInt();
            int size = body.readLittleEndianInt();
            int start = body.getPosition();
            int end = Math.min(start + size, body.getLimit());
            ByteReader content = new ByteReader(Arrays.copyOfRange(body.data, start, end));
            CountProvider child;
            switch (type) {
                case FOURCC_AVIH:
                    child = MainHeaderChunk.parse(content);
                    break;
                case FOURCC_STRH:
                    StreamHeaderChunk header = StreamHeaderChunk.parse(content);
                    trackType = header.getTrackType();
                    child = header;
                    break;
                case FOURCC_STRF:
                    child = BoxTypeSource.parse(trackType, content);
                    break;
                case FOURCC_STRN:
                    child = StreamNameChunk.parse(content);
                    break;
                case FOURCC_LIST:
                    child = parse(content.readLittleEndianInt(), content);
                    break;
                default:
                    child = null;
            }
            if (child != null) {
                children.add(child);
            }
            body.setPosition(Math.min(end + (size & 1), body.getLimit()));
        }
        return new AviDecMmi(listType, children);
    }

    /** The first chunk of the list of the given class, or null. */
    public CountProvider getChild(Class type) {
        for (Object child : this.children) {
            if (child.getClass() == type) {
                return (CountProvider) child;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return this.listType;
    }
}
