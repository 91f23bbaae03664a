package com.zallafen.tongtongtong.libgdx;

// Anchor flags: bits 0-1 select the horizontal anchor (0 left, 1 center, 2 right),
// bits 2-3 the vertical anchor (0 bottom, 1 center, 2 top).
public interface Const {
	/**
	 * Each value is vertical*4 + horizontal. For example, VL = 1*4 + 0 = 4 and TR = 2*4 + 2 = 10.
	 */
	public static final int VL				= 4;
	public static final int VR				= 6;
	public static final int VH				= 5;
	public static final int TL				= 8;
	public static final int TR				= 10;
	public static final int TH				= 9;
	
	public static final int BL				= 0X0;
	public static final int BR				= 0X2;
	public static final int BH				= 0X1;
}
