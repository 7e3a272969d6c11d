package transcode;

import static org.junit.Assert.*;
import java.util.Arrays;
import load.DataEncoder;
import org.junit.Test;
import registry.EncoderEntry;
import transcoders.UnitTranscoder;

public class TranscoderRegistryTest {
    private final TranscoderRegistry registry = new TranscoderRegistry();
    private final Transcoder toInteger = (r, o) -> r;
    private final Transcoder toLong = (r, o) -> r;

    private void addTranscoders() {
        // Skipped for a String resource: the first reads Integers, the second makes no Number.
        registry.entries.add(new TranscoderEntry(Integer.class, Long.class, (r, o) -> r));
        registry.entries.add(new TranscoderEntry(String.class, Boolean.class, (r, o) -> r));
        registry.entries.add(new TranscoderEntry(CharSequence.class, Integer.class, toInteger));
        registry.entries.add(new TranscoderEntry(String.class, Long.class, toLong));
        registry.entries.add(new TranscoderEntry(String.class, Integer.class, (r, o) -> r));
    }

    @Test
    public void getEncoderGivesFirstEntryForASupertypeOrNull() {
        DataEncoder chars = new DataEncoder() { };
        registry.entries.add(new EncoderEntry(Integer.class, new DataEncoder() { }));
        registry.entries.add(new EncoderEntry(CharSequence.class, chars));
        registry.entries.add(new EncoderEntry(String.class, new DataEncoder() { }));
        assertSame(chars, registry.getEncoder(String.class));
        assertNull(registry.getEncoder(Boolean.class));
    }

    @Test
    public void getTranscoderGivesUnitThenFirstMatchElseThrows() {
        addTranscoders();
        assertSame(UnitTranscoder.INSTANCE, registry.getTranscoder(String.class, CharSequence.class));
        assertSame(toInteger, registry.getTranscoder(String.class, Number.class));
        assertSame(toLong, registry.getTranscoder(String.class, Long.class));
        assertThrows(IllegalArgumentException.class,
                () -> registry.getTranscoder(String.class, Double.class));
    }

    @Test
    public void getTranscodeClassesListsDistinctProducedClassesInOrder() {
        addTranscoders();
        assertEquals(Arrays.asList(Integer.class, Long.class),
                registry.getTranscodeClasses(String.class, Number.class));
        assertEquals(Arrays.asList(CharSequence.class),
                registry.getTranscodeClasses(String.class, CharSequence.class));
        assertTrue(registry.getTranscodeClasses(String.class, Double.class).isEmpty());
    }
}
