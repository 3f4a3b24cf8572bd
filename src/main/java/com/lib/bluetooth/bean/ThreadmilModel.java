package com.lib.bluetooth.bean;

/**
 * One row of the local model table: what a FitShow model number is called, who makes it and its
 * picture.
 */
public class ThreadmilModel {
	private final String image;
	private final String manufacturer;
	private final String name;

	/**
	 * Arguments come in the order the cache query reads its columns: image, manufacturer, name.
	 */
	public ThreadmilModel(String image, String manufacturer, String name) {
		this.image = image;
		this.manufacturer = manufacturer;
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getName() {
		return name;
	}
}
