// Stand-in for the Daum mobile ad SDK (see README.md): the callbacks of an ad download.
package net.daum.mobilead;

public interface AdHttpListener {
	public void didDownloadAd_AdListener();

	public void failedDownloadAd_AdListener(int errorCode, String message);
}
