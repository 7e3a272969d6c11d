/*
 * Looks up encoders by data class and transcoders by resource and target class. Both kinds are
 * kept in one insertion-ordered list, searched linearly while holding the instance lock. Matching
 * uses isAssignableFrom, so an entry for a supertype also covers its subclasses, and the earliest
 * match wins.
 */
package transcode;

import java.util.ArrayList;

import load.DataEncoder;

import registry.EncoderEntry;

import transcoders.UnitTranscoder;

public final class TranscoderRegistry {
  public final ArrayList entries;

  public TranscoderRegistry() {
    entries = new ArrayList<>();
  }

  /**
   * Returns the encoder of the first entry whose class is the given class or a supertype of it, or
   * null if there is none. Entries are cast to EncoderEntry here, so the list must hold that type
   * when this is called.
   */
  public synchronized DataEncoder getEncoder(Class dataClass) {
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      EncoderEntry entry = (EncoderEntry) entries.get(i);
      if (entry.dataClass.isAssignableFrom(dataClass)) {
        return entry.encoder;
      }
    }
    return null;
  }

  /**
   * A target that the resource class already satisfies needs no conversion: resource String with
   * target CharSequence returns UnitTranscoder.INSTANCE before any entry is read. Otherwise the
   * first entry that accepts the resource and produces a subtype of the target wins, and with no
   * such entry an IllegalArgumentException is thrown.
   */
  public synchronized Transcoder getTranscoder(Class resourceClass,
                                               Class transcodeClass) {
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      return UnitTranscoder.INSTANCE;
    }
    for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
      if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass
          .isAssignableFrom(entry.toClass)) {
        return entry.transcoder;
      }
    }
    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
  }

  /**
   * Uses the same matching as getTranscoder but collects each distinct output class once. It
   * returns an empty list instead of throwing when nothing matches.
   */
  public synchronized ArrayList getTranscodeClasses(Class resourceClass,
                                                                  Class transcodeClass) {
    ArrayList result = new ArrayList<>();
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      result.add(transcodeClass);
      return result;
    }
    for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
      if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass
          .isAssignableFrom(entry.toClass)) {
        if (!result.contains(entry.toClass)) {
          result.add(entry.toClass);
        }
      }
    }
    return result;
  }

  public TranscoderRegistry(int kind) {
    // Every kind starts with an empty list.
    if (kind != 1) {
      entries = new ArrayList<>();
      return;
    }
    entries = new ArrayList<>();
  }
}
