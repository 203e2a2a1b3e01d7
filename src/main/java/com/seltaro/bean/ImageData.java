package com.seltaro.bean;

/**
 * Pairs a string id with a raw byte array, both public.
 */
public class ImageData {
	
	public String id;
	public byte image[];

}
