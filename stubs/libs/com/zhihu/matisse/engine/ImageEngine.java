// Stands in for Matisse's ImageEngine (own code written from the callers, not recalled from the library).
package com.zhihu.matisse.engine;

/**
 * What loads the thumbnails of Matisse's own picker grid. The stand-in hands on to the system
 * picker, which draws its own thumbnails, so it asks the engine for nothing.
 */
public interface ImageEngine {
}
