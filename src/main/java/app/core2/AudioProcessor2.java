package app.core2;

import java.nio.ByteBuffer;

/** A step of the audio path that takes PCM input and gives output in another form. */
public interface AudioProcessor2 {
    /** The empty buffer every audio processor hands out when it has no output. */
    ByteBuffer EMPTY_BUFFER = AudioProcessor.EMPTY_BUFFER;

    /** Sets the input format; returns whether the output format changed. */
    boolean configure(int sampleRate, int channelCount, int encoding) throws CodedException3;

    boolean isActive();

    int getOutputChannelCount();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    ByteBuffer drainOutput();

    boolean isEnded();

    void flush();

    void reset();

    void release();
}
