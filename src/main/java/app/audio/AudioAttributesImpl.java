/*
 * Marker type for audio attribute implementations, which must be VersionedParcelable.
 */
package app.audio;

import androidx.versionedparcelable.VersionedParcelable;

public interface AudioAttributesImpl extends VersionedParcelable {
}
