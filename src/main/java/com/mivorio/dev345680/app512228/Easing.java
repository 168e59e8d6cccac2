package com.mivorio.dev345680.app512228;

public final class Easing {
	
	/**
	 * <p>Cubic ease-out from 0 to c over the duration d, at time t.</p>
	 */
	public static float easeOutCubic(float t, float c, float d) {
	    // With shifted = t/d − 1, t = 0 gives 0 and t = d gives c. For example, t = d/2 gives
	    // 0.875c.
	    float shifted = t / d - 1.0f;
	    return (shifted * (shifted * shifted) + 1.0f) * c;
	}
	
}
