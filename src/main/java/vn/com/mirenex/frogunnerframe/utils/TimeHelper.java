/*
 * Measures elapsed wall-clock time from the first startRunTime call after construction or
 * resetTime; later start calls only raise the counter.
 */
package vn.com.mirenex.frogunnerframe.utils;

public class TimeHelper { 
	private long startTime;
	private int count;
	
	public TimeHelper() { 
		count = 0;
	}
	
	public void startRunTime() { 
		count++;
		
		if (count == 1) {
			startTime = System.currentTimeMillis();
		}
	}
	
	public void resetTime() {
		count  = 0;
		startTime = 0;
	}
	
	public long getRunTimeMillis () { 
		return (System.currentTimeMillis() - startTime);
	}
	
	/**
	 * Integer division truncates, so 2500 ms gives 2 seconds.
	 */
	public long getRunTimeSeconds() {
		return ((System.currentTimeMillis() - startTime)/1000);
	}
	
	public long getStartTime() {
		return startTime;
	}
}
