/*
 * Wraps a platform AudioAttributes object together with an optional legacy stream type. Equality,
 * hashing and the text form all go only through the wrapped attributes, so audioAttributes must be
 * non-null before any of them is called.
 */
package app.audio;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.os.Build.VERSION_CODES;

@TargetApi(VERSION_CODES.LOLLIPOP)
public class AudioAttributesImplBase implements AudioAttributesImpl {
    public AudioAttributes audioAttributes;
    /**
     * -1 marks that no legacy stream type was set; this field plays no part in equality or
     * hashing.
     */
    public int legacyStreamType = -1;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioAttributesImplBase)) {
            return false;
        }
        AudioAttributesImplBase that = (AudioAttributesImplBase) o;
        return this.audioAttributes.equals(that.audioAttributes);
    }

    @Override
    public int hashCode() {
        return this.audioAttributes.hashCode();
    }

    @Override
    public String toString() {
        return "AudioAttributesCompat: audioattributes=" + this.audioAttributes;
    }
}
