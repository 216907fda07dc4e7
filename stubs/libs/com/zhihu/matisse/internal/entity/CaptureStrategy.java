// Stands in for Matisse's CaptureStrategy (own code written from the callers, not recalled from the library).
package com.zhihu.matisse.internal.entity;

/**
 * Where a photo taken from the picker would be stored. The stand-in picker (the system's) takes
 * no photos, so this only carries the values.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
