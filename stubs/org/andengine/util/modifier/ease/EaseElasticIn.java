/* AndEngine GLES2 stand-in (not the real engine): only what this game calls; draws nothing. */
package org.andengine.util.modifier.ease;

public class EaseElasticIn implements IEaseFunction {
	private static final EaseElasticIn INSTANCE = new EaseElasticIn();

	public static EaseElasticIn getInstance() {
		return INSTANCE;
	}

	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pSecondsElapsed / pDuration;
		if (p == 0 || p == 1) {
			return p;
		}
		final float t = p - 1;
		return (float) (-Math.pow(2, 10 * t) * Math.sin((t - 0.075f) * 2 * Math.PI / 0.3f));
	}
}
