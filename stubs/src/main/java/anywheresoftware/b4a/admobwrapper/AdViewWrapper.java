// Stand-in for the AdMob wrapper library (the ad service): a plain stand-in that loads no ad and shows
// nothing; it only keeps the ready / shown state the app's ad logic depends on.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {

	public static class InterstitialAdWrapper {
		/** How many ads were shown, process-wide (tests read it). */
		public static int shownCount;
		private BA ba;
		private String prefix;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.prefix = eventName.toLowerCase();
			this.ready = false;
		}

		/** The ad is ready at once; prefix_receivead is raised later, through the main looper. */
		public void LoadAd(BA ba) {
			ready = true;
			this.ba.raiseEventFromUI(this, prefix + "_receivead");
		}

		public boolean getReady() {
			return ready;
		}

		/** Only called when ready. Shows nothing: counts the show and uses the ad up until the next LoadAd. */
		public void Show(BA ba) {
			ready = false;
			shownCount++;
		}
	}
}
