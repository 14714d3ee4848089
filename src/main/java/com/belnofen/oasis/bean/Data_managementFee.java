/*
 * Carries one billing record as thirty-two String fields, each with a plain getter and setter and
 * no logic. Fields named for money, dates and months all stay as text, so any total, comparison or
 * date check must parse them first. Several values come in pairs with an En prefix, such as
 * Address and EnAddress, and each field in a pair is set on its own.
 */
package com.belnofen.oasis.bean;

public class Data_managementFee {
	private String ID;
	/**
	 * Address and EnAddress are independent; setting one never fills the other, so code that shows
	 * either one must handle a null partner.
	 */
	private String Address;
	private String EnAddress;
	private String BillNo;
	/**
	 * BillingDate and ExpiredDate are text, so comparing them as Strings gives the right order
	 * only when both use one fixed-width format such as year-month-day.
	 */
	private String BillingDate;
	private String ExpiredDate;
	/**
	 * Every field ending in Money holds text, so adding amounts needs parsing first: "10.5" + "2"
	 * as Strings gives "10.52", while new BigDecimal("10.5").add(new BigDecimal("2")) gives 12.5.
	 */
	private String CopeTotalMoney;
	private String FrontBalanceMoney;
	/**
	 * Each Money field that has a matching Date field must be set separately from it; setting the
	 * amount leaves the date unchanged.
	 */
	private String FrontBalanceDate;
	private String ThankpayMoney;
	private String ThankpayDate;
	private String UnitMoney;
	private String UnitDate;
	/**
	 * UnitMouth keeps this spelling in both of its accessor names, so any code that calls them
	 * must use it as written.
	 */
	private String UnitMouth;
	private String ExpiredMoney;
	private String CurrentMouthFee;
	/**
	 * CstName and EnCstName, like BudName/EnBudName, PropertyUnit/EnPropertyUnit and Park/EnPark,
	 * are stored separately, with no fallback from one field to the other.
	 */
	private String CstName;
	private String EnCstName;
	private String SettlementNo;
	private String SettlementDate;
	private String BudName;
	private String EnBudName;
	private String PropertyNo;
	private String PropertyUnit;
	private String EnPropertyUnit;
	/**
	 * ParkNo and Park are separate strings; nothing here links a number to a name.
	 */
	private String ParkNo;
	private String Park;
	private String EnPark;
	/**
	 * The four Manger fields pair a Mouth value with a Date value, once for PrivateCar and once
	 * for ElectricCars, and each of the four has its own setter.
	 */
	private String MangerPrivateCarMouth;
	private String MangerPrivateCarDate;
	private String MangerElectricCarsMouth;
	private String MangerElectricCarsDate;

	/**
	 * Getters return the stored reference directly; an unset field returns null, so callers that
	 * format output must guard against it.
	 */
	public String getID() {
		return ID;
	}

	public String getAddress() {
		return Address;
	}

	public String getEnAddress() {
		return EnAddress;
	}

	public String getBillNo() {
		return BillNo;
	}

	public String getBillingDate() {
		return BillingDate;
	}

	public String getExpiredDate() {
		return ExpiredDate;
	}

	public String getCopeTotalMoney() {
		return CopeTotalMoney;
	}

	public String getFrontBalanceMoney() {
		return FrontBalanceMoney;
	}

	public String getFrontBalanceDate() {
		return FrontBalanceDate;
	}

	public String getThankpayMoney() {
		return ThankpayMoney;
	}

	public String getThankpayDate() {
		return ThankpayDate;
	}

	public String getUnitMoney() {
		return UnitMoney;
	}

	public String getUnitDate() {
		return UnitDate;
	}

	public String getUnitMouth() {
		return UnitMouth;
	}

	public String getExpiredMoney() {
		return ExpiredMoney;
	}

	public String getCurrentMouthFee() {
		return CurrentMouthFee;
	}

	public String getCstName() {
		return CstName;
	}

	public String getEnCstName() {
		return EnCstName;
	}

	public String getSettlementNo() {
		return SettlementNo;
	}

	public String getSettlementDate() {
		return SettlementDate;
	}

