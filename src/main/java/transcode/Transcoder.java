/*
 * Contract for converting a loaded resource into another form under the given load options.
 */
package transcode;

import engine.LoadedResource;

import load.LoadOptions;

public interface Transcoder {
  LoadedResource transcode(LoadedResource toTranscode, LoadOptions options);
}
