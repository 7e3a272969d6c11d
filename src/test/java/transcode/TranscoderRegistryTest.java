/*
 * Checks TranscoderRegistry lookups over entries added straight to its entries list, whose order
 * is the search order: the first matching encoder or null, the unit transcoder or first matching
 * transcoder or an exception, and the distinct target classes in order.
 */
package transcode;

import static org.junit.Assert.*;
import java.util.Arrays;
import load.DataEncoder;
import org.junit.Test;
import registry.EncoderEntry;
import transcoders.UnitTranscoder;

public class TranscoderRegistryTest {
    private final TranscoderRegistry registry = new TranscoderRegistry();
    /**
     * The three lambdas have the same body, so the tests tell them apart only by identity.
     */
    private final Transcoder toInteger = (r, o) -> r, toLong = (r, o) -> r, other = (r, o) -> r;

    private void add(Class from, Class to, Transcoder transcoder) {
        registry.entries.add(new TranscoderEntry(from, to, transcoder));
    }

    private void addTranscoders() {
        add(Integer.class, Long.class, other); // reads no String
        add(String.class, Boolean.class, other); // makes no Number
        add(CharSequence.class, Integer.class, toInteger);
        add(String.class, Long.class, toLong);
        // This entry has the same target as the CharSequence entry, so it is shadowed for Number
        // and must not appear twice in the class list.
        add(String.class, Integer.class, other);
    }

    @Test
    public void encoderOfFirstSupertypeOrNull() {
        DataEncoder chars = new DataEncoder() { };
        registry.entries.add(new EncoderEntry(Integer.class, new DataEncoder() { }));
        registry.entries.add(new EncoderEntry(CharSequence.class, chars));
        registry.entries.add(new EncoderEntry(String.class, new DataEncoder() { }));
        assertSame(chars, registry.getEncoder(String.class));
        assertNull(registry.getEncoder(Boolean.class));
    }

    @Test
    public void transcoderUnitFirstMatchOrThrows() {
        addTranscoders();
        assertSame(UnitTranscoder.INSTANCE, registry.getTranscoder(String.class, CharSequence.class));
        // Integer to Long and String to Boolean fail to match, so CharSequence to Integer is the
        // first entry that does.
        assertSame(toInteger, registry.getTranscoder(String.class, Number.class));
        assertSame(toLong, registry.getTranscoder(String.class, Long.class));
        assertThrows(IllegalArgumentException.class, () -> registry.getTranscoder(String.class, Double.class));
    }

    @Test
    public void transcodeClassesDistinctInOrder() {
        addTranscoders();
        assertEquals(Arrays.asList(Integer.class, Long.class), registry.getTranscodeClasses(String.class, Number.class));
        // No entry makes a CharSequence, so the one class in the list comes from String already
        // being one.
        assertEquals(Arrays.asList(CharSequence.class), registry.getTranscodeClasses(String.class, CharSequence.class));
        assertTrue(registry.getTranscodeClasses(String.class, Double.class).isEmpty());
    }
}
