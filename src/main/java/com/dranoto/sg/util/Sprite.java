package com.dranoto.sg.util;

/**
 * This class only holds transform codes. The values do not follow the order of the names, so use
 * the fields rather than literal numbers.
 */
public class Sprite {

	public Sprite() {
	}

	// Constant for no transformation.
	public static int TRANS_NONE = 0;

	// Constant for rotation by 180 degrees.
	public static int TRANS_ROT180 = 6;

	// Constant for rotation by 270 degrees.
	public static int TRANS_ROT270 = 7;

	// Constant for rotation by 90 degrees.
	public static int TRANS_ROT90 = 8;

	// Constant for reflecting the image about a vertical line.
	public static int TRANS_MIRROR = 1;

	// Constant for reflecting the image about a vertical line then rotating 90
	// degrees.
	public static int TRANS_MIRROR_ROT90 = 4;

	// Constant for reflecting the image about a vertical line then rotating 180
	// degrees.
	public static int TRANS_MIRROR_ROT180 = 2;

	// Constant for reflecting the image about a vertical line then rotating 270
	// degrees.
	public static int TRANS_MIRROR_ROT270 = 3;
}
