/*
 * Plain holder for five strings, province, city, postalCode, district and street, with a getter
 * and setter for each. Setters store values as given, including null, getters return them
 * unchanged, and no parsing happens here.
 */
package com.neusoft.dcemobile.model;

/**
 * 地图上的会员单位或交割仓库
 */
public class AddressInfo {

	/** 编号 */
	private String province;

	/** 名称 */
	private String city;

	/** 分组编号 */
	private String postalCode;

	/** 经度 */
	private String district;

	/** 纬度 */
	private String street;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}
}
