/*
 * Collects the shop id, server host names, SSL, cipher, logging and version settings for a
 * ServerConfig. The constructor fills default host and domain names by running decode over the
 * static byte table. Each fluent setter overwrites one value and returns the same builder, so
 * calls can be chained before build hands the whole builder to ServerConfig.
 */
package com.torlanix.data;

import app.ui.CipherHelper;
import app.Logging;
import app.ui.ServerConfig;

public class Builder {
	
	private int shopId;
	private String apiServerHostName;
	private String api2ServerHostName ;
	private String cdnServerHostName;
	private String ecouponServerHostName;
	private String websiteDomainName;
	private boolean isSslEnabled;
	private CipherHelper aesCipher;
	private Logging.Logger logger;
	private boolean isLoggable;
	private String appVer;
	private boolean isOverrideHostNameVerify;
	private boolean hasLocationMemberModule;
	
	public int getShopId() {
		return shopId;
	}


	public String getApiServerHostName() {
		return apiServerHostName;
	}


	public String getApi2ServerHostName() {
		return api2ServerHostName;
	}


	public String getCdnServerHostName() {
		return cdnServerHostName;
	}


	public String getEcouponServerHostName() {
		return ecouponServerHostName;
	}


	public String getWebsiteDomainName() {
		return websiteDomainName;
	}


	public boolean isSslEnabled() {
		return isSslEnabled;
	}


	public CipherHelper getAesCipher() {
		return aesCipher;
	}


	public Logging.Logger getLogger() {
		return logger;
	}


	public boolean isLoggable() {
		return isLoggable;
	}


	public String getAppVer() {
		return appVer;
	}


	public String getAppDomainName() {
		return appDomainName;
	}


	public boolean isOverrideHostNameVerify() {
		return isOverrideHostNameVerify;
	}


	public boolean hasLocationMemberModule() {
		return hasLocationMemberModule;
	}


	private String appDomainName;
	

	/**
	 * The API and CDN defaults are decoded from the same arguments and so are equal, as are the
	 * website and app domain defaults; the SSL flag, cipher, logger, appVer and the other flags
	 * keep Java defaults (false or null) until set.
	 */
	public Builder(int shopId) {
		
		// Each decode argument is one table byte, negated or shifted and cast back to a signed
		// byte, so a negative length can make decode's array size negative and throw.
		this.apiServerHostName = decode((byte) (encoded[19] - 1), (byte) -encoded[14], (byte) -encoded[2]).intern();
		byte api2Seed = (byte) (decodeSeed & 0x57);
		byte api2Length = encoded[7];
		this.api2ServerHostName = decode(api2Seed, api2Length, (byte) (api2Length | 0x18)).intern();
		this.cdnServerHostName = decode((byte) (encoded[19] - 1), (byte) -encoded[14], (byte) -encoded[2]).intern();
		byte ecouponSeed = (byte) -encoded[13];
		byte ecouponLength = (byte) -encoded[17];
		this.ecouponServerHostName = decode(ecouponSeed, ecouponLength, (byte) (ecouponLength | 0x22)).intern();
		byte websiteSeed = (byte) -encoded[16];
		byte websiteLength = (byte) (websiteSeed - 3);
		this.websiteDomainName = decode(websiteSeed, websiteLength, websiteLength).intern();
		byte appSeed = (byte) -encoded[16];
		byte appLength = (byte) (appSeed - 3);
		this.appDomainName = decode(appSeed, appLength, appLength).intern();
		this.shopId = shopId;
	}


	/**
	 * Setters replace the decoded default outright; passing null stores null.
	 */
	public Builder webApiServer(String apiServerHostName) {
		this.apiServerHostName = apiServerHostName;
		return this;
	}
	
	public Builder api2Server(String api2ServerHostName) {
		this.api2ServerHostName= api2ServerHostName;
		return this;
	}

	public Builder cdnServer(String cdnServerHostName) {
		this.cdnServerHostName= cdnServerHostName;
		return this;
	}
	
	public Builder ecouponServer(String ecouponServerHostName) {
		this.ecouponServerHostName= ecouponServerHostName;
		return this;
	}
	
	public Builder websiteDomain(String websiteDomainName) {
		this.websiteDomainName= websiteDomainName;
		return this;
	}
	
	public Builder enableSSL(boolean isSslEnabled) {
		this.isSslEnabled = isSslEnabled;
		return this;
	}
	
	public Builder aesCipher(CipherHelper aesCipher) {
		this.aesCipher = aesCipher;
		return this;
	}
	
	public Builder logger(Logging.Logger logger) {
		this.logger = logger;
		return this;
	}
	
	public Builder enableDataDroidLog(boolean isLoggable) {
		this.isLoggable = isLoggable;
		return this;
	}
	
	public Builder appVer(String appVer) {
		this.appVer = appVer;
		return this;
	}

	public Builder appDomainServer(String appDomainName) {
		this.appDomainName = appDomainName;
		return this;
	}
	
	public Builder isOverrideHostNameVerify(boolean isOverrideHostNameVerify) {
		this.isOverrideHostNameVerify = isOverrideHostNameVerify;
		return this;
	}
	
	public Builder locationMemberModule(boolean hasLocationMemberModule) {
		this.hasLocationMemberModule = hasLocationMemberModule;
		return this;
	}
	
	/**
	 * Passes the builder itself rather than copies of its fields, and the same builder can be
	 * built again after more setter calls.
	 */
	public ServerConfig build() {
		return new ServerConfig(this);
	}

	// Rebuilds a string from the encoded byte table: each char is the running value,
	// which is lowered by the next table byte plus 6.
	private static String decode(int seed, short length, short offset) {
		// Output has length plus 12 bytes: the first is 119 minus seed, and each later one
		// consumes one table byte, so decode reads length+11 bytes from index offset+4 and needs
		// offset+length+15 to be at most the table size. For example, length 0 and offset 0 give
		// 12 output bytes using table indices 4 through 14.
		byte[] table = encoded;
		int index = offset + 4;
		int pos = 0;
		int size = length + 12;
		int value = 119 - seed;
		byte[] out = new byte[size];
		if (table == null) {
			value = value - index++ - 6;
			indexMe = (WhatToCall + 15) % 128;
		}
		while (true) {
			out[pos++] = (byte) value;
			if (pos == size) {
				// This String constructor takes 0 as the high byte, so each output byte, read
				// unsigned, becomes one char from 0 to 255.
				return new String(out, 0);
			}
			byte b = table[index];
			indexMe = (WhatToCall + 1) % 128;
			index++;
			// The subtraction runs in int and only the stored value is cut to a byte, which keeps
			// the same low 8 bits whether or not value leaves the byte range.
			value = value - b - 6;
			indexMe = (WhatToCall + 15) % 128;
		}
	}

	private static int indexMe = 0;
	private static int WhatToCall = 1;
	private static final byte[] encoded = {34, -51, -11, -8, -9, 67, -17, 2, -66, 6, -14, 53, -59, -18, -4, 12, -3, -5, -21,
			1, 53, -17, 2, -66, 6, -14, 53, -59, -18, -4, -21, 1, 49, -2, -17, 2, -66, 6, -14, 53, -59, -18, -4, -4,
			-18, -12, -1, -5, -5, 58, -17, 2, -66, 6, -14, 53, -59, -18, -4};
	private static int decodeSeed = 190;

}
