/* AndEngine GLES2 stand-in (not the real engine): only what this game calls; draws nothing. */
package org.andengine.entity.particle.initializer;

/** Sets a property of each new particle. */
public interface IParticleInitializer<T> {
}
