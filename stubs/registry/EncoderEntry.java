package registry;

import load.DataEncoder;

/**
 * Stand-in for the image loader's encoder registration: the encoder for data of dataClass.
 */
public final class EncoderEntry {
    public final Class dataClass;
    public final DataEncoder encoder;

    public EncoderEntry(Class dataClass, DataEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
