/* AndEngine GLES2 stand-in (not the real engine): only what this game calls; draws nothing. */
package org.andengine.audio.sound;

/** A loaded sound; playing it draws no audio. */
public class Sound {
	private float mVolume = 1;

	Sound() {
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	public void play() {
	}
}
