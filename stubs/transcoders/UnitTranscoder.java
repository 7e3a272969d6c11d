package transcoders;

import engine.LoadedResource;

import load.LoadOptions;

import transcode.Transcoder;

/**
 * Stand-in for the image loader's no-op transcoder: hands the resource back unchanged.
 */
public final class UnitTranscoder implements Transcoder {
    public static final UnitTranscoder INSTANCE = new UnitTranscoder();

    private UnitTranscoder() {
    }

    @Override
    public LoadedResource transcode(LoadedResource toTranscode, LoadOptions options) {
        return toTranscode;
    }
}
