// Stand-in for the Google Mobile Ads wrapper library: no ad network is contacted; a rewarded ad "plays" at once and reports its reward, then its closing, as the network's callbacks would.
package com.khaan.googleadssdk;

import anywheresoftware.b4a.BA;

public class MobileAdsWrapper {
// no network to set up
public void Initialize(BA ba) {
}

/** Raises <event>_rewarded(String type, int amount) and then <event>_adclosed through ba, after the ad has played. */
public void ShowRewardedAd(BA ba, String eventName) {
String ev = eventName.toLowerCase(BA.cul);
// The reward here is always of type "reward" with amount 1 and arrives at once, while a real
// rewarded ad has to be loaded first and reports the reward set for its ad unit.
ba.raiseEventFromUI(this, ev + "_rewarded", "reward", 1);
ba.raiseEventFromUI(this, ev + "_adclosed");
}
}
