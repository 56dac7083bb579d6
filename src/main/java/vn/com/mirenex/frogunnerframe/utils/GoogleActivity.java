/*
 * Declares platform calls the game makes for sign-in, leaderboard scores, rating, opening a URL,
 * interstitials, gold purchases and network checks.
 */
package vn.com.mirenex.frogunnerframe.utils;

public interface GoogleActivity {
	public void signIn();

	public void signOut();

	public void rateGame();

	public void submitScore(long score, int idOfLeaderbroad);

	public void showScores(int idOfLeaderbroad);

	public boolean isSignedIn();

	public void openURL();

	public void showOrLoadInterstital();

	public void buyGold (long currentGold);
	
	public boolean isNetworkConnected();
}
