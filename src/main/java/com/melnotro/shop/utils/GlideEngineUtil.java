package com.melnotro.shop.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to Matisse. The picker in use draws its own thumbnails and asks the
 * engine for nothing.
 */
public class GlideEngineUtil implements ImageEngine {
}
