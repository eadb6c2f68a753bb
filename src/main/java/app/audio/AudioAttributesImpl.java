package app.audio;

import parcel.ParcelableData;

/**
 * Common type for the audio attribute variants, which can be parcelled.
 */
public interface AudioAttributesImpl extends ParcelableData {
}