	public String getBudName() {
		return BudName;
	}

	public String getEnBudName() {
		return EnBudName;
	}

	public String getPropertyNo() {
		return PropertyNo;
	}

	public String getPropertyUnit() {
		return PropertyUnit;
	}

	public String getEnPropertyUnit() {
		return EnPropertyUnit;
	}

	public String getParkNo() {
		return ParkNo;
	}

	public String getPark() {
		return Park;
	}

	public String getEnPark() {
		return EnPark;
	}

	public String getMangerPrivateCarMouth() {
		return MangerPrivateCarMouth;
	}

	public String getMangerPrivateCarDate() {
		return MangerPrivateCarDate;
	}

	public String getMangerElectricCarsMouth() {
		return MangerElectricCarsMouth;
	}

	public String getMangerElectricCarsDate() {
		return MangerElectricCarsDate;
	}

	/**
	 * Setters accept any String, null or empty included, and overwrite the previous value without
	 * validation.
	 */
	public void setID(String iD) {
		ID = iD;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setEnAddress(String enAddress) {
		EnAddress = enAddress;
	}

	public void setBillNo(String billNo) {
		BillNo = billNo;
	}

	public void setBillingDate(String billingDate) {
		BillingDate = billingDate;
	}

	public void setExpiredDate(String expiredDate) {
		ExpiredDate = expiredDate;
	}

	public void setCopeTotalMoney(String copeTotalMoney) {
		CopeTotalMoney = copeTotalMoney;
	}

	public void setFrontBalanceMoney(String frontBalanceMoney) {
		FrontBalanceMoney = frontBalanceMoney;
	}

	public void setFrontBalanceDate(String frontBalanceDate) {
		FrontBalanceDate = frontBalanceDate;
	}

	public void setThankpayMoney(String thankpayMoney) {
		ThankpayMoney = thankpayMoney;
	}

	public void setThankpayDate(String thankpayDate) {
		ThankpayDate = thankpayDate;
	}

	public void setUnitMoney(String unitMoney) {
		UnitMoney = unitMoney;
	}

	public void setUnitDate(String unitDate) {
		UnitDate = unitDate;
	}

	public void setUnitMouth(String unitMouth) {
		UnitMouth = unitMouth;
	}

	public void setExpiredMoney(String expiredMoney) {
		ExpiredMoney = expiredMoney;
	}

	public void setCurrentMouthFee(String currentMouthFee) {
		CurrentMouthFee = currentMouthFee;
	}

	public void setCstName(String cstName) {
		CstName = cstName;
	}

	public void setEnCstName(String enCstName) {
		EnCstName = enCstName;
	}

	public void setSettlementNo(String settlementNo) {
		SettlementNo = settlementNo;
	}

	public void setSettlementDate(String settlementDate) {
		SettlementDate = settlementDate;
	}

	public void setBudName(String budName) {
		BudName = budName;
	}

	public void setEnBudName(String enBudName) {
		EnBudName = enBudName;
	}

	public void setPropertyNo(String propertyNo) {
		PropertyNo = propertyNo;
	}

	public void setPropertyUnit(String propertyUnit) {
		PropertyUnit = propertyUnit;
	}

	public void setEnPropertyUnit(String enPropertyUnit) {
		EnPropertyUnit = enPropertyUnit;
	}

	public void setParkNo(String parkNo) {
		ParkNo = parkNo;
	}

	public void setPark(String park) {
		Park = park;
	}

	public void setEnPark(String enPark) {
		EnPark = enPark;
	}

	public void setMangerPrivateCarMouth(String mangerPrivateCarMouth) {
		MangerPrivateCarMouth = mangerPrivateCarMouth;
	}

	public void setMangerPrivateCarDate(String mangerPrivateCarDate) {
		MangerPrivateCarDate = mangerPrivateCarDate;
	}

	public void setMangerElectricCarsMouth(String mangerElectricCarsMouth) {
		MangerElectricCarsMouth = mangerElectricCarsMouth;
	}

	public void setMangerElectricCarsDate(String mangerElectricCarsDate) {
		MangerElectricCarsDate = mangerElectricCarsDate;
	}

}
