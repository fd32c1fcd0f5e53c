/*
 * Mutable holder for a summary reply. It carries namespace addresses, an RPC port, start-time and
 * version strings, and three node counts. It also holds a mode, disk and memory totals and usage,
 * and a return code with a status string. Each field has one plain getter and setter with no
 * checks or derived values, so callers fill it field by field and read back exactly what was set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoReportSummaryReply
{
	public String getNameSpaceAddresses()
	{
		return nameSpaceAddresses;
	}

	public void setNameSpaceAddresses(String nameSpaceAddresses)
	{
		this.nameSpaceAddresses = nameSpaceAddresses;
	}

	public int getRpcPort()
	{
		return rpcPort;
	}

	public void setRpcPort(int rpcPort)
	{
		this.rpcPort = rpcPort;
	}

	public String getStartedTime()
	{
		return startedTime;
	}

	public void setStartedTime(String startedTime)
	{
		this.startedTime = startedTime;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public int getHealthyNodes()
	{
		return healthyNodes;
	}

	public void setHealthyNodes(int healthyNodes)
	{
		this.healthyNodes = healthyNodes;
	}

	public int getLiveNodes()
	{
		return liveNodes;
	}

	public void setLiveNodes(int liveNodes)
	{
		this.liveNodes = liveNodes;
	}

	public int getDecommissionNodes()
	{
		return decommissionNodes;
	}

	public void setDecommissionNodes(int decommissionNodes)
	{
		this.decommissionNodes = decommissionNodes;
	}

	public String getMode()
	{
		return mode;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public long getTotalDiskCapacity()
	{
		return totalDiskCapacity;
	}

	public void setTotalDiskCapacity(long totalDiskCapacity)
	{
		this.totalDiskCapacity = totalDiskCapacity;
	}

	public long getTotalMemCapacity()
	{
		return totalMemCapacity;
	}

	public void setTotalMemCapacity(long totalMemCapacity)
	{
		this.totalMemCapacity = totalMemCapacity;
	}

	public long getUsedDiskCapacity()
	{
		return usedDiskCapacity;
	}

	public void setUsedDiskCapacity(long usedDiskCapacity)
	{
		this.usedDiskCapacity = usedDiskCapacity;
	}

	public long getUsedMemCapacity()
	{
		return usedMemCapacity;
	}

	public void setUsedMemCapacity(long usedMemCapacity)
	{
		this.usedMemCapacity = usedMemCapacity;
	}

	/**
	 * Nothing here ties retCode to status; each is returned as last set, independently of the
	 * other.
	 */
	public int getRetCode()
	{
		return retCode;
	}

	public void setRetCode(int retCode)
	{
		this.retCode = retCode;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	/**
	 * Strings start as null and numbers as zero, so an unset field reads the same as one
	 * explicitly set to null or zero.
	 */
	private String nameSpaceAddresses = null;
	private int rpcPort = 0;
	private String startedTime = null;
	private String version = null;
	private int healthyNodes = 0;
	private int liveNodes = 0;
	private int decommissionNodes = 0;
	private String mode = null;
	/**
	 * The four capacity fields are long, so totals past the int limit of 2147483647 still fit,
	 * unlike the int node counts above.
	 */
	private long totalDiskCapacity = 0;
	private long totalMemCapacity = 0;
	private long usedDiskCapacity = 0;
	private long usedMemCapacity = 0;
	private int retCode = 0;
	private String status = null;

}
