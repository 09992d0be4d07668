/*
 * Mutable record of one network client: an IP address, a hardware address, a device string and a
 * reachability flag. The constructor sets all four and each setter replaces one. Nothing is
 * validated, so any string may be null or empty.
 */
package com.valrarel.wifi;

public class ClientScanResult
{

	private String IpAddr;
	private String HWAddr;
	private String Device;
	private boolean isReachable;

	public ClientScanResult(String ipAddr, String hWAddr, String device,
			boolean isReachable)
	{
		super();
		IpAddr = ipAddr;
		HWAddr = hWAddr;
		Device = device;
		this.isReachable = isReachable;
	}

	public String getDevice()
	{
		return Device;
	}

	public String getHWAddr()
	{
		return HWAddr;
	}

	/**
	 * @return the ipAddr
	 */
	public String getIpAddr()
	{
		return IpAddr;
	}

	/**
	 * @return the isReachable
	 */
	public boolean isReachable()
	{
		return isReachable;
	}

	public void setDevice(String device)
	{
		Device = device;
	}

	public void setHWAddr(String hWAddr)
	{
		HWAddr = hWAddr;
	}

	public void setIpAddr(String ipAddr)
	{
		IpAddr = ipAddr;
	}

	/**
	 * @param isReachable
	 *            the isReachable to set
	 */
	public void setReachable(boolean isReachable)
	{
		this.isReachable = isReachable;
	}
}
