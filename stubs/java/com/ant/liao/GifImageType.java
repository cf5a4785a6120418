// Stand-in for the GifView library enum com.ant.liao.GifImageType (the library is not on a public registry).
package com.ant.liao;

/**
 * GIF 解码时的显示方式。COVER：解码过程中先显示第一帧。
 */
public enum GifImageType {
	COVER
}
