/*
 * Contract for objects that expose both a path string and an id string.
 */
package wearable.data;

public interface PathIdentifiable {
   String getPath();

   String getId();
}
