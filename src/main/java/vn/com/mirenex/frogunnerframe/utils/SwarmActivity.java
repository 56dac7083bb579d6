package vn.com.mirenex.frogunnerframe.utils;

/**
 * Platform-side hooks for ads, the service and tracking.
 */
public interface SwarmActivity {
	public void showAd(boolean setted);

	public void activateSwarm();

	public void openURL();

	public void setTrackerScreenName(boolean setted);
}
