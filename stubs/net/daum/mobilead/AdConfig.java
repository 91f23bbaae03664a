// Stand-in for the Daum mobile ad SDK (see README.md): no network and no ads.
package net.daum.mobilead;

public class AdConfig {
	private static String clientId;

	public static void setClientId(String id) {
		clientId = id;
	}
}
