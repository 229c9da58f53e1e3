package app.core2;

/** Hears of an audio renderer's events, on the handler its dispatcher posts them to. */
public interface AudioListener {
    void onAudioEnabled(DecoderCounters counters);

    void onAudioDecoderInitialized(String decoderName);

    void onAudioInputFormatChanged(MediaFormat2 format);

    void onAudioDisabled(DecoderCounters counters);
}
